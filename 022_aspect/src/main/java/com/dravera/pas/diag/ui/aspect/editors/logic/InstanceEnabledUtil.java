package com.dravera.pas.diag.ui.aspect.editors.logic;

import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceWrapper;
import com.dravera.pas.diag.ui.aspect.util.DiagPersistenceUtils;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.AstControllerFactory;
import com.dravera.pas.hal.astvisitors.NamedPouGetter;
import com.dravera.pas.hal.iec1131parsers.node.AProgramPou;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;

/**
 * Utility class to modify the enabled state of a given Diagnostic Item.
 * 
 */
public class InstanceEnabledUtil {

    public enum DiagInstancesEnabled {
        NONE, SOME, ALL
    }

    /**
     * The method checks whether all instances of a given diagnostic item are
     * enabled
     * 
     * @param diagItem
     * @return Returns one of the ENUM States. If DissidentInstances exist
     *         -> Item in state SOME, otherwise ALL or NONE depending on the
     *         enabled state of the item
     */
    public DiagInstancesEnabled areAllInstancesEnabled(DiagnosticItem diagItem) {
        // A non-empty dissident list means the item's enabled flag does not hold for every
        // instance, so the result is SOME whatever the flag says. A null list counts the same as
        // an empty one.
        if (diagItem.getDissidentInstances() != null && !diagItem.getDissidentInstances().isEmpty()) {
            return DiagInstancesEnabled.SOME;
        } else {
            return diagItem.isEnabled() ? DiagInstancesEnabled.ALL : DiagInstancesEnabled.NONE;
        }
    }

    public boolean isInstanceDeployable(DiagnosticTreeInstanceWrapper instance, Project project) {
        if (instance.getLogicalAddress().getDomain() == Link.Domain.IEC1131) {
            // only program POUs are deployable
            AstController astController = AstControllerFactory.getInstance().getAstController(project);
            // The POU to look up is named by the type of the address's head once its first element
            // is removed.
            NamedPouGetter getter = new NamedPouGetter(instance.getLogicalAddress().removeHead().getHead().getType());
            astController.apply(getter);
            TextNode pElem = getter.getNamedPou();
            // If no POU of that name is found, the instance counts as deployable. Only a POU that
            // is found and is not a program returns false, and non-IEC1131 domains always return
            // true.
            if (pElem != null) {
                if (!(pElem instanceof AProgramPou)) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Toggles the enabled state of the DiagnosticInstance. If the entry is in
     * the list of dissident instances, it will be removed, if not it will be
     * added to the list.
     */
    public void toggleDiagnosticInstanceEnabledState(final DiagnosticTreeInstanceWrapper instance,
            final int instanceCount) {

        
        // The list change runs as a PASAbstractEMFOperation on the workspace editing domain, so
        // the model is modified through that domain.
        IUndoableOperation operation = new PASAbstractEMFOperation(
                PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "") {
            protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
                DiagnosticItem diagItem = instance.getParentDiagnosticItem();
                EList<Link> dissidentInstances = diagItem.getDissidentInstances();
                Link id = instance.getLogicalAddress();

                // dissident instances contain the entry -> remove it, add it otherwise
                if (dissidentInstances.contains(id)) {
                    dissidentInstances.remove(id);
                } else {
                    dissidentInstances.add(id);
                }
                // Once every instance is dissident, the item's own flag is flipped and the list
                // cleared instead of saving. Example: instanceCount 3 with two dissidents,
                // toggling the third gives size 3, so the flag flips and the list becomes empty.
                // If instanceCount is 0, the sizes never match after an add.
                if (dissidentInstances.size() == instanceCount) {
                    toggleDiagnosticEnabledState(diagItem);
                } else {
                    DiagPersistenceUtils.saveDiagnosticsAspect(diagItem);
                }

                return Status.OK_STATUS;
            }
        };

        
        try {
            // Executes with no progress monitor and no adaptable info. Failures are printed and
            // logged, not rethrown.
            operation.execute(null, null);
        } catch (Exception ex) {
            ex.printStackTrace();
            ExceptionLogger.logException(ex);
        }
    }

    /**
     * Flips the item's enabled flag and clears the dissident list, because dissident entries are
     * only meaningful relative to the old flag. The item is saved inside the same operation.
     */
    public void toggleDiagnosticEnabledState(final DiagnosticItem diagItem) {
        IUndoableOperation operation = new PASAbstractEMFOperation(
                PlatformLogicPlugin.getProjectManager().getWorkspaceEditingDomain(), "") {
            protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
                boolean isEnabled = diagItem.isEnabled();
                diagItem.setEnabled(!isEnabled);
                EList<Link> dissidentInstances = diagItem.getDissidentInstances();
                dissidentInstances.clear();
                DiagPersistenceUtils.saveDiagnosticsAspect(diagItem);
                return Status.OK_STATUS;
            }
        };

        
        try {
            operation.execute(null, null);
        } catch (Exception ex) {
            ExceptionLogger.logException(ex);
        }
    }
}
