package com.dravera.pas.motion.unitwizard.model.model;

/**
 * A lead screw: its lead per revolution.
 */
public class LeadscrewApplication extends AApplicationData {
	private float lead;

	public float getLead() {
		return lead;
	}

	public void setLead(float lead) {
		this.lead = lead;
	}

}
