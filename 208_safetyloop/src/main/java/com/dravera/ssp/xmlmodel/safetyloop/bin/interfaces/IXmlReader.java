/*
 * Contract for parsing XML, from a StringBuffer or a File, into a raw List.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import java.io.File;
import java.util.List;

public interface IXmlReader {
	List parseBuffer(StringBuffer buffer) throws SafetyloopException;
	@SuppressWarnings("rawtypes")
	List parse(File xmlFile) throws SafetyloopException;
}
