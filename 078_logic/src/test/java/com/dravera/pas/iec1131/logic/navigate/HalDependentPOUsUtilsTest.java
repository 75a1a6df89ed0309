/*
 * Checks that the combined calculation of POUs dependent on Main, which merges the last saved
 * state with real-time edits, picks up a connection made after its first run. The test builds an
 * in-memory project holding programs Main and Motor and parses Main's sources. Dynamic proxies
 * stand in for the project-management provider, the project manager, the pas project and the
 * interface-model services. The services proxy hands out one mutable list of connected interfaces,
 * so adding to it between two calculations acts as the unsaved edit.
 */
package com.dravera.pas.iec1131.logic.navigate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.hal.Sources;
import com.dravera.pas.hal.iec1131parsers.parserFactory.ParserType;
import com.dravera.pas.iec1131.logic.aspect.interfacemodel.ICMController;
import com.dravera.pas.iec1131.logic.compiler.access.SyncManager;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.POUMarker;
import com.dravera.pas.iec1131.model.ProgFactory;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.librarymanagement.LibraryManagement;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeUserDefined;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.platform.model.meta.provider.IProjectManagmentProvider;
import com.dravera.pas.platform.model.meta.provider.ProjectManagmentProviderGetter;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HalDependentPOUsUtilsTest {

	/**
	 * Builds a JDK dynamic proxy implementing only the given interface, so every call goes to the
	 * handler; a handler that returns null stubs out methods the code under test never needs, and
	 * a non-interface type makes Proxy.newProxyInstance throw.
	 */
	private static <T> T proxy(Class<T> type, InvocationHandler handler) {
		return type.cast(Proxy.newProxyInstance(HalDependentPOUsUtilsTest.class.getClassLoader(), new Class<?>[] { type }, handler));
	}

	/**
	 * One temporary folder for the whole class: created before the first test and deleted after
	 * the last.
	 */
	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	@After
	public void tearDown() {
		// Both calls act on static state, which outlives the test instance, so they are set back
		// here for later tests in the same JVM.
		HalDependentPOUsUtils.resetAll();
		PlatformLogicPlugin.setProjectManager(null);
	}

	/**
	 * A type connected by an unsaved edit after the POU's first combined calculation is in the next one too (the
	 * connections were looked at only the first time).
	 */
	@Test
	public void aSecondCombinedCalculationHasTheTypesConnectedSinceTheFirst() throws Exception {
		// Set before LibraryManagement.setInstanceForOFITests runs, so a working-directory lookup
		// made during that set-up resolves into the temporary folder.
		System.setProperty("user.dir", tmp.getRoot().getAbsolutePath());
		LibraryManagement.setInstanceForOFITests();
		Project project = FrameworkFactory.eINSTANCE.createProject();
		POUContainer container = ProgFactory.eINSTANCE.createPOUContainer();
		project.getChildren().add(container);
		Program main = ProgFactory.eINSTANCE.createProgram();
		main.setName("Main");
		main.setId("Main");
		Program motor = ProgFactory.eINSTANCE.createProgram();
		motor.setName("Motor");
		motor.setId("Motor");
		container.getContainedObjects().add(main);
		container.getContainedObjects().add(motor);
		// The provider field is private and static, hence setAccessible and a null target; the
		// proxy returns this project for every method.
		Field provider = ProjectManagmentProviderGetter.class.getDeclaredField("_provider");
		provider.setAccessible(true);
		provider.set(null, proxy(IProjectManagmentProvider.class, (p, m, a) -> project));
		// the project's interface model: what Main's interfaces are connected to
		List<IMInterface> connected = new ArrayList<IMInterface>();
		// Allocates an ICMController without running any constructor; only _controller is set
		// next, and every other field keeps its default value.
		Field unsafeField = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
		unsafeField.setAccessible(true);
		Object icm = ((sun.misc.Unsafe) unsafeField.get(null)).allocateInstance(ICMController.class);
		Field controller = ICMController.class.getDeclaredField("_controller");
		controller.setAccessible(true);
		// Returns the live list, not a copy of it, so interfaces added to it later are seen by the
		// next calculation; every other service call gets null.
		controller.set(icm, proxy(IAMServicesController.class, (p, m, a) -> "getConnectedInterfacesByAspectID".equals(m.getName()) ? connected : null));
		// getMappedObject answers with the bare controller whatever key it is asked for.
		IPasProject pasProject = proxy(IPasProject.class, (p, m, a) -> "getModel".equals(m.getName()) ? project
				: "getMappedObject".equals(m.getName()) ? icm : null);
		PlatformLogicPlugin.setProjectManager(proxy(IProjectManager.class, (p, m, a) -> "getPasProject".equals(m.getName()) ? pasProject : null));
		Sources sources = new Sources();
		sources.addSource("Main_VAR_SECTION", ParserType.VAR, "PROGRAM Main VAR k : INT; END_VAR");
		sources.addSource("Main_CODE_SECTION", ParserType.ST, "k := 2; END_PROGRAM");
		// Gives Main a parsed VAR and ST body in the project's AST before the first calculation.
		SyncManager.getAstInterface(project).update(sources);
		// With the connected list still empty, the result must be exactly the set holding Main.
		assertEquals(Collections.singleton(main), HalDependentPOUsUtils.calculateLastSavePlusRealTimeDependentPOUs(main));

		// the unsaved edit connects Main to an instance of Motor
		IfaceDataTypeUserDefined motorType = DatatypesFactory.eINSTANCE.createIfaceDataTypeUserDefined();
		// The datatype carries the same name as the second program, Motor.
		motorType.setName("Motor");
		POUMarker marker = ProgFactory.eINSTANCE.createPOUMarkerInstance();
		marker.setDatatype(motorType);
		ICMInterface motorInstance = InterfaceModelFactory.eINSTANCE.createICMInterface();
		motorInstance.setContainedDomainObject(marker);
		// Only the list changes: no sources are updated and nothing is saved, so only the
		// real-time part can find Motor.
		connected.add(motorInstance);

		// contains rather than equals, so the result may hold Main and other POUs besides Motor.
		assertTrue(HalDependentPOUsUtils.calculateLastSavePlusRealTimeDependentPOUs(main).contains(motor));
	}
}
