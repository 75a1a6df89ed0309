// Stand-in for org.eclipse.gmf.runtime.diagram.ui.preferences.AppearancePreferencePage (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.preferences;

import org.eclipse.jface.preference.FontFieldEditor;
import org.eclipse.swt.widgets.Composite;

/**
 * The diagram appearance preferences: the default font.
 */
public class AppearancePreferencePage extends AbstractDiagramPreferencePage {

	public AppearancePreferencePage() {
		super();
	}

	protected void addFields(Composite parent) {
		addField(new FontFieldEditor("Appearance.defaultFont", "Default font:", parent));
	}
}
