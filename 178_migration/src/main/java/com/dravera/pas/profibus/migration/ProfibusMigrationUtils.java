/*
 * Static helpers for a model migration: reading and writing EMF features by name, classifying
 * module name codes, and finding objects in copied models. Most lookups follow one path: get a
 * metaclass from the source package through the context, ask the migration copier for the tracked
 * owners of one of its references, map each source owner to its copy with getCopiedObject, then
 * scan the copy by its "id" or "aspectID" value. Results therefore come from the destination model
 * and only make sense once the copier has tracked and copied those owners. The add helpers insert
 * into destination lists at a caller-given index.
 */
package com.dravera.pas.profibus.migration;

import com.dravera.pas.platform.logic.migration.MigrationContext;

import java.util.Collection;
import java.util.List;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;

public class ProfibusMigrationUtils {

	/** URI constants */
	public static final String INTERFACE_MODEL_URI = "http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0";
	public static final String CONNECTION_MODEL_URI = "http://www.dravera.com/pas/platform/interaspect/connection/model/1.0.0";
	public static final String PROFIBUS_URI = "http://www.dravera.com/pas/profibus/model/1.0.0";

	/**
	 * The feature is resolved by name against the object's own EClass, so one helper serves
	 * objects of either the source or the destination metamodel without generated classes; a null
	 * object or name fails the Eclipse Assert with a runtime AssertionFailedException.
	 */
	public static void setFeature( EObject object, String structuralFeatureName, Object value )
	{
		Assert.isNotNull( object );
		Assert.isNotNull( structuralFeatureName );
		EStructuralFeature feature = object.eClass().getEStructuralFeature( structuralFeatureName );
		object.eSet( feature, value );
	}
	
	/**
	 * Same by-name lookup as setFeature, but eUnset returns the feature to its unset state instead
	 * of storing a value.
	 */
	public static void unsetFeature( EObject object, String structuralFeatureName )
	{
		Assert.isNotNull( object );
		Assert.isNotNull( structuralFeatureName );
		EStructuralFeature feature = object.eClass().getEStructuralFeature( structuralFeatureName );
		object.eUnset( feature );
	}
	
	/**
	 * Returns the raw value as Object; callers cast it to String, Integer or List<EObject> to
	 * match the feature, and a wrong cast fails with ClassCastException.
	 */
	public static Object getFeature( EObject object, String structuralFeatureName )
	{
		Assert.isNotNull( object );
		Assert.isNotNull( structuralFeatureName );
		EStructuralFeature feature = object.eClass().getEStructuralFeature( structuralFeatureName );
		return object.eGet( feature );
	}
	
	/**
	 * Exact, case-sensitive match against six codes, the union of isInputModule and
	 * isOutputModule: "IW" gives true, while "iw" or "IW1" give false; a null name throws
	 * NullPointerException because equals is called on it.
	 */
	public static boolean isNonArrayType(String moduleNameString){
		if(moduleNameString.equals("IB") || moduleNameString.equals("ID") || moduleNameString.equals("IW") ||
				moduleNameString.equals("OB") || moduleNameString.equals("OD") || moduleNameString.equals("OW")){
			return true;
		} else {
			return false;			
		}
	}

	public static boolean isInputModule(String moduleNameString){
		if(moduleNameString.equals("IB") || moduleNameString.equals("ID") || moduleNameString.equals("IW")){
			return true;
		} else {
			return false;			
		}		
	}

	public static boolean isOutputModule(String moduleNameString){
		if(moduleNameString.equals("OB") || moduleNameString.equals("OD") || moduleNameString.equals("OW")){
			return true;
		} else {
			return false;			
		}				
	}
	
	/**
	 * Finds the single source root with getSrcModelRoot and returns its copy from the migration
	 * copier, so the same precondition of exactly one tracked owner applies here.
	 */
	public static EObject getDestinationModelRoot(MigrationContext context,	String metamodelUri, String rootEClassName, String tracedSrcEReference){
		EObject srcElement = getSrcModelRoot(context, metamodelUri, rootEClassName, tracedSrcEReference);
		EObject destElement = context.getMigrationCopier().getCopiedObject( srcElement );
		return destElement;
	}
	
