package com.dravera.pas.modbus.migration;

import com.dravera.pas.modbus.migration.r1.ModbusTimingInfo;
import com.dravera.pas.platform.logic.migration.IProjectMigrator;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.logic.migration.ProjectMigrator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * This {@link IProjectMigrator} class migrates an R1 project to an R2 lifecycle state. {@inheritDoc}
 */
class ModbusDomainR2Migrator implements IProjectMigrator {

	/**
	 * These parts build the names of migrated data accesses, for example "Conn1" + "_" + "Send".
	 */
	private static final String SEND = "Send"; //$NON-NLS-1$
	private static final String RECEIVE = "Receive"; //$NON-NLS-1$
	private static final String US = "_"; //$NON-NLS-1$

	@Override
	public Map<URI, URI> getEcoreResourceURIs(ProjectMigrator.ModelVersion modelVersion) {

		// Map<Ecore, MigratedEcore>
		Map<URI, URI> uris = null;

		// build a Map of source and destination URIs
		uris = new HashMap<URI, URI>();

		// Each entry maps the URI under which the model is referenced (index 0) to the Ecore
		// resource that serves it (index 1). A duplicate reference URI keeps only the last entry.
		for (String[] ecoreFile : IEcoreFiles.ECORES_R2) {
			URI ecoreURI = URI.createPlatformPluginURI(ecoreFile[1], true);
			URI referencesAsURI = URI.createPlatformPluginURI(ecoreFile[0], true);

			uris.put(referencesAsURI, ecoreURI);
		}

		return uris;
	}

	@Override
	public void preMigrateForward(MigrationContext context) {

		// nothing to do
	}

	@Override
	public void migrateForward(MigrationContext context) throws MigrationException {

	}

	/**
	 * Migrate ModbusDataAccess. Necessary properties will be added.
	 * 
	 * @param context    the context to access migration information and objects
	 * @param connection connection the modbusDataAccess belong to
	 * @param modbusDA   modbusDataAccess that will be migrated
	 */
	private void migrateModbusDataAccess(MigrationContext context, EObject connection, EObject modbusDA) {

		// get the destination Ecore objects
		EPackage destPackage = context.getDestinationPackage("http://www.dravera.com/pas/modbus/model/1.0.0");
		EClass destModbusDataAccessClassifier = (EClass) destPackage.getEClassifier("ModbusDataAccess");

		EStructuralFeature destDatatype = destModbusDataAccessClassifier.getEStructuralFeature("datatype");
		EStructuralFeature destInterfaceName = destModbusDataAccessClassifier.getEStructuralFeature("interfaceName");
		EStructuralFeature destDisplayName = destModbusDataAccessClassifier.getEStructuralFeature("displayName");
		EStructuralFeature destInput = destModbusDataAccessClassifier.getEStructuralFeature("input");
		EStructuralFeature destOutput = destModbusDataAccessClassifier.getEStructuralFeature("output");
		EStructuralFeature destRefExec = destModbusDataAccessClassifier.getEStructuralFeature("referencedExec");

		// get the connection properties
		EClass destConnectionClassifier = (EClass) destPackage.getEClassifier("Connection");

		// These connection values are copied into the data access below. The referenced exec
		// object is shared, not copied.
		String interfaceName = (String) connection.eGet(destConnectionClassifier.getEStructuralFeature("interfaceName"));
		String displayName = (String) connection.eGet(destConnectionClassifier.getEStructuralFeature("displayName"));
		EObject datatype = (EObject) connection.eGet(destConnectionClassifier.getEStructuralFeature("datatype"));
		EObject refExec = (EObject) connection.eGet(destConnectionClassifier.getEStructuralFeature("referencedExec"));

		// get properties from modbus register
		Integer length = (Integer) modbusDA.eGet(destModbusDataAccessClassifier.getEStructuralFeature("length"));
		Integer address = (Integer) modbusDA.eGet(destModbusDataAccessClassifier.getEStructuralFeature("address"));

		EClass destModbusProducerDataAccessClassifier = (EClass) destPackage.getEClassifier("ModbusDataAccessProducer");

		// get an array datatype that fits to the ModbusDA
		modbusDA.eSet(destDatatype, ICMMigrationUtils.createArrayDatatype(context, datatype, length, address));

		// set input if modbusDA is producer
		modbusDA.eSet(destInput, (modbusDA.eClass() == destModbusProducerDataAccessClassifier));

		// set output if modbusDA is consumer
		modbusDA.eSet(destOutput, (modbusDA.eClass() == (EClass) destPackage.getEClassifier("ModbusDataAccess")));

		// send or receive text
		String sendOrReceive = null;
		// Only the exact producer class counts as "Receive". Every other class, including other
		// subclasses of ModbusDataAccess, gets "Send". For example, interfaceName "Conn1" becomes
		// "Conn1_Receive" for a producer.
		if (modbusDA.eClass() == destModbusProducerDataAccessClassifier) {
			sendOrReceive = ModbusDomainR2Migrator.RECEIVE;
		} else {
			sendOrReceive = ModbusDomainR2Migrator.SEND;
		}

		// set interfaceName
		modbusDA.eSet(destInterfaceName, interfaceName + ModbusDomainR2Migrator.US + sendOrReceive);

		// set the display name
		modbusDA.eSet(destDisplayName, displayName + ModbusDomainR2Migrator.US + sendOrReceive);

		// set the referenced exec
		modbusDA.eSet(destRefExec, refExec);
	}

