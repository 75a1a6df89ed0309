package com.dravera.pas.profibus.migration;

import com.dravera.pas.platform.logic.migration.IProjectMigrator;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.logic.migration.ProjectMigrator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreEList;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * The ProfibusDomainR4Migrator migrates Profibus Modules. Only nonarray
 * profibus modules are considered during the migration.
 */
@SuppressWarnings("nls")
public class ProfibusDomainR4Migrator implements IProjectMigrator {

	private static final String						CONNECTIONS_STRING							= "connections";
	private static final String						CONNECTION_MODEL_ROOT_STRING				= "ConnectionModelRoot";
	/**
	 * Migrator data map key for the recorded ICM data
	 */
	public static final String						R4R5_PROFIBUS_ICM_METADATA					= "R4R5_PROFIBUS_ICM_METADATA";
	/**
	 * Migrator data map key for the recorded DIM data
	 */
	public static final String						R4R5_PROFIBUS_DIM_METADATA					= "R4R5_PROFIBUS_DIM_METADATA";
	/**
	 * Migrator data map key for the recorded CM data
	 */
	public static final String						R4R5_PROFIBUS_CM_METADATA					= "R4R5_PROFIBUS_CM_METADATA";
	/**
	 * Migrator data map key for the connected interfaces positions
	 */
	public static final String						R4R5_PROFIBUS_MIGRATOR_DEVICE_CONNECTED_INTERFACES_LIST	= "R4R5_PROFIBUS_MIGRATOR_DEVICE_CONNECTED_INTERFACES_LIST";
	/**
	 * Migrator data map key for the connections positions
	 */
	public static final String						R4R5_PROFIBUS_MIGRATOR_DEVICE_CONNECTIONS_LIST	= "R4R5_PROFIBUS_MIGRATOR_DEVICE_CONNECTIONS_LIST";
	/**
	 * the save data for the current state for the DIM
	 */
	private Map<String, Map<String, Object>>	profibusDIMMetaData						= new LinkedHashMap<String, Map<String, Object>>();
	/**
	 * the save data for the current state for the PICM
	 */
	private Map<String, Map<String, Object>>	profibusICMMetaData						= new LinkedHashMap<String, Map<String, Object>>();
	/**
	 * the save data for the current state for the CM
	 */
	private Map<String, List<Map<String, Object>>>	profibusCMMetaData						= new LinkedHashMap<String, List<Map<String, Object>>>();
	/**
	 * the save data for the PICM connected interfaces list
	 */
	private Map<String, List<PositionalTuple>>	deviceIMConnectedInterfacesList			= new HashMap<String, List<PositionalTuple>>();
	/**
	 * the save data for the CM connections list
	 */
	private Map<String, List<PositionalTuple>>	deviceIMConnectionsList					= new HashMap<String, List<PositionalTuple>>();

	@Override
	public Map<URI, URI> getEcoreResourceURIs(
			final ProjectMigrator.ModelVersion modelVersion) {
		// A LinkedHashMap keeps the order of IEcoreFiles.ECORES_R4R5; if two pairs share the same
		// first entry, the later pair replaces the earlier.
		Map<URI, URI> uris = null;
		uris = new LinkedHashMap<URI, URI>();
		for (final String[] ecoreFilePair : IEcoreFiles.ECORES_R4R5) {
			// The first value in the pair is used as the key of the mapping,
			// the second one as its target
			final URI ecoreURI = URI.createPlatformPluginURI(ecoreFilePair[1], true);
			final URI referencesAsURI = URI.createPlatformPluginURI(ecoreFilePair[0], true);
			uris.put(referencesAsURI, ecoreURI);
		}
		return uris;
	}

	@Override
	public void preMigrateForward(final MigrationContext context) {
		// Get the profibus Module objects before they are changed
		final EPackage srcProfibusPackage = context
				.getSourcePackage("http://www.dravera.com/pas/profibus/model/1.0.0"); //$NON-NLS-1$
		// The nsURI, class name and feature name must stay identical to those in
		// migrateNonArrayModulesForward; getTrackedOwners there only returns owners of a feature
		// that was tracked here, before copying.
		final EStructuralFeature srcModuleDefinition = ((EClass)srcProfibusPackage.getEClassifier("ProfibusModule")).getEStructuralFeature("moduleDefinition");
		context.getMigrationCopier().track(srcModuleDefinition);
		
		// Get the containinICMInterface objects before they are changed
		final EPackage srcInterfaceModelPackage = context.getSourcePackage("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0"); //$NON-NLS-1$
		// This tracks the interfaces feature of the interface model root so its owners can be
		// looked up after copying, in the same way as the module feature above.
		final EStructuralFeature srcInterfaceModelRoot = ((EClass)srcInterfaceModelPackage.getEClassifier("InterfaceModelRoot")).getEStructuralFeature("interfaces");
		context.getMigrationCopier().track(srcInterfaceModelRoot);
		
		// Get the connections objects before they are changed
		final EPackage srcConnectionModelPackage = context.getSourcePackage("http://www.dravera.com/pas/platform/interaspect/connection/model/1.0.0");
		// This tracks the connections feature of the connection model root so its owners can be
		// looked up after copying.
		final EStructuralFeature srcConnectionModelRootFeature = ((EClass) srcConnectionModelPackage.getEClassifier(ProfibusDomainR4Migrator.CONNECTION_MODEL_ROOT_STRING))
		.getEStructuralFeature(ProfibusDomainR4Migrator.CONNECTIONS_STRING);
		context.getMigrationCopier().track(srcConnectionModelRootFeature);
	}

