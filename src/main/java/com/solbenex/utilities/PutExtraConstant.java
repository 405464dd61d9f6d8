/*
 * Declares an empty interface that currently holds no members at all.
 */
package com.solbenex.utilities;

public interface PutExtraConstant {

}
