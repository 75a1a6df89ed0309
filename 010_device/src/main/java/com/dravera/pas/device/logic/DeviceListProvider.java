/*
 * Supplies the names and IP addresses of the devices in the active project. Both methods find the
 * first DeviceContainer among the project's top-level children and read each of its child links,
 * so the two lists come in the same order. An active project is required by assertion, and a
 * project with no container gives an empty list.
 */
package com.dravera.pas.device.logic;

import com.dravera.pas.device.model.container.DeviceContainer;
import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.platform.gui.PlatformUIPlugin;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.online.logic.IDeviceListProvider;

import java.util.ArrayList;

import org.eclipse.core.runtime.Assert;

public class DeviceListProvider implements IDeviceListProvider {

	@Override
	public Iterable<String> getDevices() {
		DeviceContainer deviceContainer = null;
		Project project =PlatformUIPlugin.getProjectManager().getActiveProject();
		Assert.isNotNull(project);
		// Only the first DeviceContainer is used, and any later ones are ignored.
		for (PBaseObject object : project.getChildren()){
			if (object instanceof DeviceContainer){
				deviceContainer = (DeviceContainer)object;
				break;
			}
		}
		ArrayList <String> deviceList = new ArrayList<String>();
		if (deviceContainer == null){
			return deviceList;
		}
		for (ChildSideOfReference device : deviceContainer.getChildrenLink()){
			// Every child link is cast to Device without a check.
			deviceList.add(((Device)device).getName());
		}
		return deviceList;
	}
	
	@Override
	public Iterable<String> getDeviceIpAddresses() {
		ArrayList <String> ipList = new ArrayList<String>();
		DeviceContainer deviceContainer = null;
		Project project =PlatformUIPlugin.getProjectManager().getActiveProject();
		Assert.isNotNull(project);
		for (PBaseObject object : project.getChildren()){
			if (object instanceof DeviceContainer){
				deviceContainer = (DeviceContainer)object;
				break;
			}
		}
		if (deviceContainer == null){
			return ipList;
		}
		for (ChildSideOfReference device : deviceContainer.getChildrenLink()){
			// One entry per device in container order, so index i here matches index i from
			// getDevices.
			ipList.add(((Device)device).getIpAddress());
		}
		return ipList;
	}
	
}