	@Override
	public void migrateForward(final MigrationContext context) throws MigrationException {
		migrateNonArrayModulesForward(context);
	}

	@Override
	public void preMigrateBackwards(final MigrationContext context) {
	}

	@Override
	public void migrateBackwards(final MigrationContext context) throws MigrationException {
	}

	/**
	 * Staging method for all non array Profibus Modules transformation
	 * process.
	 * @param context migration context
	 */
	private void migrateNonArrayModulesForward(final MigrationContext context) {
		// Get the tracked profibus Module objects
		final EPackage profibusPackage = context
				.getSourcePackage("http://www.dravera.com/pas/profibus/model/1.0.0"); //$NON-NLS-1$
		final EStructuralFeature profibusModuleFeature = ((EClass)profibusPackage.getEClassifier("ProfibusModule")).getEStructuralFeature("moduleDefinition");
		// The tracked owners are source objects; each step below maps them to their copies through
		// getCopiedObject.
		Collection<EObject> trackedProfibusModules = context.getMigrationCopier().getTrackedOwners(profibusModuleFeature); 
		
		// -------------------------- Gather R4 metamodel -------------------------------
		cacheR4MetaModelInfo(context, trackedProfibusModules);
		// -------------------------- End: Gather R4 metamodel information -----------------------------------		
		
		//---------------------------- Processing phase ------------------------------
		processR4MetaModel(context, trackedProfibusModules);
		// ------------------------------- End Processing phase -------------------------
		
		context.getMigratorDataMap().put(ProfibusDomainR4Migrator.R4R5_PROFIBUS_MIGRATOR_DEVICE_CONNECTED_INTERFACES_LIST, this.deviceIMConnectedInterfacesList);
		// The two position maps are put into the data map by reference, so they hold every tuple
		// added while caching.
		context.getMigratorDataMap().put(ProfibusDomainR4Migrator.R4R5_PROFIBUS_MIGRATOR_DEVICE_CONNECTIONS_LIST, this.deviceIMConnectionsList);
	}
	
	
	/**
	 * process the R4 meta-model
	 * 
	 * @param context is the actual context
	 * @param trackedProfibusModules is a list of the Profibus modules that are to be manipulated by the migration code
	 */
	private void processR4MetaModel(final MigrationContext context, Collection<EObject> trackedProfibusModules) {
		for (EObject srcProfibusModule : trackedProfibusModules) {
			final EObject destProfibusModule = context.getMigrationCopier().getCopiedObject(srcProfibusModule);
			String destModuleName = (String) ProfibusMigrationUtils.getFeature(destProfibusModule, "name");
			// This is the same name filter as in cacheR4MetaModelInfo, so every processed module
			// also has recorded metadata.
			if (ProfibusMigrationUtils.isNonArrayType(destModuleName)) {
				// Every step below looks up the module's containingICMInterface, so unsetting it
				// must stay last. removeIMReferences must follow the disconnect steps because it
				// detaches the interface from its container.
				removeDomainReferences(destProfibusModule);
				disconnectProfibusIMFromDevice(destProfibusModule);
				disconnectDeviceFromExecToVar(destProfibusModule);
				disconnectIMFromVarToVar(destProfibusModule);
				removeCMReferences(destProfibusModule);
				removeIMReferences(destProfibusModule);
				ProfibusMigrationUtils.unsetFeature(destProfibusModule, "containingICMInterface");
			}
		}
		
	}

	
	/**
	 * Remove the domain references of the Profibus module and of its inputs or outputs
	 *  
	 * @param destProfibusModule the Profibus module being worked on
	 */
	private void removeDomainReferences(EObject destProfibusModule) {
		String destModuleName = (String) ProfibusMigrationUtils.getFeature(destProfibusModule, "name");
		EObject destICMInterface = (EObject) ProfibusMigrationUtils.getFeature(destProfibusModule, "containingICMInterface");
		
		// Remove all information in profibusModule that won't be reused
		ProfibusMigrationUtils.unsetFeature(destProfibusModule, "interfaceName");
		ProfibusMigrationUtils.unsetFeature(destProfibusModule, "datatype");
		ProfibusMigrationUtils.unsetFeature(destProfibusModule, "referencedExec");
		ProfibusMigrationUtils.unsetFeature(destProfibusModule, "subVariables");
				
		
		// Remove references held in inputs or outputs of profibus modules
		if(ProfibusMigrationUtils.isOutputModule(destModuleName)) {
			@SuppressWarnings("unchecked")
			EcoreEList<EObject> destOutputs = (EcoreEList<EObject>) ProfibusMigrationUtils.getFeature(destProfibusModule, "outputs");
			for(EObject destOutput : destOutputs) {
				EObject destOutputICM = (EObject) ProfibusMigrationUtils.getFeature(destOutput, "containingICMInterface");
				String destOutputICMId = (String) ProfibusMigrationUtils.getFeature(destOutputICM, "id");
				
				ProfibusMigrationUtils.unsetFeature(destOutput, "variableParent");
				
				// Remove references from ICMInterface
				ProfibusMigrationUtils.unsetFeature(destOutputICM, "variableParent");
			}
		}
		
		if (ProfibusMigrationUtils.isInputModule(destModuleName)) {
			@SuppressWarnings("unchecked")
			EcoreEList<EObject> destInputs = (EcoreEList<EObject>) ProfibusMigrationUtils.getFeature(destProfibusModule, "inputs");
			for (EObject destInput : destInputs) {
				
				EObject destInputICM = (EObject) ProfibusMigrationUtils.getFeature(destInput, "containingICMInterface");
				String destInputICMId = (String) ProfibusMigrationUtils.getFeature((EObject) ProfibusMigrationUtils.getFeature(destInput, "containingICMInterface"), "id");
				
				// Remove references from profibus Module Inputs
				// Remove domain reference to ProfibusModule
				ProfibusMigrationUtils.unsetFeature(destInput, "variableParent");
				// Remove references from ICMInterface
				ProfibusMigrationUtils.unsetFeature(destInputICM, "variableParent");
			}
			// validBit is cleared only for input modules, matching recordR4ProfibusModule, which
			// records meta-validbitId only for them.
			ProfibusMigrationUtils.unsetFeature(destProfibusModule, "validBit");
		}
	}


