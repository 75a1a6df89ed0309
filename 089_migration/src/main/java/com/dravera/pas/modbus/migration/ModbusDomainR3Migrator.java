/*
 * Reorganises Modbus and interface-model (ICM) objects while a project is migrated, working only
 * through the MigrationContext it is given. The helpers start from source objects that the
 * migration copier tracks as owners of a feature, look up each copied destination object, and edit
 * that copy. Server ranges and connections have their register lists rebuilt from start and length
 * values. The rebuilt registers get fresh ICM interfaces, and array datatypes are restored on each
 * range or connection and on the interface that contains it. Anything left with zero registers is
 * removed from the interface model instead.
 */
package com.dravera.pas.modbus.migration;

import com.dravera.pas.platform.logic.migration.IProjectMigrator;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.logic.migration.ProjectMigrator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Has no fields, so no state is kept between calls; every helper re-reads packages and features by
 * name from the context's source and destination metamodels.
 */
class ModbusDomainR3Migrator implements IProjectMigrator {

	/**
	 * Builds a new map on each call with one entry per pair in IEcoreFiles.ECORES_R2. Element 0 of
	 * the pair is the key and element 1 the value, and both are made platform plugin URIs with
	 * path encoding on. If two pairs share a key, the later pair wins.
	 */
	public Map<URI, URI> getEcoreResourceURIs(ProjectMigrator.ModelVersion modelVersion) {
		Map<URI, URI> uris = null;
		uris = new HashMap<URI, URI>();
		for (String[] uriPair : IEcoreFiles.ECORES_R2) {
			URI ecoreURI = URI.createPlatformPluginURI(uriPair[1], true);
			URI referencesAsURI = URI.createPlatformPluginURI(uriPair[0], true);
			uris.put(referencesAsURI, ecoreURI);
		}
		return uris;
	}

	public void preMigrateForward(MigrationContext context) {
	}

	public void migrateForward(MigrationContext context)
			throws MigrationException {
	}

	public void preMigrateBackwards(MigrationContext context) {
	}

	public void migrateBackwards(MigrationContext context)
			throws MigrationException {
	}

	
	/**
	 * Puts the interfaces of each copied interface model root back into the order of the saved ICM
	 * interfaces, matching them by ID. For example, saved IDs [B, A] and destination interfaces
	 * [A, B, C] give [B, A]. C is dropped because the list is rebuilt only from matches.
	 */
	private void sortICM(MigrationContext context){
		EPackage srcIMPackage = context.getSourcePackage("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0");
		EPackage destIMPackage = context.getDestinationPackage("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0");
		EStructuralFeature srcIMInterfacesFeature = ((EClass) srcIMPackage.getEClassifier("InterfaceModelRoot")).getEStructuralFeature("interfaces");
		EStructuralFeature destIMInterfacesFeature = ((EClass) destIMPackage.getEClassifier("InterfaceModelRoot")).getEStructuralFeature("interfaces");
		// The source roots are found as tracked owners of the source "interfaces" feature, and
		// each one is mapped to its destination copy through the copier.
		Collection<EObject> instancesOfIMRoot = context.getMigrationCopier().getTrackedOwners(srcIMInterfacesFeature);
		for (EObject srcIMRoot : instancesOfIMRoot) {
			EObject destIMRoot = (EObject) context.getMigrationCopier().getCopiedObject(srcIMRoot);
			List<EObject> destInterfaces = (List<EObject>) destIMRoot.eGet(destIMInterfacesFeature);
			List<EObject> sortedICM = new ArrayList<EObject>();
			// The saved list is fetched again for every root, so each root is sorted against the
			// same saved order.
			List<EObject> savedInterfaces = ModbusMigrationUtils.getSavedICMInterfaces(context);
			for (EObject imInterface : savedInterfaces){
				String id = ICMMigrationUtils.getID(imInterface);
				EObject interfaceFound = getIMInterfaceByID(destInterfaces, id);
				// Two saved interfaces with the same ID resolve to the same destination object,
				// and this check keeps it in the result only once.
				if (!sortedICM.contains(interfaceFound)){
					sortedICM.add(interfaceFound);
				}
				
			}
			// Clearing and refilling the live list, rather than assigning a new one, keeps the
			// model's own list instance; any interface with no saved counterpart is dropped here.
			destInterfaces.clear();
			destInterfaces.addAll(sortedICM);
		}
	}
	
