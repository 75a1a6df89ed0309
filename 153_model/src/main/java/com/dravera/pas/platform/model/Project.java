/*
 * Versioned model element for a project. It adds an active flag, a modified-since-last-build flag
 * with a stored build-output CRC, a licenser and a per-instance unique id.
 */
package com.dravera.pas.platform.model;

/**
 * This interface represents a MDE project.
 */
public interface Project extends PVersionObject
{

	public void setActive(boolean active);

	public boolean isActive();

	public boolean isModifiedSinceLastBuild();

	public void setModifiedSinceLastBuild(boolean isModifiedSinceLastBuild);

	public String getBuildOutputCRC();

	public void setBuildOutputCRC(String buildOutputCRC);

	public ProjectLicenser getProjectLicenser();

	public void setProjectLicenser(ProjectLicenser projectLicenser);
	
	public String getIdUniquePerInstance();
	
}
