package com.cynonix.thebestirainnewspapers;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
