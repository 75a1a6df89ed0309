package com.dravera.ssp.compiler.common.interfaces.code;

import java.io.Serializable;

/**
 * One call of a system function from generated code: where in the code it is and how the
 * linker resolves it (algorithm and addendum of the relocation).
 */
public interface ISystemFunctionEntry extends Serializable {

	public ISystemFunction getSystemFunction();

	public int getOffset();

	public void setOffset(int offset);

	public int getAlgorithm();

	public void setAlgorithm(int algorithm);

	public int getAddendum();

	public void setAddendum(int addendum);
}
