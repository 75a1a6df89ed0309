package com.dravera.pas.ethip.mapping.cnf.provider;

import static org.junit.Assert.assertArrayEquals;

import com.dravera.pas.ethip.model.EthipFactory;
import com.dravera.pas.ethip.model.EthipModule;
import com.dravera.pas.ethip.model.StInputAssembly;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.jface.viewers.ViewerSorter;
import org.junit.BeforeClass;
import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * An assembly's modules show in the project view and the mapping editor's panes in the order of the
 * assembly: the EtherNet/IP navigator content names its sorter in plugin.xml (without one the viewer
 * sorted them by label, "10 : IW : WORD" before "2 : IW : WORD").
 */
public class EthipNavigatorSorterTest {

	@BeforeClass
	public static void startModuleConfigurations() throws Exception {
		EthipMappingTreeLabelProviderTest.startModuleConfigurations();
	}

	@Test
	public void modulesKeepTheOrderOfTheirAssembly() throws Exception {
		NodeList contents = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File("plugin.xml"))
				.getElementsByTagName("navigatorContent");
		ViewerSorter sorter = null;
		for (int i = 0; i < contents.getLength(); i++) {
			Element content = (Element) contents.item(i);
			NodeList sorters = content.getElementsByTagName("commonSorter");
			if ("com.dravera.pas.ethip.ui.navigatorContent".equals(content.getAttribute("id")) && sorters.getLength() == 1) {
				sorter = (ViewerSorter) Class.forName(((Element) sorters.item(0)).getAttribute("class")).newInstance();
			}
		}
		StInputAssembly assembly = EthipFactory.eINSTANCE.createStInputAssembly();
		for (int i = 0; i < 11; i++) {
			EthipModule module = EthipFactory.eINSTANCE.createEthipModule();
			module.setModuleName(i % 2 == 0 ? "IW" : "ID");
			assembly.getInputModuleList().add(module);
		}
		Object[] children = new EthipMappingTreeContentProvider().getChildren(assembly);

		Object[] shown = children.clone();
		sorter.sort(null, shown);

		assertArrayEquals(assembly.getInputModuleList().toArray(), shown);
	}
}
