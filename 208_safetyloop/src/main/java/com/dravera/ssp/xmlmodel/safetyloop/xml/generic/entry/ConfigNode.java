/*
 * Plain holder for a titled block with a key, text content and an ordered list of VarConfig items.
 */
package com.dravera.ssp.xmlmodel.safetyloop.xml.generic.entry;

import java.util.LinkedList;

public class ConfigNode {
	private String title;
	private String content;
	private String key;
	private LinkedList items;
	
	public String getTitle() {
		return title;
	}
	
	public void setTitle( String title ){
		this.title = title;
	}
	
	public String getContent(){
		return content;
	}
	
	public void setContent( String content ){
		this.content = content;
	}
	
	public String getKey(){
		return key;
	}
	
	public void setKey( String key ){
		this.key = key;
	}
	
	/**
	 * The list is created on first call, so callers always get a list they can append to, never
	 * null; the raw list is returned under the VarConfig type without a check.
	 */
	public LinkedList<VarConfig> getItems() {
		if( items == null ){
			items = new LinkedList();
		}
		return items;
	}
}
