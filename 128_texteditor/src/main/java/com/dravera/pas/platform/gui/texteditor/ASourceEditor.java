package com.dravera.pas.platform.gui.texteditor;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.ui.editors.text.TextEditor;

/**
 * Base of the source text editors. Each editor shows the source of one POU and names its editor
 * id, under which its syntax colouring tokens are kept (see TokenManager).
 */
public abstract class ASourceEditor extends TextEditor {

	/**
	 * The POU whose source this editor shows; null until the editor is initialised.
	 */
	private EObject _persistantPou;

	/**
	 * @return the id of this editor
	 */
	public abstract String getEditorId();

	/**
	 * @return the POU whose source this editor shows
	 */
	public EObject getPOU() {
		return _persistantPou;
	}

	/**
	 * @return the POU set with {@link #set_persistantPou(EObject)}
	 */
	public EObject get_persistantPou() {
		return _persistantPou;
	}

	/**
	 * Sets the POU whose source this editor shows.
	 * @param pou the POU
	 */
	public void set_persistantPou(EObject pou) {
		_persistantPou = pou;
	}
}
