package com.dravera.pas.profibus.logic.utils;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.PASAbstractEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.profibus.editutil.ProfibusEditUtil;
import com.dravera.pas.profibus.model.ProfibusConfiguration;
import com.dravera.pas.profibus.model.ProfibusPackage;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.Assert;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;

/**
 * Static helpers that reload a Profibus resource from disk and reconnect its domain interfaces to
 * the ICM interfaces of the interface model.
 */
public class ProfibusIMUtils {
    
    private static Logger getLogger() {
        return PlatformCorePlugin.getLogger(ProfibusIMUtils.class);
    }
    
    /**
     * This method loads the resource identified by resource.getURI() from disk
     * It then rehooks all references between the domain and interface models. IM changes will be lost.
     * 
     * @param resource from which URI we load, will be tried to be unloaded.
     */
    public static void reloadAndRehook(Resource resource) {
        Assert.isNotNull(resource);
        
        // The URI and project are read before unloading and removing the resource, so the same
        // location can be loaded again into the same project.
        URI location = resource.getURI();
        
        IFile file = WorkspaceSynchronizer.getFile(resource);
        IPasProject iPasProject = PlatformLogicPlugin.getProjectManager().getPasProjectForIFile(file);
        
        // Unloading drops the in-memory contents, so interface model changes since the last save
        // are lost.
        resource.unload();
        iPasProject.getResourceSet().getResources().remove(resource);
        getLogger().trace("Unloaded - " + location.toString());
        
        resource = ProfibusDomainLogic.getResourceLoadingIfNeccessary(location, iPasProject);
        
        getLogger().trace("Reloaded - " + location.toString());
        
        Assert.isNotNull(resource);
        // The first root object must be a ProfibusConfiguration; the cast below depends on it.
        Assert.isTrue(!resource.getContents().isEmpty());
        Assert.isTrue(ProfibusPackage.eINSTANCE.getProfibusConfiguration().isInstance(resource.getContents().get(0)));
        
        ProfibusConfiguration profiConfig = ((ProfibusConfiguration) resource.getContents().get(0));
        // The reloaded model counts as synchronized, so the count check against the ICM interfaces
        // runs.
        reHookDomainAndInterfaceModelInstances(profiConfig,true);
        
        getLogger().trace("Rehooked - " + location.toString());
    }
    
    /**
     * This method iterates trough the ICMInterface instances (containedByICMContentModel) of the interface model and puts
     * them into a Hashmap according to the stored reference attribute (containedDomainObjectID). The Key of this hashmap
     * is the id string. Only ICMInterface contained by the ICMContentModel and therefore selected by the user are put into
     * this map.The interfaces of the domain model are also iterated. and the id string is retrieved from each object. This
     * is used as key to get the ICM Interface instance. if this one exist the rehook ist performed. So:
     * 
     * money4me.containedByICMContentModel.containedDomainObject = money4me
     * money4me.containedByICMContentModel.containedByICMContentModel = money4me.containedByICMContentModel
     * 
     */
    public static void reHookDomainAndInterfaceModelInstances(final ProfibusConfiguration profiConfig, boolean isAlreadySynched) {
        // Get the domain and im interface instances.
        final List<IMInterface> domainInterfaces = ProfibusDomainLogic.getIMInterfaces(profiConfig);
        // Valid bits are rehooked like the other domain interfaces.
        domainInterfaces.addAll(profiConfig.getValidBits());
        
        // The aspect ID 12 must match the one used in ProfibusPreDeleteValidation.
        final List<IMInterface> icmInterfacesToFix = IAMServicesControllerImpl.getInstance(profiConfig).getInterfacesByAspectIDandEditorID(
                12, profiConfig.getId());
        
        if (isAlreadySynched) {
            // The set drops duplicates, so a domain interface listed twice counts once against the
            // ICM interfaces.
            Set<IMInterface> domainSet = new HashSet<IMInterface>();
            domainSet.addAll(domainInterfaces);
            getLogger().debug(String.format("Domain Vs. ICM: %s != %s", domainSet.size(), icmInterfacesToFix.size()));
            if (icmInterfacesToFix.size() != domainSet.size()) {
                
                String deviceName = ProfibusDomainLogic.getDeviceName(profiConfig);
                getLogger().warn(String.format("Problem in this model, please revise project for device (%s)", deviceName));
                
                // First (hard) approach to fix the problem, update the ICM template
                ProfibusEditUtil.updateICM(profiConfig);
            }
        }

        // Keyed by contained domain object ID; if two ICM interfaces share an ID, the later one
        // replaces the earlier.
        final Map<String, IMInterface> icmInterfacesToFixMap = new HashMap<String, IMInterface>();

        for (IMInterface imInterface : icmInterfacesToFix) {
            // Every returned interface must be an ICMInterface, or this cast throws
            // ClassCastException.
            ICMInterface icmInterface = (ICMInterface) imInterface;
            // Store the ID string in a hash map to easily retrieve it later with a combfort compare method
            Assert.isTrue(!icmInterface.getContainedDomainObjectID().isEmpty(),
                    "The icm interface needs to record the contained domain object id!");
            icmInterfacesToFixMap.put(icmInterface.getContainedDomainObjectID(), imInterface);
        }

        // "" undo/redo isn\t needed
        IUndoableOperation operation = new PASAbstractEMFOperation(PlatformLogicPlugin.getProjectManager()
                .getPasProject(profiConfig).getTransactionalEditingDomain(), "") {

            // Runs inside a write transaction of the project's editing domain, which the model
            // changes below require.
            @Override
            protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) {

                // Without a controller, nothing is rehooked and the operation still returns OK.
                if (IAMServicesControllerImpl.getInstance(profiConfig) != null) {
                    // Iterate over the domain interfaces. From every interface we get the stored id and store it
                    for (IMInterface domainInterface : domainInterfaces) {

                        // Try to use this as key to retrieve the ICM Interface
                        String domainId = domainInterface.getId();
                        // Domain interfaces without a matching ICM interface are left as they are.
                        if (icmInterfacesToFixMap.containsKey(domainId)) {
                            // Get the icmContentModel instance
                            ICMInterface icmInterface = (ICMInterface) icmInterfacesToFixMap.get(domainId);
                            // Check the pointer
                            if ((icmInterface == domainInterface.getContainingICMInterface())
                                    && (icmInterface.getContainedDomainObject() == domainInterface))
                                continue;
                            // Perform the connection between these objects
                            icmInterface.setContainedDomainObject(domainInterface);
                            // Both directions are set so that the two references stay consistent.
                            domainInterface.setContainingICMInterface(icmInterface);
                            ProfibusIMUtils.getLogger().trace(
                                    String.format("Rehook the ICMInterface '%s' to its domain counterpart;",
                                            icmInterface.getInterfaceName()));
                        }
                    }
                }

                return Status.OK_STATUS;
            }

            // Together with canRedo, this keeps the reference repair out of the undo history.
            @Override
            public boolean canUndo() {
                return false;
            }

            @Override
            public boolean canRedo() {
                return false;
            }
        };

        try {
            // start doing all work inside the operation class
            operation.execute(new NullProgressMonitor(), null);
        } catch (ExecutionException e) {
            // The failure is only logged, so the caller gets no signal and references may stay
            // unhooked.
            ExceptionLogger.logException(e);
        }
    }
}
