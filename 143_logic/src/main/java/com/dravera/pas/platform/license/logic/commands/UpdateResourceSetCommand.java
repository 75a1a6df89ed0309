/*
 * Copies the license state held by the project's LicenseManager into the ProjectLicense at the
 * root of a given EMF resource, as an operation on the project's transactional editing domain.
 * Only when the resource's first content object is a ProjectLicense are its licensed flag, credit
 * and catalogue overwritten; otherwise nothing changes and OK is still returned.
 */
package com.dravera.pas.platform.license.logic.commands;

import com.dravera.pas.platform.license.logic.LicenseManager;
import com.dravera.pas.platform.license.model.ProjectLicense;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.util.PASAbstractEMFOperation;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

public class UpdateResourceSetCommand extends PASAbstractEMFOperation{

  private Resource resource;
  private IPasProject pasProject;

public UpdateResourceSetCommand(Resource licenseResource,IPasProject pasProject) {
  super(pasProject.getTransactionalEditingDomain(), "Add License Conatiner to the project");
  resource=licenseResource;
  this.pasProject=pasProject;
}
@Override
protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
  final ProjectLicense projectLicense = (ProjectLicense)LicenseManager.getInstance(pasProject).getProjectLicense().createCopyWithoutChildren();

  // Assumes the resource is loaded and non-empty; on an empty contents list, get(0) throws
  // IndexOutOfBoundsException.
  final EObject licenseContent = resource.getContents().get(0);
  if(licenseContent instanceof ProjectLicense){
    ProjectLicense resourceLicense = (ProjectLicense)licenseContent;
    resourceLicense.setIsLicensed(projectLicense.isIsLicensed());
    resourceLicense.setProjectCredit(projectLicense.getProjectCredit());
    // Clearing first replaces the catalogue rather than appending, so repeated runs do not
    // accumulate entries.
    resourceLicense.getCatalogue().clear();
    resourceLicense.getCatalogue().addAll(projectLicense.getCatalogue());
  }
  return  Status.OK_STATUS;
}

}
