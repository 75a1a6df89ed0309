package com.dravera.pas.services.core.logic.beans;

/**
 * Code Mapping object used to store information regarding Code Mapping information (From, To,...).
 */
public class CodeMappingBean {
	/**
	 * Placeholder for any location field given as an empty string. blockId has no placeholder and
	 * stays null until set.
	 */
	private static final String DEFAULT_EMPTY_VALUE = "---";

	/** Starting location of code */
	private String fromRange = DEFAULT_EMPTY_VALUE;
	/** Ending location of code */
	private String toRange = DEFAULT_EMPTY_VALUE;
	/** Type of Hardware Board the code is sent to */
	private String targetType = DEFAULT_EMPTY_VALUE;
	/** Geographical Address info */
	private String address = DEFAULT_EMPTY_VALUE;
	/** Unique ID */
	private String blockId;

	/**
	 * Constructor to set all fields of the Code Mapping object
	 * 
	 * @param fRange
	 *            the start position of the generated code
	 * @param tRange
	 *            the end position of the generated code
	 * @param type
	 *            the type of hardware board the code is sent to
	 * @param ads
	 *            the geographical location on the computer
	 * @param id
	 *            the id of the Code Mapping Object
	 */
	public CodeMappingBean(String fRange, String tRange, String type, String ads, String id) {
		// Routed through the setters so empty arguments become the placeholder; the id is stored
		// as passed.
		setFromRange(fRange);
		setToRange(tRange);
		setTargetType(type);
		setAddress(ads);
		blockId = id;
	}

	/**
	 * Empty default Constructor
	 */
	public CodeMappingBean() {

	}

	/**
	 * gets the Block ID
	 * 
	 * @return the string of the block id
	 */
	public String getBlockId() {
		return blockId;
	}

	/**
	 * gets the start position of the generated code
	 * 
	 * @return the string of the start
	 */
	public String getFromRange() {
		return fromRange;
	}

	/**
	 * gets the end position of the generated code
	 * 
	 * @return the string of the end
	 */
	public String getToRange() {
		return toRange;
	}

	/**
	 * gets the type of the target board
	 * 
	 * @return the string of the type
	 */
	public String getTargetType() {
		return targetType;
	}

	/**
	 * gets the location of the target board
	 * 
	 * @return the string of the address
	 */
	public String getAddress() {
		return address;
	}

	/**
	 * sets the start position of the generated code
	 * 
	 * @param fRange
	 *            the string of the start
	 */
	public void setFromRange(String fRange) {
		// Only the empty string is replaced. Null is stored as null, and a blank string such as "
		// " is kept, unlike LocationInformationBean, which trims.
		if (fRange != null && fRange.isEmpty()) {
			fromRange = DEFAULT_EMPTY_VALUE;

		} else {
			fromRange = fRange;
		}
	}

	/**
	 * sets the end position of the generated code
	 * 
	 * @param tRange
	 *            the string of the end
	 */
	public void setToRange(String tRange) {
		if (tRange != null && tRange.isEmpty()) {
			toRange = DEFAULT_EMPTY_VALUE;
		} else {
			toRange = tRange;
		}
	}

	/**
	 * sets the type of the target board
	 * 
	 * @param type
	 *            the string of the target board type
	 */
	public void setTargetType(String type) {
		// Same empty-only rule as the range setters; a null type leaves the field null, so the
		// getter can return null.
		if (type != null && type.isEmpty()) {
			targetType = DEFAULT_EMPTY_VALUE;
		} else {
			targetType = type;
		}
	}

	/**
	 * sets the location of the target board
	 * 
	 * @param ads
	 *            the string of the address
	 */
	public void setAddress(String ads) {
		if (ads != null && ads.isEmpty()) {
			address = DEFAULT_EMPTY_VALUE;
		} else {
			address = ads;
		}
	}

	/**
	 * sets the id of the blockin the generated code
	 * 
	 * @param id
	 *            the string of the id
	 */
	public void setBlockId(String id) {
		blockId = id;
	}

}
