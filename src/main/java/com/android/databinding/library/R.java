package com.android.databinding.library;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int dataBinding = 2131820552;

        private id() {
        }
    }
}