	/**
	 * The root class is looked up by name in the source package, and the owners tracked for one of
	 * its references are taken to be the root instances.
	 */
	public static EObject getSrcModelRoot(MigrationContext context, String metamodelUri, String rootEClassName, String tracedSrcEReference) {
		// get src interface model package
		EPackage srcPackage = context.getSourcePackage(metamodelUri);
		// get traced feature of the src model root class
		EClass eRootClass = (EClass) srcPackage.getEClassifier(rootEClassName);
		EStructuralFeature eReferenceClass = eRootClass.getEStructuralFeature(tracedSrcEReference);
		// get all instances of src interface model root
		Collection<EObject> instancesOfModelRoot = context.getMigrationCopier().getTrackedOwners(eReferenceClass);
		// Zero or several tracked roots fail here, so the method only works for models that have
		// exactly one such root.
		Assert.isTrue(instancesOfModelRoot.size() == 1);
		EObject srcModelRootInstance = instancesOfModelRoot.iterator().next();
		return srcModelRootInstance;
	}

	
	/**
	 * Scans every copied interface model root in the copier's iteration order and returns the
	 * first interface whose "id" equals ID, or null when none does; a null ID never matches
	 * because equals(null) is false.
	 */
	public static EObject getICMObjectByID(MigrationContext context, String ID){
		// get src interface model package
		EPackage srcInterfaceModelPackage = context.getSourcePackage(INTERFACE_MODEL_URI);
		// get feature "interfaces" of src interface model root
		EStructuralFeature eInterfaceModelRootReferenceClass = ((EClass) srcInterfaceModelPackage.getEClassifier("InterfaceModelRoot")).getEStructuralFeature("interfaces");
		// get all instances of src interface model root
		Collection<EObject> trackedInterfaceModels = context.getMigrationCopier().getTrackedOwners(eInterfaceModelRootReferenceClass);
		for (EObject srcInterfaceModel : trackedInterfaceModels) {
			EObject destInterfaceModel = context.getMigrationCopier().getCopiedObject( srcInterfaceModel );
			// The list is read from the copy, so the returned interface belongs to the destination
			// model, not the source.
			List<EObject> icmObjects = (List<EObject>) ProfibusMigrationUtils.getFeature(destInterfaceModel, "interfaces" );
			for (EObject icmObject : icmObjects) {
				String currentID = (String)ProfibusMigrationUtils.getFeature(icmObject, "id");
				if(currentID.equals(ID)){
					return icmObject;
				}
			}
		}
		return null;
	}

	
	/**
	 * The connection root is fetched through getDestinationModelRoot, and the first connection
	 * whose "id" equals ID is returned, or null if none does.
	 */
	public static EObject getCMObjectByID(MigrationContext context, String ID) {
		EObject destinationCMModelRoot = ProfibusMigrationUtils.getConnectionModelRoot(context);
		Assert.isNotNull(destinationCMModelRoot);
		// read connections from CM and return connection with correct ID
		List<EObject> destinationCMModelRootConnections = (List<EObject>) ProfibusMigrationUtils.getFeature(destinationCMModelRoot, "connections");
		for (EObject connection : destinationCMModelRootConnections) {
			if(((String) ProfibusMigrationUtils.getFeature(connection, "id")).equals(ID)){
				return connection;
			}
		}
		return null;
	}

	
	/**
	 * Uses the same search as getICMObjectByID but returns the entire live "interfaces" list of
	 * the destination root holding the match, so adding to or removing from the result changes the
	 * model itself.
	 */
	public static List<EObject> getInterfaceListForIMObject(MigrationContext context, String ID){
		// get src interface model package
		EPackage srcInterfaceModelPackage = context.getSourcePackage(INTERFACE_MODEL_URI);
		// get feature "interfaces" of src interface model root
		EStructuralFeature eInterfaceModelRootReferenceClass = (((EClass) srcInterfaceModelPackage.getEClassifier("InterfaceModelRoot")).getEStructuralFeature("interfaces"));
		
		// get all instances of src interface model root
		Collection<EObject> trackedInterfaceModelRootInstances = context.getMigrationCopier().getTrackedOwners(eInterfaceModelRootReferenceClass);
		
		for (EObject srcInterfaceModelRoot : trackedInterfaceModelRootInstances) {
			EObject destInterfaceModelRoot = context.getMigrationCopier().getCopiedObject( srcInterfaceModelRoot );
			List<EObject> icmObjects = (List<EObject>) ProfibusMigrationUtils.getFeature(destInterfaceModelRoot, "interfaces" );
			for (EObject icmObject : icmObjects) {
				String currentID = (String)ProfibusMigrationUtils.getFeature(icmObject, "id");
				if(currentID.equals(ID)){
					return icmObjects;
				}
			}
		}
		return null;
	}
	
	
	/**
	 * Inserts into the "interfaces" list of the root that getProfibusInterfaceModelRoot finds;
	 * modulePosition must lie between 0 and the list size, else List.add throws
	 * IndexOutOfBoundsException, and the assertion fails when no root has that aspect.
	 */
	public static void addModuleIMToInterfaceModelForPosition(MigrationContext context, EObject newModuleIM, int modulePosition) {
		EObject profibusInterfaceModelRoot = ProfibusMigrationUtils.getProfibusInterfaceModelRoot(context);
		Assert.isNotNull(profibusInterfaceModelRoot);
		// add new module IM at correct position
		((List<EObject>)ProfibusMigrationUtils.getFeature(profibusInterfaceModelRoot, "interfaces")).add(modulePosition, newModuleIM);		
	}
	
