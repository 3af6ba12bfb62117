package com.telrevia.malam;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
