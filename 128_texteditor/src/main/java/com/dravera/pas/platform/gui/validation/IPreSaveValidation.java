package com.dravera.pas.platform.gui.validation;

import com.dravera.pas.platform.interaspect.connection.model.IACConnection;

import java.util.List;
import java.util.Map;

import org.eclipse.ui.IEditorPart;

/**
 * A check that runs before dirty editors are saved. The save actions ask every registered
 * validation about the editors to be saved, and then tell it whether the save went ahead, was
 * cancelled or was left out.
 */
public interface IPreSaveValidation {

	/**
	 * Returns, for each editor, the names of the other editors that have to be saved with it.
	 * 
	 * @param editors the editors to be saved
	 * @return the names per editor, or null when no editor depends on another
	 */
	public Map<IEditorPart, List<String>> getDependentEditorList(List<IEditorPart> editors);

	/**
	 * Gathers, for each editor, the connections that saving it would remove.
	 * 
	 * @param editors the editors to be saved
	 * @return the connections per editor, or null when none would be removed
	 */
	public Map<IEditorPart, List<IACConnection>> validateSave(List<IEditorPart> editors);

	/**
	 * Called when the user leaves the given editors out of the save.
	 * 
	 * @param editors the editors that are not saved
	 */
	public void continueWithoutSave(List<IEditorPart> editors);

	/**
	 * Returns the editors whose content has errors; the user may still save them.
	 * 
	 * @param editorParts the editors to be saved
	 * @return the editors with errors, or null when there are none
	 */
	public List<IEditorPart> getEditorsWithErrors(IEditorPart[] editorParts);

	/**
	 * Returns the editors whose errors forbid saving them. A validation that never vetoes need not
	 * implement this.
	 * 
	 * @param editorParts the editors to be saved
	 * @return the editors that must not be saved, or null when there are none
	 */
	public default List<IEditorPart> getEditorsWithVetoErrors(IEditorPart[] editorParts) {
		return null;
	}

	/**
	 * Called after the given editors were saved (or the save of them failed).
	 * 
	 * @param save true if the save succeeded
	 * @param editors the editors the save was made for
	 */
	public void noftifyOfSave(boolean save, List<IEditorPart> editors);

	/**
	 * Called when the user cancels the save of the given editors.
	 * 
	 * @param editors the editors whose save was cancelled
	 */
	public void notifyOfCancel(List<IEditorPart> editors);

	/**
	 * Asks whether the save of the given editors may go ahead; a validation may ask the user here.
	 * 
	 * @param editors the editors to be saved
	 * @return false to stop the save
	 */
	public boolean okToContinueSave(List<IEditorPart> editors);
}
