package com.dravera.pas.pmulti.pmultiModel.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.core.xmi.impl.PlatformXMIResourceImpl;
import com.dravera.pas.platform.interaspect.interfaceModel.ICMInterface;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelFactory;
import com.dravera.pas.platform.interaspect.interfaceModel.InterfaceModelRoot;

import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;
import com.dravera.pas.pmulti.pmultiModel.PageDefinitionType;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;
import com.dravera.pas.pmulti.pmultiModel.PmultiPackage;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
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

	/**
	 * A multi program's type interface after a restart: the interface model's file and the page's
	 * file are read back, and the interface's domain object (the page's type) must give that same
	 * interface as its containing one, which 136's cleanup checks on every activation (the type gave
	 * the unresolved reference, so "Issue with M1Type" and the interface was removed).
	 */
	@Test
	public void pageDefinitionTypeGivesItsInterfaceAfterReload() throws Exception {
		File dir = Files.createTempDirectory("pmulti").toFile();
		URI pageUri = URI.createFileURI(new File(dir, "p1.semantic").getPath());
		URI icmUri = URI.createFileURI(new File(dir, "p1.interfaceModel").getPath());
		PageDefinition pageDef = PmultiFactory.eINSTANCE.createPageDefinition();
		PageDefinitionType type = PmultiFactory.eINSTANCE.createPageDefinitionType();
		pageDef.setPage(PmultiFactory.eINSTANCE.createPage());
		pageDef.setPageDefinitionType(type);
		InterfaceModelRoot root = InterfaceModelFactory.eINSTANCE.createInterfaceModelRoot();
		ICMInterface icm = InterfaceModelFactory.eINSTANCE.createICMInterface();
		root.getInterfaces().add(icm);
		icm.setContainedDomainObject(type);
		type.setContainingICMInterface(icm);
		ResourceSet set = new ResourceSetImpl();
		set.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		set.createResource(pageUri).getContents().add(pageDef);
		set.createResource(icmUri).getContents().add(root);
		for (Resource res : set.getResources()) {
			res.save(Collections.emptyMap());
		}

		ResourceSet reloaded = new ResourceSetImpl();
		reloaded.getResourceFactoryRegistry().getExtensionToFactoryMap().put("*", new XMIResourceFactoryImpl());
		InterfaceModelRoot rootBack = (InterfaceModelRoot) reloaded.getResource(icmUri, true).getContents().get(0);
		ICMInterface icmBack = (ICMInterface) rootBack.getInterfaces().get(0);

		assertSame(icmBack, icmBack.getContainedDomainObject().getContainingICMInterface());
	}

	/**
	 * A page's first save writes its file before the save notification creates the type's interface:
	 * linking the type to it must mark the page's resource modified, so that the project's next save
	 * writes the link (it was never written, and the cleanup of the next activation removed M1Type).
	 */
	@Test
	public void linkingTheTypeToItsInterfaceMarksThePageModified() {
		PageDefinition pageDef = PmultiFactory.eINSTANCE.createPageDefinition();
		PageDefinitionType type = PmultiFactory.eINSTANCE.createPageDefinitionType();
		pageDef.setPageDefinitionType(type);
		Resource res = new PlatformXMIResourceImpl(URI.createURI("mem:/p1.semantic"));
		res.getContents().add(pageDef);
		res.setModified(false);

		type.setContainingICMInterface(InterfaceModelFactory.eINSTANCE.createICMInterface());

		assertTrue(res.isModified());
	}
}
