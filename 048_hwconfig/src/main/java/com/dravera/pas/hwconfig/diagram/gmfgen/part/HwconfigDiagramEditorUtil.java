/*
 * Static helpers around the hardware configuration diagram. The three createDiagram variants share
 * one shape: pick an editing domain, find or make the semantic and notation resources, then run a
 * transactional command through the operation history that places the hardware device and a
 * view-service diagram into them. Each variant then saves with getSaveOptions. The wizard variant
 * uses a fresh domain and reports success by its command result, while the project variants use
 * the project's domain and only log failures. Beside them sit file-name uniquifying, opening a
 * diagram file in the multi-page editor, and selecting or finding edit parts in a viewer.
 */
package com.dravera.pas.hwconfig.diagram.gmfgen.part;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.OperationHistoryFactory;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.diagram.core.services.ViewService;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditor;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

import com.dravera.pas.hwconfig.diagram.EditorDisplayType;
import com.dravera.pas.hwconfig.diagram.internal.editor.HwconfigFileEditorInput;
import com.dravera.pas.hwconfig.diagram.internal.editor.HwconfigMultiPageEditor;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.HwconfigFactory;
import com.dravera.pas.hwconfig.utils.HwconfigPlatformUtils;
import com.dravera.pas.hwconfig.utils.HwconfigWEDUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;

/**
 * Creating, saving, opening and selecting in hardware configuration diagrams.
 */
public class HwconfigDiagramEditorUtil {

	/** The diagram kind (model ID) of a hardware configuration diagram. */
	public static final String MODEL_ID = "Hwconfig"; //$NON-NLS-1$

	/**
	 * A new map on each call. Saves write UTF-8, and the memory-buffer option serializes first and
	 * leaves the file untouched when the bytes equal what is already stored.
	 */
	public static Map getSaveOptions() {
		Map saveOptions = new HashMap();
		saveOptions.put(XMLResource.OPTION_ENCODING, "UTF-8"); //$NON-NLS-1$
		saveOptions.put(Resource.OPTION_SAVE_ONLY_IF_CHANGED, Resource.OPTION_SAVE_ONLY_IF_CHANGED_MEMORY_BUFFER);
		return saveOptions;
	}

	/**
	 * Opens the diagram file of DIAGRAM (a workspace file) in the hardware configuration editor.
	 */
	public static boolean openDiagram(Resource diagram) throws PartInitException {
		// The decoded workspace path of a platform resource URI.
		String path = diagram.getURI().toPlatformString(true);
		IResource workspaceResource = ResourcesPlugin.getWorkspace().getRoot().findMember(new Path(path));
		// Only an existing workspace file is opened; a folder, a project or a missing member
		// returns false.
		if (workspaceResource instanceof IFile) {
			// Needs an active workbench window, so this runs on the UI thread.
			IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
			// True when the page returned an editor part; the input asks the multi-page editor for
			// its general display.
			return null != page.openEditor(new HwconfigFileEditorInput((IFile) workspaceResource, EditorDisplayType.GENERAL),
					HwconfigMultiPageEditor.ID);
		}
		return false;
	}

	public static void setCharset(IFile file) {
		if (file == null) {
			return;
		}
		try {
			// Matches the UTF-8 encoding of getSaveOptions, so the workspace reads the saved XML
			// with the charset it was written in.
			file.setCharset("UTF-8", new NullProgressMonitor()); //$NON-NLS-1$
		} catch (CoreException e) {
			HwconfigDiagramEditorPlugin.getInstance().logError("Unable to set charset for file " + file.getFullPath(), e); //$NON-NLS-1$
		}
	}

	/**
	 * FILENAME.EXTENSION, or FILENAME1.EXTENSION, FILENAME2.EXTENSION ... when the container already
	 * holds that file.
	 */
	public static String getUniqueFileName(IPath containerFullPath, String fileName, String extension) {
		if (containerFullPath == null) {
			containerFullPath = new Path(""); //$NON-NLS-1$
		}
		// A null, empty or blank name falls back to "default".
		if (fileName == null || fileName.trim().length() == 0) {
			fileName = "default"; //$NON-NLS-1$
		}
		IPath filePath = containerFullPath.append(fileName);
		// The extension is added only when missing: ("plant", "hwconfig") gives plant.hwconfig,
		// while ("plant.hwconfig", "hwconfig") stays as it is.
		if (extension != null && !extension.equals(filePath.getFileExtension())) {
			filePath = filePath.addFileExtension(extension);
		}
		// Read back from the path, so a null EXTENSION keeps whatever extension the name already
		// carried.
		extension = filePath.getFileExtension();
		fileName = filePath.removeFileExtension().lastSegment();
		// Numbering starts at 2: if plant.hwconfig exists, the loop tries plant2.hwconfig, then
		// plant3.hwconfig, until no workspace member, file or folder, has that path.
		int i = 1;
		while (ResourcesPlugin.getWorkspace().getRoot().exists(filePath)) {
			i++;
			filePath = containerFullPath.append(fileName + i);
			if (extension != null) {
				filePath = filePath.addFileExtension(extension);
			}
		}
		// Only the name is returned; the container stays the caller's.
		return filePath.lastSegment();
	}

