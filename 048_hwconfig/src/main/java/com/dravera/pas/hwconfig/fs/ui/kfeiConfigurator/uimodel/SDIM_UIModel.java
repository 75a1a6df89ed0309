/*
 * Holds the two editable tolerance attributes of the SDIM input of a KFEI module: a positive and a
 * negative value in increments, each required and limited by a range rule from 0 to 4294967295.
 * The constructor configures both attributes. populateDataFromKFEIModule copies the stored values
 * from the SDIM entry of the controller's KFEI module inputs into them. setEnabled switches both
 * together, and the getters hand the attributes to the view.
 */
package com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.uimodel;

import com.dravera.pas.hwconfig.IHwconfigConstants;
import com.dravera.pas.hwconfig.diagram.internal.gui.resources.PluginTexts;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.MBXMotionMonitorController;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.MotionMonitorPriority;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.observer.ObservableAttribute;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.observer.Unit;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.rules.Range;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.rules.RequiredField;
import com.dravera.pas.hwconfig.model.Input;

/**
 * 
 * The <b>SDIM_UIModel</b> class handles Attributes for "SDIM" - <i>Safe direction of
 * movement</i> KFEI.
 * 
 */
public class SDIM_UIModel extends AbstractUIModel implements IUIModel
{
	/** The tolerance positive value SDI. */
	private ObservableAttribute<Long> tolerancePositiveValueSDI = ObservableAttribute.create(Long.class);
	
	/** The tolerance negative value SDI. */
	private ObservableAttribute<Long> toleranceNegativeValueSDI;
	
	/**
	 * Constructor to create the module instance.
	 */
	public SDIM_UIModel(MBXMotionMonitorController controller)
	{
		super(controller);

		// The positive attribute already exists here because its field initializer runs after
		// super(controller) and before the constructor body; the negative one is created further
		// down.
		tolerancePositiveValueSDI.setDescription(PluginTexts.UI_KFEI_CONFIGURATOR_SDI_TOLERANCE_POSITIVE_VALUE);
		tolerancePositiveValueSDI.setEnabled(true);
		tolerancePositiveValueSDI.setUnit(Unit.INCR);
		tolerancePositiveValueSDI.setPriority(MotionMonitorPriority.TOLERANCE_SDI.ordinal());
        tolerancePositiveValueSDI.addRule(RequiredField.createRule(Long.class));
        // The bounds are written as long literals (0l) so they match the Long attribute type.
        tolerancePositiveValueSDI.addRule(Range.createRule(0l, 4294967295l));

		toleranceNegativeValueSDI = ObservableAttribute.create(Long.class);
		toleranceNegativeValueSDI.setDescription(PluginTexts.UI_KFEI_CONFIGURATOR_SDI_TOLERANCE_NEGATIVE_VALUE);
		toleranceNegativeValueSDI.setEnabled(true);
		toleranceNegativeValueSDI.setUnit(Unit.INCR);
		toleranceNegativeValueSDI.setPriority(MotionMonitorPriority.TOLERANCE_SDI.ordinal());
        toleranceNegativeValueSDI.addRule(RequiredField.createRule(Long.class));
        toleranceNegativeValueSDI.addRule(Range.createRule(0l, 4294967295l));
	}

	/**
	 * Populate data from KFEI module.
	 */
	public void populateDataFromKFEIModule()
	{
		// Looks up the Input at the SDIM index of the module's input list and casts it, so a
		// different element type at that index throws ClassCastException; both tolerances read
		// from that same entry.
		tolerancePositiveValueSDI.setValue(((Input) controller.getKFEIModule().getInputs()
				.get(IHwconfigConstants.KFEI_INPUT_INDEX.SDIM.getIndex())).getTolerancePos_KFEI());
		toleranceNegativeValueSDI.setValue(((Input) controller.getKFEIModule().getInputs()
				.get(IHwconfigConstants.KFEI_INPUT_INDEX.SDIM.getIndex())).getToleranceNeg_KFEI());		
	}

	/** 
	 * sets all available properties enable property.
	 * 
	 * @param enabled which should be set to available properties
	 */	
	@Override
	public void setEnabled(boolean enabled)
	{
		// Enables or disables both tolerances together; unlike the SSM models, no activation flag
		// gates them.
		this.tolerancePositiveValueSDI.setEnabled(enabled);
		this.toleranceNegativeValueSDI.setEnabled(enabled);
	}

	/** 
	 *  Getter methods.
	 */
	public ObservableAttribute<Long> getTolerancePositiveValueSDI()
	{
		return tolerancePositiveValueSDI;
	}

	public ObservableAttribute<Long> getToleranceNegativeValueSDI()
	{
		return toleranceNegativeValueSDI;
	}
}
