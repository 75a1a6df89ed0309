package com.dravera.pas.platform.logic.buildsystemprovider;

/**
 * Interface for the build system.
 */
public interface IBuildSystemCallback {
	/**
	 * @return Returns the cleanBuild.
	 *
	 */
	boolean isCleanBuild();

    /**
     * @param taskName
     *            The name of the build task (that is currently being executed).
     */
    void setCurrentBuildTaskName(String taskName);

    /**
     * @return Returns, true, if any ongoing build operations are supposed to be
     *         cancelled, false otherwise
     *
     */
    boolean isBuildCancelled();

}
