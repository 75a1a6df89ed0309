package com.dravera.pas.platform.interaspect.services.impl;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.services.IAMDefinition;
import com.dravera.pas.platform.interaspect.services.ServicesFactory;
import com.dravera.pas.platform.interaspect.services.ServicesPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Factory</b>. <!--
 * end-user-doc -->
 * 
 * @generated
 */
public class ServicesFactoryImpl extends EFactoryImpl implements ServicesFactory
{
	/**
	 * Creates the default factory implementation. <!-- begin-user-doc -->
	 * <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	public static ServicesFactory init()
	{
		try
		{
			ServicesFactory theServicesFactory = (ServicesFactory) EPackage.Registry.INSTANCE
					.getEFactory("http://www.dravera.com/pas/platform/interaspect/services/1.0.0"); //$NON-NLS-1$
			if (theServicesFactory != null)
				return theServicesFactory;
		}
		catch (Exception exception)
		{
			ExceptionLogger.logException(exception);
			EcorePlugin.INSTANCE.log(exception);
		}
		return new ServicesFactoryImpl();
	}

	/**
	 * Creates an instance of the factory. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	public ServicesFactoryImpl()
	{
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public EObject create(EClass eClass)
	{
		switch (eClass.getClassifierID())
		{
			case ServicesPackage.IAM_DEFINITION :
				return createIAMDefinition();
			default :
				throw new IllegalArgumentException("The class '" + eClass.getName() //$NON-NLS-1$
					+ "' is not a valid classifier"); //$NON-NLS-1$
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public IAMDefinition createIAMDefinition()
	{
		IAMDefinitionImpl iamDefinition = new IAMDefinitionImpl();
		return iamDefinition;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public ServicesPackage getServicesPackage()
	{
		return (ServicesPackage) getEPackage();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static ServicesPackage getPackage()
	{
		return ServicesPackage.eINSTANCE;
	}

} // ServicesFactoryImpl
