package com.dravera.pas.motion.unitwizard.model.model;

/**
 * The gearing between motor and load: load and motor revolutions (or teeth) and how they are given.
 */
public class Gearing {
	private int gearingLoad = 1;
	private int gearingMotor = 1;
	private GearingType gearingType = GearingType.RATIO;

	public int getGearingLoad() {
		return gearingLoad;
	}

	public void setGearingLoad(int gearingLoad) {
		this.gearingLoad = gearingLoad;
	}

	public int getGearingMotor() {
		return gearingMotor;
	}

	public void setGearingMotor(int gearingMotor) {
		this.gearingMotor = gearingMotor;
	}

	public GearingType getGearingType() {
		return gearingType;
	}

	public void setGearingType(GearingType gearingType) {
		this.gearingType = gearingType;
	}
}
