/*
 * Declares an AppCompatButton subclass that has only a protected no-argument constructor.
 */
package com.solbenex.defaultClasses.views;

import androidx.appcompat.widget.AppCompatButton;

public class VectorButton extends AppCompatButton {

    protected VectorButton() {
        super(null);

    }
}
