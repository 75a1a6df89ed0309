/*
 * Backs a user-defined units form whose eight observable attributes hold a mechanical conversion
 * (numerator, denominator, unit name), a time conversion (the same three) and the chosen position
 * and speed units, all read from and written to the controller's UserDefinedUnit.
 * populateDataFromKFEIModule fills the attributes from that object; from then on, the update rules
 * attached in the constructor push valid conversions back, record whether a user-defined position
 * or speed unit is selected, and enable or disable the unit choices. The two data sources build
 * the position and speed choice lists from the current unit names. populateUnitWizardBean turns
 * the same inputs into derived resolution and maximum values.
 */
package com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.uimodel;

import com.dravera.pas.hwconfig.diagram.internal.gui.resources.PluginTexts;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.MBXMotionMonitorController;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.MotionMonitorPriority;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.model.SmartMotionConstants;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.model.UnitConversionData;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.observer.ObservableAttribute;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.observer.Unit;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.observer.UpdateRule;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.rules.BasicDataSource;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.rules.Length;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.rules.Range;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.rules.RequiredField;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.rules.UserDefinedUnit;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.rules.ValidCharactersOnlyRule;
import com.dravera.pas.hwconfig.logic.util.UnitWizardBean;
import com.dravera.pas.hwconfig.logic.util.UnitsCalculationUtils;

public class UserDefinedUnitsUIModel extends AbstractUIModel implements IUIModel {
	/**
	 * Concatenates the string forms of the increments, seconds and hertz units as
	 * "<increments>/<seconds>[<hertz>]"; it is both an entry in the speed list and the marker for
	 * "no user-defined speed unit".
	 */
	public static final String INCREMENTS_PER_SECOND_TEXT = Unit.INCREMENTS+"/"+Unit.SECONDS + "[" + Unit.HERTZ + "]"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	
	private ObservableAttribute<String> positionUnit = ObservableAttribute.create(String.class); 
	private ObservableAttribute<String> speedUnit;
	private ObservableAttribute<Long> mechanicalNumerator;
	private ObservableAttribute<Long> mechanicalDenominator;
	private ObservableAttribute<String> mechanicalDefinedUnit;
	private ObservableAttribute<Long> timeNumerator;
	private ObservableAttribute<Long> timeDenominator;
	private ObservableAttribute<String> timeDefinedUnit;

	/**
	 * Holds the bean last built by populateUnitWizardBean; the constructor leaves it null, so
	 * getUnitWizardBean returns null until that method has run or the field is set elsewhere in
	 * the package.
	 */
	UnitWizardBean unitWizardBean;

