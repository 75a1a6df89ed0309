/*
 * Runs each build system provider registered at the extension point, in registry order, against
 * one project, and writes the result into the project and into the static lastBuildState. Every
 * provider build is bracketed by BuildManager.buildStarted and buildFinished, and a callback
 * passes the monitor's subtask name, the clean flag and the cancel state to the provider. A
 * success calls buildSucceeded and the loop moves on to the next provider. A failure calls
 * buildFailed and stops the loop. A cancel, or a run with no providers, calls buildFailed and
 * throws InterruptedException. An exception from a provider also marks the build as failed and is
 * then rethrown.
 */
package com.dravera.pas.platform.gui.internal.jobs;

import com.dravera.pas.platform.core.utils.Utils;
import com.dravera.pas.platform.gui.internal.PASMessages;
import com.dravera.pas.platform.logic.IExtensionIDs;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildSystemProviderModel;
import com.dravera.pas.platform.logic.buildsystemprovider.FSChecksums;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemCallback;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemProvider;
import com.dravera.pas.platform.logic.marker.util.PlatformMarkerUtil;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.operation.IRunnableWithProgress;

/**
 * Builds a project with each registered build system (extension point buildsystemprovider) and
 * records the result in the project: its last build status (0 building, 1 succeeded, 2 failed),
 * its FS checksums and build time on success, a build results marker on failure. Without any
 * build system the build fails with a message saying so.
 */
public class BuildProjectJob implements IRunnableWithProgress {

	/**
	 * This field is static, so it is shared by all jobs; each run overwrites it with the state of
	 * the last provider that ran.
	 */
	private static IBuildSystemProvider.BuildState lastBuildState;

	private final IPasProject project;
	private final boolean cleanBuild;

	public BuildProjectJob(IPasProject project, boolean cleanBuild) {
		this.project = project;
		this.cleanBuild = cleanBuild;
	}

	@Override
	public void run(final IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
		monitor.beginTask(PASMessages.BuildDialog_TITLE + " " + project.getName(), IProgressMonitor.UNKNOWN); //$NON-NLS-1$
		try {
			IConfigurationElement[] providers = getBuildSystemProviders();
			// With no provider, the project gets status 2 and a failure message, and the caller
			// receives an InterruptedException that carries the no-build-system text.
			if (providers.length == 0) {
				lastBuildState = IBuildSystemProvider.BuildState.Fail;
				buildFailed();
				throw new InterruptedException(PASMessages.BuildResultsView_MESSAGE_NoBuildSystem);
			}
			IBuildSystemCallback callback = new IBuildSystemCallback() {
				@Override
				public void setCurrentBuildTaskName(String taskName) {
					monitor.subTask(taskName);
				}

				@Override
				public boolean isCleanBuild() {
					return cleanBuild;
				}

				@Override
				public boolean isBuildCancelled() {
					return monitor.isCanceled();
				}
			};
			for (IConfigurationElement element : providers) {
				BuildSystemProviderModel provider = new BuildSystemProviderModel(element);
				// The old checksum is read before the build so that buildSucceeded can warn when
				// the build produced a different one.
				String oldFsChecksum = project.getFsProjectChecksum();
				project.setLastBuildStatus(0);
				// The clean flag and the start call are set anew for every provider, since
				// buildFinished in the finally block closes each build.
				BuildManager._cleanBuild = cleanBuild;
				BuildManager.buildStarted(IBuildSystemProvider.BuildType.Full);
				FSChecksums checksums;
				try {
					// The returned checksums may be null; buildSucceeded handles that case.
					checksums = provider.build(project, callback, null, false);
				} catch (RuntimeException | LinkageError e) {
					// a build that throws has failed as one that says so
					lastBuildState = IBuildSystemProvider.BuildState.Fail;
					buildFailed();
					// The original exception is rethrown; the catch block runs before the finally
					// block, so status 2 is already set when buildFinished runs.
					throw e;
				} finally {
					// Runs on success, on failure and on an exception, and passes along whether
					// the monitor was cancelled.
					BuildManager.buildFinished(monitor.isCanceled());
				}
				lastBuildState = provider.getBuildState();
				// Cancellation is checked before success, so a provider that reports Success while
				// the monitor is cancelled still gives status 2 and an InterruptedException.
				if (monitor.isCanceled() || lastBuildState == IBuildSystemProvider.BuildState.Cancel) {
					buildFailed();
					throw new InterruptedException(PASMessages.BuildResultsView_MESSAGE_BuildCancelled);
				}
				if (lastBuildState == IBuildSystemProvider.BuildState.Success) {
					buildSucceeded(provider, checksums, oldFsChecksum);
				} else {
					buildFailed();
					// The remaining providers are skipped, and run returns normally; the failure
					// can be seen only in the project status and in lastBuildState.
					break;
				}
			}
		} finally {
			// done is called on every exit path, including both InterruptedExceptions and rethrown
			// exceptions.
			monitor.done();
		}
	}

