/*
 * Adds entry-level reads on top of IBase: a value by binary type, a value by data type with a
 * length, or a value built from a type name and a value given as text, plus readLengthValue. The
 * default methods give other names to these reads and only delegate.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;
import com.dravera.ssp.xmlmodel.safetyloop.common.BinaryType;
import com.dravera.ssp.xmlmodel.safetyloop.common.DataType;
import com.dravera.ssp.xmlmodel.safetyloop.common.EntrySink;
import com.dravera.ssp.xmlmodel.safetyloop.common.ValueEntry;

public interface ILoggerBase extends IBase {
	ValueEntry readEntry(BinaryType type, String contextInfo) throws SafetyloopException;
	ValueEntry readEntry(DataType type, int length, String contextInfo) throws SafetyloopException;
	ValueEntry readEntry(String dataTypeAsStr, String binaryValue, String contextInfo) throws SafetyloopException;
	EntrySink readLengthValue() throws SafetyloopException;

	/** The configuration readers' names for the three readEntry forms above. */
	default ValueEntry readValue(BinaryType type, String contextInfo) throws SafetyloopException {
		return readEntry(type, contextInfo);
	}
	default ValueEntry readEntryWithLength(DataType type, int length, String contextInfo) throws SafetyloopException {
		return readEntry(type, length, contextInfo);
	}
	/**
	 * addValue and addEntry both forward to the same three-text readEntry, so either name gives
	 * the same result.
	 */
	default ValueEntry addValue(String dataTypeAsStr, String value, String contextInfo) throws SafetyloopException {
		return readEntry(dataTypeAsStr, value, contextInfo);
	}
	default ValueEntry addEntry(String dataTypeAsStr, String value, String contextInfo) throws SafetyloopException {
		return readEntry(dataTypeAsStr, value, contextInfo);
	}
}
