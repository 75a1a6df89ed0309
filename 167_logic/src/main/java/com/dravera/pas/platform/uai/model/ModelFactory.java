package com.dravera.pas.platform.uai.model;

import org.eclipse.emf.ecore.EFactory;

/**
 * The <b>Factory</b> for the UAI model. It provides a create method for each non-abstract class
 * of the model.
 * @see com.dravera.pas.platform.uai.model.ModelPackage
 * @generated
 */
public interface ModelFactory extends EFactory {

	/**
	 * The singleton instance of the factory.
	 * @generated
	 */
	ModelFactory eINSTANCE = com.dravera.pas.platform.uai.model.impl.ModelFactoryImpl.init();

	UAIDeviceConfiguration createUAIDeviceConfiguration();

	Group createGroup();

	Element createElement();

	Command createCommand();

	Entity createEntity();

	ModelPackage getModelPackage();
}
