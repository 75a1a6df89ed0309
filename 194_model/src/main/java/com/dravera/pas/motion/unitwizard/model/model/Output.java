package com.dravera.pas.motion.unitwizard.model.model;

/**
 * The wizard's result: the unit converted to and the conversion factor from motor increments to it,
 * as numerator over denominator.
 */
public class Output {
	private Unit unit;
	private double resultNumerator = 1;
	private double resultDenominator = 1;

	public Unit getUnit() {
		return unit;
	}

	public void setUnit(Unit unit) {
		this.unit = unit;
	}

	public double getResultNumerator() {
		return resultNumerator;
	}

	public void setResultNumerator(double resultNumerator) {
		this.resultNumerator = resultNumerator;
	}

	public double getResultDenominator() {
		return resultDenominator;
	}

	public void setResultDenominator(double resultDenominator) {
		this.resultDenominator = resultDenominator;
	}
}
