/*
 * Lets a selection dragged within the project navigator be copied or moved onto a model node.
 * validateDrop only handles local-selection drags onto a PBaseObject in the active project and
 * applies per-node checks. handleDrop asks about unsaved changes and then either copies through
 * the project clipboard and paste manager or moves the folders itself. Both validateDrop and
 * handleDrop strip descendant nodes first and share deriveDragOperationType, so they agree on
 * whether a drop is a copy or a move. The navigator tree is refreshed after every completed drop.
 */
package com.dravera.pas.iec1131.gui.editor;

import com.dravera.pas.iec1131.gui.copynpaste.IEC1131CopyHandler;
import com.dravera.pas.iec1131.logic.copynpaste.IEC1131NameCollisionManager;
import com.dravera.pas.iec1131.logic.copynpaste.IEC1131PasteManager;
import com.dravera.pas.iec1131.logic.copynpaste.INameCollisionManager;
import com.dravera.pas.iec1131.logic.copynpaste.NameCollisionDetail;
import com.dravera.pas.iec1131.logic.editor.POUController;
import com.dravera.pas.iec1131.model.IEC1131Container;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.util.IEC1131ModelResourceUtil;
import com.dravera.pas.iec1131.model.util.ModelConstants;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.gui.internal.custom.handlers.PlatformCopyUtils;
import com.dravera.pas.platform.gui.internal.drop.ProjectDropAdapter;
import com.dravera.pas.platform.gui.util.EditorLinkUtil;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.PlatformModelLogicUtil;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.meta.MetaDataReader;
import com.dravera.pas.platform.model.util.ModelUtil;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.util.LocalSelectionTransfer;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.TransferData;
import org.eclipse.ui.navigator.CommonDropAdapter;

public class CommonDropAdapterAssistant extends ProjectDropAdapter {
	
	/**
	 * The effective operation, derived from the SWT drop detail and the origin project of the
	 * dragged nodes.
	 */
	private enum DragOperationType {
		COPY, MOVE;
	}
	
	@Override
	public IStatus validateDrop(Object target, int operation, TransferData transferType) {
		// Any other transfer type or target falls through to the superclass validation at the end
		// of the method.
		if (LocalSelectionTransfer.getTransfer().isSupportedType(transferType) && target instanceof PBaseObject) {
			PBaseObject targetObject = (PBaseObject) target;
			IAuthenticationService authenticationService = PASServicePlugin.getPASService(IAuthenticationService.class);
			// The drop is only accepted when the authentication service grants this feature for
			// the target object.
			boolean isEnabled = (authenticationService.evaluateFeatureExpression(targetObject, "EDIT_FS_ST_PROJECT", false)); //$NON-NLS-1$

			// A target outside the active project, or a disabled feature, is not cancelled here
			// but handed to super.validateDrop.
			if ((PlatformLogicPlugin.getProjectManager().isObjectInActiveProject(targetObject)) && isEnabled) {
				IStructuredSelection draggedSelection = (IStructuredSelection) LocalSelectionTransfer.getTransfer().getSelection();
				if ((draggedSelection == null) || (draggedSelection.size() == 0)) {
					return Status.CANCEL_STATUS;
				} else {				
					List<PBaseObject> selectedNodes = PlatformCopyUtils.getSelectedNodesForCopy(draggedSelection);

					if (!IEC1131CopyHandler.isAllSelectionsInSameProject(selectedNodes)) {
						return Status.CANCEL_STATUS;
					}

					/*
					 * The nodes selected for paste should not include child nodes of a parent folder also to be pasted.
					 */
					selectedNodes = IEC1131PasteManager.removeDescendents(selectedNodes);
					// Computed after descendants are removed, so the first node consulted by
					// deriveDragOperationType is a top-level one.
					DragOperationType opType = deriveDragOperationType(selectedNodes, operation);
					// Every remaining node must pass each check, and the first failing node
					// cancels the whole drop.
					for (PBaseObject node : selectedNodes) {
						/*
						 *  Validation is done for Selected nodes
						 */
						if (MetaDataReader.INSTANCE.canBeParent(node.getObjectType(), targetObject.getObjectType())) {
							if (node.equals(target)) {
								return Status.CANCEL_STATUS;
							}
							
							if (opType == DragOperationType.MOVE && target.equals(node.getParent())) {
								/*
								 * Wouldn't make sense to move an element to its existing location - this would be a cyclic move.
								 */
								return Status.CANCEL_STATUS;
							}
							// nodeFolder is only dereferenced when the target has a folder and
							// both node and target are containers.
							IFolder nodeFolder = node.getFolder();
							IFolder targetFolder = targetObject.getFolder();
							/*
							 * Null target folder means that object is not contained by resources, hence don't prevent the drop
							 */
							if (targetFolder != null) {
								if (node instanceof IEC1131Container && target instanceof IEC1131Container) {
									// Blocks dropping a container into its own subtree, for copies
									// as well as moves: moving folder /P/A onto /P/A/B is refused
									// because /P/A is a prefix of /P/A/B.
									if (nodeFolder.getFullPath().isPrefixOf(targetFolder.getFullPath())) {
										return Status.CANCEL_STATUS;
									}
								}
							}
						} else {
							return Status.CANCEL_STATUS;
						}
					}

					// Checked on the raw dragged selection, not on the filtered node list.
					if (IEC1131CopyHandler.containsDuplicateByName(draggedSelection)) {
						return Status.CANCEL_STATUS;
					}
					
					// The name check runs only for moves; a copy with a clashing name is left to
					// the paste manager's collision handling.
					if (opType == DragOperationType.MOVE && isPOUWithSameNameInTarget(selectedNodes, targetObject)) {
						/*
						 * Swap operation is not supported.  So if there is an existing POU in the target, then if we have 
						 * also chosen to move a POU into that target for which there is no slot in the target for it, don't 
						 * allow the operation.
						 */
						return Status.CANCEL_STATUS;
					}
					return Status.OK_STATUS;
				}
			}
		}
		return super.validateDrop(target, operation, transferType);
	}