	/**
	 * Returns the first copied interface model root whose "aspectID" is 0xC (12), or null;
	 * unboxing a null "aspectID" would throw NullPointerException.
	 */
	public static EObject getProfibusInterfaceModelRoot(MigrationContext context) {
		// get src interface model package
		EPackage srcInterfaceModelPackage = context.getSourcePackage(INTERFACE_MODEL_URI);
		// get feature "interfaces" of src interface model root
		EStructuralFeature eInterfaceModelRootReferenceClass = (((EClass) srcInterfaceModelPackage.getEClassifier("InterfaceModelRoot")).getEStructuralFeature("interfaces"));
		
		// get all instances of src interface model root
		Collection<EObject> trackedInterfaceModelRootInstances = context.getMigrationCopier().getTrackedOwners(eInterfaceModelRootReferenceClass);
		// get all interface model roots and search for root with Aspect Number = 0xC
		for (EObject srcInterfaceModelRoot : trackedInterfaceModelRootInstances) {
			EObject destInterfaceModelRoot = context.getMigrationCopier().getCopiedObject( srcInterfaceModelRoot );
			int aspectID = ((Integer) ProfibusMigrationUtils.getFeature(destInterfaceModelRoot, "aspectID")).intValue();
			if(aspectID == 0xC){
				return destInterfaceModelRoot;
			}
		}
		return null;
	}
	
	/**
	 * Same scan as getProfibusInterfaceModelRoot, but it selects the root whose "aspectID" is 2.
	 */
	public static EObject getDeviceInterfaceModelRoot(MigrationContext context) {
		// get src interface model package
		EPackage srcInterfaceModelPackage = context.getSourcePackage(INTERFACE_MODEL_URI);
		// get feature "interfaces" of src interface model root
		EStructuralFeature eInterfaceModelRootReferenceClass = (((EClass) srcInterfaceModelPackage.getEClassifier("InterfaceModelRoot")).getEStructuralFeature("interfaces"));
		
		// get all instances of src interface model root
		Collection<EObject> trackedInterfaceModelRootInstances = context.getMigrationCopier().getTrackedOwners(eInterfaceModelRootReferenceClass);
		// get all interface model roots and search for root with Aspect Number = 2
		for (EObject srcInterfaceModelRoot : trackedInterfaceModelRootInstances) {
			EObject destInterfaceModelRoot = context.getMigrationCopier().getCopiedObject( srcInterfaceModelRoot );
			int aspectID = ((Integer) ProfibusMigrationUtils.getFeature(destInterfaceModelRoot, "aspectID")).intValue();
			if(aspectID == 2){
				return destInterfaceModelRoot;
			}
		}
		return null;
	}	
	