	private void buildSucceeded(IBuildSystemProvider provider, FSChecksums checksums, String oldFsChecksum) {
		String newChecksum = checksums == null ? null : FSChecksums.getUpperCasedHexString(checksums.getFSChecksum());
		// Two null checksums count as unchanged; an old value of null and a new value of "AB12"
		// count as changed, which adds the warning marker.
		boolean same = newChecksum == null ? oldFsChecksum == null : newChecksum.equals(oldFsChecksum);
		if (!same) {
			// severity 1 = warning
			PlatformMarkerUtil.createAndReturnBuildResultsMarker(1, PASMessages.BuildResultsView_MESSAGE_FSCRCChanged, -1);
		}
		project.setLastBuildStatus(1);
		// Null or zeroed checksums leave the three stored values untouched, although a zeroed
		// result is still compared above.
		if (checksums != null && !checksums.isZeroed()) {
			project.setFsProjectChecksum(newChecksum);
			project.setFsProjectChecksumExcludingParameterValues(
					FSChecksums.getUpperCasedHexString(checksums.getFSChecksumExcludingParameterValues()));
			project.setFsProjectChecksumParametersOnly(FSChecksums.getUpperCasedHexString(checksums.getFSChecksumParametersOnly()));
		}
		// The build time is stored as epoch milliseconds in decimal text.
		project.setProperty(IPasProject.Prop.LAST_BUILD_TIME, Long.toString(System.currentTimeMillis()));
		// The binary time stamp is written only when the provider reports a build time; otherwise
		// the earlier value remains.
		if (provider.getBuildTime() != null) {
			project.setProperty(IPasProject.Prop.LAST_BUILD_BINARY_FILE_GENERATION_TIME_STAMP,
					Long.toString(provider.getBuildTime().getTime()));
		}
		project.setProperty(IPasProject.Prop.BUILD_REQUIRED, "N"); //$NON-NLS-1$
	}

	/**
	 * Also used for a cancelled build or one with no provider; the overall message ends with the
	 * current date as Utils formats it.
	 */
	private void buildFailed() {
		// severity 2 = error
		PlatformMarkerUtil.createOverallBuildResultsMessage(2,
				PASMessages.BuildResultsView_MESSAGE_BuildFailed + " " + Utils.formatDate(new Date())); //$NON-NLS-1$
		project.setLastBuildStatus(2);
	}

	private static IConfigurationElement[] getBuildSystemProviders() {
		// With no extension registry available, an empty array is returned, which run treats as
		// "no build system".
		if (Platform.getExtensionRegistry() == null) {
			return new IConfigurationElement[0];
		}
		IExtensionPoint point = Platform.getExtensionRegistry().getExtensionPoint(IExtensionIDs.BUILD_SYSTEM_PROVIDER_EXTENSION_POINT);
		return point == null ? new IConfigurationElement[0] : point.getConfigurationElements();
	}

	/**
	 * @return the state of the last build run in this program, or null before the first
	 */
	public static IBuildSystemProvider.BuildState getLastBuildState() {
		// Static, so it reflects the most recent run of any BuildProjectJob.
		return lastBuildState;
	}
}
