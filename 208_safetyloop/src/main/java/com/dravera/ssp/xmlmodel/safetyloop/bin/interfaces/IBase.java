/*
 * Declares the shared state of a binary reader, alignment, count, index and a list, each with a
 * getter and a setter that may throw SafetyloopException, plus readList by offset and count.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.interfaces;

import com.dravera.ssp.xmlmodel.safetyloop.SafetyloopException;

import java.util.List;

public interface IBase {
	int getAlignment();

	void setAlignment(int alignment) throws SafetyloopException;

	int getCount();

	void setCount(int count) throws SafetyloopException;

	int getIndex();

	void setIndex2(int index) throws SafetyloopException;

	List readList(int offset, int count) throws SafetyloopException;

	List getEntries();

	@SuppressWarnings("rawtypes") void setList(final List list)
			throws SafetyloopException;

	List getList();
}
