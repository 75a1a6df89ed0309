package com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.model;

import java.io.Serializable;

/**
 * Serializable holder of amounts and names for a user-defined unit. Changing fields or
 * serialVersionUID affects reading back data that was stored earlier.
 */
public class UnitConversionData implements Serializable {

	/**
	 * SUID of the class
	 */
	private static final long serialVersionUID = 2305739855287834672L;

	/*
	 * **************************************************
	 * Instance Variables
	 * **************************************************
	 */

	/**
	 * Input to model, corresponding to quantity of user defined unit.
	 */
	private long amountOfUserDefinedUnits;

	/**
	 * Input to model, corresponding to quantity of default unit.
	 */
	private long amountOfDefaultUnits;

	/**
	 * Input to model and variable for visualization, corresponding to name of
	 * user defined unit. Range: String
	 */
	private String userDefinedUnitName;

	/**
	 * Input to model and variable for visualization, corresponding to name of
	 * default unit. Range: String
	 */
	private String defaultUnitName;

	/*
	 * **************************************************
	 * Construction
	 * **************************************************
	 */

	public UnitConversionData() {
		// Defaults to an amount of 1 on both sides, with both names null.
		this(1, null, 1, null);
	}

	/**
	 * Values are stored as given without validation, so zero and negative amounts are accepted.
	 * defaultUnitName can only be set here because it has no setter.
	 */
	public UnitConversionData(long amountOfUserDefinedUnits, String userDefinedUnitName,
			long amountOfDefaultUnits, String defaultUnitName) {
		this.amountOfUserDefinedUnits = amountOfUserDefinedUnits;
		this.amountOfDefaultUnits = amountOfDefaultUnits;
		this.userDefinedUnitName = userDefinedUnitName;
		this.defaultUnitName = defaultUnitName;
	}

	/*
	 * **************************************************
	 * Methods
	 * **************************************************
	 */

	public long getAmountOfUserDefinedUnits() {
		return amountOfUserDefinedUnits;
	}

	public void setAmountOfUserDefinedUnits(long amountUserDefinedUnits) {
		this.amountOfUserDefinedUnits = amountUserDefinedUnits;
	}

	public long getAmountOfDefaultUnits() {
		return amountOfDefaultUnits;
	}

	public void setAmountOfDefaultUnits(long amountDefaultUnits) {
		this.amountOfDefaultUnits = amountDefaultUnits;
	}

	public String getUserDefinedUnitName() {
		return userDefinedUnitName;
	}

	public void setUserDefinedUnitName(String userDefinedUnitName) {
		this.userDefinedUnitName = userDefinedUnitName;
	}

	public String getDefaultUnitName() {
		return defaultUnitName;
	}
}
