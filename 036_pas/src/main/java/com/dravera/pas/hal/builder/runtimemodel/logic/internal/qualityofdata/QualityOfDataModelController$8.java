package com.dravera.pas.hal.builder.runtimemodel.logic.internal.qualityofdata;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.HALResourcePointer;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.HalProductionValidBitContainer;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

class QualityOfDataModelController$8 extends PASAbstractEMFOperation {
	QualityOfDataModelController$8(final TransactionalEditingDomain transactionalEditingDomain, String label) {
		super(transactionalEditingDomain, label);
	}

	@Override
	protected IStatus doExecute(IProgressMonitor progressMonitor, IAdaptable info) throws ExecutionException {
		// The pointer is found among the active project's children by the simple class name, not
		// by a typed lookup.
		HALResourcePointer pointer = (HALResourcePointer) PlatformLogicPlugin.getProjectManager().
				getActiveProject().getChild(HALResourcePointer.class.getSimpleName());
		HalProductionValidBitContainer validBitContainer = null;
		// If there is no pointer, or it has no container, nothing is cleared and the result is
		// still OK.
		if (pointer != null) {
			validBitContainer = pointer.getHalContainer();
		}
		if (validBitContainer != null) {
			// Only the bits are removed. The container stays attached to the pointer.
			validBitContainer.getValidityBits().clear();
		}
		return Status.OK_STATUS;
	}

}
