/*
 * Implements the factory for the debug model: it builds the concrete objects for each class and
 * turns the three enumeration data types to and from strings. The static init first asks the
 * global EMF package registry for a factory registered under the model's namespace URI and builds
 * a new one only when none is found. The create, createFromString and convertToString methods
 * choose their branch by the numeric classifier ID of the class or data type passed in. These IDs
 * match the ones ModelPackageImpl assigns: 0 to 3 and 7 to 8 for classes, 4 to 6 for enums.
 */
package com.dravera.pas.iec1131.debug.model.impl;

import com.dravera.pas.iec1131.debug.model.DisplayedFormat;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.IOType;
import com.dravera.pas.iec1131.debug.model.ModelFactory;
import com.dravera.pas.iec1131.debug.model.ModelPackage;
import com.dravera.pas.iec1131.debug.model.ServicesSupported;
import com.dravera.pas.iec1131.debug.model.Trigger;
import com.dravera.pas.iec1131.debug.model.TriggerRoot;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchListRoot;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model Factory
 * 
 */
public class ModelFactoryImpl extends EFactoryImpl implements ModelFactory {

	/**
	 * Creates the default factory implementation, or returns the one already
	 * registered for the package namespace URI.
	 */
	public static ModelFactory init() {
		// The registry lookup and the cast both sit inside the try, so a registry error or a
		// registered object of another type is caught here rather than thrown to the caller.
		try {
			ModelFactory theModelFactory = (ModelFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.dravera.com/pas/tools/debug/model/1.0.0"); 
			if (theModelFactory != null) {
				return theModelFactory;
			}
		}
		catch (Exception exception) {
			// A failed lookup is only logged; control then falls through and returns a fresh
			// factory.
			EcorePlugin.INSTANCE.log(exception);
		}
		return new ModelFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public ModelFactoryImpl() {
		super();
	}

	/**
	 * Only class IDs reach a branch here; the enum IDs 4, 5 and 6 fall into the default case like
	 * any unknown ID and throw, because enum values come from createFromString instead.
	 */
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
		case 0:
			return createWatchedVariable();
		case 1:
			return createWatchList();
		case 2:
			return createWatchListRoot();
		case 3:
			return createDisplayedFormat();
		case 7:
			return createTrigger();
		case 8:
			return createTriggerRoot();
		default:
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * For example, an EDataType with classifier ID 5 goes to createIOTypeFromString, and any ID
	 * other than 4, 5 or 6 throws.
	 */
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
		case 4:
			return createFormatTypesFromString(eDataType, initialValue);
		case 5:
			return createIOTypeFromString(eDataType, initialValue);
		case 6:
			return createServicesSupportedFromString(eDataType, initialValue);
		default:
			throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * This mirrors createFromString: the same three IDs pick the converter, and every other ID
	 * throws IllegalArgumentException.
	 */
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
		case 4:
			return convertFormatTypesToString(eDataType, instanceValue);
		case 5:
			return convertIOTypeToString(eDataType, instanceValue);
		case 6:
			return convertServicesSupportedToString(eDataType, instanceValue);
		default:
			throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public WatchedVariable createWatchedVariable() {
		WatchedVariableImpl watchedVariable = new WatchedVariableImpl();
		return watchedVariable;
	}

	@Override
	public WatchList createWatchList() {
		WatchListImpl watchList = new WatchListImpl();
		return watchList;
	}

	@Override
	public Trigger createTrigger() {
		TriggerImpl trigger = new TriggerImpl();
		return trigger;
	}

	@Override
	public TriggerRoot createTriggerRoot() {
		TriggerRootImpl triggerRoot = new TriggerRootImpl();
		return triggerRoot;
	}

	@Override
	public WatchListRoot createWatchListRoot() {
		WatchListRootImpl watchListRoot = new WatchListRootImpl();
		return watchListRoot;
	}

	@Override
	public DisplayedFormat createDisplayedFormat() {
		DisplayedFormatImpl displayedFormat = new DisplayedFormatImpl();
		return displayedFormat;
	}

	/**
	 * The literal is resolved through FormatTypes.get; when that returns null, the text is
	 * rejected with an IllegalArgumentException naming both the bad value and the data type.
	 */
	public FormatTypes createFormatTypesFromString(EDataType eDataType, String initialValue) {
		FormatTypes result = FormatTypes.get(initialValue);
		if (result == null)
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * A null value maps to a null string; any other value is written as its toString result, which
	 * createFormatTypesFromString must be able to read back.
	 */
	public String convertFormatTypesToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public IOType createIOTypeFromString(EDataType eDataType, String initialValue) {
		IOType result = IOType.get(initialValue);
		if (result == null)
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertIOTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	public ServicesSupported createServicesSupportedFromString(EDataType eDataType, String initialValue) {
		ServicesSupported result = ServicesSupported.get(initialValue);
		if (result == null)
			throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertServicesSupportedToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	@Override
	public ModelPackage getModelPackage() {
		// The cast holds because the package this factory is attached to is the ModelPackage built
		// by ModelPackageImpl.
		return (ModelPackage)getEPackage();
	}

	@Deprecated
	public static ModelPackage getPackage() {
		// The deprecated static form skips the factory instance and returns the package singleton
		// directly.
		return ModelPackage.eINSTANCE;
	}

} // ModelFactoryImpl
