package com.dravera.pas.hwconfig.migration.r9.util;

/**
 * Mutable holder for four strings. Values are stored as given, with no check for null or empty.
 * The constructor and setters only assign.
 */
public class R9MigLocationInfoBean {
	
	private String locationInfo;
	
	private String equipId;
	
	private String textFor;
	
	private String comment;

	/**
	 * @param locationInfo
	 * @param equipId
	 * @param textFor
	 * @param comment
	 */
	public R9MigLocationInfoBean(String locationInfo, String equipId,
			String textFor, String comment) {
		super();
		this.locationInfo = locationInfo;
		this.equipId = equipId;
		this.textFor = textFor;
		this.comment = comment;
	}

	/**
	 * @return the locationInfo
	 */
	public String getLocationInfo() {
		return locationInfo;
	}

	/**
	 * @param locationInfo the locationInfo to set
	 */
	public void setLocationInfo(String locationInfo) {
		this.locationInfo = locationInfo;
	}

	/**
	 * @return the equipId
	 */
	public String getEquipId() {
		return equipId;
	}

	/**
	 * @param equipId the equipId to set
	 */
	public void setEquipId(String equipId) {
		this.equipId = equipId;
	}

	/**
	 * @return the textFor
	 */
	public String getTextFor() {
		return textFor;
	}

	/**
	 * @param textFor the textFor to set
	 */
	public void setTextFor(String textFor) {
		this.textFor = textFor;
	}

	/**
	 * @return the comment
	 */
	public String getComment() {
		return comment;
	}

	/**
	 * @param comment the comment to set
	 */
	public void setComment(String comment) {
		this.comment = comment;
	}

		
}
