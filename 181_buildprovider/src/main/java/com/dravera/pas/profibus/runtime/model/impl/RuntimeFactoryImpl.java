/*
 * Creates the objects of the PROFIBUS runtime model. init returns the factory registered for the
 * package's namespace URI, or a new one when none is registered or the lookup fails. create maps a
 * classifier id to one of seven typed create methods, each of which returns a new object.
 */
package com.dravera.pas.profibus.runtime.model.impl;

import com.dravera.pas.profibus.runtime.model.Diagnostics;
import com.dravera.pas.profibus.runtime.model.ProfibusConsumption;
import com.dravera.pas.profibus.runtime.model.ProfibusDocumentTranslationEntry;
import com.dravera.pas.profibus.runtime.model.ProfibusProduction;
import com.dravera.pas.profibus.runtime.model.ProfibusRioGenericConfiguration;
import com.dravera.pas.profibus.runtime.model.ProfibusRuntimeConfiguration;
import com.dravera.pas.profibus.runtime.model.ProfibusRuntimeModule;
import com.dravera.pas.profibus.runtime.model.RuntimeFactory;
import com.dravera.pas.profibus.runtime.model.RuntimePackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class RuntimeFactoryImpl extends EFactoryImpl implements RuntimeFactory {

	/**
	 * Never returns null: an exception from the registry lookup is logged and a fresh factory is
	 * returned in place of the registered one.
	 */
	public static RuntimeFactory init() {
		try {
			RuntimeFactory theFactory = (RuntimeFactory) EPackage.Registry.INSTANCE.getEFactory(RuntimePackage.eNS_URI);
			if (theFactory != null) {
				return theFactory;
			}
		} catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new RuntimeFactoryImpl();
	}

	@Override
	public EObject create(EClass eClass) {
		// The ids are those RuntimePackageImpl passes to createEClass, so adding a class means
		// adding a case here as well.
		switch (eClass.getClassifierID()) {
			case RuntimePackage.PROFIBUS_RUNTIME_CONFIGURATION: return createProfibusRuntimeConfiguration();
			case RuntimePackage.PROFIBUS_RUNTIME_MODULE: return createProfibusRuntimeModule();
			case RuntimePackage.PROFIBUS_RIO_GENERIC_CONFIGURATION: return createProfibusRioGenericConfiguration();
			case RuntimePackage.PROFIBUS_DOCUMENT_TRANSLATION_ENTRY: return createProfibusDocumentTranslationEntry();
			case RuntimePackage.PROFIBUS_PRODUCTION: return createProfibusProduction();
			case RuntimePackage.PROFIBUS_CONSUMPTION: return createProfibusConsumption();
			case RuntimePackage.DIAGNOSTICS: return createDiagnostics();
			default:
				// Any class id not listed here fails, including the ids of classes from other
				// packages.
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * The new configuration already carries the PROFIBUS slave entity name and the instance name
	 * mydpslave, which its constructor sets.
	 */
	public ProfibusRuntimeConfiguration createProfibusRuntimeConfiguration() { return new ProfibusRuntimeConfigurationImpl(); }
	public ProfibusRuntimeModule createProfibusRuntimeModule() { return new ProfibusRuntimeModuleImpl(); }
	public ProfibusRioGenericConfiguration createProfibusRioGenericConfiguration() { return new ProfibusRioGenericConfigurationImpl(); }
	public ProfibusDocumentTranslationEntry createProfibusDocumentTranslationEntry() { return new ProfibusDocumentTranslationEntryImpl(); }
	public ProfibusProduction createProfibusProduction() { return new ProfibusProductionImpl(); }
	public ProfibusConsumption createProfibusConsumption() { return new ProfibusConsumptionImpl(); }
	public Diagnostics createDiagnostics() { return new DiagnosticsImpl(); }

	public RuntimePackage getRuntimePackage() {
		// The cast holds as long as this factory belongs to the runtime package; a factory made by
		// init before registration may have no package yet.
		return (RuntimePackage) getEPackage();
	}
}
