/*
 * One message as three strings: title, content and created_at_text, the creation time already as
 * text rather than a date.
 */
package com.app.baseproduct.model.bean;

/**
 * A system message.
 */
public class SystemMsgB {
    private String title;
    private String content;
    private String created_at_text;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at_text() {
        return created_at_text;
    }
}
