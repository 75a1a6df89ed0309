package com.dravera.pas.hal.builder.runtimemodel.logic.internal.qualityofdata;

import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.QualityOfDataModel.HalProductionValidBit;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.interaspect.interfaceModel.ExtensionType;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;

import java.util.Iterator;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * Removes the VALID extension from every interface variable that carries at least one
 * HalProductionValidBit extension.
 */
class QualityOfDataModelController$7 extends PASAbstractEMFOperation {
	private final List interfaces;
	QualityOfDataModelController$7(final TransactionalEditingDomain transactionalEditingDomain, String label,  List interfaces) {
		super(transactionalEditingDomain, label);
			this.interfaces = interfaces;
	}
	
	@Override
	protected IStatus doExecute(IProgressMonitor progressMonitor, IAdaptable info) throws ExecutionException {
		for (Iterator iterator = interfaces.iterator(); iterator.hasNext();) {
			// Each entry must be an IMInterface or this cast throws. A null entry passes the cast
			// and is skipped by the check below.
			IMInterface imInterface = (IMInterface) iterator.next();
			// Only ICMInterface entries that wrap an IMAbstractVariable are handled. All others
			// are skipped without notice.
			if( imInterface instanceof ICMInterface && ((ICMInterface)imInterface).getContainedDomainObject() instanceof IMAbstractVariable ){
				IMAbstractVariable interfaceVariable = (IMAbstractVariable) ((ICMInterface)imInterface).getContainedDomainObject();
				boolean isProductionBits = false;
				// The scan does not stop at the first match. The flag only records whether any
				// validity bit is present.
				for (Iterator iterator2 = interfaceVariable.getExtensions().iterator(); iterator2.hasNext();) {
					Object object = (Object) iterator2.next();
					if( object instanceof HalProductionValidBit)
						isProductionBits = true;
				}
				// removeExtension is called once per variable after the scan, however many bits
				// were found. It removes by ExtensionType.VALID, not a specific bit.
				if( isProductionBits )
					IAMServicesControllerHelper.removeExtension(interfaceVariable, ExtensionType.VALID);
			}
		}
		return Status.OK_STATUS;
	}
	
}
