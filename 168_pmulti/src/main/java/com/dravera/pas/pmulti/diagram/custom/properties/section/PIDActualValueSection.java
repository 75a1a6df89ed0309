/*
 * Shows the element's "Gain" parameter in a single read-only text field labelled Gain(INT), and
 * fills the field from the parameters map on each refresh.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiText;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiWidgetFactory;

import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class PIDActualValueSection extends AbstractSection {
	private MultiText _gainInt;

	public PIDActualValueSection() {

	}

	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);
		Composite composite = getWidgetFactory().createComposite(parent);
		GridLayout layout = MultiWidgetFactory.getInstance().createMultiGridLayout(2);
		composite.setLayout(layout);

		widgetFactory.createLabel(composite, "Gain(INT):"); //$NON-NLS-1$
		_gainInt = (MultiText) MultiWidgetFactory.getInstance().createMultiText(composite, 6, true);
		// The field is both non-editable and disabled, so the value is display-only and nothing is
		// written back to the model.
		_gainInt.setEditable(false);
		_gainInt.setEnabled(false);
		_gainInt.setLayoutData(getTextFieldGridData());
	}

	public void refresh() {
		super.refresh();

		// The value stored under "Gain" is cast to String, so that parameter must hold a String;
		// it is shown as is, with no conversion to match the INT label.
		String value = (String) getElement().getParameters().get("Gain"); //$NON-NLS-1$
		_gainInt.setText(value);
	}

	void addListeners() {

	}

	void removeListeners() {

	}

}
