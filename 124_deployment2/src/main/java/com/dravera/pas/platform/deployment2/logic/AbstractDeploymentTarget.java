/*
 * Models a deployment target device that lazily owns at most one FS and one ST PLCResource, each
 * built only when the device supports that runtime kind. Support is asked of the DDF service using
 * the subclass's order number and release cycle. Equality and hashing go by name alone, ignoring
 * case, so two targets with the same name are interchangeable in sets and maps. Markers live in a
 * lazily created list that every caller shares and may change.
 */
package com.dravera.pas.platform.deployment2.logic;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IDDFService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import org.eclipse.core.resources.IMarker;
import org.eclipse.swt.graphics.Image;

public abstract class AbstractDeploymentTarget implements IDeploymentEditorTargetSelection
{
	/**
	 * Built on the first getFSResource call that finds FS supported; until then it stays null, and
	 * each later call asks the service again.
	 */
	private PLCResource		fsResource;
	private PLCResource		stResource;

	private List<IMarker>	_markers;

	public abstract String getName();

	public abstract String getOrderNumber();

	public abstract int getReleaseCycleNumber();

	public abstract Image getImage();

	public abstract String getID();

	public abstract IPasProject getProject();

	public abstract Link getLink();

	public PLCResource getFSResource()
	{
		// Not supported and not yet built, so the result is null.
		if(fsResource == null && !supportsResource(true))
		{
			return fsResource;
		}
		if(fsResource == null)
		{
			fsResource = new PLCResource(this, true);
		}
		return fsResource;
	}

	public PLCResource getSTResource()
	{
		if(stResource == null && !supportsResource(false))
		{
			return stResource;
		}
		if(stResource == null)
		{
			stResource = new PLCResource(this, false);
		}
		return stResource;
	}

	/**
	 * Asks the DDF service whether this order number and release cycle support the FS or ST
	 * runtime capability; isFS picks which one.
	 */
	public boolean supportsResource(boolean isFS)
	{
		IDDFService ddfService = (IDDFService)PASServicePlugin.getPASService(IDDFService.class.getName());
		IDDFService.SupportedCapabilities capability;
		if(isFS)
		{
			capability = IDDFService.SupportedCapabilities.FS_RUNTIME_CAPABILITY;
		}
		else
		{
			capability = IDDFService.SupportedCapabilities.ST_RUNTIME_CAPABILITY;
		}
		boolean supportsDeployment = ddfService.isCapabilitySupported(getOrderNumber(), getReleaseCycleNumber(),
				capability);
		return supportsDeployment;
	}

	@Override
	public int hashCode()
	{
		final int prime = 31;
		int result = 1;
		// Lower-casing with Locale.ROOT lines up with equalsIgnoreCase below, so "PLC1" and "plc1"
		// hash alike.
		result = prime * result + ((getName() == null) ? 0 : getName().toLowerCase(Locale.ROOT).hashCode());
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
		// instanceof admits any subclass, so a DetatchedDevice and another target with the same
		// name compare equal.
		if(!(obj instanceof AbstractDeploymentTarget))
		{
			return false;
		}
		AbstractDeploymentTarget other = (AbstractDeploymentTarget)obj;
		if(getName() == null)
		{
			if(other.getName() != null)
			{
				return false;
			}
		}
		else if(!getName().equalsIgnoreCase(other.getName()))
		{
			return false;
		}
		return true;
	}

	public PLCResource getResource(boolean isFS)
	{
		return isFS ? getFSResource() : getSTResource();
	}

	public Collection<PLCResource> getResources()
	{
		// ST comes before FS; the list holds zero, one or two resources, and the getters build any
		// supported resource that is still missing.
		List<PLCResource> resources = new ArrayList<>();
		if(getSTResource() != null)
		{
			resources.add(getSTResource());
		}
		if(getFSResource() != null)
		{
			resources.add(getFSResource());
		}
		return resources;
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

	/**
	 * Whether the device is gone from the project and only its tasks remain (a detached device).
	 */
	public boolean isDeleted()
	{
		return false;
	}

	@Override
	public String getEditorDisplayName()
	{
		return getName();
	}

	@Override
	public AbstractDeploymentTarget getDevice()
	{
		return this;
	}
}
