/*
 * Handles the R7 step. Forward migration only supplies ecore mappings and changes no objects.
 * Backward migration removes the NetworkContainer from the destination Project's children.
 * preMigrateBackwards tracks the Project children feature so that migrateBackwards can reach the
 * copied Project root through getDestinationModelRoot.
 */
package com.dravera.pas.network.migration;

import com.dravera.pas.platform.logic.migration.IProjectMigrator;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.logic.migration.ProjectMigrator;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;

public class NetworkDomainR7Migrator implements IProjectMigrator {
	@Override
	@SuppressWarnings("nls")
	public Map<URI, URI> getEcoreResourceURIs(ProjectMigrator.ModelVersion modelVersion) {
		Map<URI, URI> uris = new HashMap<URI, URI>();
		
		// ECORES_R7Last maps each ecore URI onto itself, so no archived ecore is substituted,
		// unlike the R6 mapping.
		for (String[] ecores : IEcoreFiles.ECORES_R7Last) {
			URI ecoreURI = URI.createPlatformPluginURI(ecores[IEcoreFiles.ACTUAL_ECORE_URI], true);
			URI referencesAsURI = URI.createPlatformPluginURI(ecores[IEcoreFiles.CURRENT_ECORE_URI], true);
			uris.put(referencesAsURI, ecoreURI);
		}
		
		return uris;
	}

	@Override
	public void preMigrateForward(MigrationContext context) {
	}

	@Override
	public void migrateForward(MigrationContext context) throws MigrationException {

	}

	@Override
	public void preMigrateBackwards(MigrationContext context) {
		EPackage srcProjectModelPackage = context.getSourcePackage(NetworkMigratorUtils.PLATFORM_URI);
		EClass platformModelEClass = (EClass) srcProjectModelPackage.getEClassifier("Project");
		EStructuralFeature srcProjectModelRootFeature = platformModelEClass.getEStructuralFeature("children");
		context.getMigrationCopier().track(srcProjectModelRootFeature);
	}

	@SuppressWarnings({ "nls", "unchecked" })
	@Override
	public void migrateBackwards(MigrationContext context) throws MigrationException {		
		EObject destProjectRoot = 
				NetworkMigratorUtils.getDestinationModelRoot(context, NetworkMigratorUtils.PLATFORM_URI, "Project", "children");
		BasicEList<EObject> projectChildren = (BasicEList<EObject>) destProjectRoot.eGet(destProjectRoot.eClass().getEStructuralFeature("children"));		
		// The size is taken before the search so the assertion can check that removal shrank the
		// list by one.
		int x = projectChildren.size();

		EObject trackedNetworkContainer = null;
		
		// If several children are NetworkContainers, the last one found is removed, and the
		// assertion then requires that exactly one element left the list.
		for (EObject child : projectChildren) {
			if (child.eClass().getName().equals("NetworkContainer")) {
				trackedNetworkContainer = child;
			}
		}
	
		projectChildren.remove(trackedNetworkContainer);
		Assert.isTrue(projectChildren.size() == x -1);
	}

}
