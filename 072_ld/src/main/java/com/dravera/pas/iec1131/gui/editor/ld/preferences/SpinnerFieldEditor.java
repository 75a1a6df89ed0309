/*
 * A preference field editor for an integer that shows a label and an SWT spinner across the grid's
 * columns, and reads and writes the value as an int in the preference store.
 */
package com.dravera.pas.iec1131.gui.editor.ld.preferences;

import org.eclipse.jface.preference.FieldEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;

/**
 * A field editor for an integer preference, edited with a spinner between a minimum and a maximum.
 */
public class SpinnerFieldEditor extends FieldEditor {

	private Spinner _spinner;
	private final int _min;
	private final int _max;
	private final int _increment;
	private final int _pageIncrement;

	public SpinnerFieldEditor(String name, String labelText, Composite parent, int min, int max, int increment,
			int pageIncrement) {
		_min = min;
		_max = max;
		_increment = increment;
		_pageIncrement = pageIncrement;
		// The bounds are assigned before this point because createControl calls doFillIntoGrid,
		// which reads them to configure the spinner.
		init(name, labelText);
		createControl(parent);
	}

	@Override
	protected void adjustForNumColumns(int numColumns) {
		((GridData) _spinner.getLayoutData()).horizontalSpan = numColumns - 1;
	}

	@Override
	protected void doFillIntoGrid(Composite parent, int numColumns) {
		Label label = getLabelControl(parent);
		label.setLayoutData(new GridData());
		_spinner = new Spinner(parent, SWT.BORDER);
		// The arguments are selection, min, max, digits, increment and page increment. The spinner
		// starts at the minimum with no decimal digits until doLoad replaces the selection with
		// the stored value.
		_spinner.setValues(_min, _min, _max, 0, _increment, _pageIncrement);
		GridData gd = new GridData();
		// The spinner takes every column except the label's; adjustForNumColumns recomputes this
		// span when the page's column count changes.
		gd.horizontalSpan = numColumns - 1;
		_spinner.setLayoutData(gd);
	}

	@Override
	protected void doLoad() {
		_spinner.setSelection(getPreferenceStore().getInt(getPreferenceName()));
	}

	@Override
	protected void doLoadDefault() {
		_spinner.setSelection(getPreferenceStore().getDefaultInt(getPreferenceName()));
	}

	@Override
	protected void doStore() {
		getPreferenceStore().setValue(getPreferenceName(), _spinner.getSelection());
	}

	@Override
	public int getNumberOfControls() {
		return 2;
	}
}
