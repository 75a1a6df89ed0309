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

/**
 * Tab in which the SSM0 parameters can be edited
 */
public class SafeSpeedMonitoring0Tab extends ObservableTab<MotionMonitorUIModel>
{
	// ======================================== FIELDS =========================================
	
	//===== IMAGE =====//
	private Label image;
	
	//===== CONFIGURATION PARAMETERS =====//
	
	/** Checkbox for Activate Tolerance Zone  */
	private LinkedCheckBox activateToleranceZoneSSM0;
	
	/** Text widget for Tolerance Time */
	private LinkedText<Integer> toleranceTimeSSM0;
	
	/** Text widget for Tolerance Period */
	private LinkedText<Integer> tolerancePeriodSSM0;
	
	/** Text widget for Tolerance Value */
	private LinkedText<Short> toleranceValueSSM0;
	
	//===== CONFIGURATION INFO ELEMENTS =====//
	/** Text widget for Maximum Speed */
	private LinkedText<Long> maximumSpeedSSM0;
	
	//=========================================================================================
	//   CONSTRUCTOR
	//=========================================================================================
	
	/**
	 * Standard constructor
	 */
	public SafeSpeedMonitoring0Tab(CTabFolder parent, MotionMonitorUIModel uiModel)
	{
		super(parent,uiModel);
	}

	//=========================================================================================
	//   ABSTRACT METHODS IMPLEMENTAION
	//=========================================================================================
	
	/**
	 * Creates the UI
	 */
	@Override
	protected void buildUI()
	{		
		// Tab title
		setText(PluginTexts.UI_KFEI_CONFIGURATOR_SSM0_TAB);
				
		//===== MAIN COMPOSITE =====//
		Composite mainComposite = new Composite(getParent(),SWT.NONE);
		mainComposite.setLayout(new GridLayout());
		// As in the other tabs, the composite's parent must be the tab folder for setControl to
		// accept it.
		setControl(mainComposite);
		
		//=====MAIN GROUP=====//
		Group ssm0Group = new Group(mainComposite, SWT.NONE);
		ssm0Group.setLayout(new GridLayout(2,false));
		ssm0Group.setLayoutData(new GridData(GridData.FILL,GridData.FILL,true,true));
		ssm0Group.setText(PluginTexts.UI_KFEI_CONFIGURATOR_SSM0_GROUP);
		{
			//===== PARAMETERS HOLDER =====//
			{
				Composite parametersHolder = new Composite(ssm0Group,SWT.NONE);
				// Three columns. The parameters group below spans all three, so it takes the
				// holder's full width.
				GridLayout layout = new GridLayout(3,false);
				layout.marginLeft=5;
				layout.marginRight=5;
				layout.marginTop=5;
				layout.marginBottom=5;
				layout.verticalSpacing=10;
				parametersHolder.setLayout(layout);
				parametersHolder.setLayoutData(new GridData(GridData.FILL,SWT.TOP,true,false));
				
				//===== PARAMETERS =====//
				createParameters(parametersHolder);
			}
			
			//===== HOLDER FOR THE IMAGE =====//
			{
				Composite imageHolder = new Composite(ssm0Group,SWT.BORDER);
				GridData imageHolderGD = new GridData();
				imageHolderGD.verticalIndent=20;
				imageHolder.setLayoutData(imageHolderGD);
				//=====SSM0 IMAGE =====//
				this.image = new Label(imageHolder, SWT.NONE);
				// This is only the starting image. updateUI replaces it with whatever image the
				// SSM0 model returns.
				Image img = HwconfigImageUtils.getInstance().getImage("SSM_active");
				image.setImage(img);
				image.pack();
			}
		}
		
		addThirdPartySource("incorrectSensorDataStatus");
		// This tab observes the speed unit and not the position unit, because the maximum speed
		// unit label in updateUI is derived from it.
		observeAttributeForUIUpdate(uiModel.getUserDefinedUnitsModel().getSpeedUnit());
	}
	
