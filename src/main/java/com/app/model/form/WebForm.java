package com.app.model.form;

/**
 * A web page to show.
 */
public class WebForm extends Form {
    private String url;

    public String getUrl() {
        return url;
    }

    /**
     * A null or empty url makes WebWidget ask its listener for a page.
     */
    public void setUrl(String url) {
        this.url = url;
    }
}
