package com.dravera.pas.hwconfig.diagram.internal.utils;

import com.dravera.pas.device.gui.cnf.DeviceUiUtils;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditor;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditorPlugin;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditorUtil;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.ValidateAction;
import com.dravera.pas.hwconfig.diagram.internal.editor.HwconfigMultiEditorInput;
import com.dravera.pas.hwconfig.diagram.internal.editor.HwconfigMultiPageEditor;
import com.dravera.pas.hwconfig.diagram.internal.gui.resources.PluginTexts;
import com.dravera.pas.hwconfig.diagram.utils.HwconfigGMFEditorUtils;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.io.IOException;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.emf.core.resources.GMFResourceFactory;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.impl.NodeImpl;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.FileEditorInput;

/**
 * Opens or reuses the hardware device multi page editor and repairs its notational resource when
 * the head module node is absent.
 */
public class HwconfigMultiPageEditorUtils {

    /**
     * To get the logger
     * @return The logger
     */
    private static Logger getLogger() {
        return PlatformCorePlugin.getLogger(HwconfigMultiPageEditorUtils.class);
    }

    /**
     * To open a specific editor
     * @param pasProject The pas project
     * @param hardwareDevice The hardware device
     * @param activate flag to activate or not the editor
     * @return true if the editor could be open
     */
    public static boolean openMultiPageEditor(final IPasProject pasProject, final HardwareDevice hardwareDevice,
            final boolean activate) {

        // Safety: editor need a running workbench
        if ((PlatformUI.isWorkbenchRunning()) && (PlatformUI.getWorkbench() != null)
                && (PlatformUI.getWorkbench().getActiveWorkbenchWindow() != null)
                && (PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage() != null)) {
            // Any NullPointerException in this lookup is logged and turned into a false result.
            try {
                final IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
                IEditorReference[] refs = null;
                if (page == null) {
                    return false;
                }
                refs = page.getEditorReferences();

                // Open editors are scanned only when the device is reported as already open;
                // otherwise a new editor is opened straight away.
                if (HwconfigGMFEditorUtils.isEditorOpen(hardwareDevice)) {
                    // Editors are matched by project name and hardware device id
                    for (int i = 0; i < refs.length; i++) {
                        final IEditorReference ref = refs[i];
                        // Is this editor, ours ?
                        if (ref.getId().equalsIgnoreCase("com.dravera.pas.hwconfig.diagram.HwconfigMultiPageEditorID")) { //$NON-NLS-1$
                            // An editor with this id is assumed to be a HwconfigMultiPageEditor
                            // whose diagram element is a HardwareDevice.
                            final HwconfigDiagramEditor hwconfigDiagramEditor =
                                    ((HwconfigMultiPageEditor) ref.getPart(true)).getHardwareDeviceEditor();
                            final HardwareDevice hardwareDeviceFound =
                                    (HardwareDevice) hwconfigDiagramEditor.getDiagram().getElement();
                            final IPasProject project =
                                    PlatformLogicPlugin.getProjectManager().getPasProject(hardwareDeviceFound);
                            // Is the right one ?
                            if (pasProject.getName().equals(project.getName())
                                    && String.valueOf(hardwareDevice.getId()).equals(String.valueOf(hardwareDeviceFound.getId()))) {
                                // We found the editor matching, our needs
                                PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().bringToTop(ref.getPart(activate));
                                // A matching editor is brought to the top instead of opening a
                                // second editor for the same device.
                                return true;
                            }
                        }
                    }
                }

                // No matching editor was found, so the input is built from one editor id and one
                // editor input.
                final HwconfigMultiEditorInput multiEditorInput = new HwconfigMultiEditorInput(getIDs(), getEditorInputs(hardwareDevice));
                return openNewMultiPageEditor(pasProject, multiEditorInput, activate);

            } catch (final NullPointerException npex) {
                ExceptionLogger.logException(npex);
                return false;
            }
        }

        // Without a running workbench or an active page, nothing is opened.
        return false;
    }

