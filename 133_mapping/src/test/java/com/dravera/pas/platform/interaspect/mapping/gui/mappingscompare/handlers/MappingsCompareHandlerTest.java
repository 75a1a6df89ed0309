/*
 * Checks that MappingsCompareHandler, used as an ICompareAction, is enabled for a pair of
 * MappingNode objects from two projects and disabled when the second argument is a plain string.
 * The projects are dynamic proxies built from a name.
 */
package com.dravera.pas.platform.interaspect.mapping.gui.mappingscompare.handlers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.gui.compare.actions.ICompareAction;
import com.dravera.pas.platform.interaspect.mapping.project.tree.MappingNode;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.lang.reflect.Proxy;

import org.junit.Test;

/**
 * Compare With Each Other takes the mappings compare only for two projects' mapping nodes.
 */
public class MappingsCompareHandlerTest {

	private static MappingNode mappings(String projectName) {
		// Every call on this project proxy returns projectName, whatever method is invoked.
		IPasProject project = (IPasProject) Proxy.newProxyInstance(IPasProject.class.getClassLoader(),
				new Class<?>[] { IPasProject.class }, (proxy, method, args) -> projectName);
		return new MappingNode(project);
	}

	@Test
	public void comparesOnlyTwoMappingNodes() {
		ICompareAction compare = new MappingsCompareHandler();
		assertTrue(compare.isEnabled(mappings("Line1"), mappings("Line2")));
		// A String is not a mapping node, so the pair is refused.
		assertFalse(compare.isEnabled(mappings("Line1"), "Line2"));
	}
}
