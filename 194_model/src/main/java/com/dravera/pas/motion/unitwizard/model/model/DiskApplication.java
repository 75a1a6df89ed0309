/*
 * A disk's radius and scaling, both 0 until set. The gearing and selected unit come from the base
 * class.
 */
package com.dravera.pas.motion.unitwizard.model.model;

/**
 * A disk: its radius and scaling.
 */
public class DiskApplication extends AApplicationData {
	private float radius;
	private int scaling;

	public float getRadius() {
		return radius;
	}

	public void setRadius(float radius) {
		this.radius = radius;
	}

	public int getScaling() {
		return scaling;
	}

	public void setScaling(int scaling) {
		this.scaling = scaling;
	}

}