    /**
     * Reset to false at the start of each openNewMultiPageEditor call and set to true in its
     * finally block, even when openEditor throws. It stays false when an inactive project returns
     * early.
     */
    public static boolean opened = false;

    /**
     * To open a new multi page editor
     * @param pasProject The pas project
     * @param multiEditorInput the multi page editor input with two elements:<br>
     *            1) a GMFEditorInput<br>
     *            2) a FileEditorInput
     * @param activate flag to activate or not the editor
     * @return <code>true</code> if the editor could be open
     */
    public static boolean openNewMultiPageEditor(final IPasProject pasProject, final HwconfigMultiEditorInput multiEditorInput,
            final boolean activate) {

        /*
         * if project not active ->
         *   if editor has no head module -> show error and abort
         *   else open editor
         * else project active ->
         *   if editor has no head module -> reinit notational resource
         *   open editor
         */
        opened = false;

        // An inactive project without a head module gets an error dialog and no editor. An active
        // project has its notational resource rebuilt first.
        if (!pasProject.isActive()) {
            // Check, if we have an head module ?
            if (!hasNotationalHeadModule(pasProject, multiEditorInput)) {
                getLogger().trace("Abort openining inactive projects editor...");
                displayError(pasProject);
                return false;
            }
            getLogger().trace("Trying to open an inactive projects editor...");
        } else {
            if (!hasNotationalHeadModule(pasProject, multiEditorInput)) {
                getLogger().trace("Try to reinitalize the notational resource as its incorrect");
                reInitNotational(pasProject, multiEditorInput);
            } else {
                getLogger().trace("Trying to open an active projects editor... (should be okay)");
            }

        }

        try {
            final IEditorPart editorPart =
                    PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
                            .openEditor(multiEditorInput, "com.dravera.pas.hwconfig.diagram.HwconfigMultiPageEditorID", activate); //$NON-NLS-1$
            // The device tree is refreshed as soon as openEditor returns, before validation runs.
            DeviceUiUtils.refreshDeviceTree(pasProject);
            if ((editorPart != null) && (editorPart instanceof HwconfigMultiPageEditor)) {
                final HwconfigDiagramEditor diagramEditor = ((HwconfigMultiPageEditor) editorPart).getHardwareDeviceEditor();
                if (diagramEditor != null) {
                    try {
                        getLogger().trace("Refesh OCL from HwconfigMultiPageEditorUtils#openNewMultiPageEditor"); //$NON-NLS-1$
                        // Validation runs on the newly opened diagram. Its failures are logged,
                        // and the method still returns true.
                        ValidateAction.runValidation(diagramEditor.getDiagramEditPart(), diagramEditor.getDiagram());
                    } catch (final Exception ex) {
                        ExceptionLogger.logException(ex);
                    }
                }
            }

        } catch (final PartInitException ex) {
            ExceptionLogger.logException(ex);
            return false;
        } finally {
            opened = true;
        }

        return true;
    }

