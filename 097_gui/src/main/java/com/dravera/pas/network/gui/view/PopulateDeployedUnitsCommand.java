/*
 * Asks every child linked from one parent reference to populate its deployed units, inside a
 * transactional command. The editing domain comes from the active project when the command is
 * built, and execution always reports an OK result.
 */
package com.dravera.pas.network.gui.view;

import com.dravera.pas.device.model.device.IResourceMonitor;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.ParentSideOfReference;
import com.dravera.pas.services.core.model.services.IPasDevice;

import java.util.Iterator;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;

public class PopulateDeployedUnitsCommand extends AbstractTransactionalCommand {

    private ParentSideOfReference object;

    public PopulateDeployedUnitsCommand(ParentSideOfReference object) {
        // The active project must already exist when the command is constructed, because its
        // editing domain is looked up here and not at execution time. The command label is empty.
        super(PlatformLogicPlugin.getProjectManager().getActivePasProject().getTransactionalEditingDomain(), "", //$NON-NLS-1$
                null);

        this.object = object;
    }

    @Override
    protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {

        // get the children device
        for (Iterator<ChildSideOfReference> iterator = object.getChildrenLink().iterator(); iterator.hasNext();) {
            // Each child must be both an IPasDevice and an IResourceMonitor. Any other child
            // throws ClassCastException, which stops the loop part way through. An empty child
            // list does nothing and still returns OK.
            IPasDevice device = (IPasDevice) iterator.next();

            ((IResourceMonitor) device).populateFsstDeployedUnits();

        }

        return CommandResult.newOKCommandResult();

    }

}
