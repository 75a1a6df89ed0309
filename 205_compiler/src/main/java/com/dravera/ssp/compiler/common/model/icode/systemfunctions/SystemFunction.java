/*
 * Wraps one entry of the system-function catalogue as an ISystemFunction. Its name and parameter
 * type signature are both taken from that enum constant.
 */
package com.dravera.ssp.compiler.common.model.icode.systemfunctions;

import com.dravera.ssp.compiler.common.interfaces.code.ISystemFunction;
import com.dravera.ssp.compiler.constants.ESystemFunctionList;
import com.dravera.ssp.compiler.constants.ETypeData;

import java.util.List;

public class SystemFunction implements ISystemFunction {

	private final ESystemFunctionList systemFunctionList;
	
	/**
	 * A function built this way reports the name and signature of the UNDEFINED entry.
	 */
	public SystemFunction() {
		this(ESystemFunctionList.UNDEFINED);
	}

	public SystemFunction(ESystemFunctionList systemFunction) {
		this.systemFunctionList = systemFunction;
	}

	public String getName() {
		return this.systemFunctionList.getFunctionname();
	}

	public ESystemFunctionList getSystemFunctionList() {
		return systemFunctionList;
	}

	public List<ETypeData> getSignature() {
		return systemFunctionList.getSignature();
	}
	
}
