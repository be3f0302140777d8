package com.velriria.horoysdk.framework.dialog;

public class SelectItemPopWindow extends BasePopWindow {
    /**
     * Read by the adapter as the padding for all four sides of every row.
     */
    int padding;

    protected SelectItemPopWindow() {
        super(null);
    }
}