	/**
	 * Returns the connection that contains modbusDA as receptionDataAccess or as transmissionDataAccess, or null if connection wasn't found
	 * 
	 * @param modbusDA     modbusDataAccess
	 * @param destPackage  the destination Ecore package
	 * @return connection that contains modbusDA as receptionDataAccess or as transmissionDataAccess
	 */
	private EObject getConnection(EObject modbusDA, EPackage destPackage) {

		EObject connection = null;

		// The data access must be contained, since a null container throws here. The result is
		// null unless the container is a UDPConnection or a ModbusClientSettings; for the latter,
		// its own container is returned.
		EObject container = modbusDA.eContainer();
		if (container.eClass().equals((EClass) destPackage.getEClassifier("UDPConnection"))) {
			connection = container;
		} else if (container.eClass().equals((EClass) destPackage.getEClassifier("ModbusClientSettings"))) {
			connection = container.eContainer();
		}

		return connection;
	}

	/**
	 * Creation of ModbusDataAccessProducer
	 * 
	 * @param context the context used for the registration
	 * @return ModbusDataAccessProducer
	 */
	private EObject createModbusDataAccessProducer(MigrationContext context) {
		// get the destination package
		EPackage destPackage = context.getDestinationPackage("http://www.dravera.com/pas/modbus/model/1.0.0");
		// get the context destination classifier
		EClass destModbusDataAccessProducerClassifier = (EClass) destPackage.getEClassifier("ModbusDataAccessProducer");
		// register the new destination instance
		EObject destModbusDataAccessProducer = destPackage.getEFactoryInstance().create(destModbusDataAccessProducerClassifier);

		// The new instance is not attached to any model; the caller sets it into a feature.
		return destModbusDataAccessProducer;
	}

	/**
	 * Creation of ModbusDataAccess
	 * 
	 * @return ModbusDataAccess
	 */
	private EObject createModbusDataAccess(MigrationContext context) {
		// get the destination package
		EPackage destPackage = context.getDestinationPackage("http://www.dravera.com/pas/modbus/model/1.0.0");
		// get the context destination classifier
		EClass destModbusDataAccessClassifier = (EClass) destPackage.getEClassifier("ModbusDataAccess");
		// create the new destination instance
		EObject destModbusDataAccess = destPackage.getEFactoryInstance().create(destModbusDataAccessClassifier);

		// The new instance is not attached to any model; the caller sets it into a feature.
		return destModbusDataAccess;
	}

	private void migrateModbusServerTable(final MigrationContext context) {
		// get the source package
		EPackage srcPackage = context.getSourcePackage("http://www.dravera.com/pas/modbus/model/1.0.0");

		// get the destination package
		EPackage destPackage = context.getDestinationPackage("http://www.dravera.com/pas/modbus/model/1.0.0");

		// get the appropriate classifiers and structualFeatures
		EStructuralFeature tracedFeature = ((EClass) srcPackage.getEClassifier("ModbusServerTable"))
				.getEStructuralFeature("modbusServerRange0Read");

		Collection<EObject> instancesOfModbusServerTable = context.getMigrationCopier().getTrackedOwners(tracedFeature);

		// Every server table owning a range 0 read feature is handled. All six ranges used below
		// must be non-null, since migrateModbusServerRange dereferences them.
		for (EObject srcModbusServerTable : instancesOfModbusServerTable) {
			EObject destModbusServerTable = context.getMigrationCopier().getCopiedObject(srcModbusServerTable);

			EClass destModbusServerTableClassifier = (EClass) destPackage.getEClassifier("ModbusServerTable");

			EObject modbusServerRangeRead0 = (EObject) destModbusServerTable.eGet(destModbusServerTableClassifier.getEStructuralFeature("modbusServerRange0Read"));
			EObject modbusServerRangeWrite0 = (EObject) destModbusServerTable.eGet(destModbusServerTableClassifier.getEStructuralFeature("modbusServerRange0Write"));
			EObject modbusServerRangeRead1 = (EObject) destModbusServerTable.eGet(destModbusServerTableClassifier.getEStructuralFeature("modbusServerRange1Read"));
			EObject modbusServerRangeRead3 = (EObject) destModbusServerTable.eGet(destModbusServerTableClassifier.getEStructuralFeature("modbusServerRange3Read"));
			EObject modbusServerRangeRead4 = (EObject) destModbusServerTable.eGet(destModbusServerTableClassifier.getEStructuralFeature("modbusServerRange4Read"));
			EObject modbusServerRangeWrite4 = (EObject) destModbusServerTable.eGet(destModbusServerTableClassifier.getEStructuralFeature("modbusServerRange4Write"));

			// modbusServerRangeRead_0
			migrateModbusServerRange(context, modbusServerRangeRead0);

			// modbusServerRangeWrite_0
			migrateModbusServerRange(context, modbusServerRangeWrite0);

			// modbusServerRangeRead_1
			migrateModbusServerRange(context, modbusServerRangeRead1);

			// modbusServerRangeRead_3
			migrateModbusServerRange(context, modbusServerRangeRead3);

			// modbusServerRangeRead_4
			migrateModbusServerRange(context, modbusServerRangeRead4);

			// modbusServerRangeWrite_4
			migrateModbusServerRange(context, modbusServerRangeWrite4);
		}
	}