	public UserDefinedUnitsUIModel(MBXMotionMonitorController controller) {
		super(controller);
		
		positionUnit.setDescription(PluginTexts.UI_KFEI_CONFIGURATOR_UDU_UNITS_POSITION);
		positionUnit.setDataSource(new CollectPositionUnitNames());
		positionUnit.addRule(new UpdatePositionUnit());
		
		speedUnit = ObservableAttribute.create(String.class);
		speedUnit.setDescription(PluginTexts.UI_KFEI_CONFIGURATOR_UDU_UNITS_SPEED);
		speedUnit.setDataSource(new CollectSpeedUnitNames());
		speedUnit.addRule(new UpdateSpeedUnit());
		
		// One rule instance is shared by all three mechanical attributes, so a change to any of
		// them re-runs the same validate-and-store step; it keeps no state of its own.
		final UpdateMechanicalUnitConversion updateMechanicalUnitRule = new UpdateMechanicalUnitConversion();
		
		mechanicalNumerator = ObservableAttribute.create(Long.class);
		mechanicalNumerator.setDescription(PluginTexts.UI_KFEI_CONFIGURATOR_UDU_MECHANICAL_NUMERATOR);
		// Every numeric and name attribute gets the same UDU priority, passed as the enum's
		// ordinal.
		mechanicalNumerator.setPriority(MotionMonitorPriority.UDU.ordinal());
		mechanicalNumerator.addRule(RequiredField.createRule(Long.class));
		// Numerators and denominators are bounded by the same lower and upper limits, and isValid
		// checks these rules before any conversion is stored.
		mechanicalNumerator.addRule(Range.createRule(SmartMotionConstants.USER_DEFINED_UNITS_LOWER_LIMIT, SmartMotionConstants.USER_DEFINED_UNITS_UPPER_LIMIT));
		mechanicalNumerator.addRule(updateMechanicalUnitRule);
		
		mechanicalDenominator = ObservableAttribute.create(Long.class);
		mechanicalDenominator.setDescription(PluginTexts.UI_KFEI_CONFIGURATOR_UDU_MECHANICAL_DENOMINATOR);
		mechanicalDenominator.setPriority(MotionMonitorPriority.UDU.ordinal());
		mechanicalDenominator.addRule(RequiredField.createRule(Long.class));
		mechanicalDenominator.addRule(Range.createRule(SmartMotionConstants.USER_DEFINED_UNITS_LOWER_LIMIT, SmartMotionConstants.USER_DEFINED_UNITS_UPPER_LIMIT));
		mechanicalDenominator.addRule(updateMechanicalUnitRule);
		
		mechanicalDefinedUnit = ObservableAttribute.create(String.class);
		mechanicalDefinedUnit.setDescription(PluginTexts.UI_KFEI_CONFIGURATOR_UDU_MECHANICAL_UNIT);
		mechanicalDefinedUnit.setPriority(MotionMonitorPriority.UDU.ordinal());
		mechanicalDefinedUnit.addRule(RequiredField.createRule(String.class));
		// Unit names are capped at 12 characters.
		mechanicalDefinedUnit.addRule(Length.createRule(12));
		mechanicalDefinedUnit.addRule(updateMechanicalUnitRule);
		// A change of the mechanical unit name must also refresh the selected position and speed
		// units, because both can show that name.
		mechanicalDefinedUnit.addRule(new UpdatePositionUnitSelection());
		mechanicalDefinedUnit.addRule(new UpdateSpeedUnitSelection());
		mechanicalDefinedUnit.addRule(ValidCharactersOnlyRule.createRule(String.class));
		
		final UpdateTimeUnitConversion updateTimeUnitRule = new UpdateTimeUnitConversion();
		
		timeNumerator = ObservableAttribute.create(Long.class);
		timeNumerator.setDescription(PluginTexts.UI_KFEI_CONFIGURATOR_UDU_TIME_NUMERATOR);
		timeNumerator.setPriority(MotionMonitorPriority.UDU.ordinal());
		timeNumerator.addRule(RequiredField.createRule(Long.class));
		timeNumerator.addRule(Range.createRule(SmartMotionConstants.USER_DEFINED_UNITS_LOWER_LIMIT, SmartMotionConstants.USER_DEFINED_UNITS_UPPER_LIMIT));
		timeNumerator.addRule(updateTimeUnitRule);
		
		timeDenominator = ObservableAttribute.create(Long.class);
		timeDenominator.setDescription(PluginTexts.UI_KFEI_CONFIGURATOR_UDU_TIME_DENOMINATOR);
		timeDenominator.setPriority(MotionMonitorPriority.UDU.ordinal());
		timeDenominator.addRule(RequiredField.createRule(Long.class));
		timeDenominator.addRule(Range.createRule(SmartMotionConstants.USER_DEFINED_UNITS_LOWER_LIMIT, SmartMotionConstants.USER_DEFINED_UNITS_UPPER_LIMIT));
		timeDenominator.addRule(updateTimeUnitRule);
		
		timeDefinedUnit = ObservableAttribute.create(String.class);
		timeDefinedUnit.setDescription(PluginTexts.UI_KFEI_CONFIGURATOR_UDU_TIME_UNIT);
		timeDefinedUnit.setPriority(MotionMonitorPriority.UDU.ordinal());
		timeDefinedUnit.addRule(RequiredField.createRule(String.class));
		timeDefinedUnit.addRule(Length.createRule(12));
		timeDefinedUnit.addRule(updateTimeUnitRule);
		// The time unit name appears only in the speed unit, so only the speed selection is
		// refreshed here.
		timeDefinedUnit.addRule(new UpdateSpeedUnitSelection());
		timeDefinedUnit.addRule(ValidCharactersOnlyRule.createRule(String.class));
	}

