/*
 * A dialog that collects a command's name, destination, id, parameters and active/passive type,
 * then either runs it against a device or only adds it to the selected group. createDialogArea
 * builds a three-column grid of label and input rows, and createButtonsForButtonBar maps Run to
 * OK_ID and Add to YES_ID. buttonPressed validates the fields and shows the wait cursor. It then
 * calls runPressed or addPressed and closes the dialog by re-entering itself with CANCEL_ID.
 * runPressed sends the command through DeviceInfoAccess and appends the parsed reply as a child
 * group. The wait cursor is created in the constructor and freed in close.
 */
package com.dravera.pas.platform.uai.gui.view;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.uai.gui.Messages;
import com.dravera.pas.platform.uai.logic.communication.deviceInfo.DeviceInfoAccess;
import com.dravera.pas.platform.uai.logic.util.xml.DeviceDataXMLUtils;
import com.dravera.pas.platform.uai.model.Command;
import com.dravera.pas.platform.uai.model.Group;
import com.dravera.pas.platform.uai.model.ModelFactory;
import com.dravera.pas.platform.uai.model.impl.ModelFactoryImpl;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Custom command dialog
 */
public class CustomCommandDialog extends TitleAreaDialog
{
    /**
     * Used as the shell title in configureShell.
     */
    private final String page_name = Messages.CustomCommandDialog_Title;
    private Button _runButton;
    private Button _addButton;
    private Button _cancelButton;
    private Text _commandName;
    private Text _commandId;
    private Text _commandParams;
    private Text _commandDestination;
    private Combo _active;
    /**
     * Group that receives new commands; runPressed also appends parsed device replies to its child
     * groups.
     */
    private Group _selectedGroup;
    /**
     * SWT cursors are operating-system resources that are not garbage collected, so this one is
     * owned by the dialog and disposed in close.
     */
    private Cursor _wait;
    /**
     * Tree refreshed in okPressed, which runs only after the Run path.
     */
    private TreeViewer _caller;

