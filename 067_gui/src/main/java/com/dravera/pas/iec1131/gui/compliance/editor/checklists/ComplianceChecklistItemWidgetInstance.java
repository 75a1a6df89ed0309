/*
 * Builds one checklist table row through the inherited createTableRow and keeps the controls it
 * returns, so setEnabled can switch the whole row on or off at once.
 */
package com.dravera.pas.iec1131.gui.compliance.editor.checklists;

import com.dravera.pas.platform.compliance.control.ComplianceController;

import java.util.Collection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class ComplianceChecklistItemWidgetInstance extends ComplianceChecklistWidgetInstance {

	private final Collection<Control> _controls;

	public ComplianceChecklistItemWidgetInstance(FormToolkit toolkit, ComplianceController controller, Composite parent, Column[] columns, boolean lastRow, ComplianceChecklistItemWidget widget) {
		_controls = createTableRow(toolkit, controller, parent, columns, lastRow, widget);
	}

	@Override
	public void setEnabled(boolean enabled) {
		// Only the controls in the kept collection change; an empty collection makes this a no-op.
		for (Control control : _controls)
			control.setEnabled(enabled);
	}
}
