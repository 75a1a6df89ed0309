/*
 * Connects hardware-configuration problem markers to the Problems view. It recognizes its own
 * markers by a domain attribute, tells the view which default actions to keep, and handles the
 * open action itself. Opening takes the selected ProblemMarker and reads a slot number from its
 * location string. It then activates or opens the multi-page editor on the marker's file and
 * selects the diagram element of the module at that slot. The expand, properties, remove and
 * resolve handlers here do nothing.
 */
package com.dravera.pas.hwconfig.diagram.internal.providers;

import com.dravera.pas.hwconfig.diagram.EditorDisplayType;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.HardwareDeviceEditPart;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditor;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditorUtil;
import com.dravera.pas.hwconfig.diagram.internal.editor.HwconfigFileEditorInput;
import com.dravera.pas.hwconfig.diagram.internal.editor.HwconfigMultiEditorInput;
import com.dravera.pas.hwconfig.diagram.internal.editor.HwconfigMultiPageEditor;
import com.dravera.pas.hwconfig.diagram.internal.utils.HwconfigMultiPageEditorUtils;
import com.dravera.pas.hwconfig.diagram.utils.HwconfigGMFEditorUtils;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.util.HwconfigIP67Util;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.marker.actions.providers.IProblemViewActionProvider;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Arrays;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.gef.EditPart;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.markers.internal.MarkerView;
import org.eclipse.ui.views.markers.internal.ProblemMarker;

public class HwconfigMarkerActionProvider implements IProblemViewActionProvider {

    @Override
    public boolean isMarkerOurType(IMarker marker) {
        try {
            // A marker belongs to this provider only if it still exists and its markerInDomain
            // attribute equals HWCONFIG_PROBLEM_VIEW_MARKER; exists() is checked first because
            // reading an attribute of a deleted marker throws CoreException.
            if ((marker.exists()) && ("HWCONFIG_PROBLEM_VIEW_MARKER".equals(marker.getAttribute("markerInDomain")))) {
                return true;
            }
        } catch (final CoreException e) {
            // A failed attribute read is logged as handled, and the marker is treated as not ours.
            ExceptionLogger.handledException("Not our marker - ignore exception", e);
            return false;
        }

        return false;
    }

    @Override
    public boolean runDefaultOpenMarkerAction() {
        // False means the view should not run its own open action, because runOpenMarkerAction
        // below does it.
        return false;
    }

    @Override
    public boolean runDefaultOpenProblemPropertiesAction() {
        return false;
    }

    @Override
    public boolean runDefaultRemoveMarkerAction() {
        // Removing and resolving are left to the view's default actions.
        return true;
    }

    @Override
    public boolean runDefaultResolveMarkerAction() {
        return true;
    }

    @Override
    public void runExpandMarkerAction(IMarker markerView) {
        // does nothing
    }

    @Override
    public void runOpenMarkerAction(IWorkbenchPart view, ISelectionProvider selectionProvider) {
        // Only a non-empty TreeSelection is handled; its first element is used, and anything other
        // than a ProblemMarker is ignored.
        if (!selectionProvider.getSelection().isEmpty() && selectionProvider.getSelection() instanceof TreeSelection) {
            Object possibleMarker = ((TreeSelection) selectionProvider.getSelection()).getFirstElement();
            if (possibleMarker instanceof ProblemMarker) {
                ProblemMarker problemMarker = (ProblemMarker) possibleMarker;
                // The slot is the second dot-separated part of the location; for a location
                // "A.3.x", split gives ["A","3","x"] and index 1 yields "3", so the slot is 3.
                String slotValue = problemMarker.getLocationString().split("\\.")[1];
                int slotnumber;
                try {
                    slotnumber = Integer.parseInt(slotValue);
                } catch (NumberFormatException e) {
                    ExceptionLogger.handledException("Defaulting to zero", e);
                    // A non-numeric slot part becomes -1, which getModuleGivenSlot maps to the
                    // head module.
                    slotnumber = -1;
                }

                IFile iFile = (IFile) problemMarker.getResource();

                // An editor already open on the file is brought to the front instead of opening a
                // second one.
                IEditorReference eRef = HwconfigGMFEditorUtils.getEditorReferenceIfOpen(iFile);
                if (eRef != null) {
                    PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().activate(eRef.getPart(true));
                } else {
                    // Open editor on that hardware config
                    IPasProject pasProject = PlatformLogicPlugin.getProjectManager()
                            .getPasProjectForIResource(iFile);

                    // Decide which display type the editor uses
                    EditorDisplayType type = EditorDisplayType.GENERAL;
                    // Devices for which HwconfigIP67Util.isPSS67 holds get the PSS67 display type,
                    // and all others use GENERAL.
                    if (HwconfigIP67Util.isPSS67(HwconfigModelUtils.getDevice(HwconfigModelUtils
                            .getHardwareDevice(iFile)))) {
                        type = EditorDisplayType.PSS67;
                    }
                    // Create the input for the editor
                    final IEditorInput[] innerEditors = { new HwconfigFileEditorInput(iFile, type) };
                    HwconfigMultiEditorInput multiEditorInput = new HwconfigMultiEditorInput(
                            HwconfigMultiPageEditorUtils.getIDs(), innerEditors);

                    // Open the multi-page editor
                    HwconfigMultiPageEditorUtils.openNewMultiPageEditor(pasProject, multiEditorInput, true);
                }

                // These reads rely on the step above having made the hardware-config multi-page
                // editor the active editor; the cast to HwconfigMultiPageEditor requires it.
                HardwareDevice hardwareDevice = HwconfigGMFEditorUtils.getHardwareDeviceFromCurrentEditor();
                final IEditorPart editorPart = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
                        .getActiveEditor();
                HwconfigDiagramEditor diagramEditor = ((HwconfigMultiPageEditor) editorPart)
                        .getHardwareDeviceEditor();
                
                Module moduleGivenSlot = getModuleGivenSlot(hardwareDevice, slotnumber);

                // The diagram is searched from its root HardwareDeviceEditPart for the module's
                // edit part, and when nothing matches the selection is left unchanged.
                EditPart targetEditPart = HwconfigDiagramEditorUtil.findAssociatedEditPart(
                        (HardwareDeviceEditPart) diagramEditor.getDiagramEditPart(), moduleGivenSlot);
                // we found the targetEditPart to be selected
                if (targetEditPart != null) {
                    HwconfigDiagramEditorUtil.selectElementsInDiagram(diagramEditor, Arrays.asList(targetEditPart));
                }
            }
        }
    }

    /**
     * Maps slot -1 to the head module and any other number to the module at that slot; for
     * example, slot 3 yields getModuleAtSlot(hwconfig, 3).
     */
    private static Module getModuleGivenSlot(HardwareDevice hwconfig, int slotNumber) {
        if (slotNumber == -1){
             return HwconfigModelUtils.getHeadModule(hwconfig);
        }
        
        return HwconfigModelUtils.getModuleAtSlot(hwconfig, slotNumber);
    }

    @Override
    public void runOpenProblemPropertiesAction(IWorkbenchPart view, ISelectionProvider selectionProvider) {
    }

    @Override
    public void runRemoveMarkerAction(IWorkbenchPart view, ISelectionProvider selectionProvider, String action) {

    }

    @Override
    public void runResolveMarkerAction(MarkerView markerView, ISelectionProvider selectionProvider) {
    }

}
