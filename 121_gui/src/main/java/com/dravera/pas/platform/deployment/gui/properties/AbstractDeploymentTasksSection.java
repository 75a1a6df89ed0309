/*
 * Shows one deployment task in a tabbed property sheet and writes the user's edits back into the
 * EMF model. The editable fields are priority, comment, task type and cycle-time value, and an
 * optional read-only field shows the device the task runs on. setInput passes the selection to the
 * subclass's setupDisplayObject and attaches the widget listeners on the first call only. refresh
 * copies the model into the widgets with _allowMod cleared, so listener-driven writes stay off
 * until the copy is done. Each edit is checked by ensureFormIscorrect, which posts one error on
 * the form header and tracks _currentErrorLevel. The edit is then wrapped in a
 * PASAbstractEMFOperation and run through runOperation, which rejects duplicates, executes it,
 * saves the task's resource and notifies DeploymentController; every TaskDef in _taskDefList
 * receives the same change as _task.
 */
package com.dravera.pas.platform.deployment.gui.properties;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.core.validation.ValidationResult;
import com.dravera.pas.platform.deployment.gui.dialogs.TaskNameValidation;
import com.dravera.pas.platform.deployment.gui.dialogs.validation.TaskCommentValidator;
import com.dravera.pas.platform.deployment.gui.internal.resources.ResourceMessages;
import com.dravera.pas.platform.deployment.logic.DeploymentController;
import com.dravera.pas.platform.deployment.model.DeploymentPackage;
import com.dravera.pas.platform.deployment.model.ITask;
import com.dravera.pas.platform.deployment.model.ITaskBasedDeployableUnit;
import com.dravera.pas.platform.deployment.model.ITaskContainingDeploymentTarget;
import com.dravera.pas.platform.deployment.model.Task;
import com.dravera.pas.platform.deployment.model.TaskDef;
import com.dravera.pas.platform.deployment.model.TaskType;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.usermanagement.logic.FeatureMapHandler;
import com.dravera.pas.services.core.logic.interfaces.ISSPDevice;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.ManagedForm;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;
import org.eclipse.ui.views.properties.tabbed.AbstractPropertySection;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Abstract base section class for deployment tasks
 */
public abstract class AbstractDeploymentTasksSection extends AbstractPropertySection {
	//indicates the return value of an integer when it is invalid or has not been populated.
	private static final int INTEGER_NOT_POPULATED = -1;	
	/**
	 * Kept from createControls; relayoutExpandBar resizes this page's control to force a new
	 * layout.
	 */
	protected TabbedPropertySheetPage _aTabbedPropertySheetPage;
	protected Composite _parent;

