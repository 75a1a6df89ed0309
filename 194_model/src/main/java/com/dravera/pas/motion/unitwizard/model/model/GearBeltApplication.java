/*
 * A toothed belt's length, tooth count and teeth per turn, all 0 until set. The gearing and chosen
 * unit are inherited from the base class.
 */
package com.dravera.pas.motion.unitwizard.model.model;

/**
 * A toothed belt: its length, teeth and teeth per turn.
 */
public class GearBeltApplication extends AApplicationData {
	private float length;
	private int teeth;
	private int teethTurn;

	public float getLength() {
		return length;
	}

	public void setLength(float length) {
		this.length = length;
	}

	public int getTeeth() {
		return teeth;
	}

	public void setTeeth(int teeth) {
		this.teeth = teeth;
	}

	public int getTeethTurn() {
		return teethTurn;
	}

	public void setTeethTurn(int teethTurn) {
		this.teethTurn = teethTurn;
	}

}
