package com.dravera.pas.hwconfig.runtime.model;

import org.eclipse.emf.ecore.EObject;

/**
 * One data item of 8, 16 or 32 bits; the three data fields are -1 until set.
 */
public interface AnalogueDataUnion extends EObject {

	int getU8Data();

	void setU8Data(int value);

	int getU16Data();

	void setU16Data(int value);

	long getU32Data();

	void setU32Data(long value);

	int getU8NoOfData();

	void setU8NoOfData(int value);

} // AnalogueDataUnion
