package com.dravera.ssp.xmlmodel.safetyloop.bin.config;

import java.math.BigInteger;
import java.util.ArrayList;

/**
 * One consumption element: its fixed fields, its default value and the production elements
 * (RecordInfo) mapped onto it, bound to its table reader. children starts empty.
 */
public class ConfigNodeHolder {
	long offsetA;
	long offsetB;
	long sizeA;
	long sizeB;
	long count;
	ArrayList children;
	final DefaultInfo helper;

	final SafetyloopTableReader reader;

	public ConfigNodeHolder(SafetyloopTableReader reader) {
		this.reader = reader;
		this.children = new ArrayList();
		this.helper = new DefaultInfo();
	}

	/**
	 * Default value of the element: the flag as read, the value when the flag is 1. The value starts
	 * at zero.
	 */
	static class DefaultInfo {
		long defaultFlag;
		BigInteger defaultValue = BigInteger.valueOf(0);
		long invalidityReaction;
	}
}
