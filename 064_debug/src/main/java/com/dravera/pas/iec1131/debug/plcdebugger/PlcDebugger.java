/*
 * Offers variable watch, control and force, each backed by one feature object created with the
 * debugger and returned on every call. Dynamic program display is the only feature type reported
 * unsupported, and its getter returns null.
 */
package com.dravera.pas.iec1131.debug.plcdebugger;

import com.dravera.pas.hal.debug.adapter.interfaces.features.control.IVariableControlFeature;
import com.dravera.pas.hal.debug.adapter.interfaces.features.dpd.IDynamicProgramDisplayFeature;
import com.dravera.pas.hal.debug.adapter.interfaces.features.force.IVariableForceFeature;
import com.dravera.pas.hal.debug.adapter.interfaces.features.watch.IVariableWatchFeature;
import com.dravera.pas.hal.debug.adapter.model.common.ADebugger;
import com.dravera.pas.hal.debug.variablecontrol.feature.VariableControlFeature;
import com.dravera.pas.hal.debug.variableforce.feature.VariableForceFeature;
import com.dravera.pas.hal.debug.variablewatch.VariableWatchFeature;

/**
 * The debugger that talks to the controller ("PLC Debugger" in plugin.xml): variable watch,
 * control and force through the controller's services.
 */
public class PlcDebugger extends ADebugger {

	/**
	 * Final fields mean every caller of a getter receives the same feature object and shares
	 * whatever state it keeps.
	 */
	private final IVariableWatchFeature _watch = new VariableWatchFeature();
	private final IVariableControlFeature _control = new VariableControlFeature();
	private final IVariableForceFeature _force = new VariableForceFeature();

	@Override
	public boolean isSupportedFeature(FeatureType type) {
		// Any feature type other than dynamic program display is reported as supported.
		return type != FeatureType.DynamicProgramDisplayFeature;
	}

	@Override
	public IVariableForceFeature getVariableForceFeature() {
		return _force;
	}

	@Override
	public IVariableControlFeature getVariableControlFeature() {
		return _control;
	}

	@Override
	public IVariableWatchFeature getVariableWatchFeature() {
		return _watch;
	}

	@Override
	public IDynamicProgramDisplayFeature getDPDFeature() {
		return null;
	}
}
