/*
 * Represents one runtime resource, FS or ST, of a deployment target: it keeps the tasks deployed
 * to it and builds names and an instance tree from them. Its identity is the pair of kind and
 * parent device, so resources of the same kind on same-named devices are equal. The task list
 * starts empty and callers fill it through getTasks. Display names, interface names and the tree
 * join the parent device's name with the resource kind.
 */
package com.dravera.pas.platform.deployment2.logic;

import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.internal.logic.ImageUtils;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IIEC1131DataService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.core.resources.IMarker;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.PlatformUI;

public class PLCResource implements IDeploymentEditorTargetSelection
{
	/**
	 * These keys serve as instance-tree node names and as the suffix of getInterfaceName.
	 */
	private static final String			FS_RESOURCE_SSP_NAME	= "fsResource";	//$NON-NLS-1$
	private static final String			ST_RESOURCE_SSP_NAME	= "stResource";	//$NON-NLS-1$
	/**
	 * Live mutable list handed out by getTasks; its insertion order is the order of task nodes in
	 * the tree.
	 */
	private final Collection<Task>		_tasks;
	private final boolean				_isFS;
	private final AbstractDeploymentTarget		_parent;
	private List<IMarker>				_markers;

	public PLCResource(AbstractDeploymentTarget parent, boolean isFS)
	{
		_isFS = isFS;
		_tasks = new ArrayList<>();
		_parent = parent;
	}

	public Collection<Task> getTasks()
	{
		return _tasks;
	}

	public boolean isFS()
	{
		return _isFS;
	}

	@Override
	public AbstractDeploymentTarget getDevice()
	{
		return _parent;
	}

	@Override
	public Image getImage()
	{
		Image image;
		if(isFS())
		{
			image = ImageUtils.getImageFromRegistry("images/obj16/FS_Resource.gif");
		}
		else
		{
			image = ImageUtils.getImageFromRegistry("images/obj16/ST_Resource.gif");
		}
		return image;
	}

	@Override
	public String getName()
	{
		return isFS() ? Messages.fsResourceDisplayName : Messages.stResourceDisplayName;
	}

	public String getInterfaceName()
	{
		// Example: device "PLC1" of FS kind gives "PLC1_fsResource".
		return getDevice().getName() + "_" + getResourceSSPName(); //$NON-NLS-1$
	}

	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		// 1231 and 1237 are the Boolean.hashCode values, so for FS the result is 31 * (31 + 1231)
		// + parent hash, in step with equals on kind and parent.
		result = prime * result + ((_isFS) ? 1231 : 1237);
		result = prime * result + ((_parent == null) ? 0 : _parent.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj)
	{
		if(this == obj)
		{
			return true;
		}
		if(obj == null)
		{
			return false;
		}
		if(getClass() != obj.getClass())
		{
			return false;
		}
		PLCResource other = (PLCResource)obj;
		if(_isFS != other._isFS)
		{
			return false;
		}
		if(_parent == null)
		{
			if(other._parent != null)
			{
				return false;
			}
		}
		else if(!_parent.equals(other._parent))
		{
			return false;
		}
		return true;
	}

	public String getResourceSSPName()
	{
		return getResourceSSPName(isFS());
	}

	public static String getResourceSSPName(boolean isFS)
	{
		return isFS ? FS_RESOURCE_SSP_NAME : ST_RESOURCE_SSP_NAME;
	}

	public static IPlatformInstanceTreeNode createGlobalsFolderNode()
	{
		PlatformInstanceTreeNode globalsFolderNode = new PlatformInstanceTreeNode(null);
		globalsFolderNode.setName(Messages.GLOBAL_VARIABLES);
		globalsFolderNode.setLabel(Messages.GLOBAL_VARIABLES);
		if(PlatformUI.isWorkbenchRunning())
		{
			Image image = ImageUtils.getImageFromRegistry("images/obj16/folder.gif");
			if(image != null)
			{
				globalsFolderNode.setImage(image);
			}
		}
		return globalsFolderNode;
	}

	/**
	 * The instance tree of this resource: a folder with the global variables that the IEC 61131
	 * POUs running here use (each name once), then one node per task.
	 */
	public IPlatformInstanceTreeNode getInstanceTree(IPasProject project)
	{
		IPlatformInstanceTreeNode resourceNode = DeploymentInstanceTreeUtils.getInstanceTreeNode(this);
		IPlatformInstanceTreeNode globalsFolderNode = createGlobalsFolderNode();
		// Added before any task node, so the globals folder is always the first child.
		resourceNode.addChild(globalsFolderNode);

		// With no data service the folder stays empty, but every task node is still added.
		IIEC1131DataService service = (IIEC1131DataService)PASServicePlugin.getPASService(IIEC1131DataService.class.getName());
		Set<String> globalNames = new HashSet<String>();
		for(Task task : getTasks())
		{
			if(service != null)
			{
				for(Link link : DeploymentUtilities.getDeployedLeafLinks(task, Link.Domain.IEC1131))
				{
					// project must be non-null once the service exists and a task has IEC 1131
					// leaf links.
					Collection<? extends IPlatformInstanceTreeNode> globals = service.getGlobalItNodes(project.getModel(), link.getType());
					if(globals != null)
					{
						for(IPlatformInstanceTreeNode global : globals)
						{
							// Set.add returns false for a name already seen, so a global used by
							// several tasks or links appears once, taken from its first
							// occurrence.
							if(globalNames.add(global.getName()))
							{
								globalsFolderNode.addChild(global);
							}
						}
					}
				}
			}
			resourceNode.addChild(DeploymentInstanceTreeUtils.getInstanceTreeNode(task));
		}
		return resourceNode;
	}

	public Task findTask(String taskName)
	{
		for(Task t : getTasks())
		{
			// The match ignores case and returns the first task found, or null when none matches;
			// taskName must be non-null since it is the receiver.
			if(taskName.equalsIgnoreCase(t.getName()))
			{
				return t;
			}
		}
		return null;
	}

	@Override
	public List<IMarker> getMarkers()
	{
		if(_markers == null)
		{
			_markers = new ArrayList<>();
		}
		return _markers;
	}

	@Override
	public String getEditorDisplayName()
	{
		// Example: device "PLC1" gives "PLC1." followed by the localized FS or ST display name.
		return getDevice().getName() + "." + getName(); //$NON-NLS-1$
	}

	public IPasProject getProject()
	{
		// Delegates to the parent device, so resources of a DetatchedDevice report null.
		return _parent.getProject();
	}
}
