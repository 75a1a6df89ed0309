/*
 * Sets a new path and name on a hardware-config interface-model variable. It then copies the same
 * path to the first VALID extension of that variable that is extended from an interface-model
 * variable. Everything runs in one transactional command on the module's editing domain, with the
 * variable changed first and its extensions then scanned in list order.
 */
package com.dravera.pas.hwconfig.safetyloop.commands;

import com.dravera.pas.hwconfig.model.HwconfigIMVariable;
import com.dravera.pas.hwconfig.model.Module;
import com.dravera.pas.hwconfig.utils.HwconfigWEDUtils;
import com.dravera.pas.platform.interaspect.interfaceModel.ExtensionType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariableExtension;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public class SetImvarPathCommand extends AbstractTransactionalCommand {
	private final HwconfigIMVariable imvar;
	private final String path;
	private final String name;

	public SetImvarPathCommand(final HwconfigIMVariable imvar, final String path, final String name, Module module) {
		super(HwconfigWEDUtils.getInstance().getTransactionalEditingDomain(module), "", null);
		this.imvar = imvar;
		this.path = path;
		this.name = name;
	}

	@Override
	protected CommandResult doExecuteWithResult(final IProgressMonitor monitor, final IAdaptable info) throws ExecutionException {
		imvar.setPath(path);
		imvar.setName(name);
		
		// This flag ensures that at most one extension receives the path; later matches are
		// skipped even though the loop runs to the end.
		boolean validBitSetup = false;
		if (imvar.getExtensions().size() > 0) {
			for (int i = 0; i < imvar.getExtensions().size(); i++) {
				if(!validBitSetup) {
					IMAbstractVariableExtension extensionVariable = (IMAbstractVariableExtension) imvar.getExtensions().get(i);

					// extension is a valid variable
					if (extensionVariable.getExtensionType() == ExtensionType.VALID) {
						// valid variable is based on an im variable
						if (!extensionVariable.getExtendedFrom().isEmpty() && IMAbstractVariable.class.isAssignableFrom(extensionVariable.getExtendedFrom().get(0).getClass())) {
							// The extension receives only the path, not the name.
							extensionVariable.setPath(path);
							validBitSetup = true;
						} 
					}
				}
			}
		}

		return CommandResult.newOKCommandResult();
	}
}
