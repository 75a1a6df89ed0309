package com.dravera.pas.iec1131.logic.library;

import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.model.Project;

import java.util.List;

/**
 * Implementations come from the LibraryUnloader extension point and are called once for each
 * library program that LibraryUnloader deletes.
 */
public interface ILibraryUnloader  
{
	/** 
	 * Called after a library program has been removed from the project.
	 * @param interfaceNA :List of connected interfaces
	 * @param interfaceDomain : list of domain specific interfaces to above specific ones.
	 * @param project : user project model
	 */
	public void unloadOldLibraryInfo(List<IMInterface> interfaceNA,List<IMInterface> interfaceDomain, Project project );
}
