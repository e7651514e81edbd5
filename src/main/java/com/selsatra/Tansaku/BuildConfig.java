package com.selsatra.Tansaku;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
