package com.dravera.pas.iec1131.logic.copynpaste;

import com.dravera.pas.iec1131.logic.IEC1131SplitUtils;
import com.dravera.pas.iec1131.logic.editor.A61131NameValidation;
import com.dravera.pas.iec1131.logic.utils.IEC1131TEDUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.POUContainerFolder;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.dialogs.NameConflictDialog;
import com.dravera.pas.platform.gui.internal.data.ClipBoardContents;
import com.dravera.pas.platform.gui.validation.ClipboardObjectsValidator;
import com.dravera.pas.platform.gui.util.BusyIndicator;
import com.dravera.pas.platform.gui.util.PasteProviderUtil;
import com.dravera.pas.platform.logic.validation.NamingObjectsValidator;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.copypaste.DeepCopyUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.util.MarkerManagerUtil;
import com.dravera.pas.platform.logic.util.PlatformModelLogicUtil;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.widgets.Display;

/**
 * The Class IEC1131CopyAndPasteUtils.
 * Class which deals with overall copy and paste.
 */
public class IEC1131CopyAndPasteUtils {

	/**
	 * Gets the logger.
	 *
	 * @return the logger
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(IEC1131CopyAndPasteUtils.class);
		}
		return logger;
	}

	/** The logger. */
	private static Logger logger = null;
	
	/** The is block independence action. */
	private static boolean _isBlockIndependenceAction = false;
	
	/** The doing save as. */
	private static boolean _doingSaveAs = false;
	
	/**
	 * Gets the deep copy.
	 *
	 * @param objectToDeepCopy the object to deep copy
	 * @return the deep copy
	 */
	public static PBaseObject getDeepCopy(PBaseObject objectToDeepCopy) {
		// first copy it as if it originated from a copy action
		EcoreUtil.Copier copier = new EcoreUtil.Copier();
		// copyReferences must run after copy so that references between copied objects point at
		// the copies; references to objects outside the copied tree are kept as they are.
		PBaseObject deepCopy = (PBaseObject) copier.copy(objectToDeepCopy);
		copier.copyReferences();

		// if the type has special paste handling pass the copy through
		// the handler
		PBaseObject obj = DeepCopyUtil.getDeepCopy(deepCopy);
		if (obj != null) {
			deepCopy = obj;
		}
		
		// Markers are cleared so a pasted POU does not show the problems of its original.
		if (deepCopy instanceof POU) {
			((POU)deepCopy).getMarkers().clear();
	    }
		
		return deepCopy;
	}
	
	/**
	 * Sets the pasting for save as.
	 *
	 * @param doingSaveAs the new pasting for save as
	 */
	public static void setPastingForSaveAs(boolean doingSaveAs){
		_doingSaveAs = doingSaveAs;
	}
	
	/**
	 * Sets the new name.
	 *
	 * @param newName the new name
	 * @param pObject the object
	 * @throws RuntimeException the runtime exception
	 */
	public static void setNewName(String newName,PObject pObject) throws RuntimeException{
		TransactionalEditingDomain	ed = PlatformTransactionUtils.getWorkspaceEditingDomain();
		AdapterFactoryEditingDomain afed = (AdapterFactoryEditingDomain) ed;
		// A null read-only map makes the editing domain treat no resource as read-only, so the
		// rename cannot be refused. This stays set on the shared workspace domain after the call.
		afed.setResourceToReadOnlyMap(null);
				
		IUndoableOperation operation = new NoUndoEMFOperation(PlatformTransactionUtils.getWorkspaceEditingDomain(), "Set New Name") {
			
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info)
					throws ExecutionException {
				pObject.setName(newName);
				return Status.OK_STATUS;
			}
		};

