/*
 * Controls how a module's operating mode is offered and edited in the property sheet, taking the
 * device from the IOModule supplied at construction rather than from the object being edited.
 * Choices are trimmed by the modes HwconfigModuleOpModeUtil reports as unsupported for that device
 * id, editing of a module is gated on project membership and a feature expression, and a reset
 * writes the device's default mode. When the supplied module has no metadata, the inherited
 * choices are kept and the reset falls back to TWO_TENV_SE.
 */
package com.dravera.pas.hwconfig.model.custom.descriptor;

import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.ModuleOperatingModeType;
import com.dravera.pas.hwconfig.model.util.HwconfigModuleOpModeUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.util.Collection;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class ModuleOperatingModeTypeItemPropertyDescriptor extends HwconfigItemPropertyDescriptor {

    /**
     * Module whose device id drives both the choice list and the reset default; it is set once by
     * the constructor and both methods dereference it, so it must not be null.
     */
    IOModule _analogModule;

    public ModuleOperatingModeTypeItemPropertyDescriptor(AdapterFactory adapterFactory, ResourceLocator resourceLocator,
            String displayName, String description, EStructuralFeature feature, boolean isSettable, boolean multiLine,
            boolean sortChoices, Object staticImage, String category, String[] filterFlags, IOModule analogModule) {
        super(adapterFactory, resourceLocator, displayName, description, feature, isSettable, multiLine, sortChoices,
                staticImage, category, filterFlags);
        _analogModule = analogModule;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Collection<?> getChoiceOfValues(Object object) {

        // Drop the operating modes the module's device does not support
        Collection<?> ModuleOperatingModes = super.getChoiceOfValues(object);
        // Without metadata there is no device id to look up, so the inherited list is returned as
        // it came.
        if (_analogModule.getMetaData() == null) {
            return ModuleOperatingModes;
        }
        EList<ModuleOperatingModeType> notSupporteOperatingModes = HwconfigModuleOpModeUtil.unSupportedModes(_analogModule
                .getMetaData().getDeviceId());

        // Removes each unsupported mode from the inherited collection; a mode that is not in it is
        // left alone by remove, so an empty unsupported list keeps every choice.
        for (ModuleOperatingModeType op : notSupporteOperatingModes) {
            ModuleOperatingModes.remove(op);
        }
        return ModuleOperatingModes;
    }

    @Override
    public boolean canSetProperty(Object object) {
        // The type of object must be a module then further constraining the enable condition
        if (HwconfigPackage.eINSTANCE.getModule().isInstance(object)) {
            PObject pObj = (PObject) object;
            IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject((EObject) object);
            IAuthenticationService authenticationService = (IAuthenticationService) PASServicePlugin
                    .getPASService(IAuthenticationService.class.getName());
            // The feature expression is evaluated against the project holding the object; both it
            // and the object being in the active project must hold, or the property becomes
            // read-only.
            boolean isEditstProjectAllowed = authenticationService.evaluateFeatureExpression(pasProject,
                    "EDIT_FS_ST_PROJECT", false);
            boolean res = PlatformLogicPlugin.getProjectManager().isObjectInActiveProject(pObj)
                    && isEditstProjectAllowed;
            if (!res) {
                return false;
            }
        }

        // Objects that are not modules, and modules that pass both checks, are left to the
        // inherited rule.
        return super.canSetProperty(object);
    }

    @Override
    public void resetPropertyValue(Object object) {

        // Fallback used only when the module has no metadata and so no device id to ask for a
        // default.
        ModuleOperatingModeType moduleOperatingModeType = ModuleOperatingModeType.TWO_TENV_SE;
        if (_analogModule.getMetaData() != null) {
            moduleOperatingModeType = HwconfigModuleOpModeUtil.getDefaultModuleOperatingMode(_analogModule.getMetaData()
                    .getDeviceId());
        }

        // Stores a concrete mode through setPropertyValue instead of the inherited reset, so after
        // a reset the feature holds an explicit value.
        super.setPropertyValue(object, moduleOperatingModeType);
    }

}
