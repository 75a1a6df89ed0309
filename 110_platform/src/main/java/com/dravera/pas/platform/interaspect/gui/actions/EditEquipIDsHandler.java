/*
 * Command handler that opens the equipment ID editor once every editor in the active page is
 * saved, and otherwise shows a warning and stops. It implements IHandler directly, and its
 * listener and dispose methods do nothing.
 */
package com.dravera.pas.platform.interaspect.gui.actions;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.core.commands.IHandlerListener;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.PlatformUI;

public class EditEquipIDsHandler implements IHandler {

	@Override
	public void addHandlerListener(IHandlerListener handlerListener) {

	}

	@Override
	public void dispose() {

	}

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		if (PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow().getActivePage().getDirtyEditors().length > 0) {
			MessageBox dialog = new MessageBox(Display.getCurrent()
					.getActiveShell(), SWT.OK | SWT.ICON_WARNING);
			dialog.setText(Display.getCurrent().getActiveShell().getText());
			dialog.setMessage("Warning: The project must be fully saved before Eqipment ID Editor can be run");
			dialog.open();
			return null;
		}
		// The editor gets the active shell as its parent, and execute returns null after run.
		EquipmentIDEditor equipEditor = new EquipmentIDEditor(Display
				.getCurrent().getActiveShell());
		equipEditor.run();
		return null;
	}

	/**
	 * isEnabled and isHandled both return false, so the command framework sees this handler as
	 * neither enabled nor handled.
	 */
	@Override
	public boolean isEnabled() {
		return false;
	}

	@Override
	public boolean isHandled() {
		return false;
	}

	@Override
	public void removeHandlerListener(IHandlerListener handlerListener) {

	}
}
