/*
 * Carries a single String tag with a getter and setter; the fixed serialVersionUID keeps its
 * serialized form stable.
 */
package com.syviren.entity;

public class JpushTag implements IEntity {
	private static final long serialVersionUID = 1L;
	
	private String push_tag;

	/**
	 * @return push_tag
	 */
	public String getPush_tag() {
		return push_tag;
	}

	/**
	 * @param push_tag push_tag
	 */
	public void setPush_tag(String push_tag) {
		this.push_tag = push_tag;
	}

}
