package com.dravera.pas.motion.unitwizard.model.model;

import org.eclipse.emf.ecore.EDataType;

/**
 * Creates the objects of the unit wizard model.
 */
public final class ModelFactory {

	public static final ModelFactory eINSTANCE = new ModelFactory();

	private ModelFactory() {
	}

	/** @return new wizard data with empty values for every application */
	public WizardData createWizardData() {
		return new WizardData();
	}

	public Gearing createGearing() {
		return new Gearing();
	}

	public Unit createUnit() {
		return new Unit();
	}

	/**
	 * @return the value of the data type that the literal stores (the reverse of getLiteral)
	 * @throws IllegalArgumentException when the literal is none of the data type's
	 */
	public Object createFromString(EDataType eDataType, String literal) {
		if (eDataType == ModelPackage.eINSTANCE.getGearingType()) {
			GearingType result = GearingType.get(literal);
			if (result == null) {
				throw new IllegalArgumentException("The value '" + literal + "' is not a valid enumerator of '" + eDataType.getName() + "'"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
			return result;
		}
		throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
