/*
 * Builds one section of the checklist form: an expandable composite titled with the section name,
 * a client composite inside it, an optional wrapped description label, and one subsection instance
 * per subsection widget placed in that client composite. Enabling and expanding cascade from the
 * section to every subsection.
 */
package com.dravera.pas.iec1131.gui.compliance.editor.checklists;

import com.dravera.pas.iec1131.gui.compliance.editor.IExpandableComplianceWidgetInstance;
import com.dravera.pas.platform.compliance.control.ComplianceController;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;

public class ComplianceChecklistSectionWidgetInstance extends ComplianceChecklistWidgetInstance implements IExpandableComplianceWidgetInstance {

	private final ExpandableComposite _expandableComposite;
	private final Label _label;
	private final IExpandableComplianceWidgetInstance[] _subsectionWidgetInstances;

	public ComplianceChecklistSectionWidgetInstance(FormToolkit toolkit, ScrolledForm form, ComplianceController controller, String title, String description, ComplianceChecklistSubsectionWidget[] subsectionWidgets) {
		_expandableComposite = createExpandableComposite(toolkit, form, title);
		Composite composite = createClientComposite(toolkit, _expandableComposite);
		// No label is created for an empty description, so _label may be null, which is why
		// setEnabled checks it; description itself must not be null.
		_label = (description.isEmpty()) ? null : createLabel(toolkit, composite, description, SWT.WRAP);
		_subsectionWidgetInstances = new IExpandableComplianceWidgetInstance[subsectionWidgets.length];
		// Subsections are created in array order, and that order is the order they take in the
		// client composite.
		for (int i = 0; i < _subsectionWidgetInstances.length; ++i)
			_subsectionWidgetInstances[i] = new ComplianceChecklistSubsectionWidgetInstance(toolkit, form, controller, composite, subsectionWidgets[i]);
	}

	@Override
	public void setEnabled(boolean enabled) {
		if (_label != null)
			_label.setEnabled(enabled);
		for (IExpandableComplianceWidgetInstance subsectionWidgetInstance: _subsectionWidgetInstances)
			subsectionWidgetInstance.setEnabled(enabled);
	}

	@Override
	public void setExpanded(boolean expanded) {
		// Expanding or collapsing a section applies the same state to all of its subsections.
		_expandableComposite.setExpanded(expanded);
		for (IExpandableComplianceWidgetInstance subsectionWidgetInstance: _subsectionWidgetInstances)
			subsectionWidgetInstance.setExpanded(expanded);
	}
}
