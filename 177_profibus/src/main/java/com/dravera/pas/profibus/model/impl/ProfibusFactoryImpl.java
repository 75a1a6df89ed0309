/*
 * Builds PROFIBUS model objects, either through the typed create methods or reflectively from an
 * EClass. init is how ProfibusFactory.eINSTANCE is obtained: it prefers a factory already
 * registered in the global EPackage registry under the package namespace URI and otherwise makes a
 * new one. The create switch maps each classifier ID from ProfibusPackage to the matching Impl
 * constructor.
 */
package com.dravera.pas.profibus.model.impl;

import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusFactory;
import com.dravera.pas.profibus.model.ProfibusFailsafeModule;
import com.dravera.pas.profibus.model.ProfibusIMVariable;
import com.dravera.pas.profibus.model.ProfibusIMVariableExtension;
import com.dravera.pas.profibus.model.ProfibusIOPoint;
import com.dravera.pas.profibus.model.ProfibusInput;
import com.dravera.pas.profibus.model.ProfibusModule;
import com.dravera.pas.profibus.model.ProfibusOutput;
import com.dravera.pas.profibus.model.ProfibusPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * Creates the objects of the PROFIBUS model.
 */
public class ProfibusFactoryImpl extends EFactoryImpl implements ProfibusFactory {

	/**
	 * A failed lookup is logged through EcorePlugin and not rethrown. A registered factory of
	 * another type fails the cast inside the try block and takes the same path, so init falls back
	 * to a new factory instead of failing.
	 */
	public static ProfibusFactory init() {
		try {
			ProfibusFactory theProfibusFactory = (ProfibusFactory) EPackage.Registry.INSTANCE.getEFactory(ProfibusPackage.eNS_URI);
			if (theProfibusFactory != null) {
				return theProfibusFactory;
			}
		} catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new ProfibusFactoryImpl();
	}

	public ProfibusFactoryImpl() {
		super();
	}

	/**
	 * Only classifier IDs 0 to 7 are handled; any other ID, including 8 for the diagnostics enum,
	 * throws IllegalArgumentException naming the class.
	 */
	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
		case ProfibusPackage.PROFIBUS_CONFIGURATION: return createProfibusConfiguration();
		case ProfibusPackage.PROFIBUS_IM_VARIABLE: return createProfibusIMVariable();
		case ProfibusPackage.PROFIBUS_IO_POINT: return createProfibusIOPoint();
		case ProfibusPackage.PROFIBUS_INPUT: return createProfibusInput();
		case ProfibusPackage.PROFIBUS_OUTPUT: return createProfibusOutput();
		case ProfibusPackage.PROFIBUS_MODULE: return createProfibusModule();
		case ProfibusPackage.PROFIBUS_FAILSAFE_MODULE: return createProfibusFailsafeModule();
		case ProfibusPackage.PROFIBUS_IM_VARIABLE_EXTENSION: return createProfibusIMVariableExtension();
		default:
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Each method returns a new object with default values; it has no container until it is added
	 * to a containment list such as getModules.
	 */
	public ProfibusConfiguration createProfibusConfiguration() { return new ProfibusConfigurationImpl(); }
	public ProfibusIMVariable createProfibusIMVariable() { return new ProfibusIMVariableImpl(); }
	public ProfibusIOPoint createProfibusIOPoint() { return new ProfibusIOPointImpl(); }
	public ProfibusInput createProfibusInput() { return new ProfibusInputImpl(); }
	public ProfibusOutput createProfibusOutput() { return new ProfibusOutputImpl(); }
	public ProfibusModule createProfibusModule() { return new ProfibusModuleImpl(); }
	public ProfibusFailsafeModule createProfibusFailsafeModule() { return new ProfibusFailsafeModuleImpl(); }
	public ProfibusIMVariableExtension createProfibusIMVariableExtension() { return new ProfibusIMVariableExtensionImpl(); }

	/**
	 * Returns the package set on this factory, cast to ProfibusPackage.
	 */
	public ProfibusPackage getProfibusPackage() {
		return (ProfibusPackage) getEPackage();
	}
}
