/*
 * Builds and drives a tabbed property section that edits cam, overrun and dynamic-cam parameter
 * points of the selected element through text fields and check boxes laid out in three groups.
 * createControls builds the widgets and then pairs each text field with its warning label in
 * _warningLabelMap. refresh loads every field from the element's parameter points and re-runs the
 * validators. Edits flow through the two inner command classes, which range-check the typed value,
 * write it with TypesController and update warning labels; for cam fields they also show or remove
 * the matching output interface. Several validators read the text fields first and fall back to
 * stored values, so they must run after the fields hold current text.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGuiConstants;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.AbstractMultiTransactionalCommand;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.PropertyCommandFactory;
import com.dravera.pas.pmulti.diagram.custom.properties.utils.PropertyUtils;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiButton;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiLabel;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiText;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiWidgetFactory;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorPlugin;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Widgets are kept as fields so the inner commands and validators, which compare one field against
 * another, can reach them. All of them are null until createControls runs.
 */
public class FSCamControllerSection extends AbstractSection {
	
	/**
	 * _enableCam's selection is stored as the DisableCalculatedDynamicCam parameter: checked means
	 * the dynamic-cam fields are reset and disabled.
	 */
	MultiButton _enableCam ;
	MultiButton _variableSpeed ;
	
	/**
	 * Each text field below is one row of label, text and warning label in a three-column grid,
	 * and keeps the parameter point named by its tooltip.
	 */
	private MultiText _runUpPoint ;
	private MultiText _tdcSwitchOffPoint ;
	private MultiText _lowSpeed; 
	private MultiText _lowSpeedOverrun ;
	private MultiText _highSpeed ;
	private MultiText _highSpeedOverrun ;
	private MultiText _maxOverrunTDC ;

	private MultiText _maxOverrun ;

	private MultiText _cam1Start ;
	private MultiText _cam1End ;
	private MultiText _cam2Start ;
	private MultiText _cam2End ;
	private MultiText _cam3Start ;
	private MultiText _cam3End ;
	private MultiText _cam4Start ;
	private MultiText _cam4End ;
	private MultiText _cam5Start ;
	private MultiText _cam5End ;
	
	/**
	 * Warning labels show either a warning icon with advisory text or the error image when a value
	 * is rejected; clearing one sets empty text and a null image.
	 */
	private MultiLabel _runUpPointWarningLabel ;
	private MultiLabel _tdcswitchOffWarniongLbl, _lowSpeedOverrunWarningLbl, _maxOverrunTDCWarningLbl  , _lowSpeedWarningLbl;

	/**
	 * The camN labels pair with the End fields and are also the ones validateCam clears; the
	 * camNStart labels are written only through _warningLabelMap and clearCamWarningLabels.
	 */
	private MultiLabel _cam1WarningLabel ;
	private MultiLabel _cam2WarningLabel ;
	private MultiLabel _cam3WarningLabel;
	private MultiLabel _cam4WarningLabel ;
	private MultiLabel _cam5WarningLabel;

	private MultiLabel _maxOverrunWarningLabel ;
	private MultiLabel _highSpeedWarningLabel  ;
	private MultiLabel _highSpeedOverrunWarningLabel ;
	

	private MultiLabel _cam1StartWarningLabel ;
	private MultiLabel _cam2StartWarningLabel ;
	private MultiLabel _cam3StartWarningLabel ;
	private MultiLabel _cam4StartWarningLabel ;
	private MultiLabel _cam5StartWarningLabel ;
	
	/**
	 * Maps each text field to the label that shows its range error. Commands look up the label of
	 * the widget that fired them, so every field that gets a command needs an entry here.
	 */
	Map<MultiText, MultiLabel> _warningLabelMap = new HashMap<>();
	
	/**
	 * Groups are created top to bottom in the one-column layout. The label map is filled last
	 * because, before the group builders run, every widget field is still null and would be
	 * entered as a null key.
	 */
	public void createControls(Composite parent,
			TabbedPropertySheetPage tabbedPropertySheetPage) {
		
		super.createControls(parent, tabbedPropertySheetPage);
		
		// The section's composite comes from the tabbed-page widget factory; each group builder
		// below adds its own one-column wrapper composite to it.
		Composite composite = getWidgetFactory().createComposite(parent);


		GridLayout layout =  MultiWidgetFactory.getInstance().createMultiGridLayout(1);
		composite.setLayout(layout);

		
		createCamGroup(composite);
		
		createOverrunGroup(composite);
		
		createDynamicCamGroup(composite);
		
		createWarningLabelMap();

	}

	/**
	 * Pairs all 18 text fields with their labels: five cam starts, five cam ends and the eight
	 * overrun, speed and point fields.
	 */
	private void createWarningLabelMap() {
		
		_warningLabelMap.put(_cam1Start, _cam1StartWarningLabel);
		_warningLabelMap.put(_cam2Start, _cam2StartWarningLabel);
		_warningLabelMap.put(_cam3Start, _cam3StartWarningLabel);
		_warningLabelMap.put(_cam4Start, _cam4StartWarningLabel);
		_warningLabelMap.put(_cam5Start, _cam5StartWarningLabel);
		
		
		_warningLabelMap.put(_cam1End, _cam1WarningLabel);
		_warningLabelMap.put(_cam2End, _cam2WarningLabel);
		_warningLabelMap.put(_cam3End, _cam3WarningLabel);
		_warningLabelMap.put(_cam4End, _cam4WarningLabel);
		_warningLabelMap.put(_cam5End, _cam5WarningLabel);
		
		_warningLabelMap.put(_runUpPoint, _runUpPointWarningLabel);
		_warningLabelMap.put(_tdcSwitchOffPoint, _tdcswitchOffWarniongLbl);
		_warningLabelMap.put(_lowSpeedOverrun, _lowSpeedOverrunWarningLbl);
		_warningLabelMap.put(_maxOverrunTDC, _maxOverrunTDCWarningLbl);
		_warningLabelMap.put(_maxOverrun, _maxOverrunWarningLabel);
		_warningLabelMap.put(_lowSpeed, _lowSpeedWarningLbl);
		_warningLabelMap.put(_highSpeed, _highSpeedWarningLabel);
		_warningLabelMap.put(_highSpeedOverrun, _highSpeedOverrunWarningLabel);
		
	}

