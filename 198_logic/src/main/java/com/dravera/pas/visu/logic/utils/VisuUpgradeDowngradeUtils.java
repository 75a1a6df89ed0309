/*
 * Removes the visualization resource attached to a device-side reference. It finds the first child
 * link that is a VisuResource, disconnects it through an undoable EMF command on the project's
 * transactional editing domain, then hands it to VisuDeploymentUtils for deletion. A shared logger
 * is created lazily.
 */
package com.dravera.pas.visu.logic.utils;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.ParentSideOfReference;
import com.dravera.pas.visu.logic.commands.DisconnectFromDeviceEMFCommand;
import com.dravera.pas.visu.logic.providers.VisuResourceConfigProvider;
import com.dravera.pas.visu.model.VisuEngModel.VisuEngModelPackage;
import com.dravera.pas.visu.model.VisuEngModel.VisuResource;

import java.util.Iterator;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;

public class VisuUpgradeDowngradeUtils {

	private static Logger logger = null;
	
	private VisuUpgradeDowngradeUtils() {
	};

	/**
	 * Synchronized so that concurrent first calls create the logger only once.
	 */
	public static synchronized Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(VisuResourceConfigProvider.class);
		}
		return logger;
	}

	/**
	 * Scans the children in order and returns the first one the EMF VisuResource class accepts, or
	 * null when none match or the list is empty.
	 */
	public static VisuResource getVisuDomainEntry(ParentSideOfReference psor) {
		for (Iterator<ChildSideOfReference> iterator = psor.getChildrenLink().iterator(); iterator.hasNext();) {
			ChildSideOfReference candidate = iterator.next();
			if (VisuEngModelPackage.eINSTANCE.getVisuResource().isInstance(candidate))
				return (VisuResource) candidate;
		}
		return null;
	}

	public static boolean deleteVisuResource(IPasProject pasProject, ParentSideOfReference psor) {
		VisuResource visuResource = getVisuDomainEntry(psor);
		// No visualization child means there is nothing to remove, which counts as success.
		if (visuResource == null) {
			getLogger().trace("We did not contribute... return true.");
			return true;
		}

		IUndoableOperation disconnect = new DisconnectFromDeviceEMFCommand(pasProject.getTransactionalEditingDomain(),
				"", visuResource, psor);
		// A failed disconnect is only logged; the deletion below still runs and the method still
		// returns true.
		try {
			disconnect.execute(null, null);
		} catch (ExecutionException e) {
			ExceptionLogger.logException(e);
			getLogger().error(e.getMessage(), e);
		}

		VisuDeploymentUtils.deleteVisuResource(pasProject, visuResource);

		return true;
	}

}
