package com.dravera.pas.platform.gui.internal.providers;

import com.dravera.pas.platform.model.PBaseObject;

import org.eclipse.ui.IEditorInput;

/**
 * Connects model elements in the tree with the editors that show them: it checks an element's
 * unsaved state, closes its editor, and maps an editor input back to its element.
 */
public interface IEditorLinkProvider {
	
	/**
	 * returns true if the editor is in the modified state
	 * @param element
	 * @return
	 */
	public boolean isOpenInEditorModified(PBaseObject element);
	
	
	/**
	 * closes the editor that is displaying the given element
	 * @param element
	 */
	public void closeEditor(PBaseObject element);

	
	/**
	 * gets the corresponding PBaseobject for the given editorinput
	 * @param input
	 * @return
	 */
	public PBaseObject linkToTree(IEditorInput input);

}