	/**
	 * Disconnects profibus modules' ICM interface from devices in the current configuration
	 * to prepare domain objects for removal.
	 * 
	 * @param destProfibusModule the profibus module whose ICM interface is disconnected from the connected interfaces
	 */
	private void disconnectProfibusIMFromDevice(EObject destProfibusModule) {
		// get ICM Interface
		EObject destICMInterface = (EObject) ProfibusMigrationUtils.getFeature(destProfibusModule, "containingICMInterface");
		@SuppressWarnings("unchecked")
		List<EObject> connectedInterfaceList = (List<EObject>) ProfibusMigrationUtils.getFeature(destICMInterface, "connectedInterfaces");
		// Each interface connected to the ICM interface keeps its own back list. The ICM interface
		// is removed from those lists here; the ICM interface's own list is not changed.
		for(EObject currentConnectedInterface : connectedInterfaceList) {
			@SuppressWarnings("unchecked")
			List<EObject> devicesConnectedInterfaces = (List<EObject>) ProfibusMigrationUtils.getFeature(currentConnectedInterface, "connectedInterfaces");
			// Remove the back reference to the ICM interface from the connected interface
			EObject theConnectedInterface = null;
			for(EObject devicesConnectedInterface : devicesConnectedInterfaces) {
				if(devicesConnectedInterface.equals(destICMInterface)) {
					theConnectedInterface = devicesConnectedInterface;
				}
			}
			// A one-sided link, where the back list lacks the ICM interface, fails this assertion
			// with an AssertionFailedException.
			Assert.isNotNull(theConnectedInterface);
			// The removal comes after the scan, so the list being iterated is not modified during
			// iteration.
			devicesConnectedInterfaces.remove(theConnectedInterface);
		}
	}

	
	/**
	 * remove the ICM Interface object and the references stored in it 
	 * @param destProfibusModule the Profibus module to be worked on
	 */
	private void removeIMReferences(EObject destProfibusModule) {
		// get ICM Interface
		EObject destICMInterface = (EObject) ProfibusMigrationUtils.getFeature(destProfibusModule, "containingICMInterface");
		// Remove reference to ProfibusModule
		ProfibusMigrationUtils.unsetFeature(destICMInterface, "containedDomainObject");
		// Remove InterfaceModel from Root
		((List<?>)ProfibusMigrationUtils.getFeature(destICMInterface.eContainer(), "interfaces")).remove(destICMInterface);
	}

