package com.dravera.pas.hal.debug.adapter.model.common;

import com.dravera.pas.hal.debug.adapter.interfaces.features.control.IVariableControlFeature;
import com.dravera.pas.hal.debug.adapter.interfaces.features.dpd.IDynamicProgramDisplayFeature;
import com.dravera.pas.hal.debug.adapter.interfaces.features.force.IVariableForceFeature;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchFeature;

/**
 * It represents a debugger available in the system. It offer filed to know the debugger capability.
 *
 */
public abstract class ADebugger {

	/**
	 * One value per feature getter below. Check isSupportedFeature before relying on the matching
	 * getter.
	 */
	public enum FeatureType{
		VariableWatchFeature,
		VariableForceFeature,
		VariableControlFeature,
		DynamicProgramDisplayFeature
	}

	/**
	 * Method to known the feature type supported by this debugger.
	 * 
	 * @param pFeature
	 * @return whether the given feature is supported
	 */
	public abstract boolean isSupportedFeature(FeatureType pFeature);

	/**
	 * The name of this debugger.
	 */
	private String _name;

	/**
	 * Get the name of this debugger.
	 * 
	 * @return the name
	 */
	public String getName() {
		return this._name;
	}

	/**
	 * Set the name of this debugger.
	 * 
	 * @param pName
	 */
	public void setName(String pName) {
		// AdapterManager sets this from the label of the declaring extension after creating the
		// debugger.
		this._name = pName;
	}

	/**
	 * Get the variable force feature, if provided, from this debugger.
	 * 
	 * @return the variable force feature
	 */
	public abstract IVariableForceFeature getVariableForceFeature();

	/**
	 * Get the variable control feature, if provided, from this debugger.
	 * 
	 * @return the variable control feature
	 */
	public abstract IVariableControlFeature getVariableControlFeature();

	/**
	 * Get the variable watch feature, if provided, from this debugger.
	 * 
	 * @return the variable watch feature
	 */
	public abstract IVariableWatchFeature getVariableWatchFeature();

	/**
	 * Get the DPD feature, if provided, from this debugger.
	 * 
	 * @return the DPD feature
	 */
	public abstract IDynamicProgramDisplayFeature getDPDFeature();
}
