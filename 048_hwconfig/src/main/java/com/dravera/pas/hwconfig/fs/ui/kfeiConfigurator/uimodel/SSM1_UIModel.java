/*
 * Holds the attributes of the SSM1 input of a KFEI module: a tolerance-zone activation flag, plus
 * a tolerance time and period in milliseconds and a tolerance value in percent, all three of which
 * start disabled. An update rule on the flag enables or disables those three to match its value.
 * setEnabled uses the same gate and turns them on only when the flag is TRUE.
 * populateDataFromKFEIModule loads the four values from the SSM1 entry of the controller's module
 * inputs, and getSSM1Image chooses the image for the flag's state.
 */
package com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.uimodel;

import com.dravera.pas.hwconfig.IHwconfigConstants;
import com.dravera.pas.hwconfig.diagram.internal.gui.resources.PluginTexts;
import com.dravera.pas.hwconfig.diagram.internal.utils.HwconfigImageUtils;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.MBXMotionMonitorController;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.MotionMonitorPriority;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.observer.ObservableAttribute;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.observer.Unit;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.observer.UpdateRule;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.rules.GreaterThanOrEqual;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.rules.Range;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.rules.RequiredField;
import com.dravera.pas.hwconfig.model.Input;

import org.eclipse.swt.graphics.Image;

/**
 * 
 * The <b>SSM1_UIModel</b> class handles Attributes for "SSM1" - <i>Safe speed monitor nonzero speed</i> KFEI.
 * 
 */
public class SSM1_UIModel extends AbstractUIModel implements IUIModel
{
	/** The activate tolerance zone SSM1. */
	private ObservableAttribute<Boolean> activateToleranceZoneSSM1 = ObservableAttribute.create(Boolean.class);

	/** The tolerance time SSM1. */
	private ObservableAttribute<Integer> toleranceTimeSSM1;
	
	/** The tolerance period SSM1. */
	private ObservableAttribute<Integer> tolerancePeriodSSM1;
	
	/** The tolerance value SSM1. */
	private ObservableAttribute<Short> toleranceValueSSM1;
	
	/**
	 * Constructor to create the module instance.
	 */
	public SSM1_UIModel(MBXMotionMonitorController controller)
	{
		super(controller);

		// The flag is set to FALSE before its rule is attached and before the tolerance attributes
		// are created, so EnableToleranceSSM1Elements does not see this initial value.
		activateToleranceZoneSSM1.setValue(Boolean.FALSE);
		activateToleranceZoneSSM1.setEnabled(true);
		activateToleranceZoneSSM1.addRule(new EnableToleranceSSM1Elements());

		toleranceTimeSSM1 = ObservableAttribute.create(Integer.class);
		toleranceTimeSSM1.setDescription(PluginTexts.UI_KFEI_CONFIGURATOR_SSM1_TOLERANCE_TIME);
		toleranceTimeSSM1.setEnabled(false);
		toleranceTimeSSM1.setUnit(Unit.MILLI_SECONDS);
		toleranceTimeSSM1.setPriority(MotionMonitorPriority.TIME1.ordinal());
		toleranceTimeSSM1.addRule(RequiredField.createRule(Integer.class));
		// Time and period are each limited to 0 through 120000 ms, that is, up to two minutes.
		toleranceTimeSSM1.addRule(Range.createRule(0,120000));

		tolerancePeriodSSM1 = ObservableAttribute.create(Integer.class);
		tolerancePeriodSSM1.setDescription(PluginTexts.UI_KFEI_CONFIGURATOR_SSM1_TOLERANCE_PERIOD);
		tolerancePeriodSSM1.setEnabled(false);
		tolerancePeriodSSM1.setUnit(Unit.MILLI_SECONDS);
		tolerancePeriodSSM1.setPriority(MotionMonitorPriority.TIME2.ordinal());
		tolerancePeriodSSM1.addRule(RequiredField.createRule(Integer.class));
		tolerancePeriodSSM1.addRule(Range.createRule(0,120000));

		// Both attributes receive the same period-versus-time comparison in the same argument
		// order, so editing either one ties it to the other.
		toleranceTimeSSM1.addRule(GreaterThanOrEqual.createRule(tolerancePeriodSSM1, toleranceTimeSSM1));
		tolerancePeriodSSM1.addRule(GreaterThanOrEqual.createRule(tolerancePeriodSSM1, toleranceTimeSSM1));

		toleranceValueSSM1 = ObservableAttribute.create(Short.class);
		toleranceValueSSM1.setDescription(PluginTexts.UI_KFEI_CONFIGURATOR_SSM1_TOLERANCE_VALUE);
		toleranceValueSSM1.setEnabled(false);
		toleranceValueSSM1.setUnit(Unit.PERCENTAGE);
		toleranceValueSSM1.setPriority(MotionMonitorPriority.TOLERANCE_SSR.ordinal());
		toleranceValueSSM1.addRule(RequiredField.createRule(Short.class));
		// The bounds are short values to match the Short attribute, giving 0 to 25 percent.
		toleranceValueSSM1.addRule(Range.createRule((short)0, (short)25));
	}

