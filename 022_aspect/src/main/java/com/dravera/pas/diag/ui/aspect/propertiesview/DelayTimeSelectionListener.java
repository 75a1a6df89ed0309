/*
 * SWT selection listener that ignores default selection and prints a fixed message to standard
 * output on each normal selection.
 */
package com.dravera.pas.diag.ui.aspect.propertiesview;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;

public class DelayTimeSelectionListener implements SelectionListener {

	public void widgetDefaultSelected(SelectionEvent e) {
		
	}

	public void widgetSelected(SelectionEvent e) {
		System.out.println("changed");
	}

}
