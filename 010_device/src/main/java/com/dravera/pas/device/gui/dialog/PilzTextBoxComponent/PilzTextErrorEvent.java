package com.dravera.pas.device.gui.dialog.PilzTextBoxComponent;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.swt.widgets.Event;

/**
 * The Modify event of a PilzTextComponent: its data is the validation status of the typed text.
 */
public class PilzTextErrorEvent extends Event {

	public PilzTextErrorEvent(IStatus status) {
		this.data = status;
	}

	public IStatus getStatus() {
		return (IStatus) data;
	}
}
