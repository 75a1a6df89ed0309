package com.dravera.pas.hwconfig.model.custom.descriptor;

import com.dravera.pas.hwconfig.IHwconfigConstants;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.util.HwconfigDeviceIDUtils;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Descriptor class for the sensor resolution property inside dictionary actual values of an input.
 * The name of the property is a calculated and dynamic value depending on the EI sensor type. If it has a ZFrequency sensor type, the used resolution
 * defines the KFEI_EI_SensorResolution in Frequency. If sensor type is of increments unit, then the resolution defines the KFEI_EI_SensorResolution
 * in increments. Otherwise the standard KFEI_EI_SensorResolution name is used.
 */
public class KFEI_EI_SensorResolutionPropertyDescriptor extends HwconfigItemPropertyDescriptor {

	public KFEI_EI_SensorResolutionPropertyDescriptor(
			AdapterFactory adapterFactory, ResourceLocator resourceLocator,
			String displayName, String description, EStructuralFeature feature,
			boolean isSettable, boolean multiLine, boolean sortChoices,
			Object staticImage, String category, String[] filterFlags) {
		super(adapterFactory, resourceLocator, displayName, description, feature,
	            isSettable, multiLine, sortChoices, staticImage, category, filterFlags);
	}

	/**
	 * The label depends on the sensor type of the EIX31X32 input, not of the input being shown.
	 * For non-KFEI modules an empty name is returned.
	 */
	@Override
	public String getDisplayName(Object object) {
		 String displayName = "";
		 // The object must be an Input whose module is an IOModule, or the casts throw.
		 IOModule module = (IOModule) HwconfigModelUtils.getModule((Input)object);

		 if (HwconfigDeviceIDUtils.isKFEIModule(module.getMetaData().getDeviceId())) 
		 {
			// The module's input list must be long enough to reach the EIX31X32 index.
			Input inputEIX31 = module.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.EIX31X32.getIndex());
		    // check if the sensor type is ZFrequency
		   if (HwconfigModelUtils.isZFrequencySensorType(inputEIX31.getSensorType_KFEI())) 
		   {
			  // ZFrequency is tested before increments, so a sensor type that matches both gets
			  // the frequency label.
			  displayName =  resourceLocator.getString("_UI_Input_sensorResolutionFrequency_KFEI_feature");
		   }
		   // check if the sensor type is increments
		   else if (HwconfigModelUtils.isIncrementsSensorType(inputEIX31.getSensorType_KFEI()))
		   {
			   displayName =  resourceLocator.getString("_UI_Input_sensorResolutionIncrements_KFEI_feature");
		   }
		   else
		   {
			   displayName =  resourceLocator.getString("_UI_Input_sensorResolution_KFEI_feature");
		   }
		 }
		return displayName;
	}		
}