	/**
	 * Linear search that returns the first interface whose ID equals the given one, or null if
	 * none matches. getID must be non-null for every element, because equals is called on it.
	 */
	private EObject getIMInterfaceByID(List<EObject> destInterfaces, String id){
		for (EObject imInterface : destInterfaces){
			if (ICMMigrationUtils.getID(imInterface).equals(id)){
				return imInterface;
			}
		}
		return null;
	}
	
	/**
	 * Reverse migrates all connections of type modbus connection and UDP connection.
	 * @param context
	 */
	private void reverseMigrateConnections(MigrationContext context) {
		// get references to source and destination packages
		EPackage srcModbusPackage = context.getSourcePackage("http://www.dravera.com/pas/modbus/model/1.0.0");
		EPackage destModbusPackage = context.getDestinationPackage("http://www.dravera.com/pas/modbus/model/1.0.0");
		// The connectionName feature is used only to list every source object that owns it, which
		// covers both Modbus and UDP connections.
		EStructuralFeature srcConnectionNameFeature = ((EClass) srcModbusPackage.getEClassifier("Connection")).getEStructuralFeature("connectionName");

		//migrate the connection non illegal features
		Collection<EObject> instancesOfConnection = context.getMigrationCopier().getTrackedOwners(srcConnectionNameFeature);
		for (EObject srcConnection : instancesOfConnection) {
			// Reset for each connection. It stays 0 for a connection that is neither type, or for
			// a Modbus connection without client settings, so those connections are removed from
			// the ICM further down.
			int noRegisters = 0;
			if (srcConnection != null){
				EObject destConnection = (EObject) context.getMigrationCopier().getCopiedObject(srcConnection);
				// Runs before the data accesses are reset, so the reception valid bit is read
				// before reverseMigrateModbusDataAccess may unset it.
				addModbusRegistersEvenIfNotConnected(context, destConnection);
				
				//reverse migrate the structure of the connection (modbus connection)
				if (srcConnection.eClass() == (EClass) srcModbusPackage.getEClassifier("ModbusConnection")){
					EClass destModbusConnectionEClass = (EClass) destModbusPackage.getEClassifier("ModbusConnection");
					EClass destModbusClientSettingsEClass = (EClass) destModbusPackage.getEClassifier("ModbusClientSettings");
					EStructuralFeature destConnectionModbusClientSettings = destModbusConnectionEClass.getEStructuralFeature("modbusClientSettings");
					EStructuralFeature destClientRDA = destModbusClientSettingsEClass.getEStructuralFeature("receptionDataAccess");
					EStructuralFeature destClientTDA = destModbusClientSettingsEClass.getEStructuralFeature("transmissionDataAccess");
					EObject mcs = (EObject) destConnection.eGet(destConnectionModbusClientSettings);
					
					// Without client settings there are no data accesses to reset and noRegisters
					// remains 0.
					if(mcs != null){
						//reverse migrate the reception and transmission data access
						reverseMigrateModbusDataAccess(context, (EObject) mcs.eGet(destClientRDA));
						reverseMigrateModbusDataAccess(context, (EObject) mcs.eGet(destClientTDA));
						//reverse migrate the ICM interface for the connection
						restoreArrayDataType(context, destConnection);
						removeConnectionFromICMIfNoRegisters(context, destConnection, (EObject) mcs.eGet(destClientRDA), (EObject) mcs.eGet(destClientTDA));
						// The total is the reception length plus the transmission length; for
						// example 4 + 0 = 4 keeps the connection in the ICM. Length is not among
						// the features unset above, so it can still be read here.
						noRegisters = ModbusMigrationUtils.getRegistersLengthFromModbusDataAccess((EObject) mcs.eGet(destClientRDA))+ ModbusMigrationUtils.getRegistersLengthFromModbusDataAccess((EObject) mcs.eGet(destClientTDA));
					}	
				}
				//reverse migrate the structure of the connection (UDP connection)
				else if (srcConnection.eClass() == (EClass) srcModbusPackage.getEClassifier("UDPConnection")){
					EClass destUDPConnectionEClass = (EClass) destModbusPackage.getEClassifier("UDPConnection");
					EStructuralFeature destUDPRDA = destUDPConnectionEClass.getEStructuralFeature("receptionDataAccess");
					EStructuralFeature destUDPTDA = destUDPConnectionEClass.getEStructuralFeature("transmissionDataAccess");
					
					//reverse migrate the reception and transmission data access
					reverseMigrateModbusDataAccess(context, (EObject) destConnection.eGet(destUDPRDA));
					reverseMigrateModbusDataAccess(context, (EObject) destConnection.eGet(destUDPTDA));
					//reverse migrate ICM interface for the connection
					restoreArrayDataType(context, destConnection);
					// Same sequence as the Modbus branch, except that the data accesses hang
					// directly off the UDP connection.
					removeConnectionFromICMIfNoRegisters(context, destConnection, (EObject)destConnection.eGet(destUDPRDA), (EObject)destConnection.eGet(destUDPTDA));
					noRegisters = ModbusMigrationUtils.getRegistersLengthFromModbusDataAccess((EObject) destConnection.eGet(destUDPRDA))+ ModbusMigrationUtils.getRegistersLengthFromModbusDataAccess((EObject) destConnection.eGet(destUDPTDA));
				}
				// The feature is looked up on the destination object's own class, so it works for
				// either connection type.
				EStructuralFeature destContainingICMInterface = destConnection.eClass().getEStructuralFeature("containingICMInterface");
				EObject icmInterface = (EObject)  destConnection.eGet(destContainingICMInterface);
				// A connection with no registers leaves the ICM entirely. Otherwise only its
				// containing ICM interface gets an array datatype here, because the connection
				// itself was already converted in its branch.
				if (noRegisters == 0){
					ICMMigrationUtils.removeDomainObjectFromICM(context, destConnection);
				}
				else{
					restoreArrayDataType(context, icmInterface);
				}
			}
		}
	}

