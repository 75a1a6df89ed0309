/*
 * Binds an SWT button, a checkbox unless the caller passes another style, to a Boolean observable
 * attribute. User selections reach the attribute through an inner selection listener. updateUI
 * pushes the attribute's enabled state and value back onto the button. The button stores this
 * object under the "linkedWidget" data key.
 */
package com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.widget;

import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.observer.ObservableAttribute;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Listener;

public class LinkedCheckBox extends LinkedWidget<Boolean> {
	private static final String BOX_SPACE = "      ";
	SelectionListener listener;
	Button check;

	public LinkedCheckBox(final Composite parent, final ObservableAttribute<Boolean> attribute) {
		this(parent, attribute, SWT.CHECK);
	}

	public LinkedCheckBox(final Composite parent, final ObservableAttribute<Boolean> attribute, final int style) {
		super(attribute);
		check = new Button(parent, style);
		check.setData("linkedWidget", this);
		final GridData checkGD = new GridData();
		check.setLayoutData(checkGD);
		listener = new LinkedListener();
		check.addSelectionListener(listener);
	}

	public void setText(final String text) {
		check.setText(text);
	}

	@Override
	public GridData getLayoutData() {
		return (GridData) check.getLayoutData();
	}

	/**
	 * When the caller adds a Selection listener, the own listener is removed and added again,
	 * which moves it behind the new one in registration order.
	 */
	@Override
	public void addListener(final int eventType, final Listener listener) {
		check.addListener(eventType, listener);
		if (eventType == SWT.Selection) {
			check.removeSelectionListener(this.listener);
			check.addSelectionListener(this.listener);
		}
	}

	/**
	 * A disabled attribute always shows as unchecked, whatever its stored value. An enabled one is
	 * read through its string form, so any text other than "true" (ignoring case) gives an
	 * unchecked box.
	 */
	@Override
	public void updateUI() {
		check.setEnabled(attribute.isEnabled());
		if (attribute.isEnabled()) {
			final Boolean selected = new Boolean(attribute.toString());
			check.setSelection(selected);
		}
		else {
			check.setSelection(Boolean.FALSE);
		}
	}

	private class LinkedListener implements SelectionListener {

		/**
		 * For a Boolean attribute class the Boolean itself is passed. For any other class, the
		 * string "true" or "false" is cast to that class.
		 */
		private Boolean getValue() {

			Object value = null;
			if (attribute.getAttributeClass().equals(Boolean.class)) {
				final Boolean b = new Boolean(check.getSelection());
				value = b;
			}
			else {
				value = new Boolean(check.getSelection()).toString();
			}

			return attribute.getAttributeClass().cast(value);

		}

		/**
		 * Default selection, such as pressing Enter, is handled the same as a normal selection.
		 */
		@Override
		public void widgetDefaultSelected(final SelectionEvent event) {
			widgetSelected(event);
		}

		@Override
		public void widgetSelected(final SelectionEvent event) {
			final Boolean value = getValue();
			attribute.setValue(value);
		}

	}

	@Override
	public void forceFocus() {
		check.forceFocus();
	}

}
