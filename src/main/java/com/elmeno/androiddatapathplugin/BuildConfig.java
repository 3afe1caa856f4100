package com.elmeno.androiddatapathplugin;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
