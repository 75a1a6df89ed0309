/*
 * Builds a property tab with two time fields and two checkboxes, and keeps them in step with
 * parameter point values of the selected element. The time fields are checked on every change by a
 * ModifyListener, which shows or clears a warning label beside each field. Edits are written to
 * the model through ExecuteMethodCommand instances named after onChangeOnTime and onChangeOffTime.
 * Checkbox selections go through onSelection, which writes a boolean parameter and, when a box is
 * unchecked, first adds a BOOL input of the same name. refresh pulls the four values back from the
 * element into the widgets.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.AbstractMultiTransactionalCommand;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.PropertyCommandFactory;
import com.dravera.pas.pmulti.diagram.custom.properties.utils.PropertyUtils;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiButton;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiLabel;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiText;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiWidgetFactory;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class FSFBLMonitoringSection extends AbstractSection{
	
	MultiButton _disableMonitoringStaticOn;
	MultiButton _disableMonitoringStaticOff;
	
	MultiText _fblOnTime;
	MultiText _fblOffTime;
	/**
	 * Each warning label sits in the third column of its time field's row and is filled or cleared
	 * only by validateTime.
	 */
	MultiLabel _warningLabelFblOnTime;
	MultiLabel _warningLabelFblOffTime;
	
	public FSFBLMonitoringSection(){		
	}
	
	@Override	
	public void createControls(Composite parent,TabbedPropertySheetPage tabbedPropertySheetPage) {
		super.createControls(parent, tabbedPropertySheetPage);

		// Everything in the tab hangs off this single-column composite; the time group is created
		// before the checkboxes, so it appears above them.
		Composite composite = getWidgetFactory().createComposite(parent);
		
		//create a layout for the tab
		GridLayout layout = MultiWidgetFactory.getInstance().createMultiGridLayout(1);		
		composite.setLayout(layout);

		//create a group and add all the composites to it.
		Composite groupComposite = MultiWidgetFactory.getInstance().createMultiCompositeWithGridLayout(composite, 1);	
		
		//create group for Zeit Parameters.
		createTimeGroup(groupComposite);
		
		//create the checkboxes 
		createCheckboxes(groupComposite);		
		
	}	
	
	/**
	 * create the checkboxes for the PROPERTY TAB
	 * @param composite
	 */
	private void createCheckboxes(Composite composite){
		
		// The group's title comes from the message bundle, and its single column stacks the two
		// checkboxes vertically.
		Group group = MultiWidgetFactory.getInstance().createMultiGroupWithGridLayout(composite, PASmultiMessages.FS_FBL_MONITORING_STATIC, 1);
		
		//create the checkboxes
		_disableMonitoringStaticOn = (MultiButton) MultiWidgetFactory.getInstance().createMultiCheckBox(group, PASmultiMessages.FS_FBL_MONITORING_DISABLE_MONITORINGSTATIC_ON);
		_disableMonitoringStaticOn.setToolTipText("DisableMonitoringStaticOn");
		// Each call to create returns a new command that is given the name of onSelectingStaticOn,
		// so the string and the method name must change together.
		_disableMonitoringStaticOn.setExecuteCommandOnSelection(new PropertyCommandFactory(){
			@Override
			public AbstractMultiTransactionalCommand create() {				
				return new ExecuteMethodCommand("onSelectingStaticOn");	
			}
		});
		
		_disableMonitoringStaticOff = (MultiButton) MultiWidgetFactory.getInstance().createMultiCheckBox(group, PASmultiMessages.FS_FBL_MONITORING_DISABLE_MONITORINGSTATIC_OFF);
		_disableMonitoringStaticOff.setToolTipText("DisableMonitoringStaticOff");
		_disableMonitoringStaticOff.setExecuteCommandOnSelection(new PropertyCommandFactory(){
			@Override
			public AbstractMultiTransactionalCommand create() {				
				return new ExecuteMethodCommand("onSelectingStaticOff");	
			}
		});
	}
	
	/**
	 * create Time parameters 
	 * @param composite
	 */
	private void createTimeGroup(Composite composite){
		
		// Three columns per row (caption label, text field, warning label) keep the two time rows
		// aligned.
		Group group = MultiWidgetFactory.getInstance().createMultiGroupWithGridLayout(composite, "", 3);
		
		Label timeLbl = widgetFactory.createLabel(group, PASmultiMessages.FS_FBL_MONITORING_TIME_SWITCH_ON);
		timeLbl.setToolTipText("FBL_TimeSwitchOn");		
		_fblOnTime = (MultiText) MultiWidgetFactory.getInstance().createMultiText(group, 4, true);
		_fblOnTime.setToolTipText("FBL_TimeSwitchOn");
		// Writing to the model goes through this command, which names onChangeOnTime; the
		// ModifyListener below handles only the warning display.
		_fblOnTime.setExecuteCommandOnModification(new ExecuteMethodCommand("onChangeOnTime"));
		_fblOnTime.setLayoutData(getTextFieldGridData());
		// The default of 100 is set before the ModifyListener is attached, so it does not run
		// validateTime; refresh later replaces it with the stored value.
		_fblOnTime.setText(String.valueOf(100));		
		_warningLabelFblOnTime = MultiWidgetFactory.getInstance().createMultiLabel(group);
		_warningLabelFblOnTime.setLayoutData(getCommentFieldGridData() );
		_fblOnTime.addModifyListener(new ModifyListener(){
			public void modifyText(ModifyEvent e) {
				validateTime(e,_warningLabelFblOnTime);	
			}			
		});
		
		
		// Same layout and default as the switch-on row, but bound to onChangeOffTime and its own
		// warning label.
		Label timeLbl1 = widgetFactory.createLabel(group, PASmultiMessages.FS_FBL_MONITORING_TIME_SWITCH_OFF);
		timeLbl1.setToolTipText("FBL_TimeSwitchOff");		
		_fblOffTime = (MultiText) MultiWidgetFactory.getInstance().createMultiText(group, 4, true);
		_fblOffTime.setToolTipText("FBL_TimeSwitchOff");
		_fblOffTime.setExecuteCommandOnModification(new ExecuteMethodCommand("onChangeOffTime"));
		_fblOffTime.setLayoutData(getTextFieldGridData());
		_fblOffTime.setText(String.valueOf(100));		
		_warningLabelFblOffTime = MultiWidgetFactory.getInstance().createMultiLabel(group);
		_warningLabelFblOffTime.setLayoutData(getCommentFieldGridData() );
		_fblOffTime.addModifyListener(new ModifyListener(){
			public void modifyText(ModifyEvent e) {
				 validateTime(e,_warningLabelFblOffTime);				 
			}			
		});
		
	}
	
	private boolean onChangeValidate(Object srcWidget){
		
		// Only the two time fields count as valid sources; any other widget is treated as invalid,
		// which validateTime turns into a warning and handleTimeChange into a skipped write.
		if (srcWidget!=_fblOnTime && srcWidget!=_fblOffTime){
			return false;
		}		
		// The bounds 0 and 3000 are handed to the inherited isValid, which decides how the text is
		// parsed and compared.
		return isValid(((MultiText)srcWidget).getText(), 0, 3000);	
	}
	
	/**
	 * validate the time text fields
	 * @param e
	 */
	private void validateTime(ModifyEvent e,MultiLabel label){				
		// Both fields share the same range message; the label passed in decides which row shows
		// it.
		if (!onChangeValidate(e.widget)){	
			setWarningmessage(PASmultiMessages.FS_FBL_MONITORING_TIME_RANGE,label);			
		}else{
			clearWrningLabel(label);
		}
	}
		
	@Override
	public void refresh() {
		super.refresh();
		if (_disableMonitoringStaticOn != null) {			
			// Boolean.parseBoolean gives true only for "true" in any case, so a missing or
			// different value leaves the checkbox cleared.
			String strStaticOn = getElement().getParameterPointValue("DisableMonitoringStaticOn");			
			_disableMonitoringStaticOn.setSelection(Boolean.parseBoolean(strStaticOn));
		}	

		if (_disableMonitoringStaticOff != null) {			
			String strStaticOff = getElement().getParameterPointValue("DisableMonitoringStaticOff");			
			_disableMonitoringStaticOff.setSelection(Boolean.parseBoolean(strStaticOff));
		}	
		
		if (_fblOnTime != null) {
			String valueStr = getElement().getParameterPointValue("FBL_TimeSwitchOn");		
			// Setting the text fires the ModifyListener, so each refresh also brings the warning
			// label in line with the stored value.
			_fblOnTime.setText(valueStr);
		}
		
		if (_fblOffTime != null) {
			String valueStr = getElement().getParameterPointValue("FBL_TimeSwitchOff");		
			_fblOffTime.setText(valueStr);
		}
	}

	@Override
	void addListeners() {
	}

	@Override
	void removeListeners() {
	}	
	
	 private void onSelection(Object srcWidget,String propName){
		
		MultiButton srcCheckBox = (MultiButton)srcWidget;		
		// Checked sets the parameter to true; unchecked adds a BOOL input of the same name with
		// STANDARD safety type before writing false.
		if (srcCheckBox.getSelection()){			
			//disable monitoring on -> set the parameter to true.
			TypesController controller = TypesController.getInstance(this.getElement());
			MultiStatus status = StatusManager.getInstance().createOKMultiStatus();	
			status.merge(controller.updateParameterPointValue(this.getElement(), propName,String.valueOf(true)));	
		}else{			
			//disable monitoring off -> we are creating the input.
			//create an input
			PropertyUtils.addInput(this.getElement(), propName,"BOOL",Safetytype.STANDARD);			
			TypesController controller = TypesController.getInstance(this.getElement());
			MultiStatus status = StatusManager.getInstance().createOKMultiStatus();	
			status.merge(controller.updateParameterPointValue(this.getElement(), propName,String.valueOf(false)));		
		}
		// Both branches relayout the edit part and mark the editor dirty, whatever the merged
		// status holds.
		PropertyUtils.reLayout(this._editPart);		
		markEditorDirty();
	}
	
	/**
	 * Reached through the command set up in createCheckboxes; srcWidget must be a MultiButton, or
	 * the cast in onSelection throws a ClassCastException.
	 */
	public void onSelectingStaticOn(Object srcWidget){	
		onSelection(srcWidget, "DisableMonitoringStaticOn");
	}
	
	public void onSelectingStaticOff(Object srcWidget){	
		onSelection(srcWidget, "DisableMonitoringStaticOff");		
	}
	
	
	private boolean handleTimeChange(Object srcWidget,String propName){
		
		// The range is checked again here because this path runs apart from the warning listener,
		// so an out-of-range value is never written.
		if (onChangeValidate(srcWidget)){
			String strValue = ((MultiText)srcWidget).getText();
			TypesController controller = TypesController.getInstance(this.getElement());
			MultiStatus status = StatusManager.getInstance().createOKMultiStatus();	
			status.merge(controller.updateParameterPointValue(this.getElement(), propName,strValue));		
			// Only an ERROR severity in the merged status returns false and leaves the editor
			// clean; OK or WARNING falls through to the dirty mark.
			if (status.matches(IStatus.ERROR)){
				return false;
			}
			markEditorDirty();
			return true;
		}
		return false;
	}
	
	/**
	 * Property TAB Time textfield Change
	 * @param srcWidget
	 */
	public void onChangeOnTime(Object srcWidget){
		// An out-of-range entry is not written; the field keeps the typed text while its warning
		// label shows the range message.
		handleTimeChange(srcWidget, "FBL_TimeSwitchOn");
	}
	
	/**
	 * Property TAB Time textfield Change
	 * @param srcWidget
	 */
	public void onChangeOffTime(Object srcWidget){
		handleTimeChange(srcWidget, "FBL_TimeSwitchOff");
	}

}
