// Stand-in for org.eclipse.gmf.runtime.diagram.ui.preferences.RulerGridPreferencePage (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.preferences;

import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.swt.widgets.Composite;

/**
 * The diagram ruler and grid preferences.
 */
public class RulerGridPreferencePage extends AbstractDiagramPreferencePage {

	protected void addFields(Composite parent) {
		addField(new BooleanFieldEditor("rulerGrid.showgrid", "Show grid", parent));
	}
}
