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

/**
 * Tab in which the SOS parameters can be edited
 */
public class SafeOperatingStopTab extends ObservableTab<MotionMonitorUIModel>
{
	// ======================================== FIELDS =========================================
	
	//===== CONFIGURATION PARAMETERS =====//
	/** Text widget for Maximum Position Tolerance  */
	private LinkedText<Long> tolerancePositiveValueSOS;
	
	/** Text widget for Maximum Negative Position Tolerance  */
	private LinkedText<Long> toleranceNegativeValueSOS;

	/** Text widget for Tolerance Time */
	private LinkedText<Long> delayTimeSOS;
	
	//=========================================================================================
	//   CONSTRUCTOR
	//=========================================================================================
	
	/**
	 * Standard constructor
	 */
	public SafeOperatingStopTab(CTabFolder parent, MotionMonitorUIModel uiModel)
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
		setText(PluginTexts.UI_KFEI_CONFIGURATOR_SOS_TAB);
				
		//===== MAIN COMPOSITE =====//
		Composite mainComposite = new Composite(getParent(),SWT.NONE);
		mainComposite.setLayout(new GridLayout());
		// The main composite is created on the tab folder itself because a CTabItem only accepts a
		// control whose parent is that folder.
		setControl(mainComposite);
		
		//=====MAIN GROUP=====//
		Group sosGroup = new Group(mainComposite, SWT.NONE);
		// Two columns filled in creation order: the parameters holder goes left and the image
		// holder right.
		sosGroup.setLayout(new GridLayout(2,false));
		sosGroup.setLayoutData(new GridData(GridData.FILL,GridData.FILL,true,true));
		sosGroup.setText(PluginTexts.UI_KFEI_CONFIGURATOR_SOS_GROUP);
		{
			//===== PARAMETERS HOLDER =====//
			{
				Composite parametersHolder = new Composite(sosGroup,SWT.NONE);
				GridLayout layout = new GridLayout();
				layout.marginLeft=5;
				layout.marginRight=5;
				layout.marginTop=5;
				layout.marginBottom=5;
				layout.verticalSpacing=10;
				parametersHolder.setLayout(layout);
				GridData parametersHolderGD = new GridData(SWT.FILL,SWT.TOP,true,false);
				parametersHolder.setLayoutData(parametersHolderGD);
				//===== PARAMETERS =====//
				createParameters(parametersHolder);
			}
			
			//===== HOLDER FOR THE IMAGE =====//
			{
				// No layout is set on this holder, so its label gets its size from pack() and not
				// from a layout manager.
				Composite imageHolder = new Composite(sosGroup,SWT.BORDER);
				GridData imageHolderGD = new GridData();
				imageHolderGD.verticalIndent=20;
				imageHolder.setLayoutData(imageHolderGD);
				//=====SOS IMAGE =====//
				Label image = new Label(imageHolder, SWT.NONE);
				Image img = HwconfigImageUtils.getInstance().getImage("SOS-M");
				image.setImage(img);
				image.pack();
			}
		}
		addThirdPartySource("unsupportedFeature");
		addThirdPartySource("incorrectSensorDataStatus");
		// Observing the position unit lets a unit change reach updateUI, which rewrites the unit
		// labels of both tolerances.
		observeAttributeForUIUpdate(uiModel.getUserDefinedUnitsModel().getPositionUnit());
	}
	
	/**
	 * Create the widgets which contain the controls for the configuration parameters
	 * @param parent	The parent composite
	 */
	private void createParameters(Composite parent)
	{			
		//===== PARAMETERS GROUP ======//
		Group parametersGroup = new Group(parent,SWT.NONE);
		parametersGroup.setText(PluginTexts.UI_KFEI_CONFIGURATOR_SOS_PARAMETERS_GROUP);
		// Three columns, the same grid the editors use in the other tabs, where a checkbox spans
		// all three to fill one row.
		parametersGroup.setLayout(new GridLayout(3,false));
		parametersGroup.setLayoutData(new GridData(SWT.FILL,SWT.TOP,true,false));
		{
			//===== MAXIMUM POSITION TOLERANCE =====//
			tolerancePositiveValueSOS = new LinkedText<>(parametersGroup, uiModel.getSOS().getTolerancePositiveValueSOS());
			
			//===== MAXIMUM NEGATIVE POSITION TOLERANCE =====//
			toleranceNegativeValueSOS = new LinkedText<>(parametersGroup, uiModel.getSOS().getToleranceNegativeValueSOS());
			
			//===== TOLERANCE TIME =====//
			delayTimeSOS = new LinkedText<>(parametersGroup, uiModel.getSOS().getDelayTimeSOS());			
		}
	}
	
	/**
	 * Refreshes all three editors from the SOS model. Both tolerance unit labels are reset from
	 * the current position unit on every call. The tolerance time gets no unit update here.
	 */
	@Override
	protected void updateUI()
	{
		// Update Maximum Position Tolerance 
		tolerancePositiveValueSOS.updateUI();
			
		// Update Unit
		tolerancePositiveValueSOS.getUnit().setText(uiModel.getPositionUnit());

		// Update Maximum Negative Position Tolerance 
		toleranceNegativeValueSOS.updateUI();
			
		// Update Unit
		toleranceNegativeValueSOS.getUnit().setText(uiModel.getPositionUnit());
		
		// Update Tolerance Time 
		delayTimeSOS.updateUI();
	}
}
