package com.dravera.pas.hwconfig.runtime.logic.buildprovider.builder;

/**
 * Where the next element of a process image goes: the element index, the byte offset and the bit
 * offset within that byte.
 */
public class InfoBean {
	private int index;

	private int offset;

	private int bitOffset;

	public InfoBean(int index, int offset, int bitOffset) {
		this.index = index;
		this.offset = offset;
		this.bitOffset = bitOffset;
	}

	public int getIndex() {
		return index;
	}

	public int getOffset() {
		return offset;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

	public int getBitOffset() {
		return bitOffset;
	}

	public void setBitOffset(int bitOffset) {
		this.bitOffset = bitOffset;
	}
}
