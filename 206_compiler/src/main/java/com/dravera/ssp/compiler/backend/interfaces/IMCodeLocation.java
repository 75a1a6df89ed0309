package com.dravera.ssp.compiler.backend.interfaces;

/**
 * Where a piece of machine code lies in the code of its POU: offset and length.
 */
public interface IMCodeLocation {

	public int getOffset();

	public void setOffset(int offset);

	public int getLength();

	public void setLength(int length);
}
