package com.dravera.pas.iec1131.logic.build;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.iec1131.model.POUMarkerType;
import com.dravera.pas.iec1131.model.ProgFactory;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory;
import com.dravera.pas.platform.interaspect.datatypes.IfaceDataTypeArray;
import com.dravera.pas.platform.interaspect.interfaceModel.ArrayIndexVarProxy;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.interfaceModel.arrays.ArrayIndexVarProxiesFactory;
import com.dravera.pas.sspbuildsystem.logic.ibuild.internal.BuildModel;
import com.dravera.pas.sspbuildsystem.logic.util.RuntimeUtils;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.List;

import org.eclipse.core.internal.registry.RegistryProviderFactory;
import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.core.runtime.spi.IRegistryProvider;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A build (193's PASBuildManager, at the IBuild point) runs this part's IEC1131BuildProvider, which gives
 * each array variable of the POUs the proxies of its elements; 111's ArrayIndexVarProxiesFactory makes them
 * through the on-demand array of the IEC 61131 aspect (136's onDemandArray point), with the registry holding
 * 136's, 193's and this part's plugin.xml as the running program does.
 */
public class IEC1131BuildProviderTest {

	private static IRegistryProvider previousProvider;

	private static void contribute(IExtensionRegistry registry, Object token, String bundle, String file) throws Exception {
		try (InputStream in = new FileInputStream(file)) {
			registry.addContribution(in, ContributorFactorySimple.createContributor(bundle), false, file, null, token);
		}
	}

	@BeforeClass
	public static void registry() throws Exception {
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, null);
		contribute(registry, token, "com.dravera.pas.platform.interaspect.services", "../136_services/plugin.xml"); //$NON-NLS-1$ //$NON-NLS-2$
		contribute(registry, token, "com.dravera.pas.sspbuildsystem.logic", "../193_logic/plugin.xml"); //$NON-NLS-1$ //$NON-NLS-2$
		contribute(registry, token, "com.dravera.pas.iec1131.logic", "plugin.xml"); //$NON-NLS-1$ //$NON-NLS-2$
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
		boolean found = false;
		for (IConfigurationElement element : RuntimeUtils.getConfigurationElements("com.dravera.pas.sspbuildsystem.logic.IBuild")) { //$NON-NLS-1$
			found |= new BuildModel(element).getBuildProvider() instanceof IEC1131BuildProvider;
		}
		assertTrue(found);
	}

	/** Before, the factory found no on-demand array for the aspect: NullPointerException, and the build failed. */
	@Test
	public void theElementsOfAnArrayVariableAreMadeOnDemand() {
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
}