	/**
	 * Removes the ModbusDataAccess object from the InterfaceModel and resets its name and datatype
	 * @param context
	 * @param modbusDataAccess the ModbusDataAccess object
	 */
	private void reverseMigrateModbusDataAccess(MigrationContext context, EObject modbusDataAccess){
		//remove reception and transmission data access from ICM
		ICMMigrationUtils.removeDomainObjectFromICM(context, modbusDataAccess);
		
		//reset data access name + datatype				
		modbusDataAccess.eUnset(modbusDataAccess.eClass().getEStructuralFeature("interfaceName"));
		modbusDataAccess.eUnset(modbusDataAccess.eClass().getEStructuralFeature("displayName"));
		modbusDataAccess.eUnset(modbusDataAccess.eClass().getEStructuralFeature("datatype"));
		modbusDataAccess.eUnset(modbusDataAccess.eClass().getEStructuralFeature("input"));
		modbusDataAccess.eUnset(modbusDataAccess.eClass().getEStructuralFeature("output"));
		modbusDataAccess.eUnset(modbusDataAccess.eClass().getEStructuralFeature("referencedExec"));
		// The valid bit is cleared only on objects whose class name is exactly
		// ModbusDataAccessProducer. It is cleared only when their length is unset or 0; a length
		// of 3, for example, keeps the bit.
		if (modbusDataAccess.eClass().getName().equals("ModbusDataAccessProducer")){
			// The null check comes first, so the unboxing cast to int is reached only when a
			// length value is present.
			if (modbusDataAccess.eGet(modbusDataAccess.eClass().getEStructuralFeature("length")) == null || ((int) modbusDataAccess.eGet(modbusDataAccess.eClass().getEStructuralFeature("length"))) == 0){
				modbusDataAccess.eUnset(modbusDataAccess.eClass().getEStructuralFeature("validBit"));
			}
		}
	}

	private void removeConnectionFromICMIfNoRegisters(MigrationContext context,
			EObject destConnection, EObject dataAccess, EObject dataAccessProducer) {
	}
	
	/**
	 * Changes the datatype of the given variable to an array datatype (from an elementary datatype)
	 * @param context
	 * @param variable the variable
	 */
	private void restoreArrayDataType(MigrationContext context, EObject variable){
		// Wraps the variable's current datatype in a new array datatype built by
		// ICMMigrationUtils, with both extra arguments null, and stores it back. Calling this
		// twice on the same object would wrap it twice.
		EStructuralFeature dataTypeFeature = variable.eClass().getEStructuralFeature("datatype");
		EObject arrayDataType = ICMMigrationUtils.createArrayDatatype(context, (EObject) variable.eGet(dataTypeFeature), null, null);
		variable.eSet(dataTypeFeature, arrayDataType);
	}
	
