package com.dravera.pas.hwconfig.diagram.utils;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.diagram.EditorDisplayType;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditor;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditorUtil;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.ValidateAction;
import com.dravera.pas.hwconfig.diagram.gmfgen.providers.HwconfigMarkerNavigationProvider;
import com.dravera.pas.hwconfig.diagram.internal.edit.commands.RemoveLedBitsFromModule;
import com.dravera.pas.hwconfig.diagram.internal.edit.commands.RemoveValidityBitsFromModule;
import com.dravera.pas.hwconfig.diagram.internal.editor.HwconfigFileEditorInput;
import com.dravera.pas.hwconfig.diagram.internal.editor.HwconfigMultiEditorInput;
import com.dravera.pas.hwconfig.diagram.internal.editor.HwconfigMultiPageEditor;
import com.dravera.pas.hwconfig.logic.util.HwconfigModelLogicUtils;
import com.dravera.pas.hwconfig.model.BaseExtensionModule;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.IOModule;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.RemoteExtensionModule;
import com.dravera.pas.hwconfig.model.util.HwconfigIP67Util;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;
import com.dravera.pas.hwconfig.utils.HwconfigPlatformUtils;
import com.dravera.pas.hwconfig.utils.HwconfigWEDUtils;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.transaction.RunnableWithResult;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.OffscreenEditPartFactory;
import org.eclipse.gmf.runtime.diagram.ui.commands.CommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.FileEditorInput;

/**
 * Utility class to control the GMF HwConfig Editor
 * 
 */
