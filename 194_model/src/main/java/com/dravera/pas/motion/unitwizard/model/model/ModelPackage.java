/*
 * Builds, once when the class loads, an Ecore package holding a single enum that describes
 * GearingType. The enum gets one literal per Java constant. ModelFactory.createFromString compares
 * a data type against getGearingType() by identity, so only this singleton's enum is accepted
 * there.
 */
package com.dravera.pas.motion.unitwizard.model.model;

import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EcoreFactory;

/**
 * The data types of the unit wizard model that are stored as text: the gearing type.
 */
public final class ModelPackage {

	public static final ModelPackage eINSTANCE = new ModelPackage();

	/** The namespace of the model. */
	public static final String eNS_URI = "http://www.dravera.com/pas/motion/unitwizard/model"; //$NON-NLS-1$

	private final EEnum gearingType;

	/**
	 * The package itself is not kept in a field; it stays reachable as the container of
	 * gearingType.
	 */
	private ModelPackage() {
		EPackage ePackage = EcoreFactory.eINSTANCE.createEPackage();
		ePackage.setName("model"); //$NON-NLS-1$
		ePackage.setNsURI(eNS_URI);
		gearingType = EcoreFactory.eINSTANCE.createEEnum();
		gearingType.setName("GearingType"); //$NON-NLS-1$
		gearingType.setInstanceClass(GearingType.class);
		for (GearingType type : GearingType.values()) {
			EEnumLiteral literal = EcoreFactory.eINSTANCE.createEEnumLiteral();
			literal.setName(type.getName());
			literal.setValue(type.getValue());
			literal.setLiteral(type.getLiteral());
			// Linking each literal to its Java constant lets Ecore map the literal back to the
			// enum value.
			literal.setInstance(type);
			gearingType.getELiterals().add(literal);
		}
		ePackage.getEClassifiers().add(gearingType);
	}

	public EEnum getGearingType() {
		return gearingType;
	}
}
