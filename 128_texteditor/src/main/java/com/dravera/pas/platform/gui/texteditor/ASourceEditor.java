package com.dravera.pas.platform.gui.texteditor;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.source.ISourceViewer;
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
	 * @return the name of the POU section this editor shows (an EditorSections name)
	 */
	public abstract String getPouHalId();

	/**
	 * @return the document this editor shows, or null without an input
	 */
	public IDocument getDocument() {
		if (getEditorInput() == null || getDocumentProvider() == null) {
			return null;
		}
		return getDocumentProvider().getDocument(getEditorInput());
	}

	/**
	 * @return the source viewer of this editor
	 */
	public ISourceViewer getAbstractSourceViewer() {
		return getSourceViewer();
	}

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
