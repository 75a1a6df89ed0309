/*
 * Runs the R2 step of the interface-model migration as an IProjectMigrator whose
 * getEcoreResourceURIs maps ecore paths from IEcoreFiles.ECORES_R2 and whose four migrate and
 * pre-migrate methods do nothing. Its private helpers regroup the ICMInterface objects of a
 * destination InterfaceModelRoot by editor id, reading and writing features by name through
 * getFeature and setFeature. populateLists sorts each interface into an editor-id map or a
 * separate null-editor-id map and records its list index and any editor id it overwrites.
 * updateEditorIDForNullEditorIDs moves the null group under the id of each domain object's topmost
 * container. processObjectsWithEditorIds then builds one new root per editor id, and
 * logRemainingNullEditorIDEntries logs what stayed ungrouped.
 */
package com.dravera.pas.platform.interaspect.migration;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.migration.IProjectMigrator;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.logic.migration.ProjectMigrator;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Handles all Release2 Version update issues for the interface model.
 */
public class InteraspectDomainR2Migrator implements IProjectMigrator
{
  /**
   * Names of EClasses and structural features looked up by name against the dynamic packages the
   * migration context supplies.
   */
  private static final String DIAGNOSTIC_ASPECT = "DiagnosticAspect"; //$NON-NLS-1$
  private static final String MODBUS_CONFIGURATION = "ModbusConfiguration"; //$NON-NLS-1$
  private static final String INTERFACE_MODEL_FILE_EXTENSION = ".interfaceModel"; //$NON-NLS-1$
  private static final String SRC_NON_CRC_PATH = "src/NonCRC/"; //$NON-NLS-1$
  /**
   * Namespace URI used to fetch the interface model package from the context, both as source and
   * as destination package.
   */
  private static final String INTERASPECT_INTERFACE_MODEL_1_0_0 = "http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0";
  private static final String OBJECT_TYPE = "objectType";
  private static final String MODBUS = "Modbus";
  private static final String NAME = "name";
  private static final String EDITOR_ID = "editorID";
  private static final String ICM_AGREE_INTERFACE = "ICMAgreeInterface";
  private static final String AGREE = "agree";
  private static final String ID_FEATURE = "id";
  private static final String DIAGNOSTIC_VARIABLE = "DiagnosticVariable";
  private static final String CONTAINED_DOMAIN_OBJECT = "containedDomainObject";
  private static final String ASPECT_ID = "aspectID";
  private static final String INTERFACES = "interfaces";
  private static final String INTERFACE_MODEL_ROOT =  "InterfaceModelRoot";
  private static final String DISPLAY_NAME = "displayName";
  /**
   * Set on the first getLogger call and reused afterwards.
   */
  private static Logger logger = null;
  
  /**
   * Fetches the logger for this plugin.
   * 
   * @return The logger.
   */
  public static Logger getLogger()
  {
    if (logger == null)
    {
      logger = PlatformCorePlugin.getLogger(InteraspectDomainR2Migrator.class);
    }
    return logger;
  }	
  

  /**
   * Keys each map entry by ecorePair[0] (the URI references use) and maps it to ecorePair[1] (the
   * ecore to load); both entries of the single ECORES_R2 pair are the same path, so the one key
   * maps to itself.
   */
  public Map<URI, URI> getEcoreResourceURIs(ProjectMigrator.ModelVersion modelVersion)
  {
    Map<URI, URI> uris = null;
    uris = new HashMap<URI, URI>();
    
    for (String[] ecorePair : IEcoreFiles.ECORES_R2)
    {
      // The true argument asks EMF to percent-encode the plugin path when building the
      // platform:/plugin URI.
      URI ecoreURI = URI.createPlatformPluginURI(ecorePair[1], true);
      URI referencesAsURI = URI.createPlatformPluginURI(ecorePair[0], true);
      uris.put(referencesAsURI, ecoreURI);
    }
    return uris;
  }

  
  
