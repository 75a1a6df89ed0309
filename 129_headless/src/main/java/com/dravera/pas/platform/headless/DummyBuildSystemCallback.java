package com.dravera.pas.platform.headless;

import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemCallback;

/**
 * Build callback of a headless build: nobody can cancel it and no progress is shown.
 */
public class DummyBuildSystemCallback implements IBuildSystemCallback {

	public boolean isCleanBuild() {
		return false;
	}

	public void setCurrentBuildTaskName(String taskName) {
		// no progress display
	}

	public boolean isBuildCancelled() {
		return false;
	}
}
