/*
 * Holds happen_jine, happen_memo, record_date and cust_name through plain accessors that do no
 * checks.
 */
package com.syviren.entity.food;

import com.syviren.entity.IEntity;

public class PayInfo  implements IEntity{
	/**
	 * A double here, whereas PjInfo keeps happen_jine as a String, so moving the value between the
	 * two types needs explicit formatting or parsing.
	 */
	private double happen_jine;  
	private String happen_memo;  
	private String record_date;  
	private String cust_name;
	
	
	
	public double getHappen_jine() {
		return happen_jine;
	}
	public void setHappen_jine(double happen_jine) {
		this.happen_jine = happen_jine;
	}
	public String getHappen_memo() {
		return happen_memo;
	}
	public void setHappen_memo(String happen_memo) {
		this.happen_memo = happen_memo;
	}
	public String getRecord_date() {
		return record_date;
	}
	public void setRecord_date(String record_date) {
		this.record_date = record_date;
	}
	public String getCust_name() {
		return cust_name;
	}
	public void setCust_name(String cust_name) {
		this.cust_name = cust_name;
	}
	
	
	
}
