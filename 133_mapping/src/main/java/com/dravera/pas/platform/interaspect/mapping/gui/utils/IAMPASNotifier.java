/*
 * Handles application lifecycle callbacks. Opening does nothing. Closing down logs a user action
 * and looks up the services controller of the active project; if there is one, it runs an EMF
 * operation on the workspace editing domain that marks the exit as graceful and calls
 * cleanupOnSave. A failing cleanup is logged and the graceful flag is reset to false, and a
 * failing execution is also only logged.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.utils;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.pasNotifier.IPasNotifier;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

/**
* Notifier that will be called from PAS to notify about startup and graceful
* shutdown of PAS.
*
*/
public class IAMPASNotifier implements IPasNotifier {

    /**
     * Created on first use by getLogger; read it only through that method, because the field stays
     * null until then.
     */
    private static Logger logger = null;

    /**
     * Method to get the logger.
     *
     * @return Logger.
     */
    public static Logger getLogger() {
        if (logger == null) {
            logger = PlatformCorePlugin.getLogger(IAMPASNotifier.class);
        }
        return logger;
    }

    @Override
    public void notifyPasOpening() { }

    @Override
    public void notifyPasClosingDown() {
        getLogger().log(UserActions.USER_ACTION,"Closing down PAS4000");
        // The cast requires the returned controller to be an IAMServicesControllerImpl; a null
        // result skips the whole cleanup.
        IAMServicesControllerImpl interaspectServices = (IAMServicesControllerImpl) IAMServicesControllerImpl.getInstanceForActiveProject();
        if (interaspectServices != null) {

            /**
             * Abstract operation which is allowed to call the
             * {@link IAMServicesController}.
             * <p>
             * The {@link IAMServicesController} fires events changing the model,
             * which is itself an operation on the TransactionalEditingDomain.
             *
             */
            IUndoableOperation abstractEmfOperation = new PASAbstractEMFOperation(PlatformTransactionUtils.getWorkspaceEditingDomain(), "Add IAMDef and setup ICM") {

                @Override
                protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
                    try {
                        // The flag is set before cleanupOnSave, so it is already true while
                        // cleanup runs; the catch below resets it to false if cleanup throws.
                        interaspectServices.setGracefulExit(true);
                        interaspectServices.cleanupOnSave();
                    }
                    catch (Exception e) {
                        ExceptionLogger.logException(e);
                        interaspectServices.setGracefulExit(false);
                    }
                    // OK is returned even after a caught failure; the outcome shows only in the
                    // log and in the graceful-exit flag.
                    return Status.OK_STATUS;
                }
            };
            try {
                // Executed directly with no monitor and no info, not through an operation history,
                // so this code records nothing for undo.
                abstractEmfOperation.execute(null, null);
            }
            catch (ExecutionException e) {
                ExceptionLogger.logException(e);
            }
        }
    }
}
