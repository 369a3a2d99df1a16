/*
 * Carries the values a screen is opened with. BaseFragment.goToActivity puts a form into the
 * Intent under AppManager.PARAM, and BaseController.goTo passes one to AppManager. Subclasses add
 * fields for particular screens.
 */
package com.app.baseproduct.form;

import com.app.model.form.Form;

public class BaseForm extends Form {
    /**
     * Public as well as reachable through getType and setType, so code may set it either way.
     * BlindBoxForm uses 3 for a free box.
     */
    public int type;
    private String id;
    private String head_url;
    private String currency;
    private String tabType;
    private String click_from;
    private String pid;
    private String oil_no;
    private String nickname;
    private String union_type;
    private String brand_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getHead_url() {
        return head_url;
    }

    public void setHead_url(String head_url) {
        this.head_url = head_url;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getTabType() {
        return tabType;
    }

    public void setTabType(String tabType) {
        this.tabType = tabType;
    }

    /**
     * This field and the five below it have setters only; nothing in this class reads them back.
     */
    public void setClick_from(String click_from) {
        this.click_from = click_from;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setOil_no(String oil_no) {
        this.oil_no = oil_no;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUnion_type(String union_type) {
        this.union_type = union_type;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }
}
