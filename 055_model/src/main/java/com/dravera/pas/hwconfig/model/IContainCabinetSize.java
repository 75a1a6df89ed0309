/*
 * Exposes a cabinet's width limit, metadata, dimension and comment; only the width is settable.
 */
package com.dravera.pas.hwconfig.model;

public interface IContainCabinetSize {	
	
	public int getMaxWidth();
	public ModuleMetaData getMetaData();	
	public Dimension getDimension();	
	public String getCabinetComment();
	

	
	public void setMaxWidth(int width);
}