	/**
	 * Builds the overrun monitoring group: maximum overrun at TDC accepted from 0 to 150 and
	 * maximum overrun from 0 to 3599, each with a warning label in the third column.
	 */
	private void createOverrunGroup(Composite group) {
		
		Composite groupComposite = MultiWidgetFactory.getInstance().createMultiCompositeWithGridLayout(group, 1);
		
		Group composite =  MultiWidgetFactory.getInstance().createMultiGroupWithGridLayout(groupComposite,
				PASmultiMessages.PropertiesView_TAB_Label_OVERRUN_MONITORING,3);
		((GridLayout)composite.getLayout()).marginTop = 5;

		// One GridData with a 300-pixel width hint, sized for warning text, is set on the warning
		// labels of this group.
		GridData commentFieldGridData = MultiWidgetFactory.getInstance().createMultiGridData();
		commentFieldGridData.widthHint = 300;
		

		Label maxOverrunTDC = widgetFactory.createLabel(composite,PASmultiMessages.PropertiesView_TAB_Label_maxOverrunTDC);
		maxOverrunTDC.setToolTipText("MaximumOverrunTDC");

		_maxOverrunTDC = (MultiText) MultiWidgetFactory.getInstance().createMultiText(composite, 6, true);
		_maxOverrunTDC.setLayoutData(getTextFieldGridData());
		_maxOverrunTDC.setToolTipText("MaximumOverrunTDC");
		// Values from 101 to 150 pass this range check, but validateMaximumOverrunTDC then shows a
		// warning because it warns above 100.
		_maxOverrunTDC.setExecuteCommandOnModification(new ValueChangeCommandWithRangeValidation("MaximumOverrunTDC",0, 150));

		_maxOverrunTDCWarningLbl = MultiWidgetFactory.getInstance().createMultiLabel(composite);
		_maxOverrunTDCWarningLbl.setLayoutData(commentFieldGridData);
		


		Label maxOverrun = widgetFactory.createLabel(composite,PASmultiMessages.PropertiesView_TAB_Label_maxOverrun);
		maxOverrun.setToolTipText("MaximumOverrun");

		_maxOverrun = (MultiText) MultiWidgetFactory.getInstance().createMultiText(composite, 6, true);
		_maxOverrun.setToolTipText("MaximumOverrun");
		_maxOverrun.setExecuteCommandOnModification(new ValueChangeCommandWithRangeValidation("MaximumOverrun",0, 3599));

 
		_maxOverrunWarningLabel = MultiWidgetFactory.getInstance().createMultiLabel(composite);
		_maxOverrunWarningLabel.setLayoutData(commentFieldGridData);
	}

	/**
	 * Builds the cam settings rows: run-up point, TDC switch-off point, then start and end for
	 * five cams. Run-up and switch-off use the plain value command, while cam fields use the cam
	 * command, which also shows or removes the matching output interface.
	 */
	private void createCamGroup(Composite group) {
		
		

		Composite groupComposite = MultiWidgetFactory.getInstance().createMultiCompositeWithGridLayout(group, 1);
		
		Group composite =  MultiWidgetFactory.getInstance().createMultiGroupWithGridLayout(groupComposite,
				PASmultiMessages.PropertiesView_TAB_Label_CAM_SETTINGS,3);
		((GridLayout)composite.getLayout()).marginTop = 5;

		GridData commentFieldGridData = MultiWidgetFactory.getInstance().createMultiGridData();
		commentFieldGridData.widthHint = 300;

		//runUp point 

		Label runUpLabel = widgetFactory.createLabel(composite,PASmultiMessages.PropertiesView_TAB_Label_RunUpPoint);
		runUpLabel.setToolTipText("RunUpPoint");

		_runUpPoint = (MultiText) MultiWidgetFactory.getInstance().createMultiText(composite, 6, true);
		_runUpPoint.setToolTipText("RunUpPoint");
		_runUpPoint.setLayoutData(getTextFieldGridData());
		// The accepted range is 1200 to 3599. The plain command, however, stores digit strings
		// shorter than four characters before this check, so a run-up below 1200 can still reach
		// the model and get a warning instead of an error.
		_runUpPoint.setExecuteCommandOnModification(new ValueChangeCommandWithRangeValidation("RunUpPoint", 1200,3599));

		_runUpPointWarningLabel = MultiWidgetFactory.getInstance().createMultiLabel(composite);
		_runUpPointWarningLabel.setLayoutData(commentFieldGridData);

		//TDC switch off point 

		Label tdcSwitchOff = widgetFactory.createLabel(composite,PASmultiMessages.PropertiesView_TAB_Label_TDC_SwitchOffPoint);
		tdcSwitchOff.setToolTipText("TDC_SwitchOffPoint");

		_tdcSwitchOffPoint = (MultiText) MultiWidgetFactory.getInstance().createMultiText(composite, 6, true);
		_tdcSwitchOffPoint.setToolTipText("TDC_SwitchOffPoint");
		_tdcSwitchOffPoint.setExecuteCommandOnModification(new ValueChangeCommandWithRangeValidation("TDC_SwitchOffPoint",0,3599));

		_tdcswitchOffWarniongLbl = MultiWidgetFactory.getInstance().createMultiLabel(composite);
		_tdcswitchOffWarniongLbl.setLayoutData(commentFieldGridData);


		Label cam1Start = widgetFactory.createLabel(composite,PASmultiMessages.PropertiesView_TAB_Label_Cam1Start);
		cam1Start.setToolTipText("Cam1Start");

		_cam1Start = (MultiText) MultiWidgetFactory.getInstance().createMultiText(composite, 6, true);
		_cam1Start.setToolTipText("Cam1Start");
		// All ten cam fields accept 0 to 3599. The start and end commands of one cam reach the
		// same decision, based on whether the two texts differ.
		_cam1Start.setExecuteCommandOnModification(new CamValueChangeCommandWithRangeValidation("Cam1Start",0,3599));

		_cam1StartWarningLabel = MultiWidgetFactory.getInstance().createMultiLabel(composite);
		_cam1StartWarningLabel.setLayoutData(commentFieldGridData);

		Label cam1End = widgetFactory.createLabel(composite,PASmultiMessages.PropertiesView_TAB_Label_Cam1End);
		cam1End.setToolTipText("Cam1End");

		_cam1End = (MultiText) MultiWidgetFactory.getInstance().createMultiText(composite, 6, true);
		_cam1End.setToolTipText("Cam1End");
		_cam1End.setExecuteCommandOnModification(new CamValueChangeCommandWithRangeValidation("Cam1End",0,3599));

		_cam1WarningLabel = MultiWidgetFactory.getInstance().createMultiLabel(composite);
		_cam1WarningLabel.setLayoutData(getCommentFieldGridData());

		Label cam2Start = widgetFactory.createLabel(composite,PASmultiMessages.PropertiesView_TAB_Label_Cam2Start);
		cam2Start.setToolTipText("Cam2Start");

		_cam2Start = (MultiText) MultiWidgetFactory.getInstance().createMultiText(composite, 6, true);
		_cam2Start.setToolTipText("Cam2Start");
		_cam2Start.setExecuteCommandOnModification(new CamValueChangeCommandWithRangeValidation("Cam2Start",0,3599));

		_cam2StartWarningLabel = MultiWidgetFactory.getInstance().createMultiLabel(composite);
		_cam2StartWarningLabel.setLayoutData(commentFieldGridData);

		Label cam2End = widgetFactory.createLabel(composite,PASmultiMessages.PropertiesView_TAB_Label_Cam2End);
		cam2End.setToolTipText("Cam2End");

		_cam2End = (MultiText) MultiWidgetFactory.getInstance().createMultiText(composite, 6, true);
		_cam2End.setToolTipText("Cam2End");
		_cam2End.setExecuteCommandOnModification(new CamValueChangeCommandWithRangeValidation("Cam2End",0,3599));

		_cam2WarningLabel = MultiWidgetFactory.getInstance().createMultiLabel(composite);
		_cam2WarningLabel.setLayoutData(getCommentFieldGridData());

		Label cam3Start = widgetFactory.createLabel(composite,PASmultiMessages.PropertiesView_TAB_Label_Cam3Start);
		cam3Start.setToolTipText("Cam3Start");

		_cam3Start = (MultiText) MultiWidgetFactory.getInstance().createMultiText(composite, 6, true);
		_cam3Start.setToolTipText("Cam3Start");
		_cam3Start.setExecuteCommandOnModification(new CamValueChangeCommandWithRangeValidation("Cam3Start",0,3599));


		_cam3StartWarningLabel = MultiWidgetFactory.getInstance().createMultiLabel(composite);
		_cam3StartWarningLabel.setLayoutData(commentFieldGridData);

		Label cam3End = widgetFactory.createLabel(composite,PASmultiMessages.PropertiesView_TAB_Label_Cam3End);
		cam3End.setToolTipText("Cam3End");

		_cam3End = (MultiText) MultiWidgetFactory.getInstance().createMultiText(composite, 6, true);
		_cam3End.setToolTipText("Cam3End");
		_cam3End.setExecuteCommandOnModification(new CamValueChangeCommandWithRangeValidation("Cam3End",0,3599));

		_cam3WarningLabel = MultiWidgetFactory.getInstance().createMultiLabel(composite);
		_cam3WarningLabel.setLayoutData(getCommentFieldGridData());

		Label cam4Start = widgetFactory.createLabel(composite,PASmultiMessages.PropertiesView_TAB_Label_Cam4Start);
		cam4Start.setToolTipText("Cam4Start");

		_cam4Start = (MultiText) MultiWidgetFactory.getInstance().createMultiText(composite, 6, true);
		_cam4Start.setToolTipText("Cam4Start");
		_cam4Start.setExecuteCommandOnModification(new CamValueChangeCommandWithRangeValidation("Cam4Start",0,3599));

		_cam4StartWarningLabel = MultiWidgetFactory.getInstance().createMultiLabel(composite);
		_cam4StartWarningLabel.setLayoutData(commentFieldGridData);

		Label cam4End = widgetFactory.createLabel(composite,PASmultiMessages.PropertiesView_TAB_Label_Cam4End);
		cam4End.setToolTipText("Cam4End");

		_cam4End = (MultiText) MultiWidgetFactory.getInstance().createMultiText(composite, 6, true);
		_cam4End.setToolTipText("Cam4End");
		_cam4End.setExecuteCommandOnModification(new CamValueChangeCommandWithRangeValidation("Cam4End",0,3599));

		_cam4WarningLabel = MultiWidgetFactory.getInstance().createMultiLabel(composite);
		_cam4WarningLabel.setLayoutData(getCommentFieldGridData());

		Label cam5Start = widgetFactory.createLabel(composite,PASmultiMessages.PropertiesView_TAB_Label_Cam5Start);
		cam5Start.setToolTipText("Cam5Start");

		_cam5Start = (MultiText) MultiWidgetFactory.getInstance().createMultiText(composite, 6, true);
		_cam5Start.setToolTipText("Cam5Start");
		_cam5Start.setExecuteCommandOnModification(new CamValueChangeCommandWithRangeValidation("Cam5Start",0,3599));


		_cam5StartWarningLabel = MultiWidgetFactory.getInstance().createMultiLabel(composite);
		_cam5StartWarningLabel.setLayoutData(commentFieldGridData);

		Label cam5End = widgetFactory.createLabel(composite,PASmultiMessages.PropertiesView_TAB_Label_Cam5End);
		cam5End.setToolTipText("Cam5End");

		_cam5End = (MultiText) MultiWidgetFactory.getInstance().createMultiText(composite, 6, true);
		_cam5End.setToolTipText("Cam5End");
		_cam5End.setExecuteCommandOnModification(new CamValueChangeCommandWithRangeValidation("Cam5End",0,3599));

		_cam5WarningLabel = MultiWidgetFactory.getInstance().createMultiLabel(composite);
		_cam5WarningLabel.setLayoutData(commentFieldGridData);
	}