    /**
     * Re-init the notational resource
     *
     * @param pasProject The project from where the resource shall be reinitalized from
     * @param multiEditorInput The multi editor input
     *
     * @see HwconfigMultiPageEditorUtils#openNewMultiPageEditor(IPasProject, HwconfigMultiEditorInput, boolean)
     */
    private static void reInitNotational(final IPasProject pasProject, final HwconfigMultiEditorInput multiEditorInput) {

        // Rebuilding replaces the whole notational content with a fresh diagram, so any existing
        // layout is discarded.
        getLogger().warn("We should not be reinitializing this resource too often, if at all...");

        // Only the first FileEditorInput is processed, because the loop breaks after it.
        for (final IEditorInput input : multiEditorInput.getInput()) {
            if (input instanceof FileEditorInput) {
                final FileEditorInput fileEditorInput = (FileEditorInput) input;

                // get the diagram file path
                final IPath filePath = fileEditorInput.getFile().getFullPath();

                // get semantic resource URI
                final URI semanticResourceURI = HwconfigGMFEditorUtils.getRelatedResourceFileURI(filePath, true);
                // get semantic resource
                final Resource semanticResource = pasProject.getResourceSet().getResource(semanticResourceURI, true);

                // get uri notational resource
                final URI notationalResourceURI = URI.createPlatformResourceURI(filePath.toOSString(), false);
                // get notional resource
                final Resource notationalResource = pasProject.getResourceSet().getResource(notationalResourceURI, true);

                // Load failures are logged, and processing continues with whatever contents are
                // present.
                try {
                    // load nofotional resource
                    if (!notationalResource.isLoaded()) {
                        notationalResource.load(GMFResourceFactory.getDefaultLoadOptions());
                    }
                    // load semantic resource
                    if (!semanticResource.isLoaded()) {
                        semanticResource.load(GMFResourceFactory.getDefaultLoadOptions());
                    }
                } catch (final IOException ex) {
                    ExceptionLogger.logException(ex);
                }

                // an empty semantic resource cannot be used to build the diagram
                if (!semanticResource.getContents().isEmpty()) {
                    // otherwise check the root object
                    if (HwconfigPackage.eINSTANCE.getHardwareDevice().isInstance(semanticResource.getContents().get(0))) {
                        // here, if everything with the semantic model is right we can initialize new gmfgen notational
                        // model
                        final HardwareDevice hardwareDevice = (HardwareDevice) semanticResource.getContents().get(0);
        
                        // A new "Hwconfig" diagram is created for the semantic root device.
                        final Diagram diagram = ViewService.createDiagram(hardwareDevice, "Hwconfig", //$NON-NLS-1$
                            HwconfigDiagramEditorPlugin.DIAGRAM_PREFERENCES_HINT);
                        // check if diagram is not null
                        if (diagram != null) {
                            // Changes to resources in a transactional editing domain's resource
                            // set must run inside a write transaction.
                            final IUndoableOperation operation = new PASAbstractEMFOperation(pasProject.getTransactionalEditingDomain(), "...") {
        
                                @Override
                                protected IStatus doExecute(final IProgressMonitor monitor, final IAdaptable info) throws ExecutionException {
                                    // set new created diagram into reloaded notional resource
                                    notationalResource.getContents().clear();
                                    // Clearing first leaves the new diagram as the only root of
                                    // the notational resource.
                                    notationalResource.getContents().add(diagram);
        
                                    // initialize the diagram
                                    diagram.setName(filePath.lastSegment());
                                    diagram.setElement(hardwareDevice);
        
                                    return Status.OK_STATUS;
                                }
                            };
                                try {
                                // execute operation
                                operation.execute(null, null);
                            } catch (final ExecutionException ex) {
                                ExceptionLogger.logException(ex);
                            }
                        }
                        // save notational resource
                        try {
                            // The resource is saved whenever the semantic root is a
                            // HardwareDevice. Unloading and removing it afterwards makes the next
                            // getResource read the saved file again.
                            notationalResource.save(HwconfigDiagramEditorUtil.getSaveOptions());
                        } catch (final IOException ex) {
                            ExceptionLogger.logException(ex);
                        } finally {
                            // finally unload and remove from the resource set
                            notationalResource.unload();
                            pasProject.getResourceSet().getResources().remove(notationalResource);
                        }
                    }
                }
                // finally unload and remove from the resource set
                notationalResource.unload();
                // This also unloads and removes the resource when the semantic resource is empty
                // or its root is not a HardwareDevice.
                pasProject.getResourceSet().getResources().remove(notationalResource);

                // exit loop
                break;
            }

        }

    }

