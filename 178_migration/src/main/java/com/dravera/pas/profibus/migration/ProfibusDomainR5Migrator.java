/*
 * Moves Profibus domain data between two model versions inside the project migration framework,
 * working on source objects and the copies the migration copier makes of them. Each pre-migrate
 * hook registers source features with the copier, and the matching migrate hook reads the owners
 * of those features back through getTrackedOwners. Forward migration first caches each copied
 * module's description in the migrator data map under R5R6_PROFIBUS_DIM_METADATA, then rewrites
 * the description to a key and keeps the old text as a comment. Backward migration reads metadata
 * stored under R4R5 keys to restore non-array modules, recreate interfaces and connections at
 * recorded positions, and relink device interfaces. The backward steps run in a fixed order
 * because later lookups search lists that earlier steps fill.
 */
package com.dravera.pas.profibus.migration;

import com.dravera.pas.platform.logic.migration.IProjectMigrator;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.logic.migration.ProjectMigrator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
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

public class ProfibusDomainR5Migrator implements IProjectMigrator
{
	/**
	 * Key under which cacheR5ModelInfo publishes the module-id-to-attributes map in the migrator
	 * data map.
	 */
	public static final String R5R6_PROFIBUS_DIM_METADATA = "R5R6_PROFIBUS_DIM_METADATA";
	public static final String R5R6_PROFIBUS_CONFIGURATION= "R5R6_PROFIBUS_CONFIGURATION";

	/**
	 * Maps a destination module id to its cached attributes; the LinkedHashMap keeps the order in
	 * which module ids were first seen.
	 */
	private Map<String, Map<String, Object>> profibusDIMMetaData = new LinkedHashMap<>();
	private Map<String, Map<String, Object>> profibusConfigurations= new LinkedHashMap<>();
	private static final String OBJECT_TYPE_PROFIBUS_CONFIGURATION = "ProfibusConfiguration";

	@Override
	public Map<URI, URI> getEcoreResourceURIs(ProjectMigrator.ModelVersion modelVersion)
	{
		Map<URI, URI> uris = null;
		uris = new LinkedHashMap<URI, URI>();
		for (String[] entry : IEcoreFiles.ECORES_R5R6)
		{
			URI ecoreURI = URI.createPlatformPluginURI(entry[1], true);
			URI referencesAsURI = URI.createPlatformPluginURI(entry[0], true);
			uris.put(referencesAsURI, ecoreURI);
		}

		return uris;
	}

	@Override
	public void preMigrateForward(MigrationContext context)
	{
		// Looks up the source Profibus package by namespace URI; the class and feature names below
		// must exist in that package or the casts and lookups fail.
		EPackage srcProfibusPackage = context.getSourcePackage("http://www.dravera.com/pas/profibus/model/1.0.0");

		// allows to access tracking information of the old model from within "migrateForward"
		
		EStructuralFeature srcModuleDefinition = ((EClass) srcProfibusPackage.getEClassifier("ProfibusModule")).getEStructuralFeature("moduleDefinition");
		// Registering moduleDefinition lets migrateForward get back, through getTrackedOwners,
		// every source module that owns this feature.
		context.getMigrationCopier().track(srcModuleDefinition);
		// Registers fModulesRemaining on ProfibusConfiguration in the same way, so its owners can
		// also be retrieved later.
		EStructuralFeature srcProfibusConfigurationObjectType = ((EClass) srcProfibusPackage.getEClassifier("ProfibusConfiguration")).getEStructuralFeature("fModulesRemaining");
		context.getMigrationCopier().track(srcProfibusConfigurationObjectType);
	}

	@Override
	public void migrateForward(MigrationContext context) throws MigrationException
	{
		EPackage profibusPackage = context.getSourcePackage("http://www.dravera.com/pas/profibus/model/1.0.0");

		EStructuralFeature profibusModuleFeature = ((EClass) profibusPackage.getEClassifier("ProfibusModule")).getEStructuralFeature("moduleDefinition");
		// The tracked owners are source objects; both helpers below map each one to its
		// destination copy with getCopiedObject.
		Collection<EObject> trackedProfibusModules = context.getMigrationCopier().getTrackedOwners(profibusModuleFeature);
		
		EStructuralFeature profibusConfigurationObjectType = ((EClass) profibusPackage.getEClassifier("ProfibusConfiguration")).getEStructuralFeature("fModulesRemaining");
		Collection<EObject> trackedProfibusConfigurationObjectType = context.getMigrationCopier().getTrackedOwners(profibusConfigurationObjectType);
		
		trackedProfibusConfigurationObjectType.size();
		
		// Caching has to run before processing, because processR5ModelInfo overwrites the
		// destination description that cacheR5ModelInfo records.
		cacheR5ModelInfo(context, trackedProfibusModules);
		processR5ModelInfo(context,trackedProfibusModules);
	}
	