	/**
	 * The match is made on the copied roots, but the returned "id" is read from the source root
	 * that the matching copy came from.
	 */
	public static String getIMIDForIMObject(MigrationContext context, String ID){
		// get src interface model package
		EPackage srcInterfaceModelPackage = context.getSourcePackage(INTERFACE_MODEL_URI);
		// get feature "interfaces" of src interface model root
		EStructuralFeature eInterfaceModelRootReferenceClass = (((EClass) srcInterfaceModelPackage.getEClassifier("InterfaceModelRoot")).getEStructuralFeature("interfaces"));
		
		// get all instances of src interface model root
		Collection<EObject> trackedInterfaceModelRootInstances = context.getMigrationCopier().getTrackedOwners(eInterfaceModelRootReferenceClass);
		
		for (EObject srcInterfaceModelRoot : trackedInterfaceModelRootInstances) {
			EObject destInterfaceModelRoot = context.getMigrationCopier().getCopiedObject( srcInterfaceModelRoot );
			List<EObject> icmObjects = (List<EObject>) ProfibusMigrationUtils.getFeature(destInterfaceModelRoot, "interfaces" );
			for (EObject icmObject : icmObjects) {
				String currentID = (String)ProfibusMigrationUtils.getFeature(icmObject, "id");
				
				if(currentID.equals(ID)){
					// Reading from srcInterfaceModelRoot rather than the copy means a change to
					// the destination root's id would not show up here.
					return (String)ProfibusMigrationUtils.getFeature(srcInterfaceModelRoot, "id");
				}
			}
		}
		return null;
	}

	/**
	 * Same search and result as getICMObjectByID: the first destination interface with the given
	 * id, or null.
	 */
	public static EObject getIMForIMObject(MigrationContext context, String ID) {
		// get src interface model package
		EPackage srcInterfaceModelPackage = context.getSourcePackage(INTERFACE_MODEL_URI);
		// get feature "interfaces" of src interface model root
		EStructuralFeature eInterfaceModelRootReferenceClass = (((EClass) srcInterfaceModelPackage.getEClassifier("InterfaceModelRoot")).getEStructuralFeature("interfaces"));
		
		// get all instances of src interface model root
		Collection<EObject> trackedInterfaceModelRootInstances = context.getMigrationCopier().getTrackedOwners(eInterfaceModelRootReferenceClass);
		
		for (EObject srcInterfaceModelRoot : trackedInterfaceModelRootInstances) {
			EObject destInterfaceModelRoot = context.getMigrationCopier().getCopiedObject( srcInterfaceModelRoot );
			List<EObject> icmObjects = (List<EObject>) ProfibusMigrationUtils.getFeature(destInterfaceModelRoot, "interfaces" );
			for (EObject icmObject : icmObjects) {
				String currentID = (String)ProfibusMigrationUtils.getFeature(icmObject, "id");
				
				if(currentID.equals(ID)){
					return icmObject;
				}
			}
		}
		return null;
	}

