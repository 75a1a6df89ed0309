/*
 * Builds a property section that shows and edits the parameter point values of the selected block,
 * and writes each edit back through commands. createControls builds the widgets in four stacked
 * groups, and refresh copies the stored values into them. Check boxes, the spinner and the text
 * fields are wired to ChangeValueCommand, ChangeValueCommandWithRangeValidation, or
 * ExecuteMethodCommand, which calls onResetSelectionChange by name. setInput must run after
 * createControls because it rewrites labels and then attaches validators whose ranges depend on
 * the block version, held in shared fields. The two reset check boxes are linked: auto reset
 * removes the block's "Reset" input, and clearing it adds the input back.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import com.dravera.pas.pmulti.pmultiModel.util.BlockUtils;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.AbstractMultiTransactionalCommand;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.PropertyCommandFactory;
import com.dravera.pas.pmulti.diagram.custom.properties.utils.PropertyUtils;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiButton;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiLabel;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiSpinner;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiText;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiWidgetFactory;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;
import com.dravera.pas.pmulti.pmultiModel.types.util.StatusManager;
import com.dravera.pas.pmulti.pmultiModel.types.util.TypesController;

import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * FS Dual Counter Section to update the parameter properties of the FSCounterDual block.
 */
public class FSCounterDualSection extends AbstractSection {
	/**
	 * Automatic Reset Button
	 */
	MultiButton _automaticResetButton;

	/**
	 * Monitored Reset Button
	 */
	MultiButton _monitoredResetButton;

	/**
	 * Reverse Button
	 */
	MultiButton _reverseBtn;

	/**
	 * Counter Range Spinner
	 */
	MultiSpinner _counterRangeSpinner;

	/**
	 * Scale Text field
	 */
	MultiText _scale;

	/**
	 * Tolerance Range Text field
	 */
	MultiText _toleranceRange;

	/**
	 * Tolerance Time Text field
	 */
	MultiText _toleranceTime;

	/**
	 * Threshold Stand Still Text field
	 */
	MultiText _thresholdStandstill;

	/**
	 * Threshold Drive Text field
	 */
	MultiText _thresholdDrive;

	/**
	 * Stand Still Time Text field
	 */
	MultiText _standStillTime;

	/**
	 * Drive Time Text field
	 */
	MultiText _driveTime;

	/**
	 * Threshold Direction text field
	 */
	MultiText _thresholdDirection;

	/**
	 * Scale Text field warning label
	 */
	MultiLabel _scaleWarningLbl;

	/**
	 * Tolerance Range Text field warning label
	 */
	MultiLabel _toleranceRangeWarningLbl;

	/**
	 * Tolerance Time Text field warning label
	 */
	MultiLabel _toleranceTimeWarningLbl;

	/**
	 * Threshold Stand Still Text field warning label
	 */
	MultiLabel _thresholdStandstillWarningLbl;

	/**
	 * Threshold Drive Text field warning label
	 */
	MultiLabel _thresholdDriveWarningLbl;

	/**
	 * Stand Still Time Text field warning label
	 */
	MultiLabel _standStillTimeWarningLbl;

	/**
	 * Drive Time Text field warning label
	 */
	MultiLabel _driveTimeWarningLbl;

	/**
	 * Threshold Direction Text field warning label
	 */
	MultiLabel _thresholdDirectionWarningLbl;

	/**
	 * No Drive Monitoring Button
	 */
	MultiButton _noDriveMonitoring;
	/**
	 * Tolerance Label
	 */
	Label _toleranceLabel;
	/**
	 * ThresholdStandStill Label
	 */
	Label _thresholdStandStillLabel;
	/**
	 * ThresholdDrive Label
	 */
	Label _thresholdDriveLabel;
	/**
	 * StandStillTime Label
	 */
	Label _standStillTimeLabel;
	/**
	 * DriveTime Label
	 */
	Label _driveTimeLabel;
	/**
	 * Threshold Direction Label
	 */
	Label _thresholdDirLabel;

	/**
	 * GroupComposite
	 */
	Composite groupComposite;