	private void migrateModbusServerRange(MigrationContext context, EObject modbusServerRange) {

		// get the destination package
		EPackage destPackage = context.getDestinationPackage("http://www.dravera.com/pas/modbus/model/1.0.0");

		// get the appropriate classifiers and structural features
		EClass destModbusServerRangeClassifier = (EClass) destPackage.getEClassifier("ModbusServerRange");

		EStructuralFeature destDatatype = destModbusServerRangeClassifier.getEStructuralFeature("datatype");
		EStructuralFeature destStartRegister = destModbusServerRangeClassifier.getEStructuralFeature("startRegister");
		EStructuralFeature destLength = destModbusServerRangeClassifier.getEStructuralFeature("length");
		EStructuralFeature destContainingICMInterface = destModbusServerRangeClassifier.getEStructuralFeature("containingICMInterface");

		// startRegister and length are unboxed to int, so a range without these values throws a
		// NullPointerException.
		int startRegister = (Integer) modbusServerRange.eGet(destStartRegister);
		int length = (Integer) modbusServerRange.eGet(destLength);

		// The old datatype is read before it is replaced, so both createArrayDatatype calls below
		// build on the original element type rather than on the new array.
		EObject dataAccessArrayDataType = (EObject) modbusServerRange.eGet(destDatatype);

		modbusServerRange.eSet(destDatatype, ICMMigrationUtils.createArrayDatatype(context, dataAccessArrayDataType, length, startRegister));

		if (modbusServerRange.eGet(destContainingICMInterface) == null) {
			// A range without an ICM interface gets a new one, created from the migrated range and
			// added to the interface model.
			ICMMigrationUtils.addICMInterfaceToInterfaceModel(context, ICMMigrationUtils.createICMInterface(context, modbusServerRange,
					ModbusMigrationUtils.getEditorIDFromModbusDestObject(context, modbusServerRange)));
		} else {
			EObject icmInterface = (EObject) modbusServerRange.eGet(destContainingICMInterface);

			EStructuralFeature destICMInterfaceDatatype = icmInterface.eClass().getEStructuralFeature("datatype");

			// The ICM interface gets its own datatype from a second call rather than the instance
			// just set on the range.
			icmInterface.eSet(destICMInterfaceDatatype, ICMMigrationUtils.createArrayDatatype(context, dataAccessArrayDataType, length, startRegister));
		}

		// remove modbusRegisters that aren't connected
		removeModbusRegistersIfNotConnected(context, modbusServerRange);

	}

