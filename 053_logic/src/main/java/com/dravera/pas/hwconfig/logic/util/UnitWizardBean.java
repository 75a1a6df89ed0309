/*
 * Computes and holds the derived KFEI encoder values for one input. The Input constructor reads
 * scaling, increments per revolution, sensor resolution, the time ratio, the sensor type and the
 * two user-defined-unit flags from the input. It passes these values to eight
 * UnitsCalculationUtils calculations and stores each result, which callers read through the
 * getters. The gear, unit and time-ratio fields are plain properties that the Input constructor
 * does not fill. The no-arg constructor leaves all results at zero, the time ratio at 1:1 and both
 * units null.
 */
package com.dravera.pas.hwconfig.logic.util;

import com.dravera.pas.hwconfig.model.Input;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;

import java.math.BigDecimal;

public class UnitWizardBean {
	
	long pGearI;

	long pGearO;

	String positionUnit;

	/**
	 * The time ratio defaults to 1:1; the Input constructor reads the input's own time ratio into
	 * local variables and leaves these two fields untouched.
	 */
	long timeNumerator = 1;

	long timeDenominator = 1;

	String timeUnit;

	/**
	 * The eight result fields below are written only by the Input constructor or their setters;
	 * with the no-arg constructor they stay 0.
	 */
	long positionResolutionPosUnit;

	long maxPositionValuePosUnit;

	long speedResolutionTimeUnit;

	long maxSpeedValueTimeUnit;

	long positionResolutionInc;

	long maxPositionValueInc;

	long speedResolutionFreq;

	long maxSpeedValueFreq;

	public UnitWizardBean() {

	}
	
	/**
	 * The calculations read only values captured at the start of this constructor, so later
	 * changes to the input do not update a bean that already exists.
	 */
	public UnitWizardBean(Input input) {
		// The scaling fraction is widened to double so the calculations receive fractional
		// arithmetic rather than integer division.
		double numScaling = input.getScalingNumerator_KFEI();
		double denScaling = input.getScalingDenominator_KFEI();
		int incPerRevolution = input.getIncrementsPerRevolution_KFEI();
		
		// default sensor resolution if null
		if (input.getSensorResolution_KFEI() == null) {
			// This writes to the caller's input rather than just a local copy, so after
			// construction the input's sensor resolution is no longer null.
			input.setSensorResolution_KFEI(BigDecimal.valueOf(1L));
		}
		
		double resolution = input.getSensorResolution_KFEI().doubleValue();
		
		long numTime = input.getTimeNumerator_KFEI();
		long denTime = input.getTimeDenominator_KFEI();
		// The proximity flag is passed only to the two maximum-speed calculations (4 and 8). The
		// speed flag goes to calculations 3, 4, 7 and 8, and the position flag to 1, 2, 5 and 6.
		boolean isProximity = HwconfigModelUtils.isSensorProximityType(input.getSensorType_KFEI());
		boolean isUseUserDefinedUnitPosition = input.isUseUserDefinedUnitForPosition_KFEI();
		boolean isUseUserDefinedUnitSpeed = input.isUseUserDefinedUnitForSpeed_KFEI();

		UnitsCalculationUtils calc = new UnitsCalculationUtils();
		// Each calculation uses only the local values, so the eight calls are independent of each
		// other and their order does not change any result.
		this.setPositionResolutionPosUnit(calc.doCalculation1(numScaling, denScaling, incPerRevolution, isUseUserDefinedUnitPosition));
		this.setMaxPositionValuePosUnit(calc.doCalculation2(numScaling, denScaling, incPerRevolution, isUseUserDefinedUnitPosition));
		this.setSpeedResolutionTimeUnit(calc.doCalculation3(numScaling, denScaling, incPerRevolution, numTime, denTime, isUseUserDefinedUnitSpeed));
		this.setMaxSpeedValueTimeUnit(calc.doCalculation4(numScaling, denScaling, incPerRevolution, numTime, denTime, isProximity, isUseUserDefinedUnitSpeed));
		this.setPositionResolutionInc(calc.doCalculation5(numScaling, denScaling, incPerRevolution, isUseUserDefinedUnitPosition));
		this.setMaxPositionValueInc(calc.doCalculation6(numScaling, denScaling, incPerRevolution, isUseUserDefinedUnitPosition));
		this.setSpeedResolutionFreq(calc.doCalculation7(numScaling, denScaling, incPerRevolution, numTime, denTime, isUseUserDefinedUnitSpeed));
		this.setMaxSpeedValueFreq(calc.doCalculation8(numScaling, denScaling, incPerRevolution, numTime, denTime, isProximity, isUseUserDefinedUnitSpeed));
	}

	public long getpGearI() {
		return pGearI;
	}

	public void setpGearI(long pGearI) {
		this.pGearI = pGearI;
	}

	public long getpGearO() {
		return pGearO;
	}

	public void setpGearO(long pGearO) {
		this.pGearO = pGearO;
	}

	public String getPositionUnit() {
		return positionUnit;
	}

	public void setPositionUnit(String positionUnit) {
		this.positionUnit = positionUnit;
	}

	public long getTimeNumerator() {
		return timeNumerator;
	}

	public void setTimeNumerator(long timeNumerator) {
		this.timeNumerator = timeNumerator;
	}

	public long getTimeDenominator() {
		return timeDenominator;
	}

	public void setTimeDenominator(long timeDenominator) {
		this.timeDenominator = timeDenominator;
	}

	public String getTimeUnit() {
		return timeUnit;
	}

	public void setTimeUnit(String timeUnit) {
		this.timeUnit = timeUnit;
	}

	public long getPositionResolutionPosUnit() {
		return positionResolutionPosUnit;
	}

	public void setPositionResolutionPosUnit(long positionResolutionPosUnit) {
		this.positionResolutionPosUnit = positionResolutionPosUnit;
	}

	public long getMaxPositionValuePosUnit() {
		return maxPositionValuePosUnit;
	}

	public void setMaxPositionValuePosUnit(long maxPositionValuePosUnit) {
		this.maxPositionValuePosUnit = maxPositionValuePosUnit;
	}

	public long getSpeedResolutionTimeUnit() {
		return speedResolutionTimeUnit;
	}

	public void setSpeedResolutionTimeUnit(long speedResolutionTimeUnit) {
		this.speedResolutionTimeUnit = speedResolutionTimeUnit;
	}

	public long getMaxSpeedValueTimeUnit() {
		return maxSpeedValueTimeUnit;
	}

	public void setMaxSpeedValueTimeUnit(long maxSpeedValueTimeUnit) {
		this.maxSpeedValueTimeUnit = maxSpeedValueTimeUnit;
	}

	public long getPositionResolutionInc() {
		return positionResolutionInc;
	}

	public void setPositionResolutionInc(long positionResolutionInc) {
		this.positionResolutionInc = positionResolutionInc;
	}

	public long getMaxPositionValueInc() {
		return maxPositionValueInc;
	}

	public void setMaxPositionValueInc(long maxPositionValueInc) {
		this.maxPositionValueInc = maxPositionValueInc;
	}

	public long getSpeedResolutionFreq() {
		return speedResolutionFreq;
	}

	public void setSpeedResolutionFreq(long speedResolutionFreq) {
		this.speedResolutionFreq = speedResolutionFreq;
	}

	public long getMaxSpeedValueFreq() {
		return maxSpeedValueFreq;
	}

	public void setMaxSpeedValueFreq(long maxSpeedValueFreq) {
		this.maxSpeedValueFreq = maxSpeedValueFreq;
	}

}
