/*
 * Holds the variable configuration of one numbered instance as four lists: non-volatile variables,
 * RAM variables, global references and function references. Each list starts empty and can either
 * be filled through the list its getter returns or be replaced whole by its setter. The instance
 * number is fixed at construction.
 */
package com.dravera.ssp.compiler.backend.model.varConfig;

import com.dravera.ssp.compiler.common.interfaces.model.varConfig.IGlobalReference;
import com.dravera.ssp.compiler.common.interfaces.model.varConfig.INVVariable;
import com.dravera.ssp.compiler.common.interfaces.model.varConfig.IRamVariable;
import com.dravera.ssp.compiler.common.interfaces.model.varConfig.IVarConfigFunctionReference;
import com.dravera.ssp.compiler.common.interfaces.model.varConfig.IVarInstanceData;

import java.util.ArrayList;
import java.util.List;

/**
 * The variable configuration of one instance: its non-volatile and RAM initial values and its
 * references to global variables and functions.
 */
public class InstanceData implements IVarInstanceData {

	private static final long serialVersionUID = 1L;

	private final long instanceNumber;

	/**
	 * Because each list starts as an empty list, its getter returns non-null until its setter is
	 * given null.
	 */
	private List<INVVariable> nvVariables = new ArrayList<INVVariable>();

	private List<IRamVariable> ramVariables = new ArrayList<IRamVariable>();

	private List<IGlobalReference> globalReferences = new ArrayList<IGlobalReference>();

	private List<IVarConfigFunctionReference> functionReferences = new ArrayList<IVarConfigFunctionReference>();

	public InstanceData(long instanceNumber) {
		this.instanceNumber = instanceNumber;
	}

	@Override
	public long getInstanceNumber() {
		return instanceNumber;
	}

	@Override
	public List<INVVariable> getNVVariables() {
		// Returns the stored list itself, so additions by the caller change this instance.
		return nvVariables;
	}

	public void setNVVariables(List<INVVariable> nvVariables) {
		// Keeps the caller's list by reference, so later changes to it show through
		// getNVVariables.
		this.nvVariables = nvVariables;
	}

	@Override
	public List<IRamVariable> getRamVariables() {
		return ramVariables;
	}

	public void setRamVariables(List<IRamVariable> ramVariables) {
		this.ramVariables = ramVariables;
	}

	@Override
	public List<IGlobalReference> getGlobalReferences() {
		return globalReferences;
	}

	public void setGlobalReferences(List<IGlobalReference> globalReferences) {
		this.globalReferences = globalReferences;
	}

	@Override
	public List<IVarConfigFunctionReference> getFunctionReferences() {
		return functionReferences;
	}

	public void setFunctionReferences(List<IVarConfigFunctionReference> functionReferences) {
		// Like the other setters, this stores the reference without copying.
		this.functionReferences = functionReferences;
	}
}
