package com.dravera.ssp.xmlmodel.safetyloop.common;

/**
 * Types without a fixed size. The multiplier is -1 for every constant, unlike BinaryType.
 */
public enum DataType {
	BYTE_ARR("BYTE_ARR", 1, -1),
	STRING("STRING", 2, -1),
	STRING0("STRING0", 2, -1),
	CODE("CODE", 1, -1);
	DataType(String name, int size, int multiplier) {
		this.name = name;
		this.size = size;		this.multiplier = multiplier;
	}
	public String getName() {
		return name;
	}
	public int getSize() {
		return size;
	}
	public int getMultiplier() {
		return multiplier;
	}
	private String name;// the name for XML files
	private int size;
	private int multiplier;// for arrays the size is this value multiplied
}