	/**
	 * Builds the dynamic cam group: two check boxes stacked in a one-column group, then a nested
	 * three-column composite for the low and high speed and overrun rows. Both check boxes route
	 * selection to onCheckBoxSelection through ExecuteMethodCommand, which tells them apart by
	 * comparing the source widget.
	 */
	private void createDynamicCamGroup(Composite group) {
		
		
		Composite groupComposite = MultiWidgetFactory.getInstance().createMultiCompositeWithGridLayout(group, 1);
		
		Group composite =  MultiWidgetFactory.getInstance().createMultiGroupWithGridLayout(groupComposite,
				PASmultiMessages.PropertiesView_TAB_Label_DYNAMIC_CAM,1);
		((GridLayout)composite.getLayout()).marginTop = 5;
		
		_enableCam = (MultiButton) MultiWidgetFactory.getInstance().createMultiCheckBox(composite, PASmultiMessages.PropertiesView_TAB_Label_enableCalculatedDynamicCam);
		_enableCam.setToolTipText("DisableCalculatedDynamicCam");
		// The factory makes a new command for each selection, naming the public method
		// onCheckBoxSelection; the string must keep matching that method's name.
		_enableCam.setExecuteCommandOnSelection(new PropertyCommandFactory() {

			public AbstractMultiTransactionalCommand create() {
				return new ExecuteMethodCommand("onCheckBoxSelection");
			}
		});
		
		_variableSpeed = (MultiButton) MultiWidgetFactory.getInstance().createMultiCheckBox(composite, PASmultiMessages.PropertiesView_TAB_Label_variableSpeed);
		_variableSpeed.setToolTipText("VariableSpeed");
		_variableSpeed.setExecuteCommandOnSelection(new PropertyCommandFactory() {

			public AbstractMultiTransactionalCommand create() {
				return new ExecuteMethodCommand("onCheckBoxSelection");
			}
		});
		
		// text boxes 
		Composite textBoxComposite = MultiWidgetFactory.getInstance().createMultiCompositeWithGridLayout(composite, 3);

		GridData commentFieldGridData = MultiWidgetFactory.getInstance().createMultiGridData();
		commentFieldGridData.widthHint = 300;

		//lowSpeed
		Label lowSpeed = widgetFactory.createLabel(textBoxComposite,PASmultiMessages.PropertiesView_TAB_Label_LowSpped);
		lowSpeed.setToolTipText("LowSpeed");

		_lowSpeed = (MultiText) MultiWidgetFactory.getInstance().createMultiText(textBoxComposite, 6, true);
		_lowSpeed.setToolTipText("LowSpeed");
		_lowSpeed.setLayoutData(getTextFieldGridData());
		// Speeds accept 0 to 65535 and both overruns accept 0 to 3599. Low must stay below high
		// only while variable speed is on; see validateLowSpeed.
		_lowSpeed.setExecuteCommandOnModification(new ValueChangeCommandWithRangeValidation ("LowSpeed",0,65535));

		_lowSpeedWarningLbl = MultiWidgetFactory.getInstance().createMultiLabel(textBoxComposite);
		_lowSpeedWarningLbl.setLayoutData(commentFieldGridData);


		//lowSpeedOverrun
		Label lowSpeedOverrun= widgetFactory.createLabel(textBoxComposite,PASmultiMessages.PropertiesView_TAB_Label_LowSpeedOverrun);
		lowSpeedOverrun.setToolTipText("LowSpeedOverrun");

		_lowSpeedOverrun = (MultiText) MultiWidgetFactory.getInstance().createMultiText(textBoxComposite, 6, true);
		_lowSpeedOverrun.setToolTipText("LowSpeedOverrun");
		_lowSpeedOverrun.setExecuteCommandOnModification(new ValueChangeCommandWithRangeValidation("LowSpeedOverrun"
				,0,3599));

		_lowSpeedOverrunWarningLbl = MultiWidgetFactory.getInstance().createMultiLabel(textBoxComposite);
		_lowSpeedOverrunWarningLbl.setLayoutData(commentFieldGridData);

		//highspeed
		Label highSpeed = widgetFactory.createLabel(textBoxComposite,PASmultiMessages.PropertiesView_TAB_Label_highSpeed);
		highSpeed.setToolTipText("HighSpeed");

		_highSpeed = (MultiText) MultiWidgetFactory.getInstance().createMultiText(textBoxComposite, 6, true);
		_highSpeed.setToolTipText("HighSpeed");
		_highSpeed.setExecuteCommandOnModification(new ValueChangeCommandWithRangeValidation("HighSpeed"
				,0,65535));

		_highSpeedWarningLabel = MultiWidgetFactory.getInstance().createMultiLabel(textBoxComposite);
		_highSpeedWarningLabel.setLayoutData(commentFieldGridData);
		
		
		//highSpeedOverrun
		Label highSpeedOverrun = widgetFactory.createLabel(textBoxComposite,PASmultiMessages.PropertiesView_TAB_Label_highSpeedOverrun);
		highSpeedOverrun.setToolTipText("HighSpeedOverrun");

		_highSpeedOverrun = (MultiText) MultiWidgetFactory.getInstance().createMultiText(textBoxComposite, 6, true);
		_highSpeedOverrun.setToolTipText("HighSpeedOverrun");
		_highSpeedOverrun.setExecuteCommandOnModification(new ValueChangeCommandWithRangeValidation("HighSpeedOverrun"
				,0,3599));

		_highSpeedOverrunWarningLabel = MultiWidgetFactory.getInstance().createMultiLabel(textBoxComposite);
		_highSpeedOverrunWarningLabel.setLayoutData(commentFieldGridData);

	
	}

