/*
 * Builds a tree of Device, PLC1, fsResource, T1 and P1 that holds an IEC 61131 node x with a link,
 * with Demo as the active project. It checks two ways of finding x. setDebugInstancePath matches a
 * watched variable by link and fills in its instance path and fully qualified name, while
 * createWatchedVariable starts from a list of node names. A link found nowhere in the tree makes
 * setDebugInstancePath return false.
 */
package com.dravera.pas.iec1131.debug.logic.variablewatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.hal.instancetree.degenerated.ITNode;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.debug.model.impl.ModelFactoryImpl;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131InstanceTreeNode;
import com.dravera.pas.platform.logic.referencetree.PlatformInstanceTreeNode;
import com.dravera.pas.platform.logicaladdress.model.Link;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.junit.After;
import org.junit.Test;

/**
 * A watched variable is kept by its link; the watch requests take the instance path of the node
 * with that link in the debug instance tree (device, resource, task, runtime program, variable).
 */
public class WatchedVariableInstancePathTest {

	/**
	 * Appends a named plain node to the parent and returns it, so calls can be nested to build a
	 * chain.
	 */
	private static PlatformInstanceTreeNode node(PlatformInstanceTreeNode parent, String name) {
		PlatformInstanceTreeNode node = new PlatformInstanceTreeNode(null);
		node.setName(name);
		parent.addChild(node);
		return node;
	}

	@After
	public void tearDown() {
		// The project manager is static platform state, so it is cleared after each test.
		PlatformLogicPlugin.setProjectManager(null);
	}

	@Test
	public void aVariableTakesTheInstancePathOfTheNodeWithItsLink() throws Exception {
		PlatformInstanceTreeNode anchor = demoTreeWithVariableX();

		WatchedVariable var = ModelFactoryImpl.init().createWatchedVariable();
		var.setLink(new Link("1131:-/p1/x"));
		// The variable is matched by its link alone; no name or path is set on it beforehand.
		assertTrue(VariableWatchLogicControl.setDebugInstancePath(var, anchor));
		// The instance path differs from the raw node names: Device appears as NETWORK, fsResource
		// as PLC1_fsResource and P1 as RTPP1.
		assertEquals(Arrays.asList("NETWORK", "PLC1", "PLC1_fsResource", "T1", "RTPP1", "x"), var.getInstancePath());
		// The qualified name starts with the active project Demo and leaves out the device level.
		assertEquals("prj::Demo.exec:PLC1_fsResource.task:T1.RTPP1.x", var.getFullyQualifiedName());

		WatchedVariable other = ModelFactoryImpl.init().createWatchedVariable();
		other.setLink(new Link("1131:-/p2/y"));
		// No node carries the link p2/y, so nothing is set and the call reports false.
		assertFalse(VariableWatchLogicControl.setDebugInstancePath(other, anchor));
	}

	/**
	 * The PAS API's watch, control and force commands (077) name a variable by its path in the debug
	 * instance tree: a program's variable there is a node of its POU's IEC 61131 tree.
	 */
	@Test
	public void theApiFindsAProgramVariableByItsPathInTheTree() throws Exception {
		PlatformInstanceTreeNode anchor = demoTreeWithVariableX();

		// The path uses the tree's own node names, not the instance path shown in the first test.
		List<WatchedVariable> vars = VariableWatchLogicControl.getInstance().createWatchedVariable(
				new ArrayList<String>(Arrays.asList("Device", "PLC1", "fsResource", "T1", "P1", "x")), anchor, true);
		assertEquals(1, vars.size());
		// The variable found carries the link of node x, so both ways reach the same variable.
		assertEquals("1131:-/p1/x", vars.get(0).getLink().toString());
		assertEquals("prj::Demo.exec:PLC1_fsResource.task:T1.RTPP1.x", vars.get(0).getFullyQualifiedName());
	}

	private PlatformInstanceTreeNode demoTreeWithVariableX() throws Exception {
		// A registry is created only when none is installed; otherwise the existing one is reused.
		if (RegistryFactory.getRegistry() == null) {
			IExtensionRegistry registry = RegistryFactory.createRegistry(null, new Object(), null);
			RegistryFactory.setDefaultRegistryProvider(() -> registry);
		}
		Project project = FrameworkFactory.eINSTANCE.createProject();
		project.setName("Demo");
		// Demo is the active project
		IPasProject pasProject = (IPasProject) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IPasProject.class }, (p, m, a) -> "getProject".equals(m.getName()) ? project : null);
		// Only getActiveProject and getActivePasProject answer; every other project-manager call
		// returns null.
		PlatformLogicPlugin.setProjectManager((IProjectManager) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IProjectManager.class }, (p, m, a) -> "getActiveProject".equals(m.getName()) ? project
						: "getActivePasProject".equals(m.getName()) ? pasProject : null));

		PlatformInstanceTreeNode anchor = new PlatformInstanceTreeNode(null);
		// Nested node calls build the chain anchor, Device, PLC1, fsResource, T1, P1 and return
		// the innermost node, P1.
		PlatformInstanceTreeNode program = node(node(node(node(node(anchor, "Device"), "PLC1"), "fsResource"), "T1"), "P1");
		// x is the only node of IEC 61131 kind. Its AST node is null, and getDataType is
		// overridden to give it the type INT.
		IEC1131InstanceTreeNode x = new IEC1131InstanceTreeNode(new ITNode(null, "x") {
			@Override
			public String getDataType() {
				return "INT";
			}
		});
		// This link is what setDebugInstancePath matches against.
		x.setLink(new Link("1131:-/p1/x"));
		program.addChild(x);
		return anchor;
	}
}
