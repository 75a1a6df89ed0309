/*
 * Wraps one write of a PASunit's amount as an operation on a transactional editing domain: the
 * constructor fixes the unit and the value, and doExecute applies them and reports success.
 */
package com.dravera.pas.platform.license.logic.commands;

import com.dravera.pas.platform.cost.model.PASunit;
import com.dravera.pas.platform.model.util.PASAbstractEMFOperation;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Sets the amount of a PAS unit (the amount of a logged transfer) inside the editing domain.
 */
public class SetTransferAmountCommand extends PASAbstractEMFOperation {

  private final PASunit pasUnit;
  private final long amount;

  public SetTransferAmountCommand(PASunit pasUnit, TransactionalEditingDomain domain, long amount) {
    super(domain, "Set transfer amount");
    this.pasUnit = pasUnit;
    this.amount = amount;
  }

  @Override
  protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
    // The long is written exactly as given, so a zero or negative amount goes through unchanged,
    // since nothing here checks its range.
    pasUnit.setAmount(amount);
    return Status.OK_STATUS;
  }
}
