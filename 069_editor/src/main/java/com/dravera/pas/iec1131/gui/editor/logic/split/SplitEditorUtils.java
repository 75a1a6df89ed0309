/*
 * Recolours other open editors whose POUs the AST controller reports as having affected errors.
 * For each affected POU ID other than the POU being edited, and only if that POU has an open
 * editor, every A1131TextEditor among the editor's EditorController adapter entries is collected.
 * Each collected editor's reconciler then runs fancify without a folding update.
 */
package com.dravera.pas.iec1131.gui.editor.logic.split;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.iec1131parsers.extensions.TextError;
import com.dravera.pas.iec1131.gui.editor.A1131TextEditor;
import com.dravera.pas.iec1131.gui.editor.Reconciler;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.POU;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;

public class SplitEditorUtils {

	public static void fancifyEffectedEditors(AstController astController, POU pouConcerned) {
		final Map<String, ArrayList<TextError>> affectedErrors = astController.getEffectedErrors();
		if (affectedErrors != null && !affectedErrors.isEmpty()) {

			// Keyed by editor, so an editor that appears more than once is fancified only once.
			final Map<A1131TextEditor, POU> editorsToBeFancified = new HashMap<A1131TextEditor, POU>();
			for (final String pouId : affectedErrors.keySet()) {
				final POU pou = ProjectNavigation.getPOUByID(pouConcerned.getProject(), pouId);
				final IEditorReference editorRef = EditorController.getCurrentEditorRef(pou);

				if (!pouConcerned.equals(pou) && editorRef != null) {
					// getEditor(false) does not restore an editor that has not been instantiated;
					// a null result is skipped.
					final IEditorPart editor = editorRef.getEditor(false);

					if (editor != null) {
						final ArrayList<Object> editors = (ArrayList<Object>) editor
								.getAdapter((Class) EditorController.class);
						editors.stream().filter(e -> e instanceof A1131TextEditor)
								.forEach(e -> editorsToBeFancified.put((A1131TextEditor) e, pou));
					}
				}
			}

			for (final A1131TextEditor e : editorsToBeFancified.keySet()) {
				final Reconciler reconciler = (Reconciler) e.getReconciler();

				reconciler.fancify(editorsToBeFancified.get(e), e, false);
			}
		}
	}

}