		try {
			// The rename runs inside the operation so it is made within the editing domain's
			// transaction. A failure is logged and rethrown unchecked.
			operation.execute(null, null);
		} 
		catch (Exception e) {
			ExceptionLogger.logException(e);
			getLogger().error("Setting New Name failed.", e);
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Paste clip board contents object.
	 *
	 * @param parentToPasteInto the parent to paste into
	 * @param nodesForPaste the nodes for paste
	 * @param copiedObjects the copied objects
	 * @param clipBoardContents the clip board contents
	 */
	public static void pasteClipBoardContentsObject(PBaseObject parentToPasteInto,List<PBaseObject> nodesForPaste, List<PBaseObject>copiedObjects,
			ClipBoardContents clipBoardContents){
		// Nodes whose copy was dropped during name validation are collected here and removed after
		// the loop. Removing them inside the for-each would break the iteration. The caller's list
		// is changed.
		List<PBaseObject> unpastedNodes = new ArrayList<PBaseObject>();
		
		// function call to set new name for node
		for (PBaseObject nodeForPaste : nodesForPaste) {
			String newName = clipBoardContents.getNewUserEnteredName().get(nodeForPaste);
			if(!clipBoardContents.getUpdatedCopiesWithIds().contains(nodeForPaste)){
				unpastedNodes.add(nodeForPaste);
			}else{
				// Only a non-empty user-entered name renames the node and stamps its modification
				// date.
				if (newName != null && !newName.isEmpty()) {
					setNewName(newName, (PObject)nodeForPaste);
					IEC1131TEDUtils.setLastModificationDate((PObject) nodeForPaste);
				}
				
				// The node is attached to the target before its children are renamed and pruned.
				IEC1131SplitUtils.addNewTopLevelChildToParent(parentToPasteInto, nodeForPaste);
				
				// A new map for each top-level node keeps child removal within that node's
				// subtree.
				Map<PBaseObject, PBaseObject> unpastedObjects = new HashMap<PBaseObject, PBaseObject>();
				setNameForChildNodes(nodeForPaste, clipBoardContents, unpastedObjects,true);
			}
		}

		for (PBaseObject node : unpastedNodes) {
			nodesForPaste.remove(node);
		}
		
		IEC1131PostPasteHelper helper = new IEC1131PostPasteHelper();
		
		// By this point nodesForPaste holds only the nodes that are really pasted.
		helper.validatePostPaste(nodesForPaste, copiedObjects,_doingSaveAs);
		
		Set<PBaseObject> originalObjects = clipBoardContents.getOriginalToCopiesMap().keySet();
		List<PBaseObject> flattenedNodesForPaste = new ArrayList<>();
		// Programs inside pasted folders are added, so originals whose copy sits deep in a folder
		// are still matched below.
		IEC1131PasteUtils.populateFlattened(nodesForPaste,flattenedNodesForPaste);
		//Iterate through ALL top level objects copied
		for (PBaseObject originalObject : originalObjects) {
			PBaseObject pastedObject = clipBoardContents.getOriginalToCopiesMap().get(originalObject);
			if (flattenedNodesForPaste.contains(pastedObject)) {
				//First make sure the pasted object is really part of the paste!
				boolean canPaste = false;
				// Matching is by id. The copies carry the ids given by assignNewUniqueIDs, so an
				// object the user cancelled is not matched.
				for (PBaseObject objectBeingPasted : clipBoardContents.getUpdatedCopiesWithIds()) {
					if (!pastedObject.getId().equals(objectBeingPasted.getId())) {
						continue;
					}
					canPaste = true;
					break;
				}
				if (canPaste) {
					// A block independence paste skips the validation of called POUs, but markers
					// are still refreshed.
					if (!_isBlockIndependenceAction) {
						Set<PBaseObject> originals = helper.getCalledOriginalPOUs(originalObject);
						originals.add(originalObject);
						Set<PBaseObject> pastedPOUs = helper.getCalledPastedPOUs(originalObject);
						pastedPOUs.add(pastedObject);
						PasteProviderUtil.validatePostPaste(originals, pastedPOUs);
					}
						
					MarkerManagerUtil.updateMarkers(pastedObject);
				}		
			}
		}
		

		//Before pasting nodes for paste, split the top level objects
		helper.splitTopLevelObjectsIntoResources(parentToPasteInto, nodesForPaste);
		// Resources are saved through the editing domain of the project that owns the target
		// parent.
		IPasProject iPasProject = PlatformLogicPlugin.getProjectManager().getPasProject(parentToPasteInto);
		PlatformLogicPlugin.getProjectManager().saveResourcesOf(iPasProject.getTransactionalEditingDomain(), nodesForPaste);
	}
	
	
	/**
	 * Sets the name for child nodes.
	 *
	 * @param topLevelElements the top level elements
	 * @param clipBoardContents the clip board contents
	 * @param unpastedObjects the unpasted children mapped to their parents
	 * @param deleteUnpastedNodes the delete unpasted nodes
	 */
	private static void setNameForChildNodes(PBaseObject topLevelElements, ClipBoardContents clipBoardContents,Map<PBaseObject, PBaseObject> unpastedObjects, boolean deleteUnpastedNodes){		
		// unpastedObjects is shared across the recursion and maps each child left out of the paste
		// to its parent.
		for(PBaseObject topLevelChildren : topLevelElements.getChildren()){
			String newCName = clipBoardContents.getNewUserEnteredName().get(topLevelChildren);
			
			// A renamed child has its own children visited with removal turned off. The recursion
			// below also turns removal off, so only the outermost call removes.
			if(newCName != null && !newCName.isEmpty()){
				setNewName(newCName, (PObject)topLevelChildren);
				setNameForChildNodes(topLevelChildren, clipBoardContents, unpastedObjects, false);			
			}
			if(!clipBoardContents.getUpdatedCopiesWithIds().contains(topLevelChildren)){
				unpastedObjects.put(topLevelChildren, topLevelElements);
			}
			if(topLevelChildren.getChildren() != null && !topLevelChildren.getChildren().isEmpty()){
				setNameForChildNodes(topLevelChildren, clipBoardContents, unpastedObjects,false);
			}
		}
		
		// Removal waits until the loop ends, so the children list is not changed while it is being
		// iterated. A failed removal is logged and the rest still go ahead.
		if(deleteUnpastedNodes){
			Set<PBaseObject> childObjects = unpastedObjects.keySet();
			for(PBaseObject child:childObjects){
				try {
					PBaseObject parent = unpastedObjects.get(child);
					removeChildNode(parent.getChildren(), child);
				} catch (Exception e) {
					ExceptionLogger.logException(e);
				}
				
			}			
		}
	}
	
	/**
	 * Removes the child node.
	 *
	 * @param children the children
	 * @param child the child
	 * @throws RuntimeException the runtime exception
	 */
	public static void removeChildNode(final EList<PBaseObject> children, final PBaseObject child) throws RuntimeException {
		// The removal uses the editing domain of the current project, not one found from the
		// child.
		IPasProject project = PlatformLogicPlugin.getProjectManager().getCurrentPasProject();
	
		project.getTransactionalEditingDomain();
		
		IUndoableOperation operation = new NoUndoEMFOperation(project.getTransactionalEditingDomain(), "Remove child") {
			@Override
			protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
				children.remove(child);
				return Status.OK_STATUS;
			}
		};
		
		try {
			operation.execute(null, null);
		} 
		catch (Exception e) {
			ExceptionLogger.logException(e);
			getLogger().error("Remove child failed.", e);
			throw new RuntimeException(e);
		}
	}
	