	/**
	 * Used only for trace output when validateCycleTime rejects a value.
	 */
	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(AbstractDeploymentTasksSection.class);
	}
	
	/**
	 * Returns false when the object is null or no project manager exists; otherwise the project
	 * manager decides.
	 */
	protected static boolean isTaskChildOfActiveProject(PBaseObject ev) {
		if (ev != null && PlatformLogicPlugin.getProjectManager() != null)
			return PlatformLogicPlugin.getProjectManager().isObjectInActiveProject(ev);
		return false;
	}
	
	// Maximum level until an error occurs
	public static final int MAX_ERROR_LEVEL = 1000;
	/**
	 * MAX_ERROR_LEVEL means no check has failed yet; every failing check sets it to 1.
	 * ensureFormIscorrect and runOperation reset it at their start and compare against it at their
	 * end.
	 */
	protected int _currentErrorLevel = MAX_ERROR_LEVEL;
	/**
	 * Wrapper style found by getComment, either "(*" or "//". getPreComment reuses it when saving,
	 * so a comment read as "//x" is written back with "//". While it is still empty, a saved
	 * comment is wrapped in (* *).
	 */
	private String _preComment = "";
	// indicates whether modifications on values are allowed to happen based on
	// whether detail form has finished completing
	private boolean _allowMod = false;
	/** the deployment unit this section is representing */
	protected ITaskBasedDeployableUnit _deployedUnit;
	/**
	 * The task being edited. While it is null, refresh does nothing and getDomain throws.
	 */
	protected ITask _task;
	/**
	 * Other tasks that validateMatchesExistingTask compares against; null skips the duplicate
	 * check.
	 */
	protected EList<Task> _resourceTasks = null;
	/**
	 * Every operation applies the same change to each of these TaskDefs after changing _task.
	 */
	protected ArrayList<TaskDef> _taskDefList = new ArrayList<TaskDef>();
	/**
	 * Its form header shows the single current error message through addError and removeError.
	 */
	protected IManagedForm	_mform = null;

	protected Text _deviceNameText;
	protected String _deviceNameString = "";
	/**
	 * Read by createControls to hide the comment and disable the type combo, so it must be set
	 * before the controls are created to affect the first layout.
	 */
	protected boolean _deployed = false;
	/**
	 * Read both in createControls and in refresh; when false, the device label and text stay
	 * hidden.
	 */
	protected boolean _showDeviceNameField = false;

	protected Label _deviceName; 
	private Label _taskValue;
	private ComboViewer _taskPriorityCombo;
	protected Text _taskCommentText;
	private Label _taskCommentName;
	protected Text	_taskCycleTime;
	protected Combo _taskTypeCombo;
	/**
	 * The position of each entry is the TaskType value: selection indexes are passed to
	 * TaskType.get and compared with TaskType values, so entry 0 and entry 1 must keep this order.
	 */
	String[] taskTypeArray = new String[] {ResourceMessages.IntervalTask_LABEL, ResourceMessages.IntervalOwnTask_LABEL }; //Text for Task type combo

	/**
	 * Used only by validateIdentifier for syntax and per-target uniqueness checks.
	 */
	TaskNameValidation _nameValidation = new TaskNameValidation(); //validation framework
	protected static String userDefinedString = "100";
	
	/**
	 * Priority applied before the latest combo change. The priority listener compares it with the
	 * new selection and uses it to look up the old default cycle time. refresh resets it from the
	 * task.
	 */
	private int _previousSelection = 4;  // this is medium priority by default.
	
	/**
	 * These listeners are fields so they can be removed and added again around programmatic
	 * setText calls; otherwise those calls would run validation and recolour the field.
	 */
	private CycleTimeModificationListener _cycleTimeModListener = new CycleTimeModificationListener();
	private CommentModificationListener _commentModListener = new CommentModificationListener();
	private ReturnKeyListener _returnKeyListener = new ReturnKeyListener();
	/**
	 * Guards addListeners, because setInput runs on every selection change while the widgets
	 * persist.
	 */
	private boolean _listenersAdded = false;
	
	/**
	 * Created on first use by indicateValueChangeByBackgroundColor and released in dispose.
	 */
	private Color lightBlue = null;
	
	// Add an error message to message text
	protected void addError(final String errorText) {
		// setMessage replaces any earlier header message, so only the most recent error is
		// visible.
		_mform.getForm().getForm().setMessage(errorText,IMessageProvider.ERROR);	
	}
	
	// Adds necessary listeners to GUI fields
	private void addListeners() {
		// Keeps the cycle time in step with the priority only while the user has not customised
		// it. Defaults come in thousandths and are divided by 1000 for the field. For example, if
		// the old priority's default is 20000 and the field reads 20, the field becomes the new
		// default divided by 1000. If it reads 25, it is left alone.
		_taskPriorityCombo.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				int currentValue = 0;
				Integer nextSelection = null;
				try {
					// get the existing cycle-time value
					currentValue = Integer.valueOf(_taskCycleTime.getText());
					IStructuredSelection sselection = (IStructuredSelection) event.getSelection();
					nextSelection = (Integer) sselection.getFirstElement();
					// refresh sets _previousSelection to the task's priority before it selects
					// that priority, so the event raised by that selection ends here and nothing
					// is written.
					if (_previousSelection == nextSelection)
						return;
					// Only tasks whose parent is a task-containing target get the default
					// adjusted; all others go straight to validation.
					if (_task.getParent() instanceof ITaskContainingDeploymentTarget) {
						ITaskContainingDeploymentTarget target = (ITaskContainingDeploymentTarget) _task.getParent();
						if (target.getSafetytype() == Safetytype.SAFE) {
							// change the cycle time to a new value
							if (currentValue == (DeploymentController.getDefaultFSCycleTimeForTarget(target, _previousSelection)) / 1000) {
								// get the new default fs cycle-time
								int nextDefault = (DeploymentController.getDefaultFSCycleTimeForTarget(target, nextSelection)) / 1000;
								// Only the field changes here; the new cycle time reaches the
								// model when the field loses focus and setTaskTypeValue runs.
								_taskCycleTime.removeModifyListener(_cycleTimeModListener);
								_taskCycleTime.setText(Integer.toString(nextDefault));
								_taskCycleTime.addModifyListener(_cycleTimeModListener);
							}
						} else {
							// Any target that is not SAFE must be STANDARD, otherwise the
							// assertion fails.
							Assert.isTrue(target.getSafetytype() == Safetytype.STANDARD);
							// change the cycle time to a new value
							if (currentValue == (DeploymentController.getDefaultSTCycleTimeForTarget(target, _previousSelection)) / 1000) {
								// get the new default st cycle-time							
								int nextDefault = (DeploymentController.getDefaultSTCycleTimeForTarget(target, nextSelection)) / 1000;
								_taskCycleTime.removeModifyListener(_cycleTimeModListener);
								_taskCycleTime.setText(Integer.toString(nextDefault));
								_taskCycleTime.addModifyListener(_cycleTimeModListener);
							}
						}
					}
					if (!ensureFormIscorrect())
						return;

					setTaskPrioirty();
				}
				catch (NumberFormatException nfe) {
					ExceptionLogger.handledException("Numberformat", nfe);
				} finally {
					// Runs even after a parse or validation failure, so the next change is
					// compared with what the combo now shows.
					if (nextSelection != null)
						_previousSelection = nextSelection;
				}
			}
		});
		
		// The selection index doubles as the TaskType value. setEditorTaskType updates the value
		// label and field, then setTaskType writes the model.
		_taskTypeCombo.addSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				TaskType type = TaskType.get(_taskTypeCombo.getSelectionIndex());
				setEditorTaskType(type.getValue());
				setTaskType(type);
			}			
			public void widgetDefaultSelected(SelectionEvent e) {}
		});

		// Validates on every keystroke; the model is written only when focus is lost.
		_taskCycleTime.addModifyListener(_cycleTimeModListener);
		_taskCycleTime.addFocusListener(new FocusListener() {
			public void focusGained(FocusEvent e) {
				((Text)e.widget).setSelection(Integer.MAX_VALUE);
			}
			public void focusLost(FocusEvent e) {
				Assert.isTrue(e.widget == _taskCycleTime);
				String newValue = _taskCycleTime.getText();
				// Captured before writing so the field can be restored if the operation does not
				// succeed.
				String oldValue = _task.getUsersIntervalValue();
				// This returns false when _allowMod is off, when the duplicate or form check
				// fails, or when execution does not return OK_STATUS. In each case the field
				// reverts to the model's interval value.
				boolean success = setTaskTypeValue(getIntervalTextBoxValue(new StringBuffer(newValue)));
				if (!success) {
					// value was not applied, re-set GUI field 
					_taskCycleTime.removeModifyListener(_cycleTimeModListener);
					_taskCycleTime.setText(oldValue);
					_taskCycleTime.addModifyListener(_cycleTimeModListener);
				}
				// After a commit attempt the field always goes back to the unchanged background
				// and normal text colour.
				indicateValueChangeByBackgroundColor(_taskCycleTime, false);
				indicateValidityByTextColor(_taskCycleTime, true);
			}
		});
		
		_taskCommentText.addModifyListener(_commentModListener);
		_taskCommentText.addFocusListener(new FocusListener()
		{
			public void focusGained(FocusEvent e) {
				Assert.isTrue(_taskCommentText == e.widget);
				_taskCommentText.setSelection(Integer.MAX_VALUE);
			}
			public void focusLost(FocusEvent e)	{
				Assert.isTrue(_taskCommentText == e.widget);
				// Like the cycle time, the comment is committed only on focus loss; per-keystroke
				// checks happen in CommentModificationListener.
				boolean success = setTaskComment();
				if (success)
					indicateValueChangeByBackgroundColor(_taskCommentText, false);
				else {
					// comment was not applied, re-set GUI field from the model
					_taskCommentText.removeModifyListener(_commentModListener);
					// Restores the stripped form of the stored comment, without its (* *) or //
					// wrapper.
					_taskCommentText.setText(getComment(_task.getExecutionComment()));
					_taskCommentText.addModifyListener(_commentModListener);
				}
			}
		});	
	}
	
	/**
	 * Should return true if the device order is deployed
	 * @return
	 */
	protected abstract boolean checkIfDeployed();

	/**
	 * Checks interval validity
	 * @return
	 */
	protected abstract boolean checkInterval(String value);

	/**
	 * Creates the general controls for the sections expandable tasks section
	 */
	public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) {
		// Builds the widgets once. _deployed and _showDeviceNameField are read here, and later
		// visibility and enablement are adjusted by refresh and setFieldsEnablement.
		super.createControls(parent, aTabbedPropertySheetPage);
		_aTabbedPropertySheetPage = aTabbedPropertySheetPage;
		_parent = parent;
		
		TableWrapLayout layout = new TableWrapLayout();
		layout.topMargin = 1;
		layout.leftMargin = 5;
		layout.rightMargin = 5;
		layout.bottomMargin = 2;
		parent.setLayout(layout);
		// The managed form provides the toolkit for all widgets and the header that carries error
		// messages.
		_mform = new ManagedForm(parent);
		TableWrapData td2 = new TableWrapData(TableWrapData.FILL, TableWrapData.TOP);
		td2.grabHorizontal = false;
		td2.grabVertical = false;
		td2.maxHeight = 25;
		_mform.getForm().setLayoutData(td2);
		FormToolkit toolkit = _mform.getToolkit();

		// The form is cut down to a fixed 25-pixel header with its vertical scroll bar disposed;
		// the section created below holds the fields.
		ScrolledForm form = _mform.getForm();
		form.setAlwaysShowScrollBars(false);
		form.getClientArea().height = 25;
		form.setExpandVertical(false);
		form.getVerticalBar().setEnabled(false);
		form.getVerticalBar().setVisible(false);
		form.getVerticalBar().dispose();
		
		// - section
		Section section = toolkit.createSection(parent, 384);
		section.marginWidth = 0;
		section.setText(ResourceMessages.Task_Property_TITLE);
		TableWrapData td = new TableWrapData(TableWrapData.FILL, TableWrapData.TOP);
		td.grabHorizontal = true;
		section.setLayoutData(td);
		
		Composite tasksComposite = toolkit.createComposite(section);
		toolkit.paintBordersFor(tasksComposite);
		tasksComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		tasksComposite.setLayout(new GridLayout());
		
		// - task detail form inside field
		Composite taskDetailsParent = createParentComposite(tasksComposite, toolkit, 2, true);
		Composite taskDetailsComposite = createParentComposite(taskDetailsParent, toolkit, 2, false);
		GridLayout gridLayout = new GridLayout();
		// Four columns hold two label/field pairs per row. The comment text spans three rows and
		// the dummy label spans two, so type, value and device name stack down the left half under
		// priority.
		gridLayout.numColumns = 4;
		taskDetailsComposite.setLayout(gridLayout);
		taskDetailsComposite.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		GridDataFactory gdf = GridDataFactory.fillDefaults().grab(true, false).span(1, 1);
		
		// -- priority
		toolkit.createLabel(taskDetailsComposite, ResourceMessages.Task_Priority_LABEL + ":");
		_taskPriorityCombo = new ComboViewer(taskDetailsComposite, SWT.DROP_DOWN | SWT.READ_ONLY);
		gdf = GridDataFactory.fillDefaults().grab(true, false).span(1, 1);
		gdf.applyTo(_taskPriorityCombo.getControl());

		_taskPriorityCombo.setContentProvider(new ArrayContentProvider());
		_taskPriorityCombo.setLabelProvider(new LabelProvider() {
			@Override
			public String getText(Object element) {
				// The combo input holds only 1, 4 and 7; any other element reaching this provider
				// throws IllegalStateException.
				switch ((Integer)element) {
				case 1:
					return ResourceMessages.Task_Priority_High_LABEL;
				case 4:
					return ResourceMessages.Task_Priority_Medium_LABEL;
				case 7:
					return ResourceMessages.Task_Priority_Low_LABEL;
					default:
					throw new IllegalStateException("Should be one of three!");
				}
			}
		});
		
		// Listed from Low to High; the integers themselves are what the model stores as priority.
		_taskPriorityCombo.setInput(Arrays.asList(new Integer[] { 7, 4, 1 }));
		
		// -- comment 
		_taskCommentName = toolkit.createLabel(taskDetailsComposite, ResourceMessages.Task_Comment_LABEL + ":");
		_taskCommentText = toolkit.createText(taskDetailsComposite, null, SWT.WRAP | SWT.V_SCROLL);
		// Input is capped at 1000 characters.
		_taskCommentText.setTextLimit(1000);
		gdf = GridDataFactory.fillDefaults().grab(false, false).span(1, 3);
		gdf.hint(150, 40);
		gdf.applyTo(_taskCommentText);
		// Only the initial state; refresh shows the comment again for any task that is not a
		// TaskDef.
		if (_deployed) {
			_taskCommentName.setVisible(false);
			_taskCommentText.setVisible(false);
		}
		
		// -- type
		toolkit.createLabel(taskDetailsComposite, ResourceMessages.Task_TYPE_LABEL + ":");

		_taskTypeCombo = new Combo(taskDetailsComposite, SWT.DROP_DOWN | SWT.READ_ONLY);
		gdf = GridDataFactory.fillDefaults().grab(true, false).span(1, 1);	
		gdf.hint(-1, -1);
		gdf.applyTo(_taskTypeCombo);
		_taskTypeCombo.setItems(taskTypeArray);
		if (_deployed)
			_taskTypeCombo.setEnabled(false);

		// Fills column three under the comment label for the type and value rows.
		Label dummyLabel = new Label(taskDetailsComposite, SWT.NONE);
		gdf = GridDataFactory.fillDefaults().grab(false, false).span(1, 2);
		gdf.applyTo(dummyLabel);
		
		// -- Value
		_taskValue = toolkit.createLabel(taskDetailsComposite, ResourceMessages.Task_Value_LABEL + "         ");

		_taskCycleTime = toolkit.createText(taskDetailsComposite, null);
		gdf = GridDataFactory.fillDefaults().grab(true, false).span(1, 1);
		gdf.applyTo(_taskCycleTime);

		// -- device name
		this._deviceName = toolkit.createLabel(taskDetailsComposite, ResourceMessages.Task_Device_Name_LABEL + ":");
		_deviceNameText = toolkit.createText(taskDetailsComposite, null);
		gdf = GridDataFactory.fillDefaults().grab(true, false).span(1, 1);	
		gdf.applyTo(_deviceNameText);
		// Hidden at creation unless requested; refresh repeats the same rule for each task.
		if (!_showDeviceNameField) {
			_deviceNameText.setVisible(false);
			_deviceName.setVisible(false);
		}

		section.setClient(tasksComposite);
		// Packing form, section and parent in this order sizes the new controls before the first
		// refresh.
		_mform.getForm().pack();
		section.pack();
		parent.pack();
	}
	
	/**
	 * The new composite always grabs horizontal space; grabSpace controls only vertical grabbing.
	 * Callers may replace the column layout afterwards, as createControls does.
	 */
	private Composite createParentComposite(Composite composite, FormToolkit toolkit, int columnNumber, boolean grabSpace) {
		Composite taskDetailsParent = new Composite(composite, SWT.NULL);
		toolkit.paintBordersFor(taskDetailsParent);
		GridData gridData = new GridData(GridData.FILL, GridData.FILL, true, grabSpace);
		taskDetailsParent.setLayoutData(gridData);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = columnNumber;
		taskDetailsParent.setLayout(gridLayout);
		
		return taskDetailsParent;
	}
	
	/**
	 * Called from setFieldsEnablement only when the priority combo is enabled and _task is an
	 * instance of the model's Task class.
	 */
	protected void enableViewer(ComboViewer viewer, ITask task) {
		// Does nothing here; subclasses may adjust the viewer's entries for the task.
		
	}

	/**
	 * Ensures the task details form is correct
	 * @return
	 */
	protected boolean ensureFormIscorrect() {
		// Assume we have no erros
		_currentErrorLevel = MAX_ERROR_LEVEL;
		// A failed comment check returns at once, so its message is not overwritten by type or
		// cycle-time errors.
		if (!validateComment(_task.getName(), _taskCommentText.getText(), ResourceMessages.Task_Name_LABEL)) {
			_currentErrorLevel = 1;
			return false;
		}
		// The cycle-time result is not used directly; a failure shows up only as
		// _currentErrorLevel set to 1, which makes the final comparison fail and leaves its
		// message on the header.
		if (_taskTypeCombo.getSelectionIndex() == TaskType.INTERVAL.getValue() || 
				_taskTypeCombo.getSelectionIndex() == TaskType.INTERVAL_OWN_TASK.getValue())
			validateCycleTime(_taskCycleTime.getText());
		// The subclass hook can reject the task; its message replaces any earlier one.
		ValidationResult validateResult = validate(_task);
		if (!validateResult.isResult()) {
			_currentErrorLevel = 1;
			this.addError(validateResult.getErrorString());
			return false;
		}
		// The header is cleared and true returned only when no check failed.
		if (_currentErrorLevel == MAX_ERROR_LEVEL)
			this.removeError();
		return _currentErrorLevel == MAX_ERROR_LEVEL;
	}

	/**
	 * Gets the task comment
	 */
	protected String getComment(String comment) {
		// Strips one wrapper and records which style it was. For example, "(*run fast*)" becomes
		// "run fast" with _preComment "(*", and "//note" becomes "note" with "//". Any text
		// without a wrapper is returned unchanged and leaves _preComment as it was.
		if (comment == null)
			return ""; //$NON-NLS-1$
		
		String tempComment = comment;
		// Matches "(*" anywhere, not just at the start, and removes only the first "(*" and the
		// first "*)", so "a (*b*) c" becomes "a b c".
		if (tempComment.indexOf("(*") != -1) {
			tempComment = tempComment.replaceFirst("[(][*]", "");
			tempComment = tempComment.replaceFirst("[*][)]", "");
			_preComment = "(*";
		} else if (tempComment.startsWith("//")) {
			tempComment = tempComment.replaceFirst("[/][/]", "");
			_preComment = "//";
		}
		return tempComment;
	}

	/**
	 * Editing domain of the project that contains _task; every write operation in this class runs
	 * on it.
	 */
	private TransactionalEditingDomain getDomain() {
		if (_task == null)
			throw new IllegalStateException();
		return PlatformLogicPlugin.getProjectManager().getPasProject(_task).getTransactionalEditingDomain();
	}

	/**
	 * Gets the interval text box value
	 */
	private String getIntervalTextBoxValue(StringBuffer text) {
		// Returns the buffer's text unchanged.
		return text.toString();
	}

	/**
	 * The reverse of getComment. With _preComment "//", "note" becomes "//note"; with any other
	 * value it becomes "(*note*)".
	 */
	private String getPreComment(String comment) {
		if (_preComment.equalsIgnoreCase("//"))
			comment = _preComment + comment;
		else
			comment = "(*" + comment + "*)";
		return comment;
	}

	/**
	 * Returns the currently selected priority from the priority dropdown
	 * @return
	 */
	protected int getSelectedPriorityFromGUIWidget() {
		// A priority must be selected: with an empty selection getFirstElement returns null and
		// unboxing it throws NullPointerException.
		IStructuredSelection iStructuredSelection = (IStructuredSelection) _taskPriorityCombo.getSelection();
		int selectedPriority = ((Integer)iStructuredSelection.getFirstElement()).intValue();
		return selectedPriority;
	}

	/**
	 * Gets the string value for a number.
	 * If the passed in int is -1, that indicates that the actual value from GUI is undefined and "" should be returned 
	 * @param value
	 * @return
	 */
	protected String getTextBoxStringValue(int value) {
		// Used by validateCycleTime to normalise parsed input: "007" becomes "7", and "-1" becomes
		// "", which the range check then reports as empty.
		if (value == INTEGER_NOT_POPULATED) {
			return "";
		}
		else
			return Integer.toString(value);
	}

	/**
	 * Returns the user defined string
	 * @return
	 */
	public String getUserDefinedString() {
		// The task's text value, or an empty string when no task is shown.
		if (_task == null)
			return "";
		return _task.getTextValue();
	}

	 private void indicateValidityByTextColor(Text t, boolean isValid) {
		 // Display.getCurrent is non-null only on the UI thread, so this must run there.
		 t.setForeground(Display.getCurrent().getSystemColor(isValid ? SWT.COLOR_LIST_FOREGROUND : SWT.COLOR_RED));
	 }
	 
	 private void indicateValueChangeByBackgroundColor(Text t, boolean isChanged) {
		// One colour instance is shared by all fields; the white background is a system colour and
		// needs no disposal.
		if (lightBlue==null)
			lightBlue = new Color(t.getDisplay(), 165, 180, 235);
		t.setBackground(isChanged?lightBlue:t.getDisplay().getSystemColor(SWT.COLOR_WHITE));
	 }
	 
	 public void dispose() {
		 if (lightBlue!=null) {
			 lightBlue.dispose();
			 lightBlue = null;
		 }
		 if (_mform != null)
			 ((ManagedForm) _mform).dispose();
	 }
	    
	/**
	 * Copies the model into the widgets. It clears the header and hides or shows fields by task
	 * kind, loads comment, type and cycle time, and sets enablement. Only after that does it turn
	 * edits back on, select the priority and validate the displayed state.
	 */
	public void refresh() {
		if (_task == null)
			return;
		_mform.getForm().setText(_task.getName());
		this.removeError();

		// While this is false, any set* call triggered by filling the widgets returns without
		// writing to the model.
		_allowMod = false;		
		// A TaskDef shows neither device name nor comment.
		if (_task instanceof TaskDef) {
			_deviceNameText.setVisible(false);
			_deviceName.setVisible(false);
			// the _taskComment will not be visible for resource tasks.
			_taskCommentName.setVisible(false);
			_taskCommentText.setVisible(false);
		} else {
			_taskCommentName.setVisible(true);
			_taskCommentText.setVisible(true);
			// Only show the device name field if requested by the client
			if (_showDeviceNameField) {
				_deviceNameText.setVisible(true);
				_deviceName.setVisible(true);
				// Read-only: it shows the device name, or stays empty when the task runs on no
				// device.
				ISSPDevice sspDeviceTaskIsRunningOn = DeploymentController.getDeviceTaskIsRunningOn(this._task);
				if (sspDeviceTaskIsRunningOn == null) {
					_deviceNameText.setText("");
				} else {
					_deviceNameText.setText(sspDeviceTaskIsRunningOn.getName());
				}
				_deviceNameText.setEnabled(false);
			} else {
				_deviceNameText.setVisible(false);
				_deviceName.setVisible(false);
			}
		}
		
		// Must come before the priority selection at the end of this method so the selection
		// listener sees no change.
		_previousSelection = _task.getPriority();
		
		if (_deployed)
			_taskTypeCombo.setEnabled(false);
		else
			_taskTypeCombo.setEnabled(true);
		
		_taskCommentText.removeModifyListener(_commentModListener);
		// The listener is detached so loading the stored comment does not mark it as changed or
		// revalidate it.
		_taskCommentText.setText(_task.getExecutionComment() == null ? "" : getComment(_task.getExecutionComment())); //$NON-NLS-1$
		_taskCommentText.addModifyListener(_commentModListener);

		// For interval types this also fills the cycle-time field from the model.
		setEditorTaskType(_task.getTaskType());
		setFieldsEnablement();
		_allowMod = true;
		this.relayoutExpandBar(this._parent);
		this._taskPriorityCombo.setSelection(new StructuredSelection(_task.getPriority()));
		// Shows errors for the loaded state without writing anything.
		this.ensureFormIscorrect();
	}

	/**
	 * Forced relayout of the expand bar
	 * @param expandBar
	 */
	private void relayoutExpandBar(Composite expandBar) {
		// Shrinking the page control by one pixel and restoring its size makes it lay out again,
		// so visibility changes made in refresh take effect.
		final Control control = this._aTabbedPropertySheetPage.getControl();
		Point size = control.getSize();
		control.setSize(size.x-1, size.y-1);
		control.setSize(size.x, size.y);
	}
	
	protected void removeError() {
		// Clearing with empty text and type NONE removes the header error.
		String spaceString = "";
		this._mform.getForm().getForm().setMessage(spaceString, IMessageProvider.NONE);
	}

	/**
	 * Every model write ends here. The duplicate check runs first; after it passes, the header is
	 * cleared, the operation runs, and on success the task's resource is saved and
	 * DeploymentController is told about the updated task.
	 */
	private boolean runOperation(IUndoableOperation operation) {
		boolean success = false;
		_currentErrorLevel = MAX_ERROR_LEVEL;
		// no duplicate
		if (!validateMatchesExistingTask()) {
			_currentErrorLevel = 1;
			return false;
		}
		
		if (_currentErrorLevel == MAX_ERROR_LEVEL) 
			this.removeError();
			
		try {
			// Success is tested by identity with the shared Status.OK_STATUS that the operations
			// here return; the CANCEL_STATUS from setTaskTypeValue therefore yields false.
			if (operation.execute(new NullProgressMonitor(), null) == Status.OK_STATUS) {
				if (_task != null) {
					PlatformLogicPlugin.getProjectManager().saveResourceOf(_task);
					DeploymentController.getInstance(_task).updateTask2(_task);
				}
				success = true;
			}
		} catch (ExecutionException e) {
			// A failed execution is logged and reported as false, with nothing saved.
			ExceptionLogger.handledException("No sucess", e);
			success = false;
		}
		return success;
	}

	/**
	 * Acts only for the two interval types; any other type value leaves the widgets as they are.
	 * The combo index is set equal to the type value.
	 */
	private void setEditorTaskType(int taskType) {
		if (taskType == TaskType.INTERVAL.getValue() || taskType == TaskType.INTERVAL_OWN_TASK.getValue()) {
			_taskTypeCombo.select(taskType);
			String label = ResourceMessages.Task_Value_LABEL;
			_taskValue.setText(label.substring(0, label.length()) + ":");
			_taskValue.redraw();
			// Only ever turns the field editable; it is never set back to read-only here.
			if (shouldEnablePanel())
				_taskCycleTime.setEditable(true);
			
			if (_task == null)
				return;
			String typeText = _task.getTextValue();
			// A missing or empty model value shows "50" in the field only; the model is not
			// written.
			if (typeText == null || typeText.equals(""))
				typeText = "50"; //$NON-NLS-1$
			_taskCycleTime.removeModifyListener(_cycleTimeModListener);
			_taskCycleTime.setText(typeText);
			_taskCycleTime.addModifyListener(_cycleTimeModListener);
			_taskCycleTime.setEnabled(true);
			// Removed before adding so the key listener is registered once, even though this runs
			// on every refresh and type change.
			_taskCycleTime.removeKeyListener(_returnKeyListener);
			_taskCycleTime.addKeyListener(_returnKeyListener);
		}
	}
	
	/**
	 * Enter, on the main or the numeric keypad, moves focus to the parent and straight back. This
	 * triggers the field's focusLost commit without the user leaving the field.
	 */
	private class ReturnKeyListener implements KeyListener {

		public void keyPressed(KeyEvent e) {
			if (e.keyCode == SWT.KEYPAD_CR || e.character == SWT.CR) {
				_taskCycleTime.getParent().forceFocus();
				_taskCycleTime.forceFocus();
			}
		}

		public void keyReleased(KeyEvent e) {
		}
		
	}

	/**
	 * Editing needs both an active project, as judged by the subclass, and the "properties"
	 * feature expression. The device name is always read-only, and the type combo also stays
	 * disabled for deployed units.
	 */
	private void setFieldsEnablement() {
		
		boolean isProjectActive = shouldEnablePanel();
		boolean isEnable = FeatureMapHandler.evaluateFeatureExpression("properties");
		
		_deviceNameText.setEnabled(false);
		_taskPriorityCombo.getCombo().setEnabled(isProjectActive && isEnable);
		
		if (_taskPriorityCombo.getCombo().isEnabled() && DeploymentPackage.eINSTANCE.getTask().isInstance(_task)) {
			enableViewer(_taskPriorityCombo, _task);
		}

		_taskCommentText.setEnabled(isProjectActive && isEnable);
		
		if (isProjectActive && isEnable) {
			if (_deployed)
				_taskTypeCombo.setEnabled(false);
			else	
				_taskTypeCombo.setEnabled(true);
		} else {
			_taskTypeCombo.setEnabled(false);
		}
		
		_taskCycleTime.setEnabled(isProjectActive && isEnable);
	}

	@Override
	public void setInput(IWorkbenchPart part, ISelection selection) {
		super.setInput(part, selection);
		setupDisplayObject(part, selection);
		if (!_listenersAdded) {
			addListeners();
			_listenersAdded = true;
		}
	}

	/**
	 * Tabs become four spaces, then any non-empty comment is wrapped. With _preComment "(*",
	 * "run\tfast" is stored as "(*run    fast*)". Nothing is written and false is returned while
	 * _allowMod is off or the form is invalid; the focus listener then restores the field.
	 */
	protected boolean setTaskComment() {
		boolean success = false;
		String comment = _taskCommentText.getText();
		if (comment.contains("\t"))
			comment = comment.replaceAll("\t", "    ");
		if (!comment.equalsIgnoreCase("") && !comment.equalsIgnoreCase(""))
			comment = getPreComment(comment);
		// copy the comment
		final String newComm = comment;
		if (_allowMod) {
			if (!ensureFormIscorrect())
				return false;
			IUndoableOperation operation = new PASAbstractEMFOperation(getDomain(), ResourceMessages.PouTasksSection_POU_Update_Task_Comment_LABEL) {
				@Override
				protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
					_task.setExecutionComment(newComm);
					if (_taskDefList != null && _taskDefList.size() > 0) {
						for (TaskDef taskDef : _taskDefList) {
							taskDef.setExecutionComment(newComm);
						}
					}
					return Status.OK_STATUS;
				}
			};
			success = runOperation(operation);
		}
		return success;
	}

	/**
	 * The priority is read from the combo when the operation executes, not when it is created.
	 */
	protected boolean setTaskPrioirty() {
		boolean success = false;
		if (_allowMod) {
			if (!ensureFormIscorrect())
				return false;
			IUndoableOperation operation = new PASAbstractEMFOperation(getDomain(), ResourceMessages.Task_Priority_LABEL) {
				@Override
				protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
					int priorityFromGUIWidget = getSelectedPriorityFromGUIWidget();
					_task.setPriority(priorityFromGUIWidget);
					if (_taskDefList != null && _taskDefList.size() > 0) {
						for (TaskDef taskDef : _taskDefList) {
							taskDef.setPriority(priorityFromGUIWidget);
						}
					}
					return Status.OK_STATUS;
				}
			};
			success = runOperation(operation);
		}
		return success;
	}
	
	/**
	 * The type value comes from the combo index chosen in the type listener.
	 */
	protected boolean setTaskType(final TaskType taskType) {
		boolean success = false;
		if (_allowMod) {
			if (!ensureFormIscorrect())
				return false;
			IUndoableOperation operation = new PASAbstractEMFOperation(getDomain(), ResourceMessages.PouTasksSection_POU_Update_Task_Type_LABEL) {
				@Override
				protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
					int typeVal = taskType.getValue();
					_task.setTaskType(typeVal);
					if (_taskDefList != null && _taskDefList.size() > 0) {
						for (TaskDef taskDef : _taskDefList) {
							taskDef.setTaskType(typeVal);
						}
					}					
					return Status.OK_STATUS;
				}
			};
			success = runOperation(operation);
		}
		return success;
	}

	/**
	 * Unlike the other setters, this one validates inside the operation. If the form is invalid,
	 * the raw value is still stored as the users interval value on the task and its TaskDefs, and
	 * CANCEL_STATUS makes runOperation return false without saving. If the form is valid,
	 * DeploymentController applies the value, and the priority is synced from the combo when it
	 * differs. Exceptions there are logged and still return OK_STATUS.
	 */
	public boolean setTaskTypeValue(final String value) {
		boolean success = false;
		if (_allowMod) {
			IUndoableOperation operation = new PASAbstractEMFOperation(getDomain(), ResourceMessages.PouTasksSection_POU_Update_Task_Type_Text_LABEL) {
				@Override
				protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
					if (!ensureFormIscorrect()) {
						_task.setUsersIntervalValue(value);
						if (_taskDefList != null && _taskDefList.size() > 0) {
							for (TaskDef taskDef : _taskDefList) {
								taskDef.setUsersIntervalValue(value);
							}
						}					
						return Status.CANCEL_STATUS;
					}
					try {
						DeploymentController.setTaskValue(_task, _taskDefList, value);
						int priorityFromGUIWidget = getSelectedPriorityFromGUIWidget();
						if (_task.getPriority() != priorityFromGUIWidget) {
							_task.setPriority(priorityFromGUIWidget);
							if (_taskDefList != null && _taskDefList.size() > 0) {
								for (TaskDef taskDef : _taskDefList) {
									taskDef.setPriority(priorityFromGUIWidget);
								}
							}
						}
					} catch (Exception e) {
						ExceptionLogger.logException(e);
					}
					return Status.OK_STATUS;
				}
			};
			success = runOperation(operation);
		}
		return success;
	}

	/**
	 * Called from setInput before listeners are attached.
	 */
	public abstract void setupDisplayObject(IWorkbenchPart part, ISelection selection);

	/**
	 * Gates editing in setFieldsEnablement and makes the cycle-time field editable in
	 * setEditorTaskType.
	 */
	protected abstract boolean shouldEnablePanel();

	/**
	 * Should be overridden by subclasses
	 */
	protected ValidationResult validate(ITask task) {
		return new ValidationResult(true);
	}

	/**
	 * Only the comment text is checked; a rejected comment posts the validator's message.
	 */
	protected boolean validateComment(String deploymentName, String deploymentComment, String friendlyName) {
		TaskCommentValidator commentValidator = new TaskCommentValidator();
		if (!commentValidator.isValid(deploymentComment)) {
			this.addError(commentValidator.getMessage());
			return false;
		}
		return true;
	}

	/**
	 * Validates the cycle time passed in
	 * @param cycleTime
	 * @return
	 */
	protected boolean validateCycleTime(String cycleTime) {
		
		// Checks run in order, and the first failure posts its message and sets _currentErrorLevel
		// to 1: integer parse, subclass interval check, range 2 to 2000000, then duplicates. For
		// example, " 12" fails parsing because parseInt does not trim, "1" fails the range, and
		// "007" goes on as "7".
		try {
			cycleTime = this.getTextBoxStringValue(Integer.parseInt(cycleTime)); 
		}
		catch (NumberFormatException ne)
		{
			ExceptionLogger.handledException("User entered gibberish for integer!", ne);
			this.addError(ResourceMessages.MSG_Interval_Value_Must_Be_Integer);
			_currentErrorLevel = 1;
			return false;
		}
		if (!this.checkInterval(cycleTime)) {
			_currentErrorLevel = 1;
			getLogger().trace(cycleTime + " failed interval check");
			return false;
		}
		if (!validateNumericRange(_task.getName(), cycleTime, 2, 2000000, ResourceMessages.Task_Value_LABEL)) {
			_currentErrorLevel = 1;
			getLogger().trace(cycleTime + " not within valid range");
			return false;
		}
		// no duplicate
		if (!validateMatchesExistingTask()) {
			_currentErrorLevel = 1;
			return false;
		}
		return true;
	}

	/**
	 * Checks syntax first, then uniqueness within the task's target, and shows whichever message
	 * the validator produced.
	 */
	protected boolean validateIdentifier(String identifier, String friendlyTypeName) {
		boolean isValid = _nameValidation.isValid(identifier);
		if (!isValid) {
			this.addError(_nameValidation.getErrorText());
			return false;
		}
		isValid = _nameValidation.isNameUniqueForTarget(identifier, this._task);
		if (!isValid) {
			this.addError(_nameValidation.getErrorText());
			return false;
		}
		
		return true;
	}

	/**
	 * Two tasks conflict only when another task (skipped if it has the same id) has the combo's
	 * priority and exactly the same value text, and neither it nor the combo has type 1. With both
	 * types in {0, 1}, that leaves both type 0; otherwise the types must be equal. For example,
	 * another task at priority 4, type 0, "50" against combo priority 4, index 0, field "50"
	 * fails, while "050" does not.
	 */
	private boolean validateMatchesExistingTask() {
		// if cycle interval end and priority end are the same with some other task, invalid
		if ((_task instanceof Task) && (_resourceTasks != null)) {
			Iterator<Task> iter = _resourceTasks.iterator();
			while (iter.hasNext()) {
				Task task = iter.next();
				if (_task.getId().equals(task.getId()))
					continue;
				if (this.getSelectedPriorityFromGUIWidget() == task.getPriority()) {
					int taskType = _taskTypeCombo.getSelectionIndex();
					if ((taskType == 1 || taskType == 0) && 
							(task.getTaskType() == 1 || task.getTaskType() == 0)) {
						String textValue = _taskCycleTime.getText(); 
						if (textValue.equals(task.getTextValue())) {
							if (task.getTaskType() == 1 || _taskTypeCombo.getSelectionIndex() == 1) {
								// duplicates are allowed when either task has type 1
							} else {
								this.addError(ResourceMessages.MSG_TaskDialog_Duplicate_Task_Long);
								return false;
							}
						}
					} else {
						if (taskType == task.getTaskType()) {
							String textValue = _taskCycleTime.getText(); 
							if (textValue.equals(task.getTextValue())) {
								if (task.getTaskType() == 1 || _taskTypeCombo.getSelectionIndex() == 1) {
								// duplicates are allowed when either task has type 1
								} else {
									this.addError(ResourceMessages.MSG_TaskDialog_Duplicate_Task_Long);
									return false;
								}
							}
						}
					}
				}
			}
		}
		return true;
	}

	/**
	 * Null or empty input gets the cannot-be-empty message. Non-numeric input or input outside the
	 * inclusive range [min, max] gets the range message, so with min 2, "2" passes and "1" fails.
	 */
	protected boolean validateNumericRange(String deploymentName, String value, int min, int max, String friendlyValueName) {
		if (value == null || value.length() == 0) {
			this.addError(NLS.bind(ResourceMessages.MSG_ADetailsPage_Cannot_Be_Empty, new Object[] { friendlyValueName, }));
			return false;
		} 
		try {
			int number = Integer.parseInt(value);
			if (!(number >= min && number <= max)) {
				this.addError(NLS.bind(ResourceMessages.MSG_ADetailsPage_In_Range, new Object[] { friendlyValueName, Integer.valueOf(min),Integer.valueOf(max), }));
				return false;
			}
		} catch (NumberFormatException e) {
			ExceptionLogger.handledException("Ignore user input!", e);
			this.addError(NLS.bind(ResourceMessages.MSG_ADetailsPage_In_Range, new Object[] { friendlyValueName, Integer.valueOf(min),Integer.valueOf(max), }));
			return false;
		}
		return true;
	}

	/**
	 * Runs the whole form check and then the cycle-time check, so the header ends with the
	 * cycle-time message. The text turns red when invalid, and the background turns light blue
	 * when the text differs from the model's users interval value.
	 */
	private final class CycleTimeModificationListener implements ModifyListener {
		public void modifyText(ModifyEvent e) {
			// retrieve the entered text
			String newValue = ((Text)(e.widget)).getText();
			ensureFormIscorrect();
			boolean success = validateCycleTime(getIntervalTextBoxValue(new StringBuffer(newValue)));
			indicateValidityByTextColor(((Text)(e.widget)), success);
			boolean isChanged = !(_task.getUsersIntervalValue()).equals(newValue);
			indicateValueChangeByBackgroundColor(((Text)(e.widget)), isChanged);
		}
	}
	
	/**
	 * Validates the comment on each keystroke and colours it red when invalid. Only a valid
	 * comment updates the background, which turns light blue when it differs from the stored
	 * comment after stripping; that comparison also updates _preComment through getComment.
	 */
	private final class CommentModificationListener implements ModifyListener {
		public void modifyText(ModifyEvent e) {
			String newComment = ((Text)(e.widget)).getText();
			ensureFormIscorrect();
			boolean isValid = true;
			if (!validateComment(_task.getName(), _taskCommentText.getText(), ResourceMessages.Task_Name_LABEL)) {
				_currentErrorLevel = 1;
				isValid = false;
			}
			indicateValidityByTextColor(((Text)(e.widget)), isValid);
			if (isValid) {
				boolean isChanged = getComment(_task.getExecutionComment()).compareTo(newComment) != 0;
				indicateValueChangeByBackgroundColor(((Text)(e.widget)), isChanged); 
			}
		}
	}

}
