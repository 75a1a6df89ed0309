/*
 * Push-button action that opens the editor for a powerflow instance's POU and selects one line of
 * source text in it. The line is fixed when the action is built. Run opens the editor, gets its
 * EditorController adapter as a list, and passes the entry at index 1, as the source editor, to
 * EditorController.selectText.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.actions;

import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.powerflow.APowerflowVWInstance;
import com.dravera.pas.iec1131.gui.editor.EditorHelper;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.gui.texteditor.ASourceEditor;

import java.util.ArrayList;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;

public class EditorDisplayerAction extends Action {
	private APowerflowVWInstance _pfInstance;
	private int _line;

	// Logging implementation
	private static Logger logger = null;

	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(EditorDisplayerAction.class);
		}
		return logger;
	}

	public EditorDisplayerAction(APowerflowVWInstance pfInstance, int line) {
		super("", AS_PUSH_BUTTON); //$NON-NLS-1$
		setText(ResourceMessages.Edit_LABEL);
		setEnabled(true);
		_pfInstance = pfInstance;
		_line = line;
	}

	public void run() {
		getLogger().log(UserActions.USER_ACTION, "Pop up menu Edit is clicked in powerflow view");
		super.run();
		POU pou = _pfInstance.getPou();
		EditorHelper.openEditor(pou);
		IEditorReference editorRef = EditorController.getCurrentEditorRef(pou);
		// With false, the reference is not asked to restore the editor, so this relies on the
		// editor having been opened just above.
		IEditorPart editorPart = editorRef.getEditor(false);
		ArrayList<Object> editors;
		ASourceEditor sourceEditor = null;

		// The adapter is cast to a list through Object. If it is another type, the cast throws
		// ClassCastException. If the list has fewer than two entries, the get below throws
		// IndexOutOfBoundsException.
		editors = (ArrayList<Object>) (Object) editorPart.getAdapter(EditorController.class);
		sourceEditor = (ASourceEditor) editors.get(1);

		EditorController.selectText(sourceEditor, _line);

	}

}
