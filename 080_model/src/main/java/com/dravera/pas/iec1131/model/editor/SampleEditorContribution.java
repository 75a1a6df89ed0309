package com.dravera.pas.iec1131.model.editor;

import org.eclipse.ui.part.EditorActionBarContributor;

/**
 * Action bar contributor for the editor; adds no actions of its own.
 */
public class SampleEditorContribution extends EditorActionBarContributor {
	/**
	 * No-argument constructor; it contributes only what the base class provides.
	 */
	public SampleEditorContribution() {
		super();
	}
	
}
