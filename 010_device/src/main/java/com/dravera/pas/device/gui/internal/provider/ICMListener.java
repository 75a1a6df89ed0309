/*
 * Reacts to interface attribute changes in a project. When a safety type changes from STANDARD to
 * SAFE or SAFEANDSTANDARD on an interface that already has instances or deployments, it asks
 * DeploymentUtils to change the deployment type and shows the validation messages. While the
 * deployment controller is in BATCH mode the changes are only cached. When the mode switches to
 * SINGLE, modeChanged replays the cache inside an EMF operation on the workspace editing domain
 * and then clears it. The listener registers for mode changes in its constructor.
 */
package com.dravera.pas.device.gui.internal.provider;

import com.dravera.pas.device.model.device.impl.DeploymentUtils;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.deployment.gui.logic.DeploymentMessageHandler;
import com.dravera.pas.platform.deployment.logic.DeploymentController;
import com.dravera.pas.platform.deployment.logic.utils.IDeploymentModeChangeListener;
import com.dravera.pas.platform.deployment.model.DeploymentMode;
import com.dravera.pas.platform.deployment.model.DeploymentValidationResultObjectComposite;
import com.dravera.pas.platform.deployment.model.IDeploymentObject;
import com.dravera.pas.platform.interaspect.connection.model.IACConnection;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMExecutionType;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.platform.interaspect.services.IAMListener;
import com.dravera.pas.platform.interaspect.services.notifications.InterfaceAttributeChangedTransferObject;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class ICMListener implements IAMListener, IDeploymentModeChangeListener {

    IPasProject _project;

    /**
     * Holds attribute changes received in BATCH mode until the mode becomes SINGLE, appended in
     * arrival order.
     */
    private List<InterfaceAttributeChangedTransferObject> cachedAttrChanges = new ArrayList<InterfaceAttributeChangedTransferObject>();

    public ICMListener(IPasProject project) {
        _project = project;
        // Registering here lets each instance hear mode changes for its project from construction
        // on.
        DeploymentController.getInstance(_project).addIDeploymentModeChangeListener(this);
    }

    public void attributeChanged(List<InterfaceAttributeChangedTransferObject> attributeChanges) {
        // In BATCH mode the whole list is cached unfiltered, and filtering happens later in
        // handleCachedAttributeChanges.
        if (DeploymentController.getInstance(_project).getDeploymentMode() == DeploymentMode.BATCH) {
            cachedAttrChanges.addAll(attributeChanges);
        } else {
            // Outside BATCH mode the changes are filtered and handled right away, without the EMF
            // operation that the cached path uses.
            List<IMInterface> attributesChanged = new ArrayList<IMInterface>();
            for (InterfaceAttributeChangedTransferObject attributeChangedObject : attributeChanges) {
                if (isDeploymentTypeChange(attributeChangedObject)) {
                    IMInterface attributeChanged = ((ICMInterface) (attributeChangedObject.getInterface())).getContainedDomainObject();
                    attributesChanged.add(attributeChanged);
                }
            }
            if (attributesChanged != null && !attributesChanged.isEmpty()) {
                DeploymentValidationResultObjectComposite validationResultObject = DeploymentUtils.changeDeploymentType(attributesChanged);
                // A valid result is still shown, as warnings, and an invalid one is shown as
                // errors.
                if (validationResultObject.isValid()) {
                    DeploymentMessageHandler.showMessages(validationResultObject, IStatus.WARNING);
                } else {
                    DeploymentMessageHandler.showMessages(validationResultObject, IStatus.ERROR);
                }
            }
        }
    }

    /**
     * Connection and interface add and remove events need no handling here.
     */
    public void connectionAdded(final List<IACConnection> conns) {

    }

    public void connectionRemoved(final List<IACConnection> conns) {

    }

    public void interfaceAdded(final List<IMInterface> interfaces) {

    }

    public void interfaceRemoved(final List<IMInterface> interfaces) {

    }

    public void modeChanged(DeploymentMode mode) {
        // Only a switch to SINGLE flushes the cache, and switches to other modes leave it
        // untouched. The list is cleared after handling so that a later flush does not repeat the
        // same changes.
        if (mode == DeploymentMode.SINGLE) {
            handleCachedAttributeChanges(cachedAttrChanges);
            cachedAttrChanges.clear();
        }
    }

    public void handleCachedAttributeChanges(List<InterfaceAttributeChangedTransferObject> attributeChanges) {
        List<IMInterface> attributesChanged = new ArrayList<IMInterface>();
        for (InterfaceAttributeChangedTransferObject attributeChangedObject : attributeChanges) {
            if (isDeploymentTypeChange(attributeChangedObject)) {

                IMInterface attributeChanged = ((ICMInterface) (attributeChangedObject.getInterface())).getContainedDomainObject();
                attributesChanged.add(attributeChanged);
            }
        }
        if (attributesChanged != null && !attributesChanged.isEmpty()) {
            // The deployment-type change runs inside an EMF operation on the workspace editing
            // domain, so any model writes it makes happen in a transaction. The label is a fixed
            // string.
            IUndoableOperation operation = new PASAbstractEMFOperation(PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "Add IAMDef and setup ICM") { //$NON-NLS-1$

                @Override
                protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
                    DeploymentValidationResultObjectComposite validationResultObject = DeploymentUtils.changeDeploymentType(attributesChanged);
                    if (validationResultObject.isValid()) {
                        DeploymentMessageHandler.showMessages(validationResultObject, IStatus.WARNING);
                    } else {
                        DeploymentMessageHandler.showMessages(validationResultObject, IStatus.ERROR);
                    }
                    return Status.OK_STATUS;
                }

            };
            try {
                // Executed directly with no monitor or info. An ExecutionException is only logged,
                // so modeChanged still clears the cache afterwards.
                operation.execute(null, null);
            } catch (ExecutionException e) {
                ExceptionLogger.logException(e);
            }

        }

    }

    /**
     * A change counts only if the interface is an ICMInterface, the old value is STANDARD and the
     * new value is SAFE or SAFEANDSTANDARD. An execution type must then have at least one
     * instance, and any other deployment object must have at least one deployment. Anything else
     * returns false. For example, STANDARD to SAFE on an execution type with zero instances
     * returns false.
     */
    private boolean isDeploymentTypeChange(InterfaceAttributeChangedTransferObject attributeChangedObject) {
        boolean isDeployTypeChange = false;
        if (attributeChangedObject.getInterface() instanceof ICMInterface) {
            IMInterface attributeChanged = ((ICMInterface) (attributeChangedObject.getInterface())).getContainedDomainObject();
            if (attributeChangedObject.getOldValue() != null && attributeChangedObject.getOldValue().equals(Safetytype.STANDARD)
                    && (attributeChangedObject.getNewValue().equals(Safetytype.SAFE) || attributeChangedObject.getNewValue().equals(Safetytype.SAFEANDSTANDARD))) {
                if (attributeChanged instanceof IMExecutionType) {
                    IMExecutionType pouChanged = (IMExecutionType) attributeChanged;
                    if (pouChanged.getInstances().size() > 0) {
                        isDeployTypeChange = true;
                    }
                } else {
                    if (attributeChanged instanceof IDeploymentObject) {
                        IDeploymentObject deploymentObject = (IDeploymentObject) attributeChanged;
                        if (!DeploymentController.getDeploymentsFromObject(deploymentObject).isEmpty()) {
                            isDeployTypeChange = true;
                        }
                    }
                }
            }
        }
        return isDeployTypeChange;
    }

}
