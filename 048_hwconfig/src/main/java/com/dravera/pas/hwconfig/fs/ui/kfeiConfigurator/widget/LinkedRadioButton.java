/*
 * A radio-style variant of the checkbox binding. It swaps the inherited selection listener for one
 * that writes the button's state as a Boolean.
 */
package com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.widget;

import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.observer.ObservableAttribute;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;

public class LinkedRadioButton extends LinkedCheckBox {

	public LinkedRadioButton(final Composite parent, final ObservableAttribute<Boolean> attribute) {
		super(parent, attribute, SWT.RADIO);
		// Reassigning the inherited field means later addListener calls reorder this listener, not
		// the removed one.
		listener = new LinkedListener();
		// At this point the only Selection listener is the one the superclass constructor
		// registered, so index 0 removes it.
		check.removeListener(SWT.Selection, check.getListeners(SWT.Selection)[0]); // removes the selection listener added by LinkedCheckBox
		check.addSelectionListener(listener);
	}

	private class LinkedListener implements SelectionListener {

		@Override
		public void widgetDefaultSelected(final SelectionEvent event) {
			widgetSelected(event);
		}

		@Override
		public void widgetSelected(final SelectionEvent event) {
			// Writes the button's current selection state on every selection event.
			attribute.setValue(Boolean.valueOf(check.getSelection()));
		}

	}

}
