/*
 * Edits a date property in a cell. The cell shows the value as text, and its button opens a
 * calendar dialog seeded from the current Date; the day picked there becomes the new value.
 */
package com.dravera.pas.platform.gui.internal.properties;

import java.util.Calendar;
import java.util.Date;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.DialogCellEditor;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DateTime;
import org.eclipse.swt.widgets.Shell;

/**
 * Cell editor of a review date: shows the date through the property's label provider and picks a
 * new one (a java.util.Date at the start of the chosen day) from a calendar.
 */
public class ReviewDateCellEditor extends DialogCellEditor {

	private final ILabelProvider _labelProvider;

	public ReviewDateCellEditor(Composite parent, ILabelProvider labelProvider) {
		super(parent);
		_labelProvider = labelProvider;
	}

	@Override
	protected void updateContents(Object value) {
		if (getDefaultLabel() == null) {
			return;
		}
		// A null value shows empty text. Without a label provider the value's toString is used,
		// and a null label becomes empty.
		String text = value == null ? "" : (_labelProvider != null ? _labelProvider.getText(value) : value.toString()); //$NON-NLS-1$
		getDefaultLabel().setText(text == null ? "" : text); //$NON-NLS-1$
	}

	@Override
	protected Object openDialogBox(Control cellEditorWindow) {
		CalendarDialog dialog = new CalendarDialog(cellEditorWindow.getShell(), (Date) getValue());
		// Cancel yields null, which DialogCellEditor takes as leaving the value unchanged.
		return dialog.open() == Dialog.OK ? dialog.getDate() : null;
	}

	private static class CalendarDialog extends Dialog {
		private final Calendar _calendar = Calendar.getInstance();
		private DateTime _dateTime;

		CalendarDialog(Shell parent, Date initial) {
			super(parent);
			if (initial != null) {
				_calendar.setTime(initial);
			}
		}

		@Override
		protected Control createDialogArea(Composite parent) {
			Composite area = (Composite) super.createDialogArea(parent);
			_dateTime = new DateTime(area, SWT.CALENDAR);
			// Calendar and DateTime both count months from 0, so MONTH passes straight through.
			_dateTime.setDate(_calendar.get(Calendar.YEAR), _calendar.get(Calendar.MONTH), _calendar.get(Calendar.DAY_OF_MONTH));
			return area;
		}

		@Override
		protected void okPressed() {
			// Clearing drops the time of day, so picking 5 March gives 00:00:00.000 that day in
			// the default time zone. The widget is read before super.okPressed closes the dialog
			// and disposes it.
			_calendar.clear();
			_calendar.set(_dateTime.getYear(), _dateTime.getMonth(), _dateTime.getDay());
			super.okPressed();
		}

		Date getDate() {
			return _calendar.getTime();
		}
	}
}
