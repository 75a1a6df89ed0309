package com.dravera.pas.profisafe.runtime.buildprovider;

import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusFailsafeModule;
import com.dravera.pas.profibus.model.ProfibusIMVariableExtension;
import com.dravera.pas.profibus.model.ProfibusInput;
import com.dravera.pas.profibus.model.ProfibusModule;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Extends the given valid bits from the inputs they stand for, in one undoable operation on the
 * editing domain: each valid bit from the inputs of the modules whose valid bit it is (of a failsafe
 * module, the inputs of its submodules), and each of those inputs gets the valid bit among its
 * extensions.
 */
public class VariableExtensionAdd extends PASAbstractEMFOperation {

	private final ProfibusConfiguration configuration;

	private final List<ProfibusIMVariableExtension> validBits;

	public VariableExtensionAdd(TransactionalEditingDomain domain, String label, ProfibusConfiguration configuration,
			List<ProfibusIMVariableExtension> validBits) {
		super(domain, label);
		this.configuration = configuration;
		this.validBits = validBits;
	}

	@Override
	protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) {
		for (ProfibusIMVariableExtension validBit : validBits) {
			for (ProfibusModule module : configuration.getModules()) {
				if (module.getValidBit() != validBit) {
					continue;
				}
				List<ProfibusInput> inputs = new ArrayList<ProfibusInput>(module.getInputs());
				if (module instanceof ProfibusFailsafeModule) {
					for (ProfibusModule subModule : ((ProfibusFailsafeModule) module).getSubModules()) {
						inputs.addAll(subModule.getInputs());
					}
				}
				for (ProfibusInput input : inputs) {
					validBit.getExtendedFrom().add(input);
					input.getExtensions().add(validBit);
				}
			}
		}
		return Status.OK_STATUS;
	}
}
