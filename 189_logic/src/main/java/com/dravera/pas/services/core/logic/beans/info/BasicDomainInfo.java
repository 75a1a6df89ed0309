package com.dravera.pas.services.core.logic.beans.info;

/**
 * 										BasicDomainInfo
 * 
 * Note: Don't make calls which do not make sense for class implementing the interface!!! 
 */
public interface BasicDomainInfo{
	//_________________________________public methods ___________________________________________________________________________________	
	public String getName();
	/**
	 * The implementations shown keep the name in one plain field, null included.
	 */
	public void setName(String name);
}
