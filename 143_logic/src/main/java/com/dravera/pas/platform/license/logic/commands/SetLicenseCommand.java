/*
 * Wraps one change of a ProjectLicense's licensed flag as an operation on a transactional editing
 * domain: the constructor fixes the target and the new value, and doExecute writes them and
 * reports success.
 */
package com.dravera.pas.platform.license.logic.commands;

import com.dravera.pas.platform.license.model.ProjectLicense;
import com.dravera.pas.platform.model.util.PASAbstractEMFOperation;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Sets the licensed flag of a project license inside the editing domain.
 */
public class SetLicenseCommand extends PASAbstractEMFOperation {

  private final ProjectLicense projectLicense;
  private final boolean license;

  /**
   * The value is captured here, not read when the operation runs, and a null projectLicense is not
   * checked until doExecute uses it.
   */
  public SetLicenseCommand(ProjectLicense projectLicense, TransactionalEditingDomain domain, boolean license) {
    super(domain, "Set project license");
    this.projectLicense = projectLicense;
    this.license = license;
  }

  @Override
  protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
    projectLicense.setIsLicensed(license);
    return Status.OK_STATUS;
  }
}