	/**
	 * Nothing to attach here: every widget reacts through the command set on it in the create
	 * methods.
	 */
	@Override
	void addListeners() {
	}

	/**
	 * Reloads every field from the element's parameter points and recomputes all warnings. The
	 * check boxes are first reset to false; _enableCam then takes the stored flag, and
	 * _variableSpeed is set inside disableDynamicCamFields.
	 */
	@Override
	public void refresh() {
		super.refresh();

		//initialize fields 


		_variableSpeed.setSelection(false);
		_enableCam.setSelection(false);

		// Texts must be filled before the validators below run, since those validators prefer the
		// typed text over stored values.
		_runUpPoint.setText(getElement().getParameterPointValue("RunUpPoint"));
		_tdcSwitchOffPoint.setText(getElement().getParameterPointValue("TDC_SwitchOffPoint"));
		_maxOverrunTDC.setText(getElement().getParameterPointValue("MaximumOverrunTDC"));
		_maxOverrun.setText(getElement().getParameterPointValue("MaximumOverrun"));
		_cam1Start.setText(getElement().getParameterPointValue("Cam1Start"));
		_cam1End.setText(getElement().getParameterPointValue("Cam1End"));
		_cam2Start.setText(getElement().getParameterPointValue("Cam2Start"));
		_cam2End.setText(getElement().getParameterPointValue("Cam2End"));
		_cam3Start.setText(getElement().getParameterPointValue("Cam3Start"));
		_cam3End.setText(getElement().getParameterPointValue("Cam3End"));
		_cam4Start.setText(getElement().getParameterPointValue("Cam4Start"));
		_cam4End.setText(getElement().getParameterPointValue("Cam4End"));
		_cam5Start.setText(getElement().getParameterPointValue("Cam5Start"));
		_cam5End.setText(getElement().getParameterPointValue("Cam5End"));
		// Parsed with Boolean.parseBoolean, so any stored text other than true, ignoring case,
		// leaves the box unchecked.
		_enableCam.setSelection(Boolean.parseBoolean(getElement().getParameterPointValue("DisableCalculatedDynamicCam")));

		// validation

		validateRunupPoint();
		validateswitchOffPoint();
		// Passing true keeps refresh from writing default values into the model; it only enables
		// or disables fields and shows what is stored.
		disableDynamicCamFields(true);
		// validateLowSpeedOverrun and validateLowSpeedAndSwitchoffPt both write
		// _lowSpeedOverrunWarningLbl, so the later call decides what that label shows after a
		// refresh.
		validateLowSpeedOverrun();
		validateLowSpeedAndSwitchoffPt();
		validateLowSpeed();
		validateMaximumOverrunTDC();

		
		//clear all the labels for Cam ( there is a chance that either start or end values were wrong  / overlapped 

		clearCamWarningLabels();
		
	}

	/**
	 * Clears both labels of all five cams. refresh calls it last, so any cam range error shown
	 * earlier is dropped once the fields show the stored values.
	 */
	private void clearCamWarningLabels() {
		
		clearWarningLabel(_cam1StartWarningLabel);
		clearWarningLabel(_cam1WarningLabel);
		clearWarningLabel(_cam2StartWarningLabel);
		clearWarningLabel(_cam2WarningLabel);
		clearWarningLabel(_cam3StartWarningLabel);
		clearWarningLabel(_cam3WarningLabel);
		clearWarningLabel(_cam4StartWarningLabel);
		clearWarningLabel(_cam4WarningLabel);
		clearWarningLabel(_cam5StartWarningLabel);
		clearWarningLabel(_cam5WarningLabel);
	
	}

	private void clearWarningLabel(MultiLabel lbl) {
		lbl.setText("");
		lbl.setImage(null);
		
		
	}

	/**
	 * No-argument form used by the check box handler: when dynamic cam is disabled, it also resets
	 * the dynamic-cam values to their defaults in the model.
	 */
	private void disableDynamicCamFields() {
		disableDynamicCamFields(false);
		
	}
	
	/**
	 * Reads DisableCalculatedDynamicCam from the model, not from the check box, so the flag must
	 * be stored first. When it is true, low and high speed and overrun are reset to 0 and
	 * VariableSpeed to false unless refreshingView is set; every dynamic field is then disabled
	 * and its text reloaded. When it is false, the variable speed box follows the stored
	 * VariableSpeed, and the high-speed fields are enabled only if that value is true.
	 */
	private void disableDynamicCamFields(boolean refreshingView) {
		
		TypesController controller = TypesController.getInstance(getElement());
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
		
		boolean disableDynamicCam =  Boolean.parseBoolean(getElement().getParameterPointValue("DisableCalculatedDynamicCam"));
		
		if (disableDynamicCam){
			
			// set to default value 
			if (!refreshingView){
			status.merge(controller.updateParameterPointValue(getElement(),"LowSpeed", String.valueOf(0)));
			status.merge(controller.updateParameterPointValue(getElement(),"LowSpeedOverrun", String.valueOf(0)));
			status.merge(controller.updateParameterPointValue(getElement(),"VariableSpeed", String.valueOf(false)));
			status.merge(controller.updateParameterPointValue(getElement(),"HighSpeed", String.valueOf(0)));
			status.merge(controller.updateParameterPointValue(getElement(),"HighSpeedOverrun", String.valueOf(0)));
			}
			_variableSpeed.setSelection(false);
			_variableSpeed.setEnabled(false);
			_lowSpeed.setEnabled(false);
			_highSpeed.setEnabled(false);
			_lowSpeedOverrun.setEnabled(false);
			_highSpeedOverrun.setEnabled(false);
			

			// update view 
			_lowSpeedOverrun.setText(getElement().getParameterPointValue("LowSpeedOverrun"));
			_lowSpeed.setText(getElement().getParameterPointValue("LowSpeed"));
			_highSpeed.setText(getElement().getParameterPointValue("HighSpeed"));
			_highSpeedOverrun.setText(getElement().getParameterPointValue("HighSpeedOverrun"));
		}else{
		
			boolean varSpeed  = Boolean.parseBoolean(getElement().getParameterPointValue("VariableSpeed"));
			_variableSpeed.setSelection(varSpeed);
			// The high fields are enabled here and disabled again below when variable speed is
			// off, so in the end they follow varSpeed.
			_highSpeed.setEnabled(true);
			_highSpeedOverrun.setEnabled(true);
			
			
			if (!varSpeed){
				_highSpeed.setEnabled(false);
				_highSpeedOverrun.setEnabled(false);
			}
			
			_lowSpeed.setText(getElement().getParameterPointValue("LowSpeed"));
			_lowSpeedOverrun.setText(getElement().getParameterPointValue("LowSpeedOverrun"));
			_highSpeed.setText(getElement().getParameterPointValue("HighSpeed"));
			_highSpeedOverrun.setText(getElement().getParameterPointValue("HighSpeedOverrun"));
			_variableSpeed.setEnabled(true);
			_lowSpeed.setEnabled(true);
			_lowSpeedOverrun.setEnabled(true);
		}
		
	
	}

