package com.dravera.pas.motion.unitwizard.model.model;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

/**
 * What the unit wizard shows and returns: the units offered, the values of every application, the
 * application chosen and the result.
 */
public class WizardData {
	private final EList<Unit> units = new BasicEList<Unit>();
	private final Output output = new Output();
	private Applications applicationData = new Applications();
	private ApplicationTypes applicationType;

	public EList<Unit> getUnits() {
		return units;
	}

	public Output getOutput() {
		return output;
	}

	public Applications getApplicationData() {
		return applicationData;
	}

	public void setApplicationData(Applications applicationData) {
		this.applicationData = applicationData;
	}

	public ApplicationTypes getApplicationType() {
		return applicationType;
	}

	public void setApplicationType(ApplicationTypes applicationType) {
		this.applicationType = applicationType;
	}
}
