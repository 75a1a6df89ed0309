package com.dravera.pas.motion.unitwizard.model.model;

/**
 * A toothed belt with two wheels: scaling and the teeth of both wheels.
 */
public class GearBelt2Application extends AApplicationData {
	private int scaling;
	private int teeth;
	private int teeth1;

	public int getScaling() {
		return scaling;
	}

	public void setScaling(int scaling) {
		this.scaling = scaling;
	}

	public int getTeeth() {
		return teeth;
	}

	public void setTeeth(int teeth) {
		this.teeth = teeth;
	}

	public int getTeeth1() {
		return teeth1;
	}

	public void setTeeth1(int teeth1) {
		this.teeth1 = teeth1;
	}

}