	private void migrateConnections(MigrationContext context) {

		// get the source package
		EPackage srcPackage = context.getSourcePackage("http://www.dravera.com/pas/modbus/model/1.0.0");

		// get the destination package
		EPackage destPackage = context.getDestinationPackage("http://www.dravera.com/pas/modbus/model/1.0.0");

		// get the appropriate classifiers and structualFeatures
		EStructuralFeature tracedFeature = ((EClass) srcPackage.getEClassifier("Connection")).getEStructuralFeature("connectionName");

		Collection<EObject> instancesOfConnection = context.getMigrationCopier().getTrackedOwners(tracedFeature);

		// Owners are source objects; the work below is done on their copies in the destination
		// model.
		for (EObject srcConnection : instancesOfConnection) {
			// don't do any work if we don't have a connection
			if (srcConnection == null) {
				continue;
			}

			EObject connection = context.getMigrationCopier().getCopiedObject(srcConnection);

			// remove modbusRegisters that aren't connected
			removeModbusRegistersIfNotConnected(context, connection);

			// The source object is compared against source classifiers by exact class; the copied
			// object is handled with destination classifiers.
			if (srcConnection.eClass() == (EClass) srcPackage.getEClassifier("ModbusConnection")) {

				EClass destModbusConnectionClassifier = (EClass) destPackage.getEClassifier("ModbusConnection");
				EClass destModbusClientSettingsClassifier = (EClass) destPackage.getEClassifier("ModbusClientSettings");

				EStructuralFeature destClientSettings = destModbusConnectionClassifier.getEStructuralFeature("modbusClientSettings");
				EStructuralFeature destReceptionDataAccess = destModbusClientSettingsClassifier.getEStructuralFeature("receptionDataAccess");
				EStructuralFeature destTransmissionDataAccess = destModbusClientSettingsClassifier.getEStructuralFeature("transmissionDataAccess");

				EObject clientSettings = (EObject) connection.eGet(destClientSettings);

				if (clientSettings != null) {
					// A missing reception data access is created as a producer and a missing
					// transmission one as a plain ModbusDataAccess. migrateModbusDataAccess relies
					// on this to name them "_Receive" and "_Send".
					if (clientSettings.eGet(destReceptionDataAccess) == null) {
						clientSettings.eSet(destReceptionDataAccess, createModbusDataAccessProducer(context));
					}

					if (clientSettings.eGet(destTransmissionDataAccess) == null) {
						clientSettings.eSet(destTransmissionDataAccess, createModbusDataAccess(context));
					}

					// migrate ReceptionDataAccess
					migrateModbusDataAccess(context, connection, (EObject) clientSettings.eGet(destReceptionDataAccess));
					EObject receptionDA = (EObject) clientSettings.eGet(destReceptionDataAccess);
					// add ModbusDataAccess to ICM
					ICMMigrationUtils.addDomainObjectToICM(context, receptionDA, ModbusMigrationUtils.getEditorIDFromModbusDestObject(context, receptionDA));
					// migrate TransmissionDataAccess
					migrateModbusDataAccess(context, connection, (EObject) clientSettings.eGet(destTransmissionDataAccess));
					EObject transmissionDA = (EObject) clientSettings.eGet(destTransmissionDataAccess);
					// add ModbusDataAccess to ICM
					ICMMigrationUtils.addDomainObjectToICM(context, transmissionDA, ModbusMigrationUtils.getEditorIDFromModbusDestObject(context, transmissionDA));
					// This must run after both data accesses are migrated. migrateModbusDataAccess
					// reads the connection's datatype as its base, so replacing it earlier would
					// feed the new array type into the data accesses.
					setArrayDataTypeForConnection(context, connection, (EObject) clientSettings.eGet(destReceptionDataAccess), (EObject) clientSettings.eGet(destTransmissionDataAccess));
				}

			} else if (srcConnection.eClass() == (EClass) srcPackage.getEClassifier("UDPConnection")) {

				EClass destUDPConnectionClassifier = (EClass) destPackage.getEClassifier("UDPConnection");

				EStructuralFeature destReceptionDataAccess = destUDPConnectionClassifier.getEStructuralFeature("receptionDataAccess");
				EStructuralFeature destTransmissionDataAccess = destUDPConnectionClassifier.getEStructuralFeature("transmissionDataAccess");

				if (connection.eGet(destReceptionDataAccess) == null) {
					connection.eSet(destReceptionDataAccess, createModbusDataAccessProducer(context));
				}

				if (connection.eGet(destTransmissionDataAccess) == null) {
					connection.eSet(destTransmissionDataAccess, createModbusDataAccess(context));
				}

				// migrate ReceptionDataAccess
				migrateModbusDataAccess(context, connection, (EObject) connection.eGet(destReceptionDataAccess));
				EObject receptionDA = (EObject) connection.eGet(destReceptionDataAccess);
				// add ModbusDataAccess to ICM
				ICMMigrationUtils.addDomainObjectToICM(context, receptionDA, ModbusMigrationUtils.getEditorIDFromModbusDestObject(context, receptionDA));
				// migrate TransmissionDataAccess
				migrateModbusDataAccess(context, connection, (EObject) connection.eGet(destTransmissionDataAccess));
				EObject transmissionDA = (EObject) connection.eGet(destTransmissionDataAccess);
				// add ModbusDataAccess to ICM
				ICMMigrationUtils.addDomainObjectToICM(context, transmissionDA, ModbusMigrationUtils.getEditorIDFromModbusDestObject(context, transmissionDA));
				setArrayDataTypeForConnection(context, connection, (EObject) connection.eGet(destReceptionDataAccess), (EObject) connection.eGet(destTransmissionDataAccess));
			}

			// set the datatype

			EStructuralFeature destContainingICMInterface = connection.eClass().getEStructuralFeature("containingICMInterface");

			EObject icmInterface = (EObject) connection.eGet(destContainingICMInterface);

			// A connection without an ICM interface is added to the ICM. An existing interface
			// only has its datatype replaced.
			if (icmInterface == null) {
				ICMMigrationUtils.addDomainObjectToICM(context, connection, ModbusMigrationUtils.getEditorIDFromModbusDestObject(context, connection));
			} else {
				EStructuralFeature destICMInterfaceDatatype = icmInterface.eClass().getEStructuralFeature("datatype");

				// Both branches above have already set this datatype for Modbus and UDP
				// connections. For any other connection kind, it is whatever was copied from the
				// source.
				EObject datatype = (EObject) connection.eGet(connection.eClass().getEStructuralFeature("datatype"));
				// The interface gets its own copy of the connection's datatype instead of sharing
				// the instance held by the connection.
				EObject copy = EcoreUtil.copy(datatype);

				icmInterface.eSet(destICMInterfaceDatatype, copy);
			}
		}
	}

	/**
	 * Sets a suitable array datatype for the connection
	 * 
	 * @param context              the context to access migration information and objects
	 * @param connection           the connection that needs an array datatype
	 * @param receptionDataAccess  the receptionDataAccess
	 * @param transmissionDataAccess the transmissionDataAccess
	 */
	private void setArrayDataTypeForConnection(MigrationContext context, EObject connection, EObject receptionDataAccess, EObject transmissionDataAccess) {

		// get the destination package
		EPackage destPackage = context.getDestinationPackage("http://www.dravera.com/pas/modbus/model/1.0.0");

		// get the classifier
		EClass destModbusDataAccessClassifier = (EClass) destPackage.getEClassifier("ModbusDataAccess");

		Integer receptionLength = (Integer) receptionDataAccess.eGet(destModbusDataAccessClassifier.getEStructuralFeature("length"));
		Integer receptionOffset = (Integer) receptionDataAccess.eGet(destModbusDataAccessClassifier.getEStructuralFeature("address"));

		Integer transmissionLength = (Integer) transmissionDataAccess.eGet(destModbusDataAccessClassifier.getEStructuralFeature("length"));
		Integer transmissionOffset = (Integer) transmissionDataAccess.eGet(destModbusDataAccessClassifier.getEStructuralFeature("address"));

		int offset = 0;

		// The start offset is the address of whichever data access has a nonzero length, or the
		// lower of the two when both do. For example, reception of length 4 at address 10 and
		// transmission of length 2 at address 6 give offset 6. When both lengths are 0 the offset
		// stays 0.
		if (transmissionLength == 0 && receptionLength != 0) {
			offset = receptionOffset;
		} else if (transmissionLength != 0 && receptionLength == 0) {
			offset = transmissionOffset;
		} else if (transmissionLength != 0 && receptionLength != 0) {
			offset = Math.min(transmissionOffset, receptionOffset);
		}

		// The length is the sum of both lengths, not the span between the addresses. In the
		// example above it is 4 + 2 = 6. All four Integer values are unboxed here and above, so a
		// null length or address throws a NullPointerException.
		int length = transmissionLength + receptionLength;

		EStructuralFeature destDatatype = destModbusDataAccessClassifier.getEStructuralFeature("datatype");

		// The element datatype is taken from the transmission data access, which
		// migrateModbusDataAccess has already replaced by an array datatype.
		EObject dataAccessArrayDataType = (EObject) transmissionDataAccess.eGet(destDatatype);

		connection.eSet(destDatatype, ICMMigrationUtils.createArrayDatatype(context, dataAccessArrayDataType, length, offset));
	}

