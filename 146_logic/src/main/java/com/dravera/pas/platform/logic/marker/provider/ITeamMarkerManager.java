/*
 * Declares marker operations: refreshing markers for a model object, renaming the project
 * attribute on a project's markers, and removing build-generated markers.
 */
package com.dravera.pas.platform.logic.marker.provider;

import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PBaseObject;

/**
 * Provide Marker related API
 */
public interface ITeamMarkerManager
{
	
	void updateMarkers(PBaseObject baseObject);

	void updateActiveMarkerAttribute(IPasProject pasProject, String newProjectName);
	
	void deleteAnyBuildGeneratedMarkers();
}
