// Stand-in for org.eclipse.gmf.runtime.diagram.ui.preferences.ConnectionsPreferencePage (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.preferences;

import org.eclipse.jface.preference.RadioGroupFieldEditor;
import org.eclipse.swt.widgets.Composite;

/**
 * The diagram connection preferences: the default line style.
 */
public class ConnectionsPreferencePage extends AbstractDiagramPreferencePage {

	protected void addFields(Composite parent) {
		addField(new RadioGroupFieldEditor("Connectors.lineStyle", "Line style:", 1,
				new String[][] { { "Oblique", "0" }, { "Rectilinear", "1" } }, parent));
	}
}