  /**
   * Leaves the forward step empty, so the private regrouping helpers below run only if called from
   * elsewhere in the class.
   */
  public void migrateForward(MigrationContext context)  throws MigrationException {
	  // nothing to migrate forward for this release
  }


/**
 * Adds the nodes according to the editor-id to the right interface model root
 * 
 * @param context
 * @param editorIdsToEObject
 */
private void processObjectsWithEditorIds(MigrationContext context, HashMap<String, HashSet<EObject>> editorIdsToEObject, List<EObject> icmInterfaces) {
	// perhaps we have discovered a Modbus configuration and possibly one or more interfaces - if so, we need to create a new InterfaceModelRoot with a Modbus configuration and all matching interfaces and then add it to this migrated interface model
	  for (String editorId : editorIdsToEObject.keySet())
	  {
		  // get interface model
		  EPackage destInteraspectModelPackage = context.getDestinationPackage(INTERASPECT_INTERFACE_MODEL_1_0_0); 
		  // For each editor-id key a fresh InterfaceModelRoot is created from the destination
		  // package's factory, so every group gets its own root and file.
		  EFactory factory = destInteraspectModelPackage.getEFactoryInstance();
		  
		  EClass interfaceModelRootClass = (EClass)destInteraspectModelPackage.getEClassifier(INTERFACE_MODEL_ROOT);
		  EObject interfaceModelRoot = factory.create(interfaceModelRootClass);
		  
		  setFeature(interfaceModelRoot, DISPLAY_NAME, editorId);

		  // A new UUID keeps root ids distinct even though the display name repeats the editor id.
		  String interfaceModelRootID = EcoreUtil.generateUUID();
		  setFeature(interfaceModelRoot, ID_FEATURE, interfaceModelRootID);
		  
		  setFeature(interfaceModelRoot, OBJECT_TYPE, INTERFACE_MODEL_ROOT);

		  // Example: editor id "agree" gives the file "src/NonCRC/agree.interfaceModel".
		  context.assignFilename(interfaceModelRoot, SRC_NON_CRC_PATH + editorId + INTERFACE_MODEL_FILE_EXTENSION);
		  
		  HashSet<EObject> eObjects =  editorIdsToEObject.get(editorId);
		  
		  // Interfaces are moved only when the new root's interfaces value is non-null.
		  Object interfaces = getFeature(interfaceModelRoot, INTERFACES);
		  if (interfaces!= null){
			  EList<EObject> list = (EList<EObject>)interfaces;
			  for(EObject eObject:eObjects){
				  // icmInterfaces is the caller's list (populateLists returns the source root's
				  // live interfaces list), so each moved object leaves that list before joining
				  // the new root.
				  icmInterfaces.remove(eObject);
				  list.add(eObject);
				  Integer aspectID = (Integer)getFeature(eObject, "aspectID");
				  // The root's aspectID is overwritten on every pass, so it ends with the value of
				  // whichever object the HashSet yields last; that order is not defined.
				  setFeature(interfaceModelRoot, "aspectID", aspectID);
			  }
		  }
	  }
}

/**
 * Logs the domain object types of the entries that still have no editor id.
 * 
 * @param context
 * @param nullEditorIdToEObject
 * @param icmInterfaces
 */
private void logRemainingNullEditorIDEntries(MigrationContext context, HashMap<String, HashSet<EObject>> nullEditorIdToEObject, List<EObject> icmInterfaces) {
	for (String editorId : nullEditorIdToEObject.keySet())
	  {
		  // editorId + "" is the same string as the key, so this fetches the set for the current
		  // key; populateLists stores null editor ids under "null".
		  HashSet<EObject> eObjects =  nullEditorIdToEObject.get(editorId + "");
		  for(EObject eObject:eObjects){
			  // Stays empty when the interface has no contained domain object, so the debug line
			  // then shows no type.
			  String type = "";
			  EObject domainObject = (EObject)getFeature(eObject, CONTAINED_DOMAIN_OBJECT);
			  if(domainObject != null){
				  type = domainObject.eClass().getName();
			  }
			  getLogger().debug("Object type still NULL editor id: " + type);//$NON-NLS-1$
		  }
	  }
}


/**
 * Creates sorted (and per id and editor id mapped) lists
 * 
 * @param context
 * @param destInterfaceRoot
 * @param idToIndexMap
 * @param editorIdsToEObject
 * @param nullEditorIdToEObject
 * @param originalICMEditorIDS
 * @return the interfaces of the destination interface model root
 * @throws MigrationException If an icm interface contains a domain object of type HalProductionValidBit.
 */
private List<EObject> populateLists(MigrationContext context, EObject destInterfaceRoot,
		HashMap<String, Integer> idToIndexMap, HashMap<String, HashSet<EObject>> editorIdsToEObject, HashMap<String, HashSet<EObject>> nullEditorIdToEObject, HashMap<String, String> originalICMEditorIDS) throws MigrationException {
	// Returns the live list held by the root, not a copy; later removals through it change the
	// root itself.
	List<EObject> icmInterfaces = (List<EObject>)destInterfaceRoot.eGet(destInterfaceRoot.eClass().getEStructuralFeature(INTERFACES));
	for(EObject icmInterface : icmInterfaces){
		String id = (String)icmInterface.eGet(icmInterface.eClass().getEStructuralFeature(ID_FEATURE));
		String editorID = (String)icmInterface.eGet(icmInterface.eClass().getEStructuralFeature(EDITOR_ID));
		EObject containedDomainObject = (EObject)icmInterface.eGet(icmInterface.eClass().getEStructuralFeature(CONTAINED_DOMAIN_OBJECT));
		String projectName = (String) context.getSourceProject().eGet(context.getSourceProject().eClass().getEStructuralFeature(NAME));
		String type = icmInterface.eClass().getName();
		
		// The first interface whose domain object class is HalProductionValidBit aborts the whole
		// pass; entries already added to the maps for earlier interfaces stay in them.
		if(containedDomainObject != null && "HalProductionValidBit".equals(containedDomainObject.eClass().getName())){
			getLogger().error("ICM Contains HalProductionValidBit" + icmInterface);
			throw new MigrationException("ICM Contains HalProductionValidBit", false);
		}
		
		// Agree interfaces are all grouped under "agree"; the old editor id is saved by interface
		// id before being overwritten.
		if(ICM_AGREE_INTERFACE.equals(type)){
			if (!editorIdsToEObject.containsKey(AGREE))
			{
				editorIdsToEObject.put(AGREE, new HashSet<EObject>() );
			}
			HashSet<EObject> eObjects =  editorIdsToEObject.get(AGREE);
			eObjects.add(icmInterface);
			originalICMEditorIDS.put(id, editorID);
			setFeature(icmInterface, EDITOR_ID, AGREE);
			// modbus object or also a variable object with a modbus parent?
		} else if (containedDomainObject != null && ((containedDomainObject.eClass().getName() + "").startsWith(MODBUS))){
			EObject container = getContainer(containedDomainObject, MODBUS_CONFIGURATION);
			String containerid = (String)getFeature(container, ID_FEATURE);
			
			if (!editorIdsToEObject.containsKey(containerid))
			{
				editorIdsToEObject.put(containerid, new HashSet<EObject>() );
			}
			HashSet<EObject> eObjects =  editorIdsToEObject.get(containerid);
			eObjects.add(icmInterface);
			originalICMEditorIDS.put(id, editorID);
			setFeature(icmInterface, EDITOR_ID, containerid);
		} else{
			// A null editor id is filed under the key "null" (null + "" yields "null") in the
			// separate map, so all such interfaces share one group.
			if(editorID == null){
				if (!nullEditorIdToEObject.containsKey(editorID +""))
				{
					nullEditorIdToEObject.put(editorID+"", new HashSet<EObject>() );
				}
				HashSet<EObject> eObjects =  nullEditorIdToEObject.get(editorID + "");
				eObjects.add(icmInterface);
			}else{
				if (!editorIdsToEObject.containsKey(editorID))
				{
					editorIdsToEObject.put(editorID, new HashSet<EObject>() );
				}
				HashSet<EObject> eObjects =  editorIdsToEObject.get(editorID);
				eObjects.add(icmInterface);
			}

		}

		// indexOf returns the first matching position; for a list [a, b, c] the map gets a→0, b→1,
		// c→2, the same id-to-index shape the R3 migrator reads to put copies back in order.
		Integer index = icmInterfaces.indexOf(icmInterface);
		idToIndexMap.put(id, index);
	}
	return icmInterfaces;
}


/**
 * Updates editor id to container id for interfaces with an editor id previously set to null.
 * 
 * @param originalMap
 * @param updatedMap
 * @param originalICMEditorIDS
 */
private void updateEditorIDForNullEditorIDs(HashMap<String, HashSet<EObject>> originalMap, HashMap<String, HashSet<EObject>> updatedMap, HashMap<String, String> originalICMEditorIDS) {
	// Each interface with a domain object gets as editor id the id of its domain object's topmost
	// container; the old editor id is saved first.
	for (String editorId : originalMap.keySet())
	  {
		  HashSet<EObject> eObjects =  originalMap.get(editorId+"");
		  // Ends as the updatedMap set of the last interface that had a domain object; it stays
		  // null when none had one, leaving the group untouched.
		  HashSet<EObject> list = null;
		  for(EObject icmInterface : eObjects){
			  EObject domainObject = (EObject)getFeature(icmInterface, CONTAINED_DOMAIN_OBJECT);
			  if(domainObject != null){
				  String id = null;

				  EObject container = getContainer(domainObject);
				  id = (String)getFeature(container, ID_FEATURE);
				  if (!updatedMap.containsKey(id))
				  {
					  updatedMap.put(id, new HashSet<EObject>() );
				  }
				  list =  updatedMap.get(id);
				  list.add(icmInterface);
				  originalICMEditorIDS.put((String)getFeature(icmInterface, ID_FEATURE), (String)getFeature(icmInterface, EDITOR_ID));
				  setFeature(icmInterface, EDITOR_ID, id);
				  getLogger().debug("The ICMInterface object with id '" + getFeature(icmInterface, ID_FEATURE)  + "' has a null editor id: " + icmInterface);//$NON-NLS-1$//$NON-NLS-2$
			  }else{
				  // Interfaces without a domain object are only logged and remain in the original
				  // group.
				  getLogger().error("The ICMInterface object with id '" + getFeature(icmInterface, ID_FEATURE)  + "' has no domain object reference: ");//$NON-NLS-1$//$NON-NLS-2$
			  }
		  }
		  // Removal happens after the loop because changing eObjects while iterating it would
		  // throw ConcurrentModificationException.
		  if(list != null){
			  eObjects.removeAll(list);
		  }
	  }
	
}


/**
 * Walks up from the direct container and returns the first ancestor whose class name equals
 * containerType, or null once the top is passed.
 */
private EObject getContainer(EObject containedDomainObject, String containerType){
	
	EObject eObject = containedDomainObject.eContainer();
	if(eObject == null){
		return eObject;
	}
	
	if(containerType.equals(eObject.eClass().getName())){
		return eObject;
	}
	
	return getContainer(eObject, containerType);
}

/**
 * Returns the topmost ancestor: for A containing B containing C, getContainer(C) gives A, and an
 * object without a container is returned itself.
 */
private EObject getContainer(EObject containedDomainObject){
	EObject eObject = containedDomainObject.eContainer();
	if(eObject == null){
		return containedDomainObject;
	}
	
	return getContainer(eObject);
}

/**
 * No backward step exists for this release.
 */
public void migrateBackwards(MigrationContext context)  throws MigrationException
  {
	  // a backwards migration not necessary for this release
  }


