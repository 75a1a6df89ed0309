/*
 * Checks the program side of the mapping tree content provider against EMF models built in memory
 * with the model factories. It covers which wrappers a project node and an Applications node
 * yield, their parents and default expansion, how changes of viewer input are taken, and what the
 * Global node lists. PlatformLogicPlugin holds one project manager, set through a static method
 * and shared by every test. Two tests install dynamic-proxy managers, and tearDown clears the
 * manager after each test.
 */
package com.dravera.pas.iec1131.mapping.ui.provider;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.iec1131.mapping.ui.AppsWrapper;
import com.dravera.pas.iec1131.mapping.ui.GlobalVarNodeWrapper;
import com.dravera.pas.iec1131.mapping.ui.MultiWrapper;
import com.dravera.pas.iec1131.mapping.ui.POUsWrapper;
import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.ProgFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelRoot;
import com.dravera.pas.platform.interaspect.mapping.project.tree.ProjectNodeWrapper;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;
import com.dravera.pas.pmulti.pmultiModel.PasMultiProgram;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;

import org.junit.After;
import org.junit.Test;

/** The program side of the mapping panes: project node -> Global, Applications -> POUs, Multi. */
public class RootContentProviderTest {

	@Test
	public void projectNodeListsGlobalAndApplicationsAndTheseTheirGroups() {
		Project project = FrameworkFactory.eINSTANCE.createProject();
		GlobalVariables globals = ProgFactory.eINSTANCE.createGlobalVariables();
		POUContainer pous = ProgFactory.eINSTANCE.createPOUContainer();
		PasMultiProgram multi = PmultiFactory.eINSTANCE.createPasMultiProgram();
		project.getChildren().add(globals);
		project.getChildren().add(pous);
		project.getChildren().add(multi);
		RootContentProvider provider = new RootContentProvider();

		ProjectNodeWrapper projectNode = new ProjectNodeWrapper(project);
		Object[] top = provider.getChildren(projectNode);
		// Only two top-level nodes appear here: the POU container and the Multi program are listed
		// under the Applications node instead.
		assertEquals(2, top.length);
		GlobalVarNodeWrapper global = (GlobalVarNodeWrapper) top[0];
		assertEquals(globals, global.getGlobalVar());
		// The Global node's parent is the project node it came from; assertEquals goes by equals,
		// not identity.
		assertEquals(projectNode, provider.getParent(global));
		AppsWrapper apps = (AppsWrapper) top[1];

		Object[] groups = provider.getChildren(apps);
		// Order matters: index 0 must be the POUs group and index 1 the Multi group, or the casts
		// throw ClassCastException.
		assertEquals(2, groups.length);
		assertEquals(pous, ((POUsWrapper) groups[0]).getPOUContainer());
		assertEquals(multi, ((MultiWrapper) groups[1]).getPasMultiProgram());
		assertEquals(apps, provider.getParent(groups[1]));

		// Only the Global node starts collapsed; the Applications node and its Multi group start
		// expanded.
		assertFalse(provider.isExpandedByDefault(global));
		assertTrue(provider.isExpandedByDefault(apps));
		assertTrue(provider.isExpandedByDefault(groups[1]));
	}

	/** The viewer's input switched to another project, then cleared when the mapping pane closes, is taken as it is. */
	@Test
	public void inputSwitchedToAnotherProjectThenClearedIsTakenAsItIs() {
		Project first = FrameworkFactory.eINSTANCE.createProject();
		Project second = FrameworkFactory.eINSTANCE.createProject();
		// getPasProject with a non-null argument answers an IPasProject proxy whose getModel
		// returns that argument. Every other call, and getPasProject(null), answers null, so first
		// and second each resolve to a project of their own.
		PlatformLogicPlugin.setProjectManager((IProjectManager) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IProjectManager.class }, (p, m, a) -> !"getPasProject".equals(m.getName()) || a[0] == null ? null //$NON-NLS-1$
						: Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IPasProject.class },
								(pp, pm, pa) -> "getModel".equals(pm.getName()) ? a[0] : null))); //$NON-NLS-1$
		RootContentProvider provider = new RootContentProvider();
		provider.inputChanged(null, null, first);

		// There are no assertions: the test passes when switching to second and then clearing to
		// null throws nothing.
		provider.inputChanged(null, first, second);
		provider.inputChanged(null, second, null);
	}

	@After
	public void tearDown() {
		// Clears the shared manager so that no later test sees a proxy installed here.
		PlatformLogicPlugin.setProjectManager(null);
	}

	/** The Global node lists the interface model's interfaces of the global variables (what the label provider names). */
	@Test
	public void globalNodeListsTheInterfaceModelInterfacesOfTheGlobals() throws Exception {
		Project project = FrameworkFactory.eINSTANCE.createProject();
		GlobalVariables globals = ProgFactory.eINSTANCE.createGlobalVariables();
		// The id G must match the interface's editor id and the controller's map key; if any of
		// the three differs, the Global node lists no interface.
		globals.setId("G"); //$NON-NLS-1$
		project.getChildren().add(globals);
		InterfaceModelRoot root = InterfaceModelFactory.eINSTANCE.createInterfaceModelRoot();
		ICMInterface startButton = InterfaceModelFactory.eINSTANCE.createICMInterface();
		startButton.setInterfaceName("StartButton"); //$NON-NLS-1$
		startButton.setEditorID("G"); //$NON-NLS-1$
		root.getInterfaces().add(startButton);
		// the project's interface model controller, with that root as the globals' (as loaded from NonCRC/G.interfaceModel)
		Field unsafeField = sun.misc.Unsafe.class.getDeclaredField("theUnsafe"); //$NON-NLS-1$
		unsafeField.setAccessible(true);
		// allocateInstance runs no constructor, so editorToRootMap, set by reflection just below,
		// is the only state the controller is given.
		Object controller = ((sun.misc.Unsafe) unsafeField.get(null)).allocateInstance(IAMServicesControllerImpl.class);
		Field roots = IAMServicesControllerImpl.class.getDeclaredField("editorToRootMap"); //$NON-NLS-1$
		roots.setAccessible(true);
		roots.set(controller, new HashMap<String, InterfaceModelRoot>(Collections.singletonMap("G", root))); //$NON-NLS-1$
		// getModel answers the project and getMappedObject answers the controller, whatever the
		// arguments; any other call answers null.
		IPasProject pasProject = (IPasProject) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IPasProject.class },
				(p, m, a) -> "getModel".equals(m.getName()) ? project : "getMappedObject".equals(m.getName()) ? controller : null); //$NON-NLS-1$ //$NON-NLS-2$
		PlatformLogicPlugin.setProjectManager((IProjectManager) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IProjectManager.class }, (p, m, a) -> "getPasProject".equals(m.getName()) ? pasProject : null)); //$NON-NLS-1$
		RootContentProvider provider = new RootContentProvider();
		provider.inputChanged(null, null, project);

		Object global = provider.getChildren(new ProjectNodeWrapper(project))[0];
		// The Global node's children are exactly the interfaces of the root mapped to the globals'
		// id, which here is StartButton alone.
		assertArrayEquals(new Object[] { startButton }, provider.getChildren(global));
	}
}
