/*
 * Pastes a copied Ethip configuration onto a device, acting as a provider that answers only
 * paste-device operations that carry an Ethip configuration. The paste runs as one EMF operation
 * on the project's transactional editing domain. Identifiers in the copy are renewed and every
 * module gets a fresh SLID; when the target device already held a configured Ethip configuration,
 * the old SLIDs are carried over to matching modules. The copy is then linked under the parent
 * reference, written to its semantic resource, checked against the device version and saved, and a
 * failed execution is logged and reported as false.
 */
package com.dravera.pas.ethip.gui.handlers;

import com.dravera.pas.device.logic.operation.copyandpaste.IDeviceCopyAndPasteProvider;
import com.dravera.pas.device.logic.operation.copyandpaste.PasteDeviceOperation;
import com.dravera.pas.device.logic.utils.DeviceServiceUtils;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DevicePackage;
import com.dravera.pas.device.model.utils.DeviceCommonDomainUtils;
import com.dravera.pas.ethip.custom.model.util.EthipModelUtils;
import com.dravera.pas.ethip.edit.EthipIMUtils;
import com.dravera.pas.ethip.gui.editor.EthipDeviceVersionChangeValidator;
import com.dravera.pas.ethip.gui.utils.EthipResourceUtils;
import com.dravera.pas.ethip.model.EthipAssembly;
import com.dravera.pas.ethip.model.EthipConfiguration;
import com.dravera.pas.ethip.model.EthipIMVariableExtension;
import com.dravera.pas.ethip.model.EthipModule;
import com.dravera.pas.ethip.model.EthipPackage;
import com.dravera.pas.ethip.model.StInputAssembly;
import com.dravera.pas.ethip.model.StOutputAssembly;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelPackage;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.ParentSideOfReference;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gmf.runtime.common.core.service.AbstractProvider;
import org.eclipse.gmf.runtime.common.core.service.IOperation;

