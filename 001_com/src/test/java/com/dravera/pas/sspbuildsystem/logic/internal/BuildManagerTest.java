/*
 * Tests of BuildManager's static build bookkeeping. buildStarted opens a build, failure flags and
 * safety-loop exceptions are recorded while it runs, and buildFinished turns them into the final
 * BuildState. The state is shared across calls and instances, so each test closes one build with
 * buildFinished before it starts the next.
 */
package com.dravera.pas.sspbuildsystem.logic.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemProvider.BuildState;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemProvider.BuildType;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;

import org.junit.Test;

public class BuildManagerTest {

	/** A failure reported during one build fails it, and the next build starts without it. */
	@Test
	public void failureOfABuildIsClearedByTheNext() {
		BuildManager.buildStarted(BuildType.Full);
		assertTrue(BuildManager.isBuildRunning());
		BuildManager.setHasBuildFailed();
		// A fresh instance reports the same Fail, so getBuildState reads the shared state rather
		// than anything held by the instance.
		assertEquals(BuildState.Fail, new BuildManager().getBuildState());
		assertEquals(BuildState.Fail, BuildManager.buildFinished(false));
		assertFalse(BuildManager.isBuildRunning());

		// Nothing marks this build as failed, so Success shows that buildStarted clears the flag
		// left by the previous build.
		BuildManager.buildStarted(BuildType.Full);
		assertEquals(BuildState.Success, BuildManager.buildFinished(false));
	}

	@Test
	public void safetyFailAndTerminationDecideTheState() {
		BuildManager.buildStarted(BuildType.Full);
		// The safety-loop exception outranks the plain failure flag set next: the result is
		// SafetyFail, not Fail.
		BuildManager.handleSafetyLoopException(new Exception("not diverse"));
		BuildManager.setHasBuildFailed(true);
		assertEquals(BuildState.SafetyFail, BuildManager.buildFinished(false));

		BuildManager.buildStarted(BuildType.Full);
		// Passing true to buildFinished yields Cancel, and wasBuildTerminated still reports it
		// after the build has finished.
		assertEquals(BuildState.Cancel, BuildManager.buildFinished(true));
		assertTrue(BuildManager.wasBuildTerminated());
	}

	/** A reconfigure build leaves every device but the one the tool runs on. */
	@Test
	public void reconfigureBuildTouchesOnlyTheLocalDevice() {
		PilzDevice local = ModelFactory.eINSTANCE.createPilzDevice();
		local.setToolRunning(true);
		PilzDevice remote = ModelFactory.eINSTANCE.createPilzDevice();
		BuildManager.buildStarted(BuildType.Reconfigure);
		assertFalse(BuildManager.shouldNotReconfigure(local));
		assertTrue(BuildManager.shouldNotReconfigure(remote));
		BuildManager.buildFinished(false);
		// In a Full build even the remote device is not skipped, so the filter acts only during
		// Reconfigure builds.
		BuildManager.buildStarted(BuildType.Full);
		assertFalse(BuildManager.shouldNotReconfigure(remote));
		BuildManager.buildFinished(false);
	}
}
