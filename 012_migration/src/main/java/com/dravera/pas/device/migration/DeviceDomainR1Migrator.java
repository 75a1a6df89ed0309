/*
 * Forward migration step that repairs device and resource objects whose containingICMInterface
 * link is a marker proxy standing for a broken reference. preMigrateForward must run first: it
 * tracks Device.parentLink and InterfaceModelRoot.interfaces on the migration copier, so that
 * migrateForward can later fetch their source owners and the copied destination objects. For each
 * broken link it creates a new ICMInterface with a random UUID, links it to the domain object and
 * appends it to the single interface model root. The UUIDs gather in an instance set, published in
 * the migrator data map for the R2 migrator's backward cleanup.
 */
package com.dravera.pas.device.migration;

import com.dravera.pas.platform.logic.migration.IProjectMigrator;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.logic.migration.ProjectMigrator;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;

public class DeviceDomainR1Migrator implements IProjectMigrator {

  /**
   * Holds the UUID of every ICMInterface created by this instance; it is never cleared, so it
   * accumulates across calls to migrateForward.
   */
  private Set<String> _replacementBrokenICMInterfaces = new HashSet<String>();
  /**
   * Key under which the UUID set is stored in the migrator data map; the R2 migrator reads the
   * same key when migrating backwards.
   */
  public static final String DEVICE_MIGRATOR_R1R2_ICMINTERFACE_REPLACED_BROKEN_LINKS_KEY = "DEVICE_MIGRATOR_R1R2_ICMINTERFACE_REPLACED_BROKEN_LINKS_KEY";

  /**
   * Maps each referenced ecore URI (index 0 of a pair) to its plugin location (index 1), both as
   * encoded platform plugin URIs; the version argument is not read.
   */
  public Map<URI, URI> getEcoreResourceURIs(ProjectMigrator.ModelVersion modelVersion) {
    
    // map each referenced ecore URI to its plugin location
    Map<URI, URI> uris = null;
    
    uris = new HashMap<URI, URI>();
    for (String[] pair: IEcoreFiles.ECORES_R1R2) {
      URI ecoreURI = URI.createPlatformPluginURI(pair[1], true);
      URI referencesAsURI = URI.createPlatformPluginURI(pair[0], true);
      uris.put(referencesAsURI, ecoreURI);
    }
    return uris;
  }

  @Override
  public void preMigrateForward(MigrationContext migrationContext) {
    EPackage devicePackage = migrationContext.getSourcePackage("http://www.dravera.com/pas/device/1.0.0");
    EPackage interfaceModelPackage = migrationContext.getSourcePackage("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0");
    
    // Tracking parentLink lets the repair pass ask the copier for the Device objects owning it;
    // the interfaces feature is tracked likewise so the interface model root can be found later.
    EStructuralFeature programFeature = ((EClass) devicePackage.getEClassifier("Device")).getEStructuralFeature("parentLink");
    
    migrationContext.getMigrationCopier().track(programFeature);
    
    EStructuralFeature interfaceModelRootFeature = ((EClass)interfaceModelPackage.getEClassifier("InterfaceModelRoot")).getEStructuralFeature("interfaces");
    
    migrationContext.getMigrationCopier().track(interfaceModelRootFeature);
  }

  /**
   * The set is put in the map before the repair fills it; since the map holds the same set object,
   * UUIDs added during the repair are still visible to the backward migrator.
   */
  @Override
  public void migrateForward(MigrationContext ctx) throws MigrationException {
    // register the ids of replacement interfaces in the migrator data, used for cleanup when migrating backwards
    ctx.getMigratorDataMap().put(DEVICE_MIGRATOR_R1R2_ICMINTERFACE_REPLACED_BROKEN_LINKS_KEY, _replacementBrokenICMInterfaces);
    
    // repair PILZ_BROKENREF links
    repairPILZ_BROKENHREFs(ctx);
  }

  @Override
  public void preMigrateBackwards(MigrationContext migrationContext) {
  }

  @Override
  public void migrateBackwards(MigrationContext ctx) throws MigrationException {
  }
  
