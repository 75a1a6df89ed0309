/*
 * Creates the objects of the runtime model's five classes for EMF, either from an EClass through
 * the generic create or through one typed creator per class. init prefers the factory already held
 * by the global EPackage registry under the package's namespace URI, so callers share one instance
 * once the package is registered. The generic create and the typed creators all end in the same
 * plain constructors, so both ways give equal objects. getRuntimemodelPackage hands back the
 * package the base factory is bound to, cast to the model's own package type.
 */
package com.dravera.pas.diag.runtime.runtimemodel.impl;

import com.dravera.pas.diag.runtime.runtimemodel.CodeMappingHolder;
import com.dravera.pas.diag.runtime.runtimemodel.DiagnosticRuntimeEntity;
import com.dravera.pas.diag.runtime.runtimemodel.DiagnosticServerEntity;
import com.dravera.pas.diag.runtime.runtimemodel.LocationInformationHolder;
import com.dravera.pas.diag.runtime.runtimemodel.ParameterMappingHolder;
import com.dravera.pas.diag.runtime.runtimemodel.RuntimemodelFactory;
import com.dravera.pas.diag.runtime.runtimemodel.RuntimemodelPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class RuntimemodelFactoryImpl extends EFactoryImpl implements RuntimemodelFactory
{
	/**
	 * Returns the factory registered for the package's namespace URI, or a new one when none is
	 * registered yet (the package itself is created with the new one).
	 */
	public static RuntimemodelFactory init()
	{
		try
		{
			// The cast can fail with a ClassCastException when the registry holds a factory of
			// another type; that exception is caught below like any other lookup failure.
			RuntimemodelFactory theRuntimemodelFactory = (RuntimemodelFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.dravera.com/pas/diag/runtime/model/1.0.0");
			// The registry returns null when nothing is registered under the URI, which falls
			// through to building a new factory.
			if (theRuntimemodelFactory != null)
			{
				return theRuntimemodelFactory;
			}
		}
		catch (Exception exception)
		{
			// The failure is only logged, so a broken registry entry never stops init; it still
			// returns a working factory below.
			EcorePlugin.INSTANCE.log(exception);
		}
		// The new instance is not put into the registry here.
		return new RuntimemodelFactoryImpl();
	}

	public RuntimemodelFactoryImpl()
	{
		super();
	}

	@Override
	public EObject create(EClass eClass)
	{
		// Classifier ids as numbered in RuntimemodelPackage; every class of the package is concrete.
		switch (eClass.getClassifierID())
		{
			case RuntimemodelPackage.DIAGNOSTIC_RUNTIME_ENTITY: return createDiagnosticRuntimeEntity();
			case RuntimemodelPackage.DIAGNOSTIC_SERVER_ENTITY: return createDiagnosticServerEntity();
			case RuntimemodelPackage.CODE_MAPPING_HOLDER: return createCodeMappingHolder();
			case RuntimemodelPackage.LOCATION_INFORMATION_HOLDER: return createLocationInformationHolder();
			case RuntimemodelPackage.PARAMETER_MAPPING_HOLDER: return createParameterMappingHolder();
			default:
				// An EClass whose classifier id matches none of the five cases is rejected, for
				// example a class of some other package with an unrelated id.
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Each typed creator returns a new object that belongs to no container or resource and holds
	 * only its default values.
	 */
	public DiagnosticRuntimeEntity createDiagnosticRuntimeEntity()
	{
		DiagnosticRuntimeEntityImpl diagnosticRuntimeEntity = new DiagnosticRuntimeEntityImpl();
		return diagnosticRuntimeEntity;
	}

	public DiagnosticServerEntity createDiagnosticServerEntity()
	{
		DiagnosticServerEntityImpl diagnosticServerEntity = new DiagnosticServerEntityImpl();
		return diagnosticServerEntity;
	}

	public CodeMappingHolder createCodeMappingHolder()
	{
		CodeMappingHolderImpl codeMappingHolder = new CodeMappingHolderImpl();
		return codeMappingHolder;
	}

	public LocationInformationHolder createLocationInformationHolder()
	{
		LocationInformationHolderImpl locationInformationHolder = new LocationInformationHolderImpl();
		return locationInformationHolder;
	}

	public ParameterMappingHolder createParameterMappingHolder()
	{
		ParameterMappingHolderImpl parameterMappingHolder = new ParameterMappingHolderImpl();
		return parameterMappingHolder;
	}

	/**
	 * The base factory keeps its package as a plain EPackage, so this cast is what gives callers
	 * the model's typed feature getters.
	 */
	public RuntimemodelPackage getRuntimemodelPackage()
	{
		return (RuntimemodelPackage)getEPackage();
	}

} //RuntimemodelFactoryImpl
