package com.solbenex.models;

import java.util.ArrayList;

/**
 * Event model carrying a list of contacts and a tag.
 */
public class ContactListEvent {
    public ArrayList<SolbenexContact> contacts;
    public int tag;

    /**
     * contacts is left null; callers must assign it after construction.
     */
    public ContactListEvent(int tag) {
        this.tag = tag;
    }
}
