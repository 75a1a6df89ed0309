// Stand-in for org.eclipse.gmf.runtime.diagram.ui.parts.DiagramActionBarContributor (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.parts;

import org.eclipse.gef.ui.actions.ActionBarContributor;
import org.eclipse.ui.actions.ActionFactory;

/**
 * The action bar contributor of diagram editors: an active editor's Delete is its delete action, the global Delete.
 */
public abstract class DiagramActionBarContributor extends ActionBarContributor {

	protected abstract Class getEditorClass();

	protected abstract String getEditorId();

	protected void buildActions() {
	}

	protected void declareGlobalActionKeys() {
		addGlobalActionKey(ActionFactory.DELETE.getId());
	}
}