	/**
	 * Copies the controller's stored conversions into the attributes; it reads
	 * controller.getUserDefinedUnit() once and takes the mechanical and time data from it.
	 */
	public void populateDataFromKFEIModule(){
		UserDefinedUnit userDefinedUnit = controller.getUserDefinedUnit();
		
		UnitConversionData mechanical = userDefinedUnit.getMechanicalConversionData();
		mechanicalDefinedUnit.setValue(mechanical.getUserDefinedUnitName());
		mechanicalNumerator.setValue(mechanical.getAmountOfUserDefinedUnits());
		mechanicalDenominator.setValue(mechanical.getAmountOfDefaultUnits());
		
		// Shows the mechanical unit name as the position unit only when the mechanical conversion
		// is enabled; otherwise increments is shown.
		if(userDefinedUnit.getMechanicalUnitConversion().isEnabled())
			positionUnit.setValue(mechanical.getUserDefinedUnitName());
		else
			positionUnit.setValue(Unit.INCREMENTS.toString());
		
		UnitConversionData time = userDefinedUnit.getTimeConversionData();
		timeDefinedUnit.setValue(time.getUserDefinedUnitName());
		timeNumerator.setValue(time.getAmountOfUserDefinedUnits());
		timeDenominator.setValue(time.getAmountOfDefaultUnits());
		
		// Unlike the position unit, the speed unit is taken from the speed conversion's own unit
		// string and not built from the time data's name.
		if(userDefinedUnit.getSpeedUnitConversion().isEnabled())
			speedUnit.setValue(userDefinedUnit.getSpeedUnitConversion().getUnit());
		else
			speedUnit.setValue(INCREMENTS_PER_SECOND_TEXT);
	}
	
	@Override
	public void setEnabled(boolean enabled){
		mechanicalNumerator.setEnabled(enabled); 
		mechanicalDenominator.setEnabled(enabled); 
		mechanicalDefinedUnit.setEnabled(enabled);
		timeNumerator.setEnabled(enabled); 
		timeDenominator.setEnabled(enabled); 
		timeDefinedUnit.setEnabled(enabled);
		positionUnit.setEnabled(enabled);
		speedUnit.setEnabled(enabled);
	}
	
	public ObservableAttribute<String> getPositionUnit() {
		return positionUnit;
	}
	
	public ObservableAttribute<Long> getMechanicalNumerator() {
		return mechanicalNumerator;
	}

	public ObservableAttribute<Long> getMechanicalDenominator() {
		return mechanicalDenominator;
	}

	public ObservableAttribute<String> getMechanicalDefinedUnit() {
		return mechanicalDefinedUnit;
	}

	public ObservableAttribute<String> getSpeedUnit() {
		return speedUnit;
	}
	
	public ObservableAttribute<Long> getTimeNumerator() {
		return timeNumerator;
	}
	
	public ObservableAttribute<Long> getTimeDenominator() {
		return timeDenominator;
	}
	
	public ObservableAttribute<String> getTimeDefinedUnit() {
		return timeDefinedUnit;
	}
	
	public UnitWizardBean getUnitWizardBean() {
		return unitWizardBean;
	}

	/**
	 * Supplies the position unit choices: increments, plus the mechanical unit name unless that
	 * name equals the revolutions unit.
	 */
	private class CollectPositionUnitNames extends BasicDataSource { 
		private final String UNIT = Unit.INCREMENTS.toString();
		
		@Override
		protected String[] getItemsFromDataSource() {
			// When the user-defined name equals the revolutions unit, the list holds increments
			// alone.
			if(Unit.REVOLUTIONS.toString().equals(mechanicalDefinedUnit.getValue()))
				return new String[] { UNIT };
			
			String mechanicalUnit = mechanicalDefinedUnit.getValue();
			// A null name becomes an empty entry, so the list always has two items in this branch.
			if (mechanicalUnit == null) {
				mechanicalUnit = ""; //$NON-NLS-1$
			}
			return new String[] { UNIT, mechanicalUnit };
		}

		@Override
		public String getDefaultValue() {
			return UNIT;
		}
	}

	/**
	 * Records in the UserDefinedUnit whether the mechanical conversion is selected: true for any
	 * position unit other than increments, false for increments; nothing changes while the
	 * attribute is empty.
	 */
	private class UpdatePositionUnit implements UpdateRule {
		
		private final String UNIT = Unit.INCREMENTS.toString();
		
