/*
 * Reloads an EMF resource from disk and, when its reloaded root is a child side with no parent
 * link, reconnects it to the DeviceConfigContainer of the device file in the same folder. The
 * container is captured before the old resource is unloaded and removed from the project's
 * resource set. The resource is then reloaded through getResourceLoadingIfNeccessary, and the link
 * is restored by a SetParentLinkOperation on the project's editing domain.
 */
package com.dravera.pas.device.model.utils;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.DeviceConfigContainer;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.ChildSideOfReference;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.workspace.util.WorkspaceSynchronizer;

public class DeviceResourceUtils {
	
	/**
	 * Looked up on every call instead of being held in a static field.
	 */
	private static Logger getLogger() {
		return PlatformCorePlugin.getLogger(DeviceResourceUtils.class);
	}
	
	/**
	 * Extensions are stored without a leading dot; the device file name is built by prefixing one,
	 * giving ".device_config".
	 */
	public static final String DEVICE_FILE_EXT = "device_config";
	public static final  String HWCONFIG_SEMANTIC_RESOURCE_FILE_EXTENSION = "hwconfig_semantic";
	public static final  String HWCONFIG_NOTATIONAL_RESOURCE_FILE_EXTENSION = "hwconfig_notation";	
	public static final String UAI_EXT = "uai";
	public static final String ETHIP_EXT = "ethip";
	public static final String MODBUS_EXT = "modbusconfig";	
	public static final String PROFINET_EXT = "profinet";
	public static final String PROFIBUS_EXT = "profibus";
	
	public static Resource reloadResourceFromDisk(Resource resource)
	{
		//needs special handling because we need to readd the parent link for child-sides!
		URI fileUri = resource.getURI();
		IFile iFile = WorkspaceSynchronizer.getFile(resource);
		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProjectForIResource(iFile); 
		
		//remember the container of the already loaded ".device_config" in the same folder
		DeviceConfigContainer deviceContainer = null;	
		ResourceSet rs = resource.getResourceSet();			
		// trimSegments(1) drops the file name and appendSegment adds the device file, so
		// .../devA/io.uai becomes .../devA/.device_config.
		URI deviceFileUri = resource.getURI().trimSegments(1).appendSegment("." + DEVICE_FILE_EXT);		
		// Passing false only finds a resource already in the set, so if the device file was never
		// loaded no container is captured and the parent link stays unset.
		Resource loadedDeviceResource = rs.getResource(deviceFileUri, false);
		if(loadedDeviceResource != null && !loadedDeviceResource.getContents().isEmpty()) {
			EObject obj = loadedDeviceResource.getContents().get(0);
			if(obj instanceof Device)
				deviceContainer = ((Device)obj).getDeviceConfigContainer();	
		}
		// After this the passed-in instance is empty; callers must use the returned resource.
		resource.unload();
		pasProject.getResourceSet().getResources().remove(resource);
		
		getLogger().trace("Unloaded - "+fileUri.toString());
		
		resource = getResourceLoadingIfNeccessary(fileUri, pasProject);		
		getLogger().trace("Reloaded - "+fileUri.toString());
		
		//re-add parent-references those EObjects that are a child side.
		EObject obj = resource.getContents().get(0);	
		if( (obj instanceof ChildSideOfReference) && (deviceContainer != null)) {
			ChildSideOfReference aio = (ChildSideOfReference) obj;
			// An existing parent link is kept; only a missing one is restored.
			if(aio.getParentLink() == null) {
				IUndoableOperation opSetParent = new SetParentLinkOperation(pasProject.getTransactionalEditingDomain(), deviceContainer, aio);
				try {
					// Executed directly rather than through an operation history; a failure is
					// logged and rethrown unchecked, and the resource stays without a parent.
					opSetParent.execute(new NullProgressMonitor(), null);
				} catch (ExecutionException e) {
					ExceptionLogger.logException(e);
					throw new RuntimeException(e);
				}
			}
		}
		return resource;
	}
	
	
	/**
	 * Returns the resource for the given URI, loading it if it is missing or not loaded yet.
	 */
	public static Resource getResourceLoadingIfNeccessary(URI uri, IPasProject pasProject) {
		Resource resource =  pasProject.getTransactionalEditingDomain().getResourceSet().getResource(uri, false);
		// A registered but unloaded resource is loaded again on demand, and an unknown URI gets a
		// new resource that is created and loaded.
		if(resource == null || !resource.isLoaded()) {
			getLogger().trace("resource not loaded.. try again!");
			resource = pasProject.getTransactionalEditingDomain().getResourceSet().getResource(uri, true);			
		} 
		return resource;
	}

}
