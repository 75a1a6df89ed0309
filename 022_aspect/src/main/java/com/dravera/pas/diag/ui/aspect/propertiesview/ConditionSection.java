/*
 * Shows and edits the set condition of a diagnostic item inside a tabbed property sheet.
 * createControls builds a DiagnosticSection holding a ConditionComposite and wires each of its
 * widgets to a save method. setInput then picks the DiagnosticItem, either directly or from a tree
 * instance wrapper, along with its decider config and the user's edit permission, and show() fills
 * the composite from the model. Each save runs an undoable EMF operation on the workspace editing
 * domain and is skipped unless the item belongs to the active project and editing is permitted.
 * The composite calls back through IConditionAdapter to validate input, which updates the section
 * description, problem markers and the diagnostic tree viewer. createControls must run before
 * setInput or show, since both use the composite and section it creates.
 */
package com.dravera.pas.diag.ui.aspect.propertiesview;

import com.dravera.pas.diag.ui.aspect.editors.DiagnosticAspectEditor;
import com.dravera.pas.diag.ui.aspect.editors.DiagnosticTreeViewer;
import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceUtils;
import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceWrapper;
import com.dravera.pas.diag.ui.aspect.editors.pages.ConditionComposite;
import com.dravera.pas.diag.ui.aspect.editors.pages.IConditionAdapter;
import com.dravera.pas.diag.ui.aspect.logic.DiagnosticLogicController;
import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.diag.ui.aspect.util.CreateDiagnosticController;
import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diag.ui.aspect.util.DiagProblemMarkerUtils;
import com.dravera.pas.diag.ui.aspect.util.DiagnosticSection;
import com.dravera.pas.diag.ui.aspect.util.GUIUtils;
import com.dravera.pas.diag.ui.aspect.util.Range;
import com.dravera.pas.diagnostic.model.Condition;
import com.dravera.pas.diagnostic.model.ConditionType;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.diagnostic.model.impl.DiagnosticItemImpl;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.internal.control.ProjectViewManager;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.events.TypedEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.IFormPage;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class ConditionSection extends AbstractDiagnosticPropertySection implements IConditionAdapter{
	
	public final int TYPE = 1;
	public final String BOOLEAN = "BOOL";
	
	private FormToolkit _toolkit;
	private ConditionComposite _conditionComposite;
	private DiagnosticSection _conditionSection;
	private DiagnosticItem _diagnosticItem;
	/**
	 * Decider config whose suppression time the delay field edits. setInput takes it from the
	 * first config of a selected item, sets it to null when the item has no configs, or takes it
	 * from a selected tree instance wrapper; saveDelayTime branches on whether it is null.
	 */
	DiagnosticInfoDeciderConfig _didc;
	/**
	 * Edit permission computed once per setInput by isEnabled; every save method checks it, so a
	 * user without permission can change widgets without touching the model.
	 */
	private boolean _isEnable;

	public boolean _conditionDirty = false;
	   
	private static Logger logger = null;

	/**
	 * Creates the shared logger through the platform core plugin on first use and reuses it for
	 * all instances afterwards.
	 */
	public static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(ConditionSection.class);
		}
		return logger;
	}

	
	/**
	 * Only keeps the toolkit; no widgets exist until the property framework calls createControls.
	 */
	public ConditionSection (FormToolkit toolkit) {
		_toolkit = toolkit;
	}
	
	public DiagnosticSection getConditionSection(){
		return _conditionSection;
	}
	
	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) {
		super.createControls(parent, aTabbedPropertySheetPage);
		
		// The section fills its parent cell in both directions and is adapted to the toolkit so it
		// takes the form colours before its title and description are set.
		_conditionSection = new DiagnosticSection(parent,
				384, _toolkit.getColors());
		GridData conditionSectionLayoutData = new GridData(
				GridData.FILL_BOTH);
		conditionSectionLayoutData.horizontalSpan = 1;

		_conditionSection.setLayoutData(conditionSectionLayoutData);
		_toolkit.adapt(_conditionSection);
		_conditionSection
				.setText(AspectMessages
						.getString("DiagnosticItemDetailsPage_condition_SECTION_TITLE"));
		_conditionSection
				.setDescription(AspectMessages.getString("DiagnosticItemDetailsPage_conditionSection_DESCRIPTION"));
		_conditionSection.setLayout(new GridLayout());

		// build up the condition composite

		_conditionComposite = new ConditionComposite(_conditionSection,
				_toolkit, null, null, this);

		// Changing the condition type logs the action and persists the new type through
		// ConditionTypeSelectionListener.
		_conditionComposite
				.registerTypeSelectionListener(new ConditionTypeSelectionListener());

		// A variable selection is logged, written to the model with marker and validation updates,
		// and then the diagnostic tree is refreshed so it shows the new variable.
		_conditionComposite.registerVariableSelectionListener(new SelectionListener() {
					public void widgetSelected(SelectionEvent e) {
						getLogger().log(UserActions.USER_ACTION,
								"Variable for diagnostic item " + _diagnosticItem.getName() + 
								" is " + 
								_conditionComposite.getSelectedVariableData(ConditionComposite.VariableData.NAME));
						saveSelectedConditionVariable();
						updateAspect();
					}
					public void widgetDefaultSelected(SelectionEvent e) {
					}
				});
		
		// The first listener handles the boolean value control and the second handles the analogue
		// value's operator combo.
		_conditionComposite.registerValueSelectionListener(new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				// validateBooleanValue both saves the chosen state and refreshes markers and the
				// description, so no separate save is needed here.
				validateBooleanValue(_conditionComposite.getConditionValueState());
			}
			public void widgetDefaultSelected(SelectionEvent e) {}
		},
		new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				saveAnalValueOperator(getOperatorFromEvent(e));
			}
			public void widgetDefaultSelected(SelectionEvent e) {}
		});
		
		// Typed operator text is stored on every key release without any check of its content.
		_conditionComposite.registerAnalogueOperator(new KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				saveAnalValueOperator(getOperatorFromEvent(e));
			}
		});
		
		// A value is saved only when the text parses as a number, so partial input such as "-" or
		// "1." followed by letters is left out of the model until it becomes valid.
		_conditionComposite.registerAnalogueValue(new KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				BigDecimal new_value = getValueFromEvent(e);
				if(new_value != null)
					saveAnalValue(new_value);
			}
		});
		
		
		_conditionComposite.registerRangeHighListener(new KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				BigDecimal new_value = getValueFromEvent(e);
				if(new_value != null)
					saveRangeHigh(new_value);
			}
		},
		new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				saveRangeHighOperator(_conditionComposite.getRangeHighOperator());
			}
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
		
				
		_conditionComposite.registerRangeLowListener(new KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				BigDecimal new_value = getValueFromEvent(e);
				if(new_value != null)
					saveRangeLow(new_value);
			}
		},
		new SelectionListener() {
			public void widgetSelected(SelectionEvent e) {
				saveRangeLowOperator(_conditionComposite.getRangeLowOperator());
			}
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
		
		
		
		// Hysteresis wiring: key listeners for the low and high limits, and a mouse listener for
		// the set/reset check button.
		_conditionComposite.registerHysteresisListener(new KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				BigDecimal new_value = getValueFromEvent(e);
				if(new_value != null)
					saveHysteresisLow(new_value);
			}
		},
		new KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				BigDecimal new_value = getValueFromEvent(e);
				if(new_value != null)
					saveHysteresisHigh(new_value);
			}
		},
				
		new MouseAdapter() {
			public void mouseUp(MouseEvent e) {
				// The cast assumes the mouse listener is only attached to a Button, and its
				// selection state after the click is what gets stored.
				Button b = (Button)e.widget;
				saveHysteresisSet(b.getSelection());
			}
		});
		
		
		// Both selecting and typing in the delay time control call saveDelayTime.
		_conditionComposite.registerDelayTimeListener(new DelayTimeMouseListener(), new DelayTimeKeyListener());
				

		// The composite is adapted to the toolkit and then made the section's client, so
		// collapsing the section hides it.
		_toolkit.adapt(_conditionComposite);
		_conditionSection.setClient(_conditionComposite);
	}
	
	
	
	/**
	 * Parses the text of the event's Combo or Text as a BigDecimal; for example "12.5" gives 12.5,
	 * while "abc" or "" gives null because NumberFormatException is swallowed. Any other widget
	 * type throws IllegalArgumentException, and that exception is not caught here.
	 */
	private BigDecimal getValueFromEvent(TypedEvent e)
	{
		BigDecimal value = null;
		
		try {
		
			if (e.widget instanceof Combo)
				value = new BigDecimal(((Combo)e.widget).getText());
			else if (e.widget instanceof Text)
				value = new BigDecimal(((Text)e.widget).getText());
			else throw new IllegalArgumentException("The associated widget is not of a known type");
			
		} catch (NumberFormatException nfe) {
			
		}
		
			
		return value;
	}
	
	/**
	 * Returns the raw text of the event's Combo or Text. Any other widget type throws
	 * IllegalArgumentException.
	 */
	private String getOperatorFromEvent(TypedEvent e)
	{
		String value;
		
		if (e.widget instanceof Combo)
			value = ((Combo)e.widget).getText();
		else if (e.widget instanceof Text)
			value = ((Text)e.widget).getText();
		else throw new IllegalArgumentException("The associated widget is not of a known type");
		
			
		return value;
	}
	
	
	/**
	 * Writes the hysteresis set/reset flag to the item's set condition in an undoable operation.
	 * Nothing happens when the item is outside the active project or editing is not permitted.
	 */
	protected void saveHysteresisSet(final boolean new_value) {
		if (isItemInActiveProject(_diagnosticItem) && _isEnable) {
			IUndoableOperation operation = new PASAbstractEMFOperation(
					PlatformLogicPlugin.getProjectManager()
							.getWorkspaceEditingDomain(), "Add Diagnostic") {
				@Override
				protected IStatus doExecute(IProgressMonitor monitor,
						IAdaptable info) throws ExecutionException {
					_diagnosticItem.getSetCondition().setHysteresisSetOrReset(new_value);
					
					return Status.OK_STATUS;
				}
			};

			try {
				// The operation runs with no progress monitor or adaptable info, and execution
				// failures are only logged.
				operation.execute(null, null);
			} catch (ExecutionException ex) {
				ExceptionLogger.logException(ex);
				ex.printStackTrace();
			}
		}
	}

	
	
	/**
	 * Shared by the numeric setters. It looks up a public Condition method by name that takes one
	 * BigDecimal and invokes it on the item's set condition. Reflection failures are logged inside
	 * doExecute, so the operation still returns OK and the caller is not informed.
	 */
	private void saveValue(final BigDecimal new_value, final String condFunc) {
		if (isItemInActiveProject(_diagnosticItem) && _isEnable) {
			IUndoableOperation operation = new PASAbstractEMFOperation(
					PlatformLogicPlugin.getProjectManager()
							.getWorkspaceEditingDomain(), "Add Diagnostic") {
				@Override
				protected IStatus doExecute(IProgressMonitor monitor,
						IAdaptable info) throws ExecutionException {
					try {
						Method m = Condition.class.getMethod(condFunc, new Class[]{BigDecimal.class});
						m.invoke(_diagnosticItem.getSetCondition(), new Object[]{new_value});					
					} catch (RuntimeException e) {
						ExceptionLogger.logException(e);
					} catch (IllegalAccessException e) {
						ExceptionLogger.logException(e);
					} catch (InvocationTargetException e) {
						ExceptionLogger.logException(e);
					} catch (NoSuchMethodException e) {
						ExceptionLogger.logException(e);
					}
					
					return Status.OK_STATUS;
				}
			};

			try {
				operation.execute(null, null);
			} catch (ExecutionException ex) {
				ExceptionLogger.logException(ex);
				ex.printStackTrace();
			}
		}
	}	

	/**
	 * Each numeric wrapper only chooses the Condition setter name that saveValue resolves by
	 * reflection.
	 */
	protected void saveHysteresisHigh(BigDecimal value) {
		saveValue(value, "setHysteresisHigh");
	}
	
	
	protected void saveHysteresisLow(BigDecimal value) {
		saveValue(value, "setHsyteresisLow");
	}
	

	protected void saveRangeLow(BigDecimal value) {
		saveValue(value, "setRangeLow");
	}

	protected void saveRangeHigh(BigDecimal value) {
		saveValue(value, "setRangeHigh");
	}
	
	protected void saveAnalValue(BigDecimal value) {
		saveValue(value, "setValueAnal");
	}
	
	
	
	
	/**
	 * Works like saveValue, but resolves a setter that takes one String, for the range and
	 * analogue operators.
	 */
	private void saveOperator(final String new_value, final String condFunc) {
		if (isItemInActiveProject(_diagnosticItem) && _isEnable) {
			IUndoableOperation operation = new PASAbstractEMFOperation(
					PlatformLogicPlugin.getProjectManager()
							.getWorkspaceEditingDomain(), "Add Diagnostic") {
				@Override
				protected IStatus doExecute(IProgressMonitor monitor,
						IAdaptable info) throws ExecutionException {
					try {
						Method m = Condition.class.getMethod(condFunc, new Class[]{String.class});
						m.invoke(_diagnosticItem.getSetCondition(), new Object[]{new_value});					
					} catch (RuntimeException e) {
						ExceptionLogger.logException(e);
					} catch (IllegalAccessException e) {
						ExceptionLogger.logException(e);
					} catch (InvocationTargetException e) {
						ExceptionLogger.logException(e);
					} catch (NoSuchMethodException e) {
						ExceptionLogger.logException(e);
					}
					
					return Status.OK_STATUS;
				}
			};

			try {
				operation.execute(null, null);
			} catch (ExecutionException ex) {
				ExceptionLogger.logException(ex);
				ex.printStackTrace();
			}
		}
	}	
	
	
	
	protected void saveRangeLowOperator(String value) {
		saveOperator(value, "setRangeLowOperator");
		
	}

	protected void saveRangeHighOperator(String value) {
		saveOperator(value, "setRangeHighOperator");
	}

	protected void saveAnalValueOperator(String value) {
		saveOperator(value, "setValueAnalOperator");
	}	




	/**
	 * Writes the boolean state only for states 1 and 2, and only when it differs from the stored
	 * value. Any other state leaves the model unchanged. For example, stored 1 and state 2 sets 2
	 * and saves the resource, while stored 2 and state 2 does nothing.
	 */
	protected void saveBooleanValue(final int conditionState) {
		if (isItemInActiveProject(_diagnosticItem) && _isEnable) {
			IUndoableOperation operation = new PASAbstractEMFOperation(
					PlatformLogicPlugin.getProjectManager()
							.getWorkspaceEditingDomain(), "Add Diagnostic") {
				@Override
				protected IStatus doExecute(IProgressMonitor monitor,
						IAdaptable info) throws ExecutionException {
					boolean isModifying = false;
					if (conditionState == 1) {
						if (_diagnosticItem.getSetCondition().getValueBoolean() != 1) {
							isModifying = true;
							_diagnosticItem
									.getSetCondition()
									.setValueBoolean(1);
						}
					} else if(conditionState == 2) {
						{
							if (_diagnosticItem.getSetCondition().getValueBoolean() != 2) {
								isModifying = true;
								_diagnosticItem
										.getSetCondition()
										.setValueBoolean(2);
							}
						}
					}
					if (isModifying)
					{
						try {
							// Unlike the numeric setters, a boolean change saves its resource
							// immediately; a save failure is logged and rethrown as
							// RuntimeException, which ends the operation.
							_diagnosticItem.getSetCondition().eResource().save(null);
						} catch (Exception e) {
							ExceptionLogger.logException(e);
							throw new RuntimeException(e);
						}	
					}
					return Status.OK_STATUS;
				}
			};

			// Failures during execution are logged but not printed to the console, unlike in the
			// numeric and operator saves.
			try {
				operation.execute(null, null);
			} catch (ExecutionException ex) {
				ExceptionLogger.logException(ex);

			}
		}
	}

	/**
	 * The variable is stored first, then stale markers are removed, the condition is validated and
	 * listeners are notified. Markers are checked again afterwards so they reflect the new
	 * variable, and finally the editor is refreshed.
	 */
	private void saveSelectedConditionVariable() {
		DiagnosticLogicController.setConditionVariable(_conditionComposite.getLogicalAddressOfSelectedConditionVariable(),
				_diagnosticItem);
		DiagProblemMarkerUtils.checkForAndRemoveProblemMarker(_diagnosticItem);
		CreateDiagnosticController.validateCondition(_diagnosticItem.getSetCondition(), _diagnosticItem);
		CreateDiagnosticController.notifyDiagnosticModified();
		DiagProblemMarkerUtils.checkForProblemMarkerOnDiagnosticItem(_diagnosticItem);
		GUIUtils.refreshDiagEditor();
	}
	
	
	
	
	/**
	 * Compares project ids, so an item from any project other than the active one makes every save
	 * method skip its edit. The code assumes both projects are non-null.
	 */
	private boolean isItemInActiveProject(PBaseObject item) {
		Project project = PlatformLogicPlugin.getProjectManager()
				.getActiveProject();
		if (item.getProject().getId().equals(project.getId()))
			return true;
		return false;
	}
	
	
	/**
	 * Accepts two kinds of selection. For any other first element, the previously shown item and
	 * config stay in place, and the composite is refreshed with them.
	 */
	@Override
	public void setInput(IWorkbenchPart part, ISelection selection) {
		super.setInput(part, selection);
		
		Object input = ((IStructuredSelection) selection).getFirstElement();
		if (input instanceof DiagnosticItemImpl) {

			_diagnosticItem = (DiagnosticItem) input;
			_isEnable = isEnabled(_diagnosticItem);
			if(_diagnosticItem.getDiagnosticInfoDeciderConfigs().size() > 0)
			{
				// The delay field always shows the suppression time of the first config. When the
				// item has no configs, _didc is cleared.
				_didc = _diagnosticItem.getDiagnosticInfoDeciderConfigs().get(0);
				// The delay field always shows the first config's suppression time, even though
				// _didc is the same object here.
				_conditionComposite.setDelayTimeSecs(_didc.getDiagnosticInformation().getSuppressionTime());
			}
			else
				_didc = null;

		} else if (input instanceof DiagnosticTreeInstanceWrapper) {
			// For a tree instance, _didc is the instance's own model object while the delay shown
			// still comes from the parent item's first config.
			_didc = ((DiagnosticTreeInstanceWrapper) input)
					.getDiagInstanceModelObject();
			_diagnosticItem = ((DiagnosticTreeInstanceWrapper) input)
					.getParentDiagnosticItem();
			_isEnable = isEnabled(_diagnosticItem);
			_conditionComposite.setDelayTimeSecs(_diagnosticItem.getDiagnosticInfoDeciderConfigs().get(0).getDiagnosticInformation().getSuppressionTime());
		}

		// The condition context is cleared before the composite receives the item, so show() works
		// from the item's set condition alone.
		_conditionComposite.setConditionContext(null);
		_conditionComposite.setSelectedDiagnosticItem(_diagnosticItem);
		show();
	}

	
	
	/**
	 * Marks the owning editor dirty and tells the active page's managed form that its dirty state
	 * changed. This assumes the property sheet's part is a DiagnosticAspectEditor.
	 */
	public void enableSaveButton() {
		DiagnosticAspectEditor diagEditor = (DiagnosticAspectEditor) super
				.getPart();
		diagEditor.setDirty(true);
		IFormPage page = diagEditor.getActivePageInstance();
		IManagedForm managedForm = page.getManagedForm();
		managedForm.dirtyStateChanged();
	}


	/**
	 * Repopulates each time the tab becomes visible, so values changed elsewhere since the last
	 * setInput are shown.
	 */
	@Override
	public void aboutToBeShown() {
		show();
	}



	public DiagnosticAspectEditor getDiagnosticEditor() {
		return (DiagnosticAspectEditor) super.getPart();
	}
	
		
	/**
	 * Does nothing until an item is set. The steps run in order: fields and description are reset,
	 * variables are listed, the condition values are loaded, the layout is arranged for the
	 * condition type, and the composite is redrawn.
	 */
	public void show(){
		
		if (_diagnosticItem==null) return;
			Condition setCondition = _diagnosticItem.getSetCondition();
		  
		   resetAllFields(setCondition);
		   _conditionComposite.populateVariableSection();
		   _conditionComposite.updateCondition(setCondition);
		   _conditionComposite.arrangeCompositeOnConditionType();
		   _conditionComposite.redraw();
	   		   

	}
	
	/**
	 * Restores the default section description, which removes any validation message left from an
	 * earlier item.
	 */
	private void resetAllFields(Condition condition) {
		_conditionSection.setDescription(AspectMessages.getString("DiagnosticItemDetailsPage_conditionSection_DESCRIPTION"));
		_conditionComposite.resetAllFields(condition);
	}

	/**
	 * Saves the delay on key release, after the typed character is already in the field.
	 */
	private class DelayTimeKeyListener extends KeyAdapter {
		public void keyPressed(KeyEvent e) {
		}
		public void keyReleased(KeyEvent e) {
			saveDelayTime();
		}
	}
	
	/**
	 * With no _didc, the delay is written to every config of the item, and each resource is saved;
	 * an item with no configs changes nothing. Otherwise only the first config of the item is
	 * written. IOException is logged and rethrown as RuntimeException.
	 */
	private void saveDelayTime() {
		if(isItemInActiveProject(_diagnosticItem) && _isEnable){
			IUndoableOperation operation = new PASAbstractEMFOperation(
					PlatformLogicPlugin.getProjectManager()
							.getWorkspaceEditingDomain(), "Add Diagnostic") {
				@Override
				protected IStatus doExecute(IProgressMonitor monitor,
						IAdaptable info) throws ExecutionException {
					
					if(_didc == null)
					{
						EList<DiagnosticInfoDeciderConfig> instances = _diagnosticItem.getDiagnosticInfoDeciderConfigs();
						for(DiagnosticInfoDeciderConfig inst : instances)
						{
							inst.getDiagnosticInformation().setSuppressionTime(_conditionComposite.getDelayTimeSecs());
							try {
								inst.eResource().save(null);
							} catch (IOException e) {
								ExceptionLogger.logException(e);
								throw new RuntimeException(e);
							}
						}
					
					}
					else 
					{
						DiagnosticInfoDeciderConfig didc = _diagnosticItem.getDiagnosticInfoDeciderConfigs().get(0);
						didc.getDiagnosticInformation().setSuppressionTime(_conditionComposite.getDelayTimeSecs());
						try {
							didc.eResource().save(null);
						} catch (IOException e) {
							ExceptionLogger.logException(e);
							throw new RuntimeException(e);
						}
						
					}
					
					return Status.OK_STATUS;
				}
			};

			try {
				operation.execute(null, null);
			} catch (ExecutionException ex) {
				ExceptionLogger.logException(ex);

			}
		}
		
	}
	
	/**
	 * Maps the composite's UI condition type to the model's ConditionType and then persists the
	 * whole diagnostics aspect. A type other than the three handled here only triggers that
	 * persist.
	 */
	private void saveConditionType() {
		if(isItemInActiveProject(_diagnosticItem) && _isEnable){
			IUndoableOperation operation = new PASAbstractEMFOperation(
					PlatformLogicPlugin.getProjectManager()
							.getWorkspaceEditingDomain(), "Add Diagnostic") {
				@Override
				protected IStatus doExecute(IProgressMonitor monitor,
						IAdaptable info) throws ExecutionException {
					
					ConditionComposite.UIConditionType type = _conditionComposite.getConditionType();
					if (type == ConditionComposite.UIConditionType.VALUE) {
						_diagnosticItem.getSetCondition().setConditionType(
								ConditionType.get(ConditionType.VALUE.getValue()));
					} else if (type == ConditionComposite.UIConditionType.RANGE) {						
						_diagnosticItem.getSetCondition().setConditionType(
								ConditionType.get(ConditionType.RANGE.getValue()));
						
						// Switching to a range also stores both operators currently shown, each
						// through its own nested operation, so the range condition gets the
						// operators the user sees.
						saveRangeHighOperator(_conditionComposite.getRangeHighOperator());
						saveRangeLowOperator(_conditionComposite.getRangeLowOperator());
						
					} else if (type == ConditionComposite.UIConditionType.HYSTERESIS) {
						_diagnosticItem.getSetCondition().setConditionType(
								ConditionType.get(ConditionType.HYSTERESIS.getValue()));
					}
					
					DiagPersistenceUtils.saveDiagnosticsAspect();
					
					
					return Status.OK_STATUS;
				}
			};

			try {
				operation.execute(null, null);
			} catch (ExecutionException ex) {
				ExceptionLogger.logException(ex);

			}
		}
	}

	
	/**
	 * Logs the newly chosen condition type together with the item name before saving it.
	 */
	private class ConditionTypeSelectionListener implements SelectionListener {
		@Override
		public void widgetDefaultSelected(SelectionEvent e) {
		}
	
		@Override
		public void widgetSelected(SelectionEvent e) {
			getLogger().log(
					UserActions.USER_ACTION,
					"Condition type of diagnostic item "
							+ _diagnosticItem.getName() + " changed to "
							+ _conditionComposite.getConditionType().getText());
		
			saveConditionType();
			
		}
	}

	/**
	 * Saves the delay time whenever the delay control reports a selection.
	 */
	private class DelayTimeMouseListener implements SelectionListener {
		@Override
		public void widgetDefaultSelected(SelectionEvent e) {
		}

		@Override
		public void widgetSelected(SelectionEvent e) {
				saveDelayTime();
			}
		}

	/**
	 * When the diagnostic item condition is changed, so update the aspect
	 */

	public static void updateAspectForDiagItems(
			DiagnosticItem diagForRefresh) {

		// A null item does nothing. When the tree viewer is missing or disposed, the method
		// returns before the project explorer refresh is scheduled.
		if (diagForRefresh != null) {
			// refresh current viewer
			DiagnosticTreeViewer diagTreeViewer = DiagnosticTreeInstanceUtils
					.getInstance().getTreeViewer();

			if (diagTreeViewer != null && !diagTreeViewer.getTree().isDisposed()) {
				// Only the given item's element is updated, not the whole tree, because no
				// properties are passed.
				diagTreeViewer.update(diagForRefresh, null);
			} else
				return;


			// refresh project explorer view, if needed.
			Display.getDefault().asyncExec(new Runnable() {
				public void run() {
					// The check runs later on the UI thread, so the workbench or the explorer tree
					// may have closed in the meantime.
					if (PlatformUI.isWorkbenchRunning()
							&& !ProjectViewManager.getCommonViewer().getTree()
									.isDisposed()) {
						ProjectViewManager.refreshViewer();
					}
				}
			});
		}

	}

	/**
	 * Refreshes the entire diagnostic tree. It runs at once when called on a UI thread and is
	 * otherwise queued on the default display.
	 */
	public void updateAspect() {
		Runnable r = new Runnable() {
			@Override
			public void run() {
				// refresh current viewer
				DiagnosticTreeViewer diagTreeViewer = DiagnosticTreeInstanceUtils
						.getInstance().getTreeViewer();
				if (diagTreeViewer != null)
					diagTreeViewer.refresh();
			}
		};
		
		// Display.getCurrent() returns non-null only on a thread that owns a display, which is the
		// condition for touching widgets directly.
		if (Display.getCurrent() != null)
			r.run();
		else
			Display.getDefault().asyncExec(r);
	}

	/**
	 * Maps validity to code 0 or 5 and validates it as a Range type; the description and markers
	 * then follow validateValue.
	 */
	@Override
	public void validateAnalValue(boolean valid) {
		int code;
		
		if(valid)
			code = 0;
		else 
			code = 5;
		
		_conditionSection.setDescription(validateValue(code, _diagnosticItem, Range.Type.Range));
		updateAspectForDiagItems(_diagnosticItem);
		
	}
	
	/**
	 * The composite's range code is passed through unchanged, and the diagnostic tree row is
	 * updated afterwards.
	 */
	@Override
	public void validateRangeValue(int valid) {
		_conditionSection.setDescription(validateValue(valid, _diagnosticItem, Range.Type.Range));
		updateAspectForDiagItems(_diagnosticItem);
	}
	
	/**
	 * Same as the range check, but validated against the Hysteresis type.
	 */
	@Override
	public void validateHysteresisValue(int errorCode) {
		_conditionSection.setDescription(validateValue(errorCode, _diagnosticItem, Range.Type.Hysteresis));
		updateAspectForDiagItems(_diagnosticItem);
	}
	
	/**
	 * Saves the boolean state first, then refreshes markers, and reports code 0 so the description
	 * returns to its default when Range.validateCode gives no message.
	 */
	@Override
	public void validateBooleanValue(int conditionState) {
	
		saveBooleanValue(conditionState);
		DiagProblemMarkerUtils.checkForAndRemoveProblemMarker(_diagnosticItem);
		if(_diagnosticItem.getSetCondition().getVariableLogicalAddress() != null)
		{
			DiagProblemMarkerUtils.checkForAndRemoveProblemMarker(_diagnosticItem);
			updateAspectForDiagItems(_diagnosticItem);
		}
		_conditionSection.setDescription(validateValue(0, _diagnosticItem, Range.Type.Range));
		
	}
	
	/**
	 * Static entry point so range codes can be validated for any item, not just the one this
	 * section shows.
	 */
	public static String validateRangeValue(int valid, DiagnosticItem diagnosticItem) {
		return validateValue(valid, diagnosticItem, Range.Type.Range);
	}
		
	/**
	 * Gets the message for the code from Range.validateCode and uses the default description when
	 * that returns null. Markers change only when the condition has a variable address: code 0
	 * removes markers, and any other code adds one with the message, typed "DIAGNOSTIC " followed
	 * by the range type.
	 */
	private static String validateValue(int valid, DiagnosticItem diagnosticItem, Range.Type id) {
		String errorString = ""; //$NON-NLS-1$
		
		errorString = Range.validateCode(valid, id);
		
		if(errorString == null)
			errorString = AspectMessages.getString("DiagnosticItemDetailsPage_conditionSection_DESCRIPTION"); //$NON-NLS-1$
		
		if(diagnosticItem.getSetCondition().getVariableLogicalAddress() != null)
		{
			if ( valid == 0 )					
				DiagProblemMarkerUtils.checkForAndRemoveProblemMarker(diagnosticItem);					
			else 					
				DiagProblemMarkerUtils.createMarker(diagnosticItem, errorString, "DIAGNOSTIC " + id); //$NON-NLS-1$
		}
		return errorString;
	}
	
	
	/**
	 * Asks the authentication service whether the "EDIT_FS_ST_PROJECT" feature expression holds
	 * for the object; the result gates every save in this section.
	 */
	private boolean isEnabled(PBaseObject object)
	{
		IAuthenticationService authenticationService = PASServicePlugin
				.getPASService(IAuthenticationService.class);
		boolean success = authenticationService.evaluateFeatureExpression(object, "EDIT_FS_ST_PROJECT", false);
		return success;
	}

}