	/**
	 * For each copied module, builds the expected key "MODULES_<displayName>_DESCRIPTION" and, if
	 * the module definition's description differs, stores the old text in comment and sets the key
	 * as the description. A module whose description already equals the key is left alone, so a
	 * second run changes nothing. For example, displayName "DI8" with description "Digital in"
	 * ends with comment "Digital in" and description "MODULES_DI8_DESCRIPTION".
	 */
	private void processR5ModelInfo(MigrationContext context, Collection<EObject> trackedProfibusModules)
	{
		for(EObject srcProfibusModule : trackedProfibusModules){
			EObject destProfibusModule = (EObject) context.getMigrationCopier().getCopiedObject(srcProfibusModule);
			
			String descriptionVal = ProfibusMigrationUtils.getFeature((EObject) ProfibusMigrationUtils.getFeature(destProfibusModule,"moduleDefinition"), "description").toString(); 
			String displayName = ProfibusMigrationUtils.getFeature(destProfibusModule,"displayName").toString();
			
			//"OWA", "IWA", "OBA" and "IBA" modules share the description key of "OWAn", "IWAn", "OBAn" or "IBAn"
			if(displayName.startsWith("OWA") || displayName.startsWith("IWA") || displayName.startsWith("OBA") || displayName.startsWith("IBA"))
			{
				// Keeps only the three-letter prefix and appends "n", so "IWA12" becomes "IWAn"
				// and the key is "MODULES_IWAn_DESCRIPTION"; a bare "OWA" also becomes "OWAn".
				displayName = displayName.substring(0,3) + "n";
			}
			String testValue = "MODULES_" + displayName + "_DESCRIPTION"; 
			
			if(!descriptionVal.equals(testValue))
			{
					ProfibusMigrationUtils.setFeature((EObject) ProfibusMigrationUtils.getFeature(destProfibusModule,"moduleDefinition"), "comment", descriptionVal);
					ProfibusMigrationUtils.setFeature((EObject) ProfibusMigrationUtils.getFeature(destProfibusModule,"moduleDefinition"), "description", testValue);
			}
		}
	}
	
	/**
	 * Reads the description from each copied module's definition and stores it under the copy's id
	 * in profibusDIMMetaData. Modules that share an id share one inner map, and the description
	 * visited last wins. The field map itself, not a copy, is then put into the migrator data map,
	 * so later changes to the field are visible there.
	 */
	private void cacheR5ModelInfo(MigrationContext context,	Collection<EObject> trackedProfibusModules)
	{
		for(EObject srcProfibusModule : trackedProfibusModules){
			EObject destProfibusModule = (EObject) context.getMigrationCopier().getCopiedObject(srcProfibusModule);
			
			String id = (String) ProfibusMigrationUtils.getFeature(destProfibusModule, "id");
			
			// The inner map is created only once per id, so earlier attributes stored for that id
			// are kept.
			if(profibusDIMMetaData.get(id) == null)
			{
				profibusDIMMetaData.put(id, new HashMap<String, Object>());
			}
			
			Map<String, Object> value = profibusDIMMetaData.get(id);
			value.put("description", ProfibusMigrationUtils.getFeature((EObject) ProfibusMigrationUtils.getFeature(destProfibusModule,"moduleDefinition"), "description"));
		}
		
		context.getMigratorDataMap().put(R5R6_PROFIBUS_DIM_METADATA, profibusDIMMetaData);   ///save all the information as cached data in the migrator data map
	}

