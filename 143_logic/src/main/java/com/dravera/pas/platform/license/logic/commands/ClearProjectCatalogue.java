/*
 * Command that removes every item from a catalogue list. It runs as a PASAbstractEMFOperation in
 * the given transactional editing domain, so the change is made inside that domain rather than
 * directly.
 */
package com.dravera.pas.platform.license.logic.commands;

import com.dravera.pas.platform.cost.model.ChargeableItem;
import com.dravera.pas.platform.model.util.PASAbstractEMFOperation;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Empties a license catalogue inside the editing domain.
 */
public class ClearProjectCatalogue extends PASAbstractEMFOperation {

  private final EList<ChargeableItem> catalogue;

  public ClearProjectCatalogue(EList<ChargeableItem> catalogue, TransactionalEditingDomain domain) {
    // The label names the operation, for example in undo history.
    super(domain, "Clear project catalogue");
    this.catalogue = catalogue;
  }

  @Override
  protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
    // Clearing an already empty catalogue changes nothing and still returns OK.
    catalogue.clear();
    return Status.OK_STATUS;
  }
}