	/**
	 * Select Value Composite
	 */
	Composite _selectValue2Composite;
	/**
	 * Speed monitoring average Composite
	 */
	Composite _speedMonitoringAvgComp = null;
	/**
	 * Threshold StandStill Label
	 */
	String thresholdStandStillLbl = PASmultiMessages.PropertiesView_TAB_inputs_LABEL_ThresholdStandStill;
	/**
	 * Threshold StandStill Range High and Low
	 */
	int thresholdStandStillRange_Low = 0, thresholdStandStillRange_High = 1000;
	/**
	 * Threshold Drive Label
	 */
	String thresholdDriveLbl = PASmultiMessages.PropertiesView_TAB_inputs_LABEL_ThresholdDrive;
	/**
	 * Threshold Drive Range High and Low
	 */
	int thresholdDriveRange_Low = 0, thresholdDriveRange_High = 1000;
	/**
	 * Stand Still Time Label
	 */
	String StandStillTimeLbl = PASmultiMessages.PropertiesView_TAB_inputs_LABEL_StandStillTime;
	/**
	 * Stand Still Time Range High and low
	 */
	int standStillTimeRange_Low = 0, standStillTimeRange_High = 10000;
	/**
	 * Drive Time Label
	 */
	String driveTimeLbl = PASmultiMessages.PropertiesView_TAB_inputs_LABEL_DriveTime;
	/**
	 * Drive Time Range High and low
	 */
	int driveTimeRange_Low = 0, driveTimeRange_High = 5000;
	/**
	 * Tolerance Label
	 */
	String toleranceLbl = PASmultiMessages.PropertiesView_TAB_inputs_LABEL_ToleranceRange1000;
	/**
	 * Tolerance Range High and Low
	 */
	int toleranceLowValue = 0, toleranceHighValue = 3000;

