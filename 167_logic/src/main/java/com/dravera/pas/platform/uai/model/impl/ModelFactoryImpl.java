package com.dravera.pas.platform.uai.model.impl;

import com.dravera.pas.platform.uai.model.Command;
import com.dravera.pas.platform.uai.model.Element;
import com.dravera.pas.platform.uai.model.Entity;
import com.dravera.pas.platform.uai.model.Group;
import com.dravera.pas.platform.uai.model.ModelFactory;
import com.dravera.pas.platform.uai.model.ModelPackage;
import com.dravera.pas.platform.uai.model.UAIDeviceConfiguration;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 * @generated
 */
public class ModelFactoryImpl extends EFactoryImpl implements ModelFactory {

	/**
	 * Creates the default factory implementation.
	 * @generated
	 */
	public static ModelFactory init() {
		try {
			ModelFactory theModelFactory = (ModelFactory)EPackage.Registry.INSTANCE.getEFactory(ModelPackage.eNS_URI);
			if (theModelFactory != null) {
				return theModelFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new ModelFactoryImpl();
	}

	public ModelFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case ModelPackage.UAI_DEVICE_CONFIGURATION: return createUAIDeviceConfiguration();
			case ModelPackage.GROUP: return createGroup();
			case ModelPackage.ELEMENT: return createElement();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	public UAIDeviceConfiguration createUAIDeviceConfiguration() {
		return new UAIDeviceConfigurationImpl();
	}

	public Group createGroup() {
		return new GroupImpl();
	}

	public Element createElement() {
		return new ElementImpl();
	}

	public Command createCommand() {
		return new CommandImpl();
	}

	public Entity createEntity() {
		return new EntityImpl();
	}

	public ModelPackage getModelPackage() {
		return (ModelPackage)getEPackage();
	}
}
