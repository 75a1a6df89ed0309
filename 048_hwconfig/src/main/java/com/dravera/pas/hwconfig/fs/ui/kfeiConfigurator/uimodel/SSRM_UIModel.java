/*
 * Holds the editable tolerance settings of the SSRM input: one checkbox attribute and three
 * numeric attributes for time, period and value, each with a unit, a priority and validation
 * rules. The constructor builds every attribute, and populateDataFromKFEIModule then fills them
 * from the SSRM entry of the controller's KFEI module inputs. An update rule on the checkbox
 * enables or disables the three numeric fields together. setEnabled combines an outer enable flag
 * with the checkbox value in the same way, and getSSRImage picks a picture from that value.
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

import org.eclipse.swt.graphics.Image;

public class SSRM_UIModel extends AbstractUIModel implements IUIModel {

	/**
	 * Built at declaration so the constructor can set its value and attach the update rule before
	 * the numeric attributes exist.
	 */
	private ObservableAttribute<Boolean> activateToleranceZoneSSR = ObservableAttribute
			.create(Boolean.class);
	private ObservableAttribute<Integer> toleranceTimeSSR;
	private ObservableAttribute<Integer> tolerancePeriodSSR;
	private ObservableAttribute<Short> toleranceValueSSR;

	public SSRM_UIModel(final MBXMotionMonitorController controller) {
		super(controller);
		// Starts unticked, which matches the disabled state given to each tolerance field below.
		this.activateToleranceZoneSSR.setValue(false);
		this.activateToleranceZoneSSR.setEnabled(true);
		this.activateToleranceZoneSSR
				.addRule(new SSRM_UIModel.EnableToleranceSSRElements());
		this.toleranceTimeSSR = ObservableAttribute.create(Integer.class);
		this.toleranceTimeSSR
				.setDescription(PluginTexts.UI_KFEI_CONFIGURATOR_SSR_TOLERANCE_TIME);
		this.toleranceTimeSSR.setEnabled(false);
		this.toleranceTimeSSR.setUnit(Unit.MILLI_SECONDS);
		this.toleranceTimeSSR.setPriority(MotionMonitorPriority.TIME1.ordinal());
		this.toleranceTimeSSR.addRule(RequiredField.createRule(Integer.class));
		// 120000 milliseconds caps the time at 120 seconds; 0 is accepted.
		this.toleranceTimeSSR.addRule(Range.createRule(Integer.valueOf(0),
				Integer.valueOf(120000)));
		this.tolerancePeriodSSR = ObservableAttribute.create(Integer.class);
		this.tolerancePeriodSSR
				.setDescription(PluginTexts.UI_KFEI_CONFIGURATOR_SSR_TOLERANCE_PERIOD);
		this.tolerancePeriodSSR.setEnabled(false);
		this.tolerancePeriodSSR.setUnit(Unit.MILLI_SECONDS);
		this.tolerancePeriodSSR.setPriority(MotionMonitorPriority.TIME2.ordinal());
		this.tolerancePeriodSSR.addRule(RequiredField.createRule(Integer.class));
		this.tolerancePeriodSSR.addRule(Range.createRule(Integer.valueOf(0),
				Integer.valueOf(120000)));
		// The same GreaterThanOrEqual rule, with period and time in that argument order, is
		// attached to both attributes, so the cross-field comparison sits on each of the two
		// fields.
		this.toleranceTimeSSR.addRule(GreaterThanOrEqual.createRule(
				this.tolerancePeriodSSR, this.toleranceTimeSSR));
		this.tolerancePeriodSSR.addRule(GreaterThanOrEqual.createRule(
				this.tolerancePeriodSSR, this.toleranceTimeSSR));
		this.toleranceValueSSR = ObservableAttribute.create(Short.class);
		this.toleranceValueSSR
				.setDescription(PluginTexts.UI_KFEI_CONFIGURATOR_SSR_TOLERANCE_VALUE);
		this.toleranceValueSSR.setEnabled(false);
		this.toleranceValueSSR.setUnit(Unit.PERCENTAGE);
		this.toleranceValueSSR
				.setPriority(MotionMonitorPriority.TOLERANCE_SSR.ordinal());
		this.toleranceValueSSR.addRule(RequiredField.createRule(Short.class));
		// The tolerance percentage is limited to 0 through 25 inclusive.
		this.toleranceValueSSR.addRule(Range.createRule(Short.valueOf((short) 0),
				Short.valueOf((short) 25)));
	}

	/**
	 * Each getter reads the entry at the SSRM index of the module's input list. The checkbox is
	 * copied first, then time, period and value.
	 */
	public void populateDataFromKFEIModule() {
		this.activateToleranceZoneSSR.setValue(this.controller.getKFEIModule()
				.getInputs()
				.get(IHwconfigConstants.KFEI_INPUT_INDEX.SSRM.getIndex()).isActivateToleranceZone_KFEI());
		this.toleranceTimeSSR.setValue(this.controller.getKFEIModule().getInputs()
				.get(IHwconfigConstants.KFEI_INPUT_INDEX.SSRM.getIndex()).getToleranceTime_KFEI());
		this.tolerancePeriodSSR.setValue(this.controller.getKFEIModule().getInputs()
				.get(IHwconfigConstants.KFEI_INPUT_INDEX.SSRM.getIndex()).getTolerancePeriod_KFEI());
		this.toleranceValueSSR.setValue(this.controller.getKFEIModule().getInputs()
				.get(IHwconfigConstants.KFEI_INPUT_INDEX.SSRM.getIndex()).getToleranceValue_KFEI());
	}

	/**
	 * Only the three tolerance fields are switched, and they are enabled only while the checkbox
	 * is ticked; the checkbox itself stays enabled.
	 */
	@Override
	public void setEnabled(final boolean isEnabled) {
		// Disabling always turns the three fields off. Enabling turns them on only when the
		// checkbox value is exactly TRUE, so a null value also leaves them disabled.
		if (!isEnabled)
			enableToleranceValuesSSR(false);
		else
			enableToleranceValuesSSR(Boolean.TRUE.equals(this.activateToleranceZoneSSR.getValue()));
	}

	public ObservableAttribute<Boolean> getActivateToleranceZoneSSR() {
		return this.activateToleranceZoneSSR;
	}

	public ObservableAttribute<Integer> getToleranceTimeSSR() {
		return this.toleranceTimeSSR;
	}

	public ObservableAttribute<Integer> getTolerancePeriodSSR() {
		return this.tolerancePeriodSSR;
	}

	public ObservableAttribute<Short> getToleranceValueSSR() {
		return this.toleranceValueSSR;
	}

	/**
	 * A null checkbox value fails the instanceof test and yields the inactive image, as does
	 * false. Only true yields the active one.
	 */
	public Image getSSRImage() {
		if (!(this.activateToleranceZoneSSR.getValue() instanceof Boolean) || 
				!this.activateToleranceZoneSSR.getValue().booleanValue())
			return HwconfigImageUtils.getInstance()
					.getImage("SSR-M_inactive");
		return HwconfigImageUtils.getInstance().getImage("SSR-M_active");
	}

	/**
	 * Switches only the three numeric fields; the checkbox's own enabled state is never changed
	 * here.
	 */
	private void enableToleranceValuesSSR(final boolean isEnabled) {
		this.toleranceTimeSSR.setEnabled(isEnabled);
		this.tolerancePeriodSSR.setEnabled(isEnabled);
		this.toleranceValueSSR.setEnabled(isEnabled);
	}

	private class EnableToleranceSSRElements implements UpdateRule {
		private EnableToleranceSSRElements() {
		}

		@Override
		public void execute() {
			// With a null checkbox value, the enabled states are left as they were instead of
			// being switched.
			if (SSRM_UIModel.this.activateToleranceZoneSSR.getValue() instanceof Boolean)
				SSRM_UIModel.this.enableToleranceValuesSSR(
						SSRM_UIModel.this.activateToleranceZoneSSR.getValue()
						.booleanValue());
		}
	}
}