	/**
	 * Create the widgets which hold the parameter editors, and create the editors 
	 * @param parent	The parent composite
	 */
	private void createParameters(Composite parent)
	{			
		//===== PARAMETERS GROUP ======//
		Group parametersGroup = new Group(parent,SWT.NONE);
		parametersGroup.setText(PluginTexts.UI_KFEI_CONFIGURATOR_SSM0_PARAMETERS_GROUP);
		parametersGroup.setLayout(new GridLayout());
		GridData parametersGroupGD = new GridData(SWT.FILL,SWT.FILL,true,true);
		// Spans the holder's three columns so the group takes the whole row.
		parametersGroupGD.horizontalSpan=3;
		parametersGroup.setLayoutData(parametersGroupGD);
		
		//===== PARAMETERS ======//
		{
			//===== EDITORS HOLDER ======//
			Composite parameters = new Composite(parametersGroup,SWT.NONE);
			GridLayout layout = new GridLayout(3,false);
			layout.verticalSpacing=10;
			parameters.setLayout(layout);
			parameters.setLayoutData(new GridData(SWT.FILL,SWT.TOP,true,false));
			
			//===== MAXIMUM SPEED =====//
			maximumSpeedSSM0 = new LinkedText<>(parameters, uiModel.getSSM0().getMaximumSpeedSSM0());
	
			//===== ACTIVATE TOLERANCE ZONE =====//
			activateToleranceZoneSSM0 = new LinkedCheckBox(parameters, uiModel.getSSM0().getActivateToleranceZoneSSM0());
			activateToleranceZoneSSM0.setText(PluginTexts.UI_KFEI_CONFIGURATOR_SSM0_ENABLE_TOLERANCE_ZONE);
			// Spanning all three columns puts the checkbox on a row of its own, so the text
			// editors after it start on a fresh row.
			activateToleranceZoneSSM0.getLayoutData().horizontalSpan = 3;
			
			//===== TOLERANCE TIME =====//
			toleranceTimeSSM0 = new LinkedText<>(parameters, uiModel.getSSM0().getToleranceTimeSSM0());
			
			//===== TOLERANCE PERIOD =====//
			tolerancePeriodSSM0 = new LinkedText<>(parameters, uiModel.getSSM0().getTolerancePeriodSSM0());
			
			//===== TOLERANCE VALUE =====//
			toleranceValueSSM0 = new LinkedText<>(parameters, uiModel.getSSM0().getToleranceValueSSM0());
		}
	}
	
	
	@Override
	protected void updateUI()
	{
		// Update Activate Tolerance Zone
		activateToleranceZoneSSM0.updateUI();
		
		// Update Tolerance Time
		toleranceTimeSSM0.updateUI();
		
		// Update Tolerance Period
		tolerancePeriodSSM0.updateUI();
		
		// Update Tolerance Value
		toleranceValueSSM0.updateUI();
		
		//Update Maximum Speed Unit
		String speedUnit = uiModel.getSpeedUnit();
		// The speed unit is compared case-insensitively with the increments-per-second text. On a
		// match the maximum speed is labelled in milli hertz; otherwise the user's speed unit is
		// shown as is. The + "" turns the constants into strings. speedUnit must not be null here.
		if(speedUnit.equalsIgnoreCase(UserDefinedUnitsUIModel.INCREMENTS_PER_SECOND_TEXT + "")){ //$NON-NLS-1$
			maximumSpeedSSM0.getUnit().setText(Unit.MILLI_HERTZ + ""); //$NON-NLS-1$
		}
		else{
			maximumSpeedSSM0.getUnit().setText(uiModel.getSpeedUnit());
		}
		
		// Update Maximum Speed 
		maximumSpeedSSM0.updateUI();
		
		// SSM0 image
		if(image.getImage()!=uiModel.getSSM0().getSSM0Image()){
			image.setImage(uiModel.getSSM0().getSSM0Image());
			image.pack();
		}
	}
}