	/**
	 * Tracks module definitions, interface model root interfaces and connection model root
	 * connections. The backward helpers depend on this tracking, because they find modules,
	 * interface roots and the connection root only through getTrackedOwners.
	 */
	@Override
	public void preMigrateBackwards(MigrationContext context)
	{
		// allow to access the tracking of the new model from "migrateBackwards"
		
		EStructuralFeature srcModuleDefinition = ((EClass) context.getSourcePackage("http://www.dravera.com/pas/profibus/model/1.0.0").getEClassifier("ProfibusModule")).getEStructuralFeature("moduleDefinition");
		context.getMigrationCopier().track(srcModuleDefinition);
		
		EStructuralFeature interfaces = ((EClass) context.getSourcePackage("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0").getEClassifier("InterfaceModelRoot")).getEStructuralFeature("interfaces");
		context.getMigrationCopier().track(interfaces);
		
		EStructuralFeature connections = ((EClass) context.getSourcePackage("http://www.dravera.com/pas/platform/interaspect/connection/model/1.0.0").getEClassifier("ConnectionModelRoot")).getEStructuralFeature("connections");
		context.getMigrationCopier().track(connections);
		
	}

	@Override
	public void migrateBackwards(MigrationContext context) throws MigrationException
	{
		reverseNonArrayModules(context);
	}
	
	private void reverseNonArrayModules(MigrationContext context)
	{
		// The order matters: readdIM needs the restored modules, readdCM resolves interfaces from
		// the interface lists readdIM fills, and the two reconnect steps link device interfaces to
		// the interfaces and connections re-added before them.
		recomputeDomainModel(context);
		readdIM(context);
		readdCM(context);
		reconnectDeviceToIM(context);
		reconnectDeviceToCM(context);
	}
	
	/**
	 * Reads the R4R5_PROFIBUS_DIM_METADATA map, keyed by source module id, and restores each
	 * non-array module's copy. The map must hold an entry for every non-array module id, or the
	 * get calls below throw NullPointerException. Array-type modules, judged by the source name,
	 * are skipped.
	 */
	private void recomputeDomainModel(MigrationContext context){
		

		Map<String, Map<String, Object>> profibusDIMMetaData = 
				(Map<String, Map<String, Object>>) context.getMigratorDataMap().get("R4R5_PROFIBUS_DIM_METADATA");
		
		
		EPackage profibusPackage = context.getSourcePackage("http://www.dravera.com/pas/profibus/model/1.0.0");

		EStructuralFeature profibusModuleFeature = ((EClass) profibusPackage.getEClassifier("ProfibusModule")).getEStructuralFeature("moduleDefinition");
		Collection<EObject> trackedProfibusModules = context.getMigrationCopier().getTrackedOwners(profibusModuleFeature);
		
		for(EObject srcProfibusModule : trackedProfibusModules)
		{
			String moduleNameString = (String) ProfibusMigrationUtils.getFeature(srcProfibusModule, "name");
			
			// Checking if the profibus module is a non-array
			if(!ProfibusMigrationUtils.isNonArrayType(moduleNameString))
			{
				continue;
			}
			
			// The source id, not the destination one, is the key into the metadata map.
			String moduleID = (String) ProfibusMigrationUtils.getFeature(srcProfibusModule, "id");

			EObject destProfibusModule = (EObject) context.getMigrationCopier().getCopiedObject(srcProfibusModule);
			
			String destProfibusModuleName = (String) ProfibusMigrationUtils.getFeature(destProfibusModule, "name");
			
			
			ProfibusMigrationUtils.setFeature(destProfibusModule, "interfaceName", profibusDIMMetaData.get(moduleID).get("interfaceName"));
			ProfibusMigrationUtils.setFeature(destProfibusModule, "datatype", profibusDIMMetaData.get(moduleID).get("datatype"));
			String refExecId = (String) profibusDIMMetaData.get(moduleID).get("meta-refExecId");
			
			// The executable is found structurally: take the module's container, read its
			// parentLink, and use that object's container as referencedExec.
			EObject referencedExec = ((EObject) ProfibusMigrationUtils.getFeature(destProfibusModule.eContainer(), "parentLink")).eContainer();
			ProfibusMigrationUtils.setFeature(destProfibusModule, "referencedExec", referencedExec);
			
			// A name can pass both the input and the output test, and the two blocks run
			// independently, so such a module gets both inputs and outputs added to subVariables.
			if(ProfibusMigrationUtils.isInputModule(destProfibusModuleName))
			{
				EcoreEList<EObject> destInputs = (EcoreEList<EObject>) ProfibusMigrationUtils.getFeature(destProfibusModule, "inputs");
				for(EObject destInput: destInputs)
				{
					ProfibusMigrationUtils.setFeature(destInput, "variableParent", destProfibusModule);
					// Pick first valid bit from input
					if(ProfibusMigrationUtils.getFeature(destProfibusModule, "validBit") == null)
					{
						ProfibusMigrationUtils.setFeature(destProfibusModule, "validBit", ((EList<EObject>)ProfibusMigrationUtils.getFeature(destInput, "extensions")).get(0));
					}
				}
				
				((EList<EObject>) ProfibusMigrationUtils.getFeature(destProfibusModule, "subVariables")).addAll(destInputs);
			}
			
			if(ProfibusMigrationUtils.isOutputModule(destProfibusModuleName))
			{
				EcoreEList<EObject> destOutputs = (EcoreEList<EObject>) ProfibusMigrationUtils.getFeature(destProfibusModule, "outputs");
				for(EObject destOutput: destOutputs)
				{
					ProfibusMigrationUtils.setFeature(destOutput, "variableParent", destProfibusModule);
				}
				
				((EList<EObject>) ProfibusMigrationUtils.getFeature(destProfibusModule, "subVariables")).addAll(destOutputs);
			}
		}
	}
	