	/**
	 * The creation wizard's path: a new hardware configuration in MODELURI and its diagram in
	 * DIAGRAMURI, both saved; the diagram's resource, or null when it failed.
	 */
	public static Resource createDiagram(URI diagramURI, URI modelURI, IProgressMonitor progressMonitor) {
		// A new domain made for this call, so the wizard's resources are loaded in their own
		// resource set.
		TransactionalEditingDomain editingDomain = TransactionalEditingDomain.Factory.INSTANCE.createEditingDomain();
		progressMonitor.beginTask(Messages.HwconfigDiagramEditorUtil_CreateDiagramProgressTask, 3);
		ResourceSet resourceSet = editingDomain.getResourceSet();
		final Resource diagramResource = resourceSet.createResource(diagramURI);
		final Resource modelResource = resourceSet.createResource(modelURI);
		AbstractTransactionalCommand command = new AbstractTransactionalCommand(editingDomain,
				Messages.HwconfigDiagramEditorUtil_CreateDiagramCommandLabel, Collections.EMPTY_LIST) {

			protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				HardwareDevice model = HwconfigFactory.eINSTANCE.createHardwareDevice();
				modelResource.getContents().add(model);
				// The view service builds the diagram from registered view providers, and the
				// plug-in's start registers this diagram's provider; a null diagram still leaves
				// the model to save.
				Diagram diagram = ViewService.createDiagram(model, MODEL_ID, HwconfigDiagramEditorPlugin.DIAGRAM_PREFERENCES_HINT);
				if (diagram != null) {
					diagramResource.getContents().add(diagram);
					diagram.setName(diagramResource.getURI().lastSegment());
					diagram.setElement(model);
				}
				try {
					// Both resources are saved inside the command; an IOException ends it with an
					// error result, which makes the method return null.
					modelResource.save(getSaveOptions());
					diagramResource.save(getSaveOptions());
				} catch (IOException e) {
					HwconfigDiagramEditorPlugin.getInstance().logError("Unable to store model and diagram resources", e); //$NON-NLS-1$
					return CommandResult.newErrorCommandResult(e);
				}
				return CommandResult.newOKCommandResult();
			}
		};
		try {
			// Execution failures are only logged; the command result read below decides what is
			// returned.
			OperationHistoryFactory.getOperationHistory().execute(command, new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			HwconfigDiagramEditorPlugin.getInstance().logError("Unable to create model and diagram", e); //$NON-NLS-1$
		}
		// Done after the command, once the saved files exist; resources whose URI maps to no
		// workspace file are skipped.
		setCharset(WorkspaceFiles.file(modelResource));
		setCharset(WorkspaceFiles.file(diagramResource));
		progressMonitor.done();
		CommandResult result = command.getCommandResult();
		// Null when the command failed or left no result, otherwise the diagram resource.
		return result != null && result.getStatus().isOK() ? diagramResource : null;
	}

