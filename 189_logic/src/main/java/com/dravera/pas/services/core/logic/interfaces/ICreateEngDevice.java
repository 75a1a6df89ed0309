package com.dravera.pas.services.core.logic.interfaces;

import com.dravera.pas.platform.logic.resources.IPasProject;

/**
 * All classes which provides create support for SSP Engineering
 * 
 */
public interface ICreateEngDevice
{
	/**
	 * Name, version, comment and type are all Strings, so only their order distinguishes them.
	 */
	public ISSPDevice createSSPDevice(IPasProject prjSqliteMod,String pasSourceFilePath, String name,
            int addr, String engFBName, String enggFBVersion, String comment, String engFBType);
}
