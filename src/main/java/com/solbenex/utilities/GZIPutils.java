/*
 * Declares an empty class with no fields, methods or explicit constructor.
 */
package com.solbenex.utilities;

public class GZIPutils {
}
