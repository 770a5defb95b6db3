package com.belnorel.festivaldagusto;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
