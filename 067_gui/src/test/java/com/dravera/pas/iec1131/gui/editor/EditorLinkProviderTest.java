package com.dravera.pas.iec1131.gui.editor;

import static org.junit.Assert.assertTrue;

import com.dravera.pas.iec1131.gui.validation.PAS1131DeviceRenameHelper;
import com.dravera.pas.platform.core.utils.ExtensionHelper;
import com.dravera.pas.platform.gui.internal.control.IPasDeviceRenameService;
import com.dravera.pas.platform.gui.internal.custom.handlers.PlatformDeleteHandler;
import com.dravera.pas.platform.gui.internal.providers.IEditorLinkProvider;

import java.io.FileInputStream;
import java.io.InputStream;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The Project view's delete (127's PlatformDeleteHandler) finds this part's editor link provider,
 * which closes a deleted POU's editors, and a device rename its rename service, with the registry
 * holding 127's and this part's plugin.xml as the running program does.
 */
public class EditorLinkProviderTest {

	@BeforeClass
	public static void registry() throws Exception {
		Object token = new Object();
		IExtensionRegistry registry = RegistryFactory.createRegistry(null, token, null);
		try (InputStream in = new FileInputStream("../127_gui/plugin.xml")) { //$NON-NLS-1$
			registry.addContribution(in, ContributorFactorySimple.createContributor("com.dravera.pas.platform.gui"), false, //$NON-NLS-1$
					"127", null, token); //$NON-NLS-1$
		}
		try (InputStream in = new FileInputStream("plugin.xml")) { //$NON-NLS-1$
			registry.addContribution(in, ContributorFactorySimple.createContributor("com.dravera.pas.iec1131.gui"), false, //$NON-NLS-1$
					"plugin.xml", null, token); //$NON-NLS-1$
		}
		RegistryFactory.setDefaultRegistryProvider(() -> registry);
	}

	@Test
	public void theDeleteReadsThePOUEditorsLinkProvider() {
		boolean found = false;
		for (IEditorLinkProvider provider : PlatformDeleteHandler.getEditorLinkProviders()) {
			found |= provider instanceof EditorLinkProvider;
		}
		assertTrue(found);
	}

	/** 011's DeviceController.refreshGUIpostDeviceRename reads the rename services after a device rename. */
	@Test
	public void aDeviceRenameReadsThePOUEditorsRenameService() {
		boolean found = false;
		for (IPasDeviceRenameService service : new ExtensionHelper<IPasDeviceRenameService>("com.dravera.pas.platform.gui.deviceRenameService").getList()) { //$NON-NLS-1$
			found |= service instanceof PAS1131DeviceRenameHelper;
		}
		assertTrue(found);
	}
}
