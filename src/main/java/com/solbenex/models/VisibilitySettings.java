/*
 * Three int settings named primary, me and all, each starting at 0, with plain getters and setters
 * and no range checks.
 */
package com.solbenex.models;

public class VisibilitySettings {
    private int primary = 0;
    private int me = 0;
    private int all = 0;

    public int getAll() {
        return all;
    }

    public int getMe() {
        return me;
    }

    public int getPrimary() {
        return primary;
    }

    public void setAll(int all) {
        this.all = all;
    }

    public void setMe(int me) {
        this.me = me;
    }

    public void setPrimary(int primary) {
        this.primary = primary;
    }
}
