package com.dravera.pas.diag.ui.diagnosticlist.detailview;

import com.dravera.pas.diag.ui.common.location.AbstractLocationComposite;
import com.dravera.pas.diag.ui.diagnosticlist.variablewatch.model.DiagnosticListValuesMap;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Displays information about where and on which device an error occurred and
 * when the error was triggered.
 */
public class LocationComposite extends AbstractLocationComposite {

	/**
	 * index of the diagnostic
	 */
	private int _selectedIndex;

	/**
	 * Action index -1 means diagnostic entry location
	 */
	private static final int ACTION_INDEX = -1;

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
	public LocationComposite(Composite parent, int style, FormToolkit toolkit) {
		// Action index -1 selects the diagnostic's own location rather than the location of one of
		// its actions.
		this(parent, style, ACTION_INDEX, toolkit);
	}

	/**
	 * Constructor
	 * 
	 * @param parent
	 *            parent that contains this instance
	 * @param style
	 *            style to apply
	 * @param actionIndex
	 *            index of action to display location information of
	 * @param toolkit
	 *            toolkit to be applied to this instance
	 */
	public LocationComposite(Composite parent, int style, int actionIndex,
			FormToolkit toolkit) {
		super(parent, style, actionIndex, toolkit);

	}

	/**
	 * Called by tree viewers to populate the location details section when a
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
	@Override
	public void populate(int diagnosticIndex, int actionIndex) {
		// Fills the same four fields as refresh, but from the location of the given action.
		// ActionComposite uses this one.
		DiagnosticListValuesMap map = DiagnosticListValuesMap.getInstance();

		setPhysicalLocationField(map.getActionStringValue(diagnosticIndex,
				actionIndex, "Location:Address")); //$NON-NLS-1$
		setEquipIdField(map.getActionStringValue(diagnosticIndex, actionIndex,
				"Location:EquipmentId")); //$NON-NLS-1$
		setDeviceNameField(map.getActionStringValue(diagnosticIndex, actionIndex,
				"Location:Device")); //$NON-NLS-1$
		setLocationDataField(map.getActionStringValue(diagnosticIndex, actionIndex,
				"Location:Description")); //$NON-NLS-1$
	}

	/**
	 * Sets the text for this composite's text controls.
	 */
	public void refresh() {
		// Uses the index last set by populate(Object), which is 0 until the first selection.
		DiagnosticListValuesMap map = DiagnosticListValuesMap.getInstance();

		setPhysicalLocationField(map.getDiagnosticStringValue(_selectedIndex,
				"Location:Address")); //$NON-NLS-1$
		setEquipIdField(map.getDiagnosticStringValue(_selectedIndex,
				"Location:EquipmentId")); //$NON-NLS-1$
		setDeviceNameField(map.getDiagnosticStringValue(_selectedIndex,
				"Location:Device")); //$NON-NLS-1$
		setLocationDataField(map.getDiagnosticStringValue(_selectedIndex,
				"Location:Description")); //$NON-NLS-1$
	}
}
