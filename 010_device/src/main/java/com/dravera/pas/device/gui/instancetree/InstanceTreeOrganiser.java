/*
 * Builds the tree shown for a device's instances: a root named after the project's device
 * container, a single device node under it, and under that the device's PLC resources, each with
 * its task children expanded. Callers start from a device (every resource kind shown) or from a
 * resource (only resources of the same FS kind, but across the whole device), or from a refresh
 * context that picks between those two by type. A null tree means the device has no resources; the
 * refresh path turns that into an error dialog. Sorter and filters are fetched from platform
 * services on each call and come back null when the lookup yields no service.
 */
package com.dravera.pas.device.gui.instancetree;

import com.dravera.pas.device.internal.resources.Messages;
import com.dravera.pas.device.logic.deployment2.DeviceDeploymentTarget;
import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.platform.deployment2.deploymentModel.impl.TaskImpl;
import com.dravera.pas.platform.deployment2.logic.DeploymentInstanceTreeOrgananiser;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.deployment2.logic.DeviceInstanceTreeNode;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.gui.treeview.ITreeOrganiser;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IIEC1131DataService;
import com.dravera.pas.services.core.logic.interfaces.IInstanceTreeService;

import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;

/**
 * Builds the instance tree of a device and its resources
 */
@SuppressWarnings("restriction")
public class InstanceTreeOrganiser implements ITreeOrganiser {

	/**
	 * Create the root node for the tree
	 * 
	 */
	private IPlatformInstanceTreeNode createRootNode(String name) {
		// The root carries no domain object (null first argument), and the container name is
		// passed for both text arguments.
		DeviceInstanceTreeNode rootNode= new DeviceInstanceTreeNode(null,name , name, "images.obj16.device.png");
		return rootNode;
	}

	/**
	 * return rootname
	 * 
	 */
	private String getRootName(Project project) {
		DeviceContainer deviceContainer = DeviceModelUtils.getDeviceContainerFromProject(project);
		// Without a device container the root is still created, just with an empty name.
		return deviceContainer == null ? "" : deviceContainer.getName();
	}

	
	/**
	 * Both flags true, so FS and non-FS resources are all included.
	 */
	public IPlatformInstanceTreeNode getInstanceTree(Device device) {
		/* call the real tree creator */
		IPlatformInstanceTreeNode tree= getInstanceTree(device, true, true);

		/* return the created tree */
		return tree;
	}

	
	
	public IPlatformInstanceTreeNode getInstanceTree(Device device, boolean showFS, boolean showST) {
		IPlatformInstanceTreeNode root, deviceNode;
		DeploymentInstanceTreeOrgananiser deploymentOrg;
		
		/* get the project of the device */
		IPasProject pasProject= PlatformLogicPlugin.getProjectManager().getPasProject(device); 

		/* get the resources of a device */
		List<PLCResource> resources= DeploymentUtilities.getResources(pasProject, device.getName());
		
		// Returning null for a device with no resources is what getRefreshedTree reports as a
		// deleted object.
		if (!resources.isEmpty()) {
			/* create the root node*/
			root= createRootNode(getRootName(device.getProject()));
			deviceNode = createDeviceNode(device);
		
			/* create the deployment Instance tree Organiser to get the Tree*/ 
			deploymentOrg = new DeploymentInstanceTreeOrgananiser();
			
			/* generate and add resources*/
			for (PLCResource resource : resources) {
				// Example: showFS true and showST false keeps only resources whose isFS() is true;
				// with both flags true every resource passes.
				if ((showFS && resource.isFS()) || (showST && !resource.isFS())) {
					IPlatformInstanceTreeNode resourceNode= resource.getInstanceTree(pasProject);
					deviceNode.addChild(resourceNode);
	
					/* generate tasks */
					for (IPlatformInstanceTreeNode resourceChild : resourceNode.getChildren()) {
						// Only children whose node is a TaskImpl get their children added by the
						// deployment organiser; other resource children are left as the resource
						// built them.
						if (resourceChild.getNode() instanceof TaskImpl) {
							deploymentOrg.addTaskChildren(pasProject, resourceChild, true);
						}
					}
				}
			}
			// The device node is attached after all resources, so the root always ends up with
			// exactly one child.
			root.addChild(deviceNode);
			return root;
		}
		return null;
	}

	
	
	 
	    /**
	     * Create the Device Node
	     * @param device
	     * @return IPlatformInstanceTreeNode instanceTreeNode with the node = Device and Domainobject = Device
	     */
	    private static IPlatformInstanceTreeNode createDeviceNode(Device device) {
	           String deviceName = device.getInterfaceName();
	           DeviceInstanceTreeNode deviceNode = new DeviceInstanceTreeNode(device, deviceName, deviceName, "images.obj16.device.png");
	           return deviceNode;
	    }


	public IPlatformInstanceTreeNode getInstanceTree(PLCResource resource) {
		IPlatformInstanceTreeNode root;

		/* get the device of the resource */
		Device device = ((DeviceDeploymentTarget)resource.getDevice()).getDomainObject();
		boolean isFS = resource.isFS();
		/* generate the tree */
		root= getInstanceTree(device, isFS, !isFS);
		return root;
	}

	public IPlatformInstanceTreeNode getRefreshedTree(Object context) {
		IPlatformInstanceTreeNode it= null;
		if (context instanceof Device) { 
			it= getInstanceTree((Device) context);
		} else if (context instanceof PLCResource) {
			it= getInstanceTree((PLCResource) context);
		}
		// Null also results when the context is neither a Device nor a PLCResource.
		if (it==null) {
			handleErrorConditions(context);
		}
		return it;
	}
		
	
	public void handleErrorConditions(Object context) {
		// For any other context type the message stays empty and the dialog still opens.
		String message= "";
		if (context instanceof Device) { 
			Device device= (Device)context;
			message=  NLS.bind(Messages.MSG_InstanceTree_ErrorDeletedObject, device.getName());
		} else if (context instanceof PLCResource) {
			PLCResource resource= (PLCResource)context;
			Device device= ((DeviceDeploymentTarget) resource.getDevice()).getDomainObject();
			message=  NLS.bind(Messages.MSG_InstanceTree_ErrorDeletedObject, device.getName());
		}
		// Display.getCurrent() is only non-null on the SWT UI thread, so this must be called from
		// it; the dialog has a single OK button, which is the default.
		MessageDialog errorDialog= new MessageDialog(Display.getCurrent().getActiveShell(), "PAS4000", null, message, MessageDialog.ERROR, new String[] { Messages.Common_Message_Button_OK }, 0);
		errorDialog.open();
	}

	@Override
	public ViewerSorter getSorter(IPlatformInstanceTreeNode rootNode) {
		// Service lookup by interface name; the result is cast without a type check.
		IIEC1131DataService service= (IIEC1131DataService)PASServicePlugin.getPASService(IIEC1131DataService.class.getName());
		if (service!=null) {
			return service.getInstanceTreeSorter();
		}
		return null;
	}

	@Override
	public List<ViewerFilter> getFilters(IPlatformInstanceTreeNode rootNode, Object contextObject) {
		IInstanceTreeService instanceTreeservice= (IInstanceTreeService)PASServicePlugin.getPASService(IInstanceTreeService.class.getName());
		if (instanceTreeservice!=null) {
			return instanceTreeservice.getFilters(rootNode, contextObject);
		}
		return null;
	}

}
