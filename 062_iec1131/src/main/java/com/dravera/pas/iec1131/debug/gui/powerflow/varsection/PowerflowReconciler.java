package com.dravera.pas.iec1131.debug.gui.powerflow.varsection;

import com.dravera.pas.iec1131.gui.editor.A1131TextEditor;
import com.dravera.pas.iec1131.gui.editor.Reconciler;
import com.dravera.pas.iec1131.model.POU;

import org.eclipse.jface.text.IRegion;

/**
 * Reconciles between pou model and ladder editor. Creates one standardized image of the pou on the editor.
 * 
 *
 */
public class PowerflowReconciler extends Reconciler {

	/**
	 * Constructor
	 * 
	 * @param pou {@link POU} holding the var model
	 * @param editor The Text Ediotr, where the POU image is created
	 */
	public PowerflowReconciler(POU pou, A1131TextEditor editor) {
		super(pou, editor);
	}

	/**
	 * Creates POU Image in Text Editor
	 */
	public void initialReconcile() {
		// Both paths pass false. Only the initial reconcile also refreshes the vertical ruler.
		super.fancify(getPou(), getEditor(), false);
		getEditor().updateVerticalRuler();
	}

	/**
	 * Creates POU Image in Text Editor
	 */
	public void reconcile(IRegion partition) {
		// The partition is ignored. The whole POU image is rebuilt on every reconcile.
		super.fancify(getPou(), getEditor(), false);
	}

}
