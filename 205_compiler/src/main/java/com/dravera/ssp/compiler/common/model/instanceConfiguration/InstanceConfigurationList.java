/*
 * Gathers the configuration of instances into three lists: function references, external
 * references kept as pointer offsets, and variable initializers. Each list stays null until its
 * setter runs, so every getter can return null. The getters hand out the stored list itself, so
 * changes made through a returned list are visible to every holder of this object.
 */
package com.dravera.ssp.compiler.common.model.instanceConfiguration;

import com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration.IExternalReference;
import com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration.IFunctionReference;
import com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration.IInstanceConfigurationList;
import com.dravera.ssp.compiler.common.interfaces.model.instanceConfiguration.IVariableInitializer;

import java.util.ArrayList;
import java.util.Collection;

public class InstanceConfigurationList implements IInstanceConfigurationList {

	private static final long serialVersionUID = -1628059722844592073L;
	ArrayList<IFunctionReference> 	functionReference 	= null;
	ArrayList<IExternalReference>						pointerOffsets					= null;
	ArrayList<IVariableInitializer>					variableInitializers	= null;
    
	public InstanceConfigurationList() {
		super();
	}

	public ArrayList<IFunctionReference> getFunctionReference() {
		return functionReference;
	}
	
	 /**
	  * 
	  * @return array with <memLoc pointerIncarnationName, offset>
	  */
	 public ArrayList<IExternalReference> getPointerOffsets() {
		 
		 return pointerOffsets;
	 }
	 
	 public ArrayList<IVariableInitializer> getVariableInitializers() {
		 
		 return variableInitializers;
	 }
	
	public void setFunctionReferences(Collection<IFunctionReference> instanceConfValues) {
		// A null collection leaves the current list untouched. Otherwise a fresh list is built, so
		// later changes to the argument do not reach this object.
		if (instanceConfValues != null) {
			functionReference = new ArrayList<IFunctionReference>();
			functionReference.addAll(instanceConfValues);
		}
	}
	
	/**
	 * @param pointerOffsets The pointerOffsets to set.
	 */
	public void  setPointerOffsets(ArrayList<IExternalReference>pointerOffsets) {
		
		// Unlike setFunctionReferences, this stores the given list object itself, so the caller
		// and this object share it.
		this.pointerOffsets = pointerOffsets;
	}
	
	/**
	 * @param variableInitializers The variableInitializers to set.
	 */
	public void  setVarInitializers(ArrayList<IVariableInitializer> variableInitializers) {
		
		// Also stores the caller's list directly; a null argument clears the field.
		this.variableInitializers = variableInitializers;
	}
	

}
