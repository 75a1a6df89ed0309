package com.dravera.pas.platform.interaspect.mapping.gui.editors;

import com.dravera.pas.platform.gui.validation.IPostRenameValidation;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;

import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.PlatformUI;

/**
 * This class makes sure that everything that we want after the rename happens
 * in the editors of the mapping editor (the sub-editors and the multieditor).
 * 
 * 
 */
public class MappingEditorsPostRenameValidation implements
		IPostRenameValidation {

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.dravera.pas.platform.gui.validation.IPostRenameValidation#validatePostProjectRename(com.dravera.pas.platform.logic.resources.IPasProject,
	 *      java.lang.String, java.lang.String)
	 */
	@Override
	public void validatePostProjectRename(IPasProject pasProject,
			String oldName, String oldID) {

		// Only editors in the active page of the active window are reset. Editors in other windows
		// or pages keep their old titles.
		IEditorReference editorRefs[] = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow().getActivePage().getEditorReferences();

		for (IEditorReference editorRef : editorRefs) {
			// With false, editors not yet restored are not instantiated. getEditor returns null
			// for them, and instanceof then skips them.
			IEditorPart editorPart = editorRef.getEditor(false);
			if (editorPart instanceof MappingMultiPageEditor) {
				((MappingMultiPageEditor) editorPart).resetViewableStuff();
			}
		}

	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see com.dravera.pas.platform.gui.validation.IPostRenameValidation#validatePostRename(com.dravera.pas.platform.model.PBaseObject)
	 */
	@Override
	public void validatePostRename(PBaseObject objectRenamed) {

	}

}
