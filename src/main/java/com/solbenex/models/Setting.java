/*
 * Holds one settings menu item: a string id, the menu text and an int icon value, with plain
 * getters and setters and no checks.
 */
package com.solbenex.models;

public class Setting {
    private String Id;
    private String MenuText;
    private int Icon;
    public int getIcon() {
        return Icon;
    }

    public String getId() {
        return Id;
    }

    public String getMenuText() {
        return MenuText;
    }

    public void setIcon(int icon) {
        Icon = icon;
    }

    public void setId(String id) {
        Id = id;
    }

    public void setMenuText(String menuText) {
        MenuText = menuText;
    }
}