public class EthipConfigCopyAndPasteHandler extends AbstractProvider 
                                            implements
        IDeviceCopyAndPasteProvider
{
    /**
     * {@inheritDoc}
     */
    @Override
    public Boolean pasteChildIntoParent(final ParentSideOfReference pastedPsor,
                                        final ChildSideOfReference csor,
                                        final ParentSideOfReference overwrittenPsor)
    {
        // Preconditions: the parent reference's container must be both an IMExecution and a
        // Device, and the pasted child must be an Ethip configuration; Assert.isTrue throws
        // otherwise.
        Assert.isTrue(InterfaceModelPackage.eINSTANCE.getIMExecution()
                         .isInstance(pastedPsor.eContainer()));
        Assert.isTrue(DevicePackage.eINSTANCE.getDevice()
                         .isInstance(pastedPsor.eContainer()));
        Assert.isTrue(EthipPackage.eINSTANCE.getEthipConfiguration()
                         .isInstance(csor));

        // The project that owns the parent reference supplies the editing domain and receives the
        // new semantic resource.
        IPasProject pasProject =
                PlatformLogicPlugin.getProjectManager()
                                   .getPasProject(pastedPsor);
        // run the paste as an EMF operation, execution errors are logged
        IUndoableOperation emfOperation =
                                        new PASAbstractEMFOperation(pasProject
                                                                            .getTransactionalEditingDomain(),
                                                                    "")
                                        {
                                            @Override
                                            protected IStatus doExecute(IProgressMonitor monitor,
                                                                        IAdaptable info)
                                                throws ExecutionException
                                            {   
                                                // Old SLIDs are reused only when an overwritten
                                                // parent exists, its device holds an Ethip
                                                // configuration and that configuration reports
                                                // itself as configured; in every other case all
                                                // modules keep freshly created SLIDs.
                                                boolean overWriteSlids = false;
                                                EthipConfiguration ethipConfigOverwritten = null;
                                                if (overwrittenPsor != null)
                                                {
                                                    //It is an overwrite case only if the overwritten device
                                                    //has a configured ethip configuration
                                                    ethipConfigOverwritten = DeviceServiceUtils
                                                                            .getConfigurationOnDevice((Device) overwrittenPsor.eContainer(),
                                                                                                      EthipConfiguration.class);
                                                    if(ethipConfigOverwritten != null)
                                                    {
                                                        if (EthipModelUtils.isEthipConfigured(ethipConfigOverwritten))
                                                        {
                                                            overWriteSlids = true;
                                                        }
                                                    }
                                                }
                                                
                                                // Used as a set whose keys are the SLIDs already
                                                // taken by the overwritten configuration, with null
                                                // values, and passed to every createSLID call below;
                                                // it stays empty when nothing is overwritten.
                                                Map<String, Object> umap = new HashMap<>();
                                                
                                                if (overWriteSlids)
                                                {
                                                    populateExistingSLIDsMapInputs(ethipConfigOverwritten.getStInputAssemblyList(), umap);
                                                    populateExistingSLIDsMapOutputs(ethipConfigOverwritten.getStOutputAssemblyList(), umap);
                                                }

                                                
                                                EthipConfiguration ethipConfig = (EthipConfiguration) csor;
                                                final EList<StInputAssembly> stInputAssems =
                                                                                           ethipConfig.getStInputAssemblyList();
                                                for (StInputAssembly stInputAssem : stInputAssems)
                                                {
                                                    EthipIMVariableExtension validbit = stInputAssem.getValidbit();
                                                    
                                                    // Each input assembly's valid bit gets a new UUID,
                                                    // so the copy does not share its identifier with the
                                                    // source.
                                                    validbit.setId(EcoreUtil.generateUUID());
                                                    
                                                }

                                                for (StInputAssembly stInputAssem : stInputAssems)
                                                {
                                                    for (EthipModule module : stInputAssem.getInputModuleList())
                                                    {
                                                        // Every input and output module gets a SLID from
                                                        // createSLID with the shared map before any old
                                                        // SLIDs are restored.
                                                        module.setSlid(DeviceCommonDomainUtils.createSLID(umap));
                                                    }
                                                }

                                                final EList<StOutputAssembly> stOutputAssems =
                                                                                             ethipConfig.getStOutputAssemblyList();
                                                for (StOutputAssembly stOutputAssem : stOutputAssems)
                                                {
                                                    for (EthipModule module : stOutputAssem.getOutputModuleList())
                                                    {
                                                        module.setSlid(DeviceCommonDomainUtils.createSLID(umap));
                                                    }
                                                }

                                                // IMVariable entries among the configuration's
                                                // interfaces also get new UUIDs; other IMInterface
                                                // kinds keep their ids.
                                                List<IMInterface> interfaces = EthipIMUtils.getAllIMInterfaces(ethipConfig);
                                                for (IMInterface i : interfaces)
                                                {
                                                    if (InterfaceModelPackage.eINSTANCE.getIMVariable()
                                                                                       .isInstance(i))
                                                    {
                                                        IMVariable ethipIMVariable = (IMVariable) i;
                                                        ethipIMVariable.setId(EcoreUtil.generateUUID());
                                                    }
                                                }
                                                
                                                // This runs after the fresh SLIDs are assigned, so
                                                // restored SLIDs replace them only on matched
                                                // modules.
                                                if (overWriteSlids)
                                                {
                                                    overWriteSLIDs(ethipConfig, ethipConfigOverwritten);
                                                }

                                                // Both sides of the reference are set: the child
                                                // joins the parent's children list and its parent
                                                // link points back.
                                                pastedPsor.getChildrenLink()
                                                          .add(csor);

                                                csor.setParentLink(pastedPsor);

                                                // The semantic resource is serialised after linking,
                                                // then the device version is validated and the
                                                // configuration's resource is saved, all inside the
                                                // same operation.
                                                EthipResourceUtils
                                                                  .createAndSerialiseSemanticResource(pasProject,
                                                                                                      ethipConfig);
                                                EthipDeviceVersionChangeValidator.staticValidate((Device)pastedPsor.eContainer());
                                                PlatformLogicPlugin.getProjectManager()
                                                                   .saveResourceOf(ethipConfig);
                                                return Status.OK_STATUS;
                                            }

                                        };
        // Execution failures are logged and reported to the caller as false.
        try
        {
            // The operation is executed directly, not through an operation history; only an
            // ExecutionException turns the result into false.
            emfOperation.execute(new NullProgressMonitor(), null);
        }
        catch (ExecutionException e)
        {
            ExceptionLogger.logException(e);
            return false;
        }
        return true;
    }

    /**
     * Claims only PasteDeviceOperation instances whose child side is an Ethip configuration; every
     * other operation is declined.
     */
    @Override
    public boolean provides(IOperation operation)
    {
        if (operation instanceof PasteDeviceOperation)
        {
            PasteDeviceOperation pasteOperation =
                                                (PasteDeviceOperation) operation;
            return EthipPackage.eINSTANCE.getEthipConfiguration()
                                         .isInstance(pasteOperation.getChildSide());
        }
        return false;
    }

    /**
     * Restores SLIDs from the overwritten configuration onto the pasted one. Assemblies are paired
     * by instance number and count only when both are the same concrete class. Within a pair,
     * modules are matched by position up to the shorter list, and a SLID is copied only where
     * module types are equal. Example: overwritten assembly 100 holds types X, Y with SLIDs s1, s2
     * and pasted assembly 100 holds X, Z, W; the first pasted module takes s1, the second keeps
     * its new SLID and the third is never compared.
     */
    private IStatus overWriteSLIDs(final EthipConfiguration ethipConfigPasted,
                                   final EthipConfiguration ethipConfigOverwritten)
    {
        List<EthipAssembly> allEthipAssemblyListOverwritten = EthipModelUtils.getAllAssemblies(ethipConfigOverwritten);
        
        for(EthipAssembly overwrittenAssembly : allEthipAssemblyListOverwritten)
        {
            int inInstanceNumber = overwrittenAssembly.getInstanceNbr();
            EthipAssembly pastedAssembly = EthipModelUtils.getAssembly(ethipConfigPasted, inInstanceNumber);

            if(pastedAssembly == null)
            {
                continue; // overwritten assembly not found in the pasted configuration
            }
            if (pastedAssembly.getClass().equals(overwrittenAssembly.getClass()))
            {
                /**
                 * Assign old SLIDs to pasted modules based on index and type
                 */
                List<EthipModule> pastedEthipModules = EthipModelUtils.getAllModules(pastedAssembly);
                List<EthipModule> overwrittenEthipModules = EthipModelUtils.getAllModules(overwrittenAssembly);

                for (int i = 0; i < Math.min(pastedEthipModules.size(), overwrittenEthipModules.size()); i++)
                {
                    if (!pastedEthipModules.isEmpty() && pastedEthipModules.get(i).getModuleType().equals(overwrittenEthipModules.get(i).getModuleType()))
                    {
                        pastedEthipModules.get(i).setSlid(overwrittenEthipModules.get(i).getSlid());
                    }
                }
            }
        }
        return Status.OK_STATUS;

    }
    
    /**
     * Adds each input module's SLID as a key with a null value; repeated SLIDs collapse into one
     * key.
     */
    private void populateExistingSLIDsMapInputs(EList<StInputAssembly> stInputAssems, final Map<String, Object> umap)
    {
        for (StInputAssembly stInputAssem : stInputAssems)
        {
            for (EthipModule module : stInputAssem.getInputModuleList())
            {
                umap.put(module.getSlid(), null);
            }
        }
    }
    /**
     * Does the same as the input variant for output assemblies, filling the same map.
     */
    private void populateExistingSLIDsMapOutputs(EList<StOutputAssembly> stOutputAssems, final Map<String, Object> umap)
    {
        for (StOutputAssembly stOutputAssem : stOutputAssems)
        {
            for (EthipModule module : stOutputAssem.getOutputModuleList())
            {
                umap.put(module.getSlid(), null);
            }
        }
    }
}