	/**
	 * Removes all modbusRegisters that aren't connected.
	 * 
	 * @param context
	 * @param registerContainer
	 */
	private void removeModbusRegistersIfNotConnected(MigrationContext context, EObject registerContainer) {

		EPackage destModbusPackage = context.getDestinationPackage("http://www.dravera.com/pas/modbus/model/1.0.0");

		EPackage destInterfaceModelPackage = context.getDestinationPackage("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0");

		EPackage destConnectionModelPackage = context.getDestinationPackage("http://www.dravera.com/pas/platform/interaspect/connection/model/1.0.0");

		EClass destModbusRegisterContainerClassifier = (EClass) destModbusPackage.getEClassifier("IModbusRegisterContainer");
		EStructuralFeature destModbusRegistersFeature = destModbusRegisterContainerClassifier.getEStructuralFeature("modbusRegisters");
		EStructuralFeature destSubVariablesFeature = ((EClass) destInterfaceModelPackage.getEClassifier("IMAbstractVariable"))
				.getEStructuralFeature("subVariables");
		EStructuralFeature destContainingICMInterfaceFeature = destModbusRegisterContainerClassifier.getEStructuralFeature("containingICMInterface");

		EClass destICMInterfaceClassifier = (EClass) destInterfaceModelPackage.getEClassifier("ICMInterface");
		EStructuralFeature destConnectionsFeature = destICMInterfaceClassifier.getEStructuralFeature("connections");

		EStructuralFeature destConnectionName = ((EClass) destConnectionModelPackage.getEClassifier("IACConnection"))
				.getEStructuralFeature("name");

		EStructuralFeature destInterfaceModelRootFeature = ((EClass) destInterfaceModelPackage.getEClassifier("InterfaceModelRoot")).getEStructuralFeature("interfaces");

		// The container's registers and subVariables lists are live, so removing from them changes
		// the model directly.
		EList<EObject> modbusRegisters = (EList<EObject>) registerContainer.eGet(destModbusRegistersFeature);
		EList<EObject> subVariables = (EList<EObject>) registerContainer.eGet(destSubVariablesFeature);

		List<EObject> modbusRegistersToRemove = new ArrayList<EObject>();
		List<EObject> iacConnectionsToRemove = new ArrayList<EObject>();

		for (EObject modbusRegister : modbusRegisters) {
			// get the ICMInterface that belongs to the modbusRegister
			EObject containingICMInterface = (EObject) modbusRegister.eGet(destContainingICMInterfaceFeature);

			// only check if it exists
			if (containingICMInterface != null) {
				// find the connection
				EList<EObject> connections = (EList<EObject>) containingICMInterface.eGet(destConnectionsFeature);

				// This stays true when the interface has no connections at all, so a register
				// whose ICM interface has no connections is removed as well. Registers without an
				// ICM interface are always kept.
				boolean onlyHiddenConnections = true;
				for (EObject connection : connections) {

					String name = (String) connection.eGet(destConnectionName);

					// A connection name must not be null here. The scan stops at the first
					// connection not named "HiddenConnection", and that keeps the register.
					if (!name.equals("HiddenConnection")) {
						onlyHiddenConnections = false;
						break;
					}

				}

				// remove register if it isn't connected
				if (onlyHiddenConnections) {
					modbusRegistersToRemove.add(modbusRegister);
					iacConnectionsToRemove.addAll(connections);

					// remove the reference in an extension, also
					removeRegisterReferenceFromExtension(context, registerContainer, modbusRegister);

					((EList<EObject>) containingICMInterface.eContainer().eGet(destInterfaceModelRootFeature)).remove(containingICMInterface);

					((EList<EObject>) ((EObject) registerContainer.eGet(destContainingICMInterfaceFeature)).eGet(destSubVariablesFeature)).remove(containingICMInterface);
				}
			}
		}

		// remember removed ModbusRegisters
		ModbusMigrationUtils.saveRemovedRegisters(context, registerContainer, modbusRegistersToRemove);

		// Removal happens after the loop because removing from modbusRegisters while iterating it
		// with for-each would throw a ConcurrentModificationException. The registers are removed
		// from both lists, so registerContainer must be both an IModbusRegisterContainer and an
		// IMAbstractVariable.
		modbusRegisters.removeAll(modbusRegistersToRemove);
		subVariables.removeAll(modbusRegistersToRemove);

		// remove the hidden connections of the removed registers
		removeIACConnections(context, iacConnectionsToRemove);
	}