	/**
	 * Disconnect the execToVar connections, if any, between the connected device and the ProfibusModule's IMInterface
	 * @param destProfibusModule the profibusModule object 
	 */
	@SuppressWarnings("unchecked")
	private void disconnectDeviceFromExecToVar(EObject destProfibusModule) {
		EObject destICMInterface = (EObject) ProfibusMigrationUtils.getFeature(destProfibusModule, "containingICMInterface");
		List<EObject> destConnectedInterfacesList = (List<EObject>) ProfibusMigrationUtils.getFeature(destICMInterface, "connectedInterfaces");
		EObject destConnectedDevice = null;
			// find the connected device
			for (EObject currentConnectedInterface : destConnectedInterfacesList) {
				// If several connected interfaces have aspectID 2, the last one is used. The
				// assertion below requires at least one.
				if(((Integer)ProfibusMigrationUtils.getFeature(currentConnectedInterface, "aspectID")).intValue() == 2) {
					destConnectedDevice = currentConnectedInterface;
				}
			}
			
		Assert.isTrue(destConnectedDevice !=null);
			List<EObject> devicesConnectionList = (List<EObject>) ProfibusMigrationUtils.getFeature(destConnectedDevice, "connections");
			List<EObject> destConnectionsToRemove = new ArrayList<EObject>();
			// Matching connections are only collected in this loop and removed in the second loop,
			// so the device's connections list is not modified while it is iterated.
			for(EObject destConnection : devicesConnectionList) {
				if(destConnection.eClass().getName().equals("IACExecToVarConnection")){
					EObject var = (EObject) ProfibusMigrationUtils.getFeature(destConnection, "var");
					EObject exec = (EObject) ProfibusMigrationUtils.getFeature(destConnection, "exec");
					if(var.equals(destICMInterface) && exec.equals(destConnectedDevice)) {
						destConnectionsToRemove.add(destConnection);
						}
						
					}				
				}
			for(EObject destConnection : destConnectionsToRemove) {
				// exec equals destConnectedDevice for every collected connection, so this is
				// always the same device list.
				EObject destDevice = (EObject) ProfibusMigrationUtils.getFeature(destConnection, "exec");
				EList<EObject> destDeviceConnections = (EList<EObject>) ProfibusMigrationUtils.getFeature(destDevice, "connections");
										
				int destDevConnIndex = destDeviceConnections.indexOf(destConnection);
				String destExecId = (String) ProfibusMigrationUtils.getFeature((EObject) ProfibusMigrationUtils.getFeature(destConnection, "exec"), "id");
				String destConnectionId = (String) ProfibusMigrationUtils.getFeature(destConnection, "id");
				
				destDeviceConnections.remove(destDevConnIndex);
				}				
		}

	/**
	 * Disconnect the VarToVar connections, if any, between a connected variable and the ProfibusModule's IMInterface
	 * 
	 * @param destProfibusModule
	 */
	@SuppressWarnings("unchecked")
	private void disconnectIMFromVarToVar(EObject destProfibusModule) {
		EObject destICMInterface = (EObject) ProfibusMigrationUtils.getFeature(destProfibusModule, "containingICMInterface");
		List<EObject> destConnectedInterfacesList = (List<EObject>) ProfibusMigrationUtils.getFeature(destICMInterface, "connectedInterfaces");
		EObject connectedVar = null;		
		// Unlike the exec-to-var case, every connected interface with aspectID 3 or 4 is handled.
		// Having none is allowed, and then nothing is removed.
		for(EObject currentConnectedInterface : destConnectedInterfacesList) {
			// get all IACVarToVarConnections the connectedVar is referenced by
			if(((Integer)ProfibusMigrationUtils.getFeature(currentConnectedInterface, "aspectID")).intValue() == 3 || ((Integer)ProfibusMigrationUtils.getFeature(currentConnectedInterface, "aspectID")).intValue() == 4) {
				connectedVar = currentConnectedInterface;
			List<EObject> devicesConnectionList = (List<EObject>) ProfibusMigrationUtils.getFeature(connectedVar, "connections");
			List<EObject> destConnectionsToRemove = new ArrayList<EObject>();
			for (EObject destConnection : devicesConnectionList) {
				if (destConnection.eClass().getName().equals("IACVarToVarConnection")) {
					EObject variable = (EObject) ProfibusMigrationUtils.getFeature(destConnection, "left");
					EObject profibusIM = (EObject) ProfibusMigrationUtils.getFeature(destConnection, "right");
					// Only connections with the variable on the left and the ICM interface on the
					// right are removed; the opposite orientation is kept.
					if (variable.equals(connectedVar) && profibusIM.equals(destICMInterface)) {
						destConnectionsToRemove.add(destConnection);
					}
				}
			}
			for (EObject destConnection : destConnectionsToRemove) {
				EObject destVar = (EObject) ProfibusMigrationUtils.getFeature(destConnection, "left");
				EList<EObject> destVarConnections = (EList<EObject>) ProfibusMigrationUtils.getFeature(destVar, "connections");

				int destVarConnIndex = destVarConnections.indexOf(destConnection);
				String destLeftId = (String) ProfibusMigrationUtils.getFeature((EObject) ProfibusMigrationUtils.getFeature(destConnection, "left"), "id");
				String destConnectionId = (String) ProfibusMigrationUtils.getFeature(destConnection, "id");

				destVarConnections.remove(destVarConnIndex);
			}
		}
		}
		
	}

