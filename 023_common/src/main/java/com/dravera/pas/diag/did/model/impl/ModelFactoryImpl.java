/*
 * Creates used-DID objects, either through the typed create methods or through create(EClass),
 * which dispatches on the class's classifier ID.
 */
package com.dravera.pas.diag.did.model.impl;

import com.dravera.pas.diag.did.model.DiagnosticID;
import com.dravera.pas.diag.did.model.DiagnosticIDInfo;
import com.dravera.pas.diag.did.model.ModelFactory;
import com.dravera.pas.diag.did.model.ModelPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model Factory.
 */
public class ModelFactoryImpl extends EFactoryImpl implements ModelFactory {

	public static ModelFactory init() {
		try {
			// Prefers the factory already registered for the namespace URI. A lookup error is
			// logged, and a new factory is returned instead.
			ModelFactory theModelFactory = (ModelFactory)EPackage.Registry.INSTANCE.getEFactory(ModelPackage.eNS_URI);
			if (theModelFactory != null) {
				return theModelFactory;
			}
		} catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new ModelFactoryImpl();
	}

	public ModelFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// Classifier 0 gives a DiagnosticID and 1 gives a DiagnosticIDInfo. Any other class throws
		// IllegalArgumentException with the class name in the message.
		switch (eClass.getClassifierID()) {
			case ModelPackage.DIAGNOSTIC_ID: return createDiagnosticID();
			case ModelPackage.DIAGNOSTIC_ID_INFO: return createDiagnosticIDInfo();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public DiagnosticID createDiagnosticID() {
		return new DiagnosticIDImpl();
	}

	@Override
	public DiagnosticIDInfo createDiagnosticIDInfo() {
		return new DiagnosticIDInfoImpl();
	}

	@Override
	public ModelPackage getModelPackage() {
		// Casts the package this factory belongs to.
		return (ModelPackage)getEPackage();
	}
}
