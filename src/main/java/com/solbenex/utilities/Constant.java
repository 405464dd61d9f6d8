/*
 * Declares an empty interface with a nested, equally empty RequestCodes interface.
 */
package com.solbenex.utilities;

public interface Constant {

    interface RequestCodes {
    }
}
