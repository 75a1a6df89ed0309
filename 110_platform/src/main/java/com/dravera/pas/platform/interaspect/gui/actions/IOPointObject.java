/*
 * Holds one table row: the display name, the three editable texts and the interface it came from,
 * which is null for rows parsed from the clipboard.
 */
package com.dravera.pas.platform.interaspect.gui.actions;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;

class IOPointObject {
	
	String name;
	String equipId;
	String locDesc;
	String comment;
	IMInterface imInterface;
	
	
	/**
	 * Leaves every field null; getData fills them through the setters.
	 */
	public IOPointObject(){
		//does nothing
	}
	
	/**
	 * The argument order differs from the field order: interface, name, equipment id, location,
	 * comment.
	 */
	public IOPointObject(IMInterface im, String pName, String pid, String loc, String pcomment){
		name = pName;
		equipId = pid;
		imInterface = im;
		locDesc = loc;
		comment = pcomment;
	}

	
	public String getComment()
	{
		return comment;
	}

	public void setComment(String comment)
	{
		this.comment = comment;
	}


	public String getLocDesc()
	{
		return locDesc;
	}


	public void setLocDesc(String locDesc)
	{
		this.locDesc = locDesc;
	}


	public String getName() {
		return name;
	}
	
	public String getEquipId() {
		return equipId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setEquipId(String equipId) {
		this.equipId = equipId;
	}
	public IMInterface getImInterface() {
		return imInterface;
	}
	public void setImInterface(IMInterface imInterface) {
		this.imInterface = imInterface;
	}
}