	/**
	 * Creates the controls of the FSCounterDual section.
	 * 
	 * @param parent
	 *            - parent composite {@link Composite}
	 * @param aTabbedPropertySheetPage
	 *            - Parent property sheet page{@link TabbedPropertySheetPage}
	 */
	@Override
	public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) {
		// The base section is set up before any groups are built on it.
		super.createControls(parent, aTabbedPropertySheetPage);
		Composite composite = getWidgetFactory().createComposite(parent);
		GridLayout layout = MultiWidgetFactory.getInstance().createMultiGridLayout(1);
		composite.setLayout(layout);
		// Every group goes into this one-column composite, so the groups stack vertically in the
		// order the create calls below run.
		Composite groupComposite = MultiWidgetFactory.getInstance().createMultiCompositeWithGridLayout(composite, 1);
		((GridLayout) groupComposite.getLayout()).marginHeight = 0;
		// The order of these calls is the order on screen: counter and scale settings, then reset,
		// then tolerance, then drive.
		createMiscGroup(groupComposite);
		createResetGroup(groupComposite);
		createToleranceGroup(groupComposite);
		createDriveGroup(groupComposite);
	}

	private void createMiscGroup(Composite groupComposite) {
		// Three columns per row: a caption label, an input widget, and a third cell for a warning
		// label or a blank filler.
		Composite misc = MultiWidgetFactory.getInstance().createMultiCompositeWithGridLayout(groupComposite, 3);
		((GridLayout) misc.getLayout()).marginHeight = 0;
		Label lbl = widgetFactory.createLabel(misc, PASmultiMessages.PropertiesView_TAB_inputs_LABEL_CounterRange);
		lbl.setToolTipText("CounterRange");
		_counterRangeSpinner = (MultiSpinner) MultiWidgetFactory.getInstance().createMultiSpinnerNonEditable(misc);
		_counterRangeSpinner.setToolTipText("CounterRange");
		_counterRangeSpinner.setLayoutData(getTextFieldGridData());
		// The factory builds a new command on each selection, and that command writes the spinner
		// value to the "CounterRange" parameter.
		_counterRangeSpinner.setExecuteCommandOnSelection(new PropertyCommandFactory() {

			@Override
			public AbstractMultiTransactionalCommand create() {
				return new ChangeValueCommand("CounterRange");
			}

		});
		// The counter range is limited to 8 through 32 in steps of one. The page increment is also
		// 1, so page keys move one step, not a block of values.
		_counterRangeSpinner.setMinimum(8);
		_counterRangeSpinner.setMaximum(32);
		_counterRangeSpinner.setIncrement(1);
		_counterRangeSpinner.setPageIncrement(1);
		// This empty label fills the third column of the counter row, so the Scale caption starts
		// a new row instead of sliding into the warning cell.
		widgetFactory.createLabel(misc, "");

		lbl = widgetFactory.createLabel(misc, PASmultiMessages.PropertiesView_TAB_inputs_LABEL_Scale);
		lbl.setToolTipText("Scale");
		_scale = (MultiText) MultiWidgetFactory.getInstance().createMultiText(misc, 6, true);
		_scale.setToolTipText("Scale");
		_scale.setLayoutData(getTextFieldGridData());
		_scaleWarningLbl = MultiWidgetFactory.getInstance().createMultiLabel(misc);
		// The warning label sits in the third column and receives the range message from the Scale
		// validator.
		_scaleWarningLbl.setLayoutData(getCommentFieldGridData());
		// Scale accepts values from 0 to 65535
		_scale.setExecuteCommandOnModification(new ChangeValueCommandWithRangeValidation("Scale", 0L,
				65535L, _scaleWarningLbl));

		_reverseBtn = (MultiButton) MultiWidgetFactory.getInstance().createMultiCheckBox(misc,
				PASmultiMessages.PropertiesView_TAB_inputs_LABEL_Reverse);
		_reverseBtn.setToolTipText("Reverse");
		GridData griddata = MultiWidgetFactory.getInstance().createMultiGridData();
		// The check box spans all three columns, so it takes a full row of its own.
		griddata.horizontalSpan = 3;
		_reverseBtn.setLayoutData(griddata);
		// Toggling Reverse writes the box's selection to the "Reverse" parameter through a new
		// command built for each selection.
		_reverseBtn.setExecuteCommandOnSelection(new PropertyCommandFactory() {

			@Override
			public AbstractMultiTransactionalCommand create() {
				return new ChangeValueCommand("Reverse");
			}

		});
	}

	private void createResetGroup(Composite groupComposite) {
		Group bottomGroup = MultiWidgetFactory.getInstance().createMultiGroupWithGridLayout(groupComposite,
				PASmultiMessages.PropertiesView_TAB_GROUP_LABEL_RESET, 1);
		_automaticResetButton = (MultiButton) MultiWidgetFactory.getInstance().createMultiCheckBox(bottomGroup,
				PASmultiMessages.AUTO_RESET);
		_automaticResetButton.setToolTipText("AutoReset");
		// Both reset boxes send their selection to onResetSelectionChange by name. The string must
		// match that public method's name, or the boxes stop updating the model.
		_automaticResetButton.setExecuteCommandOnSelection(new PropertyCommandFactory() {

			@Override
			public AbstractMultiTransactionalCommand create() {
				return new ExecuteMethodCommand("onResetSelectionChange");
			}

		});
		_monitoredResetButton = (MultiButton) MultiWidgetFactory.getInstance().createMultiCheckBox(bottomGroup,
				PASmultiMessages.MONITORED_RESET);
		_monitoredResetButton.setToolTipText("MonitoredReset");
		// Uses the same handler as the auto reset box. The handler tells the boxes apart by
		// comparing the source widget against the two fields.
		_monitoredResetButton.setExecuteCommandOnSelection(new PropertyCommandFactory() {

			@Override
			public AbstractMultiTransactionalCommand create() {
				return new ExecuteMethodCommand("onResetSelectionChange");
			}

		});
	}

	private void createToleranceGroup(Composite groupComposite) {
		Group tolerance = MultiWidgetFactory.getInstance().createMultiGroupWithGridLayout(groupComposite,
				PASmultiMessages.PropertiesView_TAB_inputs_LABEL_Tolerance, 3);
		_toleranceLabel = widgetFactory.createLabel(tolerance,
				PASmultiMessages.PropertiesView_TAB_inputs_LABEL_ToleranceRange1000);
		_toleranceLabel.setToolTipText("Tolerance");
		// No modification command is attached to Tolerance here. Its bounds depend on the block
		// version, so setInput attaches its validator once the version is known.
		_toleranceRange = (MultiText) MultiWidgetFactory.getInstance().createMultiText(tolerance, 5, true);
		_toleranceRange.setToolTipText("Tolerance");
		_toleranceRange.setLayoutData(getTextFieldGridData());
		_toleranceRangeWarningLbl = MultiWidgetFactory.getInstance().createMultiLabel(tolerance);
		_toleranceRangeWarningLbl.setLayoutData(getCommentFieldGridData());
		Label lbl = widgetFactory.createLabel(tolerance, PASmultiMessages.PropertiesView_TAB_inputs_LABEL_Time);
		lbl.setToolTipText("ToleranceTime");
		_toleranceTime = (MultiText) MultiWidgetFactory.getInstance().createMultiText(tolerance, 4, true);
		_toleranceTime.setToolTipText("ToleranceTime");
		_toleranceTime.setLayoutData(getTextFieldGridData());
		_toleranceTimeWarningLbl = MultiWidgetFactory.getInstance().createMultiLabel(tolerance);
		_toleranceTimeWarningLbl.setLayoutData(getCommentFieldGridData());
		// Tolerance time accepts 0 through 3000 for every block version, so its validator can be
		// attached once at creation.
		_toleranceTime.setExecuteCommandOnModification(new ChangeValueCommandWithRangeValidation("ToleranceTime", 0L,
				3000L, _toleranceTimeWarningLbl));

	}

	private void createDriveGroup(Composite groupComposite) {
		Group drive = MultiWidgetFactory.getInstance().createMultiGroupWithGridLayout(groupComposite,
				PASmultiMessages.PropertiesView_TAB_inputs_LABEL_Drive, 3);
		_thresholdStandStillLabel = widgetFactory.createLabel(drive,
				PASmultiMessages.PropertiesView_TAB_inputs_LABEL_ThresholdStandStill);
		_thresholdStandStillLabel.setToolTipText("ThresholdStandstill");
		// The drive fields get no validators here. setInput attaches them with the bounds for the
		// current block version.
		_thresholdStandstill = (MultiText) MultiWidgetFactory.getInstance().createMultiText(drive, 5, true);
		_thresholdStandstill.setToolTipText("ThresholdStandstill");
		_thresholdStandstill.setLayoutData(getTextFieldGridData());
		_thresholdStandstillWarningLbl = MultiWidgetFactory.getInstance().createMultiLabel(drive);
		_thresholdStandstillWarningLbl.setLayoutData(getCommentFieldGridData());

		_thresholdDriveLabel = widgetFactory.createLabel(drive,
				PASmultiMessages.PropertiesView_TAB_inputs_LABEL_ThresholdDrive);
		_thresholdDriveLabel.setToolTipText("ThresholdDrive");
		_thresholdDrive = (MultiText) MultiWidgetFactory.getInstance().createMultiText(drive, 5, true);
		_thresholdDrive.setToolTipText("ThresholdDrive");
		_thresholdDrive.setLayoutData(getTextFieldGridData());
		_thresholdDriveWarningLbl = MultiWidgetFactory.getInstance().createMultiLabel(drive);
		_thresholdDriveWarningLbl.setLayoutData(getCommentFieldGridData());

		_standStillTimeLabel = widgetFactory.createLabel(drive,
				PASmultiMessages.PropertiesView_TAB_inputs_LABEL_StandStillTime);
		_standStillTimeLabel.setToolTipText("StandStillTime");
		_standStillTime = (MultiText) MultiWidgetFactory.getInstance().createMultiText(drive, 6, true);
		_standStillTime.setToolTipText("StandStillTime");
		_standStillTime.setLayoutData(getTextFieldGridData());
		_standStillTimeWarningLbl = MultiWidgetFactory.getInstance().createMultiLabel(drive);
		_standStillTimeWarningLbl.setLayoutData(getCommentFieldGridData());

		_driveTimeLabel = widgetFactory.createLabel(drive, PASmultiMessages.PropertiesView_TAB_inputs_LABEL_DriveTime);
		_driveTimeLabel.setToolTipText("DriveTime");
		_driveTime = (MultiText) MultiWidgetFactory.getInstance().createMultiText(drive, 6, true);
		_driveTime.setToolTipText("DriveTime");
		_driveTime.setLayoutData(getTextFieldGridData());
		_driveTimeWarningLbl = MultiWidgetFactory.getInstance().createMultiLabel(drive);
		_driveTimeWarningLbl.setLayoutData(getCommentFieldGridData());

		_thresholdDirLabel = widgetFactory.createLabel(drive,
				PASmultiMessages.PropertiesView_TAB_inputs_LABEL_ThresholdDirection);
		_thresholdDirLabel.setToolTipText("ThresholdDirection");
		// Threshold direction follows the same label, text and warning pattern, but stays hidden
		// until setInput sees a newer block.
		_thresholdDirection = (MultiText) MultiWidgetFactory.getInstance().createMultiText(drive, 7, true);
		_thresholdDirection.setToolTipText("ThresholdDirection");
		_thresholdDirection.setLayoutData(getTextFieldGridData());
		_thresholdDirectionWarningLbl = MultiWidgetFactory.getInstance().createMultiLabel(drive);
		_thresholdDirectionWarningLbl.setLayoutData(getCommentFieldGridData());

		// threshold direction is hidden by default and only shown for new block versions
		_thresholdDirLabel.setVisible(false);
		_thresholdDirection.setVisible(false);
	}


	/**
	 * Refresh the values of the widgets
	 */
	@Override
	public void refresh() {
		super.refresh();
		// If the widgets have not been built yet, refresh stops early. The auto reset box stands
		// in for the whole set, since all widgets are created together.
		if (_automaticResetButton == null) {
			return;
		}
		String value = getElement().getParameterPointValue("AutoReset");
		// Boolean.valueOf yields true only for the string "true" in any letter case. A null or any
		// other value counts as unchecked.
		boolean boolValue = Boolean.valueOf(value);
		_automaticResetButton.setSelection(boolValue);
		// Keeps the same rule as onResetSelectionChange: while auto reset is checked, the
		// monitored reset box cannot be changed.
		_monitoredResetButton.setEnabled(!boolValue);

		value = getElement().getParameterPointValue("MonitoredReset");
		boolValue = Boolean.valueOf(value);
		_monitoredResetButton.setSelection(boolValue);

		value = getElement().getParameterPointValue("Reverse");
		boolValue = Boolean.valueOf(value);
		_reverseBtn.setSelection(boolValue);

		value = getElement().getParameterPointValue("CounterRange");
		// Integer.parseInt throws if the stored value is null or not a whole number, so
		// CounterRange must always hold an integer string.
		_counterRangeSpinner.setSelection(Integer.parseInt(value));

		value = getElement().getParameterPointValue("Scale");
		_scale.setText(value);

		value = getElement().getParameterPointValue("Tolerance");
		_toleranceRange.setText(value);

		value = getElement().getParameterPointValue("ToleranceTime");
		_toleranceTime.setText(value);

		value = getElement().getParameterPointValue("ThresholdStandstill");
		_thresholdStandstill.setText(value);

		value = getElement().getParameterPointValue("ThresholdDrive");
		_thresholdDrive.setText(value);

		value = getElement().getParameterPointValue("StandStillTime");
		_standStillTime.setText(value);

		value = getElement().getParameterPointValue("DriveTime");
		_driveTime.setText(value);
		value = getElement().getParameterPointValue("ThresholdDirection");
		// A null ThresholdDirection value leaves the field's text as it was, so refresh does not
		// fail when the block has no such value.
		if (value != null && _thresholdDirection != null) {
			_thresholdDirection.setText(value);
		}

	}


	/**
	 * Left empty because each widget carries its own command factory or validator, set during
	 * creation and in setInput.
	 */
	@Override
	void addListeners() {
	}

	@Override
	void removeListeners() {
	}
	
	/**
	 * Checks whether the block is of the new version with changed properties.
	 */
	private boolean isLatestVersion() {
		// Decides which labels and ranges setInput applies, based only on the current element.
		return BlockUtils.isBlocksOfNewVersionWithChangedProperties(getElement());
	}

	/**
	 * Update the parameter range as per the versions
	 */
	@Override
	public void setInput(IWorkbenchPart part, ISelection selection) {
		// The base input is set first, because the version check below reads getElement().
		super.setInput(part, selection);
		boolean isVersionTwo = isLatestVersion();
		if (isVersionTwo) {
			// Version-two blocks get the version-two labels and ranges; other blocks get the
			// version-one values, as set in the field initialisers.
			updateVersionsAndLabels();
		} else {
			// The range fields belong to this section instance and may still hold version-two
			// values from a previous selection. This branch puts them back to version-one values.
			// For example, after a version-two block, the ThresholdStandstill upper bound returns
			// from 10000 to 1000. The lower bounds are not reset here, but both versions use 0.
			thresholdStandStillLbl = PASmultiMessages.PropertiesView_TAB_inputs_LABEL_ThresholdStandStill;
			_thresholdStandStillLabel.setText(thresholdStandStillLbl);
			thresholdStandStillRange_High = 1000;
			thresholdDriveLbl = PASmultiMessages.PropertiesView_TAB_inputs_LABEL_ThresholdDrive;
			_thresholdDriveLabel.setText(thresholdDriveLbl);
			thresholdDriveRange_High = 1000;
			StandStillTimeLbl = PASmultiMessages.PropertiesView_TAB_inputs_LABEL_StandStillTime;
			_standStillTimeLabel.setText(StandStillTimeLbl);
			standStillTimeRange_High = 10000;
			driveTimeLbl = PASmultiMessages.PropertiesView_TAB_inputs_LABEL_DriveTime;
			_driveTimeLabel.setText(driveTimeLbl);
			driveTimeRange_High = 5000;
			toleranceLbl = PASmultiMessages.PropertiesView_TAB_inputs_LABEL_ToleranceRange1000;
			_toleranceLabel.setText(toleranceLbl);
			toleranceHighValue = 3000;
			_thresholdDirection.setVisible(false);
			_thresholdDirLabel.setVisible(false);
		}
		//Adding listeners only after updating the labels/version as the listener shall update values as per the version
		_toleranceRange.setExecuteCommandOnModification(new ChangeValueCommandWithRangeValidation("Tolerance",
				toleranceLowValue, toleranceHighValue, _toleranceRangeWarningLbl));
		// Each validator is built from the field values at this moment, so it keeps those bounds
		// until the next setInput. For example, StandStillTime accepts 0 through 300000 for a
		// version-two block and 0 through 10000 otherwise. Changing a range field later has no
		// effect on an already attached validator.
		_thresholdStandstill.setExecuteCommandOnModification(new ChangeValueCommandWithRangeValidation(
				"ThresholdStandstill", thresholdStandStillRange_Low, thresholdStandStillRange_High,
				_thresholdStandstillWarningLbl));
		_thresholdDrive
				.setExecuteCommandOnModification(new ChangeValueCommandWithRangeValidation("ThresholdDrive",
						thresholdDriveRange_Low, thresholdDriveRange_High, _thresholdDriveWarningLbl));
		_standStillTime
				.setExecuteCommandOnModification(new ChangeValueCommandWithRangeValidation("StandStillTime",
						standStillTimeRange_Low, standStillTimeRange_High, _standStillTimeWarningLbl));
		_driveTime.setExecuteCommandOnModification(new ChangeValueCommandWithRangeValidation("DriveTime",
				driveTimeRange_Low, driveTimeRange_High, _driveTimeWarningLbl));
		
		// Threshold direction accepts 0 through 1000000 for every version. The validator is
		// attached even when the field is hidden.
		if (_thresholdDirection != null) {
			_thresholdDirection.setExecuteCommandOnModification(new ChangeValueCommandWithRangeValidation("ThresholdDirection",
				0L, 1000000L, _thresholdDirectionWarningLbl));
		}
		
	}

	/**
	 * Update the version update Labels, Range validation values and visible parameter properties  
	 */
	private void updateVersionsAndLabels() {
		// update common label and ranges
		thresholdStandStillLbl = PASmultiMessages.PropertiesView_TAB_inputs_LABEL_ThresholdStandStill_Version2;
		// Each caption is kept in a field and also pushed to its label widget, so the text on
		// screen matches the version. The widget must already exist, so this relies on
		// createControls having run.
		_thresholdStandStillLabel.setText(thresholdStandStillLbl);
		thresholdStandStillRange_Low = 0;
		thresholdStandStillRange_High = 10000;
		thresholdDriveLbl = PASmultiMessages.PropertiesView_TAB_inputs_LABEL_ThresholdDrive_Version2;
		_thresholdDriveLabel.setText(thresholdDriveLbl);
		thresholdDriveRange_Low = 0;
		thresholdDriveRange_High = 10000;
		StandStillTimeLbl = PASmultiMessages.PropertiesView_TAB_inputs_LABEL_StandStillTime_Version2;
		_standStillTimeLabel.setText(StandStillTimeLbl);
		standStillTimeRange_Low = 0;
		// Version two raises the time limits well above version one: stand still time goes from
		// 10000 to 300000, and drive time from 5000 to 300000.
		standStillTimeRange_High = 300000;
		driveTimeLbl = PASmultiMessages.PropertiesView_TAB_inputs_LABEL_DriveTime_Version2;
		_driveTimeLabel.setText(driveTimeLbl);
		driveTimeRange_Low = 0;
		driveTimeRange_High = 300000;

		// Tolerance Range updates
		toleranceLbl = PASmultiMessages.PropertiesView_TAB_inputs_LABEL_ToleranceRange1000_Version2;
		_toleranceLabel.setText(toleranceLbl);
		toleranceLowValue = 0;
		// Tolerance goes from 0–3000 to 0–10000. setInput hands this bound to the Tolerance
		// validator right after this method returns.
		toleranceHighValue = 10000;

		// Threshold direction updates
		_thresholdDirection.setVisible(true);
		// These controls are shown here, and only the version-one branch of setInput hides them
		// again.
		_thresholdDirLabel.setVisible(true);
	}


	/**
	 * Invoked by name when the selection of a reset check box changes.
	 * 
	 * @param srcWidget
	 *            - the check box whose selection changed
	 */
	public void onResetSelectionChange(Object srcWidget) {
		// Updates are written through the controller for the current element. Each write's status
		// is merged into result.
		TypesController controller = TypesController.getInstance(getElement());
		MultiStatus result = StatusManager.getInstance().createOKMultiStatus();
		MultiButton srcCheckBox = (MultiButton) srcWidget;
		// There are four cases: which box changed, and whether it is now checked or cleared.
		if (srcCheckBox.getSelection()) {
			if (srcCheckBox == _automaticResetButton) {
				// Removing Reset Input from the block
				if (!PropertyUtils.removeInput("Reset", getElement())) {
					// If the block's Reset input cannot be removed, the check is undone and the
					// method returns before any parameter write or dirty marking.
					srcCheckBox.setSelection(false);
					return;
				}
				// Turning auto reset on forces MonitoredReset to false in both the model and the
				// UI, and locks the monitored box, matching what refresh shows.
				result.merge(controller.updateParameterPointValue(getElement(), "AutoReset", String.valueOf(true)));
				result.merge(controller.updateParameterPointValue(getElement(), "MonitoredReset", String.valueOf(false)));
				_monitoredResetButton.setSelection(false);
				_monitoredResetButton.setEnabled(false);

			} else {
				// Checking monitored reset on its own writes only MonitoredReset. The block's
				// inputs are left unchanged.
				result.merge(controller.updateParameterPointValue(getElement(), "MonitoredReset", String.valueOf(true)));
			}
		} else {
			if (srcCheckBox == _automaticResetButton) {
				// Clearing auto reset turns monitored reset on, in the widget and in the model,
				// and then adds the Reset input back as a BOOL of type Safetytype.STANDARD. This
				// reverses the removal done when auto reset was checked.
				_monitoredResetButton.setEnabled(true);
				_monitoredResetButton.setSelection(true);
				result.merge(controller.updateParameterPointValue(getElement(), "AutoReset", String.valueOf(false)));
				result.merge(controller.updateParameterPointValue(getElement(), "MonitoredReset", String.valueOf(true)));
				PropertyUtils.addInput(getElement(), "Reset", "BOOL", Safetytype.STANDARD);
			} else {
				// Clearing monitored reset only writes false. The auto reset value and the block's
				// inputs are untouched.
				result.merge(controller.updateParameterPointValue(getElement(), "MonitoredReset", String.valueOf(false)));
			}
		}
		// Reached on every path except a failed input removal, so each accepted reset change marks
		// the editor as modified.
		markEditorDirty();
	}

}