  /**
   * Walks the tracked source Devices, works on their copies and repairs broken links on the Device
   * itself and on each of its resources. Names come from the device: a device named Press1 gets an
   * interface named Press1, a broken STANDARD resource under it gets display name stResource and
   * interface name Press1_stResource, and any other safety type gets fsResource and
   * Press1_fsResource. The device's id is the editor id for all of them.
   */
  private void repairPILZ_BROKENHREFs(MigrationContext context) {
    // source package for feature arguments
    EPackage srcDevicePackage = context.getSourcePackage("http://www.dravera.com/pas/device/1.0.0");
    EStructuralFeature srcDeviceFeature = ((EClass) srcDevicePackage.getEClassifier("Device")).getEStructuralFeature("parentLink");
    // destination package for class checks
    EPackage destDevicePackage = context.getDestinationPackage("http://www.dravera.com/pas/device/1.0.0");
    
    Collection<EObject> srcDeviceInstances = context.getMigrationCopier().getTrackedOwners(srcDeviceFeature);
    for (EObject srcDeviceInstance: srcDeviceInstances) {
      EObject destDeviceInstance = context.getMigrationCopier().getCopiedObject(srcDeviceInstance);
      // perform checks
      if (destDeviceInstance == null) {
        // A source object without a copy has nothing to repair on the destination side.
        continue;
      }
      // The class check is exact identity, so objects of a Device subclass are skipped as well.
      if (destDeviceInstance.eClass() != (EClass) destDevicePackage.getEClassifier("Device")) {
        continue;
      }
      
      // get id and name of device instance
      String editorId = (String) destDeviceInstance.eGet(destDeviceInstance.eClass().getEStructuralFeature("id"));
      String deviceName = (String) destDeviceInstance.eGet(destDeviceInstance.eClass().getEStructuralFeature("name"));
      
      // check containingICMInterface link of the Device
      if (isBrokenHref(destDeviceInstance)) {
        // Creation and adding stay paired for every repair; the created interface is referenced
        // only by the domain object until it is appended to the root.
        EObject newICMInterfaceEObject = createICMInterfaceToReplaceBrokenDomainHREF(context, destDeviceInstance, editorId, deviceName, deviceName);
        addNewICMInterfaceToInterfaceModel(context, newICMInterfaceEObject);
      }
      
      // get all safety and standard resources
      Collection<EObject> destResourceInstances = (Collection<EObject>) destDeviceInstance.eGet(destDeviceInstance.eClass().getEStructuralFeature("resources"));
      for (EObject destResourceInstance: destResourceInstances) {
        // check which safety type resource is
        EEnumLiteral safetyType = (EEnumLiteral) destResourceInstance.eGet(destResourceInstance.eClass().getEStructuralFeature("safetytype"));
        // Any literal other than STANDARD, not only a safety one, takes the else branch.
        if (safetyType.getLiteral().equals("STANDARD")) {
          String displayName = "stResource";
          String interfaceName = deviceName + "_stResource";

          // check containingICMInterface link of the standard safety type Resource
          if (isBrokenHref(destResourceInstance)) {
            EObject newICMInterfaceEObject = createICMInterfaceToReplaceBrokenDomainHREF(context, destResourceInstance, editorId, displayName, interfaceName);
            addNewICMInterfaceToInterfaceModel(context, newICMInterfaceEObject);
          }
        } else {
          String displayName = "fsResource";
          String interfaceName = deviceName + "_fsResource";
          
          // check containingICMInterface link of the safety safety type Resource
          if (isBrokenHref(destResourceInstance)) {
            EObject newICMInterfaceEObject = createICMInterfaceToReplaceBrokenDomainHREF(context, destResourceInstance, editorId, displayName, interfaceName);
            addNewICMInterfaceToInterfaceModel(context, newICMInterfaceEObject);
          }
        }
      }
    }
  }
  
