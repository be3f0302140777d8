/*
 * One option in a selector: an int type and a display name, though only the name has a getter.
 */
package com.android.horoy.horoycommunity.model;

/**
 * 选择框中的一项
 */
public class TypeBean {
    private int type;
    private String name;

    public TypeBean(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