	/**
	 * Compares POU names case-insensitively against direct children of the target only; dragging
	 * "Main" onto a folder holding "MAIN" returns true, while a POU nested deeper does not count.
	 */
	private boolean isPOUWithSameNameInTarget(List<PBaseObject> selectedNodes, PBaseObject targetObject) {
		Predicate<PBaseObject> isPOUPredicate = (PBaseObject n) -> (n instanceof POU);
		List<String> directChildPOUNames = targetObject.getChildren().stream().filter(isPOUPredicate).map(p -> ((POU) p).getName().toLowerCase()).collect(Collectors.toList());		
		return selectedNodes.stream().filter(isPOUPredicate).map(p -> (POU) p).anyMatch(p -> (directChildPOUNames.contains(p.getName().toLowerCase())));
	}

	@Override
	public IStatus handleDrop(CommonDropAdapter dropAdapter, DropTargetEvent dropTargetEvent, Object target) {
		// Data of any other kind cancels the drop without touching the model.
		if (dropTargetEvent.data instanceof IStructuredSelection) {
			// If the unsaved-changes prompt returns false, the drop is cancelled before any model
			// change.
			if (!EditorLinkUtil.forUnSavedChangesWarn(PASMessages.FilesSaveChangesDialog_TITLE, PASMessages.CancelDropDueToUnSavedChangesDialog)) {
				return Status.CANCEL_STATUS;
			}
			// validateDrop only requires a PBaseObject target, so a non-container target reaching
			// this point throws instead of being ignored.
			if (!(target instanceof IEC1131Container)) {
				throw new IllegalStateException(
						"IllegalState: we should not be allowing a paste onto a node which is not an instance of an IEC1131Container!");
			}
			IStructuredSelection draggedSelection = (IStructuredSelection) dropTargetEvent.data;
			List<PBaseObject> selectedNodes = PlatformCopyUtils.getSelectedNodesForCopy(draggedSelection);
			// The same descendant filtering as in validation, so a folder and its children are not
			// processed twice.
			selectedNodes = IEC1131PasteManager.removeDescendents(selectedNodes);
			IEC1131Container targetNode = (IEC1131Container) target;
			// Uses the detail the drop actually carries, with the same forced-copy rule as
			// validateDrop.
			DragOperationType opType = deriveDragOperationType(selectedNodes, dropTargetEvent.detail);			
			switch (opType) {
			case COPY:
				copyNodes(selectedNodes, targetNode);
				break;
			case MOVE:
				moveNodes(selectedNodes, targetNode);
				break;
			}
			POUController.refreshNavTree();
			return Status.OK_STATUS;
		} else {
			return Status.CANCEL_STATUS;
		}
	}

