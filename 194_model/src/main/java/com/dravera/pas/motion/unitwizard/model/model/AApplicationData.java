package com.dravera.pas.motion.unitwizard.model.model;

/**
 * The values of one application: its gearing (none for the direct drives) and the unit chosen for
 * it.
 */
public abstract class AApplicationData {
	private Gearing gearing = new Gearing();
	private Unit selectedUnit;

	public Gearing getGearing() {
		return gearing;
	}

	public void setGearing(Gearing gearing) {
		this.gearing = gearing;
	}

	public Unit getSelectedUnit() {
		return selectedUnit;
	}

	public void setSelectedUnit(Unit selectedUnit) {
		this.selectedUnit = selectedUnit;
	}
}
