// Stand-in for org.eclipse.gmf.runtime.diagram.ui.preferences.PrintingPreferencePage (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.preferences;

import org.eclipse.jface.preference.ComboFieldEditor;
import org.eclipse.swt.widgets.Composite;

/**
 * The diagram printing preferences: the paper size.
 */
public class PrintingPreferencePage extends AbstractDiagramPreferencePage {

	protected void addFields(Composite parent) {
		addField(new ComboFieldEditor("Printing.paperSize", "Paper size:",
				new String[][] { { "A4", "A4" }, { "Letter", "Letter" } }, parent));
	}
}