  /**
   * Creates an ICMInterface with the given parameters from the destination
   * interface model package and links the domain object to it, replacing
   * its broken containingICMInterface link.
   */
  private EObject createICMInterfaceToReplaceBrokenDomainHREF(MigrationContext context, EObject domainObject, String editorId, String displayName, String interfaceName) {
    String editorID = editorId;
    
    EPackage destInterfaceModelPackage = context.getDestinationPackage("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0");
    EObject icmInterfaceEObject = destInterfaceModelPackage.getEFactoryInstance().create(((EClass)destInterfaceModelPackage.getEClassifier("ICMInterface")));
    
    String id = (String) domainObject.eGet(domainObject.eClass().getEStructuralFeature("id"));
    EObject safetyType = (EObject) domainObject.eGet(domainObject.eClass().getEStructuralFeature("safetytype"));
    
    // Safety type is copied only when the domain object has one set; otherwise the interface keeps
    // its default.
    if (safetyType != null) {
      icmInterfaceEObject.eSet(icmInterfaceEObject.eClass().getEStructuralFeature("safetytype"), safetyType);
    }
    
    icmInterfaceEObject.eSet(icmInterfaceEObject.eClass().getEStructuralFeature("editorID"), editorID);
    icmInterfaceEObject.eSet(icmInterfaceEObject.eClass().getEStructuralFeature("containedDomainObject"), domainObject);
    icmInterfaceEObject.eSet(icmInterfaceEObject.eClass().getEStructuralFeature("containedDomainObjectID"), id);
    icmInterfaceEObject.eSet(icmInterfaceEObject.eClass().getEStructuralFeature("aspectID"), 2);
    icmInterfaceEObject.eSet(icmInterfaceEObject.eClass().getEStructuralFeature("displayName"), displayName);
    icmInterfaceEObject.eSet(icmInterfaceEObject.eClass().getEStructuralFeature("interfaceName"), interfaceName);
    icmInterfaceEObject.eSet(icmInterfaceEObject.eClass().getEStructuralFeature("IMInterfaceType"), ((EEnum) destInterfaceModelPackage.getEClassifier("IMInterfaceType")).getEEnumLiteral("IMExecution"));
    // generate random uuid
    String uniqueId = UUID.randomUUID().toString();
    // The random id is what the backward migrator matches against, so every generated interface
    // must be recorded here.
    icmInterfaceEObject.eSet(icmInterfaceEObject.eClass().getEStructuralFeature("id"), uniqueId);
    // add uuid to replaced broken ICMInterface set
    _replacementBrokenICMInterfaces.add(uniqueId);
    // set mandatory containingICMInterface link to new instantiated ICMInterface
    domainObject.eSet(domainObject.eClass().getEStructuralFeature("containingICMInterface"), icmInterfaceEObject);
    
    return icmInterfaceEObject;
  }
  
  /**
   * Adds the new icmInterface to the device interface model,
   * so that it is not orphaned
   */
  private void addNewICMInterfaceToInterfaceModel(MigrationContext context, EObject destICMInterface) {
    // The root is looked up afresh for every added interface. addUnique skips the list's duplicate
    // check, and the assertion then requires the size to have grown by exactly one, throwing
    // otherwise.
    EObject destICMInterfaceRoot = getDestinationICMInterfaceModelRoot(context);
    
    BasicEList<EObject> icmInterfaces = (BasicEList<EObject>) destICMInterfaceRoot.eGet(destICMInterfaceRoot.eClass().getEStructuralFeature("interfaces"));
    int x = icmInterfaces.size();
    icmInterfaces.addUnique(destICMInterface);
    Assert.isTrue(icmInterfaces.size() == x + 1);
  }
  
  /**
   * Returns the destination EObject of the InterfaceRoot object.
   * This method can only be called if the preMigrateForward phase was executed before which
   * tracks the interfaces feature of the InterfaceModelRoot object.
   */
  private EObject getDestinationICMInterfaceModelRoot(MigrationContext context) {
    EPackage interfaceModelPackage = context.getSourcePackage("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0");
    EStructuralFeature interfaceModelRootFeature = ((EClass)interfaceModelPackage.getEClassifier("InterfaceModelRoot")).getEStructuralFeature("interfaces");
    // Owners are queried with the source-side feature, because tracking happened on source
    // packages, and the copy of that single owner is returned. With zero or several tracked roots
    // the assertion throws before any copy is read.
    Collection<EObject> instancesOfInterfaceModelRoot = context.getMigrationCopier().getTrackedOwners(interfaceModelRootFeature);
    
    // There can only be one InterfaceModelRoot instance in one interfaceModel resource
    Assert.isTrue(instancesOfInterfaceModelRoot.size() == 1);
    
    EObject srcInterfaceModelRootInstance = instancesOfInterfaceModelRoot.iterator().next();
    return context.getMigrationCopier().getCopiedObject(srcInterfaceModelRootInstance);
  }
  
  /**
   * Returns true only for a link that is a proxy whose URI has exactly one segment equal to the
   * broken-reference marker; a null link, a resolved object or any other proxy URI gives false.
   * The proxy the R2 migrator builds from that marker string has this form.
   */
  private boolean isBrokenHref(EObject baseObject) {
    boolean brokenHref = false;
    EObject containingICMInterfaceFeature =  (EObject) baseObject.eGet(baseObject.eClass().getEStructuralFeature("containingICMInterface"));
    if (containingICMInterfaceFeature != null && containingICMInterfaceFeature.eIsProxy()) {
      InternalEObject internalObject = (InternalEObject) baseObject.eGet(baseObject.eClass().getEStructuralFeature("containingICMInterface"));
      URI proxyURI = internalObject.eProxyURI();
      if (proxyURI != null && proxyURI.segments() != null) {
        brokenHref = proxyURI.segments().length == 1 && proxyURI.segments()[0].equals("PILZ_BROKENREF");
      }
    }
    return brokenHref;
  }
}
