// Stand-in for org.eclipse.gmf.runtime.diagram.ui.tools.ConnectionCreationTool (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.tools;

import org.eclipse.gmf.runtime.diagram.core.preferences.PreferencesHint;

/**
 * The tool creating a connection element and its view between two nodes.
 */
public class ConnectionCreationTool extends org.eclipse.gef.tools.ConnectionCreationTool {

	/** Whether Ctrl was held at the last mouse action. */
	private boolean ctrlKeyDown;

	public ConnectionCreationTool() {
		super();
	}

	protected boolean isCtrlKeyDown() {
		return ctrlKeyDown;
	}

	protected void setCtrlKeyDown(boolean ctrlKeyDown) {
		this.ctrlKeyDown = ctrlKeyDown;
	}

	protected PreferencesHint getPreferencesHint() {
		return PreferencesHint.USE_DEFAULTS;
	}
}