	/**
	 * Paste clip board contents object validating names.
	 *
	 * @param parentToPasteInto the parent to paste into
	 * @param nodesForPaste the nodes for paste
	 * @param copiedObjs the copied objs
	 * @param clipBoardContents the clip board contents
	 * @return true, if successful
	 */
	public static boolean pasteClipBoardContentsObjectValidatingNames(
			PBaseObject parentToPasteInto, List<PBaseObject> nodesForPaste,List<PBaseObject> copiedObjs,
			ClipBoardContents clipBoardContents) {
		// The default is to show the name conflict dialog.
		return pasteClipBoardContentsObjectValidatingNames(parentToPasteInto, nodesForPaste, copiedObjs, clipBoardContents, false);
	}

	public static boolean pasteClipBoardContentsObjectValidatingNames(
			PBaseObject parentToPasteInto, List<PBaseObject> nodesForPaste,List<PBaseObject> copiedObjs,
			ClipBoardContents clipBoardContents, boolean silentValidation) {
	
		if (validateName(parentToPasteInto.getProject(), nodesForPaste,
				clipBoardContents, silentValidation, parentToPasteInto)) {
			// Errors during the paste are logged and not passed on, and the method still returns
			// true. Because of this, showFree always runs after showBusy.
			BusyIndicator.showBusy();
			try {
				pasteClipBoardContentsObject(parentToPasteInto, nodesForPaste, copiedObjs, clipBoardContents);
				
			} catch (Exception e) {
				ExceptionLogger.logException(e);
				getLogger().error("paste did not complete", e);
			}
			BusyIndicator.showFree();
			return true;
		}
		return false;
	}

