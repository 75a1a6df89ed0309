package com.dravera.pas.motion.unitwizard.model.model;

/**
 * A conveyor: the diameter of its drive roll.
 */
public class ConveyorApplication extends AApplicationData {
	private float diameter;

	public float getDiameter() {
		return diameter;
	}

	public void setDiameter(float diameter) {
		this.diameter = diameter;
	}

}
