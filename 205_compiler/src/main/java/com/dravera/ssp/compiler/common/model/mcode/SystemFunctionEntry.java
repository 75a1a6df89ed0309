/*
 * Holds one entry that pairs a system function with three integer values (offset, addendum and
 * algorithm), which callers set after construction; the class only stores these values and returns
 * them through its interface.
 */
package com.dravera.ssp.compiler.common.model.mcode;

import com.dravera.ssp.compiler.common.interfaces.code.ISystemFunction;
import com.dravera.ssp.compiler.common.interfaces.code.ISystemFunctionEntry;

public class SystemFunctionEntry implements ISystemFunctionEntry{
	
	private static final long serialVersionUID = -6979680776812852536L;
	private int addendum;
	private int offset;
	private int algorithm;
	private ISystemFunction systemFunction;
	
	/**
	 * All three integers start at 0 and the function starts as null, so getSystemFunction returns
	 * null until setSystemFunction is called.
	 */
	public SystemFunctionEntry() {
		this.addendum = 0;
		this.algorithm = 0;
		this.offset = 0;
		this.systemFunction = null;
	}
	
	/**
	 * Calls the default constructor first so the integers are zeroed, then keeps the given
	 * function, which may be null.
	 */
	public SystemFunctionEntry(ISystemFunction systemFunction) {
		this();
		this.systemFunction = systemFunction;
	}
	
	@Override
	public int getOffset() {
		return this.offset;
	}

	@Override
	public ISystemFunction getSystemFunction() {
		return this.systemFunction;
	}

	@Override
	public void setOffset(int offset) {
		this.offset = offset;		
	}

	public void setSystemFunction(ISystemFunction systemFunction) {
		this.systemFunction = systemFunction;
	}

	@Override
	public int getAddendum() {
		return addendum;
	}

	@Override
	public int getAlgorithm() {
		return algorithm;
	}

	@Override
	public void setAddendum(int addendum) {
		this.addendum = addendum;
	}

	@Override
	public void setAlgorithm(int algorithm) {
		this.algorithm = algorithm;		
	}

}
