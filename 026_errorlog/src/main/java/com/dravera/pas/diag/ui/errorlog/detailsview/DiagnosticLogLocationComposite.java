/*
 * Shows where a diagnostic log entry comes from by copying the device name, equipment id, location
 * and physical location of its location data into the inherited fields. The index-based populate
 * variant does nothing, so only populate with the entry object fills the fields.
 */
package com.dravera.pas.diag.ui.errorlog.detailsview;

import com.dravera.pas.diag.ui.common.location.AbstractLocationComposite;
import com.dravera.pas.diag.ui.errorlog.model.EventLogEntry;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class DiagnosticLogLocationComposite extends AbstractLocationComposite {

	public DiagnosticLogLocationComposite(Composite parent, int style,
			FormToolkit toolkit) {
		super(parent, style, toolkit);
	}

	public DiagnosticLogLocationComposite(Composite parent, int style,
			int actionIndex, FormToolkit toolkit) {
		super(parent, style, actionIndex, toolkit);
	}

	/**
	 * Index-based population is not used for log entries.
	 */
	@Override
	public void populate(int diagnosticIndex, int actionIndex) {
		//no implementation
	}
	
	@Override
	public void populate(Object data) {
		// Throws if data is not an EventLogEntry; its location data must be non-null.
		EventLogEntry logEntry = (EventLogEntry) data;
		setDeviceNameField(logEntry.getLocationData().getDeviceName());
		setEquipIdField(logEntry.getLocationData().getEquipmentId());
		setLocationDataField(logEntry.getLocationData().getLocation());
		setPhysicalLocationField(logEntry.getLocationData().getPhysicalLocation());
	}

}
