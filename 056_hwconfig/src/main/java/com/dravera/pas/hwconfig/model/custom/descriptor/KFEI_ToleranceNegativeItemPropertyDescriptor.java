/*
 * Builds the property label for a negative tolerance on an input whose module
 * HwconfigDeviceIDUtils.isKFEIModule accepts. The instance getDisplayName forwards the
 * descriptor's resource locator to the static variant, so callers that only hold a locator get the
 * same text. The unit placed into the label is chosen by a position-unit flag on one shared input
 * of the module, so all inputs of that module labelled here show the same unit.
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

public class KFEI_ToleranceNegativeItemPropertyDescriptor extends HwconfigItemPropertyDescriptor {

    public KFEI_ToleranceNegativeItemPropertyDescriptor(AdapterFactory adapterFactory,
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
     * The object must be an Input, or the cast fails; a module whose device id is not a KFEI one
     * yields the empty string.
     */
    public static String getDisplayName(Object object, ResourceLocator itemResourceLocator) {

        String displayName = "";
        Input input = (Input) object;
        IOModule ioModule = (IOModule) HwconfigModelUtils.getModule(input);
        if (HwconfigDeviceIDUtils.isKFEIModule(ioModule.getMetaData().getDeviceId())) {
            Input inputKFEI = ioModule.getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.EIX31X32.getIndex());

            // This label follows the position-unit flag, not the speed-unit flag; with it cleared,
            // the template receives the increments string, and with it set, the position-unit
            // string.
            if (inputKFEI.isUseUserDefinedUnitForPosition_KFEI()) {
                displayName = itemResourceLocator.getString("_UI_Input_toleranceNeg_KFEI_feature",
                        new Object[] { itemResourceLocator.getString("_UI_Input_position_unit") });
            } else {
                displayName = itemResourceLocator.getString("_UI_Input_toleranceNeg_KFEI_feature",
                        new Object[] { itemResourceLocator.getString("_UI_Input_increments") });
            }
        }
        return displayName;
    }

}
