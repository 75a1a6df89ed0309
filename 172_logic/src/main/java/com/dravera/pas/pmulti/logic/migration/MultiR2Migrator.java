package com.dravera.pas.pmulti.logic.migration;

import com.dravera.pas.platform.logic.migration.IProjectMigrator;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.logic.migration.ProjectMigrator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Migration from R2 to R3 and R3 to R2
 */
public class MultiR2Migrator implements IProjectMigrator {


	/**
	 * Configure models
	 */
	public Map<URI, URI> getEcoreResourceURIs(ProjectMigrator.ModelVersion modelVersion) {
		
		Map<URI, URI> ecoreMap = new HashMap<URI, URI>();
		
		// For R2 the pmulti.ecore URI is mapped to the separate pmulti-r2.ecore file; every other
		// version gets an empty map.
		if (modelVersion == ProjectMigrator.ModelVersion.R2_VERSION) {
			URI nsURI = URI.createPlatformPluginURI("com.dravera.pas.pmulti.model/model/pmulti.ecore", true);
			URI ecoreURI = URI.createPlatformPluginURI("com.dravera.pas.pmulti.model/model/pmulti-r2.ecore", true);
			ecoreMap.put(nsURI,  ecoreURI);
		}
		
		return ecoreMap;
	}

	/**
	 * Perform any necessary transforms prior to forward migration. 
	 * The delta will already have been calculated when the migration
	 * context is passed in.
	 */ 
	public void preMigrateForward(MigrationContext context) {
	}
	
	/**
	 * Perform the forward migration by mutating the passed migration context.
	 * The context has information about the src/dest model versions and
	 * packages, the src/dest projects, the delta between the two packages
	 * to allow copying, etc. 
	 */
	public void migrateForward(MigrationContext context) throws MigrationException {		
	}

	/**
	 * (Optional) Perform any necessary transforms prior to backward migration
	 */
	public void preMigrateBackwards(MigrationContext context) {
		// find the multi program among the source project children
		List<EObject> projectChildren = (List<EObject>) getFeature(context.getSourceProject(), "children");
		EObject multiObject = null;
		for(EObject projectChild : projectChildren) {
			// Matching is by class name, not by type, and stops at the first multi program; any
			// further ones stay in the list.
			if(projectChild.eClass().getName().equals("PasMultiProgram")) {
				multiObject = projectChild;
				break;
			}
		}
		
		// remove the old model container
		Assert.isNotNull(multiObject, "The multi object could not be found in the reverse migration of R2");
		// The assert above stops the backward step with an AssertionFailedException when no multi
		// program was found; otherwise the first one found is removed from the source project.
		projectChildren.remove(multiObject);
	}
	
	/**
	 * Perform the backward migration by mutating the passed migration context.
	 * The context has information about the src/dest model versions and
	 * packages, the src/dest projects, the delta between the two packages
	 * to allow copying, etc.
	 */
	public void migrateBackwards(MigrationContext context) throws MigrationException {
	}
	
	/**
	 * Reads a feature found by name on the object's own class; the name must exist on that class.
	 */
	private Object getFeature(EObject eobject, String featureName) {
		EStructuralFeature feature = eobject.eClass().getEStructuralFeature(featureName);
		return eobject.eGet(feature);
	}
}
