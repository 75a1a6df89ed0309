/*
 * Builds the safe direction monitoring tab: a framed group holding a parameters group with two
 * tolerance fields on the left and a static image on the right. Both fields are linked widgets
 * bound to attributes of uiModel.getSDI(). buildUI creates the widgets and registers the
 * position-unit attribute with observeAttributeForUIUpdate. updateUI refreshes both fields and
 * relabels their units with the current position unit.
 */
package com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator;

import com.dravera.pas.hwconfig.diagram.internal.gui.resources.PluginTexts;
import com.dravera.pas.hwconfig.diagram.internal.utils.HwconfigImageUtils;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.observer.ObservableTab;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.widget.LinkedText;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

public class SafeDirectionMonitoringTab extends ObservableTab<MotionMonitorUIModel> {

	// ==============================
	// Elements for placing on the tab
	// ==============================
	private LinkedText<Long> tolerancePositive;
	/**
	 * Both tolerances are Long values, and their unit label is rewritten on every updateUI.
	 */
	private LinkedText<Long> toleranceNegative;

	/**
	 * Constructor
	 * 
	 * @param parent
	 *            container in which to insert the tab
	 * @param uiModel
	 *            UI model for the overall structure
	 */
	public SafeDirectionMonitoringTab(CTabFolder parent, MotionMonitorUIModel uiModel) {

		super(parent, uiModel);
	}

	@Override
	protected void buildUI() {
		setText(PluginTexts.UI_KFEI_CONFIGURATOR_SDI_TAB);

		Composite mainComposite = new Composite(getParent(), SWT.NONE);
		mainComposite.setLayout(new GridLayout());
		mainComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		setControl(mainComposite);

		Group sdiGroup = new Group(mainComposite, SWT.NONE);
		// Two columns, so the parameters holder and the image holder sit side by side.
		sdiGroup.setLayout(new GridLayout(2, false));
		sdiGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		sdiGroup.setText(PluginTexts.UI_KFEI_CONFIGURATOR_SDI_GROUP);

		Composite parametersHolder = new Composite(sdiGroup, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.marginLeft = 5;
		layout.marginRight = 5;
		layout.marginTop = 5;
		layout.marginBottom = 5;
		layout.verticalSpacing = 10;
		parametersHolder.setLayout(layout);
		GridData parametersHolderGD = new GridData(SWT.FILL, SWT.TOP, true, false);
		// Fills horizontally and sits at the top, so the parameters do not spread out when the
		// group is taller than they need.
		parametersHolder.setLayoutData(parametersHolderGD);
		createParameters(parametersHolder);

		Composite imageHolder = new Composite(sdiGroup, SWT.BORDER);
		GridData imageHolderGD = new GridData();
		imageHolderGD.verticalIndent = 20;
		imageHolder.setLayoutData(imageHolderGD);

		Label image = new Label(imageHolder, SWT.NONE);
		Image img = HwconfigImageUtils.getInstance().getImage("SDI-M");
		image.setImage(img);
		// The holder has no layout, so pack gives the label the size of the image; without it the
		// label keeps a zero size.
		image.pack();
		
	    addThirdPartySource("unsupportedFeature");
	    addThirdPartySource("incorrectSensorDataStatus");
		
		// Registered after both fields are assigned, because updateUI uses them.
		observeAttributeForUIUpdate( uiModel.getUserDefinedUnitsModel().getPositionUnit());
	}

	/**
	 * Adds the parameter fields to the panel
	 * 
	 * @param parent
	 *            containing Composite which shall contain all widgets
	 */
	private void createParameters(Composite parent) {

		Group parametersGroup = new Group(parent, SWT.NONE);
		parametersGroup.setText(PluginTexts.UI_KFEI_CONFIGURATOR_SDI_PARAMETERS_GROUP);
		parametersGroup.setLayout(new GridLayout(3, false));
		parametersGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		// Each field is bound at creation to one attribute of the SDI model.
		tolerancePositive = new LinkedText<Long>(parametersGroup,
				uiModel.getSDI().getTolerancePositiveValueSDI());
		toleranceNegative = new LinkedText<Long>(parametersGroup,
				uiModel.getSDI().getToleranceNegativeValueSDI());
	}

	@Override
	protected void updateUI() {
		
		tolerancePositive.updateUI();
		// getPositionUnit falls back to the Unit.INCREMENTS text when no mechanical unit is
		// defined, so both labels show increments until the user defines one. The label is set
		// after the field's own updateUI.
		tolerancePositive.getUnit().setText(uiModel.getPositionUnit());
		toleranceNegative.updateUI();
		toleranceNegative.getUnit().setText(uiModel.getPositionUnit());
	}
}
