package com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.rules;

import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.model.UnitConversionData;

/**
 * This class represents a speed unit in user defined format.
 * 
 */
public class SpeedUnitConversion extends BasicUnitConversion {
    /**
     * Serialized form is pinned by this id, so changing any field's type or meaning needs a new
     * value.
     */
    private static final long serialVersionUID = -4339472019557991770L;

    private static final int MILLI_HERZ_CONVERSION = 1000;

    /**
     * Copied as numbers from UnitConversionData when the data is applied, so later changes to that
     * data object only take effect once it is passed in again.
     */
    private double denominatorMechanic, numeratorMechanic, denominatorTime, numeratorTime;

    private String mechanicalUnit, timeUnit;

    private String userDefinedUnit;

    private double maximalSpeed, minimalSpeedStep;

    private Integer _resolutionSensor;

    private Integer _incrementsPerRevolutionAB;

    /**
     * Creates a new SpeedUnitConversion.
     * 
     * @param mechanicalConversionData
     *            the mechanical conversion data.
     * @param timeConversionData
     *            the time conversion data.
     * @param incrementsPerRevolution
     *            the increments per revolution.
     * @param incrementsPerRevolutionAB
     *            the increments per revolution.
     * @see #getMaximalSpeed()
     * @see #getMinimalSpeedStep()
     * @see #getConversionConstant()
     */
    public SpeedUnitConversion(final UnitConversionData mechanicalConversionData,
            final UnitConversionData timeConversionData, final Integer incrementsPerRevolution,
            Integer incrementsPerRevolutionAB) {
        // Both data objects must be non-null, since their getters are called right away.
        super();
        _resolutionSensor = incrementsPerRevolution;
        _incrementsPerRevolutionAB = incrementsPerRevolutionAB;
        // mechanical part conversion
        denominatorMechanic = mechanicalConversionData.getAmountOfDefaultUnits();
        numeratorMechanic = mechanicalConversionData.getAmountOfUserDefinedUnits();
        mechanicalUnit = mechanicalConversionData.getUserDefinedUnitName();
        // time part conversion
        denominatorTime = timeConversionData.getAmountOfDefaultUnits();
        numeratorTime = timeConversionData.getAmountOfUserDefinedUnits();
        timeUnit = timeConversionData.getUserDefinedUnitName();

        // dependig on changed values apply changes
        calculateUnitAndSteps();

    }

    // @see com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.model.UnitConversion#getUnit()
    @Override
    public String getUnit() {
        return userDefinedUnit;
    }

    @Override
    public double getMinimumValidValue() {
        return this.minimalSpeedStep;
    }

    @Override
    public double getMaximumValidValue() {
        if (this.isEnabled())
            return this.maximalSpeed;
        // If it is not enabled it should return the resolution as maximal speed
        // But the resolution belongs to an actual Integer precision. If the actual
        // unit is not an integer - its decimal characteristic will be lost when applying the conversion
        // so we will consider the absolute speed to be from the sensor resolution for instance
        // 2048 (for Pos1) Pulses / 1000 = 2.048 RPS this is between 2 and 3 so the setMaximalSpeed should be 2
        double ret = this._resolutionSensor / MILLI_HERZ_CONVERSION;
        // A result of 0, from a resolution below 1000, falls back to the minimum so the range
        // never collapses to zero.
        if (ret < 1)
            return this.getMinimumValidValue();
        return ret;
    }

    /**
     *
     * @return the Conversion cosntant applicable to the data model M to the default DM F = M*Cfm Where F =
     *         AResolution[milHz]
     */
    @Override
    protected double getConversionConstant() {
        // Mechanical user units and time default units are in the numerator. A null resolution
        // fails when it is unboxed.
        return (numeratorMechanic * denominatorTime)
                / (denominatorMechanic * numeratorTime * this._resolutionSensor * MILLI_HERZ_CONVERSION);
    }

    /*
     * 
     * @return the absolute maximal speed in custom units (user defined)
     */
    private double getMaximalSpeed() {
        // Rounded up, so any positive fraction becomes at least 1. With the 1:1 example, 4.88e-7 *
        // 2048 = 0.001 gives 1.
        return getValid32BitIntegerValue(Math.ceil(getConversionConstant() * (_resolutionSensor)));
    }

    /*
     * 
     * @return the absolute minimal speed step in milli Hz
     */
    private double getMinimalSpeedStep() {
        // Rounded up, so the smallest step is never reported as below 1 for a positive constant.
        return getValid32BitIntegerValue(Math.ceil(getConversionConstant()));
    }

    /**
     * Set the sensor resolution to handle the speed.
     * 
     * @param resolution
     *            the new resolution to set.
     */
    public void setSensorResolution(final Integer resolution) {
        this._resolutionSensor = resolution;
        // dependig on changed values apply changes
        calculateUnitAndSteps();
    }

    /**
     * Set the mechanical conversion data.
     * 
     * @param mechanicalConversionData
     *            the new mechanical conversion data to set.
     */
    public void setMechanicalUnitConversionData(final UnitConversionData mechanicalConversionData) {
        denominatorMechanic = mechanicalConversionData.getAmountOfDefaultUnits();
        numeratorMechanic = mechanicalConversionData.getAmountOfUserDefinedUnits();
        mechanicalUnit = mechanicalConversionData.getUserDefinedUnitName();
        // dependig on changed values do changes
        calculateUnitAndSteps();

    }

    /**
     * Set the time unit conversion data.
     * 
     * @param timeConversionData
     *            the new time conversion data to set.
     */
    public void setTimeUnitConversionData(final UnitConversionData timeConversionData) {
        denominatorTime = timeConversionData.getAmountOfDefaultUnits();
        numeratorTime = timeConversionData.getAmountOfUserDefinedUnits();
        timeUnit = timeConversionData.getUserDefinedUnitName();
        // dependig on changed values do changes
        calculateUnitAndSteps();
    }

    /*
     * Build the user defined speed unit name from the mechanical and time unit names, and compute
     * the maximal speed and minimal speed step.
     */
    private void calculateUnitAndSteps() {
        maximalSpeed = getMaximalSpeed();
        minimalSpeedStep = getMinimalSpeedStep();
        // The name is only built when both parts are present. The plain 1:1 data has null names,
        // so the unit is null while that data is applied. Example: "mm" and "min" give "mm/min".
        if (mechanicalUnit != null && timeUnit != null)
            userDefinedUnit = new StringBuilder(mechanicalUnit).append("/").append(timeUnit).toString();
        else
            userDefinedUnit = null;
    }
}
