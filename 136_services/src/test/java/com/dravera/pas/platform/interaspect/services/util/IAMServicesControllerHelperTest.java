/*
 * Checks that IAMServicesControllerHelper.createICMInterface gives a new array interface the
 * element type and sizes of the domain variable's array datatype. The test first starts the EMF
 * transaction and workspace plugins by hand with stub bundle contexts, creates a workspace editing
 * domain and installs a stub project manager that hands out that domain. The domain variable is a
 * dynamic proxy that answers three getters and returns defaults for every other call.
 */
package com.dravera.pas.platform.interaspect.services.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeBool;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IProjectManager;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Arrays;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.internal.EMFTransactionPlugin;
import org.eclipse.emf.workspace.WorkspaceEditingDomainFactory;
import org.eclipse.emf.workspace.internal.EMFWorkspacePlugin;
import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/** The interface-model copy of a domain variable, as the interface-model sync creates it. */
public class IAMServicesControllerHelperTest {

	/**
	 * Every call on the returned object goes to the handler; the cast checks that the proxy really
	 * implements the type.
	 */
	private static <T> T proxy(Class<T> type, InvocationHandler handler) {
		return type.cast(Proxy.newProxyInstance(IAMServicesControllerHelperTest.class.getClassLoader(), new Class<?>[] { type }, handler));
	}

	/**
	 * Only getBundle, and getSymbolicName on the bundle it returns, give a value; every other
	 * method returns null.
	 */
	private static BundleContext context(String symbolicName) {
		Bundle bundle = proxy(Bundle.class, (p, m, a) -> "getSymbolicName".equals(m.getName()) ? symbolicName : null);
		return proxy(BundleContext.class, (p, m, a) -> "getBundle".equals(m.getName()) ? bundle : null);
	}

	/**
	 * A new array interface gets the domain array's element type and sizes (an EtherNet/IP IBA8,
	 * a PROFIBUS 8IX): created without them, its first update logged "The arrayType of an
	 * IfaceDataTypeArray is null".
	 */
	@Test
	public void createdArrayInterfaceHasElementTypeAndSizes() throws Exception {
		// The start is skipped when the plugin instance already exists, so the plugin is not
		// started twice.
		if (EMFTransactionPlugin.getPlugin() == null) {
			new EMFTransactionPlugin.Implementation().start(context("org.eclipse.emf.transaction"));
		}
		if (EMFWorkspacePlugin.getPlugin() == null) {
			new EMFWorkspacePlugin.Implementation().start(context("org.eclipse.emf.workspace"));
		}
		// Created before the project manager stub so that its lambda can capture the domain.
		TransactionalEditingDomain ted = WorkspaceEditingDomainFactory.INSTANCE.createEditingDomain();
		// Methods with a boolean result get false because a proxy cannot return null for a
		// primitive result type; all other methods give null.
		PlatformLogicPlugin.setProjectManager(proxy(IProjectManager.class,
				(p, m, a) -> "getWorkspaceEditingDomain".equals(m.getName()) ? ted
						: m.getReturnType() == boolean.class ? (Object) false : null));

		// The domain array has BOOL elements and one dimension, "[0..7]".
		IfaceDataTypeArray array = DatatypesFactory.eINSTANCE.createIfaceDataTypeArray();
		array.setArrayType(DatatypesFactory.eINSTANCE.createIfaceDataTypeBool());
		array.getArraySize().add("[0..7]"); //$NON-NLS-1$
		IMAbstractVariable domain = proxy(IMAbstractVariable.class, (p, m, a) -> {
			switch (m.getName()) {
			case "getDatatype": return array;
			case "getInterfaceName": return "InputData"; //$NON-NLS-1$
			case "getSubVariables": return new BasicEList<Object>();
			}
			// These defaults keep calls with primitive results from failing on a null return:
			// false for boolean, 0 for int.
			return m.getReturnType() == boolean.class ? (Object) false : m.getReturnType() == int.class ? (Object) 0 : null;
		});

		ICMInterface icm = IAMServicesControllerHelper.createICMInterface(domain, "editor"); //$NON-NLS-1$

		IfaceDataTypeArray created = (IfaceDataTypeArray) icm.getDatatype();
		assertTrue(created.getArrayType() instanceof IfaceDataTypeBool);
		// List.equals compares the elements in order, whatever list class the model uses.
		assertEquals(Arrays.asList("[0..7]"), created.getArraySize()); //$NON-NLS-1$
	}
}
