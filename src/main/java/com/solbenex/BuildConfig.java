package com.solbenex;

public final class BuildConfig {
}
