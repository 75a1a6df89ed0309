/*
 * Builds a modal title-area dialog that collects a priority, task type, cycle value, name and
 * comment for a new task on the given target, then asks DeploymentController to create it.
 * createDialogArea lays out the fields and seeds them from the preference store, from the target's
 * existing tasks and from target-specific cycle defaults. Every edit runs validateAllFields, which
 * checks a throwaway Task with TaskValidator and enables or disables OK to match. Pressing OK
 * reads the widgets into DeploymentController.createTask; if that throws PASException, the dialog
 * stays open with the error shown.
 */
package com.dravera.pas.platform.deployment.gui.dialogs;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.exception.PASException;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment.gui.dialogs.validation.TaskValidator;
import com.dravera.pas.platform.deployment.gui.internal.resources.ResourceMessages;
import com.dravera.pas.platform.deployment.logic.DeploymentController;
import com.dravera.pas.platform.deployment.logic.utils.TaskNameUtils;
import com.dravera.pas.platform.deployment.model.DeploymentFactory;
import com.dravera.pas.platform.deployment.model.ITaskContainingDeploymentTarget;
import com.dravera.pas.platform.deployment.model.Task;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.Arrays;
import java.util.Iterator;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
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
import org.eclipse.ui.PlatformUI;

/**
 * A dialog to allow new tasks to be added to the target, with defaults depending on
 * whether it is a safe target or a standard target
 */