	/**
	 * Removes the register from the extendedFrom lists of its extensions
	 * 
	 * @param context
	 * @param registerContainer
	 * @param register
	 */
	private void removeRegisterReferenceFromExtension(MigrationContext context, EObject registerContainer, EObject register) {
		EPackage srcModbusPackage = context.getDestinationPackage("http://www.dravera.com/pas/modbus/model/1.0.0");

		EPackage srcInterfaceModelPackage = context.getDestinationPackage("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0");

		EStructuralFeature destRegisterExtensionFeature = ((EClass) srcModbusPackage.getEClassifier("ModbusRegister"))
				.getEStructuralFeature("extensions");

		EStructuralFeature destExtendedFromFeature = ((EClass) srcInterfaceModelPackage.getEClassifier("IMAbstractVariableExtension"))
				.getEStructuralFeature("extendedFrom");

		EList<EObject> extensions = (EList<EObject>) register.eGet(destRegisterExtensionFeature);

		// Only the reference from each extension's extendedFrom list is removed. The extensions
		// themselves stay on the register.
		for (EObject extension : extensions) {
			EList<EObject> extendedVars = (EList<EObject>) extension.eGet(destExtendedFromFeature);

			// unsets the variable from being extended
			extendedVars.remove(register);
		}
	}

	/**
	 * Removes all iacConnections in the list from the connectionModel
	 * 
	 * @param context
	 * @param iacConnectionToRemove
	 */
	private void removeIACConnections(MigrationContext context, List<EObject> iacConnectionToRemove) {

		// don't do any work if we don't have connections to remove
		if (iacConnectionToRemove.isEmpty()) {
			return;
		}

		// get the source package
		EPackage srcPackage = context.getSourcePackage("http://www.dravera.com/pas/platform/interaspect/connection/model/1.0.0");

		// get the destination package
		EPackage destPackage = context.getDestinationPackage("http://www.dravera.com/pas/platform/interaspect/connection/model/1.0.0");

		// get the appropriate classifiers and structualFeatures
		EStructuralFeature srcConnectionFeature = ((EClass) srcPackage.getEClassifier("ConnectionModelRoot")).getEStructuralFeature("connections");

		EStructuralFeature destConnectionsFeature = ((EClass) destPackage.getEClassifier("ConnectionModelRoot")).getEStructuralFeature("connections");

		// get the instances we need to fix
		Collection<EObject> instancesOfConnectionModelRoot = context.getMigrationCopier().getTrackedOwners(srcConnectionFeature);

		// The given connections are removed from every tracked connection model root, not only
		// from one.
		for (EObject srcConnectionModelRoot : instancesOfConnectionModelRoot) {

			// get copied object
			EObject destConnectionModelRoot = context.getMigrationCopier().getCopiedObject(srcConnectionModelRoot);

			// get the connections we need to remove
			@SuppressWarnings("unchecked")
			List<EObject> connections = (List<EObject>) destConnectionModelRoot.eGet(destConnectionsFeature);

			// remove the miscellaneous iacConnections
			connections.removeAll(iacConnectionToRemove);
		}
	}

	/**
	 * These three features are tracked before the copy so migrateBackwards can find their owners
	 * through getTrackedOwners. Dropping one leaves the matching backward step with nothing to
	 * process.
	 */
	@Override
	public void preMigrateBackwards(MigrationContext context) {

		// get the source package
		EPackage srcModbusModelPackage = context.getSourcePackage("http://www.dravera.com/pas/modbus/model/1.0.0");

		EStructuralFeature updateRateValueSourceFeature = ((EClass) srcModbusModelPackage.getEClassifier("ModbusServerTable"))
				.getEStructuralFeature("updateRateValue");

		// now track the updateRateValue feature
		context.getMigrationCopier().track(updateRateValueSourceFeature);

		// get the source package
		EPackage srcInterfaceModelPackage = context.getSourcePackage("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0");

		EStructuralFeature registersSourceFeature = ((EClass) srcInterfaceModelPackage.getEClassifier("InterfaceModelRoot"))
				.getEStructuralFeature("interfaces");

		// now track the interfaces feature
		context.getMigrationCopier().track(registersSourceFeature);

		EStructuralFeature connectionCycleTimeSourceFeature = ((EClass) srcModbusModelPackage.getEClassifier("Connection"))
				.getEStructuralFeature("connectionCycleTime");

		// now track the connectionCycleTime feature
		context.getMigrationCopier().track(connectionCycleTimeSourceFeature);
	}

	/**
	 * Defaults are unset first, then server range names and connections are handled, then the
	 * interface model is cleaned.
	 */
	@Override
	public void migrateBackwards(MigrationContext context) throws MigrationException {

		// R1 default values should be resettet
		unsetPopulatedR1Defaults(context);

		// unset the server range names and reverse the connections
		migrateModbusModelBackwards(context);

		// clean up the interfaceModel
		migrateModbusICMModelBackwards(context);
	}

