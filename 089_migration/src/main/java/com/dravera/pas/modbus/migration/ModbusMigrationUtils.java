/*
 * Static helpers for migrating Modbus models that read and write EObjects by feature name rather
 * than through generated classes. Register lookups match on the "address" and "input" features.
 * Registers removed from a container can be stored in the MigrationContext's migrator data map
 * under the container's ID, and getRegisterFromSavedMap later rebuilds matching ones as
 * destination objects, so saveRemovedRegisters must run before it. Interfaces from the source
 * model are kept in the same data map by saveICMInterfaces and read back by getSavedICMInterfaces,
 * which returns null until saveICMInterfaces has run.
 */
package com.dravera.pas.modbus.migration;

import com.dravera.pas.platform.logic.migration.MigrationContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;

public class ModbusMigrationUtils {
	
	/**
	 * Namespace URIs passed to MigrationContext.getSourcePackage and getDestinationPackage to find
	 * the EPackages for each model.
	 */
	public static final String DATATYPES_URI = "http://www.dravera.com/pas/platform/interaspect/datatypes/model/1.0.0";
	public static final String PLATFORM_URI = "http://www.dravera.com/pas/platform/model/1.0.0";
	public static final String MODBUS_URI = "http://www.dravera.com/pas/modbus/model/1.0.0";
	public static final String INTERFACE_URI = "http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0";
	public static final String CONNECTION_URI = "http://www.dravera.com/pas/platform/interaspect/connection/model/1.0.0";
	
	public static final int MODBUS_ASPECT_ID = 9;
	
	/**
	 * Keys into context.getMigratorDataMap(), which keeps values shared between migration calls.
	 */
	private static final String MODBUS_REG_CONTAINER_SAVED_REGISTERS_MAP = "MODBUS_REG_CONTAINER_SAVED_REGISTERS_MAP";
	public static final String MODBUS_SAVED_ICMINTERFACES = "MODBUS_SAVED_ICMINTERFACES";
	
	public static int getRegistersLengthFromModbusDataAccess(EObject modbusDataAccess){
		// The feature value is unboxed to int, so the object's class must have an int "length"
		// feature holding a value.
		return (int)modbusDataAccess.eGet(modbusDataAccess.eClass().getEStructuralFeature("length"));
	}
	
	public static int getStartRegisterFromModbusDataAccess(EObject modbusDataAccess){
		return (int)modbusDataAccess.eGet(modbusDataAccess.eClass().getEStructuralFeature("address"));
	}
	
	public static int getStartRegisterFromModbusServerRange(EObject modbusServerRange){
		return (int)modbusServerRange.eGet(modbusServerRange.eClass().getEStructuralFeature("startRegister"));
	}
	
	public static int getRegistersLengthFromModbusServerRange(EObject modbusServerRange){
		return (int)modbusServerRange.eGet(modbusServerRange.eClass().getEStructuralFeature("length"));
	}
	
	/**
	 * Returns the first register whose address and input flag both match, or null if none does;
	 * with address 5 and isInput true, a register at address 5 with input false is skipped.
	 */
	public static EObject getRegister(int registerAddress, boolean isInput, EList<EObject> existingRegisters) {
		for(EObject register : existingRegisters){
			int address = (int)register.eGet(register.eClass().getEStructuralFeature("address"));
			boolean input = (boolean)register.eGet(register.eClass().getEStructuralFeature("input"));
			
			if(address == registerAddress && input == isInput){
				return register;
			}
		}
		return null;
	}
	
	/**
	 * returns the valid bit of the given producer
	 * @param context
	 */
	public static EObject getValidBitFromProducer(MigrationContext context, EObject modbusProducer) {
		EObject validBit = (EObject) modbusProducer.eGet(modbusProducer.eClass().getEStructuralFeature("validBit"));
		return validBit;
	}
	
	private static EObject createValidityBit(MigrationContext context, EObject modbusProducer){
		EPackage destModbusPackage = context.getDestinationPackage(ModbusMigrationUtils.MODBUS_URI);
		EClass destModbusExtensionClassifier = (EClass) destModbusPackage.getEClassifier("ModbusIMVariableExtension");
		EObject destModbusExtension = destModbusPackage.getEFactoryInstance().create(destModbusExtensionClassifier);
		
		return destModbusExtension;
	}
	
	public static void setValidityBit(EObject registerToAdd, EObject validBit) {
		// Clearing first leaves validBit as the only extension of the register; the back reference
		// on "extendedFrom" is then added so both sides link to each other.
		List<EObject> extensions = (List<EObject>) registerToAdd.eGet(registerToAdd.eClass().getEStructuralFeature("extensions"));
		extensions.clear();
		extensions.add(validBit);
		List<EObject> extendedFrom =  (List<EObject>) validBit.eGet(validBit.eClass().getEStructuralFeature("extendedFrom"));
		extendedFrom.add(registerToAdd);
	}
	
	/**
	 * saves the removed registers of a register container so they can be restored later
	 * @param context
	 * @param destRegisterContainer
	 * @param registersToRemove
	 */
	public static void saveRemovedRegisters(MigrationContext context, EObject destRegisterContainer, List<EObject> registersToRemove){
		// An empty list is not stored, so any list saved earlier for the same container stays in
		// place; a non-empty list replaces it.
		if(!registersToRemove.isEmpty()){
			Map<String, List<EObject>> map = (Map<String, List<EObject>>) context.getMigratorDataMap().get(MODBUS_REG_CONTAINER_SAVED_REGISTERS_MAP);
			// The map is created lazily on first use and shared by every container through the
			// context.
			if(map == null){
				map = new HashMap<String, List<EObject>>();
				context.getMigratorDataMap().put(MODBUS_REG_CONTAINER_SAVED_REGISTERS_MAP, map);
			}
			// The list itself is stored, keyed by the container's ID, which
			// getRegisterFromSavedMap later looks up.
			map.put(ICMMigrationUtils.getID(destRegisterContainer), registersToRemove);
		}
	}
	
