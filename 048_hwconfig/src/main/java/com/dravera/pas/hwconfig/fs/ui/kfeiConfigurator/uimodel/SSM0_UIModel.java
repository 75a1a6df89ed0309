/*
 * Holds the attributes of the SSM0 input of a KFEI module: a tolerance-zone activation flag, a
 * tolerance time and period in milliseconds, a tolerance value in percent, and a maximum speed in
 * millihertz. An update rule on the flag enables or disables the three tolerance attributes to
 * match its value. setEnabled applies the same gate, and maximum speed stays outside it.
 * populateDataFromKFEIModule loads all five values from the SSM0 entry of the controller's module
 * inputs, and getSSM0Image picks the picture for the flag's state.
 */
package com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.uimodel;

import com.dravera.pas.hwconfig.IHwconfigConstants;
import com.dravera.pas.hwconfig.diagram.internal.gui.resources.PluginTexts;
import com.dravera.pas.hwconfig.diagram.internal.utils.HwconfigImageUtils;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.MBXMotionMonitorController;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.MotionMonitorPriority;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.model.SmartMotionConstants;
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
 * The <b>SSM0_UIModel</b> class handles Attributes for "SSM0" - <i>Safe speed monitor zero speed</i> KFEI.
 * 
 */
public class SSM0_UIModel extends AbstractUIModel implements IUIModel
{
	/** The activate tolerance zone SSM0. */
	private ObservableAttribute<Boolean> activateToleranceZoneSSM0 = ObservableAttribute.create(Boolean.class);
	
	/** The tolerance time SSM0. */
	private ObservableAttribute<Integer> toleranceTimeSSM0;
	
	/** The tolerance period SSM0. */
	private ObservableAttribute<Integer> tolerancePeriodSSM0;
	
	/** The tolerance value SSM0. */	
	private ObservableAttribute<Short> toleranceValueSSM0;
	
	/** The maximum speed SSM0. */
	private ObservableAttribute<Long> maximumSpeedSSM0;
	
	/**
	 * Constructor to create the module instance.
	 */
	public SSM0_UIModel(MBXMotionMonitorController controller)
	{
		super(controller);

		// FALSE is assigned before the rule is attached and before the dependent attributes exist,
		// so EnableToleranceSSM0Elements does not see this first assignment.
		activateToleranceZoneSSM0.setValue(Boolean.FALSE);
		activateToleranceZoneSSM0.setEnabled(true);
		activateToleranceZoneSSM0.addRule(new EnableToleranceSSM0Elements());

		toleranceTimeSSM0 = ObservableAttribute.create(Integer.class);
		toleranceTimeSSM0.setDescription(PluginTexts.UI_KFEI_CONFIGURATOR_SSM0_TOLERANCE_TIME);
		// Starts disabled to agree with the initial FALSE flag; the period and the tolerance value
		// do the same.
		toleranceTimeSSM0.setEnabled(false);
		toleranceTimeSSM0.setUnit(Unit.MILLI_SECONDS);
		toleranceTimeSSM0.setPriority(MotionMonitorPriority.TIME1.ordinal());
		toleranceTimeSSM0.addRule(RequiredField.createRule(Integer.class));
		toleranceTimeSSM0.addRule(Range.createRule(0,120000));

		tolerancePeriodSSM0 = ObservableAttribute.create(Integer.class);
		tolerancePeriodSSM0.setDescription(PluginTexts.UI_KFEI_CONFIGURATOR_SSM0_TOLERANCE_PERIOD);
		tolerancePeriodSSM0.setEnabled(false);
		tolerancePeriodSSM0.setUnit(Unit.MILLI_SECONDS);
		tolerancePeriodSSM0.setPriority(MotionMonitorPriority.TIME2.ordinal());
		tolerancePeriodSSM0.addRule(RequiredField.createRule(Integer.class));
		tolerancePeriodSSM0.addRule(Range.createRule(0,120000));
	
		// The same comparison rule, with the same argument order, is attached to both time and
		// period, so the relation between the two is bound to whichever of them is edited.
		toleranceTimeSSM0.addRule(GreaterThanOrEqual.createRule(tolerancePeriodSSM0, toleranceTimeSSM0));
		tolerancePeriodSSM0.addRule(GreaterThanOrEqual.createRule(tolerancePeriodSSM0, toleranceTimeSSM0));

		toleranceValueSSM0 = ObservableAttribute.create(Short.class);
        toleranceValueSSM0.setDescription(PluginTexts.UI_KFEI_CONFIGURATOR_SSM0_TOLERANCE_VALUE);
        toleranceValueSSM0.setEnabled(false);
        toleranceValueSSM0.setUnit(Unit.PERCENTAGE);
        toleranceValueSSM0.setPriority(MotionMonitorPriority.TOLERANCE_SSR.ordinal());
        toleranceValueSSM0.addRule(RequiredField.createRule(Short.class));
        // The bounds are written as short values to match the Short attribute, giving 0 to 25
        // percent.
        toleranceValueSSM0.addRule(Range.createRule((short)0, (short)25));
        
		maximumSpeedSSM0 = ObservableAttribute.create(Long.class);
		maximumSpeedSSM0.setDescription(PluginTexts.UI_KFEI_CONFIGURATOR_SSM0_MAXIMUM_SPEED);
		// Maximum speed starts enabled and lies outside the tolerance group, so neither the flag
		// rule nor setEnabled changes it.
		maximumSpeedSSM0.setEnabled(true);
		maximumSpeedSSM0.setUnit(Unit.MILLI_HERTZ);
		maximumSpeedSSM0.setPriority(MotionMonitorPriority.TOLERANCE_SSR.ordinal());
		maximumSpeedSSM0.addRule(RequiredField.createRule(Long.class));
		maximumSpeedSSM0.addRule(Range.createRule(SmartMotionConstants.SSM0_MAX_SPEED_MIN, SmartMotionConstants.SSM0_MAX_SPEED_MAX));
	}

