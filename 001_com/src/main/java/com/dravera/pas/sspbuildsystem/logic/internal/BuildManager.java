package com.dravera.pas.sspbuildsystem.logic.internal;

import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemProvider.BuildState;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemProvider.BuildType;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;

import org.apache.log4j.Logger;

/**
 * State of the running build. Whatever runs a build calls {@link #buildStarted(BuildType)} before
 * it and {@link #buildFinished(boolean)} after it; the build providers report failures through
 * setHasBuildFailed and setBuildSafetyFail while it runs.
 */
public class BuildManager {

	private static final Logger LOGGER = Logger.getLogger(BuildManager.class);

	/**
	 * true for a clean build: every document is converted to binary again. On a build that is not
	 * clean the converter reuses the bin files of documents whose XML has not changed.
	 */
	public static boolean _cleanBuild = true;

	private static boolean _buildRunning = false;
	private static boolean _hasBuildFailed = false;
	private static boolean _buildTerminated = false;
	private static boolean _buildStarted = false;
	private static Exception _safetyFail = null;
	private static BuildType _buildType = BuildType.Full;
	private static NetworkRuntime _networkRuntime = null;

	public BuildManager() {
	}

	/**
	 * Starts a build of the given type: clears the failures of the last build.
	 */
	public static synchronized void buildStarted(BuildType buildType) {
		_buildType = buildType;
		_buildRunning = true;
		_buildStarted = true;
		_hasBuildFailed = false;
		_buildTerminated = false;
		_safetyFail = null;
		_networkRuntime = null;
	}

	/**
	 * Ends the running build.
	 * 
	 * @param terminated true when the build was stopped before its end
	 * @return the state the build ended in
	 */
	public static synchronized BuildState buildFinished(boolean terminated) {
		_buildRunning = false;
		_buildTerminated = terminated;
		return new BuildManager().getBuildState();
	}

	public static boolean isBuildRunning() {
		return _buildRunning;
	}

	public static boolean wasBuildTerminated() {
		return _buildTerminated;
	}

	public static void setHasBuildFailed() {
		setHasBuildFailed(true);
	}

	public static void setHasBuildFailed(boolean hasBuildFailed) {
		_hasBuildFailed = hasBuildFailed;
	}

	/**
	 * A safety check of the build (a shadow comparison, the diversity of generated code) failed:
	 * the build ends in {@link BuildState#SafetyFail}, and the log says why.
	 */
	public static void setBuildSafetyFail(Exception safetyLoopException) {
		LOGGER.error("Safety check failed: " + safetyLoopException.getMessage()); //$NON-NLS-1$
		_safetyFail = safetyLoopException;
	}

	/**
	 * Logs the failed safety loop check with its trace and fails the build for it.
	 */
	public static void handleSafetyLoopException(Exception safetyLoopException) {
		LOGGER.error("Safety loop check failed: " + safetyLoopException.getMessage(), safetyLoopException); //$NON-NLS-1$
		_safetyFail = safetyLoopException;
	}

	/**
	 * @return the type of the running or last build; Full before the first
	 */
	public static BuildType getBuildType() {
		return _buildType;
	}

	/**
	 * @return the runtime model of the network the running build made, null before it is made
	 */
	public static NetworkRuntime getNetworkRuntime() {
		return _networkRuntime;
	}

	public static void setNetworkRuntime(NetworkRuntime networkRuntime) {
		_networkRuntime = networkRuntime;
	}

	/**
	 * A reconfigure build reconfigures only the local runtime system, the device the tool runs on;
	 * every other device keeps its configuration.
	 */
	public static boolean shouldNotReconfigure(PilzDevice device) {
		return _buildType == BuildType.Reconfigure && !device.isToolRunning();
	}

	/**
	 * @return the state of the running build as far as it has come, or of the last build: Cancel
	 *         when it was stopped, SafetyFail or Fail after such a failure, else Success; null
	 *         before the first build
	 */
	public BuildState getBuildState() {
		if (!_buildStarted) {
			return null;
		}
		if (_buildTerminated) {
			return BuildState.Cancel;
		}
		if (_safetyFail != null) {
			return BuildState.SafetyFail;
		}
		return _hasBuildFailed ? BuildState.Fail : BuildState.Success;
	}
}