		@Override
		public void execute() {
			if(!positionUnit.isEmpty())
				getUserDefinedUnit()
						.setMechanicalUnitConversionSelected(
								!UNIT.equals(positionUnit
								.getValue()));
		}
	}
	
	/**
	 * True only when numerator, denominator and unit name all pass their rules.
	 */
	private boolean isValidMechanicalConversionData(){
		if(mechanicalNumerator.isValid() && mechanicalDenominator.isValid() && mechanicalDefinedUnit.isValid())
			return true;
		
		return false;
	}
	
	private boolean isValidTimeConversionData(){
		if(timeNumerator.isValid() && timeDenominator.isValid() && timeDefinedUnit.isValid())
			return true;
		
		return false;
	}
	
	/**
	 * When all three mechanical values are valid, stores them as a conversion to revolutions;
	 * invalid input leaves the last stored conversion unchanged.
	 */
	private class UpdateMechanicalUnitConversion implements UpdateRule {
		@Override
		public void execute() {
			boolean isValid = isValidMechanicalConversionData();
			
			if (isValid) {
				UnitConversionData mechanicalConversionData = new UnitConversionData(mechanicalNumerator.getValue(),
						mechanicalDefinedUnit.getValue(), mechanicalDenominator.getValue(), Unit.REVOLUTIONS.toString());
				getUserDefinedUnit()
						.updateMechanicalUnitConversion(mechanicalConversionData);
			}
			
			// The position unit can be chosen only while the mechanical data is valid; the speed
			// unit needs both the mechanical and the time data to be valid.
			positionUnit.setEnabled(isValid);
			speedUnit.setEnabled(isValid && isValidTimeConversionData());
		}
	}
	
	/**
	 * If a user-defined position unit is selected, replaces it with the mechanical conversion's
	 * current unit, so a renamed mechanical unit stays selected under its new name; an increments
	 * selection is kept.
	 */
	private class UpdatePositionUnitSelection implements UpdateRule {
		@Override
		public void execute() {
			if(!positionUnit.isEmpty() && !positionUnit.getValue().equals(Unit.INCREMENTS.toString()))
				positionUnit.setValue(getUserDefinedUnit().getMechanicalUnitConversion().getUnit());
		}
	}
	
	
	
	/**
	 * Same as the position case: a selected user-defined speed unit is replaced with the speed
	 * conversion's current unit, while the increments-per-second text is kept.
	 */
	private class UpdateSpeedUnitSelection implements UpdateRule {
		@Override
		public void execute() {
			if(!speedUnit.isEmpty() && !speedUnit.getValue().equals(INCREMENTS_PER_SECOND_TEXT))
				speedUnit.setValue(getUserDefinedUnit().getSpeedUnitConversion().getUnit());
		}
	}
	
	/**
	 * Supplies the speed unit choices: the increments-per-second text, and unless the time unit
	 * equals the seconds unit, "<mechanical name>/<time name>", for example "m/min" for names "m"
	 * and "min".
	 */
	private class CollectSpeedUnitNames extends BasicDataSource {
		private final String UNIT = Unit.SECONDS.toString();
		
		@Override
		protected String[] getItemsFromDataSource() {
			if(UNIT.equals(timeDefinedUnit.getValue()))
				return new String[] { INCREMENTS_PER_SECOND_TEXT };
			
			String mechanicalUnit = mechanicalDefinedUnit.getValue();
			if (mechanicalUnit == null) {
				mechanicalUnit = ""; //$NON-NLS-1$
			}
			// The local named speedUnit shadows the field, so here it holds the time unit's name;
			// a null name becomes an empty string.
			String speedUnit = timeDefinedUnit.getValue();
			if (speedUnit == null) {
				speedUnit = ""; //$NON-NLS-1$
			}
			return new String[] { INCREMENTS_PER_SECOND_TEXT, mechanicalUnit.toString() + "/" + speedUnit.toString() }; //$NON-NLS-1$
		}

		@Override
		public String getDefaultValue() {
			return INCREMENTS_PER_SECOND_TEXT;
		}
	}

	/**
	 * Marks the speed conversion as selected for any value other than the increments-per-second
	 * text; an empty attribute changes nothing.
	 */
	private class UpdateSpeedUnit implements UpdateRule {
		@Override
		public void execute() {
			if(!speedUnit.isEmpty())
				getUserDefinedUnit()
						.setSpeedUnitConversionSelected(
								!INCREMENTS_PER_SECOND_TEXT.equals(speedUnit
								.getValue()));		
		}
	}
	