	/**
	 * The project's path: HARDWAREDEVICE goes into the semantic resource SEMANTICURI and a diagram of
	 * it into NOTATIONURI, in the project's editing domain; both are saved when the project is kept
	 * on disk.
	 */
	public static void createDiagram(URI notationURI, URI semanticURI, final IPasProject pasProject,
			final HardwareDevice hardwareDevice, IProgressMonitor progressMonitor) {
		// The project's shared domain; a resource already in its set is reused, and otherwise an
		// empty one is created without reading the file.
		TransactionalEditingDomain editingDomain = HwconfigWEDUtils.getInstance().getTransactionalEditingDomain(pasProject);
		ResourceSet resourceSet = editingDomain.getResourceSet();
		Resource existingSemantic = resourceSet.getResource(semanticURI, false);
		final Resource semanticResource = existingSemantic != null ? existingSemantic : resourceSet.createResource(semanticURI);
		Resource existingNotation = resourceSet.getResource(notationURI, false);
		final Resource notationResource = existingNotation != null ? existingNotation : resourceSet.createResource(notationURI);
		AbstractTransactionalCommand command = new AbstractTransactionalCommand(editingDomain,
				Messages.HwconfigDiagramEditorUtil_CreateDiagramCommandLabel, Collections.EMPTY_LIST) {

			protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				// A device held by another resource is moved here, because a contained object
				// belongs to one resource; one already here is left in place.
				if (hardwareDevice.eResource() != semanticResource) {
					semanticResource.getContents().add(hardwareDevice);
				}
				// A diagram is added only to an empty notation resource, so calling again with the
				// same URIs does not stack a second diagram.
				if (notationResource.getContents().isEmpty()) {
					addDiagram(hardwareDevice, notationResource);
				}
				return CommandResult.newOKCommandResult();
			}
		};
		execute(command);
		// Projects hidden in the GUI, or a platform that persists no projects, keep both resources
		// in memory only.
		if (!pasProject.isHiddenInGui() && HwconfigPlatformUtils.isProjectToBePersisted()) {
			save(semanticResource);
			save(notationResource);
		}
		progressMonitor.done();
	}

	/**
	 * Fills the empty notation resource NOTATIONALRESOURCE of HARDWAREDEVICE with its diagram and
	 * saves it.
	 */
	public static void createDiagram(IPasProject pasProject, final HardwareDevice hardwareDevice, URI notationURI,
			final Resource notationalResource) {
		// The diagram is always appended, so the caller passes a resource that has none. The
		// resource is saved whatever the project's persistence setting.
		TransactionalEditingDomain editingDomain = HwconfigWEDUtils.getInstance().getTransactionalEditingDomain(pasProject);
		AbstractTransactionalCommand command = new AbstractTransactionalCommand(editingDomain,
				Messages.HwconfigDiagramEditorUtil_CreateDiagramCommandLabel, Collections.EMPTY_LIST) {

			protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				addDiagram(hardwareDevice, notationalResource);
				return CommandResult.newOKCommandResult();
			}
		};
		execute(command);
		save(notationalResource);
	}

	private static void addDiagram(HardwareDevice hardwareDevice, Resource notationResource) {
		// Named after the notation resource's last URI segment and bound to the device; when the
		// view service gives no diagram, nothing is added.
		Diagram diagram = ViewService.createDiagram(hardwareDevice, MODEL_ID, HwconfigDiagramEditorPlugin.DIAGRAM_PREFERENCES_HINT);
		if (diagram != null) {
			notationResource.getContents().add(diagram);
			diagram.setName(notationResource.getURI().lastSegment());
			diagram.setElement(hardwareDevice);
		}
	}

	/**
	 * The operation history runs the command in a write transaction of its domain; failures are
	 * logged, not thrown.
	 */
	private static void execute(AbstractTransactionalCommand command) {
		try {
			OperationHistoryFactory.getOperationHistory().execute(command, new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			HwconfigDiagramEditorPlugin.getInstance().logError("Unable to create model and diagram", e); //$NON-NLS-1$
		}
	}

	/**
	 * Save errors are logged and swallowed, so the createDiagram callers carry on.
	 */
	private static void save(Resource resource) {
		try {
			resource.save(getSaveOptions());
		} catch (IOException e) {
			HwconfigDiagramEditorPlugin.getInstance().logError("Save operation failed for: " + resource.getURI(), e); //$NON-NLS-1$
		}
	}

	/**
	 * Selects EDITPARTS in the editor's viewer and reveals the first.
	 */
	public static void selectElementsInDiagram(DiagramEditor diagramPart, List editParts) {
		// The old selection is cleared first, so only EDITPARTS end up selected.
		diagramPart.getDiagramGraphicalViewer().deselectAll();
		EditPart firstPrimary = null;
		for (Iterator it = editParts.iterator(); it.hasNext();) {
			EditPart nextPart = (EditPart) it.next();
			diagramPart.getDiagramGraphicalViewer().appendSelection(nextPart);
			// The first graphical part is revealed; if there is none, the list's first part is
			// revealed, and an empty list reveals nothing.
			if (firstPrimary == null && nextPart instanceof IGraphicalEditPart) {
				firstPrimary = nextPart;
			}
		}
		if (!editParts.isEmpty()) {
			diagramPart.getDiagramGraphicalViewer().reveal(firstPrimary != null ? firstPrimary : (EditPart) editParts.get(0));
		}
	}

	/**
	 * The edit part below (or being) ROOT whose semantic element is ELEMENT; null when none is.
	 */
	public static EditPart findAssociatedEditPart(EditPart root, EObject element) {
		// Depth-first: ROOT itself, then each child's subtree in order; the first match is
		// returned.
		if (root == null || element == null) {
			return null;
		}
		// Only a part whose notation model is a Node and whose resolved element equals ELEMENT
		// matches, so the diagram's part and edge parts of the same element are passed over.
		if (root instanceof IGraphicalEditPart && element.equals(((IGraphicalEditPart) root).resolveSemanticElement())
				&& root.getModel() instanceof org.eclipse.gmf.runtime.notation.Node) {
			return root;
		}
		for (Object child : root.getChildren()) {
			EditPart found = findAssociatedEditPart((EditPart) child, element);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** The workspace file of a resource, if it has one. */
	private static final class WorkspaceFiles {
		static IFile file(Resource resource) {
			String path = resource.getURI().toPlatformString(true);
			// Null for a URI that is not a platform resource URI.
			if (path == null) {
				return null;
			}
			IResource member = ResourcesPlugin.getWorkspace().getRoot().findMember(new Path(path));
			// Null when the member is missing or is a folder or project.
			return member instanceof IFile ? (IFile) member : null;
		}
	}
}