	@Override
	void removeListeners() {
	}

	
	// Invoked by name through ExecuteMethodCommand when a check box is toggled.
	public void onCheckBoxSelection(Object srcWidget){

		TypesController controller = TypesController.getInstance(getElement());
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
		// The source is cast to MultiButton and compared by reference with the two check box
		// fields; any other source changes nothing but the dirty flag.
		MultiButton srcCheckBox = (MultiButton)srcWidget;

		if (srcCheckBox == _enableCam){


			// The check box state is stored as the disable flag before disableDynamicCamFields
			// runs, because that method reads the flag back from the model.
			status.merge(controller.updateParameterPointValue(getElement(),"DisableCalculatedDynamicCam", String.valueOf(_enableCam.getSelection())));

			//enable / disable dynamic cam fields 

			if (_enableCam.getSelection()){
				disableDynamicCamFields();
			}else{
				// When dynamic cam is turned back on, the low-speed fields and the variable speed
				// box are enabled, but the high-speed fields stay disabled whatever the stored
				// VariableSpeed is.
				_variableSpeed.setEnabled(true);
				_lowSpeed.setEnabled(true);
				_lowSpeedOverrun.setEnabled(true);
				_highSpeed.setEnabled(false);
				_highSpeedOverrun.setEnabled(false);
			}
		}else if (srcCheckBox == _variableSpeed){

			// Written before validating because validateLowSpeed and validateLowSpeedOverrun read
			// VariableSpeed from the model; with it off, neither reports a low/high conflict.
			status.merge(controller.updateParameterPointValue(getElement(),"VariableSpeed", String.valueOf(_variableSpeed.getSelection())));

			validateLowSpeedOverrun();
			validateLowSpeed();

			
			// Turning variable speed off zeroes HighSpeed and HighSpeedOverrun in the model and
			// refreshes their texts, so old high values are not kept behind the disabled fields.
			if (!_variableSpeed.getSelection()){
				_highSpeed.setEnabled(false);
				_highSpeedOverrun.setEnabled(false);
				status.merge(controller.updateParameterPointValue(getElement(),"HighSpeed", String.valueOf(0)));
				status.merge(controller.updateParameterPointValue(getElement(),"HighSpeedOverrun", String.valueOf(0)));
				_highSpeed.setText(getElement().getParameterPointValue("HighSpeed"));
				_highSpeedOverrun.setText(getElement().getParameterPointValue("HighSpeedOverrun"));

			}
			else{
				_highSpeed.setEnabled(true);
				_highSpeedOverrun.setEnabled(true);
			}
		}
		// Marks the editor dirty after either check box changes.
		markEditorDirty();
	}

	/**
	 * Only clears a cam's end warning label; it never sets one. index is the position of the first
	 * later cam output among the element's output interfaces. The label is cleared when this cam
	 * has no output interface, or when its edit part index is exactly one before that position.
	 * Example: Cam2 at edit part index 3 with the first of Cam3 to Cam5 at position 4 clears the
	 * label.
	 */
	private void validateCam(String[] names,String interfaceName, MultiLabel camWarningLabel) {
		
		
		
		int index = PropertyUtils.indexOfFirstInterface(getElement().getOutputInterfaces(), names);
		
		OutputInterface cam  = PropertyUtils.getOutputInterface(getElement(), interfaceName);
		
		if (cam == null || (cam != null && (index - 1 == PropertyUtils.getIndexofOutputEditPart(_editPart, interfaceName)))){
		
			camWarningLabel.setImage(null);
			camWarningLabel.setText("");
		}
		
	}


	/**
	 * 
	 * COMMANDS 
	 *
	 */

	class CamValueChangeCommandWithRangeValidation extends AbstractMultiTransactionalCommand{

		/**
		 * Command behind each cam start and end field. Besides writing the value, it decides
		 * whether the cam's output interface exists: equal start and end texts remove it, and
		 * differing texts add it. The property name and the bounds passed to isValid come from the
		 * constructor.
		 */
		String _propertyToChange;
		long _lowValue, _highValue;

