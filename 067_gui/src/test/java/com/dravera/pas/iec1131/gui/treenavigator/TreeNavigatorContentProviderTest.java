/*
 * Checks that the content provider gives an open project's global variables, data types and POUs
 * as its children, and that plugin.xml binds this provider to projects in the project view. The
 * project is a proxy over a model built here, so the provider can only reach the project through
 * the two methods the proxy answers. The closed case reuses the same model, so any difference in
 * its result comes from the open flag alone.
 */
package com.dravera.pas.iec1131.gui.treenavigator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.POUContainer;
import com.dravera.pas.iec1131.model.ProgFactory;
import com.dravera.pas.iec1131.model.TypeContainer;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.FrameworkFactory;
import com.dravera.pas.platform.model.Project;

import java.io.File;
import java.lang.reflect.Proxy;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The project view shows an open project's global variables, data types and POUs: plugin.xml
 * gives the project view this content for projects, and the content provider finds the three
 * IEC 61131 parts in the project's model.
 */
public class TreeNavigatorContentProviderTest {

	/**
	 * Only isEclipseProjectOpen and getModel are answered; any other call throws
	 * UnsupportedOperationException with the method's name, so a provider that asks the project
	 * for more fails the test and names the call.
	 */
	private static IPasProject project(final Project model, final boolean open) {
		return (IPasProject) Proxy.newProxyInstance(IPasProject.class.getClassLoader(), new Class<?>[] { IPasProject.class },
				(proxy, method, args) -> {
					if (method.getName().equals("isEclipseProjectOpen")) {
						return open;
					}
					if (method.getName().equals("getModel")) {
						return model;
					}
					throw new UnsupportedOperationException(method.getName());
				});
	}

	@Test
	public void anOpenProjectShowsItsGlobalVariablesDataTypesAndPOUs() throws Exception {
		Project model = FrameworkFactory.eINSTANCE.createProject();
		POUContainer pous = ProgFactory.eINSTANCE.createPOUContainer();
		TypeContainer types = ProgFactory.eINSTANCE.createTypeContainer();
		GlobalVariables globals = ProgFactory.eINSTANCE.createGlobalVariables();
		// The parts are added as POUs, types, globals, the reverse of the order expected below, so
		// the assertion shows the provider sets the order itself rather than copying the model's.
		model.getChildren().add(pous);
		model.getChildren().add(types);
		model.getChildren().add(globals);

		TreeNavigatorContentProvider provider = new TreeNavigatorContentProvider();
		assertArrayEquals(new Object[] { globals, types, pous }, provider.getChildren(project(model, true)));
		assertTrue(provider.hasChildren(project(model, true)));
		// A closed project gives an empty array, not null, even though its model holds all three
		// parts.
		assertEquals(0, provider.getChildren(project(model, false)).length);

		Document plugin = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File("plugin.xml"));
		// Only the first navigatorContent element of plugin.xml is checked.
		Element content = (Element) plugin.getElementsByTagName("navigatorContent").item(0);
		assertEquals(TreeNavigatorContentProvider.class.getName(), content.getAttribute("contentProvider"));
		assertEquals(IPasProject.class.getName(),
				((Element) content.getElementsByTagName("instanceof").item(0)).getAttribute("value"));
	}
}
