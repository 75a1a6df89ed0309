package com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.rules;

import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.model.UnitConversion;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.model.UnitConversionData;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.observer.Unit;

import java.io.Serializable;

/**
 * Holds the pending user data separately from what is applied. A conversion gets the user data
 * only while its unit is selected, and the plain 1:1 data otherwise.
 */
public class UserDefinedUnit implements Serializable {
    private static final long serialVersionUID = -6964900198298093228L;

    private MechanicalUnitConversion mechanicalUnitConversion;

    private SpeedUnitConversion speedUnitConversion;

    private UnitConversionData mechanicalConversionData;

    private UnitConversionData timeConversionData;

    private UnitConversionData plainConversionData;

    /**
     * Both start at 1 and are never changed here, so the conversions see a resolution of 1 from
     * construction onwards.
     */
    private Integer sensorResolution, incrementsPerRevolutionAB, sensorFrecuency;

    private boolean mechanicalUnitInUse;

    private boolean speedUnitInUse;

    /**
     * Creates a new UserDefinedUnit.
     * 
     */
    public UserDefinedUnit() {
        super();
        this.mechanicalConversionData = new UnitConversionData(1, Unit.REVOLUTIONS.toString(), 1,
                Unit.REVOLUTIONS.toString());
        this.timeConversionData = new UnitConversionData(1, Unit.SECONDS.toString(), 1, Unit.SECONDS.toString());
        // One plain 1:1 instance, shared by both conversions and used as the "unselected" state.
        this.plainConversionData = new UnitConversionData();
        this.sensorResolution = this.sensorFrecuency = 1;
        this.incrementsPerRevolutionAB = 1;
        this.mechanicalUnitConversion = new MechanicalUnitConversion(this.plainConversionData, sensorResolution,
                this.incrementsPerRevolutionAB);
        // Both the mechanical and time parts start as plain, matching both units being unselected
        // by default.
        this.speedUnitConversion = new SpeedUnitConversion(this.plainConversionData, this.plainConversionData,
                sensorResolution, this.incrementsPerRevolutionAB);
    }

    /**
     * Set if mechanical unit is selected.
     * 
     * @param selected
     *            if selected.
     */
    public void setMechanicalUnitConversionSelected(final boolean selected) {
        this.mechanicalUnitInUse = selected;
        // Enable is set before the data is swapped, so the conversion already knows its state when
        // the new data arrives.
        mechanicalUnitConversion.setEnabled(selected);
        if (selected)
            this.mechanicalUnitConversion.setUnitConversionData(mechanicalConversionData);
        else
            this.mechanicalUnitConversion.setUnitConversionData(plainConversionData);
    }

    /**
     * Get the mechanical unit conversion.
     * 
     * @return the mechanical unit conversion.
     */
    public UnitConversion getMechanicalUnitConversion() {
        return mechanicalUnitConversion;
    }

    /**
     * Update the mechanical unit conversion data.
     * 
     * @param unitConversionData
     *            the unit conversion data.
     */
    public void updateMechanicalUnitConversion(final UnitConversionData unitConversionData) {
        // Stored even when unselected, so it can be applied on a later selection.
        this.mechanicalConversionData = unitConversionData;
        if (mechanicalUnitInUse)
            this.mechanicalUnitConversion.setUnitConversionData(mechanicalConversionData);
        // The speed conversion always receives the mechanical data, whether or not the mechanical
        // unit is selected, because a speed unit is mechanical per time.
        this.speedUnitConversion.setMechanicalUnitConversionData(mechanicalConversionData);
    }

    /**
     * Set if speed unit conversion is selected.
     * 
     * @param selected
     *            if selected.
     */
    public void setSpeedUnitConversionSelected(final boolean selected) {
        this.speedUnitInUse = selected;
        speedUnitConversion.setEnabled(selected);
        if (selected)
            this.speedUnitConversion.setTimeUnitConversionData(timeConversionData);
        else
            this.speedUnitConversion.setTimeUnitConversionData(plainConversionData);
    }

    /**
     * Get the speed unit conversion.
     * 
     * @return the speed unit conversion.
     */
    public UnitConversion getSpeedUnitConversion() {
        return speedUnitConversion;
    }

    /**
     * Update the time unit conversion data.
     * 
     * @param unitConversionData
     *            the unit conversion data.
     */
    public void updateSpeedUnitConversion(final UnitConversionData unitConversionData) {
        this.timeConversionData = unitConversionData;
        // Unlike the mechanical update, time data is only pushed while the speed unit is selected.
        if (speedUnitInUse)
            this.speedUnitConversion.setTimeUnitConversionData(timeConversionData);
    }

    /**
     * Get the mechanical conversion data.
     * 
     * @return the mechanical conversion data.
     */
    public UnitConversionData getMechanicalConversionData() {
        return mechanicalConversionData;
    }

    /**
     * Get the time conversion data.
     * 
     * @return the time conversion data.
     */
    public UnitConversionData getTimeConversionData() {
        return timeConversionData;
    }

    /**
     * Get the sensor resolution.
     * 
     * @return the sensor resolution, integer.
     */
    public Integer getSensorResolution() {
        return this.sensorResolution;
    }

    /**
     * Get the sensor frequency.
     * 
     * @return the sensor frequency, integer.
     */
    public Integer getSensorFrecuency() {
        return this.sensorFrecuency;
    }

}
