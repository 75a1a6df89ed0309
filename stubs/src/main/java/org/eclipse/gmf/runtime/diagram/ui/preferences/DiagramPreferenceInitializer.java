// Stand-in for org.eclipse.gmf.runtime.diagram.ui.preferences.DiagramPreferenceInitializer (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.preferences;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Sets the default diagram preferences of a preference store.
 */
public class DiagramPreferenceInitializer extends AbstractPreferenceInitializer {

	public void initializeDefaultPreferences() {
		IPreferenceStore store = getPreferenceStore();
		if (store != null) {
			store.setDefault("Appearance.defaultFontName", "Tahoma");
			store.setDefault("Appearance.defaultFontSize", 9);
			store.setDefault("Connectors.lineStyle", 0);
			store.setDefault("Printing.paperSize", "A4");
			store.setDefault("rulerGrid.showgrid", false);
		}
	}

	protected IPreferenceStore getPreferenceStore() {
		return null;
	}
}
