package com.velriria.horoysdk.framework;

/**
 * 伪R2文件，方便引用aar library
 */
public final class R2{
    /**
     * Every nested class is empty, so no resource constant can be referenced through R2.
     */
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
