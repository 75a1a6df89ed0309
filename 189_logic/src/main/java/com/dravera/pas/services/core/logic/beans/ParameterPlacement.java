package com.dravera.pas.services.core.logic.beans;

/**
 * Bean for storing the information about parameter placement list.
 */
public class ParameterPlacement {

	/** Empty Default Value */
	private static final String DEFAULT_EMPTY_VALUE = "---";

	/** ENGINEERING_DATA attribute */
	private String engineeringData;
	/** PARAMETER ID */
	private String parameterPlacementID;

	/**
	 * Constructor
	 *
	 * @param engData
	 *            the engineering data
	 * @param parameterId
	 *            the parameter id
	 */
	public ParameterPlacement(String engData, String parameterId) {
		setEngineeringData(engData);
		// The ID is stored as passed, with no placeholder, so it can be null or empty.
		parameterPlacementID = parameterId;
	}

	/**
	 * Returns the engineering data
	 *
	 * @return the engineering data
	 */
	public String getEngineeringData() {
		return engineeringData;
	}

	/**
	 * Returns the parameter Placement ID
	 *
	 * @return the parameter Placement ID
	 */
	public String getParameterPlacementID() {
		return parameterPlacementID;
	}

	/**
	 * Sets the engineering data
	 *
	 * @param engData
	 *            the parameter engineering data
	 */
	public void setEngineeringData(String engData) {
		// engData must not be null. Only the empty string is replaced by "---"; a blank string
		// such as " " is kept.
		if (engData.isEmpty()) {
			this.engineeringData = DEFAULT_EMPTY_VALUE;
		} else {
			this.engineeringData = engData;
		}

	}

	/**
	 * Sets the parameter ID
	 *
	 * @param parameterId
	 *            the Parameter ID
	 */
	public void setParameterID(String parameterId) {
		parameterPlacementID =  parameterId;
	}
}
