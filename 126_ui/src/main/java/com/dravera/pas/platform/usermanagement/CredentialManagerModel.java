package com.dravera.pas.platform.usermanagement;

/**
 * A user credential saved for a project: the project, the user system name and the user name.
 */
public class CredentialManagerModel {

	private final String projectName;
	private final String userSystemName;
	private final String userName;

	public CredentialManagerModel(String projectName, String userSystemName, String userName) {
		this.projectName = projectName;
		this.userSystemName = userSystemName;
		this.userName = userName;
	}

	public String getProjectName() {
		return projectName;
	}

	public String getUserSystemName() {
		return userSystemName;
	}

	public String getUserName() {
		return userName;
	}
}
