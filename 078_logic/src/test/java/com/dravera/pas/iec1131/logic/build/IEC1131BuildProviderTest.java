/*
 * Builds an extension registry from three plugin.xml files and makes it the default for this
 * class. The tests check that the IBuild point yields an IEC1131BuildProvider and that array
 * variables get one element proxy per index. The registry is installed in @BeforeClass, and
 * @AfterClass releases it and restores the provider that was there before. The last test also
 * starts the EMF transaction and workspace plugins and sets a TED provider, because it calls the
 * build provider's private populate method through reflection; the TED provider is cleared in a
 * finally block.
 */
package com.dravera.pas.iec1131.logic.build;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.iec1131.model.POUMarkerType;
import com.dravera.pas.iec1131.model.ProgFactory;
import com.dravera.pas.platform.core.transactions.ITedProvider;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayIndexVarProxiesFactory;
import com.dravera.pas.sspbuildsystem.logic.ibuild.internal.BuildModel;
import com.dravera.pas.sspbuildsystem.logic.util.RuntimeUtils;

import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.internal.registry.RegistryProviderFactory;
import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.spi.IRegistryProvider;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.emf.transaction.internal.EMFTransactionPlugin;
import org.eclipse.emf.workspace.WorkspaceEditingDomainFactory;
import org.eclipse.emf.workspace.internal.EMFWorkspacePlugin;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;

/**
 * A build (193's PASBuildManager, at the IBuild point) runs this part's IEC1131BuildProvider, which gives
 * each array variable of the POUs the proxies of its elements; 111's ArrayIndexVarProxiesFactory makes them
 * through the on-demand array of the IEC 61131 aspect (136's onDemandArray point), with the registry holding
 * 136's, 193's and this part's plugin.xml as the running program does.
 */
public class IEC1131BuildProviderTest {

	/**
	 * The default registry provider that was active before this class; if it is null, release
	 * leaves no default in place.
	 */
	private static IRegistryProvider previousProvider;

	/**
	 * Adds the plugin.xml at file, a path relative to the working directory, as bundle's
	 * contribution without persisting it; token has to be the registry's master token, and the
	 * stream is closed afterwards.
	 */
	private static void contribute(IExtensionRegistry registry, Object token, String bundle, String file) throws Exception {
		try (InputStream in = new FileInputStream(file)) {
			registry.addContribution(in, ContributorFactorySimple.createContributor(bundle), false, file, null, token);
		}
	}

