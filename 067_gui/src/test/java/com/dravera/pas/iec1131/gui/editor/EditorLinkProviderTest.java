package com.dravera.pas.iec1131.gui.editor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.iec1131.gui.properties.PouProtectionSection;
import com.dravera.pas.iec1131.gui.properties.ProperytTypeMapperProvider;
import com.dravera.pas.iec1131.gui.validation.PAS1131DeviceRenameHelper;
import com.dravera.pas.iec1131.model.ProgFactory;
import com.dravera.pas.platform.core.utils.ExtensionHelper;
import com.dravera.pas.platform.gui.internal.control.IPasDeviceRenameService;
import com.dravera.pas.platform.gui.internal.custom.handlers.PlatformDeleteHandler;
import com.dravera.pas.platform.gui.internal.providers.IEditorLinkProvider;
import com.dravera.pas.platform.gui.property.header.provider.ITypeMapperProvider;
import com.dravera.pas.platform.gui.property.header.provider.PropertyHeaderProviders;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.core.runtime.ContributorFactorySimple;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.RegistryFactory;
import org.eclipse.jface.viewers.IFilter;
import org.eclipse.jface.viewers.StructuredSelection;
import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The Project view's delete (127's PlatformDeleteHandler) finds this part's editor link provider,
 * which closes a deleted POU's editors, and a device rename its rename service, with the registry
 * holding 127's, 128's and this part's plugin.xml as the running program does. The Properties view of a
 * POU's editor (a ladder element selected) shows the POU's tabs through this part's filter and type
 * mapper provider.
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
		try (InputStream in = new FileInputStream("../128_texteditor/plugin.xml")) { //$NON-NLS-1$
			registry.addContribution(in, ContributorFactorySimple.createContributor("com.dravera.pas.platform.gui.texteditor"), //$NON-NLS-1$
					false, "128", null, token); //$NON-NLS-1$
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

	/** The tabbed properties take a section's filter in place of its input types. */
	@Test
	public void theProtectionSectionShowsForProgramsThroughItsFilter() throws Exception {
		NodeList sections = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File("plugin.xml")) //$NON-NLS-1$
				.getElementsByTagName("propertySection"); //$NON-NLS-1$
		String filter = null;
		for (int i = 0; i < sections.getLength(); i++) {
			Element section = (Element) sections.item(i);
			if (PouProtectionSection.class.getName().equals(section.getAttribute("class"))) { //$NON-NLS-1$
				filter = section.getAttribute("filter"); //$NON-NLS-1$
			}
		}
		IFilter protection = (IFilter) Class.forName(filter).newInstance();
		assertTrue(protection.select(ProgFactory.eINSTANCE.createProgram()));
		assertFalse(protection.select(ProgFactory.eINSTANCE.createGlobalVariables()));
		assertFalse(protection.select(new StructuredSelection()));
	}

	/** 127's PropertyHeaderTypeMapper (the Properties view's type mapper) asks the providers of 128's point. */
	@Test
	public void theTypeMapperReadsThePOUsTypeMapperProvider() {
		boolean found = false;
		for (ITypeMapperProvider provider : PropertyHeaderProviders.getTypeMapperProviders()) {
			found |= provider instanceof ProperytTypeMapperProvider;
		}
		assertTrue(found);
	}
}
