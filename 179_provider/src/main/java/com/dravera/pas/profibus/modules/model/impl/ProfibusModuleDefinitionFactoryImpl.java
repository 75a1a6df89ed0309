/*
 * Builds instances of the four concrete model classes, either through the type-specific create
 * methods or reflectively from an EClass through create. init first asks the global package
 * registry for a factory registered under the package namespace URI. It constructs a new one only
 * when none is found or the lookup throws, and in the second case it logs the exception through
 * EcorePlugin.
 */
package com.dravera.pas.profibus.modules.model.impl;

import com.dravera.pas.profibus.modules.model.FixedSubmodulePosition;
import com.dravera.pas.profibus.modules.model.PII;
import com.dravera.pas.profibus.modules.model.PIO;
import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinition;
import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinitionFactory;
import com.dravera.pas.profibus.modules.model.ProfibusModuleDefinitionPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * Creates the objects of the PROFIBUS module definition package.
 */
public class ProfibusModuleDefinitionFactoryImpl extends EFactoryImpl implements ProfibusModuleDefinitionFactory {

	public static ProfibusModuleDefinitionFactory init() {
		try {
			ProfibusModuleDefinitionFactory theFactory = (ProfibusModuleDefinitionFactory) EPackage.Registry.INSTANCE
					.getEFactory(ProfibusModuleDefinitionPackage.eNS_URI);
			// A null result means nothing is registered under the URI yet, so control falls
			// through to the new instance.
			if (theFactory != null) {
				return theFactory;
			}
		} catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new ProfibusModuleDefinitionFactoryImpl();
	}

	@Override
	public EObject create(EClass eClass) {
		// Dispatch goes by classifier ID alone. PI is abstract and has no case, so create(getPI())
		// ends in the IllegalArgumentException, while create(getPII()) returns a new PIIImpl.
		switch (eClass.getClassifierID()) {
		case ProfibusModuleDefinitionPackage.PROFIBUS_MODULE_DEFINITION:
			return createProfibusModuleDefinition();
		case ProfibusModuleDefinitionPackage.FIXED_SUBMODULE_POSITION:
			return createFixedSubmodulePosition();
		case ProfibusModuleDefinitionPackage.PII:
			return createPII();
		case ProfibusModuleDefinitionPackage.PIO:
			return createPIO();
		default:
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public ProfibusModuleDefinition createProfibusModuleDefinition() {
		return new ProfibusModuleDefinitionImpl();
	}

	@Override
	public FixedSubmodulePosition createFixedSubmodulePosition() {
		return new FixedSubmodulePositionImpl();
	}

	@Override
	public PII createPII() {
		return new PIIImpl();
	}

	@Override
	public PIO createPIO() {
		return new PIOImpl();
	}

	@Override
	public ProfibusModuleDefinitionPackage getProfibusModuleDefinitionPackage() {
		return (ProfibusModuleDefinitionPackage) getEPackage();
	}
}
