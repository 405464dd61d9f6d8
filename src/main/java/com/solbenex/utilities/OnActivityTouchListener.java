/*
 * Declares an empty listener interface with no callback methods defined.
 */
package com.solbenex.utilities;

public interface OnActivityTouchListener {
}
