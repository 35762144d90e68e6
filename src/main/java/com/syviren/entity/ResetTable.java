/*
 * Carries four String values through a bean of getter and setter pairs with no checks; unset
 * fields read as null.
 */
package com.syviren.entity;

public class ResetTable implements IEntity {
	private String UserId;
    private String user_email;
	private String custid;
	private String staffid;

	public String getUserId() {
		return UserId;
	}

	public void setUserId(String userId) {
		// Assigns without this because the parameter userId differs from the field UserId in case.
		UserId = userId;
	}

	public String getUser_email() {
		return user_email;
	}

	public void setUser_email(String user_email) {
		this.user_email = user_email;
	}

	public String getCustid() {
		return custid;
	}

	public void setCustid(String custid) {
		this.custid = custid;
	}

	public String getStaffid() {
		return staffid;
	}

	public void setStaffid(String staffid) {
		this.staffid = staffid;
	}

}
