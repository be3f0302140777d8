package com.android.databinding.library.baseAdapters;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int dataBinding = 2131820552;
        public static final int onAttachStateChangeListener = 2131820563;
        public static final int onDateChanged = 2131820564;
        public static final int textWatcher = 2131820582;

        private id() {
        }
    }
}