	/**
	 * Resettet default values that were set by the R1R1 migrator.
	 * 
	 * @param context
	 */
	private void unsetPopulatedR1Defaults(MigrationContext context) {

		// get the source package
		EPackage srcModbusModelPackage = context.getSourcePackage("http://www.dravera.com/pas/modbus/model/1.0.0");
		// get the destination package
		EPackage destModbusModelPackage = context.getDestinationPackage("http://www.dravera.com/pas/modbus/model/1.0.0");

		EStructuralFeature connectionCycleTimeSourceFeature = ((EClass) srcModbusModelPackage.getEClassifier("Connection"))
				.getEStructuralFeature("connectionCycleTime");

		EStructuralFeature connectionCycleTimeDestFeature = ((EClass) destModbusModelPackage.getEClassifier("Connection"))
				.getEStructuralFeature("connectionCycleTime");

		EStructuralFeature idSrcFeature = ((EClass) srcModbusModelPackage.getEClassifier("Connection")).getEStructuralFeature("id");

		// Each owner is a source connection. Its id is matched against the set recorded under the
		// R1R1 key, and that set must be present in the migrator data map.
		Collection<EObject> modbusConnectionCycleTimes = context.getMigrationCopier().getTrackedOwners(connectionCycleTimeSourceFeature);

		// get the recorded ids of the connections whose cycle time has to be unset
		Set<String> unsetConnectionCycleTimeKeys = (Set<String>) context.getMigratorDataMap().get("MODBUS_MIGRATOR_R1R1_UNSET_CYCLETIMES_KEY");

		for (EObject connectionCycleTime : modbusConnectionCycleTimes) {

			String id = (String) connectionCycleTime.eGet(idSrcFeature);

			// check whether the cycle time of this connection was recorded for unsetting
			if (unsetConnectionCycleTimeKeys.contains(id)) {

				// get the copied Object
				EObject destConnectionCycleTime = context.getMigrationCopier().getCopiedObject(connectionCycleTime);

				// Only connections whose id was recorded get their cycle time unset. All others
				// keep the copied value.
				destConnectionCycleTime.eUnset(connectionCycleTimeDestFeature);
			}
		}
	}

	/**
	 * Migrates the Modbus model from R2 to R1.
	 * 
	 * @param context
	 */
	private void migrateModbusModelBackwards(MigrationContext context) {
		// get platformModel destination package
		EPackage destPlatformModelPackage = context.getDestinationPackage("http://www.dravera.com/pas/platform/model/1.0.0");
		// get the platform name feature
		EStructuralFeature platformName = ((EClass) destPlatformModelPackage.getEClassifier("PObject")).getEStructuralFeature("name");

		// get the source package
		EPackage srcModbusPackage = context.getSourcePackage("http://www.dravera.com/pas/modbus/model/1.0.0");
		EClass srcModbusServerTableClassifier = (EClass) srcModbusPackage.getEClassifier("ModbusServerTable");

		EStructuralFeature updateRateValueSrcFeature = srcModbusServerTableClassifier.getEStructuralFeature("updateRateValue");

		// get the destination package
		EPackage destModbusPackage = context.getDestinationPackage("http://www.dravera.com/pas/modbus/model/1.0.0");
		EClass destModbusServerTableClassifier = (EClass) destModbusPackage.getEClassifier("ModbusServerTable");

		// prepare for serverRanges
		EStructuralFeature serverRange0Read = destModbusServerTableClassifier.getEStructuralFeature("modbusServerRange0Read");
		EStructuralFeature serverRange0Write = destModbusServerTableClassifier.getEStructuralFeature("modbusServerRange0Write");
		EStructuralFeature serverRange1Read = destModbusServerTableClassifier.getEStructuralFeature("modbusServerRange1Read");
		EStructuralFeature serverRange3Read = destModbusServerTableClassifier.getEStructuralFeature("modbusServerRange3Read");
		EStructuralFeature serverRange4Read = destModbusServerTableClassifier.getEStructuralFeature("modbusServerRange4Read");
		EStructuralFeature serverRange4Write = destModbusServerTableClassifier.getEStructuralFeature("modbusServerRange4Write");

		// get the copied objects
		Collection<EObject> instances = context.getMigrationCopier().getTrackedOwners(updateRateValueSrcFeature);

		// Each range of the server table must be non-null, since eUnset is called on all six.
		for (EObject tracedSrcServerTable : instances) {
			// get the related dest server table
			EObject tracedDestServerTable = context.getMigrationCopier().getCopiedObject(tracedSrcServerTable);
			// get the ServerRanges
			EObject tracedDestServerRangeRead0 = (EObject) tracedDestServerTable.eGet(serverRange0Read);
			EObject tracedDestServerRangeWrite0 = (EObject) tracedDestServerTable.eGet(serverRange0Write);
			EObject tracedDestServerRangeRead1 = (EObject) tracedDestServerTable.eGet(serverRange1Read);
			EObject tracedDestServerRangeRead3 = (EObject) tracedDestServerTable.eGet(serverRange3Read);
			EObject tracedDestServerRangeRead4 = (EObject) tracedDestServerTable.eGet(serverRange4Read);
			EObject tracedDestServerRangeWrite4 = (EObject) tracedDestServerTable.eGet(serverRange4Write);
			// unset all name attributes
			tracedDestServerRangeRead0.eUnset(platformName);
			tracedDestServerRangeWrite0.eUnset(platformName);
			tracedDestServerRangeRead1.eUnset(platformName);
			tracedDestServerRangeRead3.eUnset(platformName);
			tracedDestServerRangeRead4.eUnset(platformName);
			tracedDestServerRangeWrite4.eUnset(platformName);

			// now reverse the connections of the containing modbus configuration
			EObject tracedSrcModbusConfiguration = tracedSrcServerTable.eContainer();
			EStructuralFeature connectionsFeature = tracedSrcModbusConfiguration.eClass().getEStructuralFeature("connections");
			List<EObject> srcConnections = (List) tracedSrcModbusConfiguration.eGet(connectionsFeature);

			for (Object srcConnection : srcConnections) {
				EObject srcConnectionEObject = (EObject) srcConnection;
				EObject destConnectionEObject = context.getMigrationCopier().getCopiedObject(srcConnectionEObject);

				reverseConnection(context, srcConnectionEObject, destConnectionEObject);
			}
		}

	}

