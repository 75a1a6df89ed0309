package com.dravera.pas.services.core.logic.beans;

/**
 * A class meant to store location information (text for, equip ID, long text, phys address) for external devices, modules, couplings buses and appliances.<br>
 * Uses "---" as default value, and an empty string for the physical location.
 */
public class LocationInformationBean {
	/**
	 * Placeholder for equipment ID, text-for and description; the physical location uses an empty
	 * string instead.
	 */
	private final String DEFAULT_EMPTY_VALUE = "---";

	private String equipmentId = DEFAULT_EMPTY_VALUE;
	private String textFor = DEFAULT_EMPTY_VALUE;
	private String locationDescription = DEFAULT_EMPTY_VALUE;
	private String physicalLocation = "";

	/**
	 * Parameterized constructor
	 * @param equipmentId
	 *            the equipment ID
	 * @param textFor
	 *            the textfor of the Module
	 * @param locationDescription
	 *            the location description of the Module
	 * @param physicalLocation
	 *            the phys address of the Module
	 */
	public LocationInformationBean(String equipmentId, String textFor, String locationDescription, String physicalLocation) {
		// The setters are private, so values are fixed at construction and none of the four fields
		// is ever null.
		setEquipmentId(equipmentId);
		setTextFor(textFor);
		setLocationDescription(locationDescription);
		setPhysicalLocation(physicalLocation);
	}

	/**
	 * returns the equipment Id
	 * @return String representing the Equip ID
	 */
	public String getEquipmentId() {
		return equipmentId;
	}

	/**
	 * returns the text for
	 * @return String representing the text for
	 */
	public String getTextFor() {
		return textFor;
	}

	/**
	 * returns the location descrption
	 * @return String representing the location description
	 */
	public String getLocationDescription() {
		return locationDescription;
	}

	/**
	 * returns the physical address
	 * @return String representing the physical address
	 */
	public String getPhysicalLocation() {
		return physicalLocation;
	}

	/**
	 * sets the Equip ID
	 * @param equipmentId String representing the Eqiup Id
	 */
	private void setEquipmentId(String equipmentId) {
		// A value that is null or only whitespace, e.g. "  ", becomes the placeholder; any other
		// value is stored untrimmed.
		this.equipmentId = (equipmentId != null && !equipmentId.trim().isEmpty()) ? equipmentId : DEFAULT_EMPTY_VALUE;
	}

	/**
	 * sets the text For
	 * @param textFor String representing the text For
	 */
	private void setTextFor(String textFor) {
		this.textFor = (textFor != null && !textFor.trim().isEmpty()) ? textFor : DEFAULT_EMPTY_VALUE;
	}

	/**
	 * sets the location description
	 * @param locationDescription String representing the location description
	 */
	private void setLocationDescription(String locationDescription) {
		this.locationDescription = (locationDescription != null && !locationDescription.trim().isEmpty()) ? locationDescription : DEFAULT_EMPTY_VALUE;
	}

	/**
	 * sets the physical location
	 * @param physicalLocation String representing the physical location
	 */
	private void setPhysicalLocation(String physicalLocation) {
		this.physicalLocation = (physicalLocation != null && !physicalLocation.trim().isEmpty()) ? physicalLocation : "";
	}

	/**
	 * overwrite of toString method
	 * 
	 * @return String representing the location information
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("Text for : " + getTextFor());
		builder.append("\nEquip-ID : " + getEquipmentId());
		builder.append("\nAddress : " + getPhysicalLocation());
		builder.append("\nLocation Desc : " + getLocationDescription());

		return builder.toString();
	}

	/**
	 * Implementing equals operator
	 * 
	 * @return true if object are equal, false otherwise
	 */
	@Override
	public boolean equals(Object obj) {
		if(obj != null && obj instanceof LocationInformationBean) {
			LocationInformationBean incoming = (LocationInformationBean)obj;

			// Fields are never null, so compareTo cannot meet null here. The match is exact and
			// case-sensitive, and a subclass instance passed in is compared on these four fields
			// only.
			if(incoming.getEquipmentId().compareTo(this.getEquipmentId()) == 0 && incoming.getTextFor().compareTo(this.getTextFor()) == 0 &&
					incoming.getLocationDescription().compareTo(this.getLocationDescription()) == 0 &&
					incoming.getPhysicalLocation().compareTo(this.getPhysicalLocation()) == 0) {
				return true;
			}
			else {
				return false;
			}
		}
		else {
			// Reached only for null or a non-location object, where the identity check of Object
			// always yields false.
			return super.equals(obj);
		}
	}

	/**
	 * Implementing hashCode consistent with equals
	 * 
	 * @return hash code built from the four location fields
	 */
	@Override
	public int hashCode() {
		int result = getEquipmentId().hashCode();
		result = 31 * result + getTextFor().hashCode();
		result = 31 * result + getLocationDescription().hashCode();
		result = 31 * result + getPhysicalLocation().hashCode();
		return result;
	}

}
