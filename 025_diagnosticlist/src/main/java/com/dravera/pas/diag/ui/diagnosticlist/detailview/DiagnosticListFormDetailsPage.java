/*
 * Shows the detail composite for the row selected in the diagnostic list. createContents builds
 * the composite, selectionChanged fills it from the first selected element, and refresh re-reads
 * the values and lays it out again. Nothing on the page is editable, so it is never dirty or stale
 * and commit does nothing.
 */
package com.dravera.pas.diag.ui.diagnosticlist.detailview;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IDetailsPage;
import org.eclipse.ui.forms.IFormPart;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Details page of the diagnostic list: the message, location and actions of the selected row.
 */
public class DiagnosticListFormDetailsPage implements IDetailsPage {

	private final FormToolkit _toolkit;
	private IManagedForm _managedForm;
	private DiagnosticListEntryDetailComposite _detailComposite;
	/**
	 * Becomes true at the first non-empty selection and stays true; until then refresh only lays
	 * out, since the composite has no row to re-read.
	 */
	private boolean _populated;

	public DiagnosticListFormDetailsPage(FormToolkit toolkit) {
		_toolkit = toolkit;
	}

	public void createContents(Composite parent) {
		parent.setLayout(new GridLayout());
		_detailComposite = new DiagnosticListEntryDetailComposite(parent, SWT.NONE, _toolkit);
		_detailComposite.setLayoutData(new GridData(GridData.FILL_BOTH));
		_toolkit.adapt(_detailComposite);
	}

	public void selectionChanged(IFormPart part, ISelection selection) {
		// An empty or non-structured selection keeps the previous row shown; createContents must
		// have run first, because the composite is used without a null check.
		if (selection instanceof IStructuredSelection && !selection.isEmpty()) {
			_detailComposite.populate(((IStructuredSelection) selection).getFirstElement());
			_populated = true;
		}
	}

	/**
	 * Shows the new values of the selected row and lays the sections out again, after new values
	 * arrived or the orientation of the sash changed.
	 */
	public void refresh() {
		// Refresh calls that come before createContents or after the widgets are disposed do
		// nothing.
		if (_detailComposite != null && !_detailComposite.isDisposed()) {
			if (_populated) {
				_detailComposite.refresh();
			}
			_detailComposite.layout(true, true);
		}
	}

	public void initialize(IManagedForm form) {
		_managedForm = form;
	}

	public void dispose() {
	}

	public boolean isDirty() {
		return false;
	}

	public void commit(boolean onSave) {
	}

	public boolean setFormInput(Object input) {
		return false;
	}

	public void setFocus() {
		if (_detailComposite != null) {
			_detailComposite.setFocus();
		}
	}

	public boolean isStale() {
		return false;
	}

	public IManagedForm getManagedForm() {
		return _managedForm;
	}
}