	/**
	 * Remove all connections from the ProfibusModule's ICMInterface
	 * 
	 * @param destProfibusModule
	 */
	@SuppressWarnings("unchecked")
	private void removeCMReferences(EObject destProfibusModule) {
		EObject destICMInterface = (EObject) ProfibusMigrationUtils.getFeature(destProfibusModule, "containingICMInterface");
		List<EObject> connectionsList = (List<EObject>) ProfibusMigrationUtils.getFeature(destICMInterface, "connections");
		// Each connection is removed from the connections list of the object that contains it, so
		// it leaves its container and not only the ICM interface's list.
		for(EObject connection : connectionsList) {
			((List<?>)ProfibusMigrationUtils.getFeature(connection.eContainer(), "connections")).remove(connection);
		}
	}	
	
	
	
	/**
	 * A method to print the ICM and DIM data maps for debugging purposes.
	 * @param context the migration context holding the data maps
	 */
	@SuppressWarnings({ "unused", "unchecked" })
	private void printoutData(final MigrationContext context){
		// This expects cacheR4MetaModelInfo to have published both maps. If a key is absent, get
		// returns null and genericPrint throws a NullPointerException.
		genericPrint((Map<String, Map<String, Object>>)context.getMigratorDataMap().get(ProfibusDomainR4Migrator.R4R5_PROFIBUS_ICM_METADATA));
		genericPrint((Map<String, Map<String, Object>>)context.getMigratorDataMap().get(ProfibusDomainR4Migrator.R4R5_PROFIBUS_DIM_METADATA));
	}
	
	/**
	 * A generic of the the printoutData method used for debugging purposes 
	 * @param data the PICM or DIM map
	 */
	private void genericPrint(Map<String, Map<String, Object>> data){
		for(Map.Entry<String, Map<String, Object>> entry: data.entrySet()){
			System.err.println("==========================================================================");
			System.err.println(entry.getKey());
			for(Map.Entry<String, Object> e: entry.getValue().entrySet()){
				System.err.println(e.getKey()+": \t\t\t\t"+e.getValue());
			}
			System.err.println("==========================================================================");
		}	
	}
	
	
	/**
	 * Records the values of the R4 objects of the non array Profibus Modules
	 * (module, ICM interface and connections) and stores them in the migrator data map.
	 * @param context the migrator context
	 * @param trackedProfibusModules a collection of tracked Profibus Modules whose
	 *   values are recorded
	 */
	private void cacheR4MetaModelInfo(final MigrationContext context, Collection<EObject> trackedProfibusModules) {

		for (EObject srcProfibusModule : trackedProfibusModules) {
			
			final EObject destProfibusModule = context.getMigrationCopier().getCopiedObject(srcProfibusModule);
			String destProfibusModuleName = (String) ProfibusMigrationUtils.getFeature(destProfibusModule, "name");
			if(ProfibusMigrationUtils.isNonArrayType(destProfibusModuleName)) {
				// Record in a datastructure all important values from source PICM module before they are changed
				// Specifically lists IDs of all important objects that will no longer be associated to the main PICM object
				recordR4ProfibusModule(srcProfibusModule);
				// Record in datastructure the values of the module's ICM interface
				recordR4ProfibusModuleToICM(srcProfibusModule);
				// Also record in datastructure values from the CM
				recordR4ConnectionModel(srcProfibusModule);
			}
		}
		// The three maps are published even when no module passed the filter. Consumers then see
		// empty maps, not missing keys.
		context.getMigratorDataMap().put(ProfibusDomainR4Migrator.R4R5_PROFIBUS_ICM_METADATA, this.profibusICMMetaData);
		context.getMigratorDataMap().put(ProfibusDomainR4Migrator.R4R5_PROFIBUS_DIM_METADATA,this.profibusDIMMetaData);
		context.getMigratorDataMap().put(ProfibusDomainR4Migrator.R4R5_PROFIBUS_CM_METADATA,this.profibusCMMetaData);

	}
	
	
	/**
	 * put all relevant data
	 * @param srcProfibusModule the source Profibus module whose values are recorded
	 */
	private void recordR4ProfibusModule(EObject srcProfibusModule) {
		String id = (String) ProfibusMigrationUtils.getFeature(srcProfibusModule, "id");

		// Entries are keyed by the module id. A repeated id reuses the same map, so the later
		// module's values overwrite the earlier ones.
		if (this.profibusDIMMetaData.get(id) == null){
			this.profibusDIMMetaData.put(id, new HashMap<String, Object>());
		}
		Map<String, Object> value = this.profibusDIMMetaData.get(id);
		value.put("interfaceName", ProfibusMigrationUtils.getFeature(srcProfibusModule, "interfaceName"));
		value.put("aspectID", ProfibusMigrationUtils.getFeature(srcProfibusModule, "aspectID"));
		value.put("input", ProfibusMigrationUtils.getFeature(srcProfibusModule, "input"));
		value.put("output", ProfibusMigrationUtils.getFeature(srcProfibusModule, "output"));
		// This stores the source interface object itself, unlike the meta-...Id entries, which
		// store only ids.
		value.put("meta-containingICMInterface", ProfibusMigrationUtils.getFeature(srcProfibusModule, "containingICMInterface"));
		// EcoreUtil.copy makes a deep copy, so the recorded datatype stays available after
		// processing unsets datatype on the module.
		value.put("datatype", EcoreUtil.copy((EObject) ProfibusMigrationUtils.getFeature(srcProfibusModule, "datatype")));
		value.put("deviceId", ProfibusMigrationUtils.getFeature(srcProfibusModule, "deviceId"));
		value.put("displayName", ProfibusMigrationUtils.getFeature(srcProfibusModule, "displayName"));
		@SuppressWarnings("unchecked")
		List<EObject> subVars = (List<EObject>) ProfibusMigrationUtils.getFeature(srcProfibusModule, "subVariables");
		// Exactly one sub-variable is required; only its id is kept, because processing unsets
		// subVariables.
		Assert.isTrue(subVars.size()==1);
		value.put("meta-subvarId", ProfibusMigrationUtils.getFeature(subVars.get(0), "id"));
		
		EObject destICMInterface = (EObject) ProfibusMigrationUtils.getFeature(srcProfibusModule, "containingICMInterface");
		value.put("meta-icmId", ProfibusMigrationUtils.getFeature(destICMInterface, "id"));
	
		value.put("meta-icmRootId", ProfibusMigrationUtils.getFeature(destICMInterface.eContainer(), "id"));
		System.out.println("ICM Root Id going forward "+ProfibusMigrationUtils.getFeature(destICMInterface.eContainer(), "id"));
		EObject refExec = (EObject) ProfibusMigrationUtils.getFeature(srcProfibusModule, "referencedExec");
		value.put("meta-refExecId", ProfibusMigrationUtils.getFeature(refExec, "id"));
		String destProfibusModuleName = (String) ProfibusMigrationUtils.getFeature(srcProfibusModule, "name");
		if (ProfibusMigrationUtils.isInputModule(destProfibusModuleName)) {
			EObject validbit = (EObject) ProfibusMigrationUtils.getFeature(srcProfibusModule, "validBit");
			value.put("meta-validbitId", ProfibusMigrationUtils.getFeature(validbit, "id"));
			}
	}	
	
