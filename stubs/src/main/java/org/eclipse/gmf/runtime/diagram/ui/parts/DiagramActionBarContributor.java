// Stand-in for org.eclipse.gmf.runtime.diagram.ui.parts.DiagramActionBarContributor (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.parts;

import org.eclipse.gef.ui.actions.ActionBarContributor;

/**
 * The action bar contributor of diagram editors.
 */
public abstract class DiagramActionBarContributor extends ActionBarContributor {

	protected abstract Class getEditorClass();

	protected abstract String getEditorId();

	protected void buildActions() {
	}

	protected void declareGlobalActionKeys() {
	}
}
