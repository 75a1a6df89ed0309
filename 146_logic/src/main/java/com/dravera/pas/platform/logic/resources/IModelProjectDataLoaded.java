package com.dravera.pas.platform.logic.resources;

/**
 * To be implemented by all model project data providers (providers) who wish to
 * be informed when the model project data for a project has been loaded <br>
 * </br>
 */
public interface IModelProjectDataLoaded {
	/**
	 *@return true if the domain data required for the pasProject was found on disk. false otherwise.
	 */
	public boolean isDomainDataAvailable(IPasProject pasProject);
}
