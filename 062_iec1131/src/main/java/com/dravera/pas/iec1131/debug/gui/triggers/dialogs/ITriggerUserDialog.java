/*
 * Lets a dialog receive a trigger created by a child dialog.
 */
package com.dravera.pas.iec1131.debug.gui.triggers.dialogs;

import com.dravera.pas.iec1131.debug.model.Trigger;

public interface ITriggerUserDialog {
	public void setTrigger(Trigger trigger) ;
}
