/*
 * Checks two of DiagBuild's static byte conversions directly, and checks its private
 * createMessageAssignDocument through reflection. That second check runs against a small EMF
 * project model and dynamic proxies of the platform interfaces, which answer only the methods
 * named in their handlers and return null for every other call. The one static the tests change,
 * the plugin's project manager, is set back to null after each test.
 */
package com.dravera.pas.diag.runtime.builder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.dravera.pas.diag.xmlexport.parser.DiagnosticsXMLDBExportParser;
import com.dravera.pas.diagnostic.model.DiagnosticAspect;
import com.dravera.pas.diagnostic.model.DiagnosticFactory;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.marker.util.MarkerConstants;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.sspbuildsystem.model.ISystemEntity;
import com.dravera.pas.sspbuildsystem.model.ModelFactory;
import com.dravera.pas.sspbuildsystem.model.PilzDevice;
import com.dravera.ssp.xmlmodel.dsv.message.assign.DSVMessageAssign;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.junit.After;
import org.junit.Test;

/**
 * The byte forms the diagnostic build writes into its documents.
 */
public class DiagBuildTest {

	/** A message SSPID (hex text in the model) goes into the message assignment and DRT data as its bytes. */
	@Test
	public void messageSspidIsWrittenAsTheBytesOfItsHexText() {
		// Each pair of hex digits gives one byte, in either case: "0A" gives 0x0A, "F1" gives 0xF1
		// (cast to byte because it is above 127), and the lowercase "7f" gives 0x7F.
		assertArrayEquals(new byte[] { 0x0A, (byte) 0xF1, 0x00, 0x7F }, DiagBuild.hexStringToByteArray("0AF1007f"));
	}

	/** An int takes the last four of eight bytes, most significant first. */
	@Test
	public void intGoesBigEndianIntoTheLastFourOfEightBytes() {
		// 0x12345678 fills all four bytes of an int, so its bytes 0x12, 0x34, 0x56 and 0x78 come
		// last in that order, behind four zero bytes.
		assertArrayEquals(new byte[] { 0, 0, 0, 0, 0x12, 0x34, 0x56, 0x78 }, DiagBuild.intToByteArray(0x12345678));
	}

	/**
	 * Every call on the returned object goes to the handler, which receives the proxy, the Method
	 * and the argument array.
	 */
	private static <T> T proxy(final Class<T> type, final InvocationHandler handler) {
		return type.cast(Proxy.newProxyInstance(DiagBuildTest.class.getClassLoader(), new Class<?>[] { type }, handler));
	}

	@After
	public void tearDown() {
		// Without this reset, the proxy installed by one test would still answer in the next.
		PlatformLogicPlugin.setProjectManager(null);
	}

	/** A diagnostic made without a message text (the API's createDiagnostic leaves it unset) is reported by name. */
	@Test
	public void aMessageWithoutTextIsReportedAsNoTextEntered() throws Exception {
		// Holds the MARKER_MESSAGES value of each setAttributes call, in call order.
		final List<Object> markers = new ArrayList<Object>();
		final IMarker marker = proxy(IMarker.class, (p, m, a) -> "setAttributes".equals(m.getName()) //$NON-NLS-1$
				? markers.add(((Map<?, ?>) a[0]).get(MarkerConstants.MARKER_MESSAGES)) : null);
		// The project's getSrcFile gives this file, and the file's createMarker gives the
		// recording marker, so markers made on the source file are recorded.
		final IFile file = proxy(IFile.class, (p, m, a) -> "createMarker".equals(m.getName()) ? marker : null); //$NON-NLS-1$
		final IPasProject pasProject = proxy(IPasProject.class, (p, m, a) -> "getSrcFile".equals(m.getName()) ? file : null); //$NON-NLS-1$
		final Project project = FrameworkFactory.eINSTANCE.createProject();
		final DiagnosticAspect aspect = DiagnosticFactory.eINSTANCE.createDiagnosticAspect();
		project.getChildren().add(aspect);
		final DiagnosticItem item = DiagnosticFactory.eINSTANCE.createDiagnosticItem();
		item.setName("XHigh"); //$NON-NLS-1$
		final DiagnosticInfoDeciderConfig config = DiagnosticFactory.eINSTANCE.createDiagnosticInfoDeciderConfig();
		config.setDiagnosticInformation(DiagnosticFactory.eINSTANCE.createDiagnosticInformation());
		// The information gets a message SSPID but no message text, which is the case under test.
		config.getDiagnosticInformation().setMessageSSPID("77792F82A68A07E4"); //$NON-NLS-1$
		item.getDiagnosticInfoDeciderConfigs().add(config);
		aspect.getDiagnosticItems().add(item);
		// getActiveProject gives the model holding the aspect, and getActivePasProject gives the
		// project whose source file takes the markers.
		PlatformLogicPlugin.setProjectManager(proxy(IProjectManager.class, (p, m, a) -> "getActiveProject".equals(m.getName()) ? project //$NON-NLS-1$
				: "getActivePasProject".equals(m.getName()) ? pasProject : null)); //$NON-NLS-1$
		final PilzDevice device = ModelFactory.eINSTANCE.createPilzDevice();
		device.setDeviceName("PC1"); //$NON-NLS-1$
		final ISystemEntity entity = proxy(ISystemEntity.class, (p, m, a) -> "getParentDevice".equals(m.getName()) ? device : null); //$NON-NLS-1$
		// parseSysMessageAssign returns a newly made DSVMessageAssign each time it is called.
		final DiagnosticsXMLDBExportParser parser = new DiagnosticsXMLDBExportParser() {
			@Override
			public DSVMessageAssign parseSysMessageAssign() {
				return new DSVMessageAssign();
			}
		};
		// The method is private, so it is found by name and parameter types and made accessible
		// before it is invoked.
		final Method create = DiagBuild.class.getDeclaredMethod("createMessageAssignDocument", PilzDevice.class, ISystemEntity.class); //$NON-NLS-1$
		create.setAccessible(true);

		create.invoke(new DiagBuild(parser), device, entity);

		// Exactly one marker is expected, naming the diagnostic XHigh.
		assertEquals(Arrays.asList("No Text Entered in Diagnostic XHigh : null"), markers); //$NON-NLS-1$
	}
}
