/*
 * Shows one Command's name, destination, id, parameters and active/passive type in a title-area
 * dialog, with only the parameters editable, and on Run sends the command and attaches the parsed
 * reply to the command's parent group. createDialogArea builds the widgets row by row in a
 * three-column grid and then calls populateFields, so every field must exist before values are
 * copied in. Pressing Run sets a wait cursor, runs the command on the UI thread, restores the
 * cursor, and then the base class closes the dialog. The wait cursor is created in the constructor
 * and disposed when the shell is disposed.
 */
package com.dravera.pas.platform.uai.gui.view;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.uai.gui.Messages;
import com.dravera.pas.platform.uai.logic.communication.deviceInfo.DeviceInfoAccess;
import com.dravera.pas.platform.uai.logic.util.xml.DeviceDataXMLUtils;
import com.dravera.pas.platform.uai.model.Command;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class RunCommandDialog extends TitleAreaDialog 
{
	/**
	 * Used both as the window title in configureShell and as the title-area message.
	 */
	final private String page_name = Messages.RunCommandDialog_Title;
		
	
	private Button 			_runButton;
	private Button 			_cancelButton;
	private Text			_commandName;	
	private Text			_commandId;
	private Text			_commandParams;
	private Text			_commandDestination;
	private Combo 			_active;
	private Command 		_command;
	/**
	 * Owned by this dialog: created from the parent's display in the constructor and disposed by
	 * the listener added in configureShell, so it lives exactly as long as the shell.
	 */
	private Cursor          _wait;
	
	public RunCommandDialog(Shell parentShell, Command command) 
	{
		super(parentShell);
		// The parent shell must be non-null here, because its display is needed before the dialog
		// is built.
		_wait = new Cursor(parentShell.getShell().getDisplay(), SWT.CURSOR_WAIT);
		_command = command;
	}
	
	protected Point getInitialSize() 
	{
		// Takes the larger of the computed size and the floor on each axis: a computed 150 by 300
		// becomes 180 by 300.
		int width  = Math.max(super.getInitialSize().x, 180);
		int height = Math.max(super.getInitialSize().y, 240);
		
		return new Point(width, height);
	}
	
	// edit the window
	protected void configureShell(Shell newShell) 
	{
		super.configureShell(newShell);
		newShell.setText(page_name);
		// SWT cursors hold native resources that are not freed by garbage collection, so the
		// cursor is released when the dialog's shell goes away.
		newShell.addDisposeListener(new DisposeListener()
		{
			public void widgetDisposed(DisposeEvent e)
			{
				_wait.dispose();
			}
		});
	}
	
	// add a body text area
	protected Control createDialogArea(Composite parent) 
	{
		// create parent
		Composite dialogComposite = (Composite) super.createDialogArea(parent);
		Composite composite = new Composite(dialogComposite, SWT.NONE);
		
		// define the layout
		GridLayout layout = new GridLayout();					
		layout.verticalSpacing 		= 20;
		layout.horizontalSpacing 	= 30;
		// Each create method adds a right-aligned label spanning one column and a field spanning
		// two, so it fills exactly one row of the three equal columns.
		layout.numColumns 			= 3;
		layout.makeColumnsEqualWidth = true;
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.grabExcessHorizontalSpace = true;
		
		// set the layout to the parent
		composite.setLayout(layout);
		composite.setLayoutData(gd);
		
		// set message in the title area
		setMessage(Messages.RunCommandDialog_Title);
		
		// Call order sets the row order on screen: name, destination, id, parameters, active.
		createCommandName(composite);
		createCommandDestination(composite);
		createCommandId(composite);
		createCommandParams(composite);
		createCommandActive(composite);

		// populate the fields
		populateFields();		
		
		// return the parent composite
		return composite;
	}

	private void populateFields()
	{
		// SWT's Text.setText rejects null, so the command's name, id, parameter and entity must
		// all be non-null.
		_commandName.setText(_command.getName());
		_commandId.setText(_command.getId());
		_commandParams.setText(_command.getParameter());
		_commandDestination.setText(_command.getEntity());
		// The comparison ignores case, and any other type ("Passive", an empty string) selects
		// index 1. A null type throws here.
		if (_command.getType().equalsIgnoreCase("active")) //$NON-NLS-1$
		{
			_active.select(0);
		}
		else
		{
			_active.select(1);
		}
	}

	private void createCommandName(Composite parentComposite) 
	{
		// create label 
		Label deviceLabel = new Label(parentComposite, SWT.RIGHT);	
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		deviceLabel.setLayoutData(gd);
		deviceLabel.setText(Messages.RunCommandDialog_commandName_label);

		// create text field
		_commandName = new Text(parentComposite, SWT.BORDER);
	    gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		_commandName.setLayoutData(gd);
		// Disabled, so the name is display only; the same holds for id and destination.
		_commandName.setEnabled(false);
	}

	private void createCommandId(Composite parentComposite) 
	{
		// create label 
		Label label = new Label(parentComposite, SWT.RIGHT);	
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		label.setLayoutData(gd);
		label.setText(Messages.RunCommandDialog_commandId_label);

		// create text field
		_commandId = new Text(parentComposite, SWT.BORDER);
	    gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		_commandId.setLayoutData(gd);
		_commandId.setEnabled(false);
	}

	private void createCommandDestination(Composite parentComposite) 
	{
		// create label 
		Label label = new Label(parentComposite, SWT.RIGHT);	
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		label.setLayoutData(gd);
		label.setText(Messages.RunCommandDialog_commandDestination_label);

		// create text field
		_commandDestination = new Text(parentComposite, SWT.BORDER);
	    gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		_commandDestination.setLayoutData(gd);
		_commandDestination.setEnabled(false);
	}

	private void createCommandParams(Composite parentComposite) 
	{
		// create label 
		Label label = new Label(parentComposite, SWT.RIGHT);	
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		label.setLayoutData(gd);
		label.setText(Messages.RunCommandDialog_commandParams_label);

		// create text field
		_commandParams = new Text(parentComposite, SWT.BORDER);
	    gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		// Left enabled, unlike the other fields: this is the only value the user can change, and
		// runPressed copies it back into the command.
		_commandParams.setLayoutData(gd);
	}

	private void createCommandActive(Composite parentComposite) 
	{
		// create label 
		Label label = new Label(parentComposite, SWT.RIGHT);	
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 1;
		label.setLayoutData(gd);
		label.setText(Messages.RunCommandDialog_active_label);

		// create an entry 	
		_active = new Combo(parentComposite, SWT.NONE);
		// The indices 0 and 1 given here are the ones populateFields selects.
		_active.add("active", 0); //$NON-NLS-1$
		_active.add("passive", 1); //$NON-NLS-1$		
	    gd = new GridData(GridData.FILL_HORIZONTAL);
		gd.horizontalSpan = 2;
		// Disabled, so the type can be seen but not switched.
		_active.setEnabled(false);
		_active.setLayoutData(gd);
	}

	protected void createButtonsForButtonBar(Composite parent) 
	{
	    // OK_ID ties this button to the branch in buttonPressed, and the true flag makes Run the
	    // default button for Enter.
	    _runButton = createButton(parent, IDialogConstants.OK_ID, Messages.RunCommandDialog_Run_Button, true);
	    _cancelButton = createButton(parent,IDialogConstants.CANCEL_ID, Messages.RunCommandDialog_Cancel_Button, false);
	}

	protected void buttonPressed(int buttonId) 
	{
	    // Run blocks the UI thread between the two cursor changes. Both buttons then reach
	    // super.buttonPressed, which closes the dialog with the matching return code.
	    if (buttonId == IDialogConstants.OK_ID) 
	    {
	    	getShell().setCursor(_wait); 
	    	runPressed();
	    	getShell().setCursor(null); 
	    } 
	    	super.buttonPressed(buttonId);
	}

	private void runPressed() 
	{
		try
		{		
			DeviceInfoAccess comms = new DeviceInfoAccess();
			// Creates the parent group's list when it is missing, so the add below has a list to
			// append to.
			if (_command.getParentGroup().getGroups() == null)
			{
				_command.getParentGroup().setGroups( new ArrayList<>());
			}
			Date d = new Date();
			String commandDisplayName = _command.getName();
			// The display name is the command name, " - ", then the current date and time in the
			// default locale's long format. For a command "Reset" it reads "Reset - " followed by
			// that date and time.
			commandDisplayName = _command.getName() + " - " + DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.LONG).format(d); //$NON-NLS-1$
			// Writes the edited parameter into the shared Command object before sending, so the
			// run uses the user's text and the command keeps it afterwards.
			_command.setParameter(_commandParams.getText());
			// The reply of runCommand is parsed together with the display name and the command.
			// The device info it yields is appended as a new entry in the parent group's list.
			_command.getParentGroup().getGroups().add(DeviceDataXMLUtils.parseDeviceConfigurationFromXML(comms.runCommand(_command), commandDisplayName, _command).getDeviceInfo());
		}
		catch (InterruptedException e)
		{
			// After an interruption nothing is added to the group, and the dialog still closes
			// because buttonPressed continues to the base class.
			ExceptionLogger.logException(e);
			e.printStackTrace();
		}
	}
}
