/*
 * Holds the current message and severity for one widget, paints that widget when it is a
 * Composite, and pushes every change to a single listener. setMessage and clearMessage call the
 * listener each time, so addListener must run first; a later addListener replaces the earlier
 * listener instead of adding a second.
 */
package com.dravera.pas.network.gui.common.Messages;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Widget;

public class MessageStatus {
	private IMessageListener listener;
	private String message = "";
	private int severity = IMessageProvider.NONE;
	private Widget sourceWidget;

	public MessageStatus(Widget sourceWidget) {
		this.sourceWidget = sourceWidget;
	}

	public void addListener(IMessageListener listener) {
		this.listener = listener;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(int severity, String newMessage) {
		this.severity = severity;
		this.message = newMessage;
		if (sourceWidget instanceof Composite) {
			// The field keeps a null message as given, but the tooltip gets an empty string
			// instead.
			String errorMessage = (newMessage != null && !newMessage
					.isEmpty()) ? newMessage : "";
			// TODO: This hard coded '0' index needs to be handled in a better
			// way
			Composite widgetComposite = ((Composite) sourceWidget);
			Control widgetControl;
			// Marking goes to the first child when there is one, otherwise to the composite
			// itself; ERROR turns it red and every other severity sets it back to white.
			if (widgetComposite.getChildren().length > 0) {
				widgetControl = widgetComposite.getChildren()[0];
			} else {
				widgetControl = widgetComposite;
			}
			widgetControl.setToolTipText(errorMessage);
			int backgroundColor = (severity == IMessageProvider.ERROR) ? SWT.COLOR_RED
					: SWT.COLOR_WHITE;
			// Display.getCurrent is null off the UI thread, so setMessage must be called from that
			// thread when the source is a Composite.
			widgetControl.setBackground(Display.getCurrent().getSystemColor(
					backgroundColor));
		}
		notifyListeners();
	}

	public void setSource(Widget sourceWidget) {
		this.sourceWidget = sourceWidget;
	}

	public int getSeverity() {
		return severity;
	}

	public boolean isOK() {
		return severity == IMessageProvider.NONE;
	}

	public IMessageListener getListeners() {
		return listener;
	}

	public void clearMessage() {
		this.setMessage(IMessageProvider.NONE, "");
	}

	public Status getStatus() {

		// IMessageProvider.ERROR is 3 but IStatus.ERROR is 4, so only ERROR needs mapping; NONE,
		// INFORMATION and WARNING (0, 1, 2) already equal OK, INFO and WARNING.
		int statusSeverity = (this.getSeverity() == IMessageProvider.ERROR) ? IStatus.ERROR
				: this.getSeverity();
		return new Status(statusSeverity,
				"org.eclipse.ui", this.getMessage());

	}

	public Widget getSource() {
		return sourceWidget;
	}

	private void notifyListeners() {
		listener.notifyListener(this);

	}

}
