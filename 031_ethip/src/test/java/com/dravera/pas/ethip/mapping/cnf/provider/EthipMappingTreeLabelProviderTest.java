/*
 * Checks the mapping tree label provider two ways: plugin.xml must register it in the moduleLabels
 * navigator content at higher priority for EthipModule children, and its styled text for an IW
 * module must give the module's place in its assembly, its name and its data type. Module
 * configurations are started once for the class from 033_config, and a proxy project manager
 * supplies a mapper whose mappings reach no link.
 */
package com.dravera.pas.ethip.mapping.cnf.provider;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.ethip.model.EthipFactory;
import com.dravera.pas.ethip.model.EthipIOPoint;
import com.dravera.pas.ethip.model.EthipModule;
import com.dravera.pas.ethip.model.StInputAssembly;
import com.dravera.pas.ethip.model.impl.EthipIOPointImpl;
import com.dravera.pas.ethip.module.config.Activator;
import com.dravera.pas.platform.interaspect.datatypes.DatatypesFactory;
import com.dravera.pas.platform.interaspect.services.logicaladdress.Mappings;
import com.dravera.pas.platform.interaspect.services.logicaladdress.impl.MapperImpl;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logic.resources.IProjectManager;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.Project;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * A single-value EtherNet/IP module (IW, ID, OW, OD) shows in the project view and the mapping
 * editor's panes by the mapping tree's label provider, which plugin.xml registers for modules above
 * the configuration's item-provider labels (030 has no item provider for modules, so they showed
 * their object name).
 */
public class EthipMappingTreeLabelProviderTest {

	/** 033's bundle as the framework starts it: the module configurations are its entries (its data folder). */
	@BeforeClass
	public static void startModuleConfigurations() throws Exception {
		// getEntry resolves each path against ../033_config from the working directory; every
		// other bundle method returns null. EthipNavigatorSorterTest calls this method too.
		Bundle bundle = proxy(Bundle.class,
				(p, m, a) -> "getEntry".equals(m.getName()) ? new File("../033_config", (String) a[0]).toURI().toURL() : null);
		new Activator().start(proxy(BundleContext.class, (p, m, a) -> "getBundle".equals(m.getName()) ? bundle : null));
	}

	@After
	public void resetProjectManager() {
		// The project manager is static, so it is cleared after each test.
		PlatformLogicPlugin.setProjectManager(null);
	}

	@SuppressWarnings("unchecked")
	private static <T> T proxy(Class<T> type, InvocationHandler handler) {
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, handler);
	}

	/**
	 * Parses plugin.xml from the working directory and returns the first navigatorContent with
	 * that id; none matching fails the test with an AssertionError.
	 */
	private static Element navigatorContent(String id) throws Exception {
		NodeList contents = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File("plugin.xml"))
				.getElementsByTagName("navigatorContent");
		for (int i = 0; i < contents.getLength(); i++) {
			if (id.equals(((Element) contents.item(i)).getAttribute("id"))) {
				return (Element) contents.item(i);
			}
		}
		throw new AssertionError(id + " not in plugin.xml");
	}

	@Test
	public void moduleShowsItsIndexNameAndDataType() throws Exception {
		Element modules = navigatorContent("com.dravera.pas.ethip.ui.moduleLabels");
		assertEquals(EthipMappingTreeLabelProvider.class.getName(), modules.getAttribute("labelProvider"));
		assertEquals("higher", modules.getAttribute("priority"));
		// Reads the value of the first instanceof under the first possibleChildren, so the module
		// type must be named there first.
		assertEquals("com.dravera.pas.ethip.model.EthipModule",
				((Element) modules.getElementsByTagName("possibleChildren").item(0)).getElementsByTagName("instanceof").item(0)
						.getAttributes().getNamedItem("value").getNodeValue());

		StInputAssembly assembly = EthipFactory.eINSTANCE.createStInputAssembly();
		// A plain module goes in first, so the IW module sits at list position 1; the expected
		// label starts with 1, so the index shown is zero-based.
		assembly.getInputModuleList().add(EthipFactory.eINSTANCE.createEthipModule());
		EthipModule module = EthipFactory.eINSTANCE.createEthipModule();
		module.setModuleName("IW");
		// a point outside a project model (the project manager below answers for it)
		EthipIOPoint point = new EthipIOPointImpl() {
			@Override
			public Project getProject() {
				return null;
			}
		};
		point.setInput(true);
		// The word data type is what the label shows as WORD.
		point.setDatatype(DatatypesFactory.eINSTANCE.createIfaceDataTypeWord());
		module.getIoPoints().add(point);
		assembly.getInputModuleList().add(module);
		// a project whose mappings do not reach the module's point
		final MapperImpl mapper = new MapperImpl(proxy(IPasProject.class, (p, m, a) -> null)) {
			@Override
			public void init() {
			}

			@Override
			public Mappings getMappings() {
				return new Mappings(Collections.emptyList()) {
					@Override
					public List<Link> getConnectedLinks(Link link) {
						return Collections.emptyList();
					}
				};
			}
		};
		// getMappedObject returns the mapper for any key, and the project manager returns this
		// project from getPasProject and null from everything else.
		final IPasProject project = proxy(IPasProject.class, (p, m, a) -> "getMappedObject".equals(m.getName()) ? mapper : null);
		PlatformLogicPlugin.setProjectManager(proxy(IProjectManager.class,
				(p, m, a) -> "getPasProject".equals(m.getName()) ? project : null));

		assertEquals("1 : IW : WORD", new EthipMappingTreeLabelProvider().getStyledText(module).getString());
	}
}
