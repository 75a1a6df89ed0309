/*
 * Checks the IEC 61131 namespace that NamespaceRetrievalService gives interface model variables,
 * running without a workbench. Once per class, registerService builds an extension registry
 * holding the service's extension point and this part's plugin.xml, installs it as the default
 * registry, and makes one shared project named Plant. Each test builds variables with the variable
 * helper and puts them in a container before asking for their namespace.
 */
package com.dravera.pas.iec1131.service.namespaceretrieval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Proxy;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.spi.RegistryStrategy;
import org.junit.BeforeClass;
import org.junit.Test;

import com.dravera.pas.iec1131.model.GlobalVariables;
import com.dravera.pas.iec1131.model.POUMarkerInstance;
import com.dravera.pas.iec1131.model.ProgFactory;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;
import com.dravera.pas.platform.logic.internal.resources.PasProject;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.services.core.logic.beans.NamespaceBean;
import com.dravera.pas.services.core.logic.controller.NamespaceRetrievalService;
import com.dravera.ssp.xmlmodel.core.basictypes.TYPESIEC61131;

/**
 * The IEC 61131 namespace of interface model variables, asked through the services core's
 * NamespaceRetrievalService with this part's plugin.xml in the extension registry.
 */
public class IEC1131NamespaceRetrieverTest {

	/**
	 * Declared in a contribution of its own, so the extensions in plugin.xml have a point to
	 * attach to.
	 */
	private static final String POINT = "com.dravera.pas.services.core.logic.interfaces.INamespaceRetrievalService"; //$NON-NLS-1$

	/**
	 * Shared by every test; set once in registerService.
	 */
	private static IPasProject project;

	@BeforeClass
	public static void registerService() throws Exception {
		// Passed as the master token to createRegistry; addContribution accepts only this token.
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(new RegistryStrategy(null, null), token, null);
		String point = "<?xml version=\"1.0\"?><?eclipse version=\"3.2\"?><plugin><extension-point id=\"" + POINT + "\" name=\"ns\"/></plugin>"; //$NON-NLS-1$ //$NON-NLS-2$
		assertTrue(registry.addContribution(new java.io.ByteArrayInputStream(point.getBytes("UTF-8")), //$NON-NLS-1$
				ContributorFactorySimple.createContributor("com.dravera.pas.services.logic"), false, "points", null, token)); //$NON-NLS-1$ //$NON-NLS-2$
		// A relative path, read from the working directory, so the tests must run from this part's
		// root folder.
		try (InputStream in = new FileInputStream("plugin.xml")) { //$NON-NLS-1$
			assertTrue(registry.addContribution(in, ContributorFactorySimple.createContributor("com.dravera.pas.iec1131.service.namespaceretrieval"), //$NON-NLS-1$
					false, "plugin.xml", null, token)); //$NON-NLS-1$
		}
		// Lookups through RegistryFactory.getRegistry() now return this registry.
		RegistryFactory.setDefaultRegistryProvider(() -> registry);

		// The proxy answers getName with Plant and every other call with null, so any IProject
		// method that returns a primitive throws NullPointerException here.
		IProject eclipseProject = (IProject) Proxy.newProxyInstance(IProject.class.getClassLoader(), new Class<?>[] { IProject.class },
				(proxy, method, args) -> "getName".equals(method.getName()) ? "Plant" : null); //$NON-NLS-1$ //$NON-NLS-2$
		project = new PasProject(eclipseProject);
	}

	/**
	 * The datatype is always an INT, and the ICM interface path becomes the runtime namespace. The
	 * caller must add the result to a GlobalVariables or a Program, since the container changes
	 * the PAS namespace.
	 */
	private static POUMarkerInstance variable(int aspectId, String interfaceName, String displayName, String rtPath) {
		POUMarkerInstance variable = ProgFactory.eINSTANCE.createPOUMarkerInstance();
		variable.setAspectID(aspectId);
		variable.setInterfaceName(interfaceName);
		variable.setDisplayName(displayName);
		variable.setDatatype(DatatypesFactory.eINSTANCE.createIfaceDataTypeInt());
		ICMInterface icm = InterfaceModelFactory.eINSTANCE.createICMInterface();
		icm.setPath(rtPath);
		variable.setContainingICMInterface(icm);
		return variable;
	}

	/** A global variable and a program's variable get the project's PAS namespace, the interface's runtime path and their type. */
	@Test
	public void namespaceOfGlobalAndProgramVariables() {
		GlobalVariables globals = ProgFactory.eINSTANCE.createGlobalVariables();
		POUMarkerInstance speed = variable(4, "Speed", "Speed", "prj::plant.exec:res.Speed"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		globals.getChildren().add(speed);

		NamespaceBean bean = NamespaceRetrievalService.getNamespaceBeanForVariable(speed, project);
		// Plant is the proxy project's name, and Speed is the display name under var_global.
		assertEquals("prj::Plant.user_prg:var_global:Speed", bean.getPasNamespace()); //$NON-NLS-1$
		// The runtime namespace is the ICM interface path, unchanged.
		assertEquals("prj::plant.exec:res.Speed", bean.getRtNamespace()); //$NON-NLS-1$
		assertEquals(TYPESIEC61131.INT, bean.getVariableTypeBean().getVariableType());
		assertEquals(NamespaceBean.Scope.PROJECT, bean.getNamespaceScopeType());

		Program main = ProgFactory.eINSTANCE.createProgram();
		// The program is given no name and the display name is count, so the main in the expected
		// main.count can only come from the interface name RTPmain.count.
		POUMarkerInstance count = variable(4, "RTPmain.count", "count", "prj::plant.exec:res.rtpmain.count"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		main.getChildren().add(count);
		assertEquals("prj::Plant.user_prg:app:IEC61131:main.count", //$NON-NLS-1$
				NamespaceRetrievalService.getNamespaceBeanForVariable(count, project).getPasNamespace());
	}

	/** A variable of another aspect (here a Multi block's, 5) has no IEC 61131 namespace. */
	@Test
	public void variableOfAnotherAspectHasNone() {
		GlobalVariables globals = ProgFactory.eINSTANCE.createGlobalVariables();
		// Built exactly like speed except for aspect id 5 instead of 4, so the aspect alone makes
		// the result null.
		POUMarkerInstance other = variable(5, "Speed", "Speed", "prj::plant.exec:res.Speed"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		globals.getChildren().add(other);
		assertNull(NamespaceRetrievalService.getNamespaceBeanForVariable(other, project));
	}
}
