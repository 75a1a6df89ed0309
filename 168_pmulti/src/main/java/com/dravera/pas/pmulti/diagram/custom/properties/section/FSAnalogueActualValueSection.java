/*
 * Shows an analogue input's stored limits, raw scaling range and override value as read-only text
 * fields in the properties view. createControls stacks three parts in one column: a titled
 * range-monitoring group with low and high limits, a titled scaling group with raw low and raw
 * high, and an unframed override row. refresh first lets the superclass refresh, then each setter
 * copies one string from the element's parameter map into its field. Nothing here writes back to
 * the model, and the listener hooks register nothing.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiText;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiWidgetFactory;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;

import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class FSAnalogueActualValueSection extends AbstractSection {

	MultiText _lowLimitInt;
	MultiText _highLimitInt;
	MultiText _rawRangeHighInt;
	MultiText _rawRangeLowInt;
	MultiText _overrideInt;
	MultiText _toleranceValueInt;

	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {

		super.createControls(parent, tabbedPropertySheetPage);

		Composite composite = getWidgetFactory().createComposite(parent);
		// One column, so the groups created below stack vertically in the order they are created.
		GridLayout layout = MultiWidgetFactory.getInstance().createMultiGridLayout(1);
		composite.setLayout(layout);

		Composite groupComposite = MultiWidgetFactory.getInstance().createMultiCompositeWithGridLayout(composite, 1);
		createRangeMonitoringGroup(groupComposite);
		createScalingGroup(groupComposite);
		createOverrideGroup(groupComposite);
	}

	/**
	 * Uses a plain two-column composite rather than a titled Group, so the override row has its
	 * label beside the field but no frame.
	 */
	protected void createOverrideGroup(Composite composite) {
		Composite overrideComp = MultiWidgetFactory.getInstance().createMultiCompositeWithGridLayout(composite, 2);

		widgetFactory.createLabel(overrideComp, PASmultiMessages.PropertiesView_TAB_inputs_LABEL_OverrideInt);
		_overrideInt = (MultiText)MultiWidgetFactory.getInstance().createMultiText(overrideComp, 6, true);
		// The field is disabled as well as non-editable, so it only displays the value that
		// refresh puts into it.
		_overrideInt.setEditable(false);
		_overrideInt.setEnabled(false);
		_overrideInt.setLayoutData(getTextFieldGridData());

	}

	protected void createScalingGroup(Composite composite) {
		// Each group has two columns, so every label lands beside the text field created right
		// after it.
		Group group = MultiWidgetFactory.getInstance().createMultiGroupWithGridLayout(composite, 
				PASmultiMessages.PropertiesView_TAB_GROUP_LABEL_SCALING, 2);

		widgetFactory.createLabel(group, PASmultiMessages.PropertiesView_TAB_inputs_LABEL_RawRangeLowInt);
		_rawRangeLowInt = (MultiText)MultiWidgetFactory.getInstance().createMultiText(group, 6, true);
		_rawRangeLowInt.setEditable(false);
		_rawRangeLowInt.setEnabled(false);
		_rawRangeLowInt.setLayoutData(getTextFieldGridData());

		widgetFactory.createLabel(group, PASmultiMessages.PropertiesView_TAB_inputs_LABEL_RawRangeHighInt);
		_rawRangeHighInt = (MultiText)MultiWidgetFactory.getInstance().createMultiText(group, 6, true);
		_rawRangeHighInt.setEditable(false);
		_rawRangeHighInt.setEnabled(false);
		_rawRangeHighInt.setLayoutData(getTextFieldGridData());

	}

	protected void createRangeMonitoringGroup(Composite composite) {
		Group group = MultiWidgetFactory.getInstance().createMultiGroupWithGridLayout(composite, 
				PASmultiMessages.PropertiesView_TAB_inputs_LABEL_RangeMonitoring, 2);
		
		widgetFactory.createLabel(group, PASmultiMessages.PropertiesView_TAB_inputs_LABEL_LowLimitInt);
		_lowLimitInt = (MultiText)MultiWidgetFactory.getInstance().createMultiText(group, 6, true);
		_lowLimitInt.setEditable(false);
		_lowLimitInt.setEnabled(false);
		// Stores the low-limit label text as widget data on this field; the high-limit field below
		// gets no such data.
		_lowLimitInt.setData(PASmultiMessages.PropertiesView_TAB_inputs_LABEL_LowLimitInt);
		_lowLimitInt.setLayoutData(getTextFieldGridData());

		widgetFactory.createLabel(group, PASmultiMessages.PropertiesView_TAB_inputs_LABEL_HighLimitInt);
		_highLimitInt = (MultiText)MultiWidgetFactory.getInstance().createMultiText(group, 6, true);
		_highLimitInt.setEditable(false);
		_highLimitInt.setEnabled(false);
		_highLimitInt.setLayoutData(getTextFieldGridData());


	}

	@Override
	public void refresh() {
		// super.refresh() runs before the fields are filled; each of the five setters touches only
		// its own key and field, so their order among themselves does not change the result.
		super.refresh();	
		setLowLimitInt();
		setHighLimitInt();
		setRawRangeHigh();
		setRawRangeLow();
		setOverrideInt();
	}

	protected void setOverrideInt() {
		// The map key differs from the field name: the override field shows the "ValueAtOverride"
		// parameter.
		String value = (String) getElement().getParameters().get("ValueAtOverride");
		_overrideInt.setText(value);
	}

	protected void setHighLimitInt() {
		String value = (String) getElement().getParameters().get("HighLimit");
		_highLimitInt.setText(value);
	}

	protected void setLowLimitInt() {
		String value = (String) getElement().getParameters().get("LowLimit");
		_lowLimitInt.setText(value);
	}

	protected void setRawRangeLow() {
		// Raw-range values come from the parameter map untouched; no scaling or parsing happens in
		// this section, so the stored string is what appears.
		String value = getElement().getParameters().get("RawRangeLow");
		_rawRangeLowInt.setText(value);
	}

	protected void setRawRangeHigh() {
		String value = getElement().getParameters().get("RawRangeHigh");
		_rawRangeHighInt.setText(value);		
	}

	@Override
	void addListeners() {
	}

	@Override
	void removeListeners() {
	}

}
