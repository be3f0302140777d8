/*
 * One usage record of user, project, target module and creation time, stored and uploaded by
 * MobClick. Equality and hashing cover all four fields, so a HashSet collapses exact duplicates.
 */
package com.velriria.horoysdk.framework.model;

import java.util.Arrays;

public class MoudleRecord {
    public long createTime;
    public String userId = "";
    public String projectCode = "";
    public String targetModule = "";

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof MoudleRecord) {
            MoudleRecord moudleRecord = (MoudleRecord) obj;
            return this.createTime == moudleRecord.createTime && equals(this.projectCode, moudleRecord.projectCode) && equals(this.targetModule, moudleRecord.targetModule) && equals(this.userId, moudleRecord.userId);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return hash(this.userId, this.projectCode, this.targetModule, Long.valueOf(this.createTime));
    }

    /**
     * Null-tolerant comparison: two nulls are equal, while a null and a non-null are not.
     */
    public static boolean equals(Object first, Object second) {
        return first == second || (first != null && first.equals(second));
    }

    /**
     * Delegates to Arrays.hashCode, so the same values in the same order always give the same
     * hash.
     */
    public static int hash(Object... values) {
        return Arrays.hashCode(values);
    }
}
