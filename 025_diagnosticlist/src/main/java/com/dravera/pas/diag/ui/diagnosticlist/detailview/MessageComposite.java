package com.dravera.pas.diag.ui.diagnosticlist.detailview;

import com.dravera.pas.diag.ui.common.online.detailsview.AbstractMessageComposite;
import com.dravera.pas.diag.ui.common.utils.ParameterListFormatSupport;
import com.dravera.pas.diag.ui.diagnosticlist.variablewatch.model.DiagnosticListValuesMap;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Displays details of the current diagnostic entry message.
 */
public class MessageComposite extends AbstractMessageComposite {

	/** index of the diagnostic */
	private int _selectedIndex;

	/**
	 * Constructor
	 * 
	 * @param parent
	 *            parent that contains this instance
	 * @param style
	 *            style to apply
	 * @param toolkit
	 *            toolkit to be applied to this instance
	 */
	public MessageComposite(Composite parent, int style, FormToolkit toolkit) {
		super(parent, style, toolkit);
	}

	/**
	 * Called by tree viewers to populate the diagnostic details section when a
	 * diagnostic entry is selected in the master section.
	 * 
	 * @param data
	 *            the diagnostic to be processed
	 */
	public void populate(Object data) {
		// data must be an Integer diagnostic index; any other type throws ClassCastException.
		_selectedIndex = ((Integer) data).intValue();
		refresh();
	}

	/**
	 * Sets the text for this composite's text controls.
	 */
	public void refresh() {
		// Uses the index last set by populate, which is 0 until the first selection.
		DiagnosticListValuesMap map = DiagnosticListValuesMap.getInstance();

		_eventData.setText(map.getDiagnosticStringValue(_selectedIndex,
				"State")); //$NON-NLS-1$

		String did = map
				.getDiagnosticStringValue(_selectedIndex, "Did"); //$NON-NLS-1$
		// All spaces are removed from the id. For example, "12 34" is shown as "1234".
		_diagnosticIdData.setText(did.replaceAll(" " , "")); //$NON-NLS-1$ //$NON-NLS-2$
		
		_priorityData.setText(map.getDiagnosticStringValue(_selectedIndex,
				"Priority")); //$NON-NLS-1$
		Short priorityNo = map.getPriorityNumber(_selectedIndex);
		// A negative priority number leaves severity empty. A null Short throws
		// NullPointerException on unboxing.
		if(priorityNo < 0)
		{
			_severityData.setText(""); //$NON-NLS-1$
		}
		else
		{
			_severityData.setText(map.getPriorityNumber(_selectedIndex).toString());
		}
		_messageDescriptionData.setText(map.getDiagnosticStringValue(
				_selectedIndex, "Description")); //$NON-NLS-1$
		_scopeData.setText(map.getDiagnosticStringValue(_selectedIndex,
				"Scope")); //$NON-NLS-1$
		// A parameter list spanning several lines is shown on a single line.
		String parameters = ParameterListFormatSupport.multipleLineToSingleLineParameterString(map
				.getDiagnosticStringValue(_selectedIndex,
						"ParameterList")); //$NON-NLS-1$
		_parametersData.setText(parameters);
	}
}
