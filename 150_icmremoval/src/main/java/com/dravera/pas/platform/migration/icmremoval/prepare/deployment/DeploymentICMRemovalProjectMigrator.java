package com.dravera.pas.platform.migration.icmremoval.prepare.deployment;

import com.dravera.pas.platform.deployment2.internal.logic.DeploymentController;
import com.dravera.pas.platform.migration.icmremoval.Domain;
import com.dravera.pas.platform.migration.icmremoval.prepare.AbstractICMRemovalProjectMigrator;
import com.dravera.pas.platform.migration.icmremoval.prepare.ICMRemovalProjectMigrationContext;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * This class can be used to transform the deployment information stored in an ICM R10 project into the deployment model used for the ICM R11 project.<br>
 * 
 */
public class DeploymentICMRemovalProjectMigrator extends AbstractICMRemovalProjectMigrator {

	public DeploymentICMRemovalProjectMigrator() {
		super(Domain.PLATFORM);
	}

	@Override
	public void doMigrate(ICMRemovalProjectMigrationContext context) {
		DeploymentMigrator.run(context.pasProject);
		DeploymentController dc = DeploymentController.getInstance(context.pasProject);
		ResourceSet resSet = context.r11Project.eResource().getResourceSet();
		URI r11ProjectURI = context.r11Project.eResource().getURI();
		// the r11 deployment model is stored next to the r11 project file
		URI r11DeploymentURI = r11ProjectURI.trimSegments(1).appendSegment("deployment.depxmi");
		dc.getEditingDomain().dispose();
		Resource deploymentResource = resSet.createResource(r11DeploymentURI);
		// Adding a container to the new resource's contents takes it out of any resource that held
		// it before, because an EMF object has only one container.
		deploymentResource.getContents().add(dc.getDeploymentContainer());
		deploymentResource.getContents().add(dc.getTaskContainer());
	}

}
