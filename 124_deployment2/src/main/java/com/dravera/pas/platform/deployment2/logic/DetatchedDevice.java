/*
 * Stands for a device that still holds deployed tasks but has no order number, release cycle or
 * ID; those getters throw UnsupportedOperationException.
 */
package com.dravera.pas.platform.deployment2.logic;

import com.dravera.pas.platform.deployment2.internal.logic.ImageUtils;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import org.eclipse.swt.graphics.Image;

public class DetatchedDevice extends AbstractDeploymentTarget
{
	private String	_deviceName;
	private Link	_link;

	public DetatchedDevice(String deviceName, Link link)
	{
		this._deviceName = deviceName;
		this._link = link;
	}

	@Override
	public String getName()
	{
		return _deviceName;
	}

	@Override
	public String getOrderNumber()
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public int getReleaseCycleNumber()
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public Image getImage()
	{
		return ImageUtils.getImageFromRegistry("images/obj16/DetatchedDevice.gif");
	}

	@Override
	public String getID()
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Always true, so the base resource getters build both resources without the DDF lookup, which
	 * would reach getOrderNumber and throw.
	 */
	@Override
	public boolean supportsResource(boolean isFS)
	{
		return true;
	}

	@Override
	public boolean isDeleted()
	{
		return true;
	}

	@Override
	public Link getLink()
	{
		return _link;
	}

	@Override
	public IPasProject getProject()
	{
		// With no project here, PLCResource.getProject on this device's resources returns null
		// too.
		return null;
	}
}