	/**
	 * Put all ICM data into a Map for storing, together with the positions of the connected interfaces
	 * @param srcProfibusModule the Profibus Module for the Modules Interface
	 */
	@SuppressWarnings("unchecked")
	private void recordR4ProfibusModuleToICM(EObject srcProfibusModule){
		String id = (String) ProfibusMigrationUtils.getFeature(srcProfibusModule, "id");
		EObject destICMObject = (EObject) ProfibusMigrationUtils.getFeature(srcProfibusModule, "containingICMInterface");
		
		// The ICM data is keyed by the module id, not the interface id, so it lines up with the
		// DIM entry for the same module.
		if (this.profibusICMMetaData.get(id) == null){
			this.profibusICMMetaData.put(id, new HashMap<String, Object>());
		}
		Map<String, Object> value = this.profibusICMMetaData.get(id);
		String iCMID = (String) ProfibusMigrationUtils.getFeature(destICMObject, "id");
		value.put("id", iCMID);
		value.put("interfaceName", ProfibusMigrationUtils.getFeature(destICMObject, "interfaceName"));
		value.put("aspectID", ProfibusMigrationUtils.getFeature(destICMObject, "aspectID"));
		value.put("displayName", ProfibusMigrationUtils.getFeature(destICMObject, "displayName"));
		value.put("input",ProfibusMigrationUtils.getFeature(destICMObject, "input"));
		value.put("output", ProfibusMigrationUtils.getFeature(destICMObject, "output"));
		value.put("editorID", ProfibusMigrationUtils.getFeature(destICMObject, "editorID"));
		value.put("containedDomainObjectID", ProfibusMigrationUtils.getFeature(destICMObject, "containedDomainObjectID"));
		value.put("datatype", EcoreUtil.copy((EObject) ProfibusMigrationUtils.getFeature(destICMObject, "datatype")));
		List<EObject> subVars = (List<EObject>) ProfibusMigrationUtils.getFeature(destICMObject, "subVariables");
		Assert.isTrue(subVars.size()==1);
		value.put("meta-subvarId", ProfibusMigrationUtils.getFeature(subVars.get(0), "id"));
		value.put("meta-icmRootId", ProfibusMigrationUtils.getFeature(destICMObject.eContainer(), "id"));
		// meta-position and meta-icmPosition hold the same value, the index of the interface in
		// its root's interfaces list. For example, the third interface gives 2 in both.
		value.put("meta-position", ((List<?>)ProfibusMigrationUtils.getFeature(destICMObject.eContainer(), "interfaces")).indexOf(destICMObject));
		value.put("meta-icmPosition", ((List<?>)ProfibusMigrationUtils.getFeature(destICMObject.eContainer(), "interfaces")).indexOf(destICMObject));
		
		
		List<EObject> connectedInterfaces = (List<EObject>) ProfibusMigrationUtils.getFeature(destICMObject, "connectedInterfaces");
		// For each connected interface, this records where the ICM interface sits in that
		// interface's back list. For example, if device D's list is [X, ICM], the entry is D ->
		// (1, icmId).
		for(EObject connectedInterface : connectedInterfaces) {
			
			List<EObject> devicesConnectedInterfaces = (List<EObject>) ProfibusMigrationUtils.getFeature(connectedInterface, "connectedInterfaces");
			
			for(EObject currentConnectedInterface : devicesConnectedInterfaces) {
				// The match is by id, not by identity, so every interface in the back list needs a
				// non-null id.
				if(ProfibusMigrationUtils.getFeature(currentConnectedInterface, "id").equals(iCMID)) {
					
					String deviceICMID = (String) ProfibusMigrationUtils.getFeature(connectedInterface, "id");
					
					// A device connected to several modules collects one tuple per module under
					// its own id.
					if (this.deviceIMConnectedInterfacesList.get(deviceICMID) == null){
						deviceIMConnectedInterfacesList.put(deviceICMID, new ArrayList<PositionalTuple>());
					}
					deviceIMConnectedInterfacesList.get(deviceICMID).add(new PositionalTuple(devicesConnectedInterfaces.indexOf(currentConnectedInterface), iCMID));
	}
		}
}
		// This is the forward direction, keyed by the ICM id: for example, if the ICM's list is
		// [D, V], the entries are (0, D's id) and (1, V's id). Both directions share one map.
		for(EObject connectedInterface : connectedInterfaces) {
			String profibusConnectedIFaceID = (String) ProfibusMigrationUtils.getFeature(connectedInterface, "id");
			if (this.deviceIMConnectedInterfacesList.get(iCMID) == null){
				deviceIMConnectedInterfacesList.put(iCMID, new ArrayList<PositionalTuple>());
			}
			deviceIMConnectedInterfacesList.get(iCMID).add(new PositionalTuple(connectedInterfaces.indexOf(connectedInterface), profibusConnectedIFaceID));
		}
	}
	
