package com.a2.bomb;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
