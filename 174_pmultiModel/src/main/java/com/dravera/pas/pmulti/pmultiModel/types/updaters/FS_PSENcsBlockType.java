/*
 * When NumberOfActuators changes, resets the monitoring times that apply to the new count to
 * "1000" and then stores the count. Other parameters pass straight to the default handling.
 */
package com.dravera.pas.pmulti.pmultiModel.types.updaters;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;

class FS_PSENcsBlockType extends PilzBlockDefaultUpdater {

	@Override
	public IStatus updateParameterPointValue(AbstractBlock block, String parameterName,
			String newValue) {
		MultiStatus ms = StatusManager.getInstance().createOKMultiStatus();
		
		if ("NumberOfActuators".equals(parameterName)){
			Integer numberOfActuators = Integer.valueOf(newValue);
			// One actuator resets the two separate times and two actuators reset the combined one.
			// Any other count only stores the value, and non-numeric text throws before anything
			// is stored.
			if (numberOfActuators.intValue() == 1){
				ms.merge(this.updateParameterPointValue(block, 
						"MonitoringTimeOSSD1",
						"1000"));
				ms.merge(this.updateParameterPointValue(block, 
						"MonitoringTimeOSSD2",
						"1000"));
			} else if (numberOfActuators.intValue() == 2){
				ms.merge(this.updateParameterPointValue(block, 
						"MonitoringTimeOSSD1and2",
						"1000"));
			}
		}
		
		ms.merge(super.updateParameterPointValue(block, parameterName, newValue));
		return ms;
	}

}
