/*
 * Builds the property label for a standstill limit value on an input whose module
 * HwconfigDeviceIDUtils.isKFEIModule accepts. The instance getDisplayName hands the descriptor's
 * own resource locator to the static variant, so any caller holding a locator can produce the same
 * text. The unit placed inside the label follows a flag kept on one shared input of the module, so
 * all inputs of that module labelled here show the same unit.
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

public class KFEI_SS1M_StandstillLimitValueItemPropertyDescriptor extends HwconfigItemPropertyDescriptor {

    public KFEI_SS1M_StandstillLimitValueItemPropertyDescriptor(AdapterFactory adapterFactory,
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
     * The object must be an Input, or the cast fails; for a module that is not a KFEI module the
     * empty string set above is returned unchanged.
     */
    public static String getDisplayName(Object object, ResourceLocator itemResourceLocator) {
        String displayName = "";
        Input input = (Input) object;
        IOModule ioModule = (IOModule) HwconfigModelUtils.getModule(input);
        if (HwconfigDeviceIDUtils.isKFEIModule(ioModule.getMetaData().getDeviceId())) {
            // The unit flag is read from the input at the EIX31X32 index, not from the input being
            // labelled, so toggling it there changes this label on the other inputs too; for
            // example, with the flag set, the template receives the position-over-time string.
            Input inputKFEI = ioModule.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.EIX31X32.getIndex());
            if (inputKFEI.isUseUserDefinedUnitForSpeed_KFEI()) {
                displayName = itemResourceLocator.getString("_UI_Input_standStillSTO_KFEI_feature",
                        new Object[] { itemResourceLocator.getString("_UI_Input_position_over_time") });
            } else {
                displayName = itemResourceLocator.getString("_UI_Input_standStillSTO_KFEI_feature",
                        new Object[] { itemResourceLocator.getString("_UI_Input_mhz") });
            }
        }
        return displayName;
    }

}
