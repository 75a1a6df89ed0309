/*
 * Property descriptor for the standstill speed proximity switch value of a KFEI input; its label
 * and description embed the speed unit chosen on the module's EIX31X32 input. When that input uses
 * a user-defined unit for speed, the unit is position unit slash time unit; otherwise the
 * localized mHz string is used. Modules that are not KFEI get an empty label. The static
 * getDisplayName lets other code compute the same label with its own resource locator.
 */
package com.dravera.pas.hwconfig.model.custom.descriptor;

import com.dravera.pas.hwconfig.IHwconfigConstants;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.util.HwconfigDeviceIDUtils;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;

public class KFEI_EI_StandstillSpeedProximitySwitchPropertyDescriptor extends HwconfigItemPropertyDescriptor {

	private static final String EMPTY_STRING = "";
	
	public KFEI_EI_StandstillSpeedProximitySwitchPropertyDescriptor(
			AdapterFactory adapterFactory, ResourceLocator resourceLocator,
			String displayName, String description, EStructuralFeature feature,
			boolean isSettable, boolean multiLine, boolean sortChoices,
			Object staticImage, String category, String[] filterFlags) {
		super(adapterFactory, resourceLocator, displayName, description, feature,
	            isSettable, multiLine, sortChoices, staticImage, category, filterFlags);
	}
	
	@Override
	public String getDisplayName(Object object)
	{
		return getDisplayName(object, resourceLocator);
	}
	
	/**
	 * Returns the Display Name of the property
	 *
	 * @param object the input which has the property
	 * @param resourceLocator The locator to get the resource string
	 */
	public static String getDisplayName(Object object, ResourceLocator resourceLocator) {
		 String displayName = EMPTY_STRING;
		 
		 // The object must be an Input held by an IOModule, since both casts are unchecked.
		 IOModule module = (IOModule) HwconfigModelUtils.getModule((Input)object);

		 if (HwconfigDeviceIDUtils.isKFEIModule(module.getMetaData().getDeviceId())) 
		 {
			 // The unit always comes from the EIX31X32 input, not from the input being shown, so
			 // every input of the module gets the same unit label.
			 Input inputEIX31 = module.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.EIX31X32.getIndex());
			 if (inputEIX31.isUseUserDefinedUnitForSpeed_KFEI()) {
				 // If the two units print as mm and s, the format placeholder receives mm/s.
				 displayName = resourceLocator.getString("_UI_Input_standStillSpeedProxSwitch_KFEI_feature", new Object[]{inputEIX31.getPositionUnit_KFEI() + "/" + inputEIX31.getTimeUnit_KFEI()});
			 }
			 else {
				 //give it the default mhz, if there is no user defined unit for speed
				 displayName = resourceLocator.getString("_UI_Input_standStillSpeedProxSwitch_KFEI_feature", new Object[]{resourceLocator.getString("_UI_Input_mhz")});
			 }
		 }
		return displayName;
	}	
	
	@Override
	public String getDescription(Object object) {
		 String description = EMPTY_STRING;
		 
		 IOModule module = (IOModule) HwconfigModelUtils.getModule((Input)object);

		 if (HwconfigDeviceIDUtils.isKFEIModule(module.getMetaData().getDeviceId())) {
			 Input inputEIX31 = module.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.EIX31X32.getIndex());
			 if (inputEIX31.isUseUserDefinedUnitForSpeed_KFEI()) {
				 description = resourceLocator.getString("_UI_Input_standStillSpeedProxSwitch_KFEI_feature", new Object[]{inputEIX31.getPositionUnit_KFEI() + "/" + inputEIX31.getTimeUnit_KFEI()});
			 }
			 else {
				 //give it the default mhz, if there is no user defined unit for speed
				 description = resourceLocator.getString("_UI_Input_standStillSpeedProxSwitch_KFEI_feature", new Object[]{resourceLocator.getString("_UI_Input_mhz")});
			 }
		 }
		 // The unit label, or an empty string for modules that are not KFEI, is combined with the
		 // input type text through the generic description pattern.
		 description = resourceLocator.getString("_UI_PropertyDescriptor_description", new Object[]{description, resourceLocator.getString("_UI_Input_type")});

		return description;
	}	
}
