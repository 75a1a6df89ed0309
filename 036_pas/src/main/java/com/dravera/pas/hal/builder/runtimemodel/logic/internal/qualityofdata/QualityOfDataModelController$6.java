package com.dravera.pas.hal.builder.runtimemodel.logic.internal.qualityofdata;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.HalProductionValidBit;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Adds one validity bit as an interface called interfaceName, through the given controller.
 */
class QualityOfDataModelController$6 extends PASAbstractEMFOperation {
	private final HalProductionValidBit bit;
	private final IAMServicesController controller;
	private final String interfaceName;
	QualityOfDataModelController$6(final TransactionalEditingDomain transactionalEditingDomain, String label, HalProductionValidBit bit, IAMServicesController controller, String interfaceName) {
		super(transactionalEditingDomain, label);
			this.bit = bit;
			this.controller = controller;
			this.interfaceName = interfaceName;
	}
	
	@Override
	protected IStatus doExecute(IProgressMonitor progressMonitor, IAdaptable info) throws ExecutionException {
		// The controller takes a list of variables, so the single bit is put in a one-element
		// list. Nothing else is added.
		List variables = new ArrayList();
		variables.add( bit );
		controller.addInterfaceWithExecute( variables, interfaceName);
		return Status.OK_STATUS;
	}
	
}
