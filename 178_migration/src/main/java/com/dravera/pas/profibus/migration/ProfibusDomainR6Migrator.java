/*
 * Handles the R6 step of the profibus migration. It maps the current profibus.ecore onto the
 * archived R6 ecore. In both directions the pre-migrate call tracks the moduleDefinition feature
 * of ProfibusModule on the copier. The matching migrate call then reads the owners of that feature
 * back. Forward, each tracked module's copy gets a new slid. Backward, each copied module
 * definition gets its description from metadata held in the context's migrator data map.
 */
package com.dravera.pas.profibus.migration;

import com.dravera.pas.device.model.utils.DeviceCommonDomainUtils;
import com.dravera.pas.platform.logic.migration.IProjectMigrator;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.logic.migration.ProjectMigrator;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;

public class ProfibusDomainR6Migrator implements IProjectMigrator {

	@Override
	public Map<URI, URI> getEcoreResourceURIs(ProjectMigrator.ModelVersion modelVersion) {
        Map<URI, URI> uris = null;
        
        // A LinkedHashMap keeps the entries in the order of ECORES_R6toR7, and with its single
        // pair the map holds one entry.
        uris = new LinkedHashMap<>();
        for (String[] ecorePair : IEcoreFiles.ECORES_R6toR7) {
            // The archived R6 ecore, at index 1, is the value, keyed by the path models refer to.
            URI ecoreURI = URI.createPlatformPluginURI(ecorePair[1], true);
            URI referencesAsURI = URI.createPlatformPluginURI(ecorePair[0], true);
            uris.put(referencesAsURI, ecoreURI);
        }
        
        return uris;
    }

	

	@Override
	public void preMigrateForward(MigrationContext context) {
		// The source metamodel is found by namespace URI, and the class and feature by name, so
		// these strings must match the archived ecore.
		EPackage srcProfibusPackage = context.getSourcePackage("http://www.dravera.com/pas/profibus/model/1.0.0");
		EClass srcProfibusModuleClass = (EClass) srcProfibusPackage.getEClassifier("ProfibusModule");
		
		EStructuralFeature srcModuleDefinition = srcProfibusModuleClass.getEStructuralFeature("moduleDefinition");
		
		// Registering the feature lets migrateForward later ask the copier for every object that
		// owns it via getTrackedOwners.
		context.getMigrationCopier().track(srcModuleDefinition);
		
	}

	@Override
	public void migrateForward(MigrationContext context) throws MigrationException {
		// This relies on preMigrateForward having tracked moduleDefinition; otherwise there would
		// be no tracked owners to loop over.
		addSlidsToAllModules(context);
	}
	
	/**
	 * Adds new SLIDs to all the tracked modules.
	 */
	private void addSlidsToAllModules(MigrationContext context) {
		EPackage profibusPackage = context.getSourcePackage("http://www.dravera.com/pas/profibus/model/1.0.0");
		EClass profibusModule = (EClass) profibusPackage.getEClassifier("ProfibusModule");
		EStructuralFeature profibusModuleFeature = profibusModule.getEStructuralFeature("moduleDefinition");

		// The owners are source-side modules recorded by the copier for the tracked
		// moduleDefinition feature.
		Collection<EObject> trackedProfibusModules = context.getMigrationCopier().getTrackedOwners(profibusModuleFeature);

		// The same map is passed to every createSLID call in the loop, so all modules in this pass
		// share it.
		Map<String, Object> umap = new HashMap<String, Object>();
		
		for (EObject srcProfibusModule : trackedProfibusModules) {
			// The slid is written on the destination copy, and the source module stays unchanged.
			EObject destProfibusModule = context.getMigrationCopier().getCopiedObject(srcProfibusModule);
			String slid = DeviceCommonDomainUtils.createSLID(umap);
			
			ProfibusMigrationUtils.setFeature(destProfibusModule, "slid", slid);
		}
	}



	@Override
	public void preMigrateBackwards(MigrationContext context) {
		EPackage srcProfibusPackage = context.getSourcePackage("http://www.dravera.com/pas/profibus/model/1.0.0");
		EClass srcProfibusModuleClass = (EClass) srcProfibusPackage.getEClassifier("ProfibusModule");
		
		EStructuralFeature srcModuleDefinition = srcProfibusModuleClass.getEStructuralFeature("moduleDefinition");
		
		// This mirrors preMigrateForward, so that migrateBackwards can fetch the modules owning
		// moduleDefinition.
		context.getMigrationCopier().track(srcModuleDefinition);
	}

	@Override
	public void migrateBackwards(MigrationContext context) throws MigrationException {
		reverseDescriptionOnModules(context);
	}
	
	/**
	 * Restores the description of each module definition from the stored DIM metadata.
	 */
	@SuppressWarnings("unchecked")
	private void reverseDescriptionOnModules(MigrationContext context) {
		// This map goes from module id to that module's stored values. It must be present under
		// R5R6_PROFIBUS_DIM_METADATA, with an entry for every tracked module's id, because both
		// lookups are used without checks.
		Map<String, Map<String, Object>> profibusDIMMetaData = 
				(Map<String, Map<String, Object>>) context.getMigratorDataMap().get("R5R6_PROFIBUS_DIM_METADATA");
				
		EPackage profibusPackage = context.getSourcePackage("http://www.dravera.com/pas/profibus/model/1.0.0");
		EClass profibusModule = (EClass) profibusPackage.getEClassifier("ProfibusModule");
		EStructuralFeature profibusModuleFeature = profibusModule.getEStructuralFeature("moduleDefinition");
		
		Collection<EObject> trackedProfibusModules = context.getMigrationCopier().getTrackedOwners(profibusModuleFeature);
				
		for (EObject srcProfibusModule : trackedProfibusModules) {
			// The source module's id is the key used to look up its stored values.
			String moduleID = (String) ProfibusMigrationUtils.getFeature(srcProfibusModule, "id");
			Map<String, Object> moduleValues = profibusDIMMetaData.get(moduleID);

			EObject destProfibusModule = context.getMigrationCopier().getCopiedObject(srcProfibusModule);
			// The description is set on the module definition that the destination module
			// references, not on the module itself.
			EObject destModuleDefinition = (EObject) ProfibusMigrationUtils.getFeature(destProfibusModule, "moduleDefinition");
			
			// If the stored values have no description key, Map.get yields null and null is set.
			ProfibusMigrationUtils.setFeature(destModuleDefinition, "description", moduleValues.get("description"));
		}
				
	}
}