	/**
	 * Reads R4R5_PROFIBUS_ICM_METADATA, keyed by module id, and creates one new ICMInterface per
	 * entry from the destination package, copying its stored attributes. Each interface is linked
	 * both ways with its domain module and gets its stored subvariable as child. The interfaces
	 * are then grouped by target interface root and recorded position so they can be inserted in
	 * order.
	 */
	private void readdIM(MigrationContext context)
	{
		Map<String, Map<String, Object>> profibusICMMetaData = (Map<String, Map<String, Object>>) context.getMigratorDataMap().get("R4R5_PROFIBUS_ICM_METADATA");

		// Maps each destination interface root to position and interface. Two entries with the
		// same root and position leave only the later interface, because the inner put replaces
		// the earlier one.
		Map<EObject, Map<Integer, EObject>> icmObjects = new HashMap<>();
		for(Map.Entry<String, Map<String, Object>> entry : profibusICMMetaData.entrySet()){
			
			String profibusModuleID = entry.getKey();
			Map<String, Object> valueMap = entry.getValue();
			
			EPackage destInterfaceModelPackage = context.getDestinationPackage("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0");
			
			EObject icmInterfaceEObject = destInterfaceModelPackage.getEFactoryInstance().create((EClass) destInterfaceModelPackage.getEClassifier("ICMInterface"));
			
			ProfibusMigrationUtils.setFeature(icmInterfaceEObject, "id", valueMap.get("id"));
			ProfibusMigrationUtils.setFeature(icmInterfaceEObject, "interfaceName", valueMap.get("interfaceName"));
			ProfibusMigrationUtils.setFeature(icmInterfaceEObject, "aspectID", valueMap.get("aspectID"));
			ProfibusMigrationUtils.setFeature(icmInterfaceEObject, "displayName", valueMap.get("displayName"));
			ProfibusMigrationUtils.setFeature(icmInterfaceEObject, "input", valueMap.get("input"));
			ProfibusMigrationUtils.setFeature(icmInterfaceEObject, "output", valueMap.get("output"));
			ProfibusMigrationUtils.setFeature(icmInterfaceEObject, "editorID", valueMap.get("editorID"));
			ProfibusMigrationUtils.setFeature(icmInterfaceEObject, "datatype", valueMap.get("datatype"));
			ProfibusMigrationUtils.setFeature(icmInterfaceEObject, "containedDomainObjectID", valueMap.get("containedDomainObjectID"));
			
			EObject destProfibusModuleObject = getProfibusDomainModule(context,profibusModuleID);
			ProfibusMigrationUtils.setFeature(icmInterfaceEObject, "containedDomainObject", destProfibusModuleObject);
			ProfibusMigrationUtils.setFeature(destProfibusModuleObject, "containingICMInterface", icmInterfaceEObject);

			// The subvariable is found by scanning the copied interface roots, so it must already
			// sit in one root's interfaces list.
			EObject subVar = getICMObjectByID(context,(String) valueMap.get("meta-subvarId"));
			ProfibusMigrationUtils.setFeature(subVar, "variableParent", icmInterfaceEObject);
			((List<EObject>) ProfibusMigrationUtils.getFeature(icmInterfaceEObject, "subVariables")).add(subVar);
			
			EObject destICMRoot = getDestICMRootByID(context, (String) valueMap.get("meta-icmRootId"));
			// The stored position must be an Integer, because the cast unboxes it.
			int position = (int) valueMap.get("meta-position");
			
			if(icmObjects.get(destICMRoot) != null){
				icmObjects.get(destICMRoot).put(position, icmInterfaceEObject);
			}
			else {
				icmObjects.put(destICMRoot, new HashMap<Integer, EObject>());
				icmObjects.get(destICMRoot).put(position, icmInterfaceEObject);
			}
		}

		// Roots come out of a HashMap in no fixed order, which is harmless because only the order
		// within one root matters.
		for(EObject destICMRoot : icmObjects.keySet())	
		{
			List<Integer> sortedPositions = new ArrayList<>();
			for(Integer position : icmObjects.get(destICMRoot).keySet())
			{
				sortedPositions.add(position);
			}
			// Inserting in ascending order puts each interface at its recorded index. For example,
			// positions 2, 0 and 5 on a list of three become insertions at 0, 2 and 5, with the
			// list growing to 4, 5 and 6. A position larger than the current size makes add throw
			// IndexOutOfBoundsException.
			Collections.sort(sortedPositions);
			
			for(Integer position : sortedPositions)
			{
				((EList<EObject>)ProfibusMigrationUtils.getFeature(destICMRoot, "interfaces")).add(position, icmObjects.get(destICMRoot).get(position));
			}
		}
	}
	
