/*
 * Fills the message section for one diagnostic log entry by copying its texts into the inherited
 * fields. The severity field shows the numeric priority, and the priority field shows its text
 * form.
 */
package com.dravera.pas.diag.ui.errorlog.detailsview;

import com.dravera.pas.diag.ui.common.online.detailsview.AbstractMessageComposite;
import com.dravera.pas.diag.ui.errorlog.model.EventLogEntry;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class DiagnosticLogMessageComposite extends AbstractMessageComposite {

	public DiagnosticLogMessageComposite(Composite parent, int style, FormToolkit toolkit) {
		super(parent, style, toolkit);
	}

	@Override
	public void populate(Object data) {
		
		EventLogEntry logEntry = (EventLogEntry)data;
		_eventData.setText(logEntry.getStateText());
		// Every space is removed from the human-readable id, so "12 34" displays as "1234".
		_diagnosticIdData.setText(logEntry.getDidHRN().replaceAll(" ", "")); //$NON-NLS-1$ //$NON-NLS-2$
		_messageDescriptionData.setText(logEntry.getElementText());
		_priorityData.setText(logEntry.getPriority());
		_scopeData.setText(logEntry.getScopeText());
		// Severity is shown as the entry's priority number, for example 3 becomes "3".
		_severityData.setText(Integer.toString(logEntry.getPriorityNumber()));
		_parametersData.setText(logEntry.getParameters());
		
	}

}
