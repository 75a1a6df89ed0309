// Stand-in for org.eclipse.gmf.runtime.diagram.ui.tools.ConnectionCreationTool (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.tools;

import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;

/**
 * The tool creating a connection element and its view between two nodes.
 */
public class ConnectionCreationTool extends org.eclipse.gef.tools.ConnectionCreationTool {

	public ConnectionCreationTool() {
		super();
	}

	protected PreferencesHint getPreferencesHint() {
		return PreferencesHint.USE_DEFAULTS;
	}
}