	/**
	 * Reads R4R5_PROFIBUS_CM_METADATA and rebuilds each stored connection as an
	 * IACExecToVarConnection or an IACVarToVarConnection, with a fresh configuration. The outer
	 * key is not used; only the lists of attribute maps are. Any other connectiontype throws
	 * MigrationException, and a missing connectiontype throws NullPointerException.
	 */
	private void readdCM(MigrationContext context)
	{
		Map<String, List<Map<String, Object>>> profibusCMMetaData = (Map<String, List<Map<String, Object>>>) context.getMigratorDataMap().get("R4R5_PROFIBUS_CM_METADATA");

		List<PositionalTuple> connectionsToAdd = new ArrayList<>();
		
		for(Map.Entry<String, List<Map<String, Object>>> entry : profibusCMMetaData.entrySet()){

			List<Map<String, Object>> list = entry.getValue();
			
			for(Map<String, Object> valueMap : list)
			{
				// TODO use connection package instead
				if(valueMap.get("connectiontype").equals("IACExecToVarConnection"))
				{
					EPackage destConnectionModelPackage = context.getDestinationPackage("http://www.dravera.com/pas/platform/interaspect/connection/model/1.0.0");

					EObject connectionModelEObject = destConnectionModelPackage.getEFactoryInstance().create((EClass) destConnectionModelPackage.getEClassifier("IACExecToVarConnection"));

					ProfibusMigrationUtils.setFeature(connectionModelEObject, "id", valueMap.get("id"));
					ProfibusMigrationUtils.setFeature(connectionModelEObject, "name", valueMap.get("name"));
					// A new ConnectionConfiguration is attached first and then read back, so that
					// its id can be set on the attached object.
					ProfibusMigrationUtils.setFeature(connectionModelEObject, "configuration", destConnectionModelPackage.getEFactoryInstance().create((EClass) destConnectionModelPackage.getEClassifier("ConnectionConfiguration")));
					EObject configuration = (EObject) ProfibusMigrationUtils.getFeature(connectionModelEObject, "configuration");
					ProfibusMigrationUtils.setFeature(configuration, "id", valueMap.get("configurationID"));
					
					EObject var = getICMObjectByID(context, (String) valueMap.get("meta-varID"));
					EObject exec = getICMObjectByID(context, (String) valueMap.get("meta-execID"));

					EClass connectionEClass = (EClass) destConnectionModelPackage.getEClassifier("IACExecToVarConnection");

					// Ids and objects are added in the same order, exec first and then var, so the
					// two lists stay parallel by index.
					EStructuralFeature connectedInterfaceIDList = connectionEClass.getEStructuralFeature("connectedInterfaceIds");
					((List<String>) connectionModelEObject.eGet(connectedInterfaceIDList)).add((String) valueMap.get("meta-execID"));
					((List<String>) connectionModelEObject.eGet(connectedInterfaceIDList)).add((String) valueMap.get("meta-varID"));

					EStructuralFeature connectedInterfacesList = connectionEClass.getEStructuralFeature("connectedInterfaces");
					((List<EObject>) connectionModelEObject.eGet(connectedInterfacesList)).add(exec);
					((List<EObject>) connectionModelEObject.eGet(connectedInterfacesList)).add(var);

					ProfibusMigrationUtils.setFeature(connectionModelEObject, "exec", exec);
					ProfibusMigrationUtils.setFeature(connectionModelEObject, "var", var);

					((List<EObject>) ProfibusMigrationUtils.getFeature(var, "connections")).add(connectionModelEObject);
					
					int position = (int) valueMap.get("meta-position");
					connectionsToAdd.add(new PositionalTuple(position, connectionModelEObject));
				}
				else if (valueMap.get("connectiontype").equals("IACVarToVarConnection"))
				{
					EPackage destConnectionModelPackage = context.getDestinationPackage("http://www.dravera.com/pas/platform/interaspect/connection/model/1.0.0");

					EObject connectionModelEObject = destConnectionModelPackage.getEFactoryInstance().create((EClass) destConnectionModelPackage.getEClassifier("IACVarToVarConnection"));

					ProfibusMigrationUtils.setFeature(connectionModelEObject, "id", valueMap.get("id"));
					ProfibusMigrationUtils.setFeature(connectionModelEObject, "name", valueMap.get("name"));
					ProfibusMigrationUtils.setFeature(connectionModelEObject, "configuration", destConnectionModelPackage.getEFactoryInstance().create((EClass) destConnectionModelPackage.getEClassifier("ConnectionConfiguration")));
					EObject configuration = (EObject) ProfibusMigrationUtils.getFeature(connectionModelEObject, "configuration");
					ProfibusMigrationUtils.setFeature(configuration, "id", valueMap.get("configurationID"));

					EObject left = getICMObjectByID(context, (String) valueMap.get("meta-leftID"));
					EObject right = getICMObjectByID(context, (String) valueMap.get("meta-rightID"));
					
					// Only var-to-var connections carry cycleTime and timeout; both values must be
					// Integer or null.
					ProfibusMigrationUtils.setFeature(configuration, "cycleTime", (Integer) valueMap.get("cycleTime"));

					ProfibusMigrationUtils.setFeature(configuration, "timeout", (Integer) valueMap.get("timeout"));
					
					EClass connectionEClass = (EClass) destConnectionModelPackage.getEClassifier("IACVarToVarConnection");

					EStructuralFeature connectedInterfaceIDList = connectionEClass.getEStructuralFeature("connectedInterfaceIds");
					((List<String>) connectionModelEObject.eGet(connectedInterfaceIDList)).add((String) valueMap.get("meta-leftID"));
					((List<String>) connectionModelEObject.eGet(connectedInterfaceIDList)).add((String) valueMap.get("meta-rightID"));

					EStructuralFeature connectedInterfacesList = connectionEClass.getEStructuralFeature("connectedInterfaces");
					((List<EObject>) connectionModelEObject.eGet(connectedInterfacesList)).add(left);
					((List<EObject>) connectionModelEObject.eGet(connectedInterfacesList)).add(right);

					ProfibusMigrationUtils.setFeature(connectionModelEObject, "left", left);
					ProfibusMigrationUtils.setFeature(connectionModelEObject, "right", right);

					((List<EObject>) ProfibusMigrationUtils.getFeature(left, "connections")).add(connectionModelEObject);
					
					int position = (int) valueMap.get("meta-position");
					connectionsToAdd.add(new PositionalTuple(position, connectionModelEObject));
				}
				else{
					throw new MigrationException("Connection type not found", false);
				}
			}
		}
		
		// The tuples are ordered with PositionalTupleSorter before insertion, so lower stored
		// positions are placed first.
		Collections.sort(connectionsToAdd, new PositionalTupleSorter());
		
		
		EPackage connectionModelPackage = context.getSourcePackage("http://www.dravera.com/pas/platform/interaspect/connection/model/1.0.0");
		
		EStructuralFeature connectionModelRootFeature = ((EClass) connectionModelPackage.getEClassifier("ConnectionModelRoot")).getEStructuralFeature("connections");
		Collection<EObject> instancesOfConnectionModelRoot = context.getMigrationCopier().getTrackedOwners(connectionModelRootFeature);
		// Exactly one connection model root must be tracked; Eclipse Assert throws
		// AssertionFailedException otherwise.
		Assert.isTrue(instancesOfConnectionModelRoot.size() == 1); 
		EObject srcInterfaceModelRootInstance = instancesOfConnectionModelRoot.iterator().next();
		EObject destConnectionModelRoot = context.getMigrationCopier().getCopiedObject(srcInterfaceModelRootInstance);
		
		for(PositionalTuple tuple : connectionsToAdd)
		{
			EList<EObject> connectionsList = (EList<EObject>) ProfibusMigrationUtils.getFeature(destConnectionModelRoot, "connections");
		
			// Positions beyond the current size are appended instead of failing. For example, with
			// three connections, position 7 goes to index 3.
			if(tuple.getPosition() < connectionsList.size())
			{
				connectionsList.add(tuple.getPosition(), (EObject) tuple.getObj());
			}
			else
			{
				connectionsList.add((EObject) tuple.getObj());
			}
		}
	}

