package com.dravera.ssp.xmlmodel.safetyloop.common;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

/**
 * Compares a safety loop configuration, read from an XML file or buffer, with its binary form.
 */
public interface ISafetyloop 
{
	/**
	 * 
	 * @param filename
	 * @param bArr - binary data to compare against
	 * @return true/false
	 * @throws SafetyloopException
	 */
	public boolean compare(String filename, byte[] bArr)throws SafetyloopException;
	
	/**
	 * 
	 * @param xmlDoc
	 * @param bArr
	 * @return true/false
	 * @throws SafetyloopException
	 */
	public boolean compare(StringBuffer xmlDoc, byte[] bArr)throws SafetyloopException;
}