	/**
	 * A speed conversion depends on the mechanical unit as well, so the time data is stored (as a
	 * conversion to seconds) only when both groups are valid.
	 */
	private class UpdateTimeUnitConversion implements UpdateRule {
		@Override
		public void execute() {
			boolean isValid = isValidMechanicalConversionData() && isValidTimeConversionData();
			
			if (isValid) {
				UnitConversionData timeConversionData = new UnitConversionData(timeNumerator.getValue(), timeDefinedUnit.getValue(),
						timeDenominator.getValue(), Unit.SECONDS.toString());
				getUserDefinedUnit().updateSpeedUnitConversion(timeConversionData);
			}
			
			speedUnit.setEnabled(isValid);
		}
	}

	/**
	 * Builds a new bean on each call and stores it in the field; if either conversion group is
	 * invalid, the returned bean is left as newly constructed.
	 */
	public UnitWizardBean populateUnitWizardBean() {
		unitWizardBean = new UnitWizardBean();
		if (isValidMechanicalConversionData() && isValidTimeConversionData()) {
			// The Long attribute values are unboxed and widened to double for the calculations.
			double numScaling = mechanicalNumerator.getValue();
			double denScaling = mechanicalDenominator.getValue();
			int incPerRevolution = controller.getUIModel().getIncrementsPerRotationAB();
			double sensorResolution = controller.getUIModel().getSensorResolution().doubleValue(); // parameter not used
			// The time values are read through the controller's UI model rather than from this
			// object's own fields.
			double numTime = controller.getUIModel().getUserDefinedUnitsModel().getTimeNumerator().getValue();
			double denTime = controller.getUIModel().getUserDefinedUnitsModel().getTimeDenominator().getValue();
			boolean isProximity = controller.getUIModel().isProximitySensor();
			// The position results use the mechanical selection flag and the speed results use the
			// speed selection flag, matching the flags set by UpdatePositionUnit and
			// UpdateSpeedUnit.
			boolean isUseUserDefinedUnitPosition = getUserDefinedUnit().getMechanicalUnitConversion().isEnabled();
			boolean isUseUserDefinedUnitSpeed = getUserDefinedUnit().getSpeedUnitConversion().isEnabled();
			UnitsCalculationUtils calc = new UnitsCalculationUtils();
			// Calculations 1, 2, 5 and 6 take only the mechanical ratio and increments per
			// revolution and fill the position values in user units and in increments.
			unitWizardBean.setPositionResolutionPosUnit(calc.doCalculation1(numScaling, denScaling, incPerRevolution, isUseUserDefinedUnitPosition));
			unitWizardBean.setMaxPositionValuePosUnit(calc.doCalculation2(numScaling, denScaling, incPerRevolution, isUseUserDefinedUnitPosition));
			// Calculations 3, 4, 7 and 8 also take the time ratio and fill the speed values per
			// time unit and as frequency; only 4 and 8, the maximum speeds, also take the
			// proximity-sensor flag.
			unitWizardBean.setSpeedResolutionTimeUnit(calc.doCalculation3(numScaling, denScaling, incPerRevolution, numTime, denTime, isUseUserDefinedUnitSpeed));
			unitWizardBean.setMaxSpeedValueTimeUnit(calc.doCalculation4(numScaling, denScaling, incPerRevolution, numTime, denTime, isProximity, isUseUserDefinedUnitSpeed));
			unitWizardBean.setPositionResolutionInc(calc.doCalculation5(numScaling, denScaling, incPerRevolution, isUseUserDefinedUnitPosition));
			unitWizardBean.setMaxPositionValueInc(calc.doCalculation6(numScaling, denScaling, incPerRevolution, isUseUserDefinedUnitPosition));
			unitWizardBean.setSpeedResolutionFreq(calc.doCalculation7(numScaling, denScaling, incPerRevolution, numTime, denTime, isUseUserDefinedUnitSpeed));
			unitWizardBean.setMaxSpeedValueFreq(calc.doCalculation8(numScaling, denScaling, incPerRevolution, numTime, denTime, isProximity, isUseUserDefinedUnitSpeed));
			}
		
		return unitWizardBean;
	}
}
