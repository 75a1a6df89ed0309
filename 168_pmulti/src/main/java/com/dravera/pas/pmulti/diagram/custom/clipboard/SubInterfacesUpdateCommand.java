/*
 * A transactional command, run in the given project's editing domain, that rebuilds the struct and
 * array interfaces of one block. For each input and output interface whose datatype string is a
 * struct or an array, it removes the sub-interfaces and then sets a copy of the datatype back on
 * the interface.
 */
package com.dravera.pas.pmulti.diagram.custom.clipboard;

import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.AbstractMultiTransactionalCommand;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;
import com.dravera.pas.pmulti.pmultiModel.util.StructUtils;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

public class SubInterfacesUpdateCommand extends AbstractMultiTransactionalCommand {

	private final AbstractBlock block;
	
	public SubInterfacesUpdateCommand(final AbstractBlock b,Project project) {
		// The editing domain is fixed when the command is built, so the command runs against that
		// project even if another project becomes active later.
		super(MultiModelUtils.getTransactionalEditingDomain(project));
		block=b;
	}

	protected CommandResult doExecuteWithResult(IProgressMonitor monitor,
			IAdaptable info) throws ExecutionException {
		
		doUpdateSubInterfaces();
		// The result is always OK; any exception from the struct utilities propagates out instead
		// of producing an error result.
		return CommandResult.newOKCommandResult();
	}

	private void doUpdateSubInterfaces() {
		List<InputInterface> ipInterfaces = block.getInputInterfaces();
		for (InputInterface inInterface : ipInterfaces) {
			String dataType = DatatypeUtilities.getStringForDatatype(inInterface.getDatatype());
			if (StructUtils.isStruct(dataType) || StructUtils.isArray(dataType)) {
				StructUtils.removeSubInterfaces(inInterface);
				// Sub-interfaces are removed before the datatype is set again; interfaces with
				// other datatypes are left untouched.
				inInterface.setDatatype(inInterface.getDatatype().copy());
			}
		}

		List<OutputInterface> opInterfaces = block.getOutputInterfaces();
		for (OutputInterface opInterface : opInterfaces) {
			String dataType = DatatypeUtilities.getStringForDatatype(opInterface.getDatatype());
			if (StructUtils.isStruct(dataType) || StructUtils.isArray(dataType)) {
				StructUtils.removeSubInterfaces(opInterface);
				opInterface.setDatatype(opInterface.getDatatype().copy());
			}
		}
	}
}