		/**
		 * Binds to the editing domain of the project active at construction and adds the undo
		 * context, so the change is recorded as an undoable operation in that context.
		 */
		public CamValueChangeCommandWithRangeValidation(  String propertyToChange,long lowValue,long highValue) {
			super(MultiModelUtils.getTransactionalEditingDomain(PlatformLogicPlugin.getProjectManager().getActiveProject()), false);
			_propertyToChange = propertyToChange;
			_lowValue = lowValue;
			_highValue = highValue;
			this.addContext(getUndoContext());

		}
		/**
		 * Runs the same range check and label updates as doExecuteWithResult, but writes nothing
		 * to the model and changes no output interface.
		 */
		public void validate(){
			if (isValid(getSelectedValue().toString(), _lowValue,_highValue)){
				// A valid value first clears the field's own error label, taken from the map,
				// before the cam checks run.
				_warningLabelMap.get(getSouceWidget()).setImage(null);
				_warningLabelMap.get(getSouceWidget()).setText("");
				boolean changesAgreed = true;


				// Each cam lists only the cams after it, so validateCam can locate the next output
				// in order.
				if (getSouceWidget() == _cam1Start || getSouceWidget() == _cam1End){

					boolean value = !_cam1Start.getText().equals(_cam1End.getText());
					String[] names = new String[]{"Cam2","Cam3","Cam4","Cam5"};
					validateCam(names, "Cam1",_cam1WarningLabel);

				}
				if (getSouceWidget() == _cam2Start || getSouceWidget() == _cam2End){
					boolean value = !_cam2Start.getText().equals(_cam2End.getText());
					String[] names = new String[]{"Cam3","Cam4","Cam5"};

					validateCam(names, "Cam2",_cam2WarningLabel);

				}
				if (getSouceWidget() == _cam3Start || getSouceWidget() == _cam3End){
					boolean value = !_cam3Start.getText().equals(_cam3End.getText());
					String[] names = new String[]{"Cam4","Cam5"};


					validateCam(names,"Cam3",_cam3WarningLabel);

				}
				if (getSouceWidget() == _cam4Start || getSouceWidget() == _cam4End){
					boolean value = !_cam4Start.getText().equals(_cam4End.getText());
					String[] names = new String[]{"Cam5"};

					validateCam(names,"Cam4",_cam4WarningLabel);

				}
				if (getSouceWidget() == _cam5Start || getSouceWidget() == _cam5End){
					boolean value = !_cam5Start.getText().equals(_cam5End.getText());
				}
				else if (getSouceWidget() ==  _runUpPoint){
					if (Integer.parseInt(_runUpPoint.getText()) >Integer.parseInt(_maxOverrunTDC.getText())){
						_runUpPointWarningLabel.setImage(PmultiDiagramEditorPlugin.getInstance().getBundledImage("icons/obj16/warning.gif"));
						_runUpPointWarningLabel.setText(PASmultiMessages.PropertiesView_TAB_Label_runUpPointWarningLabel);
					}else{
						_runUpPointWarningLabel.setImage(null);
						_runUpPointWarningLabel.setText("");
					}
				}

				if (changesAgreed){
					markEditorDirty();
				}
				else{
					((MultiText)getSouceWidget()).setText(getElement().getParameterPointValue(_propertyToChange));
				}
			}else{
				// Out-of-range input only shows the error image and message; nothing is written,
				// so the model keeps its previous value.
				if (((getSouceWidget() instanceof MultiText))&& _warningLabelMap.get(getSouceWidget()) !=null){
					_warningLabelMap.get(getSouceWidget()).setImage(PmultiGuiConstants.ERROR_IMAGE);
					_warningLabelMap.get(getSouceWidget()).setText(getWarningMessage(_warningMessage));
				}
			}
		}
		/**
		 * Range-checks the typed value. On success it clears the field's error and decides the
		 * cam's output interface from whether the start and end texts differ. It writes the value
		 * only if updateOutputInterface agreed; otherwise it restores the stored text. Example:
		 * Cam1Start 100 and Cam1End 100 give value false, so Cam1's output is removed; changing
		 * Cam1End to 250 makes value true and Cam1 is shown again.
		 */
		@Override
		protected CommandResult doExecuteWithResult(
				IProgressMonitor arg0, IAdaptable arg1)
				throws ExecutionException {

			TypesController controller = TypesController.getInstance(getElement());
			MultiStatus status = StatusManager.getInstance().createOKMultiStatus();
			if (isValid(getSelectedValue().toString(), _lowValue,_highValue)){
				_warningLabelMap.get(getSouceWidget()).setImage(null);
				_warningLabelMap.get(getSouceWidget()).setText("");
				boolean changesAgreed = true;


				if (getSouceWidget() == _cam1Start || getSouceWidget() == _cam1End){

					boolean value = !_cam1Start.getText().equals(_cam1End.getText());
					String[] names = new String[]{"Cam2","Cam3","Cam4","Cam5"};
					validateCam(names, "Cam1",_cam1WarningLabel);
					// updateOutputInterface relayouts the edit part and marks the editor dirty
					// before the parameter point itself is written below.
					changesAgreed = updateOutputInterface(value,"Cam1",names);

				}
				if (getSouceWidget() == _cam2Start || getSouceWidget() == _cam2End){
					boolean value = !_cam2Start.getText().equals(_cam2End.getText());
					String[] names = new String[]{"Cam3","Cam4","Cam5"};

					validateCam(names, "Cam2",_cam2WarningLabel);
					changesAgreed = updateOutputInterface(value,"Cam2",names);

				}
				if (getSouceWidget() == _cam3Start || getSouceWidget() == _cam3End){
					boolean value = !_cam3Start.getText().equals(_cam3End.getText());
					String[] names = new String[]{"Cam4","Cam5"};


					validateCam(names,"Cam3",_cam3WarningLabel);
					changesAgreed = updateOutputInterface(value,"Cam3",names);

				}
				if (getSouceWidget() == _cam4Start || getSouceWidget() == _cam4End){
					boolean value = !_cam4Start.getText().equals(_cam4End.getText());
					String[] names = new String[]{"Cam5"};

					validateCam(names,"Cam4",_cam4WarningLabel);
					changesAgreed = updateOutputInterface(value,"Cam4",names);

				}
				// Cam5 has no later cams, so null is passed as the list and validateCam is not
				// called for it.
				if (getSouceWidget() == _cam5Start || getSouceWidget() == _cam5End){
					boolean value = !_cam5Start.getText().equals(_cam5End.getText());
					changesAgreed = updateOutputInterface(value,"Cam5",null);
				}
				else if (getSouceWidget() ==  _runUpPoint){
					status.merge(controller.updateParameterPointValue(getElement(),_propertyToChange, getSelectedValue().toString()));
					if (Integer.parseInt(_runUpPoint.getText()) >Integer.parseInt(_maxOverrunTDC.getText())){
						_runUpPointWarningLabel.setImage(PmultiDiagramEditorPlugin.getInstance().getBundledImage("icons/obj16/warning.gif"));
						_runUpPointWarningLabel.setText(PASmultiMessages.PropertiesView_TAB_Label_runUpPointWarningLabel);
					}else{
						_runUpPointWarningLabel.setImage(null);
						_runUpPointWarningLabel.setText("");
					}
				}

				// The value is stored only after the interface decision; when changesAgreed is
				// false, the field text is put back to the stored value.
				if (changesAgreed){

					status.merge(controller.updateParameterPointValue(getElement(),_propertyToChange, getSelectedValue().toString()));

					markEditorDirty();
				}
				else{
					((MultiText)getSouceWidget()).setText(getElement().getParameterPointValue(_propertyToChange));
				}
			}else{
				if (((getSouceWidget() instanceof MultiText))&& _warningLabelMap.get(getSouceWidget()) !=null){
					_warningLabelMap.get(getSouceWidget()).setImage(PmultiGuiConstants.ERROR_IMAGE);
					_warningLabelMap.get(getSouceWidget()).setText(getWarningMessage(_warningMessage));
				}
			}
			// Returns OK even when the value was rejected; a rejection is reported only through
			// the warning label.
			return CommandResult.newOKCommandResult();
		}
		/**
		 * The property name is the key used both for writing and for restoring the text, so
		 * changing it redirects later executions.
		 */
		public String getPropertyToChange() {

			return _propertyToChange;
		}
		public void setPropertyToChange(String toChange) {

			this._propertyToChange = toChange;
		}
	}

	/**
	 * Command behind the non-cam text fields. It range-checks the value, writes it and re-runs the
	 * validators tied to the field that changed. The overrun and speed pairs are written only when
	 * their pair check passes.
	 */
	class ValueChangeCommandWithRangeValidation extends AbstractMultiTransactionalCommand{

		String _propertyToChange, _modelValue;
		long _lowValue, _highValue;

		public ValueChangeCommandWithRangeValidation(  String propertyToChange,long lowValue,long highValue) {
			super(MultiModelUtils.getTransactionalEditingDomain(PlatformLogicPlugin.getProjectManager().getActiveProject()), false);
			_propertyToChange = propertyToChange;
			_lowValue = lowValue;
			_highValue = highValue;
			// Adds the undo context so the change is recorded as an undoable operation in that
			// context, as in the cam command.
			this.addContext(getUndoContext());

		}

