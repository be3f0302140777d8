/*
 * Empty nested permission class; no constants are declared here.
 */
package com.android.horoy.horoycommunity;

public final class Manifest {
    public static final class permission {
    }
}