	/**
	 * Sets the name.
	 *
	 * @param newName the new name
	 * @param nodesForPaste the nodes for paste
	 * @param clipBoardContents the clip board contents
	 */
	public static void setName(String newName,List<PBaseObject> nodesForPaste, ClipBoardContents clipBoardContents){
		// Every top-level node gets the same name. Children are not given an entry here.
		for(PBaseObject pastedObject : nodesForPaste){
			clipBoardContents.getNewUserEnteredName().put(pastedObject, newName);
		}
	}
	
	/**
	 * Validate name.
	 *
	 * @param project the project
	 * @param nodesForPaste the nodes for paste
	 * @param clipBoardContents the clip board contents
	 * @param silentValidation the silent validation
	 * @param parentToPasteInto the parent to paste into
	 * @return true, if successful
	 */
	private static boolean validateName(Project project,List<PBaseObject> nodesForPaste, ClipBoardContents clipBoardContents, boolean silentValidation, PBaseObject parentToPasteInto) {

		for (PBaseObject pastedObject : nodesForPaste) {
			boolean cancelled = false;
			boolean validFolder = true;
			// The folder naming rules are checked only for POU container folders.
			if (pastedObject instanceof POUContainerFolder) {				
				A61131NameValidation validation = new A61131NameValidation();
				validFolder = validation.isFolderValid(((PObject)pastedObject).getName(), (PObject)parentToPasteInto);
			}
			if (!validFolder
					|| !NamingObjectsValidator.isNameUniqueInProject(project, pastedObject)
					|| !ClipboardObjectsValidator.isNameUniqueInClipBoard(clipBoardContents, pastedObject)) {

				NameConflictDialog dialog = new NameConflictDialog(Display.getCurrent().getActiveShell(), project, (PObject)pastedObject, clipBoardContents, ((PObject) pastedObject).getName());
				dialog.create();
				String objectNameFormatted = ((PObject) pastedObject).getName();
				
				//in case cut object name is too long
				if(objectNameFormatted.length() > 20){
					objectNameFormatted = objectNameFormatted.substring(0, 20).concat("...");
				}
				
				dialog.setTitle(objectNameFormatted);

				// In silent mode the dialog is built but never opened. Its proposed name is taken
				// as the new name.
				if(silentValidation) {
					clipBoardContents.getNewUserEnteredName().put(pastedObject, dialog.getNewName());
				}
				else {
					// Removing the object from the updated copies is what makes
					// pasteClipBoardContentsObject leave it out.
					if (dialog.open() != Dialog.OK) {
						cancelled = true;
						clipBoardContents.getUpdatedCopiesWithIds().remove(pastedObject);
					} else {
						clipBoardContents.getNewUserEnteredName().put(pastedObject, dialog.getNewName());
					}
				}
			}
			// Children are checked against the same target parent. A cancelled object takes all of
			// its descendants out of the paste.
			if (!cancelled && pastedObject.getChildren() != null) {
				validateName(project, pastedObject.getChildren(), clipBoardContents, silentValidation, (PObject) parentToPasteInto);
			} else {
				updateClipboard(pastedObject, clipBoardContents);
			}
			
		}
		return true;
	}
	
