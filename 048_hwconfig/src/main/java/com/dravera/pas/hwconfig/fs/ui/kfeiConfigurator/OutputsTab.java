/*
 * Builds the Outputs tab of the configurator: a framed group with the output parameter widgets on
 * the left and a static logic image on the right. Every checkbox and text field is a linked widget
 * bound at creation to an attribute from uiModel.getOutputsModel(), so the widgets show and edit
 * that model instead of holding values of their own. buildUI creates all widgets and then
 * registers the position-unit attribute with observeAttributeForUIUpdate. updateUI refreshes each
 * widget and sets the speed unit label of the standstill limit field. updateUI dereferences every
 * widget field, so it only works once buildUI has run.
 */
package com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator;

import com.dravera.pas.hwconfig.diagram.internal.gui.resources.PluginTexts;
import com.dravera.pas.hwconfig.diagram.internal.utils.HwconfigImageUtils;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.observer.ObservableTab;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.observer.Unit;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.uimodel.UserDefinedUnitsUIModel;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.widget.LinkedCheckBox;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.widget.LinkedText;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class OutputsTab extends ObservableTab<MotionMonitorUIModel> {

	// ==============================
	// Elements on the tab
	// ============================== 
	private Label image;
	/**
	 * Output 0 has one checkbox, while outputs 1 and 2 each have two checkboxes and a delay field;
	 * all of them are assigned in createParameters.
	 */
	private LinkedCheckBox activateListResultLogicOpOutput0;
	private LinkedCheckBox activateListResultLogicOpOutput1;
	private LinkedCheckBox activateFuncSTOOutput1;
	private LinkedCheckBox activateListResultLogicOpOutput2;
	private LinkedCheckBox activateFuncSTOOutput2;
	
	/**
	 * Delay values are Long, and updateUI never sets their unit labels, unlike the standstill
	 * field below.
	 */
	private LinkedText<Long> delayTimeSTOOutput1;
	private LinkedText<Long> delayTimeSTOOutput2;

	/**
	 * Its unit label is rewritten from the current speed unit on every updateUI.
	 */
	private LinkedText<Long> standStillLimitValueAutoSTO;

	/**
	 * Constructor
	 * @param parent    container in which to insert the tab
	 * @param uiModel UI model for the overall structure
	 */
	public OutputsTab(CTabFolder parent, MotionMonitorUIModel uiModel) {

		super(parent, uiModel);
	}

	@Override
	protected void buildUI() {

		setText(PluginTexts.UI_KFEI_CONFIGURATOR_OUTPUTS_TAB);

		// The tab's content is a new Composite on the tab folder, and setControl makes it the
		// control shown when this tab is selected.
		Composite mainComposite = new Composite(getParent(), SWT.NONE);
		mainComposite.setLayout(new GridLayout());
		setControl(mainComposite);

		Group ssm1Group = new Group(mainComposite, SWT.NONE);
		// Two columns, so the parameters holder in the first cell and the image holder in the
		// second sit side by side.
		ssm1Group.setLayout(new GridLayout(2, false));
		ssm1Group.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		ssm1Group.setText(PluginTexts.UI_KFEI_CONFIGURATOR_OUTPUTS_GROUP);

		Composite parametersHolder = new Composite(ssm1Group, SWT.NONE);
		// Three columns, matched by horizontalSpan = 3 on each output group, so every group fills
		// a whole row and the groups stack vertically.
		GridLayout layout = new GridLayout(3, false);
		layout.marginLeft = 5;
		layout.marginRight = 5;
		layout.marginTop = 5;
		layout.marginBottom = 5;
		layout.verticalSpacing = 10;
		parametersHolder.setLayout(layout);
		// Fills horizontally but stays at the top without grabbing vertical space, so a taller
		// group does not stretch the parameter groups apart.
		parametersHolder.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
		createParameters(parametersHolder);

		Composite imageHolder = new Composite(ssm1Group, SWT.BORDER);
		GridData imageHolderGD = new GridData();
		// Moves the framed image 20 pixels down from the top of its cell.
		imageHolderGD.verticalIndent = 20;
		imageHolder.setLayoutData(imageHolderGD);

		this.image = new Label(imageHolder, SWT.NONE);
		Image img = HwconfigImageUtils.getInstance().getImage("OutputLogic");
		this.image.setImage(img);
		// The image holder has no layout set, so the label has to be sized with pack; without it
		// the label keeps a zero size and the image is not visible.
		this.image.pack();
		
		// Registered last, once every widget field that updateUI uses has been assigned.
		observeAttributeForUIUpdate( uiModel.getUserDefinedUnitsModel().getPositionUnit());
	}

	/**
	 * Adds the parameter fields to the panel
	 * 
	 * @param parametersGroup containing Composite which shall contain all widgets
	 */
	private void createParameters(Composite parametersGroup) {

		Group outputZEROGroup = new Group(parametersGroup, SWT.NONE);
		outputZEROGroup.setText(PluginTexts.UI_KFEI_CONFIGURATOR_OUTPUTS_O0);
		outputZEROGroup.setLayout(new GridLayout());
		GridData outputZEROGroupGD = new GridData(SWT.FILL, SWT.FILL, true, true);
		outputZEROGroupGD.horizontalSpan = 3;
		outputZEROGroup.setLayoutData(outputZEROGroupGD);

		Composite o0 = new Composite(outputZEROGroup, SWT.NONE);
		// Four columns: the numbered marker label takes one cell and the checkbox spans the other
		// three, so each marker and its checkbox form one row.
		GridLayout o0Layout = new GridLayout(4, false);
		o0Layout.verticalSpacing = 10;
		o0.setLayout(o0Layout);
		o0.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));

		Label imagePoint1 = new Label(o0, SWT.NONE);
		// The markers [1] to [8] are numbered across all four groups in the order they are
		// created.
		imagePoint1.setText("[1]");

		this.activateListResultLogicOpOutput0 = new LinkedCheckBox(o0,
				this.uiModel.getOutputsModel().getActivateListResultLogicOpOutput0());
		this.activateListResultLogicOpOutput0.setText(PluginTexts.UI_KFEI_CONFIGURATOR_OUTPUTS_O0_LIST_LOGIC_OP);
		this.activateListResultLogicOpOutput0.getLayoutData().horizontalSpan = 3;

		Group outputONEGroup = new Group(parametersGroup, SWT.NONE);
		outputONEGroup.setText(PluginTexts.UI_KFEI_CONFIGURATOR_OUTPUTS_O1);
		outputONEGroup.setLayout(new GridLayout());
		GridData outputONEGroupGD = new GridData(SWT.FILL, SWT.FILL, true, true);
		outputONEGroupGD.horizontalSpan = 3;
		outputONEGroup.setLayoutData(outputONEGroupGD);

		Composite o1 = new Composite(outputONEGroup, SWT.NONE);
		GridLayout o1Layout = new GridLayout(4, false);
		o1Layout.verticalSpacing = 10;
		o1.setLayout(o1Layout);
		o1.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));

		Label imagePoint2 = new Label(o1, SWT.NONE);
		imagePoint2.setText("[2]");

		this.activateListResultLogicOpOutput1 = new LinkedCheckBox(o1,
				this.uiModel.getOutputsModel().getActivateListResultLogicOpOutput1());
		this.activateListResultLogicOpOutput1.setText(PluginTexts.UI_KFEI_CONFIGURATOR_OUTPUTS_O1_LIST_LOGIC_OP);
		this.activateListResultLogicOpOutput1.getLayoutData().horizontalSpan = 3;

		Label imagePoint3 = new Label(o1, SWT.NONE);
		imagePoint3.setText("[3]");

		this.activateFuncSTOOutput1 = new LinkedCheckBox(o1,
				this.uiModel.getOutputsModel().getActivateFuncSTOOutput1());
		this.activateFuncSTOOutput1.setText(PluginTexts.UI_KFEI_CONFIGURATOR_OUTPUTS_O1_ACTIVATE_STO);
		this.activateFuncSTOOutput1.getLayoutData().horizontalSpan = 3;

		Label imagePoint4 = new Label(o1, SWT.NONE);
		imagePoint4.setText("[4]");

		// No span is set for the delay field, which is placed after the [4] marker in the
		// four-column grid.
		this.delayTimeSTOOutput1 = new LinkedText<Long>(o1,
				this.uiModel.getOutputsModel().getDelayTimeSTOOutput1());

		Group outputTWOGroup = new Group(parametersGroup, SWT.NONE);
		outputTWOGroup.setText(PluginTexts.UI_KFEI_CONFIGURATOR_OUTPUTS_O2);
		outputTWOGroup.setLayout(new GridLayout());
		GridData outputTWOGroupGD = new GridData(SWT.FILL, SWT.FILL, true, true);
		outputTWOGroupGD.horizontalSpan = 3;
		outputTWOGroup.setLayoutData(outputTWOGroupGD);

		Composite o2 = new Composite(outputTWOGroup, SWT.NONE);
		GridLayout o2Layout = new GridLayout(4, false);
		o2Layout.verticalSpacing = 10;
		o2.setLayout(o2Layout);
		o2.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));

		Label imagePoint5 = new Label(o2, SWT.NONE);
		imagePoint5.setText("[5]");

		this.activateListResultLogicOpOutput2 = new LinkedCheckBox(o2,
				this.uiModel.getOutputsModel().getActivateListResultLogicOpOutput2());
		this.activateListResultLogicOpOutput2.setText(PluginTexts.UI_KFEI_CONFIGURATOR_OUTPUTS_O2_LIST_LOGIC_OP);
		this.activateListResultLogicOpOutput2.getLayoutData().horizontalSpan = 3;

		Label imagePoint6 = new Label(o2, SWT.NONE);
		imagePoint6.setText("[6]");

		this.activateFuncSTOOutput2 = new LinkedCheckBox(o2,
				this.uiModel.getOutputsModel().getActivateFuncSTOOutput2());
		this.activateFuncSTOOutput2.setText(PluginTexts.UI_KFEI_CONFIGURATOR_OUTPUTS_O2_ACTIVATE_STO);
		this.activateFuncSTOOutput2.getLayoutData().horizontalSpan = 3;

		Label imagePoint7 = new Label(o2, SWT.NONE);
		imagePoint7.setText("[7]");

		this.delayTimeSTOOutput2 = new LinkedText<Long>(o2,
				this.uiModel.getOutputsModel().getDelayTimeSTOOutput2());

		Group ss1MGroup = new Group(parametersGroup, SWT.NONE);
		ss1MGroup.setText(PluginTexts.UI_KFEI_CONFIGURATOR_OUTPUTS_SS1M);
		ss1MGroup.setLayout(new GridLayout());
		GridData ss1MGroupGD = new GridData(SWT.FILL, SWT.FILL, true, true);
		ss1MGroupGD.horizontalSpan = 3;
		ss1MGroup.setLayoutData(ss1MGroupGD);

		Composite ss1M = new Composite(ss1MGroup, SWT.NONE);
		// Two columns, and the description label spans both, which puts the standstill limit field
		// on the row below it.
		GridLayout ss1MLayout = new GridLayout(2, false);
		ss1MLayout.verticalSpacing = 10;
		ss1M.setLayout(ss1MLayout);
		ss1M.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));

		Label ss1MDescription = new Label(ss1M, SWT.NONE);
		GridData labelGD = new GridData(SWT.FILL, SWT.FILL, true, true);
		labelGD.horizontalSpan = 2;
		ss1MDescription.setText(
				"[8] " + PluginTexts.UI_KFEI_CONFIGURATOR_OUTPUTS_SS1M_STANDSTILL_LIMIT_AUTO_STO);
		ss1MDescription.setLayoutData(labelGD);
		
		// The extra argument 32 is passed straight to LinkedText; this is the only field in this
		// tab built with it.
		this.standStillLimitValueAutoSTO = new LinkedText<Long>(ss1M,
				this.uiModel.getOutputsModel().getStandStillLimitValueAutoSTO(), 32);
	}

	@Override
	protected void updateUI() {

		// Each linked widget refreshes itself from the model attribute it is bound to.
		this.activateListResultLogicOpOutput0.updateUI();
		this.activateListResultLogicOpOutput1.updateUI();
		this.activateFuncSTOOutput1.updateUI();
		this.activateListResultLogicOpOutput2.updateUI();
		this.activateFuncSTOOutput2.updateUI();
		this.delayTimeSTOOutput1.updateUI();
		this.delayTimeSTOOutput2.updateUI();
		
		// Increments per second are shown as millihertz for this field
		String speedUnit = uiModel.getSpeedUnit();
		// Example: with no user-defined speed unit, getSpeedUnit returns
		// INCREMENTS_PER_SECOND_TEXT, the comparison matches and the label shows Unit.MILLI_HERTZ.
		// With a user-defined unit such as mm/s, the label shows that text. The comparison ignores
		// case.
		if (speedUnit.equalsIgnoreCase(new StringBuilder().append(UserDefinedUnitsUIModel.INCREMENTS_PER_SECOND_TEXT).toString())) {
			this.standStillLimitValueAutoSTO.getUnit().setText(new StringBuilder().append(Unit.MILLI_HERTZ).toString());
		} else {
			this.standStillLimitValueAutoSTO.getUnit().setText(uiModel.getSpeedUnit());
		}
		this.standStillLimitValueAutoSTO.updateUI();
	}
}