	/**
	 * creates a copy of a saved object in the destination package, mapping enum literals and datatypes
	 */
	private static EObject getNewObject(MigrationContext context, EObject savedObject) {
		EPackage icmPackage = context.getDestinationPackage(INTERFACE_URI);
		String eClassName = savedObject.eClass().getName();
		String ePackageURI = savedObject.eClass().getEPackage().getNsURI();
		// The destination package is chosen by the saved object's own namespace URI, and the new
		// object gets the same class name there.
		EPackage destPackage = context.getDestinationPackage(ePackageURI);
		EObject newObject = destPackage.getEFactoryInstance().create((EClass)destPackage.getEClassifier(eClassName));
		
		// Each feature of the destination class is filled from the saved object's feature of the
		// same name.
		for(EStructuralFeature feature : newObject.eClass().getEAllStructuralFeatures()){
			Object featureValue = savedObject.eGet(savedObject.eClass().getEStructuralFeature(feature.getName()));
			if(featureValue instanceof EEnumLiteral){
				
				// Source enum literals cannot be set on destination objects, so the literal of the
				// same name is taken from the destination enum, looked up in the interface package
				// first and then in the Modbus package.
				EEnum featureType = (EEnum) icmPackage.getEClassifier(feature.getEType().getName());
				if(featureType == null){
					EPackage modbusPackage = context.getDestinationPackage(MODBUS_URI);
					featureType = (EEnum) modbusPackage.getEClassifier(feature.getEType().getName());
				}
				EEnumLiteral literalToAdd = featureType.getEEnumLiteral(((EEnumLiteral)featureValue).getName());
				featureValue = literalToAdd;
			}
			
			if(feature.getName().equals("datatype")){
				// Datatype values are rebuilt through ICMMigrationUtils.createDatatype; all other
				// values are set as read.
				featureValue = ICMMigrationUtils.createDatatype(context, (EObject)featureValue);
			}
			
			
			newObject.eSet(feature, featureValue);
		}
		
		
		return newObject;
	}
	
	public static EObject getRegisterFromSavedMap(MigrationContext context, EObject destRegisterContainer, int registerAddress, boolean isInput) {
		Map<String, List<EObject>> map = (Map<String, List<EObject>>) context.getMigratorDataMap().get(MODBUS_REG_CONTAINER_SAVED_REGISTERS_MAP);
		// Looks for a list stored by saveRemovedRegisters under this container's ID; without one
		// nothing matches. A match returns a new destination copy, not the saved register.
		List<EObject> savedRegisters = map == null ? null : map.get(ICMMigrationUtils.getID(destRegisterContainer));
		if(savedRegisters == null){
			return null;
		}

		for(EObject savedRegister : savedRegisters){
			if((int)savedRegister.eGet(savedRegister.eClass().getEStructuralFeature("address")) == registerAddress &&
					(boolean)savedRegister.eGet(savedRegister.eClass().getEStructuralFeature("input")) == isInput){
				return getNewObject(context, savedRegister);
			}
		}

		return null;
	}

	/**
	 * Walks up eContainer() until it reaches a ModbusConfiguration and returns its "id", so the
	 * object must lie beneath a ModbusConfiguration in the destination model.
	 */
	public static String getEditorIDFromModbusDestObject(MigrationContext context, EObject object){
		EPackage destModbusPackage = context.getDestinationPackage(MODBUS_URI);
		EClass modbusConfigEClass = (EClass) destModbusPackage.getEClassifier("ModbusConfiguration"); 
		if(object.eClass().equals(modbusConfigEClass)){
			return (String) object.eGet(modbusConfigEClass.getEStructuralFeature("id"));
		}
		return getEditorIDFromModbusDestObject(context, object.eContainer());
	}
	
	/**
	 * saves the ICMInterfaces of the first interface model root in the source model
	 * @param context
	 */
	public static void saveICMInterfaces(MigrationContext context){

		// The saved list is created once and reused, so callers holding it from
		// getSavedICMInterfaces see later updates.
		List<EObject> list = (List<EObject>) context.getMigratorDataMap().get(ModbusMigrationUtils.MODBUS_SAVED_ICMINTERFACES);
		if(list == null){
			list = new ArrayList<EObject>();
			context.getMigratorDataMap().put(ModbusMigrationUtils.MODBUS_SAVED_ICMINTERFACES, list);
		}
		
		
		EPackage srcIMPackage = context.getSourcePackage(ModbusMigrationUtils.INTERFACE_URI);
		EStructuralFeature srcIMInterfacesFeature = ((EClass)srcIMPackage.getEClassifier("InterfaceModelRoot")).getEStructuralFeature("interfaces");
		
		// Only InterfaceModelRoot objects the migration copier tracks as owners of the
		// "interfaces" feature are considered.
		Collection<EObject> instancesOfIMRoot = context.getMigrationCopier().getTrackedOwners(srcIMInterfacesFeature);
		
		for(EObject imRoot: instancesOfIMRoot){
			
			// The method returns after the first root, so the list ends up holding only that
			// root's interfaces, replacing anything saved before; with no roots the list is left
			// unchanged.
			list.clear();
			list.addAll((Collection<? extends EObject>) imRoot.eGet(srcIMInterfacesFeature));
			
			return;
		}
	}
	
	
	public static List<EObject> getSavedICMInterfaces(MigrationContext context){
		return (List<EObject>) context.getMigratorDataMap().get(ModbusMigrationUtils.MODBUS_SAVED_ICMINTERFACES);
	}
}
