/*
 * Runs the R3 step of the interface-model migration as an IProjectMigrator whose
 * getEcoreResourceURIs maps ecore paths from IEcoreFiles.ECORES_R3 and whose four migrate and
 * pre-migrate methods do nothing. Its private helpers read values stored in the context's migrator
 * data map under IEcoreFiles keys. ORIGINAL_ROOT_ID selects which copied InterfaceModelRoot to
 * return. NUMBER_OF_INTERFACES, R2_R3_ID_TO_INDEX_MAP and R2_R3_ICM_EDITOR_IDS are used to rebuild
 * an array of copied ICMInterface objects in their recorded order and to put back editor ids that
 * were overwritten.
 */
package com.dravera.pas.platform.interaspect.migration;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.migration.IProjectMigrator;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.logic.migration.ProjectMigrator;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.log4j.Logger;
import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Handles all Release3 Version update issues for the interface model.
 */
public class InteraspectDomainR3Migrator implements IProjectMigrator
{

  private static final String EDITOR_ID = "editorID";
  /**
   * Feature whose tracked owners are taken as the set of ICMInterface instances to rebuild.
   */
  private static final String CONTAINED_DOMAIN_OBJECT_ID = "containedDomainObjectID";
  private static final String ICM_INTERFACE = "ICMInterface";
  private static final String ID_FEATURE = "id";
  private static final String INTERFACES = "interfaces";
  private static final String INTERFACE_MODEL_ROOT =  "InterfaceModelRoot";
  private static final String INTERASPECT_INTERFACE_MODEL_1_0_0 = "http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0";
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
      logger = PlatformCorePlugin.getLogger(InteraspectDomainR3Migrator.class);
    }
    return logger;
  }	
  

  /**
   * Same mapping as in the R2 migrator but over ECORES_R3, whose single pair also maps one path to
   * itself.
   */
  public Map<URI, URI> getEcoreResourceURIs(ProjectMigrator.ModelVersion modelVersion)
  {
    Map<URI, URI> uris = null;
    uris = new HashMap<URI, URI>();
    
    for (String[] ecorePair : IEcoreFiles.ECORES_R3)
    {
      URI ecoreURI = URI.createPlatformPluginURI(ecorePair[1], true);
      URI referencesAsURI = URI.createPlatformPluginURI(ecorePair[0], true);
      uris.put(referencesAsURI, ecoreURI);
    }
    return uris;
  }

  
  
  /**
   * No forward changes in this release.
   */
  public void migrateForward(MigrationContext context)  throws MigrationException {
	  // noop
  }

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
	  //nothing for this version
  }

  /**
   * Backward pre-migration.
   * 
   * @param context
   */
  public void preMigrateBackwards(MigrationContext context)
  {
	  //nothing for this version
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
  
  /**
   * Returns the copy of the source InterfaceModelRoot whose id is the
   * original root id stored in the migrator data map, or null if none matches.
   * 
   * @param context
   */
  private EObject getDestinationICMInterfaceModelRoot(MigrationContext context)
  {
    // First find the instance of the InterfaceModelRoot for this migration
	EPackage interfaceModelPackage = context.getSourcePackage(INTERASPECT_INTERFACE_MODEL_1_0_0);
	    
	EClass interfaceModelRootClass = (EClass)interfaceModelPackage.getEClassifier(INTERFACE_MODEL_ROOT);
    EStructuralFeature interfaceModelRootFeature = interfaceModelRootClass.getEStructuralFeature(INTERFACES);
	    
    // Unlike the R2 step, several roots may be tracked here; the one whose id matches the stored
    // original id is chosen.
    Collection<EObject> instancesOfInterfaceModelRoot = context.getMigrationCopier().getTrackedOwners(interfaceModelRootFeature);
    
    for(EObject srcInterfaceModelRootInstance : instancesOfInterfaceModelRoot){
    	EList<EObject> elist= (EList<EObject>)getFeature(srcInterfaceModelRootInstance, "interfaces");
    	String id = (String)getFeature(srcInterfaceModelRootInstance, "id");
    	getLogger().debug("Size of Interface Model: "+ elist.size() + " ID: " + id);
    	String originalID = (String) context.getMigratorDataMap().get(IEcoreFiles.ORIGINAL_ROOT_ID);
    	// Compared as originalID.equals(id), so a root with a null id never matches.
    	if(originalID.equals(id)){
    		return context.getMigrationCopier().getCopiedObject(srcInterfaceModelRootInstance);
    	}
    	
    }
    
    // No tracked root carried the stored id.
    return null;
  }
  
  private EObject[] getDestinationICMInterfaces(MigrationContext context)
  {
    // Now find the instance of the ICMInterface for this migration
	  EPackage interfaceModelPackage = context.getSourcePackage(INTERASPECT_INTERFACE_MODEL_1_0_0);
	    
	  EClass interfaceModelClass = (EClass)interfaceModelPackage.getEClassifier(ICM_INTERFACE);
	  EStructuralFeature icmContainedDomainObjectIdFeature = interfaceModelClass.getEStructuralFeature(CONTAINED_DOMAIN_OBJECT_ID);
	    
	  Collection<EObject> icmContainedDomainObjectIds = context.getMigrationCopier().getTrackedOwners(icmContainedDomainObjectIdFeature);
	  // Assert.isTrue throws unless the number of tracked interfaces equals the count stored under
	  // NUMBER_OF_INTERFACES.
	  Assert.isTrue(icmContainedDomainObjectIds.size() == ((Integer)context.getMigratorDataMap().get(IEcoreFiles.NUMBER_OF_INTERFACES)).intValue());
	    
	  HashMap<String, Integer> idToIndexMap = (HashMap<String, Integer>)context.getMigratorDataMap().get(IEcoreFiles.R2_R3_ID_TO_INDEX_MAP); 
	    
	  HashMap<String, String> originalICMEditorIDS = (HashMap<String, String>)context.getMigratorDataMap().get(IEcoreFiles.R2_R3_ICM_EDITOR_IDS); 
	  // Copies are placed by recorded index, not iteration order: with a→0 and b→1, the copy of b
	  // lands in list[1] even if it is visited first; slots no tracked id maps to stay null.
	  EObject[] list = new EObject[((Integer)context.getMigratorDataMap().get(IEcoreFiles.NUMBER_OF_INTERFACES)).intValue()];
	  for(EObject icmInterface : icmContainedDomainObjectIds){
		  String id = (String)getFeature(icmInterface, "id");
		  int index = idToIndexMap.get(id).intValue();
		  list[index] = context.getMigrationCopier().getCopiedObject(icmInterface);
		  String objID = (String) getFeature(list[index], "id");
		  // Only interfaces whose editor id was replaced get the saved value back, and a saved
		  // null is written back as null; all others keep their current editor id.
		  if(originalICMEditorIDS.containsKey(objID)){
			  String originalEditorID = originalICMEditorIDS.get((String)objID);
			  setFeature(list[index], "editorID", originalEditorID);
			  }
	    }
	    return list;
  }
}
