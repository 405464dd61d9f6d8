/*
 * Declares an empty interface with no constants or methods.
 */
package com.solbenex.defaultClasses.base;

public interface StartActivityForResultConst {
}
