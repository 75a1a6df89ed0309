/*
 * Nip rolls' settings: one roll diameter, 0 until set, plus the inherited gearing and unit.
 */
package com.dravera.pas.motion.unitwizard.model.model;

/**
 * Nip rolls: the roll diameter.
 */
public class NipRollsApplication extends AApplicationData {
	private float diameter;

	public float getDiameter() {
		return diameter;
	}

	public void setDiameter(float diameter) {
		this.diameter = diameter;
	}

}
