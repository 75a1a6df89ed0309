/*
 * Wraps a Device as a deployment target. The name, order number, image, release cycle number and
 * id all come from the device. The project is resolved through the project manager. The name is
 * copied once in the constructor, so renaming the device later does not change getName, while the
 * other getters read the device on every call.
 */
package com.dravera.pas.device.logic.deployment2;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.device.model.provider.ContainerEditPlugin;
import com.dravera.pas.platform.deployment2.logic.AbstractDeploymentTarget;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.logicaladdress.model.LinkBuilder;

import org.eclipse.swt.graphics.Image;

public class DeviceDeploymentTarget extends AbstractDeploymentTarget {
	
	private Device _device;
	public String _name;
	
	public DeviceDeploymentTarget (Device device) {
		this._device = device;
		this._name = _device.getName();
	}

	@Override
	public String getName() {
		return _name;
	}

	@Override
	public String getOrderNumber() {
		return _device.getOrderNo();
	}

	@Override
	public Image getImage() {		
		return ContainerEditPlugin.INSTANCE.getDeviceImage(_device);
	}

	@Override
	public int getReleaseCycleNumber(){
		return _device.getReleaseCycleNumber();
	}

	@Override
	public String getID() {			
		return _device.getId();
	}

	/**
	 * Builds a DEVICE-domain link from the device's current name, tagged "device", rather than
	 * from the cached _name.
	 */
	public Link getLink() {
		LinkBuilder builder = new LinkBuilder(Link.Domain.DEVICE);
		builder.add(_device.getName(), "device");
		
		return builder.toLink();
	}

	public IPasProject getProject() {
		return PlatformLogicPlugin.getProjectManager().getPasProject(_device);
	}

	public Device getDomainObject() {
		return _device;
	}

}
