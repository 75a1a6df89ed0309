/*
 * Contract for parsing a byte array into a raw list and for getting an IHeaderInfo.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import java.util.List;

public interface IBinReader {
	List parseBytes(byte[] data) throws SafetyloopException;

	IHeaderInfo getHeaderInfo() throws SafetyloopException;
}
