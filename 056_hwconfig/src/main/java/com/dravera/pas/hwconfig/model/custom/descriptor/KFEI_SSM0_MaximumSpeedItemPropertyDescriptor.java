/*
 * Builds the property label for a maximum speed value on an input whose module
 * HwconfigDeviceIDUtils.isKFEIModule accepts. The instance getDisplayName passes the descriptor's
 * resource locator to the static variant, which any caller holding a locator can reuse to get
 * identical text. The unit placed into the label template follows a speed-unit flag stored on one
 * shared input of the module, so all inputs of that module labelled here show the same unit.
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

public class KFEI_SSM0_MaximumSpeedItemPropertyDescriptor extends HwconfigItemPropertyDescriptor {

    public KFEI_SSM0_MaximumSpeedItemPropertyDescriptor(AdapterFactory adapterFactory,
            ResourceLocator resourceLocator, String displayName, String description,
            EStructuralFeature feature, boolean isSettable, boolean multiLine, boolean sortChoices,
            Object staticImage, String category, String[] filterFlags) {
        super(adapterFactory, resourceLocator, displayName, description, feature, isSettable, multiLine, sortChoices,
                staticImage, category, filterFlags);

    }

    @Override
    public String getDisplayName(Object object) {
        return getDisplayName(object, this.resourceLocator);
    }

    /**
     * The object must be an Input, or the cast fails; when the module's device id is not a KFEI
     * one, no template is applied and the result is the empty string.
     */
    public static String getDisplayName(Object object, ResourceLocator itemResourceLocator) {

        String displayName = "";
        Input input = (Input) object;
        IOModule ioModule = (IOModule) HwconfigModelUtils.getModule(input);
        System.out.println("property descriptor running for SSM0");
        if (HwconfigDeviceIDUtils.isKFEIModule(ioModule.getMetaData().getDeviceId())) {
            // The speed-unit flag lives on the input at the EIX31X32 index, not on the input being
            // labelled; with the flag cleared, the template receives the "_UI_Input_mhz" string
            // instead.
            Input inputKFEI = ioModule.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.EIX31X32.getIndex());
            if (inputKFEI.isUseUserDefinedUnitForSpeed_KFEI()) {
                displayName = itemResourceLocator.getString("_UI_Input_maximumSpeed_KFEI_feature",
                        new Object[] { itemResourceLocator.getString("_UI_Input_position_over_time") });
            } else {
                displayName = itemResourceLocator.getString("_UI_Input_maximumSpeed_KFEI_feature",
                        new Object[] { itemResourceLocator.getString("_UI_Input_mhz") });
            }
        }
        return displayName;
    }

}