	/**
	 * record relevant ConnectionModel objects
	 * @param srcProfibusModule the source Profibus module whose ICM interface connections are recorded
	 */
	@SuppressWarnings("unchecked")
	private void recordR4ConnectionModel(EObject srcProfibusModule) {
		String id = (String) ProfibusMigrationUtils.getFeature(srcProfibusModule, "id");
		EObject icmProfibusModule = (EObject) ProfibusMigrationUtils.getFeature(srcProfibusModule, "containingICMInterface");
		List<EObject> device = (List<EObject>) ProfibusMigrationUtils.getFeature(icmProfibusModule, "connectedInterfaces");
		EObject connectedDevice = null;
		EObject connectedVar = null;
		for (EObject currentConnectedInterface : device) {
			// If several interfaces match, the last one wins. At least one device or variable must
			// be found, as the assertion below requires.
			if(((Integer)ProfibusMigrationUtils.getFeature(currentConnectedInterface, "aspectID")).intValue() == 2) {
				connectedDevice = currentConnectedInterface;
			} else if(((Integer)ProfibusMigrationUtils.getFeature(currentConnectedInterface, "aspectID")).intValue() == 3 || ((Integer)ProfibusMigrationUtils.getFeature(currentConnectedInterface, "aspectID")).intValue() == 4) {
				connectedVar = currentConnectedInterface;
			}
		}
		Assert.isTrue(connectedDevice != null || connectedVar != null);
		EList<EObject> connections = (EList<EObject>) ProfibusMigrationUtils.getFeature(icmProfibusModule, "connections");
		// The ICM interface must have at least one connection, otherwise get(0) throws an
		// IndexOutOfBoundsException. The whole list of that connection's container is scanned, not
		// just the ICM interface's own connections.
		EList<EObject> cmConnections = (EList<EObject>) ProfibusMigrationUtils.getFeature(connections.get(0).eContainer(), "connections");
		for (EObject connection : cmConnections) {
			if(connection.eClass().getName().equals("IACExecToVarConnection")){
				EObject var = (EObject) ProfibusMigrationUtils.getFeature(connection, "var");
				EObject exec = (EObject) ProfibusMigrationUtils.getFeature(connection, "exec");
				// If no device was found, exec never equals null, so no exec-to-var entries are
				// recorded.
				if(var.equals(icmProfibusModule) && exec.equals(connectedDevice)) {
					if (this.profibusCMMetaData.get(id) == null){
						List<Map<String, Object>> list = new ArrayList<Map<String,Object>>();
						this.profibusCMMetaData.put(id, list);
					}
					// Each matching connection adds its own map, in the order of the container's
					// connections list.
					Map<String, Object> value = new HashMap<String, Object>();
					this.profibusCMMetaData.get(id).add(value);
					
					value.put("id", ProfibusMigrationUtils.getFeature(connection, "id"));
					value.put("name", ProfibusMigrationUtils.getFeature(connection, "name"));
					value.put("configurationID", (String) ProfibusMigrationUtils.getFeature((EObject) ProfibusMigrationUtils.getFeature(connection, "configuration"), "id"));
					value.put("connectiontype", "IACExecToVarConnection");
					value.put("meta-execID", ProfibusMigrationUtils.getFeature(exec, "id"));
					value.put("meta-varID", ProfibusMigrationUtils.getFeature(var, "id"));
					// meta-position is the connection's index in the container's list. The tuples
					// below hold its index in the device's own connections list, which can differ.
					value.put("meta-position", ((List<?>)ProfibusMigrationUtils.getFeature(connection.eContainer(), "connections")).indexOf(connection));
					List<EObject> deviceConnectionList = (List<EObject>) ProfibusMigrationUtils.getFeature(exec, "connections");

					String deviceIMID = (String) ProfibusMigrationUtils.getFeature(exec, "id");
					for(EObject deviceConnection : deviceConnectionList) {
						if(ProfibusMigrationUtils.getFeature(deviceConnection, "id").equals(ProfibusMigrationUtils.getFeature(connection, "id"))) {
							String connectionID = (String) ProfibusMigrationUtils.getFeature(connection, "id");
							
							// The key is the exec's id, so every exec-to-var connection of one
							// device accumulates in one list.
							if (deviceIMConnectionsList.get(deviceIMID) == null){
								deviceIMConnectionsList.put(deviceIMID, new ArrayList<PositionalTuple>());
							}
							this.deviceIMConnectionsList.get(deviceIMID).add(new PositionalTuple(deviceConnectionList.indexOf(deviceConnection), connectionID));
						}
					}
					
				}
			} else if(connection.eClass().getName().equals("IACVarToVarConnection")){
				EObject left = (EObject) ProfibusMigrationUtils.getFeature(connection, "left");
				EObject right = (EObject) ProfibusMigrationUtils.getFeature(connection, "right");
				
				if(left.equals(connectedVar) && right.equals(icmProfibusModule)) {
					if (this.profibusCMMetaData.get(id) == null){
						List<Map<String, Object>> list = new ArrayList<Map<String,Object>>();
						this.profibusCMMetaData.put(id, list);
					}

					Map<String, Object> value = new HashMap<String, Object>();
					this.profibusCMMetaData.get(id).add(value);
					value.put("connectiontype", "IACVarToVarConnection");
					value.put("id", ProfibusMigrationUtils.getFeature(connection, "id"));
					value.put("name", ProfibusMigrationUtils.getFeature(connection, "name"));
					EObject configuration = (EObject) ProfibusMigrationUtils.getFeature(connection, "configuration");
					value.put("configurationID", (String) ProfibusMigrationUtils.getFeature(configuration, "id"));

					value.put("cycleTime", ProfibusMigrationUtils.getFeature(configuration, "cycleTime"));
					value.put("timeout", ProfibusMigrationUtils.getFeature(configuration, "timeout"));
		
					value.put("meta-leftID", ProfibusMigrationUtils.getFeature(left, "id"));
					value.put("meta-rightID", ProfibusMigrationUtils.getFeature(right, "id"));
					value.put("meta-position", ((List<?>)ProfibusMigrationUtils.getFeature(connection.eContainer(), "connections")).indexOf(connection));
					
					// For var-to-var connections the tuple list is keyed by the right side, which
					// is the ICM interface, and indexed in that interface's connections list.
					List<EObject> deviceConnectionList = (List<EObject>) ProfibusMigrationUtils.getFeature(right, "connections");
					
					String deviceIMID = (String) ProfibusMigrationUtils.getFeature(right, "id");
					for(EObject deviceConnection : deviceConnectionList) {
						if(ProfibusMigrationUtils.getFeature(deviceConnection, "id").equals(ProfibusMigrationUtils.getFeature(connection, "id"))) {
							
							String connectionID = (String) ProfibusMigrationUtils.getFeature(connection, "id");
							
							if (deviceIMConnectionsList.get(deviceIMID) == null){
								deviceIMConnectionsList.put(deviceIMID, new ArrayList<PositionalTuple>());
							}
							this.deviceIMConnectionsList.get(deviceIMID).add(new PositionalTuple(deviceConnectionList.indexOf(deviceConnection), connectionID));
						}
					}
				}
			}
		}
	}



}
