/*
 * Named fragment identifiers, each with an int code; FragmentChat has 0.
 */
package com.solbenex.defaultClasses.fragmentsBase;

public enum FragmentNames {

    FragmentChat(0);

    private int value = 0;

    FragmentNames(int value) {
        this.value = value;
    }
}
