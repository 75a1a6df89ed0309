/*
 * Builds and refreshes one tab of a CTabFolder for editing the SSM1 settings held in a
 * MotionMonitorUIModel. buildUI lays out a two-column group with a parameter column and an image
 * box, and createParameters binds one LinkedCheckBox and three LinkedText editors to attributes
 * from uiModel.getSSM1() and adds a bold information note. updateUI then pulls the current model
 * values into those widgets and swaps the picture when the model's SSM1 image changes. updateUI
 * reads fields that only buildUI and createParameters assign, so it must not run before them.
 */
package com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator;

import com.dravera.pas.hwconfig.diagram.internal.gui.resources.PluginTexts;
import com.dravera.pas.hwconfig.diagram.internal.utils.HwconfigImageUtils;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.observer.ObservableTab;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.widget.LinkedCheckBox;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.widget.LinkedText;

import org.eclipse.jface.resource.FontDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;

/**
 * Tab in which the SSM1 parameters can be edited
 */
public class SafeSpeedMonitoring1Tab extends ObservableTab<MotionMonitorUIModel>
{
	// ======================================== FIELDS =========================================
	
	//===== IMAGE =====//
	private Label image;
	
	//===== CONFIGURATION PARAMETERS =====//
	
	/** Checkbox for Activate Tolerance Zone  */
	private LinkedCheckBox activateToleranceZoneSSM1;
	
	/** Text widget for Tolerance Time */
	private LinkedText<Integer> toleranceTimeSSM1;
	
	/** Text widget for Tolerance Period */
	private LinkedText<Integer> tolerancePeriodSSM1;
	
	/** Text widget for Tolerance Value */
	private LinkedText<Short> toleranceValueSSM1;
	
	//=========================================================================================
	//   CONSTRUCTOR
	//=========================================================================================
	
	/**
	 * Standard constructor
	 */
	public SafeSpeedMonitoring1Tab(CTabFolder parent, MotionMonitorUIModel uiModel)
	{
		// Only forwards the folder and model to ObservableTab; this constructor itself creates no
		// widgets.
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
		setText(PluginTexts.UI_KFEI_CONFIGURATOR_SSM1_TAB);
				
		//===== MAIN COMPOSITE =====//
		Composite mainComposite = new Composite(getParent(),SWT.NONE);
		mainComposite.setLayout(new GridLayout());
		// The page composite is created on the CTabFolder from getParent, since SWT requires a tab
		// item's control to be a child of its folder; setControl makes it the page shown when this
		// tab is selected.
		setControl(mainComposite);
		
		//=====MAIN GROUP=====//
		Group ssm1Group = new Group(mainComposite, SWT.NONE);
		// Two columns: the parameter holder takes the first cell and the bordered image holder the
		// second, in the order they are created below.
		ssm1Group.setLayout(new GridLayout(2,false));
		ssm1Group.setLayoutData(new GridData(GridData.FILL,GridData.FILL,true,true));
		ssm1Group.setText(PluginTexts.UI_KFEI_CONFIGURATOR_SSM1_GROUP);
		{
			//===== PARAMETERS HOLDER =====//
			{
				Composite parametersHolder = new Composite(ssm1Group,SWT.NONE);
				// Three columns, so the parameters group, which spans 3, fills the first row alone
				// and the information group, with no span, starts the next row in the first
				// column.
				GridLayout layout = new GridLayout(3,false);
				layout.marginLeft=5;
				layout.marginRight=5;
				layout.marginTop=5;
				layout.marginBottom=5;
				layout.verticalSpacing=10;
				parametersHolder.setLayout(layout);
				// Fills and grabs horizontally but keeps its preferred height, aligned to the top
				// of the cell.
				parametersHolder.setLayoutData(new GridData(GridData.FILL,SWT.TOP,true,false));
				
				//===== PARAMETERS =====//
				createParameters(parametersHolder);
			}
			
			//===== HOLDER FOR THE IMAGE =====//
			{
				Composite imageHolder = new Composite(ssm1Group,SWT.BORDER);
				GridData imageHolderGD = new GridData();
				// Moves the image box 20 pixels down from the top of its cell.
				imageHolderGD.verticalIndent=20;
				imageHolder.setLayoutData(imageHolderGD);
				//=====SSM1 IMAGE =====//
				image = new Label(imageHolder, SWT.NONE);
				// Initial picture only; updateUI replaces it with the model's SSM1 image whenever
				// the two differ.
				Image img = HwconfigImageUtils.getInstance().getImage("SSM_active");
				image.setImage(img);
				image.pack();
			}
		}
		
		addThirdPartySource("incorrectSensorDataStatus");
		observeAttributeForUIUpdate(uiModel.getUserDefinedUnitsModel().getPositionUnit());
	}
	
