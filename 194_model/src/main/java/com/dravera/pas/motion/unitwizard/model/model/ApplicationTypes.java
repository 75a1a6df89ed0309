package com.dravera.pas.motion.unitwizard.model.model;

/**
 * The mechanical applications the unit wizard converts motor increments for.
 */
public enum ApplicationTypes {
	BELT("Belt"), //$NON-NLS-1$
	LEADSCREW("Leadscrew"), //$NON-NLS-1$
	CONVEYOR("Conveyor"), //$NON-NLS-1$
	GEARBELT("GearBelt"), //$NON-NLS-1$
	GEARBELT2("GearBelt2"), //$NON-NLS-1$
	NIPROLS("NipRolls"), //$NON-NLS-1$
	DIRECT_DRIVE_ROTARY("DirectDriveRotary"), //$NON-NLS-1$
	RACK_AND_PINION("RackAndPinion"), //$NON-NLS-1$
	DISK("Disk"), //$NON-NLS-1$
	DIRECT_DRIVE_LINEAR("DirectDriveLinear"); //$NON-NLS-1$

	private final String name;

	private ApplicationTypes(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/** @return the application of the given name, or null */
	public static ApplicationTypes getByName(String name) {
		for (ApplicationTypes type : values()) {
			if (type.name.equals(name)) {
				return type;
			}
		}
		return null;
	}
}
