package com.app.baseproduct.form;

/**
 * A blind box to show or open: its id, type (3 = free box), title, content and button text.
 */
public class BlindBoxForm extends BaseForm {
    /**
     * The texts for the screen that shows the box. Its id and type come from BaseForm.
     */
    private String title;
    private String content;
    private String btnText;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getBtnText() {
        return btnText;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }
}
