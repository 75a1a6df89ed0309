package com.dravera.pas.motion.unitwizard.model.model;

/**
 * A unit the wizard converts to: its displayed (external) and stored (internal) name, and whether
 * it is an angle unit.
 */
public class Unit {
	private String external;
	private String internal;
	private boolean degUnit;

	public String getExternal() {
		return external;
	}

	public void setExternal(String external) {
		this.external = external;
	}

	public String getInternal() {
		return internal;
	}

	public void setInternal(String internal) {
		this.internal = internal;
	}

	public boolean isDegUnit() {
		return degUnit;
	}

	public void setDegUnit(boolean degUnit) {
		this.degUnit = degUnit;
	}

	/** @return the displayed name */
	@Override
	public String toString() {
		return external;
	}
}