	/**
	 * This function adds all registers that are referenced by the register container. All old feature are mapped onto the new registers.
	 * To each register that is being added to the register container (old and new registers), the valid bit is added (if this register is a reception register).
	 * @param context
	 * @param destRegisterContainer
	 */
	private void addModbusRegistersEvenIfNotConnected(MigrationContext context, EObject destRegisterContainer){
		// get references to destination package and register container's and interface model part's features
		EPackage destModbusPackage = context.getDestinationPackage("http://www.dravera.com/pas/modbus/model/1.0.0");
		EPackage destInterfaceModelPackage = context.getDestinationPackage("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0");
		EClass destModbusRegisterContainerEClass = (EClass) destModbusPackage.getEClassifier("IModbusRegisterContainer");
		EStructuralFeature destModbusRegisters = destModbusRegisterContainerEClass.getEStructuralFeature("modbusRegisters");
		// subVariables comes from IMAbstractVariable, so the container must be an instance of that
		// class for the eGet below to succeed.
		EStructuralFeature destSubvariablesFeature = ((EClass) destInterfaceModelPackage.getEClassifier("IMAbstractVariable")).getEStructuralFeature("subVariables");
		EList<EObject> existingRegisters = ((EList<EObject>) destRegisterContainer.eGet(destModbusRegisters));
		// Both lists are the live model lists and are overwritten in place at the end of the
		// method.
		EList<EObject> existingSubVariables = ((EList<EObject>) destRegisterContainer.eGet(destSubvariablesFeature));
		int start;
		int length;
		//get the registers from the register mapping and add all registers
		List<EObject> allRegisters = new ArrayList<EObject>();
		//for all Modbus server ranges
		if (destRegisterContainer.eClass().equals((EClass) destModbusPackage.getEClassifier("ModbusServerRange"))){
			start = ModbusMigrationUtils.getStartRegisterFromModbusServerRange(destRegisterContainer);
			length = ModbusMigrationUtils.getRegistersLengthFromModbusServerRange(destRegisterContainer);
			allRegisters.addAll(getAllRegisters(context, destRegisterContainer, start, length, false, null, existingRegisters));				
		}
		else if (destRegisterContainer.eClass().equals((EClass) destModbusPackage.getEClassifier("ModbusServerRangeProducer"))){
			start = ModbusMigrationUtils.getStartRegisterFromModbusServerRange(destRegisterContainer);
			length = ModbusMigrationUtils.getRegistersLengthFromModbusServerRange(destRegisterContainer);
			EObject receptionValidBit = ModbusMigrationUtils.getValidBitFromProducer(context, destRegisterContainer);
			allRegisters.addAll(getAllRegisters(context, destRegisterContainer, start, length, true, receptionValidBit, existingRegisters));
		}
		//for all modbus client ranges
		else if (destRegisterContainer.eClass().equals((EClass) destModbusPackage.getEClassifier("ModbusConnection"))){
			EClass destModbusConnectionEClass = (EClass) destModbusPackage.getEClassifier("ModbusConnection");
			EClass destModbusClientSettingsEClass = (EClass) destModbusPackage.getEClassifier("ModbusClientSettings");
			EStructuralFeature destConnectionModbusClientSettings = destModbusConnectionEClass.getEStructuralFeature("modbusClientSettings");
			EObject modbusClientSettings =(EObject) destRegisterContainer.eGet(destConnectionModbusClientSettings);
			// A Modbus connection without client settings is left untouched: the method returns
			// before its register lists are cleared.
			if (modbusClientSettings == null){
				return;
			}
			EStructuralFeature destClientRDA = destModbusClientSettingsEClass.getEStructuralFeature("receptionDataAccess");
			EStructuralFeature destClientTDA = destModbusClientSettingsEClass.getEStructuralFeature("transmissionDataAccess");
			
			//transmission registers
			start = ModbusMigrationUtils.getStartRegisterFromModbusDataAccess((EObject) modbusClientSettings.eGet(destClientTDA));
			length = ModbusMigrationUtils.getRegistersLengthFromModbusDataAccess((EObject) modbusClientSettings.eGet(destClientTDA));
			ICMMigrationUtils.removeDomainObjectFromICM(context, (EObject) modbusClientSettings.eGet(destClientTDA));
			allRegisters.addAll(getAllRegisters(context, destRegisterContainer, start, length, false, null, existingRegisters));	
			//reception registers
			start = ModbusMigrationUtils.getStartRegisterFromModbusDataAccess((EObject) modbusClientSettings.eGet(destClientRDA));
			length = ModbusMigrationUtils.getRegistersLengthFromModbusDataAccess((EObject) modbusClientSettings.eGet(destClientRDA));
			// The valid bit is read before the reception data access is removed from the ICM.
			EObject receptionValidBit = ModbusMigrationUtils.getValidBitFromProducer(context, (EObject) modbusClientSettings.eGet(destClientRDA));
			ICMMigrationUtils.removeDomainObjectFromICM(context, (EObject) modbusClientSettings.eGet(destClientRDA));
			allRegisters.addAll(getAllRegisters(context, destRegisterContainer, start, length, true, receptionValidBit, existingRegisters));			
		}	
		//for all UDP connection ranges
		else if (destRegisterContainer.eClass().equals((EClass) destModbusPackage.getEClassifier("UDPConnection"))){
			EClass destUDPConnectionEClass = (EClass) destModbusPackage.getEClassifier("UDPConnection");
			EStructuralFeature destUDPRDA = destUDPConnectionEClass.getEStructuralFeature("receptionDataAccess");
			EStructuralFeature destUDPTDA = destUDPConnectionEClass.getEStructuralFeature("transmissionDataAccess");
			//transmission registers
			start = ModbusMigrationUtils.getStartRegisterFromModbusDataAccess((EObject) destRegisterContainer.eGet(destUDPTDA));
			length = ModbusMigrationUtils.getRegistersLengthFromModbusDataAccess((EObject) destRegisterContainer.eGet(destUDPTDA));
			ICMMigrationUtils.removeDomainObjectFromICM(context, (EObject) destRegisterContainer.eGet(destUDPTDA));
			allRegisters.addAll(getAllRegisters(context, destRegisterContainer, start, length, false, null, existingRegisters));	
			//reception registers
			start = ModbusMigrationUtils.getStartRegisterFromModbusDataAccess((EObject)destRegisterContainer.eGet(destUDPRDA));
			length = ModbusMigrationUtils.getRegistersLengthFromModbusDataAccess((EObject) destRegisterContainer.eGet(destUDPRDA));
			EObject receptionValidBit = ModbusMigrationUtils.getValidBitFromProducer(context, (EObject) destRegisterContainer.eGet(destUDPRDA));
			ICMMigrationUtils.removeDomainObjectFromICM(context, (EObject)destRegisterContainer.eGet(destUDPRDA));
			allRegisters.addAll(getAllRegisters(context, destRegisterContainer, start, length, true, receptionValidBit, existingRegisters));
		}
		// Both lists are replaced by the same ordered registers, so any register outside the
		// computed ranges is dropped. A container that matches no branch ends with both lists
		// empty.
		existingRegisters.clear();
		existingRegisters.addAll(allRegisters);
		existingSubVariables.clear();
		existingSubVariables.addAll(allRegisters);

		// The container's ICM interface must be rebuilt after the register list is final, since
		// its sub-variables mirror that list.
		addAllSubVariablesToCIMInterface(context, destRegisterContainer, allRegisters);

		int noICMInterfaces = getNoICMInterfaces(context);
	}
	
