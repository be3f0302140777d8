/*
 * Nested static classes group resources by kind, but every one of them is empty, so nothing here
 * can be referenced as a constant.
 */
package com.velriria.business.convenience_phone;

public final class R2 {
    public static final class attr {
    }
    public static final class bool {
    }

    public static final class color {
    }

    public static final class dimen {
    }

    public static final class drawable {
    }

    public static final class id {
    }

    public static final class integer {
    }

    public static final class string {

    }
}
