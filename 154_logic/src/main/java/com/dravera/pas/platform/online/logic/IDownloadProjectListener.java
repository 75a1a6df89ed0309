package com.dravera.pas.platform.online.logic;

import com.dravera.pas.platform.logic.resources.IPasProject;

/**
 * Interface defining a download project listener
 * 
 */
public interface IDownloadProjectListener 
{
	/**
	 * Perform a action on downloading a project completed.
	 * @param project project to be downloaded
	 */
     void downloadComplete(IPasProject project);
}
