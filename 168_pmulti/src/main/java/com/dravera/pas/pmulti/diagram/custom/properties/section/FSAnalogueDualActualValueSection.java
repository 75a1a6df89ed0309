/*
 * Read-only view of a dual analogue input's parameters: the same limits, raw scaling range and
 * override value as the single-value section, plus a tolerance value. createControls stacks four
 * parts in one column (range-monitoring group, scaling group, override row and tolerance row) and
 * keeps each text field in a member for refresh to fill. refresh reads six keys from the element's
 * parameter map and writes each string into its field. No field is editable, and no command or
 * listener writes back. createControls must run first, otherwise the fields that refresh uses are
 * still null.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiText;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiWidgetFactory;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;

import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class FSAnalogueDualActualValueSection extends AbstractSection {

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
		GridLayout layout = MultiWidgetFactory.getInstance().createMultiGridLayout(1);
		composite.setLayout(layout);

		Composite groupComposite = MultiWidgetFactory.getInstance().createMultiCompositeWithGridLayout(composite, 1);
		createRangeMonitoringGroup(groupComposite);
		createScalingGroup(groupComposite);
		createOverrideGroup(groupComposite);
		// The tolerance row is created last, so it appears below the override row.
		createToleranceGroup(groupComposite);
	}

	protected void createOverrideGroup(Composite composite) {
		// The override and tolerance rows use plain two-column composites without a frame, unlike
		// the titled limit and scaling groups.
		Composite overrideComp = MultiWidgetFactory.getInstance().createMultiCompositeWithGridLayout(composite, 2);

		widgetFactory.createLabel(overrideComp, PASmultiMessages.PropertiesView_TAB_inputs_LABEL_OverrideInt);
		_overrideInt = (MultiText)MultiWidgetFactory.getInstance().createMultiText(overrideComp, 6, true);
		_overrideInt.setEditable(false);
		_overrideInt.setEnabled(false);
		_overrideInt.setLayoutData(getTextFieldGridData());

	}

	protected void createScalingGroup(Composite composite) {
		// Two columns pair each label with the text field made right after it, giving one row per
		// value.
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
		// Same two-column layout as the scaling group; the titled frame holds the low and high
		// limit rows.
		Group group = MultiWidgetFactory.getInstance().createMultiGroupWithGridLayout(composite, 
				PASmultiMessages.PropertiesView_TAB_inputs_LABEL_RangeMonitoring, 2);
		
		widgetFactory.createLabel(group, PASmultiMessages.PropertiesView_TAB_inputs_LABEL_LowLimitInt);
		_lowLimitInt = (MultiText)MultiWidgetFactory.getInstance().createMultiText(group, 6, true);
		_lowLimitInt.setEditable(false);
		_lowLimitInt.setEnabled(false);
		_lowLimitInt.setLayoutData(getTextFieldGridData());

		widgetFactory.createLabel(group, PASmultiMessages.PropertiesView_TAB_inputs_LABEL_HighLimitInt);
		_highLimitInt = (MultiText)MultiWidgetFactory.getInstance().createMultiText(group, 6, true);
		_highLimitInt.setEditable(false);
		_highLimitInt.setEnabled(false);
		_highLimitInt.setLayoutData(getTextFieldGridData());


	}

	protected void createToleranceGroup(Composite groupcomComposite) {

		// groupcomComposite is the single-column holder from createControls, so this composite
		// becomes its fourth row.
		Composite toleranceComp = MultiWidgetFactory.getInstance().createMultiCompositeWithGridLayout(groupcomComposite, 2);

		widgetFactory.createLabel(toleranceComp, PASmultiMessages.PropertiesView_TAB_inputs_LABEL_ToleranceRangeInt);
		_toleranceValueInt = (MultiText)MultiWidgetFactory.getInstance().createMultiText(toleranceComp, 6, true);
		// Non-editable and disabled, matching every other field in this section; the shown value
		// changes only through refresh.
		_toleranceValueInt.setEditable(false);
		_toleranceValueInt.setEnabled(false);
		_toleranceValueInt.setLayoutData(getTextFieldGridData());		
	}

	@Override
	public void refresh() {
		setToleranceInt();
		setLowLimitInt();
		setHighLimitInt();
		setRawRangeHigh();
		setRawRangeLow();
		setOverrideInt();
	}

	private void setToleranceInt() {
		// Shows the "Tolerance" parameter string as stored, with no parsing or range check.
		String value = (String) getElement().getParameters().get("Tolerance");
		_toleranceValueInt.setText(value);
	}

	protected void setOverrideInt() {
		// The override field reads the "ValueAtOverride" key, whose name differs from the field's.
		String value = (String) getElement().getParameters().get("ValueAtOverride");
		_overrideInt.setText(value);
	}

	protected void setHighLimitInt() {
		String value = (String) getElement().getParameters().get("HighLimit");
		_highLimitInt.setText(value);
	}

	protected void setLowLimitInt() {
		// Limit and raw-range values are copied as strings with no check that low is below high,
		// so a stored pair such as low "90" and high "10" is displayed as is.
		String value = getElement().getParameters().get("LowLimit");
		_lowLimitInt.setText(value);
	}

	protected void setRawRangeLow() {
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
