/*
 * Declares a class with no fields, methods or behaviour of its own.
 */
package com.solbenex.common;

public class DatePickerCustom {
}
