/*
 * Holds ten String values, all public fields that also have bean getters and setters, so code can
 * read or write them either way with the same effect. Nothing here checks or combines them, and
 * each is null until set. No serialVersionUID is declared, so the JVM derives one from the class
 * shape and any change to its members alters it.
 */
package com.syviren.entity;

public class LoginNewVO implements IEntity {
	public String webservieurl;
	public String groupurl;
	public String qmobileurl;
	public String webserviename;
	public String qmobilelogin;
	public String custid;
	public String custname;
	public String token;
	public String app2pcpushUrl;
	/**
	 * A String, not a date type, so no format is checked here.
	 */
	public String download_date;
	public String getGroupurl() {
		return groupurl;
	}
	public void setGroupurl(String groupurl) {
		this.groupurl = groupurl;
	}
	public String getWebservieurl() {
		return webservieurl;
	}
	public void setWebservieurl(String webservieurl) {
		this.webservieurl = webservieurl;
	}
	public String getQmobileurl() {
		return qmobileurl;
	}
	public void setQmobileurl(String qmobileurl) {
		this.qmobileurl = qmobileurl;
	}
	public String getWebserviename() {
		return webserviename;
	}
	public void setWebserviename(String webserviename) {
		this.webserviename = webserviename;
	}
	public String getQmobilelogin() {
		return qmobilelogin;
	}
	public void setQmobilelogin(String qmobilelogin) {
		this.qmobilelogin = qmobilelogin;
	}
	public String getToken() {
		return token;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public String getCustid() {
		return custid;
	}
	public void setCustid(String custid) {
		this.custid = custid;
	}
	public String getDownload_date() {
		return download_date;
	}
	public void setDownload_date(String download_date) {
		this.download_date = download_date;
	}
	public String getApp2pcpushUrl() {
		return app2pcpushUrl;
	}
	public void setApp2pcpushUrl(String app2pcpushUrl) {
		this.app2pcpushUrl = app2pcpushUrl;
	}
	public String getCustname() {
		return custname;
	}
	public void setCustname(String custname) {
		this.custname = custname;
	}
	
}
