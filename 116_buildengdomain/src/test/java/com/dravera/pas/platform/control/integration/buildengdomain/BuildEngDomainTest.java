/*
 * Checks that BuildEngDomain passes build, write and read calls on to each contributor registered
 * at its extension point. Registering the same recording class twice lets the tests count the
 * calls and see what each one got. The registry is set up once for the class, and the static call
 * list is cleared before each test.
 */
package com.dravera.pas.platform.control.integration.buildengdomain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.integration.Ddt.ApplicationType;
import com.dravera.pas.platform.integration.Ddt.DdtFactory;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.runtime.xmleng.interfaces.IBuildEngModel;
import com.ximpleware.VTDGen;
import com.ximpleware.VTDNav;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.emf.ecore.EObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs the control domain in a plain extension registry holding this part's plugin.xml and two
 * recording contributors at its controlBuildEngDomain extension point.
 */
public class BuildEngDomainTest {

	/** Records each call; on build it notes the element it was handed and then moves the cursor on. */
	public static class RecordingDomain implements IBuildEngModel {
		/**
		 * The list is static, so both registered instances write to one list, in call order. The
		 * Before method empties it, because otherwise it would keep entries from earlier tests.
		 */
		static final List<String> CALLS = new ArrayList<String>();

		public void buildEngModel(VTDNav navigator, String xmlFileLocation, PBaseObject object) {
			try {
				CALLS.add("build " + navigator.toString(navigator.getCurrentIndex()) + " " + xmlFileLocation);
				// Moving to the first child changes the cursor the next contributor would see,
				// which is what the first test relies on.
				navigator.toElement(VTDNav.FIRST_CHILD);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}

		public void writeEngModel(EObject navigator, PBaseObject object) {
			CALLS.add("write " + navigator.eClass().getName());
		}

		public void readEngModel(EObject navigator, PBaseObject object) {
			CALLS.add("read " + navigator.eClass().getName());
		}
	}

	@BeforeClass
	public static void registry() throws Exception {
		Object token = new Object();
		// The same object is passed as the key to each addContribution below.
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, null);
		// plugin.xml is read relative to the working directory. The contributor name gives the
		// namespace of the extension point id used below.
		try (InputStream in = new FileInputStream("plugin.xml")) {
			registry.addContribution(in, ContributorFactorySimple.createContributor("com.dravera.pas.platform.control.integration"),
					false, "plugin.xml", null, token);
		}
		// The same class is registered twice, so one call to BuildEngDomain should reach it twice.
		String contributor = "<plugin><extension point=\"com.dravera.pas.platform.control.integration.controlBuildEngDomain\">"
				+ "<domain controlBuildEngDomainClass=\"" + RecordingDomain.class.getName() + "\"/>"
				+ "<domain controlBuildEngDomainClass=\"" + RecordingDomain.class.getName() + "\"/>"
				+ "</extension></plugin>";
		registry.addContribution(new ByteArrayInputStream(contributor.getBytes(StandardCharsets.UTF_8)),
				ContributorFactorySimple.createContributor("test.contributor"), false, "test", null, token);
		// BuildEngDomain, asking the default registry, then finds these contributions instead of
		// those of a running platform.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
	}

	@Before
	public void clear() {
		RecordingDomain.CALLS.clear();
	}

	private static VTDNav navigatorOn(String xml) throws Exception {
		VTDGen gen = new VTDGen();
		gen.setDoc(xml.getBytes(StandardCharsets.UTF_8));
		// The document is parsed without namespace support, and the navigator starts on the root
		// element.
		gen.parse(false);
		return gen.getNav();
	}

	/** Each contributor gets the project at the Application element, however far the one before moved the cursor. */
	@Test
	public void buildHandsEachContributorTheApplicationElement() throws Exception {
		VTDNav nav = navigatorOn("<Application><Program/></Application>");
		new BuildEngDomain().buildEngModel(nav, "eng.xml", FrameworkFactory.eINSTANCE.createProject());
		assertEquals(2, RecordingDomain.CALLS.size());
		assertEquals("build Application eng.xml", RecordingDomain.CALLS.get(0));
		// The second contributor still sees Application, although the first one moved the cursor
		// to Program.
		assertEquals("build Application eng.xml", RecordingDomain.CALLS.get(1));
		// After the calls, the cursor is back on Application.
		assertTrue(nav.matchElement("Application"));
	}

	/** Objects that are not a project are not handed on. */
	@Test
	public void buildIgnoresObjectsOtherThanProject() throws Exception {
		new BuildEngDomain().buildEngModel(navigatorOn("<Application/>"), "eng.xml", FrameworkFactory.eINSTANCE.createFolder());
		assertTrue(RecordingDomain.CALLS.isEmpty());
	}

	@Test
	public void writeHandsTheProjectToEachContributor() {
		Project project = FrameworkFactory.eINSTANCE.createProject();
		new BuildEngDomain().writeEngModel(DdtFactory.eINSTANCE.createProjectType(), project);
		// Both registrations get the call, and each records the name of the EObject's EClass.
		assertEquals(2, RecordingDomain.CALLS.size());
		assertEquals("write ProjectType", RecordingDomain.CALLS.get(0));
	}

	/** Reading goes on only from an Application element of the device description. */
	@Test
	public void readHandsOnOnlyAnApplicationElement() {
		Project project = FrameworkFactory.eINSTANCE.createProject();
		new BuildEngDomain().readEngModel(DdtFactory.eINSTANCE.createProjectType(), project);
		// A ProjectType reaches no contributor, so the list stays empty.
		assertTrue(RecordingDomain.CALLS.isEmpty());
		ApplicationType application = DdtFactory.eINSTANCE.createApplicationType();
		new BuildEngDomain().readEngModel(application, project);
		assertEquals(2, RecordingDomain.CALLS.size());
		assertEquals("read ApplicationType", RecordingDomain.CALLS.get(0));
	}
}