	/**
	 * Reads R4R5_PROFIBUS_MIGRATOR_DEVICE_CONNECTED_INTERFACES_LIST, keyed by device interface id,
	 * where each tuple holds a position and a connected interface id. Missing interfaces are
	 * inserted into the device's connectedInterfaces at their stored position. Interfaces already
	 * present are skipped, so a repeat run adds nothing twice.
	 */
	private void reconnectDeviceToIM(MigrationContext context)
	{
		Map<String, List<PositionalTuple>> deviceIMConnectedInterfacesList = (Map<String, List<PositionalTuple>>) context.getMigratorDataMap().get("R4R5_PROFIBUS_MIGRATOR_DEVICE_CONNECTED_INTERFACES_LIST");

		for(Map.Entry<String, List<PositionalTuple>> entry : deviceIMConnectedInterfacesList.entrySet())
		{
			EObject deviceIM = ProfibusMigrationUtils.getICMObjectByID(context, entry.getKey());
			
			List<PositionalTuple> oldData = entry.getValue();
			
			EList<Object> connectedInterfacesList = (EList<Object>) ProfibusMigrationUtils.getFeature(deviceIM, "connectedInterfaces");
		
			// Sorts the stored list in place, so the list held in the migrator data map is
			// reordered as well.
			Collections.sort(oldData, new PositionalTupleSorter());
			
			for(PositionalTuple t : oldData)
			{
				EObject connectedInterface = ProfibusMigrationUtils.getICMObjectByID(context, (String) t.getObj());
				
				if(!connectedInterfacesList.contains(connectedInterface))
				{
					// Unlike the connection inserts, there is no append fallback here, so a stored
					// position above the list size throws IndexOutOfBoundsException.
					connectedInterfacesList.add(t.getPosition(), connectedInterface);
				}
			}
		}
	}