	/**
	 * Populate data from KFEI module.
	 */
	public void populateDataFromKFEIModule()
	{
		// The flag is loaded ahead of the tolerance values. Each line re-fetches the SSM0 Input
		// and casts it, so a non-Input element at that index throws ClassCastException.
		activateToleranceZoneSSM0.setValue(((Input) controller.getKFEIModule().getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.SSM0.getIndex())).isActivateToleranceZone_KFEI());
		toleranceTimeSSM0.setValue(((Input) controller.getKFEIModule().getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.SSM0.getIndex())).getToleranceTime_KFEI());
		tolerancePeriodSSM0.setValue(((Input) controller.getKFEIModule().getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.SSM0.getIndex())).getTolerancePeriod_KFEI());
		toleranceValueSSM0.setValue(((Input) controller.getKFEIModule().getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.SSM0.getIndex())).getToleranceValue_KFEI());
		maximumSpeedSSM0.setValue(((Input) controller.getKFEIModule().getInputs().get(IHwconfigConstants.KFEI_INPUT_INDEX.SSM0.getIndex())).getMaximumSpeed_KFEI());
	}

	/** 
	 * sets all available properties enable property.
	 * 
	 * @param enabled which should be set to available properties
	 */	
	@Override
	public void setEnabled(boolean enabled)
	{
		// Disabling turns the three tolerance attributes off unconditionally. Enabling turns them
		// on only if the flag is TRUE; Boolean.TRUE.equals yields false for a null flag, so a
		// missing value keeps them off. The flag attribute itself is left as it is.
		if (!enabled)
		{
			enableToleranceValuesSSM0(false);
		} else {
			enableToleranceValuesSSM0(Boolean.TRUE.equals(activateToleranceZoneSSM0.getValue()));
		}
	}

	/** 
	 * Private class EnableToleranceSSM0Elements.
	 * enables the tolerance values according to activateToleranceZoneSSM0.
	 */
	private class EnableToleranceSSM0Elements implements UpdateRule
	{
		@Override
		public void execute()
		{
			// The instanceof test is false for null, so an unset flag leaves enablement unchanged
			// instead of failing when the Boolean is unboxed for the call below.
			if (activateToleranceZoneSSM0.getValue() instanceof Boolean)
			{
				enableToleranceValuesSSM0(activateToleranceZoneSSM0.getValue());
			}
		}
	}

	/** 
	 *  Getter methods.
	 */
	public ObservableAttribute<Boolean> getActivateToleranceZoneSSM0()
	{
		return activateToleranceZoneSSM0;
	}

	public ObservableAttribute<Integer> getToleranceTimeSSM0()
	{
		return toleranceTimeSSM0;
	}

	public ObservableAttribute<Integer> getTolerancePeriodSSM0()
	{
		return tolerancePeriodSSM0;
	}
 
	public ObservableAttribute<Short> getToleranceValueSSM0()
	{
		return toleranceValueSSM0;
	}

	public ObservableAttribute<Long> getMaximumSpeedSSM0()
	{
		return maximumSpeedSSM0;
	}

	
	/** 
	 *  Image for the state of the tolerance zone checkbox.
	 * 
	 * @return the activate Ssm0 image
	 */    
    public Image getSSM0Image()
    {
        // A null or FALSE flag falls through to the inactive image; the same image keys serve the
        // SSM1 model.
        if ((this.activateToleranceZoneSSM0.getValue() instanceof Boolean) && this.activateToleranceZoneSSM0.getValue().booleanValue()) {
            return HwconfigImageUtils.getInstance().getImage("SSM_active");
        }
        return HwconfigImageUtils.getInstance().getImage("SSM_inactive");
    } 

	/** 
	 * sets tolerance values enable property.
	 * 
	 * @param enabled which should be set to available  property
	 */	
	private void enableToleranceValuesSSM0(boolean enabled)
	{
		// Time, period and value always switch together; maximum speed and the flag are not part
		// of this group.
		toleranceTimeSSM0.setEnabled(enabled);
		tolerancePeriodSSM0.setEnabled(enabled);
		toleranceValueSSM0.setEnabled(enabled);
	}
}
