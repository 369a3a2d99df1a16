/*
 * A category's id and display name, both strings, with getters only and no setters.
 */
package com.app.baseproduct.model.bean;

/**
 * A product category.
 */
public class BoxCategoryB {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
