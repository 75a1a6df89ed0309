/*
 * A JFace action bound to one watch list view that opens the trigger selection dialog for the
 * variables currently selected in that view.
 */
package com.dravera.pas.iec1131.debug.gui.common.actions;

import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.triggers.dialogs.SelectTriggerDialog;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchListView;

import org.eclipse.jface.action.Action;
import org.eclipse.swt.widgets.Display;

public class SetTrigger extends Action {
	WatchListView _view;

	public SetTrigger(WatchListView view) {
		super(ResourceMessages.Trigger_LABEL + ResourceMessages.DOTs_LABEL);
		setImageDescriptor(DebugUIPlugin.getDefault().getImageRegistry().getDescriptor("icon.trigger")); //$NON-NLS-1$
		_view = view;
		setToolTipText(ResourceMessages.SetTrigger_TOOLTIP);
		// Enabled from construction, so it can run before anything is selected; run therefore
		// checks for a selection itself.
		setEnabled(true);

	}

	@Override
	public void run() {
		super.run();

		if (_view.getVarSelection() != null) {
			// The dialog takes the active shell of the current display as its parent, so run has
			// to be called on the UI thread.
			SelectTriggerDialog dialog = new SelectTriggerDialog(Display.getCurrent().getActiveShell(),
					_view.getVarSelection());
			dialog.open();
		}
	}
}