	/**
	 * Update clipboard.
	 *
	 * @param pastedObject the pasted object
	 * @param clipBoardContents the clip board contents
	 */
	private static void updateClipboard(PBaseObject pastedObject, ClipBoardContents clipBoardContents){
		// Descendants are removed depth-first, so a cancelled folder drops its whole subtree.
		for(PBaseObject child : pastedObject.getChildren()){
			clipBoardContents.getUpdatedCopiesWithIds().remove(child);
			updateClipboard(child, clipBoardContents);
		}
		
		
	}

	/**
	 * Gets the deep copy including related with i ds updated.
	 *
	 * @param parent the parent
	 * @param objectToDeepCopy the object to deep copy
	 * @param clipBoardContents the clip board contents
	 * @return the deep copy including related with i ds updated
	 */
	public static List<PBaseObject> getDeepCopyIncludingRelatedWithIDsUpdated(PBaseObject parent, PBaseObject objectToDeepCopy,ClipBoardContents clipBoardContents) {
		// Only the top-level copy is returned. Its descendants are reached through the copy
		// itself, and every copy is recorded in both clipboard collections.
		List<PBaseObject> pastingObjects = new ArrayList<PBaseObject>();
		PBaseObject newDeepCopy = getDeepCopy(objectToDeepCopy);		
		pastingObjects.add(newDeepCopy);
		clipBoardContents.getOriginalToCopiesMap()
				.put(objectToDeepCopy, newDeepCopy);
		clipBoardContents.getUpdatedCopiesWithIds().add(newDeepCopy);	
		gatherAssociatedObjectsToPaste(newDeepCopy, objectToDeepCopy.getChildren(), clipBoardContents);
		return pastingObjects;
	}
	
	/**
	 * Gather associated objects to paste.
	 *
	 * @param parent the parent
	 * @param copiedNodes the copied nodes
	 * @param clipBoardContents the clip board contents
	 */
	private static void gatherAssociatedObjectsToPaste(PBaseObject parent, List<PBaseObject> copiedNodes, ClipBoardContents clipBoardContents) {
		// A null or empty child list ends the recursion.
		if (copiedNodes == null || copiedNodes.size() < 1) {
			return;
		}
		for (PBaseObject copiedNode : copiedNodes) {
			PBaseObject newDeepCopy = getDeepCopy(copiedNode);
			// Each child copy is attached under the copy of its parent, passing the original
			// child's id.
			PlatformModelLogicUtil.addObjectsToModel(parent, newDeepCopy, copiedNode.getId(), false);
			clipBoardContents.getOriginalToCopiesMap().put(copiedNode, newDeepCopy);
			clipBoardContents.getUpdatedCopiesWithIds().add(newDeepCopy);
			gatherAssociatedObjectsToPaste(newDeepCopy,copiedNode.getChildren(), clipBoardContents);
			
		}
		
	}
	/**
	 * Sets Block Independence Action
	 *
	 * @param isBlockIndependenceAction whether the paste is a block independence action
	 */
	public static void setBlockIndependenceAction(boolean isBlockIndependenceAction) {
		// This is a static flag read by every paste, so it holds until it is reset.
		_isBlockIndependenceAction = isBlockIndependenceAction;
	}

}
