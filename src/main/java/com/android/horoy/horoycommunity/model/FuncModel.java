/*
 * Describes one function entry: icon, name, type, identity, numeric id and owning project. These
 * are exposed both as public fields and through matching getters and setters. The string fields
 * start empty, so a new instance reads "" rather than null until something overwrites them.
 */
package com.android.horoy.horoycommunity.model;

import java.io.Serializable;

public class FuncModel implements Serializable {
    public String funType = "";
    public String funIcon = "";
    public String funName = "";
    public String projectName = "";
    public String funIdentity = "";
    public int funId;
    public String projectCode = "";
    /**
     * Has no getter or setter, so code using the accessor style cannot see or change it. It is
     * reached only as a public field.
     */
    public boolean editable = false;

    public String getFunType() {
        return funType;
    }
    public void setFunType(String funType) {
        this.funType = funType;
    }

    public String getFunName() {
        return funName;
    }

    public void setFunName(String funName) {
        this.funName = funName;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getFunIcon() {
        return funIcon;
    }

    public void setFunIcon(String funIcon) {
        this.funIcon = funIcon;
    }

    public String getFunIdentity() {
        return funIdentity;
    }

    public void setFunIdentity(String funIdentity) {
        this.funIdentity = funIdentity;
    }

    public int getFunId() {
        return funId;
    }

    public void setFunId(int funId) {
        this.funId = funId;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public void setProjectCode(String projectCode) {
        this.projectCode = projectCode;
    }
}
