package com.dravera.pas.iec1131.logic.icm.namespace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.iec1131.model.POUMarkerInstance;
import com.dravera.pas.iec1131.model.ProgFactory;
import com.dravera.pas.iec1131.model.RuntimeProgram;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;
import com.dravera.pas.platform.interaspect.services.namespace.GetGeneralNamespaceNameOperation;
import com.dravera.pas.platform.interaspect.services.resync.IICMReSyncProvider;

import java.io.FileInputStream;
import java.io.InputStream;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.gmf.runtime.common.core.service.IProvider;
import org.junit.Test;

/**
 * 136's namespace and re-sync services take their providers from the points icmNamespaceProvider and
 * icmReSyncProvider of its namespace (ICMNamespaceService, ICMReSyncService); this part's plugin.xml
 * puts the IEC 61131 ones there, so an IEC 61131 interface gets its namespace name (a runtime program
 * that of its program) and File > Sync All re-syncs the POUs.
 */
public class IEC1131ICMNamespaceProviderTest {

	private static void contribute(IExtensionRegistry registry, Object token, String bundle, String file) throws Exception {
		try (InputStream in = new FileInputStream(file)) {
			registry.addContribution(in, ContributorFactorySimple.createContributor(bundle), false, file, null, token);
		}
	}

	private static IProvider provider(IExtensionRegistry registry, String point) throws Exception {
		IConfigurationElement[] elements = registry.getConfigurationElementsFor("com.dravera.pas.platform.interaspect.services", point); //$NON-NLS-1$
		IProvider found = null;
		for (IConfigurationElement element : elements) {
			Object provider = element.createExecutableExtension("class"); //$NON-NLS-1$
			if (provider.getClass().getPackage() == IEC1131ICMNamespaceProvider.class.getPackage()) {
				found = (IProvider) provider;
			}
		}
		return found;
	}

	@Test
	public void theIec1131InterfacesGetTheirNamespaceNameAndAreResynced() throws Exception {
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, null);
		contribute(registry, token, "com.dravera.pas.platform.interaspect.services", "../136_services/plugin.xml"); //$NON-NLS-1$ //$NON-NLS-2$
		contribute(registry, token, "com.dravera.pas.iec1131.logic", "plugin.xml"); //$NON-NLS-1$ //$NON-NLS-2$
		RuntimeProgram rtpp1 = ProgFactory.eINSTANCE.createRuntimeProgram();
		rtpp1.setInterfaceName("RTPP1"); //$NON-NLS-1$
		rtpp1.setAspectID(4);
		ICMInterface iface = InterfaceModelFactory.eINSTANCE.createICMInterface();
		iface.setInterfaceName("RTPP1"); //$NON-NLS-1$
		iface.setAspectID(4);
		iface.setContainedDomainObject(rtpp1);
		GetGeneralNamespaceNameOperation operation = new GetGeneralNamespaceNameOperation(iface);

		IProvider namespaces = provider(registry, "icmNamespaceProvider"); //$NON-NLS-1$
		assertTrue(namespaces.provides(operation));
		assertEquals("P1", operation.execute(namespaces)); //$NON-NLS-1$
		assertTrue(provider(registry, "icmReSyncProvider") instanceof IICMReSyncProvider); //$NON-NLS-1$
	}

	private static String name(String path, boolean global) {
		POUMarkerInstance marker = ProgFactory.eINSTANCE.createPOUMarkerInstance();
		if (global) {
			ProgFactory.eINSTANCE.createGlobalVariables().getMarkers().add(marker);
		}
		ICMInterface iface = InterfaceModelFactory.eINSTANCE.createICMInterface();
		iface.setPath(path);
		iface.setContainedDomainObject(marker);
		return new IEC1131ICMNamespaceProvider().getGeneralNamespaceName(iface);
	}

	/** A mapped global and a mapped program variable are named from this version's instance paths. */
	@Test
	public void aGlobalAndAProgramVariableAreNamedByDeviceAndPou() {
		assertEquals("PLC1.Global Variables.gSw", name("prj::Demo.user_prg:app:PLC1.fsResource.gSw", true)); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("PLC1.Application.POUs.P2.w", name("prj::Demo.user_prg:app:PLC1.stResource.T2.RTPP2.w", false)); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
