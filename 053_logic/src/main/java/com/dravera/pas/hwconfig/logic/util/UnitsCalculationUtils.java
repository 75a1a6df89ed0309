package com.dravera.pas.hwconfig.logic.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class UnitsCalculationUtils {

    /**
     * Upper bound for every rounded-up result: 4294967295 is 2^32 - 1, the largest unsigned 32-bit
     * value. The rounded-down results of doCalculation5 to doCalculation8 are not capped against
     * it.
     */
    private final long MAX_INT32 = 4294967295L;

    /**
     * Calculates the minimum resolution of an axis in a user defined unit.
     *
     * @param numScaling                 unitsScaling.numScaling
     * @param denScaling                 unitsScaling.denScaling
     * @param incPerRevolution           incrementsPerRevolution
     * @param useUserDefinedUnitPosition true user defined unit, false default unit is used
     * @return the calculated minimum resolution
     */
    public long doCalculation1(double numScaling, double denScaling, double incPerRevolution,
                               boolean useUserDefinedUnitPosition) {

        BigDecimal MIN_DISTANCE_INC = new BigDecimal(1);

        //standard value is inc as unit normed to an inch
        if (!useUserDefinedUnitPosition) {
            return 1l;
        }

        // new BigDecimal(double) keeps the exact binary value of the double, so 0.1 becomes
        // 0.1000000000000000055..., and the quotient carries that error.
        BigDecimal numScalingBd = new BigDecimal(numScaling);
        BigDecimal denScalingBd = new BigDecimal(denScaling);
        BigDecimal incPerRevolutionBd = new BigDecimal(incPerRevolution);

        //One Increment
        BigDecimal one = new BigDecimal( 1);

        //Get the calculated distance per Increment in unit here
        BigDecimal minResPosition = (numScalingBd.divide(denScalingBd,
                    20, RoundingMode.HALF_UP)).multiply(one.divide(incPerRevolutionBd,
                            20, RoundingMode.HALF_UP)).multiply(MIN_DISTANCE_INC);

        // Rounding up keeps any positive distance at 1 or more. Going through double means a very
        // large value becomes Long.MAX_VALUE, which the cap then lowers. Negative inputs give a
        // negative result, and that is not clamped.
        long result = getLongFromDoubleRoundedUp(minResPosition.doubleValue());

        if (result > MAX_INT32) {
            return MAX_INT32;

        } else {
            return result;
        }
    }

    /**
     * Calculates the maximum resolution of an axis in a user defined unit.
     *
     * @param numScaling                 unitsScaling.numScaling
     * @param denScaling                 unitsScaling.denScaling
     * @param incPerRevolution           incrementsPerRevolution
     * @param useUserDefinedUnitPosition true user defined unit, false default unit is used
     * @return the calculated maximum resolution
     */
    public long doCalculation2(double numScaling, double denScaling, double incPerRevolution,
                               boolean useUserDefinedUnitPosition) {

        //The maximum distance for the units_increment
        BigDecimal MAX_DISTANCE_INC = new BigDecimal(536870911);

        if (!useUserDefinedUnitPosition) {
            return MAX_DISTANCE_INC.longValue();
        }

        BigDecimal numScalingBd = new BigDecimal(numScaling);
        BigDecimal denScalingBd = new BigDecimal(denScaling);
        BigDecimal incPerRevolutionBd = new BigDecimal(incPerRevolution);

        //One Increment
        BigDecimal one = new BigDecimal(1);

        //Get the calculated distance per Increment in unit here
        BigDecimal maxResPosition = (numScalingBd.divide(denScalingBd,
                    20, RoundingMode.HALF_UP)).multiply(one.divide(incPerRevolutionBd,
                            20, RoundingMode.HALF_UP)).multiply(MAX_DISTANCE_INC);

        long result = getLongFromDoubleRoundedUp(maxResPosition.doubleValue());

        if (result > MAX_INT32) {
            return MAX_INT32;

        } else {
            return result;
        }
    }

    /**
     * Calculates the minimum resolution of the speed of an axis in a user defined unit.
     *
     * @param numScaling                  unitsScaling.numScaling
     * @param denScaling                  unitsScaling.denScaling
     * @param incPerRevolution            incrementsPerRevolution
     * @param numTime                     unitsScaling.numTime
     * @param denTime                     unitsScaling.denTime
     * @param isUseUserDefinedUnitSpeed true: user defined unit, false: default unit is used
     * @return the calculated minimum resolution
     */
    public long doCalculation3(double numScaling,
                               double denScaling,
                               double incPerRevolution,
                               double numTime,
                               double denTime,
                               boolean isUseUserDefinedUnitSpeed) {

        //Minimum velocity is always inc/sec so 1
        BigDecimal SPEED_INTERNAL_USED = new BigDecimal(1);

        //Standard value is inc/sec as unit normed to an inch
        if (!isUseUserDefinedUnitSpeed) {
            return SPEED_INTERNAL_USED.longValue();
        }

        BigDecimal numScalingBd = new BigDecimal(numScaling);
        BigDecimal denScalingBd = new BigDecimal(denScaling);
        BigDecimal incPerRevolutionBd = new BigDecimal(incPerRevolution);
        BigDecimal numTimeBd = new BigDecimal(numTime);
        BigDecimal denTimeBd = new BigDecimal(denTime);

        // One Increment
        BigDecimal one = new BigDecimal(1);

        //One Thousand
        BigDecimal oneThousand = new BigDecimal(1000);

        //Get the calculated distance per Increment in unit here
        BigDecimal minResSpeed = (numScalingBd.divide(denScalingBd ,
                    20, RoundingMode.HALF_UP)).multiply(one.divide(incPerRevolutionBd ,
                            20, RoundingMode.HALF_UP)).multiply(denTimeBd.divide(numTimeBd ,
                                    20, RoundingMode.HALF_UP)).multiply(one.divide(oneThousand)).multiply(SPEED_INTERNAL_USED);

        long result = getLongFromDoubleRoundedUp(minResSpeed.doubleValue());

        if (result > MAX_INT32) {
            return MAX_INT32;
        } else {
            return result;
        }
    }

    /**
     * Calculates the maximum resolution of the speed of an axis in a user defined unit.
     *
     * @param numScaling                unitsScaling.numScaling
     * @param denScaling                unitsScaling.denScaling
     * @param incPerRevolution          incrementsPerRevolution
     * @param numTime                   unitsScaling.numTime
     * @param denTime                   unitsScaling.denTime
     * @param isProximity               true: 5000000 inc/sec, false: 500000000 inc/sec is used internally
     * @param isUseUserDefinedUnitSpeed true: user defined unit, false: default unit is used
     * @return the calculated maximum resolution
     */
    public long doCalculation4(double numScaling,
                               double denScaling,
                               double incPerRevolution,
                               double numTime,
                               double denTime,
                               boolean isProximity,
                               boolean isUseUserDefinedUnitSpeed) {

        // Both branches below assign it, so it is never null when read.
        BigDecimal SPEED_INTERNAL_USED = null;

        if (isProximity) {
            //5000000 inc/sec
            SPEED_INTERNAL_USED = new BigDecimal(5000000);

        } else {
            //500000000 inc/sec
            SPEED_INTERNAL_USED = new BigDecimal(500000000);
        }

        //Standard value is inc as unit normed to an inch
        if (!isUseUserDefinedUnitSpeed) {
            return SPEED_INTERNAL_USED.longValue();
        }

        BigDecimal numScalingBd = new BigDecimal(numScaling);
        BigDecimal denScalingBd = new BigDecimal(denScaling);
        BigDecimal incPerRevolutionBd = new BigDecimal(incPerRevolution);
        BigDecimal numTimeBd = new BigDecimal(numTime);
        BigDecimal denTimeBd = new BigDecimal(denTime);

        // One Increment
        BigDecimal one = new BigDecimal(1);

        //One Thousand
        BigDecimal oneThousand = new BigDecimal(1000);

        //Get the calculated value
        BigDecimal maxSpeedValue = (numScalingBd.divide(denScalingBd ,
                    20, RoundingMode.HALF_UP))
                .multiply(one.divide(incPerRevolutionBd ,
                            20, RoundingMode.HALF_UP))
                .multiply(denTimeBd.divide(numTimeBd ,
                            20, RoundingMode.HALF_UP))
                .multiply(one.divide(oneThousand))
                .multiply(SPEED_INTERNAL_USED);

        long result = getLongFromDoubleRoundedUp(maxSpeedValue.doubleValue());

        if (result > MAX_INT32) {
            return MAX_INT32;

        } else {
            return result;
        }
    }

    /**
     * Calculates the minimum resolution of the position of a virtual axis in a user defined unit
     *
     * @param numScaling                 unitsScaling.numScaling
     * @param denScaling                 unitsScaling.denScaling
     * @param sensorResolution           sensorResolution of the corresponding virtual sensor
     * @param useUserDefinedUnitPosition false: default unit is used
     * @return the calculated minimum resolution
     */
    public long doCalculation5(double numScaling, double denScaling, double sensorResolution,
                               boolean useUserDefinedUnitPosition) {

        //Standard value is inc as unit normed to an inch
        if (!useUserDefinedUnitPosition) {
            return 1l;
        }

        //Calculate minimum unit of the distance over sensor
        long posuserDefined = doCalculation1(numScaling, denScaling, sensorResolution, useUserDefinedUnitPosition);

        BigDecimal posUserDefinedBd = new BigDecimal(posuserDefined);

        BigDecimal denScalingBd = new BigDecimal(denScaling);
        BigDecimal numScalingBd = new BigDecimal(numScaling);
        BigDecimal sensorResolutionBd = new BigDecimal(sensorResolution);

        // Inverts doCalculation1 to turn the rounded-up unit value back into increments. A
        // numScaling of 0 gives 0 above and throws ArithmeticException here. Example: numScaling
        // 10000, denScaling 1, sensorResolution 4096 gives 3 above, then 4096 * 3 / 10000 =
        // 1.2288, rounded down to 1.
        BigDecimal distanceIncrement = (denScalingBd.divide(numScalingBd, 20, RoundingMode.HALF_UP))
                .multiply(sensorResolutionBd.multiply(posUserDefinedBd));

        //Get the calculated distance per Sensor Resolution here
        long result = getLongFromDoubleRoundedDown(distanceIncrement.doubleValue());

        return result;
    }

    /**
     * Calculates the maximum resolution of the position of an axis in a user defined unit.
     *
     * @param numScaling                 unitsScaling.numScaling
     * @param denScaling                 unitsScaling.denScaling
     * @param sensorResolution           sensorResolution of the corresponding virtual sensor
     * @param useUserDefinedUnitPosition true: user defined unit, false: default unit is used
     * @return the calculated maximum resolution
     */
    public long doCalculation6(double numScaling, double denScaling, double sensorResolution,
                               boolean useUserDefinedUnitPosition) {

        // Called before the flag check, so the default case returns 536870911 from doCalculation2
        // as it is.
        long posuserDefined = doCalculation2(numScaling, denScaling, sensorResolution, useUserDefinedUnitPosition);

        //Standard value is inc as unit normed to an inch
        if (!useUserDefinedUnitPosition) {
            return posuserDefined;
        }

        BigDecimal posUserDefinedBd = new BigDecimal(posuserDefined);
        BigDecimal denScalingBd = new BigDecimal(denScaling);
        BigDecimal numScalingBd = new BigDecimal(numScaling);
        BigDecimal sensorResolutionBd = new BigDecimal(sensorResolution);

        // Works back from the value that may already be capped at MAX_INT32, so a capped value
        // gives a smaller distance than the uncapped product would.
        BigDecimal distanceIncrement = (denScalingBd.divide(numScalingBd, 20, RoundingMode.HALF_UP))
                .multiply(sensorResolutionBd.multiply(posUserDefinedBd));

        //Get the calculated distance per Sensor Resolution here
        long result = getLongFromDoubleRoundedDown(distanceIncrement.doubleValue());

        return result;
    }

    /**
     * Calculates the minimum resolution of speed of the virtual axis in a user defined unit.
     *
     * @param numScaling                  unitsScaling.numScaling
     * @param denScaling                  unitsScaling.denScaling
     * @param sensorResolution           sensorResolution of the corresponding virtual sensor
     * @param numTime                     unitsScaling.numTime
     * @param denTime                     unitsScaling.denTime
     * @param isUseUserDefinedUnitSpeed true: user defined unit, false: default unit is used
     * @return the calculated minimum resolution
     */
    public long doCalculation7(double numScaling,
                               double denScaling,
                               double sensorResolution,
                               double numTime,
                               double denTime,
                               boolean isUseUserDefinedUnitSpeed) {

        // Called before the flag check, so the default case returns 1 from doCalculation3.
        long speedUserDefined = doCalculation3(numScaling,
                                               denScaling,
                                               sensorResolution,
                                               numTime,
                                               denTime,
                                               isUseUserDefinedUnitSpeed);

        //Standard value is the default unit normed to an inch
        if (!isUseUserDefinedUnitSpeed) {
            return speedUserDefined;
        }

        BigDecimal speedUserDefinedBd = new BigDecimal(speedUserDefined);
        BigDecimal denScalingBd = new BigDecimal(denScaling);
        BigDecimal numScalingBd = new BigDecimal(numScaling);
        BigDecimal numTimeBd = new BigDecimal(numTime);
        BigDecimal denTimeBd = new BigDecimal(denTime);
        BigDecimal sensorResolutionBd = new BigDecimal(sensorResolution);
        BigDecimal oneThousand = new BigDecimal(1000);

        // Inverts doCalculation3: scaling ratio and time ratio flipped, and the factor of 1000
        // multiplied back in. A zero numScaling or denTime throws ArithmeticException.
        BigDecimal distanceIncrement = (denScalingBd.divide(numScalingBd, 20, RoundingMode.HALF_UP));

        // Example: every input 1 gives 1 from doCalculation3, then 1 * 1 * 1000 * 1 = 1000.
        BigDecimal factor = (sensorResolutionBd.multiply(numTimeBd.divide(denTimeBd, 20, RoundingMode.HALF_UP)))
                .multiply(oneThousand).multiply(speedUserDefinedBd);
        distanceIncrement = distanceIncrement.multiply(factor);

        //Get the calculated speed per Sensor Resolution here
        long result = getLongFromDoubleRoundedDown(distanceIncrement.doubleValue());

        return result;
    }

    /**
     * Calculates the maximum resolution of the speed of the virtual axis in a user defined unit.
     *
     * @param numScaling                   unitsScaling.numScaling
     * @param denScaling                   unitsScaling.denScaling
     * @param sensorResolution             sensorResolution of the corresponding virtual sensor
     * @param numTime                      unitsScaling.numTime
     * @param denTime                      unitsScaling.denTime
     * @param isProximity                  true: 5000000 inc/sec, false: 500000000 inc/sec is used internally
     * @param isUseUserDefinedUnitSpeed  true: user defined unit, false: default unit is used
     * @return the calculated maximum resolution
     */
    public long doCalculation8(double numScaling,
                               double denScaling,
                               double sensorResolution,
                               double numTime,
                               double denTime,
                               boolean isProximity,
                               boolean isUseUserDefinedUnitSpeed) {

        // The default case returns 5000000 or 500000000 from doCalculation4, depending on
        // isProximity.
        long speedUserDefined = doCalculation4(numScaling,
                                               denScaling,
                                               sensorResolution,
                                               numTime,
                                               denTime,
                                               isProximity,
                                               isUseUserDefinedUnitSpeed);

        //Standard value is the default unit normed to an inch
        if (!isUseUserDefinedUnitSpeed) {
            return speedUserDefined;
        }

        BigDecimal speedUserDefinedBd = new BigDecimal(speedUserDefined);
        BigDecimal denScalingBd = new BigDecimal(denScaling);
        BigDecimal numScalingBd = new BigDecimal(numScaling);
        BigDecimal numTimeBd = new BigDecimal(numTime);
        BigDecimal denTimeBd = new BigDecimal(denTime);
        BigDecimal sensorResolutionBd = new BigDecimal(sensorResolution);
        BigDecimal oneThousand = new BigDecimal(1000);

        BigDecimal distanceIncrement = ((denScalingBd.divide(numScalingBd, 20, RoundingMode.HALF_UP)));
        // Same inversion as in doCalculation7, starting from the maximum speed of doCalculation4,
        // which may already be capped at MAX_INT32.
        BigDecimal factor = (sensorResolutionBd.multiply(numTimeBd.divide(denTimeBd, 20, RoundingMode.HALF_UP)))
                .multiply(oneThousand).multiply(speedUserDefinedBd);
        distanceIncrement = distanceIncrement.multiply(factor);

        //Get the calculated speed per Sensor Resolution here
        long result = getLongFromDoubleRoundedDown(distanceIncrement.doubleValue());

        return result;
    }

    /**
     * Rounds the given double to a long by rounding up with the Math.ceil function.
     *
     * @param theDouble the to be converted double
     * @return the rounded value
     */
    private long getLongFromDoubleRoundedUp(double theDouble) {
        // The cast gives 0 for NaN and saturates at Long.MIN_VALUE or Long.MAX_VALUE for values
        // outside the long range.
        return (long) Math.ceil(theDouble);
    }

    /**
     * Rounds the given double to a long by rounding down with the Math.floor function.
     *
     * @param theDouble the to be converted double
     * @return the rounded value
     */
    private long getLongFromDoubleRoundedDown(double theDouble) {
        // Same cast rules as the rounded-up variant. No cap is applied here or by the callers.
        return (long) Math.floor(theDouble);
    }
}
