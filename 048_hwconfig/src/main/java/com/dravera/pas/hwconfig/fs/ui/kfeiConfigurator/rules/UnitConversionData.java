package com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.rules;

import java.io.Serializable;

/**
 * 
 * This is the conversion unit data that is needed by some user defined units.
 * 
 */
public class UnitConversionData implements Serializable {
    /**
     * Serialized form is pinned by this id. Instances are also kept by UserDefinedUnit.
     */
    private static final long serialVersionUID = 2305739855287834672L;

    /**
     * Neither amount is validated. Zero or negative values are stored as given and reach the
     * divisor of the speed conversion factor.
     */
    private long amountOfUserDefinedUnits;

    private long amountOfDefaultUnits;

    private String userDefinedUnitName;

    /**
     * Set only through the constructor, since there is no setter.
     */
    private String defaultUnitName;

    /**
     * Creates a default preference of 1:1
     * 
     * @see #UnitConversionData(long, String, long, String)
     */
    public UnitConversionData() {
        // A 1:1 ratio with null names. Speed and mechanical conversions treat this as "no user
        // unit", because a null name yields no unit string.
        this(1, null, 1, null);
    }

    /**
     * Creates a new UnitConversionData with specific parameters.
     * 
     * @param amountOfUserDefinedUnits
     *            The amount of a user defined unit
     * @param userDefinedUnitName
     *            the user defined unit name
     * @param amountOfDefaultUnits
     *            The amount of a default unit
     * @param defaultUnitName
     *            the default unit name.
     */
    public UnitConversionData(final long amountOfUserDefinedUnits, final String userDefinedUnitName,
            final long amountOfDefaultUnits, final String defaultUnitName) {
        super();
        this.amountOfUserDefinedUnits = amountOfUserDefinedUnits;
        this.amountOfDefaultUnits = amountOfDefaultUnits;
        this.userDefinedUnitName = userDefinedUnitName;
        this.defaultUnitName = defaultUnitName;
    }

    /**
     * Get the amount of user defined units.
     * 
     * @return the amount of user defined units.
     */
    public long getAmountOfUserDefinedUnits() {
        return amountOfUserDefinedUnits;
    }

    /**
     * Set the amount of user defined units.
     * 
     * @param amountOfUserDefinedUnits
     *            The amount to set.
     */
    public void setAmountOfUserDefinedUnits(final long amountOfUserDefinedUnits) {
        // The object is mutable and may be held by several owners, so a change here is seen by
        // every holder of this instance.
        this.amountOfUserDefinedUnits = amountOfUserDefinedUnits;
    }

    /**
     * Get the amount of default units.
     * 
     * @return the amount of default units.
     */
    public long getAmountOfDefaultUnits() {
        return amountOfDefaultUnits;
    }

    /**
     * Set the amount of default units.
     * 
     * @param amountOfDefaultUnits
     *            The amount to set.
     */
    public void setAmountOfDefaultUnits(final long amountOfDefaultUnits) {
        this.amountOfDefaultUnits = amountOfDefaultUnits;
    }

    /**
     * Get the name of the user defined unit.
     * 
     * @return the user defined unit name.
     */
    public String getUserDefinedUnitName() {
        return userDefinedUnitName;
    }

    /**
     * Set the name of the user defined unit.
     * 
     * @param name
     *            the new user defined unit name.
     */
    public void setUserDefinedUnitName(final String name) {
        this.userDefinedUnitName = name;
    }

    /**
     * Get the name of the default unit.
     * 
     * @return the default unit name.
     */
    public String getDefaultUnitName() {
        return defaultUnitName;
    }

}
