package com.dravera.pas.hal.builder.runtimemodel.logic;

import com.dravera.ssp.compiler.backend.interfaces.IBackendOutput;
import com.dravera.ssp.compiler.backend.interfaces.model.instanceTable.IMscInstanceTable;

/**
 * Compiler output container class.
 * Provides access to data values received from compilation
 */
public class CompilerOutput {
	
	//Variables (private)
	private final IMscInstanceTable _instTable;

	//Constructor
	public CompilerOutput(IBackendOutput backendOutput)
	{
		// Only the instance table is kept from the backend output, and backendOutput must not be
		// null.
		this._instTable = backendOutput.getInstanceTable();
	}
	
	//Functions (public)
	
	public IMscInstanceTable getInstanceTable(){
		return _instTable;
	}
}
