package com.dravera.pas.profibus.editutil;

import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.profibus.logic.utils.ProfibusDomainLogic;
import com.dravera.pas.profibus.logic.utils.ProfibusModelUtils;
import com.dravera.pas.profibus.logic.utils.ProfibusRecordingCommand;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusFailsafeModule;
import com.dravera.pas.profibus.model.ProfibusModule;
import com.dravera.pas.profibus.model.ProfibusPackage;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;

import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

/**
 * <p>
 * Provides editing utility for the Profibus model 
 * </p>
 */
public class ProfibusEditUtil {
    
    /**
     * Set the failsafe address of the profibus fail safe module
     * 
     * @param failsafeModule
     * @param fsModuleAddress
     * @return true if successful
     * @throws Exception
     */
    public static boolean setFailsafeAddress(ProfibusFailsafeModule failsafeModule, Integer fsModuleAddress) throws Exception {
        // A null module fails here with an assertion error, before any project or editing domain
        // is looked up.
        Assert.isNotNull(failsafeModule);
        // The address is unboxed with intValue() below, so a null is rejected here instead of
        // surfacing as a NullPointerException.
        Assert.isNotNull(fsModuleAddress);
        // The command must run on the editing domain of the module's own project so that it lands
        // on that project's undo stack.
        TransactionalEditingDomain ted = getTransactionalEditingDomain(failsafeModule);
        // SetCommand records the previous address, so undoing the command restores it.
        SetCommand cs = new SetCommand(ted, failsafeModule,
                ProfibusPackage.eINSTANCE.getProfibusFailsafeModule_F_destAddress(), fsModuleAddress.intValue());
        // This returns true or throws; false is never returned.
        return execute(ted, cs);
    }

    /**
     * Add amount modules into the profibus configurator
     * 
     * @param profibusConfiguration to whom to add 
     * @param failsafeModule, only for a submodule - reference to the fail safe module it belongs to
     * @param moduleType
     * @param arraySize the array size
     * @param amount to be added
     * @param failsafeModuleStartByte the start byte of the failsafe module
     * @return true if successful
     * @throws Exception
     */
    public static boolean addModule(final ProfibusConfiguration profibusConfiguration, 
            final ProfibusFailsafeModule failsafeModule, final String moduleType, 
            final int arraySize, final int amount, final Integer failsafeModuleStartByte) throws Exception {
        TransactionalEditingDomain ted = getTransactionalEditingDomain(profibusConfiguration);
        EStructuralFeature feature;
        // A non-null failsafe module means the new modules become its submodules. The feature
        // passed to the recording command names the list being changed.
        if(null != failsafeModule) {
            feature = ProfibusPackage.eINSTANCE.getProfibusFailsafeModule_SubModules();
        } else {
            feature = ProfibusPackage.eINSTANCE.getProfibusConfiguration_Modules();
        }
        // Every model change made inside doExecute is recorded in one transaction, so the whole
        // batch of added modules is undone as a single step.
        ProfibusRecordingCommand c = new ProfibusRecordingCommand(ted, feature) {
            @Override
            protected void doExecute() {
                ProfibusDomainLogic.addModule(moduleType, arraySize, amount, failsafeModuleStartByte,
                        failsafeModule, profibusConfiguration);
            }
        };
        boolean result = execute(ted, c);
        // the new modules' points join the interface model, where mappings connect them
        updateICM(profibusConfiguration);
        return result;
    }

    /**
     * Set the profibus configuration to work with auto cycle time
     * 
     * @param profibusConfiguration 
     * @param value whether the auto cycle time is enabled
     * @return true if successful
     * @throws Exception
     */
    public static boolean setAutoCycleTime(final ProfibusConfiguration profibusConfiguration, final boolean value) throws Exception {
        TransactionalEditingDomain ted = getTransactionalEditingDomain(profibusConfiguration);
        ProfibusRecordingCommand c = new ProfibusRecordingCommand(ted, 
                ProfibusPackage.eINSTANCE.getProfibusConfiguration_AutoCalcCycleTimeEnabled()) {
            @Override
            protected void doExecute() {
                profibusConfiguration.setAutoCalcCycleTimeEnabled(value);
            }
        };
        return execute(ted, c);
    }

    /**
     * Set the cycle time requested for the profibus module configuration
     * 
     * @param profibusConfiguration
     * @param value to set the cycle time to
     * @return true if successful
     * @throws Exception
     */
    public static boolean setCycleTime(final ProfibusConfiguration profibusConfiguration, final int value) throws Exception {
        TransactionalEditingDomain ted = getTransactionalEditingDomain(profibusConfiguration);
        ProfibusRecordingCommand c = new ProfibusRecordingCommand(ted, 
                ProfibusPackage.eINSTANCE.getProfibusConfiguration_ConfigCycleTime()) {
            @Override
            protected void doExecute() {
                profibusConfiguration.setConfigCycleTime(value);
            }
        };
        return execute(ted, c);
    }

