/*
 * Maps editor inputs to the Pmulti diagram editor ID, but canOpen returns false for every input,
 * so this provider accepts none.
 */
package com.dravera.pas.pmulti.diagram.providers;

import org.eclipse.gmf.runtime.common.ui.services.editor.AbstractEditorProvider;
import org.eclipse.ui.IEditorInput;

public class PmultiDiagramEditorProvider extends AbstractEditorProvider {

	protected boolean canOpen(IEditorInput editorInput) {
		return false;
	}

	protected String getEditorId(IEditorInput editorInput) {
		return "com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorID"; //$NON-NLS-1$
	}
}
