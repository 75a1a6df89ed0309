package com.dravera.pas.diag.ui.common.tablefilter;

import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Text;

/**
 * Joins a search field to a filtered table: what is typed filters the rows. The field shows a
 * prompt while it is empty and has no focus; the prompt itself filters nothing.
 */
public final class FilteringListenerSupport {

	private FilteringListenerSupport() {
	}

	public static void setupListeners(final IFilteredTable table, final Text searchField, final String prompt) {
		table.addTextFilter();
		searchField.addFocusListener(new FocusListener() {
			public void focusGained(FocusEvent e) {
				if (searchField.getText().equals(prompt)) {
					searchField.setText(""); //$NON-NLS-1$
				}
			}

			public void focusLost(FocusEvent e) {
				if (searchField.getText().length() == 0) {
					searchField.setText(prompt);
				}
			}
		});
		searchField.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				String text = searchField.getText();
				table.setTextAndRefresh(text.equals(prompt) ? "" : text); //$NON-NLS-1$
			}
		});
	}
}