    /**
     * Checks if the editor has an notational head-module included.
     * @param pasProject The corresponding project
     * @param multiEditorInput The multi editor input
     * @return if head module exists
     */
    private static boolean hasNotationalHeadModule(final IPasProject pasProject, final HwconfigMultiEditorInput multiEditorInput) {
        // Only the first FileEditorInput is examined, and its result is returned. Without one, the
        // answer is false.
        for (final IEditorInput input : multiEditorInput.getInput()) {
            if (input instanceof FileEditorInput) {
                final FileEditorInput fileEditorInput = (FileEditorInput) input;
                final URI notationalResourceURI =
                        URI.createPlatformResourceURI(fileEditorInput.getFile().getFullPath().toOSString(), false);

                final Resource notationalResource = pasProject.getResourceSet().getResource(notationalResourceURI, true);

                // A load failure is logged, and the scan then runs over whatever contents are
                // present. Empty contents give false.
                if (!notationalResource.isLoaded()) {
                    try {
                        notationalResource.load(GMFResourceFactory.getDefaultLoadOptions());
                    } catch (IOException ex) {
                        ExceptionLogger.logException(ex);
                    }
                }
                final TreeIterator<EObject> iterator = notationalResource.getAllContents();
                boolean hasHeadModule = false;
                while (iterator.hasNext()) {
                    final EObject next = iterator.next();

                    if (NotationPackage.eINSTANCE.getNode().isInstance(next)) {
                        final NodeImpl node = (NodeImpl) next;
                        // The scan stops at the first Node whose type equals "2001", and that node
                        // is what counts as the head module here.
                        if (node.getType().compareTo("2001") == 0) { //$NON-NLS-1$
                            hasHeadModule = true;
                            break;
                        }
                    }
                }
                // finally unload and remove from the resource set
                notationalResource.unload();
                // The resource is dropped from the project's resource set after the check, so a
                // later reInitNotational or editor open loads it again from file.
                pasProject.getResourceSet().getResources().remove(notationalResource);
                return hasHeadModule;
            }
        }
        return false;
    }

    /**
     * Displays a simple Error-Dialog
     *
     * @param pasProject the project, for which the error shall be shown
     */
    private static void displayError(final IPasProject pasProject) {
        // The dialog is parented to the currently active shell of the workbench display.
        final MessageBox messageBox = new MessageBox(PlatformUI.getWorkbench().getDisplay().getActiveShell());
        messageBox.setText(PASMessages.DefaultDialogHeader_TITLE);
        messageBox.setMessage(NLS.bind(PluginTexts.ActivateProjectBeforeOpeningEditorError, pasProject.getName()));
        messageBox.open();
    }

    /**
     * Displays a simple Error-Dialog
     *
     * @param pasProject the project, for which the error shall be shown
     */
    @SuppressWarnings("unused")
    private static void displayProjectProtectionError(final IPasProject pasProject) {
        final MessageBox messageBox = new MessageBox(PlatformUI.getWorkbench().getDisplay().getActiveShell());
        messageBox.setText(PASMessages.DefaultDialogHeader_TITLE);
        messageBox.setMessage(NLS.bind(PluginTexts.LogInProjectBeforeOpeningEditorError, pasProject.getName()));
        messageBox.open();
    }

    /**
     * To get the ids of the editors
     * @return The ids
     */
    public static String[] getIDs() {
        // Passed together with getEditorInputs into HwconfigMultiEditorInput; both arrays hold
        // exactly one entry.
        final String[] result = { "com.dravera.pas.hwconfig.diagram.HwconfigDiagramEditorID" }; //$NON-NLS-1$
        return result;
    }

    /**
     * To get the editor inputs
     * @param hardwareDevice the hardware device from which the editor input is created
     * @return The editor inputs
     */
    private static IEditorInput[] getEditorInputs(final HardwareDevice hardwareDevice) {
        final IEditorInput[] result = new IEditorInput[1];

        result[0] = HwconfigGMFEditorUtils.getHwconfigGMFEditorInput(hardwareDevice);

        return result;
    }

}
