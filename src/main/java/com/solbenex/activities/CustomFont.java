/*
 * A text view subclass whose only constructor passes a null context.
 */
package com.solbenex.activities;

import androidx.appcompat.widget.AppCompatTextView;

public class CustomFont extends AppCompatTextView {
    protected CustomFont() {
        super(null);
    }
}
