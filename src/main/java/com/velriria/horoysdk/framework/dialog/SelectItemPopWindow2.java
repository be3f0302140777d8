package com.velriria.horoysdk.framework.dialog;

public class SelectItemPopWindow2 extends BasePopWindow {
    /**
     * Used as the padding on all four sides of every row.
     */
    int padding;

    protected SelectItemPopWindow2() {
        super(null);
    }
}
