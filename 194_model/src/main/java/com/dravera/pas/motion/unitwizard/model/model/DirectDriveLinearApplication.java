package com.dravera.pas.motion.unitwizard.model.model;

/**
 * A direct linear drive: its pole pair pitch.
 */
public class DirectDriveLinearApplication extends AApplicationData {
	private int polePairPitch;

	public int getPolePairPitch() {
		return polePairPitch;
	}

	public void setPolePairPitch(int polePairPitch) {
		this.polePairPitch = polePairPitch;
	}

}
