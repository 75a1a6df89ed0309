/*
 * Backward migration step that undoes the R1 repair. preMigrateBackwards tracks
 * InterfaceModelRoot.interfaces on the copier; migrateBackwards then takes the copy of each
 * tracked root and removes every ICMInterface whose id is in the UUID set the R1 migrator stored
 * in the migrator data map. Before removal, the domain object each removed interface contained
 * gets its containingICMInterface link reset to a fresh broken-reference proxy, restoring the form
 * the forward repair looked for.
 */
package com.dravera.pas.device.migration;

import com.dravera.pas.platform.logic.migration.IProjectMigrator;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.logic.migration.ProjectMigrator;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.emf.core.util.EMFCoreUtil;

public class DeviceDomainR2Migrator implements IProjectMigrator {

  /**
   * Uses the R2R3 pair table, mapping each referenced ecore URI (index 0) to its plugin location
   * (index 1).
   */
  public Map<URI, URI> getEcoreResourceURIs(ProjectMigrator.ModelVersion modelVersion) {
    
    // map each referenced ecore URI to its plugin location
    Map<URI, URI> uris = null;
    
    uris = new HashMap<URI, URI>();
    for (String[] pair: IEcoreFiles.ECORES_R2R3) {
      URI ecoreURI = URI.createPlatformPluginURI(pair[1], true);
      URI referencesAsURI = URI.createPlatformPluginURI(pair[0], true);
      uris.put(referencesAsURI, ecoreURI);
    }
    return uris;
  }

  @Override
  public void preMigrateForward(MigrationContext migrationContext) {
  }

  @Override
  public void migrateForward(MigrationContext ctx) throws MigrationException {
  }

  @Override
  public void preMigrateBackwards(MigrationContext migrationContext) {
    EPackage interaspectModelPackage = migrationContext.getSourcePackage("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0");
    EStructuralFeature interfaceModelRoot = ((EClass) interaspectModelPackage.getEClassifier("InterfaceModelRoot")).getEStructuralFeature("interfaces");
    
    migrationContext.getMigrationCopier().track(interfaceModelRoot);
  }

  @Override
  public void migrateBackwards(MigrationContext ctx) throws MigrationException {
    migrateBackwards1131ICM(ctx);
  }
  
  private void migrateBackwards1131ICM(MigrationContext context) {
    // source package for feature arguments
    EPackage srcInteraspectModelPackage = context.getSourcePackage("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0");
    EStructuralFeature interfacesFeature = ((EClass) srcInteraspectModelPackage.getEClassifier("InterfaceModelRoot")).getEStructuralFeature("interfaces");
    
    // Unlike the forward step, every tracked root is processed here, with no single-root
    // assertion.
    Collection<EObject> roots = context.getMigrationCopier().getTrackedOwners(interfacesFeature);
    
    for (EObject root: roots) {
      EObject destRoot = context.getMigrationCopier().getCopiedObject(root);
      cleanupPILZ_BROKENREFInterfaceModel(context, destRoot);
    }
  }

  @SuppressWarnings("unchecked")
  private void cleanupPILZ_BROKENREFInterfaceModel(MigrationContext context, EObject destInterfaceModelRoot) {
    
    Set<String> list = (Set<String>)context.getMigratorDataMap().get(DeviceDomainR1Migrator.DEVICE_MIGRATOR_R1R2_ICMINTERFACE_REPLACED_BROKEN_LINKS_KEY);
    Set<EObject> icmInterfacesToRemove = new HashSet<EObject>();
    
    // Matches are collected first and removed after the loop, because removing from the list being
    // iterated would break the iteration. The contains check keeps an interface listed twice from
    // being processed twice.
    List<EObject> icmInterfaces = (List<EObject>) destInterfaceModelRoot.eGet(destInterfaceModelRoot.eClass().getEStructuralFeature("interfaces"));
    for (EObject icmInterface: icmInterfaces) {
      String id = (String) icmInterface.eGet(icmInterface.eClass().getEStructuralFeature("id"));
      
      // compare UUIDs
      if (list.contains(id) && !icmInterfacesToRemove.contains(icmInterface)) {
        EObject containedDomainObject = (EObject) icmInterface.eGet(icmInterface.eClass().getEStructuralFeature("containedDomainObject"));
        // The domain object is reset before its interface is removed, so no object keeps a link to
        // a removed interface.
        setToPilz_BrokenRef(context, containedDomainObject);
        
        icmInterfacesToRemove.add(icmInterface);
      }
    }
    
    // remove icmInterface (orphaned)
    icmInterfaces.removeAll(icmInterfacesToRemove);
  }
  
  private void setToPilz_BrokenRef(MigrationContext context, EObject containedDomainObject) {
    // replace the link with a PILZ_BROKENREF proxy
    EPackage destInterfaceModelPackage = context.getDestinationPackage("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0");
    
    // The proxy is an ICMInterface-typed object whose proxy URI is the single-segment marker,
    // exactly what isBrokenHref in the R1 migrator tests for; the link is unset first and then set
    // to it.
    EObject brokenRefObject = EMFCoreUtil.createProxy((EClass) destInterfaceModelPackage.getEClassifier("ICMInterface"), URI.createURI("PILZ_BROKENREF"));
    
    containedDomainObject.eUnset(containedDomainObject.eClass().getEStructuralFeature("containingICMInterface"));
    containedDomainObject.eSet(containedDomainObject.eClass().getEStructuralFeature("containingICMInterface"), brokenRefObject);
  }
}
