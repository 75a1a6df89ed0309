package com.dravera.pas.platform.logic.internal.pasproject.impl;

import com.dravera.pas.platform.logic.internal.pasproject.PasProjectFactory;
import com.dravera.pas.platform.logic.internal.pasproject.PasProjectPackage;
import com.dravera.pas.platform.logic.internal.pasproject.ProjectProperties;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class PasProjectFactoryImpl extends EFactoryImpl implements PasProjectFactory
{
	/**
	 * Creates the default factory implementation, or the one registered for the package's
	 * namespace.
	 * @generated
	 */
	public static PasProjectFactory init()
	{
		try
		{
			PasProjectFactory thePasProjectFactory = (PasProjectFactory)EPackage.Registry.INSTANCE.getEFactory(PasProjectPackage.eNS_URI);
			if (thePasProjectFactory != null)
			{
				return thePasProjectFactory;
			}
		}
		catch (Exception exception)
		{
			EcorePlugin.INSTANCE.log(exception);
		}
		return new PasProjectFactoryImpl();
	}

	/**
	 * @generated
	 */
	public PasProjectFactoryImpl()
	{
		super();
	}

	@Override
	public EObject create(EClass eClass)
	{
		switch (eClass.getClassifierID())
		{
			case PasProjectPackage.PROJECT_PROPERTIES: return (EObject)createProjectProperties();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	@Override
	public ProjectProperties createProjectProperties()
	{
		ProjectPropertiesImpl projectProperties = new ProjectPropertiesImpl();
		return projectProperties;
	}

	@Override
	public PasProjectPackage getPasProjectPackage()
	{
		return (PasProjectPackage)getEPackage();
	}

} //PasProjectFactoryImpl
