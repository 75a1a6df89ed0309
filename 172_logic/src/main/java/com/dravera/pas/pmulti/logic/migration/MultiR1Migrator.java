package com.dravera.pas.pmulti.logic.migration;

import com.dravera.pas.platform.logic.migration.IProjectMigrator;
import com.dravera.pas.platform.logic.migration.MigrationContext;
import com.dravera.pas.platform.logic.migration.MigrationException;
import com.dravera.pas.platform.logic.migration.ProjectMigrator;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Migration from R1 to R2 and R2 to R1
 */
public class MultiR1Migrator implements IProjectMigrator {


	/**
	 * Configure models
	 */
	public Map<URI, URI> getEcoreResourceURIs(ProjectMigrator.ModelVersion modelVersion) {
		
		Map<URI, URI> ecoreMap = new HashMap<URI, URI>();
		
		// Only R2 gets an ecore mapping, and for every other version the map stays empty. For R2
		// the key and the value are the same pmulti.ecore URI.
		if (modelVersion == ProjectMigrator.ModelVersion.R2_VERSION) {
			URI nsURI = URI.createPlatformPluginURI("com.dravera.pas.pmulti.model/model/pmulti.ecore", true);
			URI ecoreURI = URI.createPlatformPluginURI("com.dravera.pas.pmulti.model/model/pmulti.ecore", true);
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
		// get the package from the project
		EPackage multiPackage = context.getDestinationPackage("http:///com/dravera/pas/pmulti.ecore");
		// The package must be registered in the destination under this namespace URI; the result
		// is used without a null check.
		EFactory factory = multiPackage.getEFactoryInstance();
		
		// create pasMultiProgram
		EClass pasMultiProgramClass = (EClass) multiPackage.getEClassifier("PasMultiProgram");
		// Every created object gets its name, a fresh UUID as id, and its class name as
		// objectType; the ids are reused below to build the container file names.
		EObject pasMultiProgram = factory.create(pasMultiProgramClass);
		pasMultiProgram.eSet(pasMultiProgramClass.getEStructuralFeature("name"), 
								"PAS Multi");
		// generateUUID returns a new id on each call, so every migration run produces different
		// ids and therefore different file names.
		String pasMultiProgramID = EcoreUtil.generateUUID();
		pasMultiProgram.eSet(pasMultiProgramClass.getEStructuralFeature("id"), 
								pasMultiProgramID);
		setFeature(pasMultiProgram, "objectType", "PasMultiProgram");
		
		
		// create aspectBlockTypesContainer
		EClass aspectBlockTypesContainerClass = (EClass) multiPackage.getEClassifier("AspectBlockTypesContainer");
		EObject aspectBlockTypeContainer = factory.create(aspectBlockTypesContainerClass);
		aspectBlockTypeContainer.eSet(aspectBlockTypesContainerClass.getEStructuralFeature("name"), 
										"61131_POU Types");
		String aspectBlockTypeContainerID = EcoreUtil.generateUUID();
		aspectBlockTypeContainer.eSet(aspectBlockTypesContainerClass.getEStructuralFeature("id"), 
										aspectBlockTypeContainerID);
		setFeature(aspectBlockTypeContainer, "objectType", "AspectBlockTypesContainer");
		
		// create componentBlockTypesContainer
		EClass componentBlockTypesContainerClass = (EClass) multiPackage.getEClassifier("ComponentBlockTypesContainer");
		EObject componentBlockTypeContainer = factory.create(componentBlockTypesContainerClass);
		componentBlockTypeContainer.eSet(componentBlockTypesContainerClass.getEStructuralFeature("name"), 
											"Component Block Types");
		String componentBlockTypeContainerID = EcoreUtil.generateUUID();
		componentBlockTypeContainer.eSet(componentBlockTypesContainerClass.getEStructuralFeature("id"), 
											componentBlockTypeContainerID);
		setFeature(componentBlockTypeContainer, "objectType", "ComponentBlockTypesContainer");
		
		// create programs container
		EClass programsContainerClass = (EClass) multiPackage.getEClassifier("ProgramsContainer");
		EObject programsContainer = factory.create(programsContainerClass);
		programsContainer.eSet(programsContainerClass.getEStructuralFeature("name"), 
								"Multi Programs");
		String programsContainerID = EcoreUtil.generateUUID();
		programsContainer.eSet(programsContainerClass.getEStructuralFeature("id"), 
								programsContainerID);
		setFeature(programsContainer, "objectType", "ProgramsContainer");
		
		// create buildresources container
		EClass buildResourcesContainerClass = (EClass) multiPackage.getEClassifier("BuildResourcesContainer");
		EObject buildResourcesContainer = factory.create(buildResourcesContainerClass);
		// The build resources container is given an empty name, unlike the other containers.
		buildResourcesContainer.eSet(buildResourcesContainerClass.getEStructuralFeature("name"), 
										"");
		String buildResourcesContainerID = EcoreUtil.generateUUID();
		buildResourcesContainer.eSet(buildResourcesContainerClass.getEStructuralFeature("id"), 
										buildResourcesContainerID);
		setFeature(buildResourcesContainer, "objectType", "BuildResourcesContainer");
		
		// set pasmultiprogram container attributes
		pasMultiProgram.eSet(pasMultiProgramClass.getEStructuralFeature("aspectBlockTypesContainer"), 
								aspectBlockTypeContainer);
		// The program holds all four containers, and each container is given a reference back to
		// the program below; both directions are set here explicitly.
		pasMultiProgram.eSet(pasMultiProgramClass.getEStructuralFeature("componentBlockTypesContainer"), 
								componentBlockTypeContainer);
		pasMultiProgram.eSet(pasMultiProgramClass.getEStructuralFeature("programsContainer"), 
								programsContainer);
		pasMultiProgram.eSet(pasMultiProgramClass.getEStructuralFeature("buildResourcesContainer"), 
								buildResourcesContainer);
		
		// set container reference to multi program
		aspectBlockTypeContainer.eSet(aspectBlockTypesContainerClass.getEStructuralFeature("pasMultiProgram"),
										pasMultiProgram);
		componentBlockTypeContainer.eSet(componentBlockTypesContainerClass.getEStructuralFeature("pasMultiProgram"), 
											pasMultiProgram);
		programsContainer.eSet(programsContainerClass.getEStructuralFeature("pasMultiProgram"), 
								pasMultiProgram);
		buildResourcesContainer.eSet(buildResourcesContainerClass.getEStructuralFeature("pasMultiProgram"), 
										pasMultiProgram);
						
		// add to project children
		List<EObject> projectChildren = (List<EObject>) context.getDestinationProject().eGet(context.getDestinationProject().eClass().getEStructuralFeature("children"));
		// The children list is read by feature name from the destination project and changed in
		// place, so the program becomes part of the project.
		projectChildren.add(pasMultiProgram);
		
		
		// assign container filenames 
		context.assignFilename(aspectBlockTypeContainer, "src/"+aspectBlockTypeContainerID+"."+MultiModelUtils.ResourceType.CONTAINER.getSuffix());
		// Each container is stored as src/ plus its id, a dot and the container suffix; for
		// example, id abc and suffix xyz give src/abc.xyz. The program itself is given no file
		// name here.
		context.assignFilename(componentBlockTypeContainer, "src/"+componentBlockTypeContainerID+"."+MultiModelUtils.ResourceType.CONTAINER.getSuffix());
		context.assignFilename(programsContainer, "src/"+programsContainerID+"."+MultiModelUtils.ResourceType.CONTAINER.getSuffix());
		context.assignFilename(buildResourcesContainer, "src/"+buildResourcesContainerID+"."+MultiModelUtils.ResourceType.CONTAINER.getSuffix());
	}

	/**
	 * (Optional) Perform any necessary transforms prior to backward migration
	 */
	public void preMigrateBackwards(MigrationContext context) {
		
	}
	
	/**
	 * Perform the backward migration by mutating the passed migration context.
	 * The context has information about the src/dest model versions and
	 * packages, the src/dest projects, the delta between the two packages
	 * to allow copying, etc.
	 */
	public void migrateBackwards(MigrationContext context) throws MigrationException {
		// nothing is migrated back to R1, the call is only logged
		System.out.println("migrateBackwards R1");
	}
	
	/**
	 * Sets a feature found by name on the object's own class; the name must exist on that class.
	 */
	private void setFeature(EObject parent, String featureName, Object child) {
		EStructuralFeature feature = parent.eClass().getEStructuralFeature(featureName);
		parent.eSet(feature, child);
	}
}
