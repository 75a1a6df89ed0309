/*
 * A belt drive's settings: two pulley diameters and a scaling value, both 0 until set. The gearing
 * and chosen unit come from the base class.
 */
package com.dravera.pas.motion.unitwizard.model.model;

/**
 * A belt drive: its two pulley diameters and scaling.
 */
public class BeltApplication extends AApplicationData {
	private float diameter;
	private float diameter1;
	private int scaling;

	public float getDiameter() {
		return diameter;
	}

	public void setDiameter(float diameter) {
		this.diameter = diameter;
	}

	public float getDiameter1() {
		return diameter1;
	}

	public void setDiameter1(float diameter1) {
		this.diameter1 = diameter1;
	}

	public int getScaling() {
		return scaling;
	}

	public void setScaling(int scaling) {
		this.scaling = scaling;
	}

}