	/**
	 * Create the widgets which hold the parameter editors, and create the editors 
	 * @param parent	The parent composite
	 */
	private void createParameters(Composite parent)
	{			
		//===== PARAMETERS GROUP ======//
		Group parametersGroup = new Group(parent,SWT.NONE);
		parametersGroup.setText(PluginTexts.UI_KFEI_CONFIGURATOR_SSM1_PARAMETERS_GROUP);
		parametersGroup.setLayout(new GridLayout());
		GridData parametersGroupGD = new GridData(SWT.FILL,SWT.FILL,true,true);
		// Spanning all three columns of the holder gives the editors the full width of the first
		// row.
		parametersGroupGD.horizontalSpan=3;
		parametersGroup.setLayoutData(parametersGroupGD);
		
		//===== PARAMETERS ======//
		{
			//===== EDITORS HOLDER ======//
			Composite parameters = new Composite(parametersGroup,SWT.NONE);
			// Three columns, so the checkbox below needs a span of 3 to sit on a row by itself.
			GridLayout layout = new GridLayout(3,false);
			layout.verticalSpacing=10;
			parameters.setLayout(layout);
			parameters.setLayoutData(new GridData(SWT.FILL,SWT.TOP,true,false));
			
			//===== ACTIVATE TOLERANCE ZONE =====//
			activateToleranceZoneSSM1 = new LinkedCheckBox(parameters, uiModel.getSSM1().getActivateToleranceZoneSSM1());
			activateToleranceZoneSSM1.setText(PluginTexts.UI_KFEI_CONFIGURATOR_SSM1_ENABLE_TOLERANCE_ZONE);
			// Without this span the next editor's widgets would fill the remaining cells of the
			// checkbox's row instead of starting a fresh one.
			activateToleranceZoneSSM1.getLayoutData().horizontalSpan = 3;
			
			//===== TOLERANCE TIME =====//
			toleranceTimeSSM1 = new LinkedText<>(parameters, uiModel.getSSM1().getToleranceTimeSSM1());
			
			//===== TOLERANCE PERIOD =====//
			tolerancePeriodSSM1 = new LinkedText<>(parameters, uiModel.getSSM1().getTolerancePeriodSSM1());
			
			//===== TOLERANCE VALUE =====//
			toleranceValueSSM1 = new LinkedText<>(parameters, uiModel.getSSM1().getToleranceValueSSM1());
		}
		
		//===== INFOORMATION GROUP ======//
		Group infoGroup = new Group(parent,SWT.NONE);
		// Created on the same holder as the parameters group, so it lands in the row below it.
		infoGroup.setText(PluginTexts.UI_KFEI_CONFIGURATOR_INFO_GROUP);
		infoGroup.setLayout(new GridLayout());
		GridData infoGroupGD = new GridData(SWT.FILL,SWT.FILL,true,true);
		infoGroup.setLayoutData(infoGroupGD);
			
		//===== INFO ======//
		{
			//===== INFO HOLDER ======//
			Composite info = new Composite(infoGroup,SWT.NONE);
			// A single column that holds only the note label.
			GridLayout layout = new GridLayout(1,false);
			info.setLayout(layout);
			info.setLayoutData(new GridData(SWT.FILL,SWT.TOP,true,false));
			
			//===== MAXIMUM SPEED INFO LABEL =====//
			Label infoLabel = new Label(info,SWT.WRAP);
			// setStyle returns a new descriptor derived from the label's current font; the label's
			// own font is not changed by this.
			FontDescriptor boldDescriptor = FontDescriptor.createFrom(infoLabel.getFont()).setStyle(SWT.BOLD);
			boldDescriptor.increaseHeight(4);
			// createFont allocates a new Font on the label's display, which has to be disposed
			// explicitly.
			Font boldFont = boldDescriptor.createFont(infoLabel.getDisplay());
			infoLabel.setFont(boldFont);
			// Tying disposal to the label frees the font exactly when the label goes away, and
			// never while the label still draws with it.
			infoLabel.addDisposeListener(e -> boldFont.dispose());
			GridData data = new GridData(SWT.FILL, SWT.TOP, true, false, 1, 1);
			infoLabel.setLayoutData(data);
			infoLabel.setText(PluginTexts.UI_KFEI_CONFIGURATOR_SSM1_MAXIMUM_SPEED_NOTE);
		}
	}
	
	
	/**
	 * Refreshes the checkbox and the three text editors from their linked model attributes, then
	 * brings the picture in line with the model.
	 */
	@Override
	protected void updateUI()
	{
		// Update Activate Tolerance Zone
		activateToleranceZoneSSM1.updateUI();
		
		// Update Tolerance Time
		toleranceTimeSSM1.updateUI();
		
		// Update Tolerance Period
		tolerancePeriodSSM1.updateUI();
		
		// Update Tolerance Value
		toleranceValueSSM1.updateUI();
			
		// SSM1 image
		if(image.getImage()!=uiModel.getSSM1().getSSM1Image()){
			// The check compares references, so the label is only reset and re-packed when the
			// model hands back a different Image object; pack resizes the label to fit the new
			// picture.
			image.setImage(uiModel.getSSM1().getSSM1Image());
			image.pack();
		}
	}
}
