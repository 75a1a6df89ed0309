/*
 * Renames interface names while migrating forward from the r0 model: interface objects whose
 * interfaceName begins with "RTP_" get a copied value without that underscore. preMigrateForward
 * registers interfaceName with the migration copier, so that by the time migrateForward runs the
 * copier can report the source objects owning it. migrateForward then rewrites the matching copies
 * and writes the version properties file. Backward migration does nothing here.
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

class PlatformDomainR0Migrator implements IProjectMigrator {


	@Override
	public void preMigrateForward(MigrationContext context) {
		EPackage interfaceModelPackage = context.getSourcePackage("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0");
		EClass interfaceClass = (EClass) interfaceModelPackage.getEClassifier("IMInterface");
		EStructuralFeature interfaceNameFeature = interfaceClass.getEStructuralFeature("interfaceName");
		context.getMigrationCopier().track(interfaceNameFeature);
	}

	/**
	 * The modelVersion argument is not read; the map always comes from ECORES_R0, keyed by the
	 * location references name and valued with the file to load.
	 */
	@Override
	public Map<URI, URI> getEcoreResourceURIs(ProjectMigrator.ModelVersion modelVersion) {
		Map<URI, URI> uris=null;
		uris=new HashMap<>();
		for (String[] ecoreEntry : IEcoreFiles.ECORES_R0) {
			URI ecoreURI = URI.createPlatformPluginURI(ecoreEntry[1], true);
			URI referencesAsURI = URI.createPlatformPluginURI(ecoreEntry[0], true);
			uris.put(referencesAsURI, ecoreURI);
		}
		return uris;
	}
	
	@Override
	public void migrateForward(MigrationContext context)
			throws MigrationException {
		//IINTERFACE MODEL 1_----
		EPackage interfaceModelPackage = context.getSourcePackage("http://www.dravera.com/pas/platform/interaspect/interfaceModel/1.0.0");
		EClass interfaceClass = (EClass) interfaceModelPackage.getEClassifier("IMInterface");
		EStructuralFeature sourceInterfaceNameFeature = interfaceClass.getEStructuralFeature("interfaceName");
		// Finds the target-model feature that the source interfaceName copies to, so the new value
		// is set through the copy's own feature.
		EStructuralFeature targetInterfaceNameFeature = context.getMigrationCopier().getTarget(sourceInterfaceNameFeature, interfaceClass);
		Collection<EObject> ignoredOwners = context.getMigrationCopier().getTrackedOwners(sourceInterfaceNameFeature);
		for (EObject ignoredOwner : ignoredOwners) {
			Object oldValue = ignoredOwner.eGet(sourceInterfaceNameFeature);
			if(oldValue != null && oldValue instanceof String){
				String stringValue = (String) oldValue;
				if(stringValue.startsWith("RTP_")){
					//drop the underscore after the RTP prefix in the copied object
					EObject object = context.getMigrationCopier().getCopiedObject(ignoredOwner);
					// For example "RTP_Pump_1" becomes "RTPPump_1", since only the first
					// occurrence changes and the pattern has no regex metacharacters. Values that
					// are null, not strings or lack the prefix stay as the copier made them.
					String newValue = stringValue.replaceFirst("RTP_", "RTP");
					object.eSet(targetInterfaceNameFeature, newValue);
				}
			}

		}
		//IINTERFACE MODEL 1_----


		PlatformDomainMigrator.writeVersionToPropertiesFile(context);
	}

	@Override
	public void migrateBackwards(MigrationContext context) throws MigrationException {
		//do nothing
	}

	@Override
	public void preMigrateBackwards(MigrationContext context) {
		// do nothing
	}

}