	/**
	 * Returns the interface count of the first copied interface model root found, or null when the
	 * copier tracks no root; the return type is Integer so that null can be returned.
	 */
	private Integer getNoICMInterfaces(MigrationContext context){
		// get references to source and destination packages
		EPackage srcIMPackage = context.getSourcePackage("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0");
		EPackage destIMPackage = context.getDestinationPackage("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0");
		EStructuralFeature srcIMInterfacesFeature = ((EClass) srcIMPackage.getEClassifier("InterfaceModelRoot")).getEStructuralFeature("interfaces");
		EStructuralFeature destIMInterfacesFeature = ((EClass) destIMPackage.getEClassifier("InterfaceModelRoot")).getEStructuralFeature("interfaces");
		EStructuralFeature srcInterfaceNameFeature = ((EClass) srcIMPackage.getEClassifier("ICMInterface")).getEStructuralFeature("interfaceName");
		EStructuralFeature destInterfaceNameFeature = ((EClass) destIMPackage.getEClassifier("ICMInterface")).getEStructuralFeature("interfaceName");
		// count the interfaces of the first interface model root
		Collection<EObject> instancesOfIMRoot = context.getMigrationCopier().getTrackedOwners(srcIMInterfacesFeature);
		// The loop returns on its first pass, so any further roots are never counted.
		for (EObject srcIMRoot : instancesOfIMRoot) {
			EObject destIMRoot = (EObject) context.getMigrationCopier().getCopiedObject(srcIMRoot);
			List<EObject> destInterfaces = (List<EObject>) destIMRoot.eGet(destIMInterfacesFeature);
			List<EObject> srcInterfaces = (List<EObject>) srcIMRoot.eGet(srcIMInterfacesFeature);
			return destInterfaces.size();
		}
		return null;
	}
	