    public CustomCommandDialog(TreeViewer viewer,  Shell parentShell, Group selectedGroup)
    {
        super(parentShell);
        _caller = viewer;
        // Built on the parent's display so it can be set on this dialog's shell during long
        // operations.
        _wait = new Cursor(parentShell.getShell().getDisplay(), SWT.CURSOR_WAIT);
        this._selectedGroup = selectedGroup;
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.window.Window#close()
     */
    @Override
    public boolean close()
    {
        final boolean closed = super.close();
        // Disposes only when the close actually happened; a vetoed close returns false and leaves
        // the dialog open, still able to use the cursor.
        if (closed && !_wait.isDisposed()) {
            _wait.dispose();
        }
        return closed;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.jface.window.Window#getInitialSize()
     */
    @Override
    protected Point getInitialSize()
    {
        //we want the dialog at least this size
        final int width = Math.max(super.getInitialSize().x, 180);
        final int height = Math.max(super.getInitialSize().y, 240);
        // Each side gets at least the minimum, e.g. a computed 150 by 300 becomes 180 by 300.
        return new Point(width, height);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets
     * .Shell)
     */
    @Override
    protected void configureShell(Shell newShell)
    {
        super.configureShell(newShell);
        newShell.setText(page_name);
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets
     * .Composite)
     */
    @Override
    protected Control createDialogArea(Composite parent)
    {
        final Composite dialogComposite = (Composite) super.createDialogArea(parent);
        final Composite composite = new Composite(dialogComposite, SWT.NONE);
        GridLayout layout = new GridLayout();
        layout.verticalSpacing = 20;
        layout.horizontalSpacing = 30;
        // Each row puts its label in one column and its input across the other two, so three equal
        // columns keep all inputs aligned.
        layout.numColumns = 3;
        layout.makeColumnsEqualWidth = true;
        GridData gd = new GridData(GridData.FILL_HORIZONTAL);
        gd.grabExcessHorizontalSpace = true;
        composite.setLayout(layout);
        composite.setLayoutData(gd);
        // Serves as the default hint; validateFields replaces it with the error text for the first
        // missing field.
        setMessage(Messages.CustomCommandDialog_Title);
        // Rows appear in this call order (name, destination, id, params, active), not in the order
        // the helpers are declared.
        createCommandName(composite);
        createCommandDestination(composite);
        createCommandId(composite);
        createCommandParams(composite);
        createCommandActive(composite);
        return composite;
    }

    /**
     * 
     * create command name entry
     * 
     * @param parentComposite
     * 
     */
    private void createCommandName(Composite parentComposite)
    {
        final Label label = new Label(parentComposite, SWT.RIGHT);
        GridData gd = new GridData(GridData.FILL_HORIZONTAL);
        gd.horizontalSpan = 1;
        label.setLayoutData(gd);
        label.setText(Messages.CustomCommandDialog_commandName_label);
        _commandName = new Text(parentComposite, SWT.BORDER);
        gd = new GridData(GridData.FILL_HORIZONTAL);
        gd.horizontalSpan = 2;
        _commandName.setLayoutData(gd);
    }

    /**
     * 
     * create command id entry
     * 
     * @param parentComposite
     * 
     */
    private void createCommandId(Composite parentComposite)
    {
        final Label label = new Label(parentComposite, SWT.RIGHT);
        GridData gd = new GridData(GridData.FILL_HORIZONTAL);
        gd.horizontalSpan = 1;
        label.setLayoutData(gd);
        label.setText(Messages.CustomCommandDialog_commandId_label);
        _commandId = new Text(parentComposite, SWT.BORDER);
        gd = new GridData(GridData.FILL_HORIZONTAL);
        gd.horizontalSpan = 2;
        _commandId.setLayoutData(gd);
    }

    /**
     * 
     * create command destination entry
     * 
     * @param parentComposite
     * 
     */
    private void createCommandDestination(Composite parentComposite)
    {
        final Label label = new Label(parentComposite, SWT.RIGHT);
        GridData gd = new GridData(GridData.FILL_HORIZONTAL);
        gd.horizontalSpan = 1;
        label.setLayoutData(gd);
        label.setText(Messages.CustomCommandDialog_commandDestination_label);
        _commandDestination = new Text(parentComposite, SWT.BORDER);
        gd = new GridData(GridData.FILL_HORIZONTAL);
        gd.horizontalSpan = 2;
        _commandDestination.setLayoutData(gd);
    }

    /**
     * 
     * create command params entry
     * 
     * @param parentComposite
     * 
     */
    private void createCommandParams(Composite parentComposite)
    {
        final Label label = new Label(parentComposite, SWT.RIGHT);
        GridData gd = new GridData(GridData.FILL_HORIZONTAL);
        gd.horizontalSpan = 1;
        label.setLayoutData(gd);
        label.setText(Messages.CustomCommandDialog_commandParams_label);
        _commandParams = new Text(parentComposite, SWT.BORDER);
        gd = new GridData(GridData.FILL_HORIZONTAL);
        gd.horizontalSpan = 2;
        _commandParams.setLayoutData(gd);
    }

    /**
     * 
     * create command active entry
     * 
     * @param parentComposite
     * 
     */
    private void createCommandActive(Composite parentComposite)
    {
        final Label label = new Label(parentComposite, SWT.RIGHT);
        GridData gd = new GridData(GridData.FILL_HORIZONTAL);
        gd.horizontalSpan = 1;
        label.setLayoutData(gd);
        label.setText(Messages.CustomCommandDialog_active_label);
        // SWT.NONE gives an editable combo, so the user can type any text; validateFields rejects
        // anything but the two entries.
        _active = new Combo(parentComposite, SWT.NONE);
        _active.add("active", 0); //$NON-NLS-1$
        _active.add("passive", 1); //$NON-NLS-1$
        gd = new GridData(GridData.FILL_HORIZONTAL);
        gd.horizontalSpan = 2;
        // Index 1 makes "passive" the initial type.
        _active.select(1);
        _active.setLayoutData(gd);
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(org.eclipse
     * .swt.widgets.Composite)
     */
    @Override
    protected void createButtonsForButtonBar(Composite parent)
    {
        // Run is the default button, so Enter triggers it. Add uses YES_ID, which the base Dialog
        // ignores, so only the override in buttonPressed acts on it.
        _runButton = createButton(parent, IDialogConstants.OK_ID, Messages.CustomCommandDialog_Run_Button, true);
        _addButton = createButton(parent, IDialogConstants.YES_ID, Messages.CustomCommandDialog_Add_Button, false);
        _cancelButton = createButton(parent, IDialogConstants.CANCEL_ID,
                Messages.CustomCommandDialog_Cancel_Button, false);
    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.jface.dialogs.Dialog#okPressed()
     */
    @Override
    protected void okPressed()
    {
        // Does not call super, so it never closes the dialog; closing happens through the
        // CANCEL_ID call in buttonPressed.
        _caller.refresh();
    }

    /**
     * Checks name, destination, id and type in that order, stopping at the first failure. Only one
     * message and focus change is shown, e.g. an empty name and an empty id report only the name.
     * The type is compared case-insensitively, and an invalid type is reset to "active".
     */
    private boolean validateFields()
    {
        boolean valid = true;
        if (_commandName.getText().isEmpty()) {
            setMessage(Messages.CustomCommandDialog_CommandName_Missing);
            _commandName.setFocus();
            valid = false;
        } else if (_commandDestination.getText().isEmpty()) {
            setMessage(Messages.CustomCommandDialog_CommandEntity_Missing);
            _commandDestination.setFocus();
            valid = false;
        } else if (_commandId.getText().isEmpty()) {
            setMessage(Messages.CustomCommandDialog_CommandId_Missing);
            _commandId.setFocus();
            valid = false;
        } else if (!_active.getText().equalsIgnoreCase("active")
                && !_active.getText().equalsIgnoreCase("passive")) {
            setMessage(Messages.CustomCommandDialog_CommandActive_Invalid);
            _active.select(0);
            _active.setFocus();
            valid = false;
        }
        return valid;
    }

    @Override
    protected void buttonPressed(int buttonId)
    {
        // On valid input the sequence is: wait cursor, synchronous run on the UI thread, cursor
        // reset, then a CANCEL_ID re-entry. That re-entry reaches cancelPressed and closes the
        // dialog. The outer call then falls through to super with OK_ID, which calls okPressed and
        // refreshes the tree. On invalid input only the refresh happens and the dialog stays open.
        if (buttonId == IDialogConstants.OK_ID) {
            if (validateFields()) {
                getShell().setCursor(_wait);
                runPressed();
                getShell().setCursor(null);
                buttonPressed(IDialogConstants.CANCEL_ID);
            }
        } else if (buttonId == IDialogConstants.YES_ID) {
            // Same flow as Run, but super with YES_ID does nothing in the base Dialog, so the tree
            // is not refreshed after an add.
            if (validateFields()) {
                getShell().setCursor(_wait);
                addPressed();
                getShell().setCursor(null);
                buttonPressed(IDialogConstants.CANCEL_ID);
            }
        }
        super.buttonPressed(buttonId);
    }

    private void runPressed()
    {
        // Guarantees a list exists so the later add cannot hit null.
        if (_selectedGroup.getCommands() == null) {
            _selectedGroup.setCommands(new ArrayList<Command>());
        }
        final ModelFactory factory = new ModelFactoryImpl();
        Command command = factory.createCommand();
        command.setEntity(_commandDestination.getText());
        command.setId(_commandId.getText());
        command.setName(_commandName.getText());
        command.setParameter(_commandParams.getText());
        command.setType(_active.getText());
        command.setParentGroup(_selectedGroup);
        // The command is set as its own parent command.
        command.setParentCommand(command);
        if(_selectedGroup.getCommands() != null){
        	boolean exists = false;
        	ArrayList<Command> commands = _selectedGroup.getCommands();    	
        	// Matches names case-insensitively, e.g. an existing "Reset" keeps "reset" out of the
        	// list. The command is still executed below either way.
        	for(int i = 0; i < commands.size();i++){
        		Command com = commands.get(i);
        		if (com.getName().equalsIgnoreCase(command.getName())){
        			exists = true;
        		}
        	}
        	  if(!exists)
              	_selectedGroup.getCommands().add(command);
        }  
        try {
			DeviceInfoAccess comms = new DeviceInfoAccess();
			// Creates the child group list before the parsed reply is appended to it.
			if (command.getParentGroup().getGroups() == null) {
				command.getParentGroup().setGroups(new ArrayList<Group>());
			}		
			Date d = new Date();
			// set the display name
			String commandDisplayName = command.getName();
			// The display name is the command name, " - ", and the current date and time in the
			// default locale's long format. Repeated runs of one command therefore add separately
			// labelled groups.
			commandDisplayName = command.getName() + " - " + DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.LONG).format(d);
			// runCommand's reply is parsed with the display name and the command. The resulting
			// device info is appended as one new child group per run.
			command.getParentGroup().getGroups().add(DeviceDataXMLUtils.parseDeviceConfigurationFromXML(comms.runCommand(command),commandDisplayName,command).getDeviceInfo());
		} catch (InterruptedException e) {
			ExceptionLogger.logException(e);

			e.printStackTrace();
		}  
    }

    /**
     * Unlike runPressed, this adds the command with no duplicate-name check and does not contact
     * the device. It then confirms the add in an information box on the active shell.
     */
    private void addPressed()
    {
        if (_selectedGroup.getCommands() == null) {
            _selectedGroup.setCommands(new ArrayList<Command>());
        }
        final ModelFactory factory = new ModelFactoryImpl();
        Command command = factory.createCommand();
        command.setEntity(_commandDestination.getText());
        command.setId(_commandId.getText());
        command.setName(_commandName.getText());
        command.setParameter(_commandParams.getText());
        command.setType(_active.getText());
        command.setParentGroup(_selectedGroup);
        command.setParentCommand(command);
        _selectedGroup.getCommands().add(command);
        MessageDialog.openInformation(Display.getCurrent().getActiveShell(), Messages.CustomCommandDialog_Title,
                Messages.CustomCommandDialog_Command_added);
    }
}
