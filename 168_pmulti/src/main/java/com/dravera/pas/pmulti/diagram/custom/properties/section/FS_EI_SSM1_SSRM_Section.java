/*
 * Shows three property groups for the selected element: safe speed monitoring, speed monitoring
 * and safe speed range monitoring. Each main checkbox calls toggleCopstoPapsAndCops on
 * TypesController for its parameter names. refresh rebuilds the widget state by checking whether
 * those parameter points exist with category PARAMETERS. Checkbox clicks go from _chkbListener
 * through handleCheckboxSelection, which runs an ExecuteMethodCommand naming onCheckBoxSelection.
 * The max and min speed fields instead run a ValueChangeCommandWithRangeValidation on
 * modification, and _warningLabelMap ties each field to the label where validateField shows or
 * clears its range error.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.AbstractMultiTransactionalCommand;
import com.dravera.pas.pmulti.diagram.custom.properties.utils.PropertyUtils;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiComposite;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiLabel;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiText;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiWidgetFactory;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorPlugin;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.InterfaceDescription;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.jface.window.Window;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class FS_EI_SSM1_SSRM_Section extends AbstractSection {

	protected static Logger _logger = PlatformCorePlugin.getLogger(FSCamSection.class);
	private Button _safeSpeedChkbox;
	private Button _safeSpeedDeactivateChkBox;
	private Button _speedChkBox;
	private Button _speedRangeChkBox;
	private Button _speedRangeDeactivateChkBox;
	private SelectionAdapter _chkbListener;
	private MultiText _maxSpeedVal;
	private MultiText _minSpeedVal;
	private MultiLabel _maxSpeedtWarningLbl;
	private MultiLabel _minSpeedWarningLbl;
	/**
	 * Keys are the two speed text fields and values are their warning labels.
	 * createWarningLabelMap fills it once, and every validateField call looks up its label here.
	 */
	Map<MultiText,MultiLabel> _warningLabelMap = new HashMap<MultiText, MultiLabel>();

	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);
		Composite composite = getWidgetFactory().createComposite(parent);
		// A one-column layout stacks the three groups vertically in the order they are created
		// below.
		GridLayout layout =  MultiWidgetFactory.getInstance().createMultiGridLayout(1);
		composite.setLayout(layout);
		createSafeSpeedMonitoringGroup(composite);
		createSpeedMonitoringGroup(composite);
		createSafeSpeedRangeMonitoringGroup(composite);

		// Must run after createSpeedMonitoringGroup. Before that, _maxSpeedVal, _minSpeedVal and
		// their labels are still null, so the map would hold null entries and validateField would
		// find no label.
		createWarningLabelMap();
		// One shared listener serves all five checkboxes, and onCheckBoxSelection tells them apart
		// by reference. It is only created here, so it must exist before addListeners attaches it.
		_chkbListener = new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				handleCheckboxSelection ((Button) e.widget);
			}
		};
	}

	private void createWarningLabelMap() {
		_warningLabelMap.put(_maxSpeedVal,_maxSpeedtWarningLbl);
		_warningLabelMap.put(_minSpeedVal,_minSpeedWarningLbl);
		
	}

	private void createSafeSpeedMonitoringGroup(Composite composite) {
		// Three-column group. Both checkboxes span all three columns, so each takes its own row.
		Group groupComp = MultiWidgetFactory.getInstance().createMultiGroupWithGridLayout(composite, PASmultiMessages.PropertiesView_group_SafeSpeedMonitoring, 3);

		_safeSpeedChkbox = new Button(groupComp, SWT.CHECK|SWT.FLAT|Window.getDefaultOrientation());
		_safeSpeedChkbox.setText(PASmultiMessages.PropertiesView_USE_PAP_INSTEADOF_COP);
		_safeSpeedChkbox.setBackground(MultiComposite.DEFAULT_BACKGROUND_COLOR);
		GridData gDataChkb = new GridData();
		gDataChkb.verticalIndent  = 5; 
		gDataChkb.horizontalIndent  = 10; 
		gDataChkb.horizontalSpan = 3; 
		_safeSpeedChkbox.setLayoutData(gDataChkb);

		_safeSpeedDeactivateChkBox =  new Button(groupComp, SWT.CHECK|SWT.FLAT|Window.getDefaultOrientation());
		_safeSpeedDeactivateChkBox.setText(PASmultiMessages.PropertiesView_SafespeedmonitoringDeactivate_SS1m);
		_safeSpeedDeactivateChkBox.setToolTipText("SSM1DeactivateSS1M");
		_safeSpeedDeactivateChkBox.setBackground(MultiComposite.DEFAULT_BACKGROUND_COLOR);
		// Starts disabled. refresh, or a click that checks _safeSpeedChkbox, enables it, and the
		// larger indent of 25 against 10 places it under the main box.
		_safeSpeedDeactivateChkBox.setEnabled(false);
		gDataChkb = new GridData();
		gDataChkb.horizontalIndent  = 25; 
		gDataChkb.horizontalSpan = 3; 
		_safeSpeedDeactivateChkBox.setLayoutData(gDataChkb);
	}

	private void createSpeedMonitoringGroup(Composite parentcomposite) {
		Group composite =  MultiWidgetFactory.getInstance().createMultiGroupWithGridLayout(parentcomposite, PASmultiMessages.PropertiesView_group_SpeedMonitoring, 3);

		_speedChkBox = new Button(composite, SWT.CHECK|SWT.FLAT|Window.getDefaultOrientation());
		_speedChkBox.setText(PASmultiMessages.PropertiesView_USE_PAPS_INSTEADOF_COPS);
		_speedChkBox.setBackground(MultiComposite.DEFAULT_BACKGROUND_COLOR);
		GridData gDataChkb = new GridData();
		gDataChkb.horizontalSpan = 3; 
		_speedChkBox.setLayoutData(gDataChkb);

		// Each following row holds a label, a text field and a warning label, filling the group's
		// three columns.
		Label camStartLbl = widgetFactory.createLabel(composite, PASmultiMessages.PropertiesView_Maximum_Speed);
		camStartLbl.setToolTipText("MaximumSpeed");
		GridData gDataStart = new GridData();
		gDataStart.horizontalIndent = 15;
		camStartLbl.setLayoutData(gDataStart);

		_maxSpeedVal = (MultiText) MultiWidgetFactory.getInstance().createMultiText(composite, 11, false);			
		_maxSpeedVal.setLayoutData(getTextFieldGridData());
		_maxSpeedVal.setToolTipText("MaximumSpeed");

		_maxSpeedtWarningLbl = MultiWidgetFactory.getInstance().createMultiLabel(composite);			
		_maxSpeedtWarningLbl.setLayoutData(getCommentFieldGridData());
		_maxSpeedtWarningLbl.setData("_camStartWarningLbl");
		// The upper bound 4294967295 needs the L suffix because it exceeds the int range. On
		// modification the command writes the text into parameter MaximumSpeed only when
		// validateField accepts it.
		_maxSpeedVal.setExecuteCommandOnModification(new ValueChangeCommandWithRangeValidation("MaximumSpeed",0,4294967295L));         

		Label minSpeedLabel = widgetFactory.createLabel(composite, PASmultiMessages.PropertiesView_Minimum_Speed );
		minSpeedLabel.setToolTipText("MinimumSpeed");
		GridData gDataEnd = new GridData();
		gDataEnd.horizontalIndent = 15;
		minSpeedLabel.setLayoutData(gDataEnd);

		_minSpeedVal = (MultiText) MultiWidgetFactory.getInstance().createMultiText(composite, 11, false);			
		_minSpeedVal.setLayoutData(getTextFieldGridData());
		_minSpeedVal.setToolTipText("MinimumSpeed");

		_minSpeedWarningLbl = MultiWidgetFactory.getInstance().createMultiLabel(composite);			
		_minSpeedWarningLbl.setLayoutData(getCommentFieldGridData());
		_minSpeedWarningLbl.setData("_camEndWarningLbl");
		_minSpeedVal.setExecuteCommandOnModification(new ValueChangeCommandWithRangeValidation("MinimumSpeed",0,4294967295L));  
	}

	private void createSafeSpeedRangeMonitoringGroup(Composite composite) {
		// Built the same way as the safe speed monitoring group, but its deactivate box is bound
		// to parameter SSRMDeactivateSS1M.
		Group groupComp = MultiWidgetFactory.getInstance().createMultiGroupWithGridLayout(composite, PASmultiMessages.PropertiesView_group_SafeSpeedRangeMonitoring, 3);

		_speedRangeChkBox = new Button(groupComp, SWT.CHECK|SWT.FLAT|Window.getDefaultOrientation());
		_speedRangeChkBox.setText(PASmultiMessages.PropertiesView_USE_PAP_INSTEADOF_COP);
		_speedRangeChkBox.setBackground(MultiComposite.DEFAULT_BACKGROUND_COLOR);
		GridData gDataChkb = new GridData();
		gDataChkb.verticalIndent  = 5; 
		gDataChkb.horizontalIndent  = 10; 
		gDataChkb.horizontalSpan = 3; 
		_speedRangeChkBox.setLayoutData(gDataChkb);

		_speedRangeDeactivateChkBox =  new Button(groupComp, SWT.CHECK|SWT.FLAT|Window.getDefaultOrientation());
		_speedRangeDeactivateChkBox.setText(PASmultiMessages.PropertiesView_SafeSpeedRangeDeactivate_SS1m);
		_speedRangeDeactivateChkBox.setToolTipText("SSRMDeactivateSS1M");
		_speedRangeDeactivateChkBox.setBackground(MultiComposite.DEFAULT_BACKGROUND_COLOR);
		_speedRangeDeactivateChkBox.setEnabled(false);
		gDataChkb = new GridData();
		gDataChkb.horizontalIndent  = 25; 
		gDataChkb.horizontalSpan = 3; 
		_speedRangeDeactivateChkBox.setLayoutData(gDataChkb);
	}

	public void refresh() {
		// First resets every widget to unchecked and disabled with default texts, then turns on
		// only what the model holds, so no state from a previously shown element carries over. A
		// parameter point counts as active only if it exists and its category is PARAMETERS. For
		// example, SSM1DeactivateSS1M present as PARAMETERS with value "true" leaves both safe
		// speed boxes checked and the deactivate box enabled.
		super.refresh();
		_safeSpeedDeactivateChkBox.setEnabled(false);
		_speedRangeDeactivateChkBox.setEnabled(false);
		_safeSpeedChkbox.setSelection(false);
		_speedRangeChkBox.setSelection(false);
		_speedChkBox.setSelection(false);
		deactivateMaxMinFields();
		TypesController controller = TypesController.getInstance(getElement());
		InterfaceDescription posDeactivate = controller.getParameterPoint(getElement(), "SSM1DeactivateSS1M");
		boolean posDeactivateParamEnabled = posDeactivate != null && posDeactivate.getCategory().equals(InterfaceCategory.PARAMETERS) ? true: false;
		if(posDeactivateParamEnabled)
		{
			_safeSpeedChkbox.setSelection(true);
		// Boolean.parseBoolean gives true only for "true" in any letter case, so null or any other
		// text leaves the box unchecked.
		_safeSpeedDeactivateChkBox.setSelection(Boolean.parseBoolean(posDeactivate.getValue()));
		_safeSpeedDeactivateChkBox.setEnabled(true);
		}
		InterfaceDescription negDeactivate = controller.getParameterPoint(getElement(), "SSRMDeactivateSS1M");
		boolean negDeactivateParamEnabled = negDeactivate != null && negDeactivate.getCategory().equals(InterfaceCategory.PARAMETERS) ? true: false;
		if(negDeactivateParamEnabled)
		{
			_speedRangeChkBox.setSelection(true);
		_speedRangeDeactivateChkBox.setSelection(Boolean.parseBoolean(negDeactivate.getValue()));
		_speedRangeDeactivateChkBox.setEnabled(true);
		}

		// Only the presence of MaximumSpeed decides whether both speed fields are enabled.
		// MinimumSpeed is read without a check of its own.
		InterfaceDescription maxSpeed = controller.getParameterPoint(getElement(), "MaximumSpeed");
		boolean maxSpeedParamEnabled = maxSpeed != null && maxSpeed.getCategory().equals(InterfaceCategory.PARAMETERS) ? true: false;
		if(maxSpeedParamEnabled)
		{
			_speedChkBox.setSelection(true);
			_maxSpeedVal.setEnabled(true);
			_minSpeedVal.setEnabled(true);
			

			_maxSpeedVal.setText(getElement().getParameterPointValue("MaximumSpeed"));
			_minSpeedVal.setText(getElement().getParameterPointValue("MinimumSpeed"));
			// Validating right away makes a stored non-numeric or out-of-range value show its
			// warning as soon as the section is displayed.
			validateField(_maxSpeedVal);
			validateField(_minSpeedVal);
		}
	}

	void addListeners() {
		// Attaches the single shared listener to every checkbox, and removeListeners detaches it
		// from the same five.
		_safeSpeedChkbox.addSelectionListener(_chkbListener);
		_safeSpeedDeactivateChkBox.addSelectionListener(_chkbListener);
		_speedRangeChkBox.addSelectionListener(_chkbListener);
		_speedRangeDeactivateChkBox.addSelectionListener(_chkbListener);
		_speedChkBox.addSelectionListener(_chkbListener);

	}

	void removeListeners() {
		removecheckBoxListener(_safeSpeedChkbox);
		removecheckBoxListener(_safeSpeedDeactivateChkBox);
		removecheckBoxListener(_speedRangeChkBox);
		removecheckBoxListener(_speedRangeDeactivateChkBox);
		removecheckBoxListener(_speedChkBox);

	}
	private void removecheckBoxListener(Button checkbox){
		// Calling methods on a disposed SWT widget throws, so disposed boxes are skipped.
		if(!checkbox.isDisposed())
			checkbox.removeSelectionListener(_chkbListener);
	}
	protected void handleCheckboxSelection(Button widget) {
		try 
		{
			// Passes the click through an ExecuteMethodCommand that names onCheckBoxSelection,
			// with the new selection and the source button as parameters.
			ExecuteMethodCommand emc = new ExecuteMethodCommand("onCheckBoxSelection");//$NON-NLS-1$ 
			emc.addParameter("SelectedValue", widget.getSelection()); //$NON-NLS-1$
			emc.addParameter("SourceWidget",widget); //$NON-NLS-1$
			emc.executeCommand();
		} 
		catch (ExecutionException ex) 
		{ 
			// The failure is logged and then rethrown unchecked, so it reaches the code that fired
			// the listener instead of being swallowed.
			ExceptionLogger.logException(ex);
			_logger.error("Unable to execute command."); //$NON-NLS-1$
			_logger.error(ex.getLocalizedMessage()); 
			throw new RuntimeException(ex); 
		} 
	}

	public void onCheckBoxSelection(Object src)
	{
		// The last argument to each toggleCopstoPapsAndCops call is the negated selection, so
		// checking a box passes false and unchecking passes true. The two string arrays pair
		// default values with parameter names by index.
		Button chkbox = (Button) src;
		boolean changesMade = false;
		System.out.println(chkbox);
		if (chkbox == _safeSpeedChkbox)
		{
			TypesController.getInstance(getElement()).toggleCopstoPapsAndCops(getElement(), new String[]{"SSM1DeactivateSS1M"}, new String[]{"false"} , !chkbox.getSelection());
			// Unchecked to match the "false" default just written, and enabled only while the main
			// box is checked.
			_safeSpeedDeactivateChkBox.setSelection(false);
			_safeSpeedDeactivateChkBox.setEnabled(_safeSpeedChkbox.getSelection());
			changesMade = true;
		}

		else if (chkbox == _safeSpeedDeactivateChkBox ) 
		{
			// The deactivate checkboxes only rewrite the value of an existing parameter. They
			// leave changesMade false, so only the editor is marked dirty, with no dirty flags,
			// relayout or editor refresh.
			updateParamValue("SSM1DeactivateSS1M",_safeSpeedDeactivateChkBox.getSelection()); //$NON-NLS-1$
			markEditorDirty();
		}
		else if (chkbox == _speedRangeChkBox)
		{
			TypesController.getInstance(getElement()).toggleCopstoPapsAndCops(getElement(), new String[]{"SSRMDeactivateSS1M"}, new String[]{"false"} , !chkbox.getSelection());
			_speedRangeDeactivateChkBox.setSelection(false);
			_speedRangeDeactivateChkBox.setEnabled(_speedRangeChkBox.getSelection());
			changesMade = true;
		}
		else if (chkbox == _speedRangeDeactivateChkBox)
		{
			updateParamValue("SSRMDeactivateSS1M",_speedRangeDeactivateChkBox.getSelection()); //$NON-NLS-1$ 
			markEditorDirty();
		}		
		else if (chkbox == _speedChkBox )
		{
			// The defaults are "0" for MaximumSpeed and "1" for MinimumSpeed. The fields below get
			// the same texts so the view matches the model, and their warnings are cleared without
			// running validation.
			TypesController.getInstance(getElement()).toggleCopstoPapsAndCops(getElement(), new String[]{"MaximumSpeed","MinimumSpeed"}, new String[]{"0","1"} , !chkbox.getSelection());
		_maxSpeedVal.setEnabled(chkbox.getSelection());
		_minSpeedVal.setEnabled(chkbox.getSelection());
		_maxSpeedVal.setText("0");
		_minSpeedVal.setText("1");
		
		_minSpeedWarningLbl.setText("");
		_maxSpeedtWarningLbl.setText("");
		_minSpeedWarningLbl.setImage(null);
		_maxSpeedtWarningLbl.setImage(null);
			changesMade = true;
		}
		// Reached only after one of the three main boxes toggled parameters. In that case the
		// element is flagged dirty, the edit part is laid out again and the open editor is
		// refreshed.
		if(changesMade){
			getElement().setDirtyFlags();
			PropertyUtils.reLayout(_editPart);
			markEditorDirty();
			PmultiGUIUtil.refreshCurrentMultiEditor();
		}
	}

	/**
	 * Stores the boolean as the string "true" or "false", which refresh reads back with
	 * Boolean.parseBoolean.
	 */
	private void updateParamValue(String paramName, boolean selection) {
		TypesController controller = TypesController.getInstance(getElement());
		controller.updateParameterPointValue(getElement(),paramName,String.valueOf(selection));
	}

	/**
	 * Leaves the speed fields in the same state the speed toggle branch of onCheckBoxSelection
	 * sets: disabled, with texts "0" and "1" and no warnings.
	 */
	private void deactivateMaxMinFields(){
		_maxSpeedVal.setEnabled(false);
		_minSpeedVal.setEnabled(false);
		_maxSpeedVal.setText("0");
		_minSpeedVal.setText("1");
		_minSpeedWarningLbl.setText("");
		_maxSpeedtWarningLbl.setText("");
		_minSpeedWarningLbl.setImage(null);
		_maxSpeedtWarningLbl.setImage(null);

		
	}
	/**
	 * Skips a null parameter, a null newValue, a newValue equal to the stored one, and a value
	 * that isValid rejects for the range 0 to 4294967295. Otherwise it writes the value through
	 * TypesController.
	 */
	private void setSpeedValue(String parameter, String newValue) {
		if (parameter != null && parameter != ""){
			String oldValue = getElement().getParameterPointValue(parameter);
			if (newValue != null && !newValue.equals(oldValue)){

				if(isValid(newValue, 0, 4294967295L)){
					TypesController controller = TypesController.getInstance(getElement());
					MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
					status.merge(controller.updateParameterPointValue(getElement(), parameter, newValue));
				}
			}
		}
	}
	/**
	 * Command attached to each speed field. It validates the source MultiText and, when the value
	 * is valid, writes the selected value into the parameter named by _propertyToChange. The write
	 * runs in the transactional editing domain of the active project.
	 */
	class ValueChangeCommandWithRangeValidation extends AbstractMultiTransactionalCommand{
		String _propertyToChange,_modelValue;
		long _lowValue,_highValue;
		public ValueChangeCommandWithRangeValidation(String propertyToChange, long lowValue, long highValue) {
			super(MultiModelUtils.getTransactionalEditingDomain(PlatformLogicPlugin.getProjectManager().getActiveProject()), false);
			_propertyToChange = propertyToChange;
			_lowValue = lowValue;
			_highValue = highValue;
			// Registers the command under the context returned by getUndoContext.
			addContext(getUndoContext());
		}

		@Override
		public void validate() {
			// Only refreshes the warning label of the source field and writes nothing to the
			// model.
			if(getSouceWidget() instanceof MultiText){
				validateField((MultiText) getSouceWidget());
			}
		}
		@Override
		protected Object clone() throws CloneNotSupportedException {
			return super.clone();
		}

		@Override
		protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
			TypesController controller = TypesController.getInstance(getElement());
			MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
			// A source that is not a MultiText, or an invalid value, leaves the model untouched.
			// The status returned is then the one made by createOKMultiStatus, with nothing merged
			// into it.
			if(getSouceWidget() instanceof MultiText){
				boolean valid = validateField((MultiText) getSouceWidget());
				if(valid){
					status.merge(controller.updateParameterPointValue(getElement(), _propertyToChange, getSelectedValue().toString()));
					markEditorDirty();
				}
			}
			System.out.println("[MultiModelRef] FSCamControllerSectionVersion2.ValueChangeCommandWithRangeValidation.doExecuteWithResult():"+status); 
			return new CommandResult(status);
		}	
		
	}
	/**
	 * Checks only that the text parses as a long. Long.valueOf throws NumberFormatException for
	 * null, "", "12a" or digits beyond the long range; that exception is logged as handled and
	 * turned into false. "-5" passes here, so the range check is done separately.
	 */
	public static boolean isValidValue(String strValue)
	{
		try 
		{
			Long.valueOf(strValue);
			return true;
		} catch (NumberFormatException nfe) 
		{
			ExceptionLogger.handledException("invalid value in textfield", nfe); 
			return false;
		}

	}
	/**
	 * Checks in two stages: the text must parse as a long, then isValid must accept it for 0 to
	 * 4294967295. Either failure puts the error icon and the range message on the field's label
	 * and returns false, while success clears both. text must be one of the two fields in
	 * _warningLabelMap, or get returns null.
	 */
	private boolean validateField(MultiText text) {

		// The message is bound with 0 and 4294967295 on every call and stored through
		// setWarningmessage, before getWarningMessage reads _warningMessage below.
		String warningmessage=
				NLS.bind(PASmultiMessages.PropertiesView_TAB_inputs_MESSAGE_ValueOutOfRange, new Object[]{0, 4294967295L});
		setWarningmessage(warningmessage);


		if(isValidValue(text.getText()))
		{
			boolean valid = isValid(text.getText(), 0, 4294967295L);
			if(!valid){
				Image errorImage = PmultiDiagramEditorPlugin.getInstance().getBundledImage("icons/obj16/error.gif");
				_warningLabelMap.get(text).setImage(errorImage);
				_warningLabelMap.get(text).setText(getWarningMessage(_warningMessage));

				return false;
			}
			else
			{
				_warningLabelMap.get(text).setImage(null);
				_warningLabelMap.get(text).setText("");
				return true;
			}
		}
		else{ 
			Image errorImage = PmultiDiagramEditorPlugin.getInstance().getBundledImage("icons/obj16/error.gif");
			_warningLabelMap.get(text).setImage(errorImage);
			_warningLabelMap.get(text).setText(getWarningMessage(_warningMessage));
			return false;
		}
	}
}
