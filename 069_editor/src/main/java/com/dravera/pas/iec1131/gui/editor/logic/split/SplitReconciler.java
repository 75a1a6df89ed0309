/*
 * Reconciles a text editor paired with a linked text editor. Each pass runs only when an AST
 * controller exists for the project and the POU is set. It sends the main editor's sources,
 * updates problem markers, recolours other affected editors, and then recolours both editors of
 * the pair. The initial reconcile does no work.
 */
package com.dravera.pas.iec1131.gui.editor.logic.split;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.iec1131.gui.editor.A1131TextEditor;
import com.dravera.pas.iec1131.gui.editor.Reconciler;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.PlatformCorePlugin;

import org.apache.log4j.Logger;
import org.eclipse.jface.text.IRegion;
import org.eclipse.ui.IEditorPart;

public class SplitReconciler extends Reconciler {

	private A1131TextEditor _linkedEditorPart;
	private A1131TextEditor _editor;
	private static Logger logger = null;

	/**
	 * The logger is created from PlatformCorePlugin on the first call and kept in a static field.
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(SplitReconciler.class);
		}
		return logger;
	}

	public SplitReconciler(IEditorPart editorPart, IEditorPart linkedEditor, POU pou) {
		super(pou, (A1131TextEditor) editorPart);
		_linkedEditorPart = (A1131TextEditor) linkedEditor;
		_editor = (A1131TextEditor) editorPart;
	}

	public IEditorPart getLinkedEditorPart() {
		return _linkedEditorPart;
	}

	public void initialReconcile() {
	}

	public void reconcile(IRegion partition) {
		final AstController astController = AstControllerFactory.getInstance().getAstController(_project);
		if (astController != null) {
			reconcile(astController);
		}
	}

	private void reconcile(AstController astController) {
		final POU pou = getPou();

		if (pou == null) {
			return;
		}

		sendSourcesToAST(_editor);
		updateProblemMarkers(_project);
		SplitEditorUtils.fancifyEffectedEditors(astController, pou);
		fancify(pou, _editor, true);
		// The linked editor is recoloured with the same POU, after the main editor.
		fancify(pou, _linkedEditorPart, true);
	}

	@Override
	public synchronized void dispose() {
		// Both editor references are dropped before the superclass disposes.
		_editor = null;
		_linkedEditorPart = null;
		super.dispose();
	}
}
