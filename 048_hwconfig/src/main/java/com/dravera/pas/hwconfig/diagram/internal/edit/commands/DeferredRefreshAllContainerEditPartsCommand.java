/*
 * Refreshes every top-level child edit part of a diagram whose root contents is a
 * HardwareDeviceEditPart, and does the lookup only when executed. Execute wraps the refresh loop
 * in an inner transactional command behind an ICommandProxy, stores it in refreshCommand and runs
 * it; undo and redo then delegate to that stored proxy.
 */
package com.dravera.pas.hwconfig.diagram.internal.edit.commands;

import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.HardwareDeviceEditPart;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editparts.AbstractEditPart;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.diagram.ui.commands.CommandUtilities;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

/**
 * <p>
 * This command refreshes all child edit parts of the hardware device edit part
 * when it is executed.
 * </p>
 */
public class DeferredRefreshAllContainerEditPartsCommand extends AbstractTransactionalCommand {

	/**
	 * Proxy around the inner refresh command; it stays null until execute, so undo and redo before
	 * that do nothing.
	 */
	private Command refreshCommand;
	
	/**
	 * Viewer whose root contents are read each time the inner command runs.
	 */
	private EditPartViewer editPartViewer;
	
	public DeferredRefreshAllContainerEditPartsCommand(TransactionalEditingDomain pTransactionalEditingDomain, EditPartViewer epv) {
		super(pTransactionalEditingDomain, "Deferred Refresh Command", null);
		this.editPartViewer = epv;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
			throws ExecutionException {
		this.refreshCommand =
				new ICommandProxy(
						new AbstractTransactionalCommand( this.getEditingDomain(), "", null) {
							@Override
							protected CommandResult doExecuteWithResult(IProgressMonitor monitor,
									IAdaptable info) throws ExecutionException {
								// The contents are fetched and cast when the inner command runs,
								// so the loop sees the children present at that moment; contents
								// of any other type throw ClassCastException.
								HardwareDeviceEditPart diagramEditPart = (HardwareDeviceEditPart) 
										editPartViewer.getRootEditPart().getContents();
								for( Object o : diagramEditPart.getChildren()) {
									// Each child must be an AbstractEditPart for this cast to
									// hold.
									AbstractEditPart aep = (AbstractEditPart) o;

									aep.refresh();
								}
								return CommandResult.newOKCommandResult();
							}
				});
		// The refresh runs only if the proxy reports it can execute, but the outer result is OK
		// either way.
		if (this.refreshCommand.canExecute()) {
			this.refreshCommand.execute();
		}

		return CommandResult.newOKCommandResult();
	}

	@Override
	public boolean canUndo() {
		// False until execute has stored the proxy and the proxy reports it can undo.
		if ((this.refreshCommand != null) && this.refreshCommand.canUndo()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean canRedo() {
		return CommandUtilities.canRedo(this.refreshCommand);
	}

	@Override
	protected CommandResult doRedoWithResult(IProgressMonitor monitor, IAdaptable info)
			throws ExecutionException {
		if (this.refreshCommand != null) {
			this.refreshCommand.redo();
		}
		return CommandResult.newOKCommandResult();
	}

	@Override
	protected CommandResult doUndoWithResult(IProgressMonitor monitor, IAdaptable info)
			throws ExecutionException {
		// Delegates to the stored proxy; before execute this does nothing and still reports OK.
		if (this.refreshCommand != null) {
			this.refreshCommand.undo();
		}
		return CommandResult.newOKCommandResult();
	}


}
