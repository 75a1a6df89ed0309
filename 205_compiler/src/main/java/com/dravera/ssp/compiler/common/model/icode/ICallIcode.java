package com.dravera.ssp.compiler.common.model.icode;

import com.dravera.ssp.compiler.common.interfaces.code.ISystemFunctionEntry;

/**
 * Implemented by icodes that call a function. The call index and both offsets have setters, so
 * they can be filled in after the icode is created, once their positions are known.
 */
public interface ICallIcode {

	/**
	 * Return system function entry, if that is a system Function 
	 */
	public ISystemFunctionEntry getSystemFunction();
	/**
	 * Offset position in code storage
	 */
	public int getOffsetCodeIndex();
	/**
	 * Offset position in instance pointer storage
	 */
	public int getOffsetInstancePointer();
	
	/**
	 * Relative or absolute calculated call index of call used to select function.
	 * @param index
	 */
	public void setCallIndex(int index);
	
	/**
	 * Relative or absolute call index
	 * @return the call index
	 */
	public int getCallIndex();

	/**
	 * @param offsetCodeIndex
	 *            the offsetCodeIndex to set
	 */
	public void setOffsetCodeIndex(int offsetCodeIndex);

	/**
	 * @param offsetInstancePointer
	 *            the offsetInstancePointer to set
	 */
	public void setOffsetInstancePointer(int offsetInstancePointer);
}