	/**
	 * Unlike the other ID lookups, this one compares the "id" of each copied root itself, not the
	 * ids of its interfaces, and returns the first root that matches.
	 */
	public static EObject getIMRootByID(MigrationContext context, String ID) {
		// get src interface model package
		EPackage srcInterfaceModelPackage = context.getSourcePackage(INTERFACE_MODEL_URI);
		// get feature "interfaces" of src interface model root
		EStructuralFeature eInterfaceModelRootReferenceClass = (((EClass) srcInterfaceModelPackage.getEClassifier("InterfaceModelRoot")).getEStructuralFeature("interfaces"));
		
		// get all instances of src interface model root
		Collection<EObject> trackedInterfaceModelRootInstances = context.getMigrationCopier().getTrackedOwners(eInterfaceModelRootReferenceClass);
		
		for (EObject srcInterfaceModelRoot : trackedInterfaceModelRootInstances) {
			EObject destInterfaceModelRoot = context.getMigrationCopier().getCopiedObject( srcInterfaceModelRoot );
			String currentID = (String)ProfibusMigrationUtils.getFeature(destInterfaceModelRoot, "id");
			if(currentID.equals(ID)){
				return destInterfaceModelRoot;
			}
		}
		return null;
	}
	
	/**
	 * Writes the "id" of each element to standard output between two marker lines; an element
	 * whose class has no "id" feature makes getFeature fail.
	 */
	public static void printList(EList<EObject> list){
		System.out.println("*************************************");
		for (EObject eObject : list) {
			System.out.println("Object: " +ProfibusMigrationUtils.getFeature(eObject, "id"));
		}
		System.out.println("*************************************");
	}
	
	/**
	 * The Integer position is unboxed, so a null position throws NullPointerException; it must lie
	 * between 0 and the "connections" list size.
	 */
	public static void addCMObjectToCMModelForPosition(MigrationContext context, EObject newConnection, Integer connectionPosition) {
		EObject destinationCMModelRoot = ProfibusMigrationUtils.getConnectionModelRoot(context);
		Assert.isNotNull(destinationCMModelRoot);
		((List<EObject>) ProfibusMigrationUtils.getFeature(destinationCMModelRoot, "connections")).add(connectionPosition.intValue(), newConnection);
	}

	/**
	 * Resolves the copied ConnectionModelRoot through its "connections" reference, and it asserts
	 * that exactly one such root is tracked.
	 */
	private static EObject getConnectionModelRoot(MigrationContext context){
		return getDestinationModelRoot( context,
				   				 		ProfibusMigrationUtils.CONNECTION_MODEL_URI,
				   				 		   	  "ConnectionModelRoot",
				   				 		   	  "connections");
	}
	
	/**
	 * Returns the destination interface tied to a module whose interface "id" equals
	 * moduleUniqueName, or null. Modules are found as tracked owners of the ProfibusModule
	 * "moduleDefinition" reference in the source package.
	 */
	public static EObject getDestinationModuleIM(MigrationContext context, String moduleUniqueName){
		// get src profibus package
		EPackage srcProfibusStructurePackage = context.getSourcePackage(PROFIBUS_URI);
		// get feature "moduleDefinition" of the profibus module class
		EStructuralFeature eModuleDefinitionReferenceClass = (((EClass) srcProfibusStructurePackage.getEClassifier("ProfibusModule")).getEStructuralFeature("moduleDefinition"));
		// get all profibus module instances
		Collection<EObject> trackedProfibusModules = context.getMigrationCopier().getTrackedOwners(eModuleDefinitionReferenceClass);
		
		for (EObject srcProfibusModule : trackedProfibusModules) {
			String moduleNameString = (String) ProfibusMigrationUtils.getFeature(srcProfibusModule, "name");
			// Modules are filtered by their source "name"; for example "OW" is checked while any
			// name other than the six codes is skipped.
			if(ProfibusMigrationUtils.isNonArrayType(moduleNameString)){
				// only non-array modules are considered
				EObject destProfibusModule = context.getMigrationCopier().getCopiedObject( srcProfibusModule );
				// The interface is read from the module's copy, so the id comparison and the
				// result both refer to the destination model.
				EObject destModuleIM = (EObject)ProfibusMigrationUtils.getFeature( destProfibusModule, "containingICMInterface" );
				String destModuleIMID = (String)ProfibusMigrationUtils.getFeature(destModuleIM, "id");
				if(destModuleIMID.equals(moduleUniqueName)){
					return destModuleIM;
				}
			}
		}
		return null;
	}

	
}
