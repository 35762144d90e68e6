/*
 * Describes one project as a plain bean. It keeps the customer, office and android ids as ints,
 * which read 0 until set, and the project id and name as Strings. The setters store values
 * unchanged and check nothing.
 */
package com.syviren.entity.login;

import com.syviren.entity.IEntity;

public class Project implements IEntity {
    /**
     * An int here, while LoginUserNew keeps custid as a String, so values moving between them need
     * converting.
     */
    private int custid;
    private int officeid;
    private int androidId;
    private String projectid;
    private String projectname;

    public int getCustid() {
        return custid;
    }

    public void setCustid(int custid) {
        this.custid = custid;
    }

    public int getOfficeid() {
        return officeid;
    }

    public void setOfficeid(int officeid) {
        this.officeid = officeid;
    }

    public int getAndroidId() {
        return androidId;
    }

    public void setAndroidId(int androidId) {
        this.androidId = androidId;
    }

    public String getProjectid() {
        return projectid;
    }

    public void setProjectid(String projectid) {
        this.projectid = projectid;
    }

    public String getProjectname() {
        return projectname;
    }

    public void setProjectname(String projectname) {
        this.projectname = projectname;
    }
}
