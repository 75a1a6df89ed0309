package com.dravera.pas.platform.lib.model.impl;

import com.dravera.pas.platform.lib.model.ComponentLibElement;
import com.dravera.pas.platform.lib.model.DateLibData;
import com.dravera.pas.platform.lib.model.IntegerLibData;
import com.dravera.pas.platform.lib.model.LibElementDependence;
import com.dravera.pas.platform.lib.model.Library;
import com.dravera.pas.platform.lib.model.PlatformLibFactory;
import com.dravera.pas.platform.lib.model.PlatformLibPackage;
import com.dravera.pas.platform.lib.model.StringLibData;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 * @generated
 */
public class PlatformLibFactoryImpl extends EFactoryImpl implements PlatformLibFactory
{
	/**
	 * Creates the default factory implementation.
	 * @generated
	 */
	public static PlatformLibFactory init()
	{
		try
		{
			PlatformLibFactory thePlatformLibFactory = (PlatformLibFactory)EPackage.Registry.INSTANCE.getEFactory(PlatformLibPackage.eNS_URI);
			if (thePlatformLibFactory != null)
			{
				return thePlatformLibFactory;
			}
		}
		catch (Exception exception)
		{
			EcorePlugin.INSTANCE.log(exception);
		}
		return new PlatformLibFactoryImpl();
	}

	public PlatformLibFactoryImpl()
	{
		super();
	}

	@Override
	public EObject create(EClass eClass)
	{
		switch (eClass.getClassifierID())
		{
			case PlatformLibPackage.LIBRARY: return createLibrary();
			case PlatformLibPackage.COMPONENT_LIB_ELEMENT: return createComponentLibElement();
			case PlatformLibPackage.STRING_LIB_DATA: return createStringLibData();
			case PlatformLibPackage.INTEGER_LIB_DATA: return createIntegerLibData();
			case PlatformLibPackage.DATE_LIB_DATA: return createDateLibData();
			case PlatformLibPackage.LIB_ELEMENT_DEPENDENCE: return createLibElementDependence();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	public Library createLibrary()
	{
		LibraryImpl library = new LibraryImpl();
		return library;
	}

	public ComponentLibElement createComponentLibElement()
	{
		ComponentLibElementImpl componentLibElement = new ComponentLibElementImpl();
		return componentLibElement;
	}

	public StringLibData createStringLibData()
	{
		StringLibDataImpl stringLibData = new StringLibDataImpl();
		return stringLibData;
	}

	public IntegerLibData createIntegerLibData()
	{
		IntegerLibDataImpl integerLibData = new IntegerLibDataImpl();
		return integerLibData;
	}

	public DateLibData createDateLibData()
	{
		DateLibDataImpl dateLibData = new DateLibDataImpl();
		return dateLibData;
	}

	public LibElementDependence createLibElementDependence()
	{
		LibElementDependenceImpl libElementDependence = new LibElementDependenceImpl();
		return libElementDependence;
	}

	public PlatformLibPackage getPlatformLibPackage()
	{
		return (PlatformLibPackage)getEPackage();
	}

} //PlatformLibFactoryImpl