  /**
   * Forward pre-migration.
   * 
   * @param context
   */
  public void preMigrateForward(MigrationContext context)
  {
    // we don't need any pre-migration
  }

  /**
   * Backward pre-migration.
   * 
   * @param context
   */
  public void preMigrateBackwards(MigrationContext context)
  {
    // we don't need any pre-migration
  }
  
  /**
   * Returns the copy of the single source InterfaceModelRoot of this migration.
   * 
   * @param context
   */
  private EObject getDestinationICMInterfaceModelRoot(MigrationContext context)
  {
    // First find the instance of the InterfaceModelRoot for this migration
	EPackage interfaceModelPackage = context.getSourcePackage(INTERASPECT_INTERFACE_MODEL_1_0_0);
	    
	EClass interfaceModelRootClass = (EClass)interfaceModelPackage.getEClassifier(INTERFACE_MODEL_ROOT);
    EStructuralFeature interfaceModelRootFeature = interfaceModelRootClass.getEStructuralFeature(INTERFACES);
	    
    // Collects the source objects holding a tracked value of the interfaces feature; Assert.isTrue
    // throws if there is not exactly one, and that root's destination copy is returned.
    Collection<EObject> instancesOfInterfaceModelRoot = context.getMigrationCopier().getTrackedOwners(interfaceModelRootFeature);
    Assert.isTrue(instancesOfInterfaceModelRoot.size() == 1);
    EObject srcInterfaceModelRootInstance = instancesOfInterfaceModelRoot.iterator().next();
    return context.getMigrationCopier().getCopiedObject(srcInterfaceModelRootInstance);
  }
  
  /**
   * Reflective setter: resolves the feature by name on the object's own EClass.
   */
  private void setFeature(EObject parent, String featureName, Object child){
	  EClass parentClass = parent.eClass();
	  EStructuralFeature feature = parentClass.getEStructuralFeature(featureName);
	  parent.eSet(feature, child);
	  
  }
  
  /**
   * Reflective getter matching setFeature.
   */
  private Object getFeature(EObject eobject, String featureName){
	  EClass eClass = eobject.eClass();
	  EStructuralFeature feature = eClass.getEStructuralFeature(featureName);
	  return eobject.eGet(feature);
	  
  }
}
