package com.dravera.pas.sspbuildsystem.logic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.logic.buildsystemprovider.FSChecksums;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemCallback;
import com.dravera.pas.platform.logic.buildsystemprovider.IBuildSystemProvider.BuildState;
import com.dravera.pas.platform.communication.service.RuntimeUtils;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.logic.buildsystemprovider.BuildContext;
import com.dravera.pas.platform.logic.marker.util.MarkerConstants;
import com.dravera.pas.sspbuildsystem.logic.inetprovider.INetProviderInterface;
import com.dravera.pas.sspbuildsystem.logic.internal.BuildManager;
import com.dravera.pas.sspbuildsystem.logic.internal.SspBuildSystemIdUtils;
import com.dravera.pas.sspbuildsystem.model.DeviceApplication;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.NetworkRuntime;
import com.dravera.pas.sspbuildsystem.safetylooplogic.ReverseBuildUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.spi.RegistryContributor;
import org.eclipse.core.runtime.spi.RegistryStrategy;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The build system's build of a project (headless: no build providers are registered, the project
 * has no devices), through the runtime model, scheduling, the documents and the reverse build; a
 * network provider at the INetProvider point records the network steps it is called for.
 */
public class PASBuildManagerTest {

	/** A network provider of the older build generation: it records the network steps. */
	public static class NetworkSteps implements INetProviderInterface {
		static final List<String> CALLS = new ArrayList<String>();

		@Override
		public DeviceApplication getDeviceApplication(ISystemEntity entity) {
			return null;
		}

		@Override
		public void createNetworkManagers(NetworkRuntime networkRuntime, BuildContext<?> buildContext) {
			CALLS.add("createNetworkManagers"); //$NON-NLS-1$
		}

		@Override
		public void systemEntityRuntimeModelComplete(NetworkRuntime networkRuntime) {
			CALLS.add("systemEntityRuntimeModelComplete"); //$NON-NLS-1$
		}
	}

	@BeforeClass
	public static void registerNetworkProvider() throws Exception {
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(new RegistryStrategy(null, null) {
			@Override
			public Object createExecutableExtension(RegistryContributor contributor, String className, String name) {
				return new NetworkSteps();
			}
		}, token, null);
		String xml = "<?xml version=\"1.0\"?><?eclipse version=\"3.2\"?><plugin><extension-point id=\"" + IExtensionIDs.INET_PROVIDER //$NON-NLS-1$
				+ "\" name=\"n\"/><extension point=\"" + IExtensionIDs.INET_PROVIDER + "\"><netProvider class=\"NetworkSteps\"/></extension>" //$NON-NLS-1$ //$NON-NLS-2$
				+ "<extension-point id=\"" + com.dravera.pas.platform.logic.IExtensionIDs.TEAM_MARKER_MANAGER + "\" name=\"m\"/></plugin>"; //$NON-NLS-1$ //$NON-NLS-2$
		registry.addContribution(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor("test.build"), false, "test", null, token); //$NON-NLS-1$ //$NON-NLS-2$
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
		// as the EMF XMI plug-in registers it in the running program (the MD5 cache is an XMI file)
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put("xmi", new XMIResourceFactoryImpl()); //$NON-NLS-1$
	}

	private final Project _model = FrameworkFactory.eINSTANCE.createProject();
	private final IPasProject _project = stub(IPasProject.class);
	/** The project's folder: its folders (bin, bin_backup) lie in it. */
	private File _root;
	/** The markers on the project's files. */
	private final List<IMarker> _markers = new ArrayList<IMarker>();
	private int _saves;