	/**
	 * Rebuilds the sub-variables of the container's ICM interface so that they follow allRegisters
	 * one to one and in the same order.
	 */
	private void addAllSubVariablesToCIMInterface(MigrationContext context, EObject destRegisterContainer, List<EObject> allRegisters){
		EObject containerICMInterface = ICMMigrationUtils.getICMInterface(destRegisterContainer);
		List<EObject> subvars = (List<EObject>) containerICMInterface.eGet(containerICMInterface.eClass().getEStructuralFeature("subVariables"));
		subvars.clear();
		for (EObject subvariable : allRegisters){
			// The ID and editor ID are taken from the register's current interface before it is
			// removed, so the new interface keeps both values.
			EObject subvarICMInterface = ICMMigrationUtils.getICMInterface(subvariable);
			String icmInterfaceID = ICMMigrationUtils.getID(subvarICMInterface);
			String icmEditorID = ICMMigrationUtils.getEditorID(subvarICMInterface);
			EObject subVarICMInterface = ICMMigrationUtils.createICMInterface(context, subvariable, icmEditorID, icmInterfaceID);
			// The old interface is removed and the new one added to the interface model, so each
			// register ends with exactly one interface there.
			ICMMigrationUtils.removeICMInerface(context, subvarICMInterface);
			ICMMigrationUtils.addICMInterfaceToInterfaceModel(context, subVarICMInterface);
			subvars.add(subVarICMInterface);
		}
	}

	/**
	 * Returns a list of all ModbusServerRegister or ModbusClientRegister objects to "add" to the register container
	 * @param context
	 * @param destRegisterContainer
	 * @param start starting register
	 * @param length no. of registers
	 * @param isInput indicates whether to return all reception or all transmission registers
	 * @param validBit the valid bit for the range of received registers
	 * @param existingRegisters
	 * @return a list of all registers to add
	 */
	private List<EObject> getAllRegisters(MigrationContext context,	EObject destRegisterContainer, int start, int length, boolean isInput, EObject validBit, EList<EObject> existingRegisters) {
		List<EObject> allRegisters = new ArrayList<EObject>();
		// The bounds are inclusive: start 5 with length 3 visits registers 5, 6 and 7, and length
		// 0 visits none.
		for (int i = start; i <= (start + length - 1); i++){
			EObject registerToAdd = ModbusMigrationUtils.getRegister(i, isInput, existingRegisters);
			// if the register is not among the existing registers
			if (registerToAdd == null){
				// get it from the modbus register map
				registerToAdd = ModbusMigrationUtils.getRegisterFromSavedMap(context, destRegisterContainer, i, isInput);
				// A newly loaded register takes the device referenced by its container and records
				// the container as its parent.
				EObject device = (EObject) destRegisterContainer.eGet(destRegisterContainer.eClass().getEStructuralFeature("referencedExec"));
				registerToAdd.eSet(registerToAdd.eClass().getEStructuralFeature("referencedExec"), device);
				registerToAdd.eSet(registerToAdd.eClass().getEStructuralFeature("registerParent"), destRegisterContainer);
				// The register's own ICM interface is added to the interface model so that
				// addAllSubVariablesToCIMInterface can later read its IDs.
				ICMMigrationUtils.addICMInterfaceToInterfaceModel(context, ICMMigrationUtils.getICMInterface(registerToAdd));
				if (isInput){
					ModbusMigrationUtils.setValidityBit(registerToAdd, validBit);
				}
			} 
			allRegisters.add(registerToAdd);
		}	
		return allRegisters;
	}

