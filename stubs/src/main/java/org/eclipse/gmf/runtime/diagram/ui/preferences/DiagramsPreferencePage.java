// Stand-in for org.eclipse.gmf.runtime.diagram.ui.preferences.DiagramsPreferencePage (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.preferences;

import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.swt.widgets.Composite;

/**
 * The general diagram preferences.
 */
public class DiagramsPreferencePage extends AbstractDiagramPreferencePage {

	protected void addFields(Composite parent) {
		addField(new BooleanFieldEditor("Global.promptOnDelFromModel", "Prompt before deleting from model", parent));
	}
}
