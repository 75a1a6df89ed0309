/*
 * Acts as the r1 delegate. Going forward it stores the source project's active flag in the
 * context's migrator data map and writes the version properties file. Going backwards it reverses
 * the R0 rename by putting the underscore back after "RTP" in interface names. preMigrateBackwards
 * must run first so the copier tracks interfaceName and can later hand migrateBackwards the owners
 * it saw.
 */
package com.dravera.pas.platform.migration;

import com.dravera.pas.platform.logic.migration.IProjectMigrator;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.logic.migration.ProjectMigrator;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;

class PlatformDomainR1Migrator implements IProjectMigrator {

	protected final static String IS_ACTIVE = "PROJECT_ACTIVE_ATTRIBUTE_VALUE";

    @Override
    public void preMigrateForward(MigrationContext context) {
        // do nothing
    }

    /**
     * modelVersion is not consulted; every call builds a fresh map from ECORES_R1, which redirects
     * both the interface and framework models to older ecore files.
     */
    @Override
    public Map<URI, URI> getEcoreResourceURIs(ProjectMigrator.ModelVersion modelVersion) {
        Map<URI, URI> uris = null;
        uris = new HashMap<>();
        for (String[] ecoreEntry : IEcoreFiles.ECORES_R1) {
            URI ecoreURI = URI.createPlatformPluginURI(ecoreEntry[1], true);
            URI referencesAsURI = URI.createPlatformPluginURI(ecoreEntry[0], true);
            uris.put(referencesAsURI, ecoreURI);
        }
        return uris;
    }

    @Override
    public void migrateForward(MigrationContext context) throws MigrationException {
        // store some data:
        EObject sourceProject = context.getSourceProject();
        // The flag is read by feature name through the project's own EClass. "IS_ACTIVE" is the
        // key that PlatformDomainR2Migrator.migrateBackwards reads to set the flag on a
        // destination project.
        context.getMigratorDataMap().put("IS_ACTIVE", sourceProject.eGet(sourceProject.eClass().getEStructuralFeature("active")));

        PlatformDomainMigrator.writeVersionToPropertiesFile(context);
    }

    @Override
    public void migrateBackwards(MigrationContext context) throws MigrationException {
        // IINTERFACE MODEL 1_----
        EPackage interfaceModelPackage = context.getSourcePackage("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0");
        EClass interfaceClass = (EClass) interfaceModelPackage.getEClassifier("IMInterface");
        EStructuralFeature sourceInterfaceNameFeature = interfaceClass.getEStructuralFeature("interfaceName");
        // The value is written through the target feature, so it lands on the copy rather than on
        // the source object that is read.
        EStructuralFeature targetInterfaceNameFeature = context.getMigrationCopier().getTarget(sourceInterfaceNameFeature, interfaceClass);
        Collection<EObject> ignoredOwners = context.getMigrationCopier().getTrackedOwners(sourceInterfaceNameFeature);
        for (EObject ignoredOwner : ignoredOwners) {
            Object oldValue = ignoredOwner.eGet(sourceInterfaceNameFeature);
            if (oldValue != null && oldValue instanceof String) {
                String stringValue = (String) oldValue;
                // The second test skips names that already carry the underscore, so "RTP_Pump"
                // stays as it is while "RTPPump" becomes "RTP_Pump", and a bare "RTP" becomes
                // "RTP_".
                if (stringValue.startsWith("RTP") && !stringValue.startsWith("RTP_")) {
                    // put the underscore after the RTP prefix back in the copied object
                    EObject object = context.getMigrationCopier().getCopiedObject(ignoredOwner);
                    String newValue = stringValue.replaceFirst("RTP", "RTP_");
                    object.eSet(targetInterfaceNameFeature, newValue);
                }
            }

        }
        // IINTERFACE MODEL 1_----
    }

    @Override
    public void preMigrateBackwards(MigrationContext context) {
        // IINTERFACE MODEL ;----
        EPackage interfaceModelPackage = context.getSourcePackage("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0");
        EClass interfaceClass = (EClass) interfaceModelPackage.getEClassifier("IMInterface");
        EStructuralFeature interfaceNameFeature = interfaceClass.getEStructuralFeature("interfaceName");
        context.getMigrationCopier().track(interfaceNameFeature);
        // IINTERFACE MODEL ;----
    }

}
