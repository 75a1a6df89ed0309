package com.dravera.pas.pmulti.pmultiModel.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PageDefinitionType;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.Test;

public class PageDefinitionReloadTest {

	/**
	 * A page file as the program writes it: the page is a root of the resource and its definition
	 * refers to it (href="#/0"). Read back, the definition gives the page itself, named, so the
	 * page's link can be made (it was a proxy with no name: "Instance and Type - both cannot be null").
	 */
	@Test
	public void pageReadBackIsResolved() throws Exception {
		PmultiPackage.eINSTANCE.getName();
		String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
				+ "<xmi:XMI xmi:version=\"2.0\" xmlns:xmi=\"http://www.omg.org/XMI\" xmlns:com.dravera.pas.pmulti=\"http:///com/dravera/pas/pmulti.ecore\">\n"
				+ "  <com.dravera.pas.pmulti:Page id=\"p1\" name=\"Page1\"/>\n"
				+ "  <com.dravera.pas.pmulti:PageDefinition id=\"p1\" name=\"Page1\">\n"
				+ "    <page href=\"#/0\"/>\n"
				+ "  </com.dravera.pas.pmulti:PageDefinition>\n"
				+ "</xmi:XMI>\n";
		ResourceSet set = new ResourceSetImpl();
		set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		Resource res = set.createResource(URI.createURI("mem:/p1.semantic"));
		res.load(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), Collections.emptyMap());

		PageDefinition pageDef = (PageDefinition) res.getContents().get(1);
		Page page = pageDef.getPage();
		assertEquals("Page1", page.getName());
		assertNotNull(pageDef.getLink());
	}

	/**
	 * The interface model refers to a page's definition type from another file: the reference must
	 * name the definition's pageDefinitionType feature, so that it resolves to the type again and not
	 * to the definition's page (a ClassCastException on the next project activation).
	 */
	@Test
	public void pageDefinitionTypeIsReferredToByItsOwnFeature() {
		PageDefinition pageDef = PmultiFactory.eINSTANCE.createPageDefinition();
		PageDefinitionType type = PmultiFactory.eINSTANCE.createPageDefinitionType();
		pageDef.setPage(PmultiFactory.eINSTANCE.createPage());
		pageDef.setPageDefinitionType(type);
		ResourceSet set = new ResourceSetImpl();
		set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		Resource res = set.createResource(URI.createURI("mem:/p1.semantic"));
		res.getContents().add(pageDef);

		assertEquals(type, res.getEObject(EcoreUtil.getURI(type).fragment()));
	}
}
