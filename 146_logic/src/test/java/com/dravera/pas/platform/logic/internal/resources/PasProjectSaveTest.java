package com.dravera.pas.platform.logic.internal.resources;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IProject;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.junit.After;
import org.junit.Test;

/**
 * Saving all of an open project whose properties no one has read (ProjectManager.save() saves every
 * open project, e.g. after the API's deletePOU) writes none of its property files: their empty,
 * never-read sets replaced the files' keys (MODEL_VERSION, AUTHOR, ...).
 */
public class PasProjectSaveTest {

	private final List<String> written = new ArrayList<String>();

	private Object resource(Class<?> type, String name) {
		InvocationHandler handler = (p, m, a) -> {
			switch (m.getName()) {
			case "getName": //$NON-NLS-1$
				return name;
			case "isOpen": //$NON-NLS-1$
			case "exists": //$NON-NLS-1$
				return true;
			case "getFolder": //$NON-NLS-1$
				return resource(IFolder.class, (String) a[0]);
			case "getFile": //$NON-NLS-1$
				return resource(IFile.class, (String) a[0]);
			case "setContents": //$NON-NLS-1$
			case "create": //$NON-NLS-1$
				written.add(name);
				return null;
			default:
				return null;
			}
		};
		return Proxy.newProxyInstance(PasProjectSaveTest.class.getClassLoader(), new Class<?>[] { type }, handler);
	}

	@After
	public void tearDown() {
		PlatformLogicPlugin.setProjectManager(null);
	}

	@Test
	public void savingAProjectWhosePropertiesWereNotReadWritesNoPropertyFile() throws Exception {
		ResourceSetImpl resourceSet = new ResourceSetImpl();
		TransactionalEditingDomain domain = (TransactionalEditingDomain) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { TransactionalEditingDomain.class }, (p, m, a) -> "getResourceSet".equals(m.getName()) ? resourceSet : null); //$NON-NLS-1$
		PlatformLogicPlugin.setProjectManager((IProjectManager) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { IProjectManager.class }, (p, m, a) -> "getWorkspaceEditingDomain".equals(m.getName()) ? domain : null)); //$NON-NLS-1$
		PasProject project = new PasProject((IProject) resource(IProject.class, "Lad")); //$NON-NLS-1$

		project.saveAllResources();

		assertEquals(new ArrayList<String>(), written);
	}
}
