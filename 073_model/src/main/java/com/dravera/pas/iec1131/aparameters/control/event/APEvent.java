package com.dravera.pas.iec1131.aparameters.control.event;

import com.dravera.pas.iec1131.aparameters.model.ApplicationParameter;
import com.dravera.pas.platform.logic.pasevent.PasEvent;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.List;

/**
 * Application parameters of a project were added, removed or changed; the type is one of the
 * AP_OBJECT_* topics of ILinkNotifier.
 */
public class APEvent extends PasEvent
{
	private final List<ApplicationParameter> parameters;

	public APEvent(String type, IPasProject project, List<ApplicationParameter> parameters)
	{
		super(type, project);
		this.parameters = parameters;
	}

	public List<ApplicationParameter> getParameters()
	{
		return parameters;
	}
}
