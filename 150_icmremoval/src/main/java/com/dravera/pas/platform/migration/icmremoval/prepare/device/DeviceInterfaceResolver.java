/*
 * Maps interface objects to links and back through the GetLinkForIMInterfaceService singleton.
 * getLink handles only four aspect IDs and unwraps ICM wrappers first, while getIMInterface
 * delegates every link unfiltered.
 */
package com.dravera.pas.platform.migration.icmremoval.prepare.device;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.logicaladdress.GetLinkForIMInterfaceService;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.migration.icmremoval.IR11LinkProvider;

import org.apache.log4j.Logger;

public class DeviceInterfaceResolver implements IR11LinkProvider {
	private static Logger logger = null;
	private static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(DeviceInterfaceResolver.class);
		}
		return logger;
	}
	
	@Override
	public Link getLink(IPasProject project, IMInterface interfaceObject) {
		// only the aspects listed here are handled using this code
		if ( (13 == interfaceObject.getAspectID()) ||
			 (3 == interfaceObject.getAspectID()) ||
			 (9 == interfaceObject.getAspectID()) ||
			 (12 == interfaceObject.getAspectID())) {
			
			// An ICMInterface is swapped for its contained domain object, so the service sees the
			// wrapped object, not the wrapper.
			if (interfaceObject instanceof ICMInterface) {
				interfaceObject = ((ICMInterface)interfaceObject).getContainedDomainObject();
			}
			return GetLinkForIMInterfaceService.getInstance().getLink(project, interfaceObject);
		}
		// Any other aspect yields null from this resolver.
		return null;
	}

	@Override
	public IMInterface getIMInterface(IPasProject project, Link link) {
		// Unlike getLink there is no aspect check here, so reverse lookups are not limited to
		// those four aspects.
		return GetLinkForIMInterfaceService.getInstance().getIMInterface(
			   project,
			   link);
	}

}
