/*
 * Changes how the cam start and end inputs are shown: instead of having their visibility toggled,
 * they are moved between the connection-point and parameter categories, while every other input
 * keeps the default behaviour.
 */
package com.dravera.pas.pmulti.pmultiModel.types.updaters;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;

import org.eclipse.core.runtime.IStatus;

class FS_CamBlockType extends PilzBlockDefaultUpdater {

	/**
	 * Visible cam start/end inputs become connection points, hidden ones become parameters.
	 */
	@Override
	public IStatus updateInputInterfaceVisible(AbstractBlock block, String inputName, boolean newValue) {
		// Only these two names are remapped, and the result of the category change is returned as
		// is.
		if ("CamStart".equals(inputName) || "CamEnd".equals(inputName)){
			if (newValue){
				return this.updateParameterPointCategory(block, inputName, InterfaceCategory.CONNECTION_POINTS);
			} else {
				return this.updateParameterPointCategory(block, inputName, InterfaceCategory.PARAMETERS);
			}
		}
		return super.updateInputInterfaceVisible(block, inputName, newValue);
	}
	

}
