/*
 * Creates the interface-model objects and converts the model's datatypes to and from strings. init
 * prefers a factory already entered in the global EPackage registry and builds a new one only when
 * none is found or the lookup throws. create dispatches on the EClass classifier ID to the five
 * create methods. createFromString and convertToString dispatch on the datatype classifier ID.
 * Unknown IDs in all three throw IllegalArgumentException. Enum text goes through each enum's
 * get(String) and unknown text is rejected. The reverse direction uses toString, with null mapped
 * to null.
 */
package com.dravera.pas.platform.interaspect.interfaceModel.impl;

import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.ExtensionType;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMAgreeInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterfaceType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVisitor;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelRoot;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.logicaladdress.model.Link;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class InterfaceModelFactoryImpl extends EFactoryImpl implements InterfaceModelFactory
{
	/**
	 * Returning the registered factory keeps every caller on one shared instance; the unregistered
	 * fallback is made only when the registry yields null or throws.
	 */
	public static InterfaceModelFactory init()
	{
		try
		{
			// The key must equal the namespace URI the package registers under; otherwise the
			// lookup returns null and a separate factory is created.
			InterfaceModelFactory theInterfaceModelFactory = (InterfaceModelFactory) EPackage.Registry.INSTANCE
					.getEFactory("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0");
			if (theInterfaceModelFactory != null)
			{
				return theInterfaceModelFactory;
			}
		} catch (Exception exception)
		{
			// The exception is logged and swallowed, so the caller still gets a working factory
			// from the fallback below.
			EcorePlugin.INSTANCE.log(exception);
		}
		return new InterfaceModelFactoryImpl();
	}

	public InterfaceModelFactoryImpl()
	{
		super();
	}

	/**
	 * Only classifier IDs 0, 6, 11, 13 and 14 can be instantiated here; any other ID, or an EClass
	 * from another package whose ID happens to differ, ends in the IllegalArgumentException.
	 */
	public EObject create(EClass eClass)
	{
		switch (eClass.getClassifierID())
		{
		case 0:
			return createInterfaceModelRoot();
		case 6:
			return createIMVisitor();
		case 11:
			return createICMInterface();
		case 13:
			return createICMAgreeInterface();
		case 14:
			return createArrayIndexVarProxy();
		default:
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public Object createFromString(EDataType eDataType, String initialValue)
	{
		// Only the three enum datatypes and ELink convert from strings. Any other datatype throws.
		switch (eDataType.getClassifierID())
		{
		case 16:
			return createSafetytypeFromString(eDataType, initialValue);
		case 17:
			return createIMInterfaceTypeFromString(eDataType, initialValue);
		case 18:
			return createExtensionTypeFromString(eDataType, initialValue);
		case 19:
			return createELinkFromString(eDataType, initialValue);
		default:
			throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Handles exactly the same datatype IDs, 16 to 19, as createFromString, so each datatype that
	 * can be parsed can also be written back.
	 */
	public String convertToString(EDataType eDataType, Object instanceValue)
	{
		switch (eDataType.getClassifierID())
		{
		case 16:
			return convertSafetytypeToString(eDataType, instanceValue);
		case 17:
			return convertIMInterfaceTypeToString(eDataType, instanceValue);
		case 18:
			return convertExtensionTypeToString(eDataType, instanceValue);
		case 19:
			return convertELinkToString(eDataType, instanceValue);
		default:
			throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public InterfaceModelRoot createInterfaceModelRoot()
	{
		InterfaceModelRootImpl interfaceModelRoot = new InterfaceModelRootImpl();
		return interfaceModelRoot;
	}

	public IMVisitor createIMVisitor()
	{
		IMVisitorImpl imVisitor = new IMVisitorImpl();
		return imVisitor;
	}

	public ICMInterface createICMInterface()
	{
		ICMInterfaceImpl icmInterface = new ICMInterfaceImpl();
		return icmInterface;
	}

	public ICMAgreeInterface createICMAgreeInterface()
	{
		// The new object already carries the Agree name, aspect ID 11, SAFEANDSTANDARD and a
		// boolean data type from its constructor.
		ICMAgreeInterfaceImpl icmAgreeInterface = new ICMAgreeInterfaceImpl();
		return icmAgreeInterface;
	}

	public ArrayIndexVarProxy createArrayIndexVarProxy()
	{
		ArrayIndexVarProxyImpl arrayIndexVarProxy = new ArrayIndexVarProxyImpl();
		return arrayIndexVarProxy;
	}

	/**
	 * A null from get means the text matched no enumerator; for example, text "foo" throws with a
	 * message naming both the value and the datatype.
	 */
	public Safetytype createSafetytypeFromString(EDataType eDataType, String initialValue)
	{
		Safetytype result = Safetytype.get(initialValue);
		if (result == null)
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '"
					+ eDataType.getName() + "'");
		return result;
	}

	public String convertSafetytypeToString(EDataType eDataType, Object instanceValue)
	{
		// A null value maps to null rather than the text "null", so an empty attribute stays empty
		// when written out.
		return instanceValue == null ? null : instanceValue.toString();
	}

	public IMInterfaceType createIMInterfaceTypeFromString(EDataType eDataType, String initialValue)
	{
		IMInterfaceType result = IMInterfaceType.get(initialValue);
		if (result == null)
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '"
					+ eDataType.getName() + "'");
		return result;
	}

	public String convertIMInterfaceTypeToString(EDataType eDataType, Object instanceValue)
	{
		return instanceValue == null ? null : instanceValue.toString();
	}

	public ExtensionType createExtensionTypeFromString(EDataType eDataType, String initialValue)
	{
		ExtensionType result = ExtensionType.get(initialValue);
		if (result == null)
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '"
					+ eDataType.getName() + "'");
		return result;
	}

	public String convertExtensionTypeToString(EDataType eDataType, Object instanceValue)
	{
		return instanceValue == null ? null : instanceValue.toString();
	}

	public Link createELinkFromString(EDataType eDataType, String initialValue)
	{
		// A link is stored as its logical address text; no text gives no link, since Link rejects
		// an empty address.
		return initialValue == null || initialValue.length() == 0 ? null : new Link(initialValue);
	}

	public String convertELinkToString(EDataType eDataType, Object instanceValue)
	{
		return instanceValue == null ? null : instanceValue.toString();
	}

	public InterfaceModelPackage getInterfaceModelPackage()
	{
		// The cast assumes the package attached to this factory is the interface-model package.
		return (InterfaceModelPackage) getEPackage();
	}

	/**
	 * Static access to the package singleton; instance code can reach the same package through
	 * getInterfaceModelPackage.
	 */
	@Deprecated
	public static InterfaceModelPackage getPackage()
	{
		return InterfaceModelPackage.eINSTANCE;
	}

} // InterfaceModelFactoryImpl
