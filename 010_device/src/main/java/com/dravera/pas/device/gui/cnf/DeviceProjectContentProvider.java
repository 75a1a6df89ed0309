package com.dravera.pas.device.gui.cnf;

import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.utils.DeviceModelUtils;
import com.dravera.pas.platform.logic.internal.resources.ProjectManager;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;

/**
 * The devices of the project view: below an open project its device container, below that the
 * devices and their resources, through the item providers of the device model.
 */
public class DeviceProjectContentProvider extends AdapterFactoryContentProvider {

	public DeviceProjectContentProvider() {
		super(DeviceComposedAdapterFactoryBuilder.getSingleton().getComposedAdapterFactory());
	}

	private static DeviceContainer getDeviceContainer(Object element) {
		if (ProjectManager.isOpenIPasProject(element)) {
			return DeviceModelUtils.getDeviceContainerFromProject(((IPasProject) element).getModel());
		}
		return null;
	}

	@Override
	public Object[] getChildren(Object parentElement) {
		if (parentElement instanceof IPasProject) {
			DeviceContainer container = getDeviceContainer(parentElement);
			return container == null ? new Object[0] : new Object[] { container };
		}
		if (parentElement instanceof DeviceContainer) {
			// the devices are the container's children links, loaded from their own files
			return ((DeviceContainer) parentElement).getChildrenLink().toArray();
		}
		if (parentElement instanceof Device && ((Device) parentElement).getDeviceConfigContainer() != null) {
			// below a device its configurations (hardware device, ...), which the device configuration
			// providers link into its configuration container
			List<Object> children = new ArrayList<Object>(Arrays.asList(super.getChildren(parentElement)));
			children.addAll(((Device) parentElement).getDeviceConfigContainer().getChildrenLink());
			return children.toArray();
		}
		return super.getChildren(parentElement);
	}

	@Override
	public Object[] getElements(Object inputElement) {
		return getChildren(inputElement);
	}

	@Override
	public boolean hasChildren(Object element) {
		if (element instanceof IPasProject) {
			return getDeviceContainer(element) != null;
		}
		if (element instanceof DeviceContainer) {
			return !((DeviceContainer) element).getChildrenLink().isEmpty();
		}
		if (element instanceof Device) {
			return getChildren(element).length > 0;
		}
		return super.hasChildren(element);
	}
}
