package com.js.pop;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