    /**
     * Delete modules from the profibus configurator 
     * 
     * @param modules
     * @return true if successful or if there is nothing to delete
     * @throws Exception
     */
    public static boolean delete(final List<ProfibusModule> modules) throws Exception {
        // An empty list returns true without resolving any domain, which also keeps get(0) below
        // from running on an empty list.
        if (!modules.iterator().hasNext()) {
            return true;
        }
        // The domain is taken from the first module only, so all modules in the list must belong
        // to the same project.
        TransactionalEditingDomain ted = getTransactionalEditingDomain(modules.get(0));
        // the configuration is looked up before the modules are detached from it
        ProfibusConfiguration configuration = ProfibusModelUtils.getProfibusConfiguration(modules.get(0));
        ProfibusRecordingCommand c = new ProfibusRecordingCommand(ted, 
                ProfibusPackage.eINSTANCE.getProfibusConfiguration_Modules()) {
            @Override
            protected void doExecute() {
                ProfibusDomainLogic.deleteModules(modules);
            }
        };
        boolean result = execute(ted, c);
        // the deleted modules' interfaces and their connections leave the interface model
        if (configuration != null) {
            updateICM(configuration);
        }
        return result;
    }
        
    /**
     * Reset the container IDs and update the ProfibusIMInterfaces names
     *  
     * @param profibusConfiguration
     */
    public static void updateContainerIDs(final ProfibusConfiguration profibusConfiguration) {
        // Unlike the other edits, this reports no result; a failure is only logged by
        // execute(IUndoableOperation).
        IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(profibusConfiguration);
        TransactionalEditingDomain ted = project.getTransactionalEditingDomain();
        IUndoableOperation operation = new PASAbstractEMFOperation(ted, "Make Connections to Network") {

            @Override
            protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
                // Both steps run inside one operation, so they are applied and undone together.
                ProfibusDomainLogic.resetContainerIDs(profibusConfiguration);
                ProfibusDomainLogic.updateProfibusIMInterfaceNames(profibusConfiguration);
                return Status.OK_STATUS;
            }
        };
        // The operation is executed directly, not through the editing domain's command stack used
        // by the other methods.
        execute(operation);
    }

    /**
     * Synchronises the interface model (the PROFIBUS aspect, under the configuration's id) with the
     * configuration's domain interfaces (its modules, I/O points and valid bits): missing ones are
     * added, those of removed modules removed with their connections, the others updated; in one
     * operation.
     *
     * @param profibusConfiguration
     */
    public static void updateICM(final ProfibusConfiguration profibusConfiguration) {
        IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(profibusConfiguration);
        IUndoableOperation operation = new PASAbstractEMFOperation(project.getTransactionalEditingDomain(), "Update ICM") {

            @Override
            protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException {
                List<IMInterface> interfaces = ProfibusDomainLogic.getIMInterfaces(profibusConfiguration);
                interfaces.addAll(profibusConfiguration.getValidBits());
                IAMServicesControllerImpl.getInstance(profibusConfiguration).sync(interfaces,
                        ProfibusDomainLogic.PROFIBUS_ASPECT_ID, profibusConfiguration.getId());
                return Status.OK_STATUS;
            }
        };
        execute(operation);
    }

    /**
     * Provide the transactional editing domain relevant for an EObject
     * 
     * @param e
     * @return TransactionalEditingDomain
     */
    public static TransactionalEditingDomain getTransactionalEditingDomain(EObject e) {
        // The project lookup result is dereferenced without a check, so e must belong to a project
        // known to the project manager.
        return PlatformLogicPlugin.getProjectManager().getPasProject(e).getTransactionalEditingDomain();
    }
    
    /**
     * Execute the command on the command stack of the editing domain 
     * 
     * @param ted
     * @param c
     * @return true if successful
     * @throws Exception
     */
    public static boolean execute(TransactionalEditingDomain ted, Command c) throws Exception {
        boolean result = false;
        try {
            ted.getCommandStack().execute(c);
            result = true;
        } catch (Exception e) {
            // The exception is logged and then rethrown, so callers see either true or the
            // exception.
            ExceptionLogger.logException(e);
            throw e;
        }
        return result;
    }
    
    /**
     * Execute the undoable operation 
     * 
     * @param operation
     */    
    public static void execute(IUndoableOperation operation) {
        try {
            // No IAdaptable info is passed. An ExecutionException is only logged and not
            // propagated; other runtime exceptions still escape.
            operation.execute(new NullProgressMonitor(), null);
        } catch (ExecutionException e) {
            ExceptionLogger.logException(e);
        }
    }

}
