/*
 * Mirrors resource identifiers as static final ints grouped by resource type, in the same layout
 * as R. Only the id group holds entries, thirteen of them, and every other group is empty.
 */
package com.velriria.horoysdk.framework;

/**
 * 伪R2文件，方便引用aar library
 */
public final class R2{
    /**
     * Only the ids bound through ButterKnife are declared; each equals the R constant.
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
    /**
     * Each value is read straight from R.id, so a name here must match an id declared in the
     * library's resources. Renaming or removing that id stops this class from compiling.
     */
    public static final class id {
        public static final int actual_pay_points = R.id.actual_pay_points;
        public static final int bt_alipay = R.id.bt_alipay;
        public static final int bt_close = R.id.bt_close;
        public static final int bt_commit = R.id.bt_commit;
        public static final int bt_wx_pay = R.id.bt_wx_pay;
        public static final int bt_wx_pay_mini_prog = R.id.bt_wx_pay_mini_prog;
        public static final int edit_total_points = R.id.edit_total_points;
        public static final int iv_qr_code = R.id.iv_qr_code;
        public static final int pay_total_points = R.id.pay_total_points;
        public static final int rg_pay_type = R.id.rg_pay_type;
        public static final int rl_points = R.id.rl_points;
        public static final int tv_content = R.id.tv_content;
        public static final int tv_title = R.id.tv_title;
    }

    public static final class integer {
    }

    public static final class string {
    }

}
