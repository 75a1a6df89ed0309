/*
 * Adjusts a muting block when its lamp check or muting mode changes. The lamp check flag shows or
 * hides the MutingLamp input. The mode sets the visibility of sensors 3 and 4, the simultaneity
 * time and the block image. The changed parameter is stored last in every case.
 */
package com.dravera.pas.pmulti.pmultiModel.types.updaters;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;

class FS_MutingBlockType extends PilzBlockDefaultUpdater{

	@Override
	public IStatus updateParameterPointValue(AbstractBlock block,
			String parameterName, String newValue) {
		MultiStatus ms = StatusManager.getInstance().createOKMultiStatus();
		if ("MutingLampCheck".equals(parameterName)){
			boolean mutingLampValue = Boolean.valueOf(newValue);

			ms.merge(this.updateInputInterfaceVisible(block, "MutingLamp", mutingLampValue));
		}
		else if("MutingMode".equals(parameterName)){
			Integer value = Integer.valueOf(newValue);

			// Modes 1 and 2 show sensors 3 and 4 and mode 3 hides them; any other number leaves
			// their visibility unchanged.
			if(value >= 1 && value <= 2){
				ms.merge(this.updateInputInterfaceVisible(block, "MutingSensor3", true));
				ms.merge(this.updateInputInterfaceVisible(block, "MutingSensor4", true));
			} else if(value == 3){
				ms.merge(this.updateInputInterfaceVisible(block, "MutingSensor3", false));
				ms.merge(this.updateInputInterfaceVisible(block, "MutingSensor4", false));
			}
			// Mode 1 sets a simultaneity time of "1" and modes 2 and 3 set "0", so mode 2, for
			// example, shows both extra sensors with time 0.
			if (value == 1){
				ms.merge(this.updateParameterPointValue(block, "SimultaneityTime", "1"));
			} else if(value >= 2 && value <=3){
				ms.merge(this.updateParameterPointValue(block, "SimultaneityTime", "0"));
			}
			
			// The image is updated for any mode number, and its outcome is not added to the
			// returned status.
			this.updateBlockImage(block, value);
		}
		ms.merge(super.updateParameterPointValue(block, parameterName, newValue));
		return ms;
	}

	private void updateBlockImage(AbstractBlock block, int muting) {
		String uriImg;
		if(muting == 1){
			uriImg = "icons/wizban/newPalette_SerialMuting_24.gif";
		} else if(muting == 2){
			uriImg = "icons/wizban/newPalette_ParallelMuting_24.gif";
		} else {
			uriImg = "icons/wizban/newPalette_CrossMuting_24.gif";
		}
		this.updateImage(block, uriImg);
	}
	
}
