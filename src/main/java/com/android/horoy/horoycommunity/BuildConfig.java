package com.android.horoy.horoycommunity;

public final class BuildConfig {
}
