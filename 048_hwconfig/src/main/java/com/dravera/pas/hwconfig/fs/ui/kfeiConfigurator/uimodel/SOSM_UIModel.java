/*
 * Holds the three editable attributes of the SOSM input of a KFEI module: positive and negative
 * tolerances in increments, each limited by a range rule from 0 to 4294967295, and a delay time in
 * milliseconds limited to 0 through 120000. All three are required and start enabled. The
 * constructor configures them, and populateDataFromKFEIModule loads the stored values from the
 * SOSM entry of the controller's module inputs. setEnabled switches all three at once, and the
 * getters hand the attributes to the view.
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
 * The <b>SOSM_UIModel</b> class handles Attributes for "SOSM" - <i>Safe operating stop</i> KFEI.
 * 
 */
public class SOSM_UIModel extends AbstractUIModel implements IUIModel
{
	/** The tolerance positive value SOS. */
	private ObservableAttribute<Long> tolerancePositiveValueSOS = ObservableAttribute.create(Long.class);
	
	/** The tolerance negative value SOS. */
	private ObservableAttribute<Long> toleranceNegativeValueSOS;
	
	/** The delay time SOS. */	
	private ObservableAttribute<Long> delayTimeSOS;
	
	/**
	 * Constructor to create the module instance.
	 */
	public SOSM_UIModel(MBXMotionMonitorController controller)
	{
		super(controller);

		// The positive attribute comes from its field initializer, which runs after
		// super(controller) and before this line; the other two are created below.
		tolerancePositiveValueSOS.setDescription(PluginTexts.UI_KFEI_CONFIGURATOR_SOS_TOLERANCE_POSITIVE_VALUE);
		tolerancePositiveValueSOS.setEnabled(true);
		tolerancePositiveValueSOS.setUnit(Unit.INCR);
		// Both tolerances take the TOLERANCE_SDI priority ordinal, while the delay time takes
		// TOLERANCE_SOS.
		tolerancePositiveValueSOS.setPriority(MotionMonitorPriority.TOLERANCE_SDI.ordinal());
		tolerancePositiveValueSOS.addRule(RequiredField.createRule(Long.class));
        tolerancePositiveValueSOS.addRule(Range.createRule(0l, 4294967295l));

		toleranceNegativeValueSOS = ObservableAttribute.create(Long.class);
		toleranceNegativeValueSOS.setDescription(PluginTexts.UI_KFEI_CONFIGURATOR_SOS_TOLERANCE_NEGATIVE_VALUE);
		toleranceNegativeValueSOS.setEnabled(true);
		toleranceNegativeValueSOS.setUnit(Unit.INCR);
		toleranceNegativeValueSOS.setPriority(MotionMonitorPriority.TOLERANCE_SDI.ordinal());
		toleranceNegativeValueSOS.addRule(RequiredField.createRule(Long.class));
		toleranceNegativeValueSOS.addRule(Range.createRule(0l, 4294967295l));

		delayTimeSOS = ObservableAttribute.create(Long.class);
		delayTimeSOS.setDescription(PluginTexts.UI_KFEI_CONFIGURATOR_SOS_TOLERANCE_DELAY_TIME);
		delayTimeSOS.setEnabled(true);
		delayTimeSOS.setUnit(Unit.MILLI_SECONDS);
		delayTimeSOS.setPriority(MotionMonitorPriority.TOLERANCE_SOS.ordinal());
		delayTimeSOS.addRule(RequiredField.createRule(Long.class));
		// The bound 120000 is in milliseconds, per the unit set above, so the longest accepted
		// delay is two minutes.
		delayTimeSOS.addRule(Range.createRule(0l, 120000l));
	}

	/**
	 * Populate data from KFEI module.
	 */
	public void populateDataFromKFEIModule()
	{
		// Each line fetches the SOSM Input again and casts it, so a non-Input element at that
		// index throws ClassCastException; the negative tolerance is loaded before the positive
		// one, then the delay.
		toleranceNegativeValueSOS.setValue(((Input) controller.getKFEIModule().getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.SOSM.getIndex())).getToleranceNeg_KFEI());
		tolerancePositiveValueSOS.setValue(((Input) controller.getKFEIModule().getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.SOSM.getIndex())).getTolerancePos_KFEI());
		delayTimeSOS.setValue(((Input) controller.getKFEIModule().getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.SOSM.getIndex())).getDelayTime_KFEI());
	}

	/** 
	 * sets all available properties enable property.
	 * 
	 * @param enabled which should be set to available properties
	 */	
	@Override
	public void setEnabled(boolean enabled) {
		// All three attributes follow the argument with no further condition.
		this.toleranceNegativeValueSOS.setEnabled(enabled);
		this.tolerancePositiveValueSOS.setEnabled(enabled);
		this.delayTimeSOS.setEnabled(enabled);
	}

	/** 
	 *  Getter methods.
	 */
	public ObservableAttribute<Long> getToleranceNegativeValueSOS()
	{
		return toleranceNegativeValueSOS;
	}

	public ObservableAttribute<Long> getTolerancePositiveValueSOS()
	{
		return tolerancePositiveValueSOS;
	}

	public ObservableAttribute<Long> getDelayTimeSOS()
	{
		return delayTimeSOS;
	}
}
