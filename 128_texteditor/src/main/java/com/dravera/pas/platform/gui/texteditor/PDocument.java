package com.dravera.pas.platform.gui.texteditor;

import org.eclipse.jface.text.Document;

/**
 * The document of a source editor.
 */
public class PDocument extends Document {

	/**
	 * Creates an empty document.
	 */
	public PDocument() {
		super();
	}
}