	/**
	 * Reverse migrates all ranges of each Modbus Server Table: adds the registers defined by the ranges
	 * and restores the array datatypes.
	 * @param context
	 */
	@SuppressWarnings("unused")
	private void reverseMigrateModbusServerTable(MigrationContext context) {
		// get references to source and destination packages
		EPackage srcModbusPackage = context.getSourcePackage("http://www.dravera.com/pas/modbus/model/1.0.0");
		EPackage destModbusPackage = context.getDestinationPackage("http://www.dravera.com/pas/modbus/model/1.0.0");
		// The modbusServerRange0Read feature is used only to list every source server table.
		EStructuralFeature srcModbusServerRangeRead = ((EClass) srcModbusPackage.getEClassifier("ModbusServerTable")).getEStructuralFeature("modbusServerRange0Read");		
		Collection<EObject> instancesOfModbusServerTable = context.getMigrationCopier().getTrackedOwners(srcModbusServerRangeRead);
		for (EObject srcModbusServerTable : instancesOfModbusServerTable) {
			EObject destModbusServerTable = (EObject) context.getMigrationCopier().getCopiedObject(srcModbusServerTable);
			EClass destModbusServerTableEClass = (EClass) destModbusPackage.getEClassifier("ModbusServerTable");
			EObject modbusServerRangeDestinationObject;
			// Six range features of each table are processed one after another. Each is looked up
			// by name on the destination ModbusServerTable class and passed through
			// reverseMigrateModbusServerRange.
			modbusServerRangeDestinationObject = (EObject) destModbusServerTable.eGet(destModbusServerTableEClass.getEStructuralFeature("modbusServerRange0Read"));
			reverseMigrateModbusServerRange(context, modbusServerRangeDestinationObject);
			modbusServerRangeDestinationObject = (EObject) destModbusServerTable.eGet(destModbusServerTableEClass.getEStructuralFeature("modbusServerRange0Write"));
			reverseMigrateModbusServerRange(context, modbusServerRangeDestinationObject);	

			modbusServerRangeDestinationObject = (EObject) destModbusServerTable.eGet(destModbusServerTableEClass.getEStructuralFeature("modbusServerRange1Read"));
			reverseMigrateModbusServerRange(context, modbusServerRangeDestinationObject);
			
			modbusServerRangeDestinationObject = (EObject) destModbusServerTable.eGet(destModbusServerTableEClass.getEStructuralFeature("modbusServerRange3Read"));
			reverseMigrateModbusServerRange(context, modbusServerRangeDestinationObject);
			
			modbusServerRangeDestinationObject = (EObject) destModbusServerTable.eGet(destModbusServerTableEClass.getEStructuralFeature("modbusServerRange4Read"));
			reverseMigrateModbusServerRange(context, modbusServerRangeDestinationObject);
			modbusServerRangeDestinationObject = (EObject) destModbusServerTable.eGet(destModbusServerTableEClass.getEStructuralFeature("modbusServerRange4Write"));
			reverseMigrateModbusServerRange(context, modbusServerRangeDestinationObject);
		}
	}
	
	/**
	 * Performs the addition of the registers and restoration of the dataType of a Modbus ServerRange
	 * @param context
	 * @param modbusServerRange the server range
	 */
	private void reverseMigrateModbusServerRange(MigrationContext context, EObject modbusServerRange){
		EPackage destModbusPackage = context.getDestinationPackage("http://www.dravera.com/pas/modbus/model/1.0.0");
		EClass destModbusServerRangeEClass = (EClass) destModbusPackage.getEClassifier("ModbusServerRange");
		// The register count is read first, then the range's own datatype is turned into an array
		// whatever the count.
		int noRegisters = ModbusMigrationUtils.getRegistersLengthFromModbusServerRange(modbusServerRange);
		restoreArrayDataType(context, modbusServerRange);
		// A range with no registers is removed from the ICM. Otherwise its containing interface
		// also gets an array datatype and its registers and ICM sub-variables are rebuilt.
		if (noRegisters == 0){
			ICMMigrationUtils.removeDomainObjectFromICM(context, modbusServerRange);
		}
		else{
			// The feature is taken from the ModbusServerRange class even when the range passed in
			// is a producer.
			EStructuralFeature destContainingICMInterface = destModbusServerRangeEClass.getEStructuralFeature("containingICMInterface");
			EObject icmInterface = (EObject)  modbusServerRange.eGet(destContainingICMInterface);
			restoreArrayDataType(context, icmInterface);
			addModbusRegistersEvenIfNotConnected(context, modbusServerRange);
		}

	}

}
