/*
 * Command that adds one chargeable item to a catalogue list. It extends PASAbstractEMFOperation,
 * so the change runs as an operation in the given transactional editing domain. The caller
 * supplies the catalogue, the domain and the item, then executes the command.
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
 * Adds a chargeable item to a license catalogue inside the editing domain.
 */
public class AddChargeableItemCommand extends PASAbstractEMFOperation {

  private final EList<ChargeableItem> catalogue;
  private final ChargeableItem item;

  public AddChargeableItemCommand(EList<ChargeableItem> catalogue, TransactionalEditingDomain domain, ChargeableItem item) {
    // The label names the operation, for example in undo history.
    super(domain, "Add chargeable item");
    this.catalogue = catalogue;
    this.item = item;
  }

  @Override
  protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
    // The item is appended after the existing entries, and the command always reports OK.
    catalogue.add(item);
    return Status.OK_STATUS;
  }
}