	/**
	 * Populate data from KFEI module.
	 */
	public void populateDataFromKFEIModule()
	{
		// The flag is read first. Each line looks up the SSM1 Input afresh and casts it, so a
		// non-Input element at that index throws ClassCastException.
		activateToleranceZoneSSM1.setValue(((Input) controller.getKFEIModule().getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.SSM1.getIndex())).isActivateToleranceZone_KFEI());
		toleranceTimeSSM1.setValue(((Input) controller.getKFEIModule().getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.SSM1.getIndex())).getToleranceTime_KFEI());
		tolerancePeriodSSM1.setValue(((Input) controller.getKFEIModule().getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.SSM1.getIndex())).getTolerancePeriod_KFEI());
		toleranceValueSSM1.setValue(((Input) controller.getKFEIModule().getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.SSM1.getIndex())).getToleranceValue_KFEI());
	}

	/** 
	 * sets all available properties enable property.
	 * 
	 * @param enabled which should be set to available properties
	 */	
	@Override
	public void setEnabled(boolean enabled)
	{
		// Disabling switches the tolerance attributes off outright. Enabling follows the flag, and
		// Boolean.TRUE.equals treats a null flag as false. The flag attribute keeps its own
		// enabled state.
		if(!enabled)
		{
			enableToleranceValuesSSM1(false);
		}
		else
		{
			enableToleranceValuesSSM1(Boolean.TRUE.equals(activateToleranceZoneSSM1.getValue()));
		}
	}

	/** 
	 * Private class EnableToleranceSSM1Elements.
	 * enables the tolerance values according to activateToleranceZoneSSM1.
	 */
	private class EnableToleranceSSM1Elements implements UpdateRule
	{
		@Override
		public void execute()
		{        					
			// Skips a null flag, since passing it to the boolean parameter would unbox null and
			// throw NullPointerException.
			if(activateToleranceZoneSSM1.getValue() instanceof Boolean)
			{
				enableToleranceValuesSSM1(activateToleranceZoneSSM1.getValue());
			}
		}
	}

	/** 
	 *  Getter methods.
	 */
	public ObservableAttribute<Boolean> getActivateToleranceZoneSSM1()
	{
		return activateToleranceZoneSSM1;
	}

	public ObservableAttribute<Integer> getToleranceTimeSSM1()
	{
		return toleranceTimeSSM1;
	}

	public ObservableAttribute<Integer> getTolerancePeriodSSM1()
	{
		return tolerancePeriodSSM1;
	}

	public ObservableAttribute<Short> getToleranceValueSSM1()
	{
		return toleranceValueSSM1;
	}
	

	/** 
	 *  Image for the state of the tolerance zone checkbox.
	 * 
	 * @return the activate Ssm1 image
	 */    
    public Image getSSM1Image()
    {
        // Returns the active image only for a non-null TRUE flag; null or FALSE gives the inactive
        // one.
        if ((this.activateToleranceZoneSSM1.getValue() instanceof Boolean) && this.activateToleranceZoneSSM1.getValue().booleanValue()) {
            return HwconfigImageUtils.getInstance().getImage("SSM_active");
        }
        return HwconfigImageUtils.getInstance().getImage("SSM_inactive");
    } 
     
	/** 
	 * sets tolerance values enable property.
	 * 
	 * @param enabled which should be set to available  property
	 */	
	private void enableToleranceValuesSSM1(boolean enabled)
	{
		// Time, period and value are switched as one group.
		toleranceTimeSSM1.setEnabled(enabled);
		tolerancePeriodSSM1.setEnabled(enabled);
		toleranceValueSSM1.setEnabled(enabled);
	}
}
