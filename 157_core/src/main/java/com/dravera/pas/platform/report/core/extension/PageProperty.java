/*
 * Pairs each of A3, A4 and A5 with portrait or landscape, giving six page setups that are read
 * through getPageSize and getOrientation.
 */
package com.dravera.pas.platform.report.core.extension;

public enum PageProperty 
{
	A3P("A3", "portrait"), 
	A4P("A4", "portrait"), 
	A5P("A5", "portrait"), 
	A3L("A3", "landscape"),
	A4L("A4", "landscape"), 
	A5L("A5", "landscape");
	
	
	/**
	 * Orientation strings are lowercase, unlike the capitalised LANDSCAPE and PORTRAIT in
	 * IProperties.
	 */
	private String _pageSize;
	private String _orientation;
	
	
	PageProperty( String pageSize, String orientation) 
	{
		this._pageSize = pageSize;
		this._orientation = orientation;
	}
	
	public String getOrientation()
	{
		return this._orientation;
	}
	
	public String getPageSize()
	{
		return this._pageSize;
	}

}
