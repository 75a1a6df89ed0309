/*
 * Shows a timer block's PT parameter in a text field, with the label text chosen by the block's
 * TIME_ELEMENT_TYPE attribute (TP, TON or TOF). Edits run a range-checked change command on "PT"
 * that reports problems in the warning label. refresh first empties and disables the field, then
 * fills and enables it only when the block has a PT value.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiText;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiWidgetFactory;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class PTParameterForTimerSection extends AbstractSection {

	
	Label _ptLabel;
	MultiText _ptValueText;

	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);
		
		Composite cparent = getWidgetFactory().createComposite(parent);
		// Three columns hold the label, the value text and the warning label, in that order.
		GridLayout layout = MultiWidgetFactory.getInstance().createMultiGridLayout(3);
		cparent.setLayout(layout);
		
		String labelName = PASmultiMessages.PropertiesView_TAB_pmulti_LABEL_ParameterPT_TP;
		_ptLabel = widgetFactory.createLabel(cparent, labelName);
		_ptLabel.setToolTipText("PT");
		
		_ptValueText = (MultiText) MultiWidgetFactory.getInstance().createMultiText(cparent, 11, false);
		_ptValueText.setLayoutData(getTextFieldGridData());
		_ptValueText.setToolTipText("PT");
		
		_warningLabel = MultiWidgetFactory.getInstance().createMultiLabel(cparent);
		_warningLabel.setLayoutData(getCommentFieldGridData());
		
		// Accepted values run from 0 to 0xffffffffL, which is 4294967295; long literals let the
		// upper bound exceed the int range.
		_ptValueText.setExecuteCommandOnModification(new ChangeValueCommandWithRangeValidation("PT", 0L, 0xffffffffL, _warningLabel));
		
	}

	@Override
	public void refresh() {
		super.refresh();
		// Clearing first means a block without a PT value shows an empty, disabled field rather
		// than the previous block's value.
		clearAndDisablePVText();

		AbstractBlock block = getElement();
		String function = block.getAttributeValue("TIME_ELEMENT_TYPE");
		
		// A type other than TP, TON or TOF leaves the label text unchanged from the previous
		// refresh.
		if (function.equals("TP")) {
			_ptLabel.setText(PASmultiMessages.PropertiesView_TAB_pmulti_LABEL_ParameterPT_TP);
		} else if (function.equals("TON")) {
			_ptLabel.setText(PASmultiMessages.PropertiesView_TAB_pmulti_LABEL_ParameterPT_TON);
		} else if (function.equals("TOF")) {
			_ptLabel.setText(PASmultiMessages.PropertiesView_TAB_pmulti_LABEL_ParameterPT_TOF);
		}
		
		String ptValue = block.getParameterPointValue("PT");
		if(ptValue != null) {
			enablePVText();
		}
	}

	@Override
	void addListeners() {
	}

	@Override
	void removeListeners() {
	}
	
	/**
	 * Clears the text and makes it neither editable nor enabled.
	 */
	private void clearAndDisablePVText() {
		_ptValueText.setText("");
		_ptValueText.setEditable(false);
		_ptValueText.setEnabled(false);		
	}
	
	/**
	 * Makes the field editable and loads the PT value again from the element.
	 */
	private void enablePVText() {
		_ptValueText.setEditable(true);
		_ptValueText.setEnabled(true);
		String value = getElement().getParameterPointValue("PT");
		_ptValueText.setText(value);
	}
	
	
}
