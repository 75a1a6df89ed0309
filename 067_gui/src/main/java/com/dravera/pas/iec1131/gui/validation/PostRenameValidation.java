package com.dravera.pas.iec1131.gui.validation;

import com.dravera.pas.iec1131.gui.editor.A1131TextEditor;
import com.dravera.pas.iec1131.logic.utils.IEC1131TEDUtils;
import com.dravera.pas.iec1131.model.IEC1131Container;
import com.dravera.pas.iec1131.model.util.IEC1131ModelResourceUtil;
import com.dravera.pas.iec1131.model.util.ModelConstants;
import com.dravera.pas.platform.gui.validation.IPostRenameValidation;
import com.dravera.pas.platform.interaspect.services.logicaladdress.PlatformLinkNotifier;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.util.FileUtils;

import java.util.Collections;

import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.PlatformUI;

public class PostRenameValidation implements IPostRenameValidation {

	/**
	 * Refreshes the tooltip of every open editor for any renamed object. Extra steps run only for
	 * IEC1131 containers.
	 */
	public void validatePostRename(PBaseObject objectRenamed) {
		// Title must be refreshed
		IEditorReference[] editorsReferences= PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getEditorReferences();
		for(IEditorReference editorReference : editorsReferences){
			IEditorPart editorPart = editorReference.getEditor(false);
			// Editors that were not restored yet have no part
			if(editorPart==null)
				continue;
			// Only parts that adapt to an A1131TextEditor get their tooltip reset.
			Object adapter = editorPart.getAdapter(getClass());
			if(adapter instanceof A1131TextEditor){
				A1131TextEditor editor = (A1131TextEditor) adapter;
				if(editor!=null)
					editor.resetTitleToolTip();
			}
		}
			
			
		// The POU is a IECContainer, we have additional steps to do at its level.
		if (objectRenamed instanceof IEC1131Container) {
			// The modification date is set before the resource is saved below, so the saved state
			// includes it.
			IEC1131Container iEC1131ContainerRenamed = (IEC1131Container) objectRenamed;
			
			// Set last modification date
			IEC1131TEDUtils.setLastModificationDate(iEC1131ContainerRenamed);
			
			// Notify that the linked object changed
			IPasProject iPasProject = PlatformLogicPlugin.getProjectManager().
					getPasProject(iEC1131ContainerRenamed);
			
			// A link with no source and the container's new name tells listeners in the IEC1131
			// domain that linked objects changed. After that the resource is saved, and the
			// graphical POU folder on disk is renamed to the new name, together with all
			// descendants.
			PlatformLinkNotifier.getInstance().notifyObjectsChanged(
					PlatformLogicPlugin.getProjectManager().getPasProject(iPasProject),
					Link.Domain.IEC1131, Collections.singletonList(new Link(null, iEC1131ContainerRenamed.getName())));
				
			// Save the resource
			PlatformLogicPlugin.getProjectManager().saveResourceOf(objectRenamed);
			
			// Rename folder of graphical POUs
			FileUtils.renameFolderOnDisk(
					iEC1131ContainerRenamed,
					((PObject) iEC1131ContainerRenamed).getName(),
					IEC1131ModelResourceUtil.getDescendents(iEC1131ContainerRenamed),
					ModelConstants.GRAPHICAL_POUS_ASSOCIATED_CODE_SECTION);
		}
	}
	
	/**
	 * A project rename only refreshes editor tooltips. oldName and oldID are not used here.
	 */
	public void validatePostProjectRename(IPasProject iPasProject, String oldName, String oldID) {
		// Title must be refreshed
		IEditorReference[] editorsReferences= PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getEditorReferences();
		for(IEditorReference editorReference : editorsReferences){
			IEditorPart editorPart = editorReference.getEditor(false);
			// Editors that were not restored yet have no part
			if(editorPart==null)
				continue;
			Object adapter = editorPart.getAdapter(getClass());
			if(adapter instanceof A1131TextEditor){
				A1131TextEditor editor = (A1131TextEditor) adapter;
				if(editor!=null)
					editor.resetTitleToolTip();
			}
		}
	}
}
