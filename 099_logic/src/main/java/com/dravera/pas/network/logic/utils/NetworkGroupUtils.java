/*
 * Looks up a project's NetworkContainer among the top-level children of its model.
 */
package com.dravera.pas.network.logic.utils;

import com.dravera.pas.network.model.NetworkContainer;
import com.dravera.pas.network.model.NetworkPackage;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class NetworkGroupUtils {
	/**
	 * @return NetworkContainer, null if not found
	 */
	public static NetworkContainer getNetworkContainer(IPasProject pasProject)
	{
		NetworkContainer networkContainer = null;
		if(pasProject != null)
		{
			EList<PBaseObject> projectChildrenList = pasProject.getModel().getChildren();
			// getObjectByType returns the first child that is an instance of the NetworkContainer
			// class, or null when no child is.
			networkContainer =
			  (NetworkContainer) EcoreUtil.getObjectByType(projectChildrenList,
			    NetworkPackage.eINSTANCE.getNetworkContainer());
		}
		return networkContainer;
	}
}
