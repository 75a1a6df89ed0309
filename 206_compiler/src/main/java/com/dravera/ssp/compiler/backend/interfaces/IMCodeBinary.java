package com.dravera.ssp.compiler.backend.interfaces;

import java.util.List;

/**
 * The binary machine code of one code element: code units are appended and may be patched
 * later at a given offset.
 */
public interface IMCodeBinary {

	public void addBinaryCode(Integer... aBinaryCodes);

	public void addBinaryCode(List<Integer> aBinaryCodes);

	public void addBinaryCode(IMCodeBinary aMCodeBinary);

	public List<Integer> getBinaryCode();

	public int size();

	public void patchCode(int anOffset, int... aPatchCodes);
}
