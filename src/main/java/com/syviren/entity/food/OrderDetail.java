/*
 * Holds four unchecked values for one ordered item; three are Strings, while TasteId is an int
 * that defaults to 0.
 */
package com.syviren.entity.food;

import com.syviren.entity.IEntity;

public class OrderDetail  implements IEntity{

	private String MenuTotalId;
	private String DetailId;
	private String OrderQuality;
	private int TasteId;  
	 
	 
	public String getMenuTotalId() {
		return MenuTotalId;
	}
	/**
	 * The field starts with a capital letter and the parameter does not, so the unqualified
	 * assignment reaches the field. A parameter renamed to match the field would assign to itself.
	 */
	public void setMenuTotalId(String menuTotalId) {
		MenuTotalId = menuTotalId;
	}
	public String getDetailId() {
		return DetailId;
	}
	public void setDetailId(String detailId) {
		DetailId = detailId;
	}
	public String getOrderQuality() {
		return OrderQuality;
	}
	public void setOrderQuality(String orderQuality) {
		OrderQuality = orderQuality;
	}
	public int getTasteId() {
		return TasteId;
	}
	public void setTasteId(int tasteId) {
		TasteId = tasteId;
	}
	 
	 
}
