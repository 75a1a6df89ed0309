package com.dravera.pas.platform.usermanagement;

import com.dravera.pas.platform.model.PObject;

/**
 * The user management of a project, a child of the project model: it holds the project's
 * internal user database.
 */
public interface ProjectUserManagement extends PObject {

	ProjectInternalUserDatabase getProjectInternalDatabase();

	void setProjectInternalDatabase(ProjectInternalUserDatabase database);
}
