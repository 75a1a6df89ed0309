/*
 * Holds a long value and a BigInteger that starts at zero, tied to a table reader.
 */
package com.dravera.ssp.xmlmodel.safetyloop.bin.config;

import java.math.BigInteger;

public class NumberHolder {
	long value;
	BigInteger bigValue;
	final SafetyloopTableReader reader;
	
	public NumberHolder(SafetyloopTableReader reader)  {
		this.reader = reader;
		bigValue = BigInteger.valueOf(0);
	}

	

}
