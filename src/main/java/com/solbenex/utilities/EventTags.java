/*
 * Declares an empty marker interface with no constants or methods.
 */
package com.solbenex.utilities;

public interface EventTags {

}