public class HwconfigGMFEditorUtils {
	/* methods */
	/**
	 * @return the correct logger
	 */
	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(HwconfigGMFEditorUtils.class);
	}
	/**
	 * For a given hardware device create the input for the matching GMF editor
	 * 
	 * @param hardwareDevice
	 *            the hw device from which the editor input is created
	 * @return the editor input, or null if the notation URI cannot be determined
	 */
	public static IEditorInput getHwconfigGMFEditorInput(
			HardwareDevice hardwareDevice) {
		/* get the project */
		IPasProject pasProj = PlatformLogicPlugin.getProjectManager()
				.getPasProject(hardwareDevice);
		/* create a new Diagram with the hardwareDevice */
		initializeHwconfigResources(pasProj, hardwareDevice);
		/* get the Notation URI */
		URI notationResourceURI = getResourceFileURIFor(hardwareDevice, false);
		/* create the editor input */
		if (notationResourceURI != null) {
			IResource notationalResource = ResourcesPlugin.getWorkspace().getRoot().findMember(new Path(notationResourceURI.toPlatformString(true)));
			Device device = HwconfigModelUtils.getDevice(hardwareDevice);
			// PSS67 devices open the editor in the PSS67 display type; every other device uses
			// GENERAL.
			boolean isPSS67 = HwconfigIP67Util.isPSS67(device);
			EditorDisplayType state = EditorDisplayType.GENERAL;
			if(isPSS67){
				state = EditorDisplayType.PSS67;
			}
			
			return new HwconfigFileEditorInput((IFile) notationalResource, state);
		}
		/* invalid input, return null */
		return null;
	}
	/**
	 * Get the URI of the semantic or notational Hwconfig file related to the
	 * given path, depending on the flag.
	 * 
	 * @param filePath
	 *            the path of a semantic or notational file
	 * @param semanticFileRequired
	 *            flag indicating whether a notational file OR a semantic file
	 *            is requested
	 * @return the URI of the requested file type
	 */
	public static URI getRelatedResourceFileURI(IPath filePath, boolean semanticFileRequired) {
		/* create resource URI-Path */
		String ext = semanticFileRequired ?
				"hwconfig_semantic"
				:
					"hwconfig_notation";
		// The extension is stripped and "." + ext is appended as a new last segment, not as a new
		// extension. For example, /P/hw1.hwconfig_semantic becomes /P/hw1/.hwconfig_notation,
		// which is the same naming that getResourceFileURIFor produces for folder /P/hw1.
		IPath notationalPath = filePath.removeFileExtension().append(new Path("." + ext));
		/* create URI */
		return URI.createPlatformResourceURI(notationalPath.toOSString(), false);
	}
	/**
	 * Get the Hwconfig IFile for a HardwareDevice model object, depending on
	 * the flag.
	 * 
	 * @param semanticFileRequired
	 *            flag indicating whether a notational file OR a semantic file
	 *            is requested
	 * 
	 * @return the URI of the requested file type, or null if the device has no folder
	 */
	public static URI getResourceFileURIFor(HardwareDevice container,
			boolean semanticFileRequired) {
		/* get the folder */
		IFolder folder = container.getParent().getFolder();
		if (folder != null) {
			/* create resource URI-Path */
			String ext = semanticFileRequired ?
					"hwconfig_semantic"
					:
						"hwconfig_notation";
			// Each device folder holds exactly one file of each kind, named only by its extension,
			// e.g. /P/hw1/.hwconfig_semantic.
			IFile file = folder.getFile("." + ext);
			/* create URI */
			return URI.createPlatformResourceURI(file.getFullPath().toOSString(), false);
		}
		return null;
	}
	/**
	 * This method ensures that both notational and semantic resources are
	 * properly initialized for a given Hardware configuration of a specified
	 * <code>PasProject</code>. The resource files are created locally in the
	 * underlying <code>IPasProject</code>, if they do not exist already.
	 * <p>
	 * The method does nothing if both files already exist in the workspace.
	 * 
	 * @param pasProject
	 *            a PAS Project
	 * @param hardwareDevice
	 *            the semantic hardware configuration to persist in IFiles.
	 */
	public static void initializeHwconfigResources(IPasProject pasProject,
			HardwareDevice hardwareDevice) {
		// ensure valid hwconfig folder
		IFolder folder = hardwareDevice.getParent().getFolder();
		if (folder != null) {
			// create or obtain URIs
			URI semanticResourceURI = getResourceFileURIFor(hardwareDevice,
					true);
			//check if semantic exists
			boolean semanticExists = ResourcesPlugin.getWorkspace().getRoot()
					.exists(new Path(semanticResourceURI.toPlatformString(true)));
			// check if notational exists
			URI notationResourceURI = getResourceFileURIFor(hardwareDevice,
					false);
			// check for existing resource
			boolean notationalExists = ResourcesPlugin.getWorkspace().getRoot()
					.exists(new Path(notationResourceURI.toPlatformString(true)));

			// The diagram is created if either file is missing, even when the other one already
			// exists.
			if (!notationalExists || !semanticExists) {
				// at least one of the resources is missing, so create them
				HwconfigDiagramEditorUtil.createDiagram(notationResourceURI,
						semanticResourceURI, pasProject, hardwareDevice,
						new NullProgressMonitor());
				// verify the created files
				if (!pasProject.isHiddenInGui()
						&& HwconfigPlatformUtils.isProjectToBePersisted()) {
					semanticExists = ResourcesPlugin.getWorkspace().getRoot()
							.exists(new Path(semanticResourceURI.toPlatformString(true)));
					notationalExists = ResourcesPlugin.getWorkspace().getRoot()
							.exists(new Path(notationResourceURI.toPlatformString(true)));
					Assert.isTrue(semanticExists);
					Assert.isTrue(notationalExists);
				}
			} else
			{
				HwconfigGMFEditorUtils.getLogger().trace("------------------------------------------");
				HwconfigGMFEditorUtils.getLogger().trace("These resources exist already... ");
				HwconfigGMFEditorUtils.getLogger().trace(semanticResourceURI.toString());
				HwconfigGMFEditorUtils.getLogger().trace(notationResourceURI.toString());
				HwconfigGMFEditorUtils.getLogger().trace("------------------------------------------");
			}
		}

	}
	/**
	 * Obtain the hardware device, managed by the current editor part
	 * 
	 * @return HardwareDevice object if the current editor part is a GMF editor
	 *         of the Hardware Configuration.
	 */
	public static HardwareDevice getHardwareDeviceFromCurrentEditor() {
		HardwareDevice hardwareDevice = null;
		// obtain the HardwareConfigMultiPageEditor
		try {
			// Outside the UI thread, or with no active window or page, one of these getters
			// returns null. The resulting NullPointerException is caught below and turned into a
			// null result.
			IEditorPart activeEditor = PlatformUI.getWorkbench()
					.getActiveWorkbenchWindow().getActivePage()
					.getActiveEditor();
			if (!(activeEditor instanceof HwconfigMultiPageEditor)) {
				// current editor part is not a GMF editor instance
				return null;
			}
			HwconfigMultiPageEditor hwconfigDiagramEditor = (HwconfigMultiPageEditor) activeEditor;
			// obtain hardware device from Editor
			hardwareDevice = getHardwareDeviceFromEditor(hwconfigDiagramEditor);
		} catch (NullPointerException npe) {
			// if there is no equivalent GMF editor just return the null value
			ExceptionLogger.logException(npe);
			return null;
		} catch (Exception e) {

			ExceptionLogger.logException(e);
			return null;
		}

		return hardwareDevice;
	}

	public static HardwareDevice getHardwareDeviceFromFocusedCurrentEditor() {
		HardwareDevice hardwareDevice = null;
		// obtain the HardwareConfigMultiPageEditor
		try {
			IEditorPart activeEditor = PlatformUI.getWorkbench()
					.getActiveWorkbenchWindow().getActivePage()
					.getActiveEditor();
			if (!(activeEditor instanceof HwconfigMultiPageEditor)) {
				// current editor part is not a GMF editor instance
				return null;
			}
			HwconfigMultiPageEditor hwconfigDiagramEditor = (HwconfigMultiPageEditor) activeEditor;
			// obtain hardware device from Editor
			if ((hwconfigDiagramEditor).hasFocus()) {
				hardwareDevice = getHardwareDeviceFromEditor(hwconfigDiagramEditor);
			} else {
				return null;
			}
		} catch (NullPointerException npe) {
			// if there is no equivalent GMF editor just return the null value
			ExceptionLogger.logException(npe);
			return null;
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			return null;
		}

		return hardwareDevice;
	}
	/**
	 * Returns the model object managed by the Hardware Config Diagram
	 * Editor instance, which is contained in the specified
	 * HwconfigMultiPageEditor.
	 *
	 * @param hwconfigMultiPageEditor
	 *            instance of the <code>HwconfigMultiPageEditor</code> class
	 * @return the model object contained in the specified
	 *         HwconfigMultiPageEditor, or <code>null</code> if it cannot be
	 *         determined.
	 * 
	 */
	public static HardwareDevice getHardwareDeviceFromEditor(
			HwconfigMultiPageEditor hwconfigMultiPageEditor) {
		HwconfigDiagramEditor hardwareConfigEditor = hwconfigMultiPageEditor
				.getHardwareDeviceEditor();
		return getHardwareDeviceFromEditor(hardwareConfigEditor);
	}
	/**
	 * Returns the model object managed by the specified Hardware Config Diagram
	 * Editor instance.
	 *
	 * @param hwconfigDiagramEditor
	 *            instance of the <code>HwconfigDiagramEditor</code> class
	 * @return the model object contained in the specified
	 *         <code>HwconfigDiagramEditor</code>, or <code>null</code> if the
	 *         editor has no diagram or its element is not a hardware device.
	 */
	public static HardwareDevice getHardwareDeviceFromEditor(
			HwconfigDiagramEditor hwconfigDiagramEditor) {
		HardwareDevice hardwareDevice = null;
		// obtain hardware device from Editor
		if (hwconfigDiagramEditor != null
				&& hwconfigDiagramEditor.getDiagram() != null
				&& hwconfigDiagramEditor.getDiagram().getElement() != null
				&& HwconfigPackage.eINSTANCE.getHardwareDevice().isInstance(
						hwconfigDiagramEditor.getDiagram().getElement())) {
			hardwareDevice = (HardwareDevice) hwconfigDiagramEditor
					.getDiagram().getElement();
		}
		return hardwareDevice;
	}
	/**
	 * Close a GMF Editor instance for the given hardware device
	 * 
	 * @param hardwareDevice
	 *            the hardware device for which an editor should be closed.
	 */
	public static void closeMultiPageEditor(HardwareDevice hardwareDevice) {
		IEditorReference[] irea = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow().getActivePage()
				.getEditorReferences();
		for (int j = 0; j < irea.length; j++) {
			IEditorReference reference = irea[j];
			if (reference.getId().equalsIgnoreCase(
					"com.dravera.pas.hwconfig.diagram.HwconfigMultiPageEditorID")
					&& reference.getPart(true) instanceof HwconfigMultiPageEditor) {
				HwconfigDiagramEditor hwconfigDiagramEditor = ((HwconfigMultiPageEditor) reference
						.getPart(false)).getHardwareDeviceEditor();
				HardwareDevice hardwareDeviceFromEditor = (HardwareDevice) hwconfigDiagramEditor
						.getDiagram().getElement();
				// The device id is compared ignoring case, and the project name must match as
				// well. Every matching editor is closed, not just the first.
				if (hardwareDevice.getId().equalsIgnoreCase(hardwareDeviceFromEditor.getId())
						&& PlatformLogicPlugin.getProjectManager().getPasProject(hardwareDevice).getName()
								.equals(PlatformLogicPlugin.getProjectManager()
										.getPasProject(hardwareDeviceFromEditor).getName())) {
					// close the editor without saving
					reference.getPage().closeEditor(reference.getEditor(false),
							false);
				}
			}
		}
	}
	/**
	 * Whether an editor is open for the given hardware device
	 * 
	 * @param hardwareDevice
	 *            the hardware device to be checked
	 * @return true if any editor is open for the hardware device
	 */
	public static boolean isEditorOpen(final HardwareDevice hardwareDevice) {
		if (!PlatformUI.isWorkbenchRunning()) {
			// no editor available so return nothing
			return false;
		}
		// run in sync with the UI Thread
		RunnableWithResult runnable = new RunnableWithResult() {
			private Boolean _result = Boolean.FALSE;
			@Override
			public void run() {
				IPasProject pasProject = PlatformLogicPlugin.getProjectManager()
						.getPasProject(hardwareDevice);
				// The project name and the device id must both match. A device with the same id in
				// another project does not match.
				IEditorReference[] irea = PlatformUI.getWorkbench()
						.getActiveWorkbenchWindow().getActivePage()
						.getEditorReferences();
				for (int j = 0; j < irea.length; j++) {
					IEditorReference reference = irea[j];
					if (reference.getId().equalsIgnoreCase(
							"com.dravera.pas.hwconfig.diagram.HwconfigMultiPageEditorID")) {
						// Editor references whose part has not been created yet (getPart(false)
						// gives null) fail this instanceof test and are skipped.
						if (reference.getPart(false) instanceof HwconfigMultiPageEditor) {
							HwconfigDiagramEditor hwconfigDiagramEditor = ((HwconfigMultiPageEditor) reference
									.getPart(false)).getHardwareDeviceEditor();
							HardwareDevice hardwareDeviceFromEditor = (HardwareDevice) hwconfigDiagramEditor
									.getDiagram().getElement();
							IPasProject pasProjectEditor = PlatformLogicPlugin.getProjectManager()
									.getPasProject(hardwareDeviceFromEditor);
							// Stops at the first editor whose project and id match.
							if (pasProject.getName().equals(pasProjectEditor.getName())
									&& String.valueOf(hardwareDevice.getId()).equals(String.valueOf(hardwareDeviceFromEditor.getId()))) {
								_result = Boolean.TRUE;
								return;
							}
						}
					}
				}				
			}
			@Override
			public Boolean getResult() {
				return _result.booleanValue();
			}
			@Override
			public void setStatus(IStatus status) {
				// leave empty
			}
			@Override
			public IStatus getStatus() {
				return null;
			}
		};
		// syncExec blocks the calling thread until run() has finished on the UI thread, so _result
		// is final when it is read below.
		PlatformUI.getWorkbench().getDisplay().syncExec(runnable);
		return ((Boolean) runnable.getResult()).booleanValue();
	}
	/**
	 * Get the EditorReference if the editor is open for the given hardware
	 * device
	 * 
	 * @param hardwareDevice
	 *            the hardware device to be checked
	 * @return non-null if the editor reference is open for the hardware device
	 */
	public static IEditorReference getEditorReferenceIfOpen(final HardwareDevice hardwareDevice) {
		if (!PlatformUI.isWorkbenchRunning()) {
			// no editor available so return nothing
			return null;
		}
		// run in sync with the UI Thread
		RunnableWithResult runnable = new RunnableWithResult() {
			private IEditorReference _result = null;
			@Override
			public void run() {
				IPasProject pasProject = PlatformLogicPlugin.getProjectManager()
						.getPasProject(hardwareDevice);
				IEditorReference[] irea = PlatformUI.getWorkbench()
						.getActiveWorkbenchWindow().getActivePage()
						.getEditorReferences();
				for (int j = 0; j < irea.length; j++) {
					IEditorReference reference = irea[j];
					if (reference.getId().equalsIgnoreCase(
							"com.dravera.pas.hwconfig.diagram.HwconfigMultiPageEditorID")) {
						if (reference.getPart(false) instanceof HwconfigMultiPageEditor) {
							HwconfigDiagramEditor hwconfigDiagramEditor = ((HwconfigMultiPageEditor) reference
									.getPart(false)).getHardwareDeviceEditor();
							HardwareDevice hardwareDeviceFromEditor = (HardwareDevice) hwconfigDiagramEditor
									.getDiagram().getElement();
							IPasProject pasProjectEditor = PlatformLogicPlugin.getProjectManager()
									.getPasProject(hardwareDeviceFromEditor);
							// No early return here, so if several editors match, the last one in
							// the reference array is returned.
							if (pasProject.getName().equals(pasProjectEditor.getName())
									&& String.valueOf(hardwareDevice.getId()).equals(String.valueOf(hardwareDeviceFromEditor.getId()))) {
								_result = reference;
							}
						}
					}
				}				
			}
			@Override
			public IEditorReference getResult() {
				return _result;
			}
			@Override
			public void setStatus(IStatus status) {
				// leave empty
			}
			@Override
			public IStatus getStatus() {
				return null;
			}
		};
		PlatformUI.getWorkbench().getDisplay().syncExec(runnable);
		return (IEditorReference) runnable.getResult();
	}
	/**
	 * Get the EditorReference if the editor is open for the given file
	 * 
	 * @param f
	 *            the file to be checked
	 * @return non-null if the editor reference is open for the file
	 */
	public static IEditorReference getEditorReferenceIfOpen(final IFile f) {
		if (!PlatformUI.isWorkbenchRunning()) {
			// no editor available so return nothing
			return null;
		}
		// run in sync with the UI Thread
		RunnableWithResult runnable = new RunnableWithResult() {
			private IEditorReference _result = null;
			@Override
			public void run() {
				IEditorReference[] irea = PlatformUI.getWorkbench()
						.getActiveWorkbenchWindow().getActivePage()
						.getEditorReferences();
				for (int j = 0; j < irea.length; j++) {
					IEditorReference reference = irea[j];
					if (reference.getId().equalsIgnoreCase(
							"com.dravera.pas.hwconfig.diagram.HwconfigMultiPageEditorID")) {
						if (reference.getPart(false) instanceof HwconfigMultiPageEditor) {
							HwconfigMultiEditorInput input =
									(HwconfigMultiEditorInput) ((HwconfigMultiPageEditor) reference
											.getPart(false)).getEditorInput();
							// Only the first of the multi-editor's inputs is compared with the
							// file.
							FileEditorInput fei = (FileEditorInput) input.getInput()[0];
							if(fei.getFile().equals(f)){
								_result = reference;
								return;
							}
						}
					}
				}				
			}
			@Override
			public IEditorReference getResult() {
				return _result;
			}
			@Override
			public void setStatus(IStatus status) {
				// leave empty
			}
			@Override
			public IStatus getStatus() {
				return null;
			}
		};
		PlatformUI.getWorkbench().getDisplay().syncExec(runnable);
		return (IEditorReference) runnable.getResult();
	}
	/**
	 * Saves the resource, owning the given object to the PAS Project resource set
	 * WITHOUT using the TransactionalEditingDomain. 
	 * 
	 * @param obj an object which can be part of the Hwconfig Model hierarchy.
	 */
	public static void saveSemanticResourceIfNeccessary(EObject obj, boolean validate) {
		// determine the hardware device and the current resource
		HardwareDevice hardwareDevice = HwconfigModelUtils
				.getHardwareDevice(obj);
		if (hardwareDevice == null) {
			HwconfigGMFEditorUtils.getLogger().warn("Could not determine device of - "
					+ obj);
			return;
		}
		// While an editor is open for the device, that editor owns saving, so nothing is saved or
		// validated here.
		if (isEditorOpen(hardwareDevice)) {
			// do nothing as editor handles saving
		} else {

			// use the PasProjectManager to save it
			PlatformLogicPlugin.getProjectManager().saveResourceOf(hardwareDevice);
			// Validation runs only after the project manager has saved the resource, and the
			// notation resource is unloaded afterwards.
			if(validate==true){
				IPasProject pasProj = PlatformLogicPlugin.getProjectManager().getPasProject(
						hardwareDevice);
				validateHardwareDeviceNoEditor(hardwareDevice, pasProj, true);
			}
		}
	}
	/**
	 * Validates the diagram of the given hardware device WITHOUT using an
	 * editor instance. 
	 * 
	 */
	public static void validateHardwareDeviceNoEditor(HardwareDevice hardwareDevice, IPasProject pasProj, final boolean unloadNotational) {
		// check if notational exists
		final URI notationResourceURI = getResourceFileURIFor( hardwareDevice, false );
		if( ResourcesPlugin.getWorkspace().getRoot().exists( new Path( notationResourceURI.toPlatformString( true ) ) ) ) {
			// get or load notational resource
			final Resource notationalResource = HwconfigModelUtils.getResourceLoadingIfNeccessary(notationResourceURI, pasProj);

			if (notationalResource != null) {
				// resource exists
				// run the validate on the diagram
				IFile targetFile = WorkspaceSynchronizer.getFile(notationalResource);
				// Resources without a workspace file are skipped entirely, and their markers are
				// left untouched.
				if (targetFile != null) {
					// delete marks, as these might be inconsistent due to updates in semantic model
					HwconfigMarkerNavigationProvider.deleteMarkers(targetFile);
					// create the diagram first if the resource is empty

					if(!notationalResource.getContents().isEmpty() ){
						validateResourceNoEditor(pasProj, notationalResource, unloadNotational);
					}else{
						// An empty notation resource has no Diagram root yet. It is filled first
						// so that validateResourceNoEditor can read get(0).
						HwconfigDiagramEditorUtil.createDiagram(pasProj, hardwareDevice, notationResourceURI, notationalResource);
						validateResourceNoEditor(pasProj, notationalResource, unloadNotational);
					}
				}
			}
		}else{
			// A missing notation file is only logged. Nothing is validated and no recalculation
			// flag is set.
			HwconfigGMFEditorUtils.getLogger().warn(String.format("Notational resource '%s' cannot be found!", notationResourceURI.toFileString()));
		}
	}
	/**
	 * Validate a resource 
	 * 
	 * @param pasProj - the pas project in use
	 * @param notationalResource - the notational file resource
	 * @param unloadNotational - whether the notational resource is unloaded after validation
	 */
	private static void validateResourceNoEditor(final IPasProject pasProj, final Resource notationalResource,
			final boolean unloadNotational) {
		// get the model from file
		final Diagram diagram = (Diagram) notationalResource.getContents()
				.get(0);
		/*
		 * The validation runs synchronously on the UI thread. If the workbench
		 * is closing or has no display, the validation is skipped and the
		 * project is flagged for error recalculation instead.
		 */
		boolean isRunning = PlatformUI.isWorkbenchRunning();
		// If the workbench is not running at all, nothing happens and the recalculation flag is
		// not set either.
		if(isRunning){
			boolean isClosing = PlatformUI.getWorkbench().isClosing();
			boolean hasDisplay = PlatformUI.getWorkbench().getDisplay() != null;
			if(!isClosing && hasDisplay){
				PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable(){
					@Override
					public void run() {
						Shell activeShell = PlatformUI.getWorkbench()
								.getActiveWorkbenchWindow().getShell();
						// create an offscreen edit part for the diagram
						DiagramEditPart hd = OffscreenEditPartFactory.getInstance()
								.createDiagramEditPart(diagram, activeShell);
						// The offscreen part is deactivated so that it does not listen to model
						// notifications; validation only needs its view structure.
						hd.deactivate();

						try {
							ValidateAction.runValidation(hd, hd.getDiagramView());
						} finally {
							hd.getViewer().getControl().dispose();
						}

						if (unloadNotational) {
							// The resource is unloaded first to drop its contents, then removed
							// from the resource set so that a later access loads it from disk
							// again.
							notationalResource.unload();
							// remove the resource from the resource set
							pasProj.getResourceSet().getResources()
							.remove(notationalResource);
						}
					}
					
				});
			}else{
				// the validation is not performed now, so ensure that the next
				// recalculation of the error markers performs a new validation.
				pasProj.setProperty(IPasProject.Prop.ERROR_RECALCULATION_NEEDED, "Y");
			}
		}
	}
	/**
	 * Will delete all of the Hwconfig editor related resource files from the
	 * PAS Project
	 * 
	 * @param pasProject - the pas project in use
	 * @param device - the hardware device whose resources should be deleted
	 */

	public static void deleteHwconfigResources(IPasProject pasProject, HardwareDevice device) {
		URI notationResourceURI = getResourceFileURIFor(device, false);
		if (ResourcesPlugin.getWorkspace().getRoot()
				.exists(new Path(notationResourceURI.toPlatformString(true)))) {
			// unload the resources
			ResourceSet resourceSet = pasProject.getResourceSet();
			// Loading is demanded here so that the resource can be unloaded and its file located
			// even if it was never opened.
			Resource notationalResource = resourceSet.getResource(notationResourceURI, true);
			IFile notationalResourceFile = WorkspaceSynchronizer.getFile(notationalResource);
			try{
				// The order is unload, delete the file (forced, even if out of sync), then remove
				// from the set. If the delete throws, the resource stays in the set but is
				// unloaded.
				notationalResource.unload();
				notationalResourceFile.delete(true, null);
				resourceSet.getResources().remove(notationalResource);
			} catch (CoreException e) {
				ExceptionLogger.logException(e);
			}
		}

		// unload the semantic resource
		URI semanticResourceURI = getResourceFileURIFor(device, true);
		if (ResourcesPlugin.getWorkspace().getRoot()
				.exists(new Path(semanticResourceURI.toPlatformString(true)))) {
			// unload the resources
			ResourceSet resourceSet = pasProject.getResourceSet();
			Resource semanticResource = resourceSet.getResource(semanticResourceURI, true);
			IFile semanticResourceFile = WorkspaceSynchronizer.getFile(semanticResource);
			try{
				semanticResource.unload();
				semanticResourceFile.delete(true, null);
				resourceSet.getResources().remove(semanticResource);
			} catch (CoreException e) {
				ExceptionLogger.logException(e);
			}
		}
	}

	/**
	 * Delete an object from the emf model using the eclipse operation history
	 * @param eObject
	 */
	public static void deleteObject(final EObject eObject) {

		CompoundCommand compoundCommand = new CompoundCommand() ;

		// The first matching type decides which commands are used; the checks are made in this
		// order.
		if( HwconfigPackage.eINSTANCE.getBaseExtensionModule().isInstance( eObject ) ) {
			populateDeleteXB(eObject, compoundCommand);
		}
		else 
			if( HwconfigPackage.eINSTANCE.getRemoteExtensionModule().isInstance( eObject ) ) {
				populateDeleteXR(eObject, compoundCommand);
			}
			else 
				if( HwconfigPackage.eINSTANCE.getIOModule().isInstance( eObject ) ) 
				{
					populateDeleteIO(eObject, compoundCommand);
				} else 
					if( HwconfigPackage.eINSTANCE.getBSWPowerModule().isInstance( eObject ) ) 
					{
						throw new RuntimeException("Not supported yet");
					}
					else {
						populateJustDelete(eObject, compoundCommand);
					}



		// All collected commands run as one operation on the shared operation history, so undo
		// reverts them together.
		if(!compoundCommand.getCommands().isEmpty()){
			try {
				HwconfigWEDUtils.getInstance().getOperationHistory().execute( new CommandProxy(compoundCommand), new NullProgressMonitor(), null );
			} catch (ExecutionException e) {
				ExceptionLogger.logException((Exception) e);
			}
		}
	}
	/**
	 * Validate the diagram of the file which affects the selected object
	 * 
	 * @param obj
	 *            an object which can be part of the Hwconfig Model hierarchy.
	 */
	public static void validate(EObject obj) {
		// determine the hardware device and the current resource
		HardwareDevice hardwareDevice = HwconfigModelUtils
				.getHardwareDevice(obj);
		if (hardwareDevice == null) {
			HwconfigGMFEditorUtils.getLogger().warn("Could not determine device of - "
					+ obj);
			return;
		}
		// While an editor is open for the device, nothing is validated here.
		if (isEditorOpen(hardwareDevice)) {
			// nothing to do while an editor is open
		} else {
			IPasProject pasProj = PlatformLogicPlugin.getProjectManager()
					.getPasProject(hardwareDevice);
			validateHardwareDeviceNoEditor(hardwareDevice, pasProj, true);
		}
	}
	/**
	 * @param eObject
	 * @param compoundCommand
	 */
	private static void populateJustDelete(final EObject eObject,
			final CompoundCommand compoundCommand) {
		compoundCommand.add( new ICommandProxy(  new AbstractTransactionalCommand( HwconfigWEDUtils.getInstance().getTransactionalEditingDomain(eObject), "", null ) {

			@Override
			protected CommandResult doExecuteWithResult(
					IProgressMonitor monitor, IAdaptable info)
					throws ExecutionException {
				// EcoreUtil.delete removes the object from its container and clears references to
				// it within its resource set.
				EcoreUtil.delete(eObject);
				return CommandResult.newOKCommandResult(); 
			}} ));
	}
	/**
	 * @param eObject
	 * @param compoundCommand
	 */
	private static void populateDeleteIO(final EObject eObject,
			final CompoundCommand compoundCommand) {
		final IOModule iomodule = (IOModule)eObject;//hwconfig ioModule
		// The device is looked up now, while the module is still attached to it. EcoreUtil.delete
		// detaches the module, so the lookup would fail after the delete.
		final HardwareDevice hardwareDevice = HwconfigModelUtils.getHardwareDevice( iomodule );


		// Validity bits and LED bits are removed before the module itself is deleted, while the
		// module is still part of the device.
		compoundCommand.add( new ICommandProxy(  new RemoveValidityBitsFromModule( HwconfigWEDUtils.getInstance().getTransactionalEditingDomain(eObject), 
				"", null, iomodule , hardwareDevice ) ) ); 
		compoundCommand.add( new ICommandProxy(  new RemoveLedBitsFromModule( HwconfigWEDUtils.getInstance().getTransactionalEditingDomain(eObject), 
				"", null,iomodule , hardwareDevice  ) ) ); 

		compoundCommand.add( new ICommandProxy(  new AbstractTransactionalCommand( HwconfigWEDUtils.getInstance().getTransactionalEditingDomain(eObject), "", null ) {

			@Override
			protected CommandResult doExecuteWithResult(
					IProgressMonitor monitor, IAdaptable info)
					throws ExecutionException {
				EcoreUtil.delete(eObject);
				return CommandResult.newOKCommandResult(); 
			}} ));
	}
	/**
	 * @param eObject
	 * @param compoundCommand
	 */
	private static void populateDeleteXR(final EObject eObject,
			final CompoundCommand compoundCommand) {
		// Simple - delete and fire
		final RemoteExtensionModule remoteExtensionModule = (RemoteExtensionModule) eObject;

		// Both containers are captured before any command runs, because the delete below detaches
		// the module from its container.
		final ModuleContainer baseMC = HwconfigModelUtils.getModuleContainer( remoteExtensionModule.getRootModule() ); 
		final ModuleContainer remoteMC = HwconfigModelUtils.getModuleContainer( remoteExtensionModule );

		compoundCommand.add( new ICommandProxy(  new AbstractTransactionalCommand( HwconfigWEDUtils.getInstance().getTransactionalEditingDomain(eObject), "", null ) {

			@Override
			protected CommandResult doExecuteWithResult(
					IProgressMonitor monitor, IAdaptable info)
					throws ExecutionException {
				EcoreUtil.delete(eObject);

				return CommandResult.newOKCommandResult(); 
			}
		} ));	

		// Runs after the delete within the same compound command, and receives the containers that
		// were captured beforehand.
		compoundCommand.add( new ICommandProxy(  new AbstractTransactionalCommand( HwconfigWEDUtils.getInstance().getTransactionalEditingDomain(eObject), "", null ) {

			@Override
			protected CommandResult doExecuteWithResult(
					IProgressMonitor monitor, IAdaptable info)
					throws ExecutionException {
				HwconfigModelLogicUtils.getInstance().afterRemovalOfXB( baseMC, remoteMC); 
				return null;
			}} ));
	}
	/**
	 * @param eObject
	 * @param compoundCommand
	 */
	private static void populateDeleteXB(final EObject eObject,
			final CompoundCommand compoundCommand) {
		final BaseExtensionModule baseExtensionModule = (BaseExtensionModule) eObject;

		// The base and remote containers are resolved before deletion, for the same reason as in
		// populateDeleteXR.
		final ModuleContainer baseMC = HwconfigModelUtils.getModuleContainer( baseExtensionModule );
		final ModuleContainer remoteMC = HwconfigModelUtils.getModuleContainer( baseExtensionModule.getLink() );

		compoundCommand.add( new ICommandProxy(  new AbstractTransactionalCommand( HwconfigWEDUtils.getInstance().getTransactionalEditingDomain(eObject), "", null ) {

			@Override
			protected CommandResult doExecuteWithResult(
					IProgressMonitor monitor, IAdaptable info)
					throws ExecutionException {
				EcoreUtil.delete(eObject);
				return CommandResult.newOKCommandResult(); 
			}} ));
		// Must stay after the delete command, since it works on containers that no longer hold the
		// removed module.
		compoundCommand.add( new ICommandProxy(  new AbstractTransactionalCommand( HwconfigWEDUtils.getInstance().getTransactionalEditingDomain(eObject), "", null ) {

			@Override
			protected CommandResult doExecuteWithResult(
					IProgressMonitor monitor, IAdaptable info)
					throws ExecutionException {
				HwconfigModelLogicUtils.getInstance().afterRemovalOfXB( baseMC, remoteMC); 
				return null;
			}} ));
	}
	/**
	 * Sorts the given list in place using HwconfigModuleEditPartComparator. Every element's model
	 * is cast to View, so the list is expected to hold diagram edit parts.
	 */
	public static void sortModuleEditParts(List parts){
		Collections.sort(parts, new HwconfigModuleEditPartComparator());
	}
	
	private final static class HwconfigModuleEditPartComparator implements Comparator<Object> {
		@Override
		public int compare(Object o1, Object o2) {
			int result = 0;
			if(o1!=null && o2!=null && o1 instanceof EditPart && o2 instanceof EditPart ){
				EditPart e1 = (EditPart)o1;
				EditPart e2 = (EditPart)o2;
				EObject eobj1 = ViewUtil.resolveSemanticElement((View)e1.getModel());
				EObject eobj2 = ViewUtil.resolveSemanticElement((View)e2.getModel());
				if(HwconfigPackage.eINSTANCE.getModule().isInstance(eobj1)
						&& HwconfigPackage.eINSTANCE.getModule().isInstance(eobj2)){
					Module m1 = (Module)eobj1;
					Module m2 = (Module)eobj2;
					// Sorts by descending logical position: a module at position 5 against one at
					// 3 gives 5 - 3 = 2, so the position-5 part comes first. Pairs where either
					// side is not an EditPart, or whose semantic element is not a Module, compare
					// as equal and keep their relative order, since Collections.sort is stable.
					result = m2.getLogicalPosition() - m1.getLogicalPosition();
				}
			}
			return result;
		}
		
	}

}
