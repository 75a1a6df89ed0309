// Stand-in for org.eclipse.gmf.runtime.diagram.ui.preferences.AbstractDiagramPreferencePage (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.diagram.ui.preferences;

import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * Base of the diagram preference pages: field editors on the page's preference store.
 */
public abstract class AbstractDiagramPreferencePage extends FieldEditorPreferencePage implements IWorkbenchPreferencePage {

	protected AbstractDiagramPreferencePage() {
		super(GRID);
	}

	public void init(IWorkbench workbench) {
	}

	protected void createFieldEditors() {
		addFields(getFieldEditorParent());
	}

	protected abstract void addFields(org.eclipse.swt.widgets.Composite parent);
}