	/**
	 * Reads R4R5_PROFIBUS_MIGRATOR_DEVICE_CONNECTIONS_LIST, keyed by device interface id, where
	 * each tuple holds a position and a connection id. Each connection is inserted into the
	 * device's connections list if it is not already there. Connections that readdCM put in the
	 * connection root can be found here by id.
	 */
	private void reconnectDeviceToCM(MigrationContext context)
	{
		Map<String, List<PositionalTuple>> deviceIMConnectionsList = (Map<String, List<PositionalTuple>>) context.getMigratorDataMap().get("R4R5_PROFIBUS_MIGRATOR_DEVICE_CONNECTIONS_LIST");
		
		for(Map.Entry<String, List<PositionalTuple>> entry: deviceIMConnectionsList.entrySet())
		{
			EObject deviceIM = ProfibusMigrationUtils.getICMObjectByID(context, entry.getKey());
			List<PositionalTuple> tupleList = entry.getValue();
			
			Collections.sort(tupleList, new PositionalTupleSorter());
			
			for(PositionalTuple tuple: tupleList)
			{
				EObject connection = ProfibusMigrationUtils.getCMObjectByID(context, (String) tuple.getObj());
				// A connection id with no match fails here with AssertionFailedException.
				Assert.isNotNull(connection);
				
				
				
				String connectionID = (String) ProfibusMigrationUtils.getFeature(connection, "id");
				
				// TODO use connection package instead
				if(connection.eClass().getName().equals("IACExecToVarConnection"))
				{
					String execID = (String) ProfibusMigrationUtils.getFeature((EObject) ProfibusMigrationUtils.getFeature(connection,"exec"), "id");
				}
				else if (connection.eClass().getName().equals("IACVarToVarConnection"))
				{
					String rightID = (String) ProfibusMigrationUtils.getFeature((EObject) ProfibusMigrationUtils.getFeature(connection,"right"), "id");
				}
				else
				{
					throw new MigrationException("Unknown connection type", false);
				}
				
				EList<Object> connectionsList = (EList<Object>) ProfibusMigrationUtils.getFeature(deviceIM, "connections");
				
				if(!connectionsList.contains(connection))
				{
					// As in readdCM, positions past the end are appended rather than rejected.
					if(tuple.getPosition() < connectionsList.size())
					{
						connectionsList.add(tuple.getPosition(), connection);
					}
					else
					{
						connectionsList.add(connection);
					}
				}
			}
		}
	}
	
