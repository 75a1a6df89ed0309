/*
 * Moves a module's edit part and its semantic module within one module container, and builds the
 * work only when this command executes. On execute, the last child of the compartment is taken as
 * the moving part. A notational move and a semantic list move are each wrapped in an ICommandProxy
 * and placed in one GEF CompoundCommand, which is kept in moveCmd. Undo and redo replay that
 * compound, then refresh the hardware device found from the module after which the moving one is
 * placed. Undo, redo and canUndo only act after execute has built moveCmd.
 */
package com.dravera.pas.hwconfig.diagram.internal.edit.commands;

import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.AbstractModuleEditPart;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.ModuleContainerModuleContainerCompartmentEditPart;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigDiagramEditorPlugin;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.commands.MoveSemanticModuleCommand;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.diagram.ui.commands.CommandUtilities;
import org.eclipse.gmf.runtime.diagram.ui.commands.ICommandProxy;
import org.eclipse.gmf.runtime.diagram.ui.editparts.CompartmentEditPart;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

/**
 * <p>
 * The command for executing a move of a XB module. This consists of two commands:
 * A notational command that moves the module with GMF notation and a semantic command.
 * The semantic command moves the module in the modules list of the container module.
 * 
 * <p>
 * Both commands are only built and executed in
 * {@link #doExecuteWithResult(IProgressMonitor, IAdaptable)}, i.e. when this command itself
 * is executed. The moving edit part is the last child of the compartment at that moment.
 * </p>
 * 
 *
 */
public class DeferredMoveXBModuleCommand extends AbstractTransactionalCommand {

	/**
	 * Edit part of the module after which the moving module is placed; its semantic element also
	 * locates the hardware device that is refreshed after execute, undo and redo.
	 */
	private EditPart afterEditPart;

	/**
	 * Compound of the notational and semantic moves. It stays null until execute reaches the
	 * building branch, so before that, undo and redo do nothing and canUndo is false.
	 */
	private Command moveCmd;

	/**
	 * Compartment that holds both modules; at execute time it is cast to the module container
	 * compartment type to reach the semantic container.
	 */
	private CompartmentEditPart compartmentEditPart;

	public DeferredMoveXBModuleCommand(TransactionalEditingDomain pTransactionalEditingDomain,
			CompartmentEditPart compartmentEditPart, EditPart afterEditPart) {
		super(pTransactionalEditingDomain, "Deferred Move Command", null);
		this.afterEditPart = afterEditPart;
		this.compartmentEditPart = compartmentEditPart;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
			throws ExecutionException {
		// Takes the compartment's last child as the moving part, so the moving edit part must
		// already be appended when this runs; an empty compartment makes get(-1) throw
		// IndexOutOfBoundsException.
		EditPart movingEditPart = (EditPart) this.compartmentEditPart.getChildren().get(
				this.compartmentEditPart.getChildren().size() - 1);
		MoveNotationalModuleCommand notationMoveCommand = new MoveNotationalModuleCommand(this.compartmentEditPart,
				movingEditPart,
				this.afterEditPart);
		ModuleContainer moduleContainer = (ModuleContainer) ((ModuleContainerModuleContainerCompartmentEditPart) this.compartmentEditPart)
				.resolveSemanticElement();
		Module movingModule = (Module) ((AbstractModuleEditPart) movingEditPart).resolveSemanticElement();
		Module afterModule = (Module) ((AbstractModuleEditPart) this.afterEditPart).resolveSemanticElement();
		// Builds the move only when the container resolves, holds at least one module and the
		// moving module resolves. Otherwise it logs an error and returns a cancelled result,
		// leaving moveCmd null.
		if (moduleContainer != null && !moduleContainer.getModules().isEmpty() && movingModule != null) {
			MoveSemanticModuleCommand semanticMoveCommand = new MoveSemanticModuleCommand(
					getEditingDomain(),
					moduleContainer.getModules(),
					movingModule,
					afterModule);

			// The notational move is added before the semantic move, so the compound executes them
			// in that order and undoes them in reverse.
			CompoundCommand compoundCommand = new CompoundCommand();
			compoundCommand.add(new ICommandProxy(notationMoveCommand));
			compoundCommand.add(new ICommandProxy(semanticMoveCommand));

			moveCmd = (Command) compoundCommand;
			// When the compound cannot execute, nothing moves, but the refresh below still runs
			// and the result is still OK.
			if (moveCmd.canExecute()) {
				moveCmd.execute();
			}
			// The hardware device is reached through afterModule, so the after edit part must
			// resolve to a module.
			HwconfigModelUtils.refreshHardwareDevice(HwconfigModelUtils.getHardwareDevice(afterModule));
			return CommandResult.newOKCommandResult();
		} else {
			HwconfigDiagramEditorPlugin
					.getInstance()
					.getLogger()
					.error(
							"Could not create semantic command from notational move command parts.");
			return CommandResult.newCancelledCommandResult();
		}
	}

	@Override
	public boolean canUndo() {
		// True only once execute has stored a compound that itself reports it can undo.
		if ((this.moveCmd != null) && this.moveCmd.canUndo()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean canRedo() {
		return CommandUtilities.canRedo(this.moveCmd);
	}

	@Override
	protected CommandResult doRedoWithResult(IProgressMonitor monitor, IAdaptable info)
			throws ExecutionException {
		// Replays the stored compound and then repeats the same refresh that execute did; if
		// execute never built moveCmd, this reports OK without doing anything.
		if (this.moveCmd != null) {
			this.moveCmd.redo();
			HwconfigModelUtils.refreshHardwareDevice(HwconfigModelUtils.getHardwareDevice(
					(Module) ((AbstractModuleEditPart) this.afterEditPart).resolveSemanticElement()));
		}

		return CommandResult.newOKCommandResult();
	}

	@Override
	protected CommandResult doUndoWithResult(IProgressMonitor monitor, IAdaptable info)
			throws ExecutionException {
		// Reverts both moves in reverse order, then refreshes the same hardware device as execute
		// and redo.
		if (this.moveCmd != null) {
			this.moveCmd.undo();
			HwconfigModelUtils.refreshHardwareDevice(HwconfigModelUtils.getHardwareDevice(
					(Module) ((AbstractModuleEditPart) this.afterEditPart).resolveSemanticElement()));
		}

		return CommandResult.newOKCommandResult();
	}



}
