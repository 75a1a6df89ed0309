/*
 * EMF factory for the systementities package. create dispatches on an EClass's classifier ID to a
 * typed create method returning a new Impl instance. createFromString turns a literal into one of
 * the three enums, and convertToString turns an enum value back into text. init prefers the
 * factory already registered for the package URI.
 */
package com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.impl;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ExtensionType;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalDeploymentInformation;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalExtensionInformation;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalGatewayEntity;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalRuntimeEntity;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.HalTask;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POULanguage;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.POUProtectionProperty;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.SystementitiesFactory;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.SystementitiesPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * Creates the concrete systementities classes by classifier ID (HalPouSourceLoader, HalPouSource
 * and PLCResource are abstract) and converts the three enums to and from their literals.
 */
public class SystementitiesFactoryImpl extends EFactoryImpl implements SystementitiesFactory {

	/**
	 * The factory registered for the package's namespace URI, else a new one.
	 */
	public static SystementitiesFactory init() {
		// The registry entry wins so loaded models and direct callers use the same factory; a
		// failed lookup or cast is logged and a new factory is returned instead.
		try {
			SystementitiesFactory theSystementitiesFactory = (SystementitiesFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.dravera.com/pas/hal/builder/runtimemodel/systementities/1.0.0");
			if (theSystementitiesFactory != null) {
				return theSystementitiesFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new SystementitiesFactoryImpl();
	}

	public SystementitiesFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		// IDs 2, 3 and 8 (HalPouSourceLoader, HalPouSource and PLCResource in the package's order)
		// have no case, so asking for those abstract classes, or for a class of another package,
		// throws.
		switch (eClass.getClassifierID()) {
			case 0: return createHalGatewayEntity();
			case 1: return createHalRuntimeEntity();
			case 4: return createPOUProtectionProperty();
			case 5: return createHalTask();
			case 6: return createHalDeploymentInformation();
			case 7: return createHalExtensionInformation();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		// Each enum case looks the literal up with that enum's get; a null from get makes it
		// throw, so an unknown literal such as "XYZ" yields "The value 'XYZ' is not a valid
		// enumerator of" followed by the data type's name.
		switch (eDataType.getClassifierID()) {
			case 9: {
				POULanguage result = POULanguage.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case 10: {
				ProtectionStatus result = ProtectionStatus.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			case 11: {
				ExtensionType result = ExtensionType.get(initialValue);
				if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
				return result;
			}
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case 9:
			case 10:
			case 11:
				// All three enums convert the same way; a null value stays null instead of
				// becoming "null", and the XMI round trip of ProtectionStatus.WRITE depends on
				// toString giving text that get accepts back.
				return instanceValue == null ? null : instanceValue.toString();
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Each create method returns a new, unattached instance; callers fill its lists and fields
	 * afterwards, as the tests do with tasks, productions and POU references.
	 */
	public HalGatewayEntity createHalGatewayEntity() {
		HalGatewayEntityImpl halGatewayEntity = new HalGatewayEntityImpl();
		return halGatewayEntity;
	}

	public HalRuntimeEntity createHalRuntimeEntity() {
		HalRuntimeEntityImpl halRuntimeEntity = new HalRuntimeEntityImpl();
		return halRuntimeEntity;
	}

	public POUProtectionProperty createPOUProtectionProperty() {
		POUProtectionPropertyImpl pouProtectionProperty = new POUProtectionPropertyImpl();
		return pouProtectionProperty;
	}

	public HalTask createHalTask() {
		HalTaskImpl halTask = new HalTaskImpl();
		return halTask;
	}

	public HalDeploymentInformation createHalDeploymentInformation() {
		HalDeploymentInformationImpl halDeploymentInformation = new HalDeploymentInformationImpl();
		return halDeploymentInformation;
	}

	public HalExtensionInformation createHalExtensionInformation() {
		HalExtensionInformationImpl halExtensionInformation = new HalExtensionInformationImpl();
		return halExtensionInformation;
	}

	public SystementitiesPackage getSystementitiesPackage() {
		return (SystementitiesPackage)getEPackage();
	}

} //SystementitiesFactoryImpl
