/*
 * Starts a project download by running a new DownloadProjectHandler with a null execution event.
 * An ExecutionException is logged and not rethrown, so callers of downloadProject get no sign of
 * that failure.
 */
package com.dravera.pas.network.online.download;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.license.gui.views.IDownloadProjectExtensionPoint;

import org.eclipse.core.commands.ExecutionException;

/***
 * Starts the project download by executing the {@link DownloadProjectHandler}.
 */
public class DownloadProject implements IDownloadProjectExtensionPoint
{

	public void downloadProject()
	{
		DownloadProjectHandler projectHandler = new DownloadProjectHandler();

		try
		{
			projectHandler.execute(null);
		}
		catch (ExecutionException e)
		{
			ExceptionLogger.logException(e);
			PlatformCorePlugin.getLogger(DownloadProject.class)
					.error("DownloadProject.java failed to instanciate or execute DownloadProjectHandler.java");
		}
	}
}
