/*
 * Keeps a burner management block consistent when one of five switch parameters changes. Each
 * switch is stored first. Then fixed step times or companion flags are written, and the inputs or
 * outputs that the switch governs are shown or hidden. The public override only dispatches by
 * parameter name, and every other name goes straight to the superclass. Each helper collects the
 * result of all its writes in one multi-status, so one failed write does not stop the rest. The
 * cascaded writes call the superclass directly, so they never re-enter this dispatch.
 */
package com.dravera.pas.pmulti.pmultiModel.types.updaters;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;

class FS_BurnerManagementSystemBlockType extends PilzBlockDefaultUpdater {

	@Override
	public IStatus updateParameterPointValue(AbstractBlock block, String parameterName, String newValue) {
		// Names are matched exactly and case-sensitively; any name outside these five falls
		// through to the default handling at the end.
		if ("IndirectIgnition".equals(parameterName)){
			return this.updateIndirectIgnitionParameter(block, parameterName, newValue);
			
		} else if ("SequenceWithCompoundController".equals(parameterName)){
			return this.updateSequenceParameter(block, parameterName, newValue);
			
		} else if ("TightnessControl".equals(parameterName)){
			return this.updateTightness(block, parameterName, newValue);
			
		} else if ("CommonFlameMonitoring".equals(parameterName)){
			return this.updateCommonFlame(block, parameterName, newValue);
			
		} else if ("MasterBurner".equals(parameterName)){
			return this.updateMasterBurner(block, parameterName, newValue);
		}
		return super.updateParameterPointValue(block, parameterName, newValue);
	}



	private IStatus updateIndirectIgnitionParameter(AbstractBlock block, String parameterName, String newValue) {
		MultiStatus ms = StatusManager.getInstance().createOKMultiStatus();
		ms.merge(super.updateParameterPointValue(block, parameterName, newValue));
		// parseBoolean gives true only for "true" in any letter case, so null or any other text
		// hides the ignition valve.
		boolean yet = Boolean.parseBoolean(newValue);
		// Common flame monitoring is forced on whatever the new value is. Because this goes
		// through super, the IgnitionFlame visibility logic in updateCommonFlame does not run
		// here.
		ms.merge(super.updateParameterPointValue(block, "CommonFlameMonitoring", String.valueOf(true)));
		// The three step times are reset to 3, 5 and 5 on every change, whether the switch is true
		// or false, which overwrites any values set before.
		ms.merge(super.updateParameterPointValue(block, "SteptimeFillBetweenValves", "3"));
		ms.merge(super.updateParameterPointValue(block, "SteptimeIgniteIgnitionFlame", "5"));
		ms.merge(super.updateParameterPointValue(block, "SteptimeStabilizeIgnitionFlame", "5"));
		ms.merge(super.updateOutputInterfaceVisible(block, "IgnitionValve", yet));
		return ms;
	}
	
	private IStatus updateSequenceParameter(AbstractBlock block, String parameterName, String newValue){
		MultiStatus ms = StatusManager.getInstance().createOKMultiStatus();
		ms.merge(super.updateParameterPointValue(block, parameterName, newValue));
		boolean yet = Boolean.parseBoolean(newValue);
		ms.merge(super.updateParameterPointValue(block, "DurationStartPosition", "0"));
		// All five compound-controller points follow the same flag, so "false" hides both inputs
		// and all three outputs.
		ms.merge(super.updateInputInterfaceVisible(block, "CompoundInPrepurgePosition", yet));
		ms.merge(super.updateInputInterfaceVisible(block, "CompoundInIgnitionPosition", yet));
		ms.merge(super.updateOutputInterfaceVisible(block, "CompoundToPrepurgePosition", yet));
		ms.merge(super.updateOutputInterfaceVisible(block, "CompoundToIgnitionPosition", yet));
		ms.merge(super.updateOutputInterfaceVisible(block, "CompoundToStartPosition", yet));
		return ms;
	}
	
	private IStatus updateTightness(AbstractBlock block, String parameterName, String newValue){
		MultiStatus ms = StatusManager.getInstance().createOKMultiStatus();
		ms.merge(super.updateParameterPointValue(block, parameterName, newValue));
		boolean yet = Boolean.parseBoolean(newValue);
		// Turning tightness control on or off both force venting via the vent valve on and reset
		// the four step times to 3, 15, 3 and 15; only the vent valve output follows the new
		// value.
		ms.merge(super.updateParameterPointValue(block, "VentingViaVentValve", String.valueOf(true)));
		ms.merge(super.updateParameterPointValue(block, "SteptimeVenting", "3"));
		ms.merge(super.updateParameterPointValue(block, "SteptimeTestAirPressure", "15"));
		ms.merge(super.updateParameterPointValue(block, "SteptimeFilling", "3"));
		ms.merge(super.updateParameterPointValue(block, "SteptimeTestGasPressure", "15"));
		ms.merge(super.updateOutputInterfaceVisible(block, "VentValve", yet));
		return ms;
	}
	
	private IStatus updateCommonFlame(AbstractBlock block, String parameterName, String newValue){
		MultiStatus ms = StatusManager.getInstance().createOKMultiStatus();
		ms.merge(super.updateParameterPointValue(block, parameterName, newValue));
		boolean yet = Boolean.parseBoolean(newValue);
		// This reads the indirect ignition value already stored on the block, so the result
		// depends on that parameter having been written earlier.
		boolean ind = Boolean.parseBoolean(block.getParameterPointValue("IndirectIgnition"));
		// a separate ignition flame input is only needed for indirect ignition without common flame monitoring
		if((yet == false) && (ind == true)) {
			ms.merge(super.updateInputInterfaceVisible(block, "IgnitionFlame", true));
		} else {
			ms.merge(super.updateInputInterfaceVisible(block, "IgnitionFlame", false));
		}
		return ms;
	}
	
	private IStatus updateMasterBurner(AbstractBlock block, String parameterName, String newValue){
		MultiStatus ms = StatusManager.getInstance().createOKMultiStatus();
		ms.merge(super.updateParameterPointValue(block, parameterName, newValue));
		boolean yet = Boolean.parseBoolean(newValue);
		// The six ventilator and purge step times are reset to 5, 10, 45, 10, 3 and 3 regardless
		// of the new value; only the blower output follows it.
		ms.merge(super.updateParameterPointValue(block, "SteptimeRunupVentilator", "5"));
		ms.merge(super.updateParameterPointValue(block, "SteptimeToPurgePosition", "10"));
		ms.merge(super.updateParameterPointValue(block, "SteptimePrepurge", "45"));
		ms.merge(super.updateParameterPointValue(block, "SteptimeToIgnitionPosition", "10"));
		ms.merge(super.updateParameterPointValue(block, "SteptimePostPurge", "3"));
		ms.merge(super.updateParameterPointValue(block, "SteptimeRundownVentilator", "3"));
		
		ms.merge(super.updateOutputInterfaceVisible(block, "CombustionAirBlower", yet));
		return ms;
	}
	
}
