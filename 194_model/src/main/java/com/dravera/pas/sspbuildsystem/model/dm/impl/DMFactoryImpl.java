package com.dravera.pas.sspbuildsystem.model.dm.impl;

import com.dravera.pas.sspbuildsystem.model.dm.DMFactory;
import com.dravera.pas.sspbuildsystem.model.dm.DMPackage;
import com.dravera.pas.sspbuildsystem.model.dm.DeviceManager;
import com.dravera.pas.sspbuildsystem.model.dm.DeviceManagerGroup;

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
public class DMFactoryImpl extends EFactoryImpl implements DMFactory
{
	/**
	 * Creates the default factory implementation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public static DMFactory init()
	{
		try
		{
			DMFactory theDMFactory = (DMFactory) EPackage.Registry.INSTANCE.getEFactory("http://www.dravera.com/pas/sspbuildsystem/model/dm/1.0.0");
			if (theDMFactory != null)
			{
				return theDMFactory;
			}
		} catch (Exception exception)
		{
			EcorePlugin.INSTANCE.log(exception);
		}
		return new DMFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public DMFactoryImpl()
	{
		super();
	}

	public EObject create(EClass eClass)
	{
		switch (eClass.getClassifierID())
		{
		case 0:
			return createDeviceManager();
		case 1:
			return createDeviceManagerGroup();
		default:
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public DeviceManager createDeviceManager()
	{
		DeviceManagerImpl deviceManager = new DeviceManagerImpl();
		return deviceManager;
	}

	@Override
	public DeviceManagerGroup createDeviceManagerGroup()
	{
		DeviceManagerGroupImpl deviceManagerGroup = new DeviceManagerGroupImpl();
		return deviceManagerGroup;
	}

	@Override
	public DMPackage getDMPackage()
	{
		return (DMPackage) getEPackage();
	}

	@Deprecated
	public static DMPackage getPackage()
	{
		return DMPackage.eINSTANCE;
	}

} // DMFactoryImpl
