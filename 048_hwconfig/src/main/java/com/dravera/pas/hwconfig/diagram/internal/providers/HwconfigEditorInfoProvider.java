/*
 * Tells editor-info operations whether a hardware-configuration multi-page editor is already open
 * for a model element. provides accepts every AbstractEditorInfoOperation. isHwconfigEditorOpenFor
 * scans the editors of the active workbench page, resolves both the editor's diagram root and the
 * element to a HardwareDevice, and matches them by id.
 */
package com.dravera.pas.hwconfig.diagram.internal.providers;

import com.dravera.pas.hwconfig.diagram.internal.editor.HwconfigMultiPageEditor;
import com.dravera.pas.hwconfig.gmf.edit.model.editorInfo.AbstractEditorInfoOperation;
import com.dravera.pas.hwconfig.gmf.edit.model.editorInfo.IEditorInfoProvider;
import com.dravera.pas.hwconfig.model.Communication;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOPoint;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;

import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.PlatformUI;

/**
 * Implementation of {@link IEditorInfoProvider}.
 */
public class HwconfigEditorInfoProvider extends AbstractProvider implements IEditorInfoProvider {

    @Override
    public boolean provides(IOperation operation) {
        if (operation instanceof AbstractEditorInfoOperation) {
            return true;
        }
        return false;
    }

    @Override
    public Boolean isHwconfigEditorOpenFor(Object object) {
        HardwareDevice hardwareDeviceFromObjectEdit = null;
        // Needs an active workbench window and page, and only editors of that page are searched.
        IEditorReference[] references = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
                .getEditorReferences();
        for (IEditorReference ref : references) {
            // Passing false does not restore editors that have not been created yet, so such
            // references return null and the instanceof check skips them.
            IEditorPart editor = ref.getEditor(false);
            if (editor instanceof HwconfigMultiPageEditor) {
                HwconfigMultiPageEditor hwEditor = (HwconfigMultiPageEditor) editor;
                HardwareDevice hardwareDeviceFromEditor = (HardwareDevice) hwEditor.getDiagram().getElement();

                // Only Module, IOPoint and Communication objects are resolved to their
                // HardwareDevice; for any other object the variable stays null and no editor
                // matches.
                if (HwconfigPackage.eINSTANCE.getModule().isInstance(object)){
                    hardwareDeviceFromObjectEdit = HwconfigModelUtils.getHardwareDevice((Module)object);
                }
                if (HwconfigPackage.eINSTANCE.getIOPoint().isInstance(object)){
                    hardwareDeviceFromObjectEdit = HwconfigModelUtils.getHardwareDevice((IOPoint)object);
                }
                if (HwconfigPackage.eINSTANCE.getCommunication().isInstance(object)){
                    hardwareDeviceFromObjectEdit = HwconfigModelUtils.getHardwareDevice((Communication)object);
                }
                // The match uses id equality, not object identity, so two distinct HardwareDevice
                // objects with the same id count as the same device.
                if (hardwareDeviceFromObjectEdit != null && (hardwareDeviceFromObjectEdit.getId().equals(hardwareDeviceFromEditor.getId()))){
                    return true;
                }
            }
        }
        return false;
    }
}
