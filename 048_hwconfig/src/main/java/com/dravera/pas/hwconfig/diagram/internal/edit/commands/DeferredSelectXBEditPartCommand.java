/*
 * Selects and reveals, in the given viewer, the last child of a compartment, which must be a
 * BaseExtensionModuleEditPart, and looks it up only when executed. The selection logic sits in an
 * inner transactional command behind an ICommandProxy kept in selectXBCommand; execute runs it,
 * and undo and redo delegate to it.
 */
package com.dravera.pas.hwconfig.diagram.internal.edit.commands;

import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.BaseExtensionModuleEditPart;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.diagram.ui.commands.CommandUtilities;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.CompartmentEditPart;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

/**
 * <p>
 * This command does nothing except selecting and revealing a XB module edit part,
 * which is the last child of the compartment edit part.
 * The edit part is looked up only when this command is executed.
 * </p>
 *
 */
public class DeferredSelectXBEditPartCommand extends AbstractTransactionalCommand {

	/**
	 * Compartment whose last child is selected; its children are read only when the inner command
	 * runs.
	 */
	private CompartmentEditPart compartmentEditPart;

	/**
	 * Proxy around the inner selection command; null until execute, so canUndo is false and undo
	 * and redo do nothing before then.
	 */
	private Command selectXBCommand;

	/**
	 * Viewer whose selection is replaced and which scrolls to the part.
	 */
	private EditPartViewer editPartViewer;

	public DeferredSelectXBEditPartCommand(TransactionalEditingDomain pTransactionalEditingDomain,
			EditPartViewer epv,
			CompartmentEditPart compartmentEditPart) {
		super(pTransactionalEditingDomain, "Deferred Move Command", null);
		this.editPartViewer = epv;
		this.compartmentEditPart = compartmentEditPart;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
			throws ExecutionException {
		this.selectXBCommand =
				new ICommandProxy(
						new AbstractTransactionalCommand( this.getEditingDomain(), "", null) {
							@Override
							protected CommandResult doExecuteWithResult(IProgressMonitor monitor,
									IAdaptable info) throws ExecutionException {
								// Reads the children at run time, so the XB part must already be
								// the last child; an empty compartment makes get(-1) throw.
								EditPart xbPart = (EditPart) DeferredSelectXBEditPartCommand.this.compartmentEditPart.getChildren().get(
										DeferredSelectXBEditPartCommand.this.compartmentEditPart.getChildren().size() - 1);
								Assert.isNotNull(xbPart);
								// Assert throws AssertionFailedException if the last child is not
								// a BaseExtensionModuleEditPart.
								Assert.isTrue(xbPart instanceof BaseExtensionModuleEditPart);
								// Clears the existing selection first so only this part ends up
								// selected, then scrolls it into view.
								editPartViewer.deselectAll();
								editPartViewer.appendSelection(xbPart);
								editPartViewer.reveal(xbPart);
								return CommandResult.newOKCommandResult();
							}
				});
		// Selection runs only if the proxy can execute; the outer result is OK regardless.
		if (this.selectXBCommand.canExecute()) {
			this.selectXBCommand.execute();
		}

		return CommandResult.newOKCommandResult();
	}

	@Override
	public boolean canUndo() {
		if ((this.selectXBCommand != null) && this.selectXBCommand.canUndo()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean canRedo() {
		return CommandUtilities.canRedo(this.selectXBCommand);
	}

	@Override
	protected CommandResult doRedoWithResult(IProgressMonitor monitor, IAdaptable info)
			throws ExecutionException {
		if (this.selectXBCommand != null) {
			this.selectXBCommand.redo();
		}

		return CommandResult.newOKCommandResult();
	}

	@Override
	protected CommandResult doUndoWithResult(IProgressMonitor monitor, IAdaptable info)
			throws ExecutionException {
		if (this.selectXBCommand != null) {
			this.selectXBCommand.undo();
		}

		return CommandResult.newOKCommandResult();
	}



}
