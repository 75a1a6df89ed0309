package com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.rules;

import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.model.UnitConversionData;

/**
 * User defined unit for mechanical measurements.
 */
public class MechanicalUnitConversion extends BasicUnitConversion {
    private static final long serialVersionUID = -4527504454881703339L;
    private Integer _resolutionSensor;
    private Integer _incrementsPerRevolutionAB;
    private double denominatorMechanic;
    private double numeratorMechanic;
    private String userDefinedUnit;
	private double maximalPosition;
	private double minimalPositionStep;

    /**
     * Constructor. 
     * 
     * Sets the required values for the conversion between the user defined unit
     * and the default units.
     * @param conversionData a {@link UnitConversionData} object containing the required data for the conversion formula.
     * @param sensorResolution the sensor's resolution of distance measurements
     * @param incrementsPerRevolution the number of encoder ticks per revolution on the drive's side
     */
    public MechanicalUnitConversion(UnitConversionData conversionData, Integer sensorResolution, Integer incrementsPerRevolution) {
    	// Stores the inputs and conversion data. The maximum position and minimal step change
    	// only in calculateSteps, which setUnitConversionData calls.
    	_resolutionSensor = sensorResolution;
    	_incrementsPerRevolutionAB = incrementsPerRevolution;
    	setUnitConversionData(conversionData);
    }
    
    @Override
    public String getUnit() {
        return userDefinedUnit;
    }

    @Override
    public double getMinimumValidValue() {
        return minimalPositionStep;
    }

    @Override
    public double getMaximumValidValue() {
        return maximalPosition;
    }

    @Override
    protected double getConversionConstant() {
        // Example: numerator 1, denominator 10 and resolution 2 give 1 / (10 * 2) = 0.05. A null
        // resolution throws on unboxing. A zero divisor gives infinity or NaN rather than an
        // exception.
        return numeratorMechanic / (denominatorMechanic * _resolutionSensor);
    }
    
    /**
     * Calculates the valid maximum value to set as the position of the fixed stop.
     * 
     * @return the calculated value
     */
    private double getMaximalPosition() {
    	// Rounded up so the maximum is a whole number, then capped at MAX_INT32.
    	return getValid32BitIntegerValue(Math.ceil(getConversionConstant() * MAXIMAL_POSITION_RANGE));
    }
    
    /**
     * Calculates the minimum valid step for the fixed stop position.
     * @return the calculated value
     */
    private double getMinimalPositionStep() {
    	// Rounded up to a whole step, e.g. constant 0.05 gives 1 and 2.5 gives 3.
    	return getValid32BitIntegerValue(Math.ceil(getConversionConstant()));
    }
    
    /**
     * Sets new conversion parameters for the user defined unit.
     * @param conversionData the parameters to set.
     */
    public void setUnitConversionData(UnitConversionData conversionData) {
    	// Denominator holds default units and numerator holds user-defined units. The cached
    	// maximum and step are recomputed here.
    	denominatorMechanic = conversionData.getAmountOfDefaultUnits();
	    numeratorMechanic = conversionData.getAmountOfUserDefinedUnits();
	    userDefinedUnit = conversionData.getUserDefinedUnitName();
	    calculateSteps();
    }
    
    /**
     * Modifies the sensor resolution parameter required for calculating the valid steps and minimum
     * values for the fixed stop position.
     * 
     * @param sensorResolution the new sensor resolution parameter
     */
    public void setSensorResolution(int sensorResolution) {
    	// Affects the conversion constant from the next call on; the cached maximum and step are
    	// recomputed.
    	_resolutionSensor = sensorResolution;
    	calculateSteps();
    }
    
    /**
     * Recalculates the parameters required for the user defined unit.
     */
    private void calculateSteps() {
    	// Both values depend only on the current conversion constant, so their order does not
    	// matter.
    	maximalPosition = getMaximalPosition();
        minimalPositionStep = getMinimalPositionStep();
    }

}
