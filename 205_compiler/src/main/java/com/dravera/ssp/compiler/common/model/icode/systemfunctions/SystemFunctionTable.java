/*
 * Looks up system-function wrappers by name, from a map filled once at class load with one
 * SystemFunction per catalogue entry.
 */
package com.dravera.ssp.compiler.common.model.icode.systemfunctions;

import com.dravera.ssp.compiler.common.interfaces.code.ISystemFunction;
import com.dravera.ssp.compiler.constants.ESystemFunctionList;

import java.util.TreeMap;

public class SystemFunctionTable {
	
	private static TreeMap<String, SystemFunction> systemFunctions = new TreeMap<String, SystemFunction>();
	
	static {
		for (ESystemFunctionList systemFunctionList : ESystemFunctionList.values()) {
			systemFunctions.put(systemFunctionList.getFunctionname(), new SystemFunction(systemFunctionList));
		}
	}
	
	/**
	 * Returns null for an unknown name. Matching is exact because the map uses case-sensitive
	 * string ordering.
	 */
	public static ISystemFunction getSystemFunction(String name) {
		return systemFunctions.get(name);
	}
}