		@Override
		protected CommandResult doExecuteWithResult(
				IProgressMonitor arg0, IAdaptable arg1)
						throws ExecutionException {


			String value = getSelectedValue().toString();
			TypesController controller = TypesController.getInstance(getElement());
			MultiStatus status = StatusManager.getInstance().createOKMultiStatus();


			// Run-up input shorter than four characters that PropertyUtils.isValidDigit accepts is
			// stored before the range check, and the command returns early. A short value such as
			// 800 therefore reaches the model, and validateRunupPoint shows a warning instead of
			// an error. The field's error label is not cleared on this path. A four-character 1199
			// goes through isValid with the 1200 to 3599 bounds.
			if (getSouceWidget() ==  _runUpPoint && getSelectedValue().toString().length() < 4 && PropertyUtils.isValidDigit(value)){

				status.merge(controller.updateParameterPointValue(getElement(),_propertyToChange, value));

				validateRunupPoint();
				validateswitchOffPoint();
				return CommandResult.newOKCommandResult();

			}
			if (isValid(getSelectedValue().toString(), _lowValue,_highValue)){

				_warningLabelMap.get(getSouceWidget()).setImage(null);
				_warningLabelMap.get(getSouceWidget()).setText("");
				// Each branch writes the value first and then re-runs the validators that compare
				// this field with others, since some of them read stored values as a fallback.
				if (getSouceWidget() ==  _runUpPoint){

					status.merge(controller.updateParameterPointValue(getElement(),_propertyToChange, value));

					validateRunupPoint();
					validateswitchOffPoint();
				}
				else if (getSouceWidget() ==  _tdcSwitchOffPoint){

					status.merge(controller.updateParameterPointValue(getElement(),_propertyToChange, value));

					validateswitchOffPoint();
					validateLowSpeedAndSwitchoffPt();
				}
				else if (getSouceWidget() ==  _maxOverrunTDC){

					status.merge(controller.updateParameterPointValue(getElement(),_propertyToChange, value));

					validateMaximumOverrunTDC();
					validateRunupPoint();
				}
				else if (getSouceWidget() ==  _lowSpeedOverrun || getSouceWidget() ==  _highSpeedOverrun){

					boolean valid = validateLowSpeedOverrun();
					if (valid){
						status.merge(controller.updateParameterPointValue(getElement(),_propertyToChange, value));

						status.merge(controller.updateParameterPointValue(getElement(),"LowSpeedOverrun"
								, _lowSpeedOverrun.getText()));
						status.merge(controller.updateParameterPointValue(getElement(),"HighSpeedOverrun"
								, _highSpeedOverrun.getText()));}

				}
				else if (getSouceWidget() ==  _lowSpeed || getSouceWidget() ==  _highSpeed){

					boolean valid = validateLowSpeed();
					if (valid){

						status.merge(controller.updateParameterPointValue(getElement(),_propertyToChange, value));
						status.merge(controller.updateParameterPointValue(getElement(),"LowSpeedOverrun"
								, _lowSpeedOverrun.getText()));
						status.merge(controller.updateParameterPointValue(getElement(),"HighSpeedOverrun"
								, _highSpeedOverrun.getText()));
					}
				}
				else if (getSouceWidget() ==  _maxOverrun){

					status.merge(controller.updateParameterPointValue(getElement(),_propertyToChange, value));
					status.merge(controller.updateParameterPointValue(getElement(),"MaximumOverrun"
							, _maxOverrun.getText()));
				}
				// Marked dirty for any in-range value, even when a pair check blocked the write.
				markEditorDirty();


			}else{
				// A rejected value only shows the error on the mapped label; the stored value
				// stays unchanged.
				if (((getSouceWidget() instanceof MultiText))){
					_warningLabelMap.get(getSouceWidget()).setImage(PmultiGuiConstants.ERROR_IMAGE);
					_warningLabelMap.get(getSouceWidget()).setText(getWarningMessage(_warningMessage));
				}
			}
			System.out.println("FSCamControllerSection.ValueChangeCommandWithRangeValidation.doExecuteWithResult():"+status);

			return CommandResult.newOKCommandResult();
		}
		public String getPropertyToChange() {

			return _propertyToChange;
		}
		public void setPropertyToChange(String toChange) {

			this._propertyToChange = toChange;
		}
	}

	/**
	 * 
	 * VALIDATIONS 
	 *
	 */
	/**
	 * A warning message is displayed when the Run-Up point value is smaller than Maximum Overrun TDC or smaller than 1200.
	 */
	private void validateRunupPoint() {
		// Stored values are the fallback; text that parses replaces them, so the warnings follow
		// what is typed even before it is stored. The maximum-overrun comparison takes priority
		// over the 1200 minimum. Example: run-up 80 with maximum overrun 100 gives the first
		// message; 800 with 100 gives the minimum message; 1500 with 100 clears the label.
		int runupPt = Integer.parseInt(getElement().getParameterPointValue("RunUpPoint"));

		int maxOverrun = Integer.parseInt(getElement().getParameterPointValue("MaximumOverrunTDC"));

		// need to check with string in case user typed a string into the control
		try{
			runupPt = Integer.parseInt(_runUpPoint.getText());
		}catch(java.lang.NumberFormatException e){
			//this is expected so no need to do anything with the exception
		}

		try{
			maxOverrun = Integer.parseInt(_maxOverrunTDC.getText());
		}catch(java.lang.NumberFormatException e){
			//this is expected so no need to do anything with the exception
		}

		//check if it is smaller than max overrun 

		if (runupPt < maxOverrun){
			_runUpPointWarningLabel.setImage(PmultiDiagramEditorPlugin.getInstance().getBundledImage("icons/obj16/warning.gif"));
			_runUpPointWarningLabel.setText(PASmultiMessages.PropertiesView_TAB_Label_runUpPointWarningLbl1);
		}//check if it is smaller than 1200  
		else if (runupPt < 1200){
			_runUpPointWarningLabel.setImage(PmultiDiagramEditorPlugin.getInstance().getBundledImage("icons/obj16/warning.gif"));
			_runUpPointWarningLabel.setText(PASmultiMessages.PropertiesView_TAB_Label_runUpPointMinWarningLbl1);
		}else{
			_runUpPointWarningLabel.setImage(null);
			_runUpPointWarningLabel.setText("");
		}
	}

	/**
	 * A warning message is displayed when the Maximum Overrun TDC value is greater than 100.
	 */
	private void validateMaximumOverrunTDC() {
		// Reads only the typed text, with no stored fallback. Example: 120 is inside the 0 to 150
		// range but above 100, so the warning shows.
		int maxOverrunTDC = Integer.parseInt(_maxOverrunTDC.getText());
		
		if (maxOverrunTDC > 100){
			_maxOverrunTDCWarningLbl.setImage(PmultiDiagramEditorPlugin.getInstance().getBundledImage("icons/obj16/warning.gif"));
			_maxOverrunTDCWarningLbl.setText(PASmultiMessages.PropertiesView_TAB_Label_maxOverrunTDCWarningLbl);
		}else{
			_maxOverrunTDCWarningLbl.setImage(null);
			_maxOverrunTDCWarningLbl.setText("");
		}
	}