	/**
	 * Reverse migration of connection
	 * 
	 * @param context the context to access the data
	 * @param source source connection
	 * @param target target connection
	 */
	private void reverseConnection(MigrationContext context, EObject source, EObject target) {
		// The timing map must be present in the migrator data map, or the lookups below throw.
		@SuppressWarnings("unchecked")
		Map<String, ModbusTimingInfo> idTable = (Map<String, ModbusTimingInfo>) context.getMigratorDataMap().get("MODBUS_MIGRATOR_R1R2_TIMINGINFO_KEY");

		EPackage destModbusPackage = context.getDestinationPackage("http://www.dravera.com/pas/modbus/model/1.0.0");
		EPackage srcModbusPackage = context.getSourcePackage("http://www.dravera.com/pas/modbus/model/1.0.0");

		EClass destConnectionClassifier = (EClass) destModbusPackage.getEClassifier("ModbusConnection");
		EClass destConnectionClassifier2 = (EClass) destModbusPackage.getEClassifier("UDPConnection");

		EClass srcConnectionClassifier = (EClass) srcModbusPackage.getEClassifier("ModbusConnection");
		EClass srcConnectionClassifier2 = (EClass) srcModbusPackage.getEClassifier("UDPConnection");

		// Source and target must be the same connection kind, checked by exact class. Other pairs
		// are left as copied.
		if (source.eClass() == srcConnectionClassifier && target.eClass() == destConnectionClassifier) {

			String id = (String) target.eGet(target.eClass().getEStructuralFeature("id"));

			// The id comes from the copied target. A connection without a recorded timing keeps
			// its cycle time.
			ModbusTimingInfo timing = idTable.get(id);

			if (timing != null) {

				if (timing.isUnsetInReverse()) {
					Integer cycleTime = (Integer) source.eGet(source.eClass().getEStructuralFeature("connectionCycleTime"));

					// The source cycle time must equal the recorded one before the target's value
					// is unset.
					Assert.isTrue(cycleTime == timing.getConnectionCycleTime());

					target.eUnset(target.eClass().getEStructuralFeature("connectionCycleTime"));
				}
			}
		}

		// This repeats the Modbus case for UDP connections.
		if (source.eClass() == srcConnectionClassifier2 && target.eClass() == destConnectionClassifier2) {

			String id = (String) target.eGet(target.eClass().getEStructuralFeature("id"));

			ModbusTimingInfo timing = idTable.get(id);

			if (timing != null) {

				if (timing.isUnsetInReverse()) {
					Integer cycleTime = (Integer) source.eGet(source.eClass().getEStructuralFeature("connectionCycleTime"));

					Assert.isTrue(cycleTime == timing.getConnectionCycleTime());

					target.eUnset(target.eClass().getEStructuralFeature("connectionCycleTime"));
				}
			}
		}
	}

	private void migrateModbusICMModelBackwards(MigrationContext context) {

		// get the source package
		EPackage srcInterfaceModelPackage = context.getSourcePackage("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0");

		EStructuralFeature registersSourceFeature = ((EClass) srcInterfaceModelPackage.getEClassifier("InterfaceModelRoot"))
				.getEStructuralFeature("interfaces");

		// Every tracked interface model root is cleaned on its destination copy.
		Collection<EObject> icmInterfaceRoots = context.getMigrationCopier().getTrackedOwners(registersSourceFeature);

		for (EObject tracedSrcInterfaceRoot : icmInterfaceRoots) {

			EObject tracedDestInterfaceRoot = context.getMigrationCopier().getCopiedObject(tracedSrcInterfaceRoot);

			// remove the interfaces that were created during the forward migration
			cleanupInterfaceModel(context, tracedDestInterfaceRoot);
		}

	}

	/**
	 * Removes all Modbus related interfaces from the interface model that were created during the migration from R1 to R2.
	 * 
	 * @param context
	 * @param interfaceModelRoot
	 */
	private void cleanupInterfaceModel(MigrationContext context, EObject interfaceModelRoot) {

		// get the ids of all interfaces that were migrated.
		List<String> icmInterfaceIDs = (List<String>) context.getMigratorDataMap().get("MODBUS_MIGRATOR_R1R2_ICMINTERFACE_CREATION_KEY");

		List<EObject> icmInterfacesToRemove = new ArrayList<EObject>();

		List interfaces = (List) interfaceModelRoot.eGet(interfaceModelRoot.eClass().getEStructuralFeature("interfaces"));

		for (int i = interfaces.size() - 1; i >= 0; i--) {

			EObject icmInterface = (EObject) interfaces.get(i);

			String icmID = (String) icmInterface.eGet(icmInterface.eClass().getEStructuralFeature("id"));

			// The contains check keeps an interface from being listed twice. Removal happens after
			// the scan, so the indices stay valid during the loop.
			if (icmInterfaceIDs.contains(icmID) && !icmInterfacesToRemove.contains(icmInterface)) {
				icmInterfacesToRemove.add(icmInterface);
			}
		}

		interfaces.removeAll(icmInterfacesToRemove);
	}

}
