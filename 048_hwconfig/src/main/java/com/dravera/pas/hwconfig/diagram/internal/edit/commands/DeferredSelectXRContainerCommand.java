/*
 * Selects and reveals, in the given viewer, the edit part of the last module in the container
 * linked to the compartment's last base extension module. At execute time an inner transactional
 * command resolves the last compartment child to a BaseExtensionModule, follows its link to a
 * RemoteExtensionModule and that module's container, and takes the last module there. It then
 * scans the hardware device's container edit parts for a matching container id, and within that
 * container's first child compartment for a matching module id. The inner command is held in
 * selectCmd behind an ICommandProxy, and undo and redo delegate to it.
 */
package com.dravera.pas.hwconfig.diagram.internal.edit.commands;

import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.AbstractModuleEditPart;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.BaseExtensionModuleEditPart;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.HardwareDeviceEditPart;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.ModuleContainerEditPart;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.ModuleContainerModuleContainerCompartmentEditPart;
import com.dravera.pas.hwconfig.model.BaseExtensionModule;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.model.ModuleContainer;
import com.dravera.pas.hwconfig.model.RemoteExtensionModule;
import com.dravera.pas.hwconfig.model.util.HwconfigModelUtils;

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
 * This command does nothing except selecting and revealing the edit part of the last module
 * in the XR module container that is linked to the last XB module of the compartment.
 * The edit parts are looked up only when this command is executed.
 * </p>
 *
 */
public class DeferredSelectXRContainerCommand extends AbstractTransactionalCommand {

	/**
	 * Compartment whose last child is the XB module that starts the lookup.
	 */
	private CompartmentEditPart compartmentEditPart;

	/**
	 * Proxy around the inner selection command; null until execute, so undo and redo do nothing
	 * before then.
	 */
	private Command selectCmd;

	/**
	 * Viewer whose root contents are scanned and whose selection is replaced.
	 */
	private EditPartViewer editPartViewer;

	public DeferredSelectXRContainerCommand(TransactionalEditingDomain pTransactionalEditingDomain,
			EditPartViewer epv,
			CompartmentEditPart compartmentEditPart) {
		super(pTransactionalEditingDomain, "Deferred Move Command", null);
		this.editPartViewer = epv;
		this.compartmentEditPart = compartmentEditPart;
	}

	@Override
	protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info)
			throws ExecutionException {
		this.selectCmd =
				new ICommandProxy(
						new AbstractTransactionalCommand( this.getEditingDomain(), "", null) {
							@Override
							protected CommandResult doExecuteWithResult(IProgressMonitor monitor,
									IAdaptable info) throws ExecutionException {
								// Reads the children at run time, so the XB part must already be
								// the last child; an empty compartment makes get(-1) throw.
								EditPart xbPart = (EditPart) DeferredSelectXRContainerCommand.this.compartmentEditPart.getChildren().get(
										DeferredSelectXRContainerCommand.this.compartmentEditPart.getChildren().size() - 1);
								Assert.isNotNull(xbPart);
								Assert.isTrue(xbPart instanceof BaseExtensionModuleEditPart);
								BaseExtensionModuleEditPart baseExtensionModuleEditPart = (BaseExtensionModuleEditPart) xbPart;
								BaseExtensionModule baseExtensionModule = 
										(BaseExtensionModule) baseExtensionModuleEditPart.resolveSemanticElement();
								// The XB module must have a linked remote module whose container
								// resolves, because both are dereferenced without checks.
								RemoteExtensionModule remoteExtensionModule = baseExtensionModule.getLink();
								ModuleContainer remoteModuleContainer = 
										HwconfigModelUtils.getModuleContainer(remoteExtensionModule);
								// Picks the last module: for a container with 3 modules, size is 3
								// and index 2 is chosen; an empty container gives get(-1) and
								// throws.
								int size = remoteModuleContainer.getModules().size();
								Module moduleToSelect = remoteModuleContainer.getModules().get(size - 1);
								// Select the edit part of the last module in the remote container.
								HardwareDeviceEditPart hardwareDeviceEditPart = (HardwareDeviceEditPart) editPartViewer.getRootEditPart().getContents();
								// Every top-level child is cast to ModuleContainerEditPart, so the
								// hardware device contents must hold only container parts.
								for( Object o : hardwareDeviceEditPart.getChildren()) {
									ModuleContainerEditPart moduleContainerEditPart = (ModuleContainerEditPart) o;
									ModuleContainer tempModuleContainer = (ModuleContainer) moduleContainerEditPart.resolveSemanticElement();
									// Containers are matched by id, not by identity, comparing
									// each diagram container with the remote one.
									if( tempModuleContainer.getId().equals( remoteModuleContainer.getId())) {
										// The container edit part's first child is taken as its
										// module compartment.
										ModuleContainerModuleContainerCompartmentEditPart compartmentEditPart =
												(ModuleContainerModuleContainerCompartmentEditPart) 
												moduleContainerEditPart.getChildren().get(0);
										for( Object childEditPartObject : compartmentEditPart.getChildren()) {
											AbstractModuleEditPart childAbstractModuleEditPart = 
													(AbstractModuleEditPart) childEditPartObject;
											Module module = (Module) childAbstractModuleEditPart.resolveSemanticElement();
											// On the first matching id, the selection is replaced,
											// the part is revealed and the inner command returns
											// at once.
											if( module.getId().equals( moduleToSelect.getId())) {
												EditPart toSelect = childAbstractModuleEditPart;
												editPartViewer.deselectAll();
												editPartViewer.appendSelection( toSelect);
												editPartViewer.reveal( toSelect);
												return CommandResult.newOKCommandResult();
											}
										}
									}
								}

								// If no container or module matches, nothing is selected and the
								// result is still OK.
								return CommandResult.newOKCommandResult();
							}
				});
		// Selection runs only if the proxy can execute; the outer result is OK regardless.
		if (this.selectCmd.canExecute()) {
			this.selectCmd.execute();
		}

		return CommandResult.newOKCommandResult();
	}

	@Override
	public boolean canUndo() {
		if ((this.selectCmd != null) && this.selectCmd.canUndo()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean canRedo() {
		return CommandUtilities.canRedo(this.selectCmd);
	}

	@Override
	protected CommandResult doRedoWithResult(IProgressMonitor monitor, IAdaptable info)
			throws ExecutionException {
		if (this.selectCmd != null) {
			this.selectCmd.redo();
		}

		return CommandResult.newOKCommandResult();
	}

	@Override
	protected CommandResult doUndoWithResult(IProgressMonitor monitor, IAdaptable info)
			throws ExecutionException {
		if (this.selectCmd != null) {
			this.selectCmd.undo();
		}

		return CommandResult.newOKCommandResult();
	}



}
