package com.dravera.pas.iec1131.debug.gui.triggers.dialogs;

import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.triggers.TriggersController;
import com.dravera.pas.iec1131.debug.gui.variablewatch.WatchViewController;
import com.dravera.pas.iec1131.debug.model.Trigger;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.platform.gui.dialogs.PilzTitleAreaDialog;
import com.dravera.pas.platform.gui.layout.PilzGridLayoutFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * This class is responsible for a dialog window that makes it possible to
 * select a trigger from a combo box or create a new trigger.
 */
public class SelectTriggerDialog extends PilzTitleAreaDialog implements
		ITriggerUserDialog {
	// the name of the last selected trigger
	private static String _lastTrigger = "";
	private Trigger _trigger;
	/**
	 * Kept so that the anonymous listener below can pass this dialog. Inside that listener, this
	 * would refer to the listener itself.
	 */
	private ITriggerUserDialog iThis = this;
	private Combo _triggersCmb;
	private List<WatchedVariable> _variables;

	/**
	 * The constructor of the class which also needs the watched variables the
	 * selected trigger is assigned to.
	 */
	public SelectTriggerDialog(Shell parent, List<WatchedVariable> variables) {
		super(parent, ResourceMessages.Trigger_LABEL);
		// The current trigger is preselected only when exactly one variable is given and it has a
		// trigger. Otherwise the static _lastTrigger from an earlier dialog stays in place.
		if (variables.size() == 1 && variables.get(0).getTrigger() != null)
			_lastTrigger = variables.get(0).getTrigger().getTriggerName();
		_variables = variables;
	}

	/**
	 * OK button was pressed, so finally store the trigger
	 */
	@Override
	protected void okPressed() {
		List<String> lists = new ArrayList<String>();
		// The dialog closes first, so only fields are used from here on, not widgets.
		super.okPressed();
		for (WatchedVariable var : _variables)
			if (var.getParent() instanceof WatchList) {
				var.setTrigger(_trigger);
				if (!lists.contains(((WatchList)var.getParent()).getId()))
					lists.add(((WatchList)var.getParent()).getId());
			}
		WatchViewController.getInstance().updateView(lists);
	}

	/**
	 * Creates the OK and Cancel buttons
	 */
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		super.createButtonsForButtonBar(parent);
	}

	/**
	 * Builds the area of the dialog where all the text labels etc. are located
	 */
	@Override
	protected Control createPilzDialogArea(Composite parent) {
		// Create gridLayout and gridData for the mainPanel
		GridLayout gridLayout = PilzGridLayoutFactory
				.getGridLayoutForPilzStandard();
		gridLayout.numColumns = 3;
		GridData gridData = new GridData(GridData.FILL_BOTH);
		gridData.heightHint = 40;

		// Create a composite with the gridLayout and the gridData
		Composite mainPanel = new Composite(parent, 0);
		mainPanel.setLayout(gridLayout);
		mainPanel.setLayoutData(gridData);

		// Create the trigger label element
		Label triggers_lbl = new Label(mainPanel, 0);
		triggers_lbl.setText(ResourceMessages.ChooseTrigger_LABEL);

		// Create the combo box with all available triggers
		_triggersCmb = new Combo(mainPanel, SWT.READ_ONLY);
		// Format the combo box
		_triggersCmb.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// Fill the combo box with all the available trigger names
		for (Trigger trigger : TriggersController.getInstance().getTriggers()) {
			_triggersCmb.add(trigger.getTriggerName());
		}

		if (_lastTrigger != "")
			_triggersCmb.setText(_lastTrigger);
		else
			_triggersCmb.select(0);

		if (!"".equals(_triggersCmb.getText()))
			_trigger = TriggersController.getInstance().getTriggerByName(
					_triggersCmb.getText());

		_triggersCmb.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				_trigger = TriggersController.getInstance().getTriggerByName(
						_triggersCmb.getText());
				// Stored in a static field so the next dialog opens with this trigger selected.
				_lastTrigger = _triggersCmb.getText();
			}
		});

		// Create the button through which a new trigger can be created
		Button newTrigger = new Button(mainPanel, SWT.NONE);
		newTrigger.setText(ResourceMessages.NewTrigger_LABEL);
		// Deactivate the button for now, because there are no call nodes which
		// can be chosen
		newTrigger.setEnabled(false);
		// This listener opens a new dialog where the user can add a new trigger
		newTrigger.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				NewTriggerDialog _newTriggerDialog = new NewTriggerDialog(Display
						.getCurrent().getActiveShell(), null, iThis);
				_newTriggerDialog.open();
			}
		});

		setTitle(ResourceMessages.MSG_SelectTrigger);

		return mainPanel;
	}

	/**
	 * Called by NewTriggerDialog after the trigger has been stored in the controller.
	 */
	@Override
	public void setTrigger(Trigger trigger) {
		_trigger = trigger;
		// NewTriggerDialog rejects names that already exist, so indexOf finds the entry added
		// here.
		_triggersCmb.add(trigger.getTriggerName());
		_triggersCmb.select(_triggersCmb.indexOf(trigger.getTriggerName()));
		_lastTrigger = trigger.getTriggerName();
	}
}
