package com.dravera.pas.hal.builder.runtimemodel.logic.internal.qualityofdata;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.HalProductionValidBit;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.interaspect.interfaceModel.ExtensionType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;
import com.dravera.pas.sspbuildsystem.model.Element;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Adds a validity bit to an element's IM variable as an extension. The editing domain and label go
 * to the PASAbstractEMFOperation base.
 */
class QualityOfDataModelController$5 extends PASAbstractEMFOperation {
	private final Element element;
	private final IMAbstractVariable variable;
	QualityOfDataModelController$5(final TransactionalEditingDomain transactionalEditingDomain, String label, Element element, IMAbstractVariable variable) {
		super(transactionalEditingDomain, label);
			this.element = element;
			this.variable = variable;
	}
	
	@Override
	protected IStatus doExecute(IProgressMonitor progressMonitor, IAdaptable info) throws ExecutionException {
		// variable must be a HalProductionValidBit even though it is typed as IMAbstractVariable.
		// Any other subtype throws ClassCastException before anything is added.
		IAMServicesControllerHelper.addExtension(element.getElementIMVariable(), (HalProductionValidBit) variable, ExtensionType.VALID);
		return Status.OK_STATUS;
	}
	
}