public class NewTaskDialog extends TitleAreaDialog implements 
SelectionListener
{
    /**
     * Last result of validateAllFields; it mirrors whether the OK button is enabled.
     */
    private boolean _pageComplete   = false;    
    /**
     * Set by addTaskToTarget when createTask throws; buttonPressed checks it to decide whether to
     * close the dialog.
     */
    private boolean _taskCreationFailed = false;
    private Button _buttonOK;
    private Button _buttonCancel;
    private Shell _parent;
    private String _page_name;
    private ITaskContainingDeploymentTarget _target;

    private Text _taskNameText;
    protected Text _deviceNameText;
    protected String _deviceNameString = "";
    private Label _taskName;
    private Label _taskValue;
    private ComboViewer _taskPriorityComboViewer;   
    private Label _taskPriorityName;
    private Text _taskCommentText;

    private Label _taskCommentName;
    private Label _tasktypeLabel;
    private Text _taskTypeValueTextBox;
    private Combo _taskTypeCombo;
    /**
     * The selection index into this array is passed on as the task type, so index 0 and index 1
     * are the only types this dialog produces.
     */
    String[] taskTypeArray = new String[] {ResourceMessages.IntervalTask_LABEL,ResourceMessages.IntervalOwnTask_LABEL};
    private static String TASK_INTERVAL_PREF_NAME = "taskInterval";
    private static String TASK_PRIORITY_PREF_NAME = "taskPriority";
    private static String TASK_TYPE_PREF_NAME = "taskType";
    private static String TASK_TYPE_DEFVALUE = "INTERVAL";

    /**
     * Created lazily by getLogger on first use.
     */
    private static Logger logger = null;
    /** default priority is medium */
    private int previousSelection = 4;
    
    public static Logger getLogger()
    {
        if (logger==null)
        {
            logger = PlatformCorePlugin.getLogger(NewTaskDialog.class);
        }
        return logger;
    }

    /**
     * Construct a new dialog titled page_name for adding a task to the given target
     * @param parent - Shell
     * @param page_name
     * @param target
     */
    public NewTaskDialog(Shell parent, String page_name, ITaskContainingDeploymentTarget target)
    {
        // Only stores the arguments; no widgets exist until JFace calls createDialogArea and
        // createButtonsForButtonBar.
        super(parent);
        _parent = parent;
        _page_name = page_name;
        _target = target;
    }

    /**
     * Initial size of the dialog, at least 380 x 300
     * @return Point taskDCSize
     */
    protected Point getInitialSize() {

        // Each dimension takes the larger of the computed size and the minimum, e.g. a computed
        // 300 x 250 becomes 380 x 300, while 420 x 310 is kept.
        final int taskDCWidth = Math.max(super.getInitialSize().x, 380);
        final int taskDCHeight = Math.max(super.getInitialSize().y, 300);
        return new Point(taskDCWidth, taskDCHeight);
    }

    /**
     * Sets the dialog title on the shell
     * @param newShell
     */
    protected void configureShell(Shell newShell) 
    {
        super.configureShell(newShell);
        newShell.setText(_page_name);
    }   
   
    /**
     * To create the Composite loaded for the dialog
     * @param container
     * @return Composite
     */
    private Composite createComposite(Composite container) 
    {
        final Composite composite = new Composite(container, SWT.NONE);
        final GridLayout layout = new GridLayout();
        layout.verticalSpacing = 10;
        layout.horizontalSpacing = 10;
        // Two columns hold a label on the left and its input control on the right.
        layout.numColumns = 2;
        composite.setLayout(layout);
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));
        return composite;
    }

    /**
     ** 
     * @see org.eclipse.jface.dialogs.TitleAreaDialog#createDialogArea(org.eclipse.swt.widgets.Composite)
     */
    protected Control createDialogArea(Composite parent) {

        Composite container = (Composite) super.createDialogArea(parent);
        GridLayout containerLayout = new GridLayout();
        container.setLayout(containerLayout);

        Composite taskComposite = createComposite(container);
        // A fixed 390 x 280 size hint is given to the fields area, whatever the title area
        // computes.
        final GridData dialogData = new GridData(390, 280);
        taskComposite.setLayoutData(dialogData);

        createTaskComposite(taskComposite);

        return container;
    }
    
    /**
     * This method creates the composite consisting of Task name, value and priority.
     * @param taskDetailsComposite
     */
    public void createTaskComposite(Composite taskDetailsComposite) 
    {
        // Registers defaults before any preference is read below, so an unset priority reads as 4
        // and an unset task type as the default string.
        initPreferences(PlatformUI.getPreferenceStore());

        GridLayout gridLayout = new GridLayout();
        gridLayout.numColumns = 2;
        taskDetailsComposite.setLayout(gridLayout);
        taskDetailsComposite.setLayoutData(new GridData(GridData.FILL_BOTH));

        // Spans both columns with no text, leaving an empty spacer row above the fields.
        Label dummyLabel = new Label(taskDetailsComposite, SWT.NONE);
        GridDataFactory gdf = GridDataFactory.fillDefaults().grab(false, false).span(2, 1); 
        gdf.applyTo(dummyLabel);

        _taskPriorityName = new Label(taskDetailsComposite, SWT.NONE);
        _taskPriorityName.setText(ResourceMessages.Task_Priority_LABEL + ":");
        // This factory (fill, grab horizontally, one column) is reused for the priority label,
        // both combos, the value box and the name box; only the comment box gets its own.
        gdf = GridDataFactory.fillDefaults().grab(true, false).span(1, 1);
        gdf.applyTo(_taskPriorityName);

        _taskPriorityComboViewer = new ComboViewer(taskDetailsComposite, SWT.READ_ONLY | SWT.DROP_DOWN );

        _taskPriorityComboViewer.setContentProvider(new ArrayContentProvider());
        _taskPriorityComboViewer.setLabelProvider(new LabelProvider() {
            @Override
            public String getText(Object element) {
                // Only 1, 4 and 7 are given as input, so these three labels are the whole set; any
                // other element reaches the throw below.
                switch((Integer)element)
                {
                case 1:
                    return ResourceMessages.Task_Priority_High_LABEL;
                case 4:
                    return ResourceMessages.Task_Priority_Medium_LABEL;
                case 7:
                    return ResourceMessages.Task_Priority_Low_LABEL;
                }
                throw new IllegalStateException("Should be one of three!");
            }

        });
        // Combo entries appear in input order, so the list reads Low, Medium, High.
        _taskPriorityComboViewer.setInput(Arrays.asList(7, 4, 1));

        final int defaultPriority = PlatformUI.getPreferenceStore().getInt(TASK_PRIORITY_PREF_NAME);
        // The selection is set before the listener is attached, so this initial choice does not
        // trigger the cycle-time update or validation.
        _taskPriorityComboViewer.setSelection(new StructuredSelection(defaultPriority));
        if (_target != null)
        {
            // Stays -1 for any safety type other than STANDARD or SAFE, which leaves the priority
            // combo enabled.
            int totalTasks = -1;
            switch (_target.getSafetytype())
            {
            case STANDARD: 
                totalTasks = DeploymentController.getNoOfTasksAvailableForSTTarget(_target);
                break;
            case SAFE:
                totalTasks = DeploymentController.getNoOfTasksAvailableForFSTarget(_target);
                break;
            }
            // When the controller reports exactly one task, priority is fixed at 4 (Medium) and
            // the combo is disabled so the user cannot change it.
            if (totalTasks == 1)
            {
                _taskPriorityComboViewer.setSelection(new StructuredSelection(4));
                _taskPriorityComboViewer.getCombo().setEnabled(false);
            }
        }

        // on a priority change, replace the cycle time with the new priority's default
        // only if it still holds the default of the previous priority
        _taskPriorityComboViewer.addSelectionChangedListener(new ISelectionChangedListener() {
            public void selectionChanged(SelectionChangedEvent event) {
                int currentValue = 0;
                Integer nextSelection = null;
                try
                {
                    // A value box that is empty or not a whole number throws here; the catch logs
                    // it, leaves the box unchanged and skips validation, while the finally block
                    // still records the new priority.
                    currentValue = Integer.valueOf(_taskTypeValueTextBox.getText());
                    IStructuredSelection sselection = (IStructuredSelection)event.getSelection();
                    nextSelection = (Integer) sselection.getFirstElement();
                    if (_target.getSafetytype() == Safetytype.SAFE)
                    {
                        // Replaces the value only if it still equals the previous priority's
                        // default divided by 1000, so a value the user typed is kept; e.g.
                        // changing from 4 to 1 while the box shows the default for 4 puts in the
                        // default for 1.
                        if (currentValue == (DeploymentController.getDefaultFSCycleTimeForTarget(_target, previousSelection))/1000){
                            final int nextDefault = DeploymentController.getDefaultFSCycleTimeForTarget(_target, nextSelection)/1000;
                            _taskTypeValueTextBox.setText(Integer.toString(nextDefault));
                        }
                    } else {
                        // Any target that is not SAFE must be STANDARD here; other safety types
                        // fail this assertion.
                        Assert.isTrue(_target.getSafetytype() == Safetytype.STANDARD);
                        if (currentValue == (DeploymentController.getDefaultSTCycleTimeForTarget(_target, previousSelection))/1000)
                        {
                            final int nextDefault = DeploymentController.getDefaultSTCycleTimeForTarget(_target, nextSelection)/1000;
                            _taskTypeValueTextBox.setText(Integer.toString(nextDefault));
                        }                           
                    }
                    // Runs after any replacement so the OK state reflects the value now shown.
                    NewTaskDialog.this.validateAllFields();
                }
                catch (NumberFormatException nfe)
                {
                    ExceptionLogger.handledException("Numberformat", nfe);
                }
                finally {
                    /*
                     * store the previous selection
                     */
                    if (nextSelection != null)
                    {
                        // Updated even when parsing failed, so the next comparison uses the
                        // priority actually shown in the combo.
                        previousSelection = nextSelection;
                    }
                }
            }
        });
        gdf.applyTo(_taskPriorityComboViewer.getControl());

        /*
         * create a combo box for the type of tasks
         */
        _tasktypeLabel = new Label(taskDetailsComposite, SWT.NONE);
        _tasktypeLabel.setText(ResourceMessages.Task_TYPE_LABEL + ":");

        //read value from preference store
        final String defaultTaskType = PlatformUI.getPreferenceStore().getString(TASK_TYPE_PREF_NAME);
        _taskTypeCombo = new Combo(taskDetailsComposite, SWT.READ_ONLY | SWT.DROP_DOWN );
        _taskTypeCombo.setItems(taskTypeArray);
        // Selecting item 0 first gives a fallback: on a read-only SWT combo, setText only takes
        // effect when the text matches an item, so a stored type string that matches no label
        // leaves the first type selected.
        _taskTypeCombo.select(0);
        _taskTypeCombo.setText(defaultTaskType);

        /* 
         * Listener on the task fields to allow dialog validation of fields
         */
        ModifyListener modifyListener = new ModifyListener() {
            public void modifyText(ModifyEvent e)
            {
                // Each modify listener re-validates every field, not only the one that changed.
                validateAllFields();
            }
        };

        // Listeners are added only after each control gets its initial text. JFace creates the
        // button bar after the dialog area, so validation, which enables the OK button, must not
        // run while the defaults are being filled in.
        _taskTypeCombo.addModifyListener(modifyListener);
        gdf.applyTo(_taskTypeCombo);

        _taskValue = new Label(taskDetailsComposite, SWT.NONE);
        // Trailing spaces widen the label column.
        _taskValue.setText(ResourceMessages.Task_Value_LABEL + ":" + "         ");
        _taskTypeValueTextBox = new Text(taskDetailsComposite, SWT.SINGLE | SWT.BORDER);

        // The box is prefilled with the priority-4 default divided by 1000 only when no existing
        // task already matches the check in defaultTaskInUse; otherwise it starts empty.
        if (!defaultTaskInUse())
        {
            int defaultIntervalValue = 0;
            if (_target.getSafetytype() == Safetytype.SAFE)
            {
                defaultIntervalValue = DeploymentController.getDefaultFSCycleTimeForTarget(_target, 4)/1000;
            } else {
                defaultIntervalValue = DeploymentController.getDefaultSTCycleTimeForTarget(_target, 4)/1000;
            }
            _taskTypeValueTextBox.setText(Integer.toString(defaultIntervalValue));
        }

        _taskTypeValueTextBox.addModifyListener(modifyListener);
        gdf.applyTo(_taskTypeValueTextBox);

        _taskName = new Label(taskDetailsComposite, SWT.NONE);
        _taskName.setText(ResourceMessages.Task_Name_LABEL + ":");
        _taskNameText = new Text(taskDetailsComposite, SWT.SINGLE | SWT.BORDER);
        // Prefilled with the name TaskNameUtils proposes for this target.
        _taskNameText.setText(TaskNameUtils.getNextTaskName(_target));

        // Same 256-character limit that TaskNameValidation.isValid checks, so typing cannot exceed
        // it.
        _taskNameText.setTextLimit(256);
        _taskNameText.addModifyListener(modifyListener);
        gdf.applyTo(_taskNameText);

        _taskCommentName = new Label(taskDetailsComposite, SWT.NONE);
        _taskCommentName.setText(ResourceMessages.Task_Comment_LABEL + ":");
        _taskCommentText = new Text(taskDetailsComposite, SWT.WRAP | SWT.V_SCROLL | SWT.BORDER);
        _taskCommentText.setTextLimit(1000);
        _taskCommentText.addModifyListener(modifyListener);
        gdf = GridDataFactory.fillDefaults().grab(false, false).span(1, 1);
        // Width 250 and height 40 give the wrapping comment box room for a few lines.
        gdf.hint(250,40);
        gdf.applyTo(_taskCommentText);
    }


    /**
     * Determine if the default settings for tasks have been used so far in this target
     * @return boolean (true or false)
     */
    private boolean defaultTaskInUse(){
        boolean foundYet = false;
        // A null or empty task list counts as not in use, so the caller prefills the cycle value.
        if (_target.getTasks()== null ||  _target.getTasks().size() <= 0 )
        {
            return foundYet;
        }
        Iterator<?> iterator = _target.getTasks().iterator();
        // Stops at the first matching task; later tasks are not examined.
        while(iterator.hasNext() && foundYet == false)
        {
            // Every element of the target's task list is cast to Task.
            Task t = (Task)iterator.next();
            // A task matches only when all three hold: priority 4, type index 0 and text value
            // exactly "50".
            if ( (t.getPriority() == 4) &&
                    (t.getTaskType() == 0) &&
                    (t.getTextValue().equals("50")) )
                foundYet = true;
        }
        return foundYet;

    }

    /**
     * add the dialog buttons - ok and cancel
     * @param parent
     */
    protected void createButtonsForButtonBar(Composite parent) {

        this._buttonOK = createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
        _buttonOK.addSelectionListener(this);   
        this._buttonCancel = createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false);
        _buttonCancel.addSelectionListener(this);   

        // First validation runs here, once getButton(OK_ID) can return the button, so OK starts
        // disabled if the prefilled values are invalid.
        validateAllFields();
    }

    protected void buttonPressed(int buttonId) 
    {
        // Only OK needs extra work; Cancel and any other id go straight to the default handling,
        // which closes the dialog.
        if (buttonId == IDialogConstants.OK_ID)
        {
            // OK is disabled before the task is created so it cannot be pressed a second time.
            // If createTask fails, the dialog stays open with the error shown.
            _buttonOK.setEnabled(false);
            // Cleared before each attempt so an earlier failure does not block a later successful
            // OK.
            _taskCreationFailed = false;
            // The priority is logged by its label text, obtained through the same label provider
            // the combo uses.
            getLogger().log(UserActions.USER_ACTION, "Ok pressed on new task dialog, task priority "+((LabelProvider)_taskPriorityComboViewer.getLabelProvider()).getText(Integer.valueOf(
                    getSelectedPriorityFromGUIWidget()))+", Task type "+_taskTypeCombo.getText()+", Task cycle time "+ _taskTypeValueTextBox.getText()+", Task name "+_taskNameText.getText());
            // Runs synchronously; by the time it returns, _taskCreationFailed is final for this
            // press.
            addTaskToTarget();
            if (_taskCreationFailed)
            {
                // Returning without calling super keeps the dialog open so the user can correct
                // the input.
                return;
            }
        }
        super.buttonPressed(buttonId);
    }

    private void addTaskToTarget()
    {
        // All values are read from the widgets before the try block, so creation uses exactly what
        // was last validated and logged.
        final int taskPriority = getSelectedPriorityFromGUIWidget();
        final String taskName = _taskNameText.getText();
        // The combo index is passed as the task type; the cycle value is passed as unparsed text.
        final int taskType = _taskTypeCombo.getSelectionIndex();
        final String taskValue = _taskTypeValueTextBox.getText();
        final String taskComment = _taskCommentText.getText();
        try
        {
            // The target's project selects which DeploymentController instance creates the task.
            IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(_target);
            DeploymentController deploymentController = DeploymentController.getInstance(pasProject);
            deploymentController.createTask(_target, taskName, taskPriority, taskType, taskValue, taskComment);
        }
        catch (PASException e)
        {
            ExceptionLogger.logException((Exception) e);
            _taskCreationFailed = true;
            // OK was disabled in buttonPressed; it is enabled again so the user can retry after
            // editing.
            _buttonOK.setEnabled(true);
            setErrorMessage(e.getMessage());
        }
    }

    public void widgetSelected(SelectionEvent e) 
    {
        Button button = (Button) e.getSource();
        if( button.isDisposed() ) {
            return;
        }
    }
    public void widgetDefaultSelected(SelectionEvent e) 
    {

    }

    /**
     * To validate the 'OK' button for enabling
     * and disabling based on the conditions
     */    
    private void validateAllFields()
    {
        // The factory task is filled only for validation and is never added to the target.
        Task task = DeploymentFactory.eINSTANCE.createTask();
        task.setExecutionComment(_taskCommentText.getText());
        task.setExecutionName(_taskNameText.getText());
        task.setName(_taskNameText.getText());
        task.setTaskType(_taskTypeCombo.getSelectionIndex());
        // An index of -1, meaning no selection, is checked as type 0.
        if (task.getTaskType() == -1){
            task.setTaskType(0);
        }
        task.setTextValue(_taskTypeValueTextBox.getText());
        // The same text is used for both the text value and the user's interval value.
        task.setUsersIntervalValue(_taskTypeValueTextBox.getText());
        task.setPriority(getSelectedPriorityFromGUIWidget());
        TaskValidator taskValidator = new TaskValidator(_target);
        if (!taskValidator.isValid(task))
        {
            // An error code of 0 with a failed check has no message to show, so only a log entry
            // is made and OK is still disabled.
            if (taskValidator.getErrorCode() == 0)
            {
                getLogger().error("Unhandled error logged!");
            } 
            else
            {
                setErrorMessage(taskValidator.getMessage());
            }
            setPageComplete(false);
        }
        else
        {
            setPageComplete(true);
        }       
    }

    /**
     * To implement the condition to complete the ok button or not
     */
    public boolean isPageComplete()
    {
    // Returns the state stored by setPageComplete, which validateAllFields calls after every edit.
    return _pageComplete;
    }

    /**
     * Stores the completion state and enables the OK button accordingly
     * @param pageComplete
     */
    private void setPageComplete(boolean pageComplete)
    {
        _pageComplete = pageComplete;
        // Requires the OK button to exist, which holds once createButtonsForButtonBar has run.
        getButton(IDialogConstants.OK_ID).setEnabled(pageComplete);
        // On failure the caller has already set the error text; on success any old error is
        // cleared and a finish prompt replaces it.
        if( _pageComplete )
        {
            setErrorMessage(null);
            setMessage(ResourceMessages.ClickOKToFinish_LABEL);
        }
    }

    /**
     * setDefault changes only the default values; values the user has stored still take precedence
     * when read.
     */
    public static void initPreferences(IPreferenceStore store){

        store.setDefault(TASK_INTERVAL_PREF_NAME, 100);
        store.setDefault(TASK_PRIORITY_PREF_NAME, 4);
        store.setDefault(TASK_TYPE_PREF_NAME, TASK_TYPE_DEFVALUE);
    }

    /**
     * Gets the priority value the user selected in the combo
     * @return Integer
     */
    protected int getSelectedPriorityFromGUIWidget()
    {   
        IStructuredSelection iStructuredSelection = (IStructuredSelection) _taskPriorityComboViewer.getSelection();
        // Unboxes the first selected element, so it relies on the combo always having one of 1, 4
        // or 7 selected.
        return (Integer) iStructuredSelection.getFirstElement();        
    }
}