	/**
	 * A warning message is displayed when the Run-Up Point value is greater than TDC Switch Off Point.
	 */
	private void validateswitchOffPoint() {

		// Example: run-up 2000 with switch-off 1800 shows the warning; equal values do not, since
		// the test is strictly greater.
		int runupPt = Integer.parseInt(getElement().getParameterPointValue("RunUpPoint"));
		int switchOffPt = Integer.parseInt(getElement().getParameterPointValue("TDC_SwitchOffPoint"));
		
		// need to check with string in case user typed a string into the control
		try{
			runupPt = Integer.parseInt(_runUpPoint.getText());
		}catch(java.lang.NumberFormatException e){
			//this is expected so no need to do anything with the exception
		}

		try{
			switchOffPt = Integer.parseInt(_tdcSwitchOffPoint.getText());
		}catch(java.lang.NumberFormatException e){
			//this is expected so no need to do anything with the exception
		}
		
		

		if (runupPt > switchOffPt){
			_tdcswitchOffWarniongLbl.setImage(PmultiDiagramEditorPlugin.getInstance().getBundledImage("icons/obj16/warning.gif"));
			_tdcswitchOffWarniongLbl.setText(PASmultiMessages.PropertiesView_TAB_Label_tdcswitchOffWarniongLbl);
		}else{
			_tdcswitchOffWarniongLbl.setImage(null);
			_tdcswitchOffWarniongLbl.setText("");
		}
	}

	/**
	 * Low speed value should be smaller than high speed value
	 * @return false if low speed is not smaller than high speed while variable speed is active
	 */
	private boolean validateLowSpeed() {

		// Starts as valid, so blank fields skip the check, leave the label as it is and report
		// true.
		boolean valid= true ;

		//if low speed or high speed text is empty than don't do anything..
		if (_lowSpeed.getText().trim().length() != 0 && _highSpeed.getText().trim().length() != 0) {
			int lowSpeed = Integer.parseInt(_lowSpeed.getText());

			// Boolean.valueOf treats null or any text other than true, ignoring case, as false.
			boolean variableSpeed = Boolean.valueOf(getElement().getParameterPointValue("VariableSpeed"));
			boolean disableDynamicCam = Boolean.valueOf(getElement().getParameterPointValue("DisableCalculatedDynamicCam"));
			int highspeed = Integer.parseInt(_highSpeed.getText());

			//check if it variable speed fields are active 

			if (!disableDynamicCam && variableSpeed && lowSpeed >= highspeed){
				_lowSpeedWarningLbl.setText(PASmultiMessages.PropertiesView_TAB_Label_LowSpeedWarningLbl1);
				_lowSpeedWarningLbl.setImage(PmultiGuiConstants.ERROR_IMAGE);
				valid = false;
			}else{
				_lowSpeedWarningLbl.setImage(null);
				_lowSpeedWarningLbl.setText("");
				valid = true;
			}
		}
		return valid;
	}

	/**
	 * Returns false only for the pair conflict: variable speed on, dynamic cam enabled and low
	 * overrun at or above high overrun. Otherwise it calls validateLowSpeedAndSwitchoffPt, which
	 * writes the same label. If that call shows a warning, the label keeps it and the result stays
	 * true, so the warning does not block a write. Blank fields leave the label untouched and
	 * return true.
	 */
	private boolean validateLowSpeedOverrun() {

		//if low speed or high speed overrun text is empty than don't do anything..
		boolean valid = true;

		if (_lowSpeedOverrun.getText().trim().length() != 0 && _highSpeedOverrun.getText().trim().length() != 0) {
			int lowSpeedOverrun = Integer.parseInt(_lowSpeedOverrun.getText());

			int highspeedoverrun = Integer.parseInt(_highSpeedOverrun.getText());

			boolean variableSpeed = Boolean.valueOf(getElement().getParameterPointValue("VariableSpeed"));
			boolean disableDynamicCam = Boolean.valueOf(getElement().getParameterPointValue("DisableCalculatedDynamicCam"));

			if (!disableDynamicCam && variableSpeed && lowSpeedOverrun >= highspeedoverrun){
				_lowSpeedOverrunWarningLbl.setText(PASmultiMessages.PropertiesView_TAB_Label_LowSpeedOverrunWarningLbl1);
				_lowSpeedOverrunWarningLbl.setImage(PmultiGuiConstants.ERROR_IMAGE);
				valid = false;
			}else if (!validateLowSpeedAndSwitchoffPt()){
				_lowSpeedOverrunWarningLbl.setImage(null);
				_lowSpeedOverrunWarningLbl.setText("");
				valid = true;
			}
		}
		return valid;
	}

	/**
	 * Shows a warning when TDC Switch Off Point plus low speed overrun does not exceed 3599.
	 * @return true if the warning is shown
	 */
	private boolean validateLowSpeedAndSwitchoffPt() {

		boolean warnigFound = false;
		// Stored values are fallbacks, replaced by the typed texts when they parse.
		int lowSpeedOverrun = Integer.parseInt(getElement().getParameterPointValue("LowSpeedOverrun"));

		int tdcSwitchOffPoint = Integer.parseInt(getElement().getParameterPointValue("TDC_SwitchOffPoint"));

		// need to check with string in case user typed a string into the control
		try{
			lowSpeedOverrun = Integer.parseInt(_lowSpeedOverrun.getText());
		}catch(java.lang.NumberFormatException e){
			//this is expected so no need to do anything with the exception
		}

		try{
			tdcSwitchOffPoint = Integer.parseInt(_tdcSwitchOffPoint.getText());
		}catch(java.lang.NumberFormatException e){
			//this is expected so no need to do anything with the exception
		}

		// Example: switch-off 3000 plus overrun 500 sums to 3500, which is at most 3599, so the
		// warning shows and true is returned; 3200 plus 500 sums to 3700 and clears the label.
		if (tdcSwitchOffPoint + lowSpeedOverrun <=3599){
			_lowSpeedOverrunWarningLbl.setImage(PmultiDiagramEditorPlugin.getInstance().getBundledImage("icons/obj16/warning.gif"));
			_lowSpeedOverrunWarningLbl.setText(getWarningMessage(PASmultiMessages.PropertiesView_TAB_Label_LowSpeedOverrunWarningLbl));
			warnigFound = true;
		}else{

			_lowSpeedOverrunWarningLbl.setImage(null);
			_lowSpeedOverrunWarningLbl.setText("");
		}
		return warnigFound;
	}
	/**
	 * Shows the cam's output interface when value is true and removes it when false, then
	 * relayouts the edit part and marks the editor dirty. If the interface already exists, it
	 * returns at once without a relayout. Every path returns true, so callers always go on to
	 * store the value.
	 */
	public boolean updateOutputInterface(boolean value, String interfaceName, String[] beforeIfaces) {

		TypesController controller = TypesController.getInstance(getElement());
		MultiStatus status = StatusManager.getInstance().createOKMultiStatus();

		boolean changesMade = false;
		//Adding or removing the interface in the model
		if (value){

			if (PropertyUtils.getOutputInterface(getElement(), interfaceName) != null){

				return true;
			}
			status.merge(controller.updateOutputInterfaceVisible(getElement(),interfaceName,true));
			changesMade = true;
		}
		else{
			// Removal runs whether or not the interface exists; only the adding path checks for it
			// first.
			PropertyUtils.removerOutput(interfaceName, getElement());
			changesMade = true;
		}

		//re layouting the model to make sure they are shown in right order ..
		if (changesMade){
			PropertyUtils.reLayout(_editPart);

			markEditorDirty();
		}

		return changesMade;
	}
}
