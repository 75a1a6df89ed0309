/*
 * Records an attribute change that has already been applied to an interface, so that the change
 * can be undone through the editing domain. Execution does nothing. Undo writes the notification's
 * old value back into the notifier, then reports the change to the services controller as an
 * attribute-changed event.
 */
package com.dravera.pas.platform.interaspect.services.commands;

import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.notifications.InterfaceAttributeChangedTransferObject;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.workspace.AbstractEMFOperation;

/**
 * Note - this command is not executing anything. It is notifying the controller of
 * changes to the interface/variable attributes that have *already* happened.
 * This command is here to enable undo functionality for this change
 */
public class ChangeInterfaceAttributeCommand extends AbstractEMFOperation {

	Notification _notification;
	IAMServicesControllerImpl _controller;
	 
	/**
	 * The notification must come from an IMInterface notifier, because doUndo casts the notifier
	 * to that type.
	 */
	public ChangeInterfaceAttributeCommand(TransactionalEditingDomain domain, Notification notification, IAMServicesControllerImpl controller){
		super(domain, "ChangeInterfaceAttrCommand", NoUndoEMFOperation.NO_UNDO_OPTIONS);
		_notification = notification;
		_controller = controller;
	}

	protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		return Status.OK_STATUS;
	}

	protected IStatus doUndo(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
		// The feature ID is first resolved relative to IMInterface. getEStructuralFeature returns
		// null when that class has no feature with the ID; the lookup is then retried relative to
		// IMAbstractVariable, and that ID replaces the first one.
		int featureID = _notification.getFeatureID(IMInterface.class);
		EStructuralFeature feature = InterfaceModelPackage.eINSTANCE.getIMInterface().getEStructuralFeature(featureID);
		if (feature == null) {
			featureID = _notification.getFeatureID(IMAbstractVariable.class);
			feature = InterfaceModelPackage.eINSTANCE.getIMAbstractVariable().getEStructuralFeature(featureID);
		}
		
		IMInterface inter = (IMInterface)_notification.getNotifier();
		
		//undo the change
		inter.eSet(feature, _notification.getOldValue());
		
		//invoke controller methods on attribute modified
		List<InterfaceAttributeChangedTransferObject> attrChangeObjects = new ArrayList<InterfaceAttributeChangedTransferObject>();
		// The transfer object carries the old and new values in the order of the original
		// notification, together with the resolved feature ID and the notification itself. It is
		// sent to the controller as a one-element list.
		InterfaceAttributeChangedTransferObject attrChangeObject = new InterfaceAttributeChangedTransferObject(inter, featureID, _notification.getOldValue(), _notification.getNewValue(), _notification);
		attrChangeObjects.add(attrChangeObject);
		_controller.sendAttributeChangedEvent(attrChangeObjects);
		
		return Status.OK_STATUS;
	}
}
