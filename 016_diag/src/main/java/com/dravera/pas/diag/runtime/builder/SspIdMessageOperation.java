package com.dravera.pas.diag.runtime.builder;

import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Operation set message id
 */
class SspIdMessageOperation extends PASAbstractEMFOperation
{

  /** owning build */
  final DiagBuild diagBuild;
  /** Diagnostic information object */
  private final DiagnosticInfoDeciderConfig config;
  /** message sspid */
  private final String messageSspid;

  /**
   * @param diagBuild
   * @param domain
   * @param label
   * @param config
   * @param messageSspid
   */
  SspIdMessageOperation(DiagBuild diagBuild, TransactionalEditingDomain domain, String label,
      DiagnosticInfoDeciderConfig config, String messageSspid)
  {
    super(domain, label);
    this.diagBuild = diagBuild;
    this.config = config;
    this.messageSspid = messageSspid;
  }

  /**
   * Sets the id of the message
   * 
   * @see com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation#doExecute(org.eclipse.core.runtime.IProgressMonitor,
   *      org.eclipse.core.runtime.IAdaptable)
   */
  @Override
  protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
  {
    // The model changes only when the operation is executed in the given editing domain, not at
    // construction. getDiagnosticInformation() must not return null, and the result is always OK.
    config.getDiagnosticInformation().setMessageSSPID(messageSspid);
    return Status.OK_STATUS;
  }
}
