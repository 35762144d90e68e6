/*
 * Holds one restaurant's id, name, address, phone, several _stime and _etime Strings, and the ints
 * ziti, waimai and tangchi. The accessors store and return values unchanged; no time is parsed,
 * and no _stime is checked against its _etime. Restaurant declares the same fields except
 * res_address and phone, and it does not implement IEntity, so a value that must be an IEntity has
 * to use this class.
 */
package com.syviren.entity.food;

import com.syviren.entity.IEntity;

public class ResTable  implements IEntity{
	
	private int id;  
	/**
	 * The field name is capitalised, and setRestaurant_name writes it through an unqualified
	 * assignment that works only because the lowercase parameter name differs.
	 */
	private String Restaurant_name;
	/**
	 * Each _stime and _etime pair is two separate Strings, so comparing or ordering them as times
	 * requires the caller to parse them.
	 */
	private String yingye_stime;
	private String yingye_etime;
	private String res_address;
	private String phone;
	private String zaocan_stime;
	private String zaocan_etime;
	private String wancan_stime;
	private String wancan_etime;
	private String wucan_stime;
	private String wucan_etime;
	/**
	 * ziti, waimai and tangchi are ints that read 0 until set.
	 */
	private int ziti;
	private int waimai;
	private int tangchi;
	
	
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getRestaurant_name() {
		return Restaurant_name;
	}
	public void setRestaurant_name(String restaurant_name) {
		Restaurant_name = restaurant_name;
	}
	public String getYingye_stime() {
		return yingye_stime;
	}
	public void setYingye_stime(String yingye_stime) {
		this.yingye_stime = yingye_stime;
	}
	public String getYingye_etime() {
		return yingye_etime;
	}
	public void setYingye_etime(String yingye_etime) {
		this.yingye_etime = yingye_etime;
	}
	public String getRes_address() {
		return res_address;
	}
	public void setRes_address(String res_address) {
		this.res_address = res_address;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getZaocan_stime() {
		return zaocan_stime;
	}
	public void setZaocan_stime(String zaocan_stime) {
		this.zaocan_stime = zaocan_stime;
	}
	public String getZaocan_etime() {
		return zaocan_etime;
	}
	public void setZaocan_etime(String zaocan_etime) {
		this.zaocan_etime = zaocan_etime;
	}
	public String getWancan_stime() {
		return wancan_stime;
	}
	public void setWancan_stime(String wancan_stime) {
		this.wancan_stime = wancan_stime;
	}
	public String getWancan_etime() {
		return wancan_etime;
	}
	public void setWancan_etime(String wancan_etime) {
		this.wancan_etime = wancan_etime;
	}
	public String getWucan_stime() {
		return wucan_stime;
	}
	public void setWucan_stime(String wucan_stime) {
		this.wucan_stime = wucan_stime;
	}
	public String getWucan_etime() {
		return wucan_etime;
	}
	public void setWucan_etime(String wucan_etime) {
		this.wucan_etime = wucan_etime;
	}
	public int getZiti() {
		return ziti;
	}
	public void setZiti(int ziti) {
		this.ziti = ziti;
	}
	public int getWaimai() {
		return waimai;
	}
	public void setWaimai(int waimai) {
		this.waimai = waimai;
	}
	public int getTangchi() {
		return tangchi;
	}
	public void setTangchi(int tangchi) {
		this.tangchi = tangchi;
	}
	
	
	 
	
	
	
	

	
}
