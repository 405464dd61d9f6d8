package com.solbenex;

/**
 * This class declares no fields or methods, so it carries no state.
 */
public class BR {
}
