/*
 * Creates the objects of the PROFIsafe runtime model, either through a typed method or
 * reflectively from an EClass. init returns the factory registered for the namespace URI when
 * there is one, and a fresh instance otherwise. ModelPackageImpl passes the shared instance to its
 * constructor, which links this factory to the package, and EMF loading reaches create through
 * that package when it rebuilds objects by class.
 */
package com.dravera.pas.profisafe.runtime.model.impl;

import com.dravera.pas.profisafe.runtime.model.Diagnostics;
import com.dravera.pas.profisafe.runtime.model.ModelFactory;
import com.dravera.pas.profisafe.runtime.model.ModelPackage;
import com.dravera.pas.profisafe.runtime.model.ProfisafeConsumption;
import com.dravera.pas.profisafe.runtime.model.ProfisafeDocumentTranslationEntry;
import com.dravera.pas.profisafe.runtime.model.ProfisafeProduction;
import com.dravera.pas.profisafe.runtime.model.ProfisafeRioGenericConfiguration;
import com.dravera.pas.profisafe.runtime.model.ProfisafeRuntimeConfiguration;
import com.dravera.pas.profisafe.runtime.model.ProfisafeRuntimeFailsafeModule;
import com.dravera.pas.profisafe.runtime.model.ProfisafeRuntimeModule;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class ModelFactoryImpl extends EFactoryImpl implements ModelFactory {

	public static ModelFactory init() {
		try {
			// The registry lookup can throw while resolving the package; that exception is logged
			// through EcorePlugin, not rethrown, and control falls through to a new factory. As a
			// result, init always returns a non-null factory.
			ModelFactory theFactory = (ModelFactory) EPackage.Registry.INSTANCE.getEFactory(ModelPackage.eNS_URI);
			if (theFactory != null) {
				return theFactory;
			}
		} catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new ModelFactoryImpl();
	}

	@Override
	public EObject create(EClass eClass) {
		// Dispatches on the classifier id. Example: the Diagnostics class has id 7, so create
		// returns a new DiagnosticsImpl. Any id outside 0 to 7 reaches the default and throws.
		switch (eClass.getClassifierID()) {
			case ModelPackage.PROFISAFE_RUNTIME_CONFIGURATION: return createProfisafeRuntimeConfiguration();
			case ModelPackage.PROFISAFE_RUNTIME_MODULE: return createProfisafeRuntimeModule();
			case ModelPackage.PROFISAFE_RUNTIME_FAILSAFE_MODULE: return createProfisafeRuntimeFailsafeModule();
			case ModelPackage.PROFISAFE_RIO_GENERIC_CONFIGURATION: return createProfisafeRioGenericConfiguration();
			case ModelPackage.PROFISAFE_DOCUMENT_TRANSLATION_ENTRY: return createProfisafeDocumentTranslationEntry();
			case ModelPackage.PROFISAFE_PRODUCTION: return createProfisafeProduction();
			case ModelPackage.PROFISAFE_CONSUMPTION: return createProfisafeConsumption();
			case ModelPackage.DIAGNOSTICS: return createDiagnostics();
			default:
				// The message names the class, so a failed reflective creation shows which class
				// was asked for.
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * The impl constructors are protected, and this factory can call them because it lives in the
	 * same package.
	 */
	public ProfisafeRuntimeConfiguration createProfisafeRuntimeConfiguration() { return new ProfisafeRuntimeConfigurationImpl(); }
	public ProfisafeRuntimeModule createProfisafeRuntimeModule() { return new ProfisafeRuntimeModuleImpl(); }
	public ProfisafeRuntimeFailsafeModule createProfisafeRuntimeFailsafeModule() { return new ProfisafeRuntimeFailsafeModuleImpl(); }
	public ProfisafeRioGenericConfiguration createProfisafeRioGenericConfiguration() { return new ProfisafeRioGenericConfigurationImpl(); }
	public ProfisafeDocumentTranslationEntry createProfisafeDocumentTranslationEntry() { return new ProfisafeDocumentTranslationEntryImpl(); }
	public ProfisafeProduction createProfisafeProduction() { return new ProfisafeProductionImpl(); }
	public ProfisafeConsumption createProfisafeConsumption() { return new ProfisafeConsumptionImpl(); }
	public Diagnostics createDiagnostics() { return new DiagnosticsImpl(); }

	/**
	 * The cast holds because ModelPackageImpl passes this factory to the EPackageImpl constructor,
	 * which links factory and package.
	 */
	public ModelPackage getModelPackage() {
		return (ModelPackage) getEPackage();
	}
}
