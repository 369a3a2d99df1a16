/*
 * Holds one floor entry as plain strings: id, name, label, image link, the protocol_url it opens,
 * and a tag's text with its font and background colours. Colours are kept as text, so turning them
 * into colour ints is up to the caller.
 */
package com.app.baseproduct.model.bean;

/**
 * An entry of a floor (config image, menu, operation) and the link it opens.
 */
public class GoodsConfigB {
    private String id;
    private String name;
    private String label;
    private String image_url;
    private String protocol_url;
    private String tag_text;
    private String tag_font_color;
    private String tag_bg_color;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getProtocol_url() {
        return protocol_url;
    }

    public String getTag_text() {
        return tag_text;
    }

    public String getTag_font_color() {
        return tag_font_color;
    }

    public String getTag_bg_color() {
        return tag_bg_color;
    }
}
