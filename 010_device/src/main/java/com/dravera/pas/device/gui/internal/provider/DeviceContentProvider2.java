/*
 * Supplies a JFace tree viewer with project, device container and device nodes, each wrapped in a
 * checksummed provider. getChildren does all the work: getElements delegates to it and hasChildren
 * asks it for a non-empty result, so children are computed afresh on every call. Parents are not
 * tracked.
 */
package com.dravera.pas.device.gui.internal.provider;

import com.dravera.pas.device.internal.resources.Messages;
import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.device.impl.DeviceImpl;
import com.dravera.pas.platform.gui.providers.ChecksummedObjectProvider;
import com.dravera.pas.platform.gui.providers.IPasObjectProvider;
import com.dravera.pas.platform.logic.internal.resources.ProjectManager;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class DeviceContentProvider2 implements ITreeContentProvider
{
	@Override
	public void dispose()
	{
	}

	@Override
	public Object[] getChildren(Object parentElement)
	{
		// Every element passed in must be an IPasObjectProvider, or this cast fails.
		Object parent = ((IPasObjectProvider) parentElement).getPasObject();
		
		if (ProjectManager.isOpenIPasProject(parent)){
			// An open project yields a single child, its device container looked up by class
			// simple name, paired with the fixed values passed here.
			PBaseObject child = ((IPasProject)parent).getModel().getChild(DeviceContainer.class.getSimpleName());
			return new IPasObjectProvider[] { new ChecksummedObjectProvider(child, 600, Messages.FS_DEVICE_ONLY_MESSAGE) };
		}
		
		if (parent instanceof DeviceContainer) {
			List<IPasObjectProvider> children = new ArrayList<>();
			for (PBaseObject child : ((DeviceContainer)parent).getChildrenLink()){
				
				String crc = null;
				if (child instanceof Device) {
					crc = ((Device)child).getChecksum();
					if (crc != null) {
						// The stored checksum is read as decimal text and shown as uppercase hex,
						// e.g. "255" becomes "FF"; non-numeric text throws NumberFormatException.
						crc = String.format("%X", Long.parseLong(crc)); //$NON-NLS-1$
					}
				}
				// Non-device children get a null checksum.
				children.add(new ChecksummedObjectProvider(child, 0, crc));
			}
			return children.toArray(IPasObjectProvider.EMPTY_LIST);
		} else {
			return IPasObjectProvider.EMPTY_LIST;
		}
	}

	@Override
	public Object getParent(Object element)
	{
		return null;
	}

	@Override
	public boolean hasChildren(Object element)
	{
		if (!(element instanceof DeviceImpl))
		{
			if (getChildren(element).length > 0)
			{
				return true;
			}
		}
		return false;
	}

	@Override
	public Object[] getElements(Object inputElement)
	{
		return getChildren(inputElement);
	}

	@Override
	public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
	{
	}

}