	/**
	 * Order matters: the collision manager is initialised, containers marked DO_NOT_PASTE are
	 * dropped, rename transformers run, each folder is moved, and finally the affected containers
	 * are queried again.
	 */
	private void moveNodes(List<PBaseObject> selectedNodes, IEC1131Container targetNode) {
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(targetNode);

		IEC1131NameCollisionManager nameCollisionManager = new IEC1131NameCollisionManager();
		// Works on a copy, so removing cancelled nodes does not alter the caller's list.
		selectedNodes = new ArrayList<>(selectedNodes);
		// initialise must run before handleNameCollisions and before the destination supplier and
		// transformers are fetched.
		nameCollisionManager.initialise(targetNode, selectedNodes);
		// Only collisions on containers are examined here; those resolved as DO_NOT_PASTE are
		// removed from the set to move.
		Collection<NameCollisionDetail> folderCollisionDetails = nameCollisionManager.handleNameCollisions(false).stream().filter(c -> c.getCopiedNode() instanceof IEC1131Container)
				.collect(Collectors.toList());
		Collection<PBaseObject> pasteCancelledNodes = IEC1131NameCollisionManager.getCopiedNodesWithConflictResolution(folderCollisionDetails, NameCollisionDetail.CollisionResolution.DO_NOT_PASTE);
		selectedNodes.removeAll(pasteCancelledNodes);

		BiFunction<PBaseObject, IPath, IPath> destPathSupplier = nameCollisionManager.getDestinationPathSupplier();
		Collection<Function<PBaseObject, Boolean>> renameTransformers = nameCollisionManager.getPostPasteTransformers();
		
		// Source parents are collected before any move, because afterwards a node's eContainer may
		// already be the target.
		Set<PBaseObject> containersForUpdate = new HashSet<>();
		selectedNodes.stream().filter(n -> n.eContainer() instanceof IEC1131Container)
							 .map(n -> (IEC1131Container) n.eContainer())
							 .forEach(container -> containersForUpdate.add(container));
		containersForUpdate.add(targetNode);

		PlatformModelLogicUtil.transformAttributes(selectedNodes, renameTransformers, pasProject);
		
		IPath targetPath = targetNode.getFolder().getFullPath();

		for (PBaseObject n : selectedNodes) {
			// The collision manager supplies each node's destination from the target folder's full
			// path, which may differ from a plain child path when a rename was chosen.
			IPath destination = destPathSupplier.apply(n, targetPath);
			// Moves the node's folder together with all its descendants, passing the
			// associated-code-section constant along.
			ModelUtil.handleFolderMove(n, destination, IEC1131ModelResourceUtil.getDescendents(n), ModelConstants.GRAPHICAL_POUS_ASSOCIATED_CODE_SECTION);
		}

		// Runs once every move is finished, on each original parent and on the target.
		containersForUpdate.forEach(c -> c.getChildren(true));
	}

	/**
	 * Copy reuses the regular paste path: the project clipboard is overwritten with the dragged
	 * nodes, then a paste manager with a fresh collision manager pastes them into the target.
	 */
	private void copyNodes(List<PBaseObject> selectedNodes, IEC1131Container targetNode) {
		PlatformLogicPlugin.getProjectManager().setClipboard(selectedNodes);
		IEC1131PasteManager pasteManager = new IEC1131PasteManager();
		INameCollisionManager nameCollisionManager = new IEC1131NameCollisionManager();
		pasteManager.setNameCollisionManager(nameCollisionManager);
		pasteManager.performPasteFromClipboard(targetNode);
	}

	/**
	 * DROP_COPY always yields COPY; any other detail yields MOVE only if the first node is in the
	 * active project, so a DROP_MOVE from another project becomes COPY. selectedNodes must not be
	 * empty, since get(0) is called.
	 */
	private DragOperationType deriveDragOperationType(List<PBaseObject> selectedNodes, int dropEventDetail) {
		if (dropEventDetail == DND.DROP_COPY) {
			return DragOperationType.COPY;
		} else {
			/*
			 * If the origin project is not the active project, then force a copy operation. Only the first
			 * selected node is checked.
			 */
			PBaseObject selectedNode = selectedNodes.get(0);
			return PlatformLogicPlugin.getProjectManager().isObjectInActiveProject(selectedNode) ? DragOperationType.MOVE : DragOperationType.COPY;
		}
	}  
	

}