	@BeforeClass
	public static void registry() throws Exception {
		Object token = new Object();
		// Created with no strategy and with token as its master token; every contribution below
		// passes the same token.
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, null);
		contribute(registry, token, "com.dravera.pas.platform.interaspect.services", "../136_services/plugin.xml"); //$NON-NLS-1$ //$NON-NLS-2$
		contribute(registry, token, "com.dravera.pas.sspbuildsystem.logic", "../193_logic/plugin.xml"); //$NON-NLS-1$ //$NON-NLS-2$
		contribute(registry, token, "com.dravera.pas.iec1131.logic", "plugin.xml"); //$NON-NLS-1$ //$NON-NLS-2$
		// The current default is saved and released before the new one is set, because
		// setDefaultRegistryProvider refuses to replace a default that is still active.
		previousProvider = RegistryProviderFactory.getDefault();
		RegistryProviderFactory.releaseDefault();
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
	}

	@AfterClass
	public static void release() throws Exception {
		RegistryProviderFactory.releaseDefault();
		if (previousProvider != null) {
			RegistryFactory.setDefaultRegistryProvider(previousProvider);
		}
	}

	@Test
	public void aBuildRunsTheIEC1131BuildProvider() {
		// The test passes if any IBuild element yields an IEC1131BuildProvider; other providers at
		// the same point do not affect the result.
		boolean found = false;
		for (IConfigurationElement element : RuntimeUtils.getConfigurationElements("com.dravera.pas.sspbuildsystem.logic.IBuild")) { //$NON-NLS-1$
			found |= new BuildModel(element).getBuildProvider() instanceof IEC1131BuildProvider;
		}
		assertTrue(found);
	}

	/** Before, the factory found no on-demand array for the aspect: NullPointerException, and the build failed. */
	@Test
	public void theElementsOfAnArrayVariableAreMadeOnDemand() {
		// [0..3] has four elements with indices 0 to 3, so the proxy at position 3 has element
		// index 3 and refers back to arr.
		IfaceDataTypeArray type = DatatypesFactory.eINSTANCE.createIfaceDataTypeArray();
		type.setArrayType(DatatypesFactory.eINSTANCE.createIfaceDataTypeInt());
		type.getArraySize().add("[0..3]"); //$NON-NLS-1$
		POUMarkerType arr = ProgFactory.eINSTANCE.createPOUMarkerType();
		arr.setAspectID(4);
		arr.setDatatype(type);

		List<IMAbstractVariable> proxies = ArrayIndexVarProxiesFactory.getArrayIndexVarProxies(arr, false);

		assertEquals(4, proxies.size());
		assertEquals(3, ((ArrayIndexVarProxy) proxies.get(3)).getElementIndex());
		assertEquals(arr, ((ArrayIndexVarProxy) proxies.get(3)).getArrayVar());
	}

	/** Before, element 4 of an ARRAY[1..4] was put at position 4 of 4: IndexOutOfBoundsException, and the build failed. */
	@Test
	public void anArrayFromOneGetsTheProxiesOfItsElementsInOrder() throws Exception {
		// [1..4] also has four elements, but with indices 1 to 4, so position 3 holds element 4,
		// as the last assert checks.
		IfaceDataTypeArray type = DatatypesFactory.eINSTANCE.createIfaceDataTypeArray();
		type.setArrayType(DatatypesFactory.eINSTANCE.createIfaceDataTypeInt());
		type.getArraySize().add("[1..4]"); //$NON-NLS-1$
		POUMarkerType arr = ProgFactory.eINSTANCE.createPOUMarkerType();
		arr.setAspectID(4);
		arr.setDatatype(type);
		// Each plugin is started only if it is not running yet, since the populate call needs the
		// transaction setup.
		if (EMFTransactionPlugin.getPlugin() == null) {
			new EMFTransactionPlugin.Implementation().start(context("org.eclipse.emf.transaction")); //$NON-NLS-1$
		}
		if (EMFWorkspacePlugin.getPlugin() == null) {
			new EMFWorkspacePlugin.Implementation().start(context("org.eclipse.emf.workspace")); //$NON-NLS-1$
		}
		// The TED provider returns a fresh workspace editing domain and no domain id; it is reset
		// to null in finally so that later tests do not get this domain.
		TransactionalEditingDomain ted = WorkspaceEditingDomainFactory.INSTANCE.createEditingDomain(new ResourceSetImpl());
		PlatformTransactionUtils.setTedProvider(new ITedProvider() {
			public TransactionalEditingDomain getTransactionalEditingDomain() {
				return ted;
			}
			public String getDomainID() {
				return null;
			}
		});
		// populateSubVarsForMarkersList is private, so it is called through reflection with a
		// one-element list; anything it throws arrives wrapped in an InvocationTargetException.
		Method populate = IEC1131BuildProvider.class.getDeclaredMethod("populateSubVarsForMarkersList", List.class); //$NON-NLS-1$
		populate.setAccessible(true);
		try {
			populate.invoke(new IEC1131BuildProvider(), Collections.singletonList(arr));
		} finally {
			PlatformTransactionUtils.setTedProvider(null);
		}

		assertEquals(4, arr.getSubVariables().size());
		assertEquals(4, ((ArrayIndexVarProxy) arr.getSubVariables().get(3)).getElementIndex());
	}

	/**
	 * getBundle on the context returns a Bundle that reports symbolicName; every other call on
	 * either proxy returns null.
	 */
	private static BundleContext context(String symbolicName) {
		Bundle bundle = (Bundle) Proxy.newProxyInstance(Bundle.class.getClassLoader(), new Class<?>[] { Bundle.class },
				(p, m, a) -> "getSymbolicName".equals(m.getName()) ? symbolicName : null); //$NON-NLS-1$
		return (BundleContext) Proxy.newProxyInstance(BundleContext.class.getClassLoader(), new Class<?>[] { BundleContext.class },
				(p, m, a) -> "getBundle".equals(m.getName()) ? bundle : null); //$NON-NLS-1$
	}
}
