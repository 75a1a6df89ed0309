package com.dravera.pas.hwconfig.runtime.model;

import java.math.BigInteger;

import org.eclipse.emf.ecore.EObject;

/**
 * One parameter of an analogue module or channel. Besides the int value it has three wider
 * value slots, each with a flag telling whether it is used.
 */
public interface AnalogueModuleParameter extends EObject {

	int getId();

	void setId(int value);

	int getValue();

	void setValue(int value);

	boolean isSigned();

	void setSigned(boolean value);

	BigInteger getBigIntValue();

	void setBigIntValue(BigInteger value);

	boolean isBigInt();

	void setBigInt(boolean value);

	BigInteger getParameter48BitValue();

	void setParameter48BitValue(BigInteger value);

	boolean isParameter48Bit();

	void setParameter48Bit(boolean value);

	long getLongIntValue();

	void setLongIntValue(long value);

	boolean isLongInt();

	void setLongInt(boolean value);

} // AnalogueModuleParameter
