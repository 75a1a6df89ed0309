package com.dravera.pas.platform.gui.references.utils;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.model.Project;

import java.util.List;

/**
 * Reference helpers over the interface model of a project.
 */
public class Utils {

	private Utils() {
	}

	/**
	 * @return the interfaces the given interface is connected to in the given project, as the
	 *         project's interface model services report them
	 */
	public static List<IMInterface> getConnectedInterfaces(IMInterface originInterface, Project project) {
		return IAMServicesControllerImpl.getInstance(project).getConnectedInterfaces(originInterface);
	}
}