	/**
	 * Scans every copied interface model root's interfaces and returns the first one whose id
	 * equals icmID, or null if none matches. The cost grows with the total number of interfaces,
	 * and it is paid on every call. Each interface must have a non-null id, or equals throws
	 * NullPointerException.
	 */
	private static EObject getICMObjectByID(MigrationContext context, String icmID)
	{
		EPackage srcInteraspectPackage = (EPackage) context.getSourcePackage("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0");
		EStructuralFeature srcInterfaceModelRootInterfacesFeature = ((EClass) srcInteraspectPackage.getEClassifier("InterfaceModelRoot")).getEStructuralFeature("interfaces");
		Collection<EObject> srcInterfaceModelRoots = context.getMigrationCopier().getTrackedOwners(srcInterfaceModelRootInterfacesFeature);
		
		for(EObject interfaceModelRoot_ : srcInterfaceModelRoots)
		{

			EObject interfaceModelRoot = context.getMigrationCopier().getCopiedObject(interfaceModelRoot_);
			
			List<EObject> interfaces = (List<EObject>) ProfibusMigrationUtils.getFeature(interfaceModelRoot, "interfaces");
			
			for(EObject icmEntry : interfaces){
				
				String id = (String) ProfibusMigrationUtils.getFeature(icmEntry, "id");
				
				if(id.equals(icmID))
				{
					return icmEntry;
				}
			}

		}
		
		return null;
	}
	
	/**
	 * Returns the destination copy of the tracked interface model root whose id equals icmRootID,
	 * or null if none does. Each root must have a non-null id, because equals is called on it.
	 */
	private static EObject getDestICMRootByID(MigrationContext context, String icmRootID)
	{
		EPackage srcInteraspectPackage = (EPackage) context.getSourcePackage("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0");
		EStructuralFeature srcInterfaceModelRootInterfacesFeature = ((EClass) srcInteraspectPackage.getEClassifier("InterfaceModelRoot")).getEStructuralFeature("interfaces");
		Collection<EObject> srcInterfaceModelRoots = context.getMigrationCopier().getTrackedOwners(srcInterfaceModelRootInterfacesFeature);
		
		
		for(EObject interfaceModelRoot_ : srcInterfaceModelRoots)
		{
			EObject interfaceModelRoot = context.getMigrationCopier().getCopiedObject(interfaceModelRoot_);
			
			if(ProfibusMigrationUtils.getFeature(interfaceModelRoot, "id").equals(icmRootID))
			{
				return interfaceModelRoot;
			}
		}
		
		return null;
	}
	
	/**
	 * Searches only non-array modules, judged by their source name, and returns the destination
	 * copy whose id equals profibusModuleID, or null if none does. An array-type module can
	 * therefore never be returned, even when its id matches.
	 */
	private EObject getProfibusDomainModule(MigrationContext context,String profibusModuleID)
	{
		EPackage profibusPackage = context.getSourcePackage("http://www.dravera.com/pas/profibus/model/1.0.0");

		EStructuralFeature profibusModuleFeature = ((EClass) profibusPackage.getEClassifier("ProfibusModule")).getEStructuralFeature("moduleDefinition");
		Collection<EObject> trackedProfibusModules = context.getMigrationCopier().getTrackedOwners(profibusModuleFeature);
		
		for(EObject srcProfibusModule : trackedProfibusModules)
		{
			String moduleNameString = (String) ProfibusMigrationUtils.getFeature(srcProfibusModule, "name");
			
			// Checking if the profibus module is a non-array
			if(!ProfibusMigrationUtils.isNonArrayType(moduleNameString))
			{
				continue;
			}
			
			String moduleID = (String) ProfibusMigrationUtils.getFeature(srcProfibusModule, "id");

			EObject destProfibusModule = (EObject) context.getMigrationCopier().getCopiedObject(srcProfibusModule);
			
			if(ProfibusMigrationUtils.getFeature(destProfibusModule, "id").equals(profibusModuleID))
			{
				return destProfibusModule;
			}
		}
		return null;
	}
}