	/**
	 * A stand-in of the interface: the project's name and model, the active project, its folders in
	 * {@link #_root}, its files with {@link #_markers}, its saves counted, stand-ins of the other
	 * resources, else null, false or 0.
	 */
	@SuppressWarnings("unchecked")
	private <T> T stub(Class<T> type) {
		return (T) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { type }, (p, m, a) -> {
			switch (m.getName()) {
			case "getName": //$NON-NLS-1$
				return "Demo"; //$NON-NLS-1$
			case "getModel": //$NON-NLS-1$
			case "getActiveProject": //$NON-NLS-1$
				return _model;
			case "getActivePasProject": //$NON-NLS-1$
			case "getPasProject": //$NON-NLS-1$
				return _project;
			case "getFolder": //$NON-NLS-1$
				return folder((String) a[0]);
			case "findMarkers": //$NON-NLS-1$
				return _markers.toArray(new IMarker[0]);
			case "saveAllResources": //$NON-NLS-1$
				_saves++;
				return null;
			case "hashCode": //$NON-NLS-1$
				return System.identityHashCode(p);
			case "equals": //$NON-NLS-1$
				return p == a[0];
			default:
				Class<?> returned = m.getReturnType();
				if (returned.isInterface() && returned.getName().startsWith("org.eclipse.core.resources")) { //$NON-NLS-1$
					return stub(returned);
				}
				return returned == boolean.class ? Boolean.FALSE : returned.isPrimitive() && returned != void.class ? 0 : null;
			}
		});
	}

	private IFolder folder(String name) {
		return (IFolder) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IFolder.class },
				(p, m, a) -> m.getName().equals("getLocation") ? new Path(new File(_root, name).getPath()) : null); //$NON-NLS-1$
	}

	/** A build results marker of the severity and message. */
	private static IMarker marker(int severity, String message) {
		Map<String, Object> attributes = new HashMap<String, Object>();
		attributes.put(MarkerConstants.MARKER_BUILD_GENERATED_KEY, MarkerConstants.MARKER_BUILD_GENERATED_VALUE);
		attributes.put(IMarker.SEVERITY, severity);
		attributes.put(MarkerConstants.MARKER_MESSAGES, message);
		return (IMarker) Proxy.newProxyInstance(PASBuildManagerTest.class.getClassLoader(), new Class<?>[] { IMarker.class },
				(p, m, a) -> a == null ? null : attributes.containsKey(a[0]) ? attributes.get(a[0]) : a.length > 1 ? a[1] : null);
	}

	@Before
	public void activateProject() throws Exception {
		_root = Files.createTempDirectory("pasproject").toFile(); //$NON-NLS-1$
		new File(_root, IPasProject.DIR_BIN).mkdirs();
		_model.setName("Demo"); //$NON-NLS-1$
		PlatformLogicPlugin.setProjectManager(stub(IProjectManager.class));
	}

	@After
	public void resetProjectManager() {
		PlatformLogicPlugin.setProjectManager(null);
	}

	private static IBuildSystemCallback callback(boolean cancelled) {
		return new IBuildSystemCallback() {
			@Override
			public void setCurrentBuildTaskName(String taskName) {
			}

			@Override
			public boolean isCleanBuild() {
				return true;
			}

			@Override
			public boolean isBuildCancelled() {
				return cancelled;
			}
		};
	}

	@Test
	public void aBuildEndsInSuccessWithItsTimeAndLeavesNoBuildRunning() throws Exception {
		File output = Files.createTempDirectory("pasbuild").toFile(); //$NON-NLS-1$
		PASBuildManager buildManager = new PASBuildManager();

		FSChecksums checksums = buildManager.build(_project, callback(false), output.getPath(), false);

		assertEquals(BuildState.Success, buildManager.getBuildState());
		assertTrue(checksums.isZeroed());
		assertNotNull(buildManager.getBuildTime());
		assertFalse(BuildManager.isBuildRunning());
		assertFalse(new File(output, PASBuildManager.ERROR_REPORT_FILE).exists());
		assertEquals(0, BuildManager.getNetworkRuntime().getDevices().size());
	}

	/** The event broker routing (runtime model complete) takes every device's network manager. */
	@Test
	public void theNetworkManagersAreMadeBeforeTheRuntimeModelIsComplete() throws Exception {
		NetworkSteps.CALLS.clear();

		new PASBuildManager().build(_project, callback(false), Files.createTempDirectory("pasbuild").toString(), false); //$NON-NLS-1$

		assertEquals(Arrays.asList("createNetworkManagers", "systemEntityRuntimeModelComplete"), NetworkSteps.CALLS); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Test
	public void aFolderThatCannotBeWrittenFailsTheBuildWithZeroedChecksums() throws Exception {
		File notAFolder = File.createTempFile("pasbuild", ".txt"); //$NON-NLS-1$ //$NON-NLS-2$
		PASBuildManager buildManager = new PASBuildManager();

		FSChecksums checksums = buildManager.build(_project, callback(false), new File(notAFolder, "out").getPath(), false); //$NON-NLS-1$

		assertEquals(BuildState.Fail, buildManager.getBuildState());
		assertTrue(checksums == FSChecksums.ZEROED_IMMUTABLE);
		assertFalse(BuildManager.isBuildRunning());
	}

	@Test
	public void aCancelledBuildEndsInCancel() throws Exception {
		File output = Files.createTempDirectory("pasbuild").toFile(); //$NON-NLS-1$
		PASBuildManager buildManager = new PASBuildManager();

		buildManager.build(_project, callback(true), output.getPath(), false);

		assertEquals(BuildState.Cancel, buildManager.getBuildState());
	}

	/** A cancelled build leaves the project as it was: it saves nothing as if it had finished. */
	@Test
	public void aCancelledBuildSavesNoProject() throws Exception {
		new PASBuildManager().build(_project, callback(true), Files.createTempDirectory("pasbuild").toString(), false); //$NON-NLS-1$

		assertEquals(0, _saves);
	}

	/** A build after a cancelled one (the local runtime's reconfiguration) is not cancelled by it. */
	@Test
	public void aCancelledBuildCancelsNoLaterBuild() throws Exception {
		File runtime = Files.createTempDirectory("pilzrt").toFile(); //$NON-NLS-1$
		Field pilzRtDir = RuntimeUtils.class.getDeclaredField("PILZ_RT_DIR"); //$NON-NLS-1$
		pilzRtDir.setAccessible(true);
		pilzRtDir.set(null, runtime.getPath());
		try {
			new PASBuildManager().build(_project, callback(true), Files.createTempDirectory("pasbuild").toString(), false); //$NON-NLS-1$

			new PASBuildManager().reconfigureLocalRTS(Files.createTempDirectory("pasbuild").toString()); //$NON-NLS-1$

			assertTrue(new File(runtime, "log/uaisspid.log").exists()); //$NON-NLS-1$
		} finally {
			pilzRtDir.set(null, null);
		}
	}

	/**
	 * The local runtime's reconfiguration (a network scan's) builds the active project, the scan's
	 * temporary one, and leaves the local runtime the names of the SSP ids it was given, which UAI
	 * copies from the runtime's log folder.
	 */
	@Test
	public void aReconfigurationOfTheLocalRuntimeLeavesItTheNamesOfItsSspIds() throws Exception {
		File runtime = Files.createTempDirectory("pilzrt").toFile(); //$NON-NLS-1$
		Field pilzRtDir = RuntimeUtils.class.getDeclaredField("PILZ_RT_DIR"); //$NON-NLS-1$
		pilzRtDir.setAccessible(true);
		pilzRtDir.set(null, runtime.getPath());
		try {
			PASBuildManager buildManager = new PASBuildManager();

			buildManager.reconfigureLocalRTS(Files.createTempDirectory("pasbuild").toString()); //$NON-NLS-1$

			assertEquals(BuildState.Success, buildManager.getBuildState());
			assertEquals("SSPIDName  |  SSPIDAlgorithm  |  ChannelId  |  FS/ST  |  SSPIDMD5", //$NON-NLS-1$
					Files.readAllLines(new File(runtime, "log/uaisspid.log").toPath()).get(0)); //$NON-NLS-1$
		} finally {
			pilzRtDir.set(null, null);
		}
	}

	/**
	 * A build into the project's bin folder keeps the previous build's as bin_backup with the MD5
	 * cache it saved, where the converter and the cache look for them.
	 */
	@Test
	public void aRebuildKeepsThePreviousBuildAsBinBackup() throws Exception {
		new PASBuildManager().build(_project, callback(false), null, false);
		String[] first = new File(_root, IPasProject.DIR_BIN).list((folder, name) -> name.startsWith("md5cache")); //$NON-NLS-1$
		PASBuildManager buildManager = new PASBuildManager();

		buildManager.build(_project, callback(false), null, false);

		assertEquals(BuildState.Success, buildManager.getBuildState());
		assertEquals(1, first.length);
		assertArrayEquals(first, new File(_root, IPasProject.DIR_BIN_BACKUP).list((folder, name) -> name.startsWith("md5cache"))); //$NON-NLS-1$
		assertEquals(1, new File(_root, IPasProject.DIR_BIN).list((folder, name) -> name.startsWith("md5cache")).length); //$NON-NLS-1$
	}

	/** The error report holds the build's errors and warnings (its build results markers), not its information. */
	@Test
	public void theErrorReportHoldsTheBuildsErrorsAndWarnings() throws Exception {
		_markers.add(marker(IMarker.SEVERITY_ERROR, "The build failed: the IEC 61131-3 program contains errors.")); //$NON-NLS-1$
		_markers.add(marker(IMarker.SEVERITY_WARNING, "Device PLC1: no variable is mapped.")); //$NON-NLS-1$
		_markers.add(marker(IMarker.SEVERITY_INFO, "Scheduling finished")); //$NON-NLS-1$
		File output = Files.createTempDirectory("pasbuild").toFile(); //$NON-NLS-1$

		new PASBuildManager().build(_project, callback(false), output.getPath(), false);

		assertEquals(Arrays.asList("The build failed: the IEC 61131-3 program contains errors.", "Device PLC1: no variable is mapped."), //$NON-NLS-1$ //$NON-NLS-2$
				Files.readAllLines(new File(output, PASBuildManager.ERROR_REPORT_FILE).toPath()));
	}

	/**
	 * A build writes the project's model as it leaves it, before its time is recorded: a later save
	 * of what the build added (the project made inactive by a network scan) would make the project
	 * need a build.
	 */
	@Test
	public void aBuildWritesTheProjectItLeaves() throws Exception {
		new PASBuildManager().build(_project, callback(false), Files.createTempDirectory("pasbuild").toString(), false); //$NON-NLS-1$

		assertEquals(1, _saves);
	}

	/**
	 * The reverse build (the FS checksum) takes a device as fail-safe by its device manager
	 * configuration document, found by the end of the name the build gives it.
	 */
	@Test
	public void theDeviceManagerConfigurationIsNamedAsTheReverseBuildFindsIt() {
		assertTrue(SspBuildSystemIdUtils.getDmConfigDocName("Demo", "PLC1").endsWith(ReverseBuildUtils._deviceManagerName)); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
