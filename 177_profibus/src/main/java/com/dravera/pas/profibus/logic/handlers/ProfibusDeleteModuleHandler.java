/*
 * Deletes the selected modules from their Profibus configuration in one undoable operation. It
 * then recomputes the configuration's remaining input bytes, output bytes and module slots, and
 * resynchronises the interface model. The selection comes from the event's default variable,
 * filtered down to modules. The first module's container decides which configuration is edited,
 * and every selected module is removed from that configuration's module list. Nothing happens when
 * the selection holds no module, the first module's container is not a configuration, or the
 * project is inactive.
 */
package com.dravera.pas.profibus.logic.handlers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.profibus.editutil.ProfibusEditUtil;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusIMVariable;
import com.dravera.pas.profibus.model.ProfibusModule;
import com.dravera.pas.profibus.model.ProfibusPackage;
import com.dravera.pas.profibus.model.impl.ProfibusIMVariableExtensionImpl;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.workspace.EMFOperationCommand;

/**
 * Handler that holds the functionality to delete an Profibus module from the
 * Profibus module configurator
 */
public class ProfibusDeleteModuleHandler extends AbstractHandler {
    /**
     * A logger is obtained on each call rather than kept in a field.
     */
    public static Logger getLogger() {
        return PlatformCorePlugin.getLogger(ProfibusDeleteModuleHandler.class);
    }

    @Override
    public Object execute(final ExecutionEvent event) throws ExecutionException {
        // Entries of the selection that are not modules are dropped here.
        ArrayList<ProfibusModule> profibusModules = extractProfibusModuleFromEvent(event);
        if (profibusModules.isEmpty()) {
            return null;
        }
        // Only the first module is checked, so the whole deletion targets its configuration;
        // modules whose container is not a configuration stop the handler here.
        ProfibusModule firstEntry = profibusModules.get(0);
        if (firstEntry == null || firstEntry.eContainer() == null
                || (!ProfibusPackage.eINSTANCE.getProfibusConfiguration().isInstance(firstEntry.eContainer()))) {
            return null;
        }
        final ProfibusConfiguration configuration = (ProfibusConfiguration) firstEntry.eContainer();

        IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(
                configuration);
        // When the project is not active, the handler logs a trace message and changes nothing.
        if (!pasProject.isActive()) {
            getLogger().trace("exiting ProfibusDeleteModuleHandler, as project context is not active!");
            return null;
        }
        TransactionalEditingDomain ted = pasProject.getTransactionalEditingDomain();
        // The operation is given an empty label.
        IUndoableOperation operation = new PASAbstractEMFOperation(ted, "") {
            @Override
            protected IStatus doExecute(final IProgressMonitor monitor, final IAdaptable info) throws ExecutionException {
                for (ProfibusModule module : profibusModules) {
                    getLogger().log(UserActions.USER_ACTION, "Deleting module " + module
                            + " in profibus module configurator");
                    // Removal uses List.remove, so a selected module that is not in this
                    // configuration's list is left where it is.
                    configuration.getModules().remove(module);
                    // For each of the module's interface variables, only the extension at index 0
                    // is detached, and the variable is removed from that extension's extendedFrom
                    // list, so the link is broken on both sides.
                    List<IMInterface> list = ProfibusDomainLogic.getIMInterfaces(module);
                    for (IMInterface imInterface : list) {
                        ProfibusIMVariable profibusIMVariable = (ProfibusIMVariable) imInterface;
                        if (profibusIMVariable.getExtensions().size() != 0) {
                            ProfibusIMVariableExtensionImpl profibusIMVariableExtension = (ProfibusIMVariableExtensionImpl) profibusIMVariable
                                    .getExtensions().remove(0);
                            profibusIMVariableExtension.getExtendedFrom().remove(profibusIMVariable);
                        }
                    }
                }
                // Remaining capacity is computed once, after all removals, from the modules that
                // are left. For example, with a maximum of 244 input bytes and 20 bytes still
                // used, 224 remain.
                int inputByteCount = ProfibusDomainLogic.getInputByteCount(configuration);
                configuration.setInputBytesRemaining(configuration.getMaxInputBytes() - inputByteCount);
                int outputByteCount = ProfibusDomainLogic.getOutputByteCount(configuration);
                configuration.setOutputBytesRemaining(configuration.getMaxOutputBytes() - outputByteCount);
                // 80 is the maximum number of module slots
                int modulesRemaining = 80 - configuration.getModules().size();
                // For example, with 3 modules left, 80 - 3 gives 77 remaining slots.
                configuration.setModulesRemaining(modulesRemaining);
                return Status.OK_STATUS;
            }
        };
        // Wrapping the operation in an EMFOperationCommand puts it on the command stack, so the
        // removals and recounts are undone as one unit.
        ted.getCommandStack().execute(new EMFOperationCommand(ted, operation));
        // the removed modules' points leave the interface model with their connections, as
        // ProfibusEditUtil.addModule puts the points of added ones in
        ProfibusEditUtil.updateICM(configuration);
        // The handler always returns null, whatever the outcome.
        return null;
    }

    /**
     * @param event
     * @return list of profibus modules to be deleted
     */
    private ArrayList<ProfibusModule> extractProfibusModuleFromEvent(final ExecutionEvent event) {
        // The application context is assumed to be an EvaluationContext whose default variable is
        // a List, such as the current selection.
        EvaluationContext evaluationContext = (EvaluationContext) event.getApplicationContext();
        List<?> object = (List<?>) evaluationContext.getDefaultVariable();
        ArrayList<ProfibusModule> arrayList = new ArrayList<ProfibusModule>();
        for (Object pm : object) {
            if (pm instanceof ProfibusModule) {
                ProfibusModule profibusModule = (ProfibusModule) pm;
                arrayList.add(profibusModule);
            }
        }
        return arrayList;
    }
}
