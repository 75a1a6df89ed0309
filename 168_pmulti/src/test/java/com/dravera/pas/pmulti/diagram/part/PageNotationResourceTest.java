/*
 * Saves a page's diagram into memory and checks what was written. The test builds a page in a
 * semantic resource and gets the notation resource from the factory that plugin.xml registers for
 * the extension. The diagram it adds points at the page, and one child node points at one of the
 * page's containers. The private helper reads plugin.xml and instantiates the registered factory
 * by reflection.
 */
package com.dravera.pas.pmulti.diagram.part;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PmultiFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMIHelperImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.emf.ecore.xmi.impl.XMISaveImpl;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * A page's notation resource, made by the factory plugin.xml registers for its extension, writes with
 * its default save options (which 117's PlatformXMIResourceWithOptions.save merges in) although its cell views point to the
 * page's cells, which setupPageContainers keeps in no resource: the save drops those references and
 * keeps the page's.
 */
public class PageNotationResourceTest {

	@Test
	public void theNotationOfAPageSavesWithoutItsCells() throws Exception {
		// Nothing is written to disk; the file URIs only give each resource a location, from which
		// the saved hrefs take the form P.semantic#/...
		File dir = new File("target");
		ResourceSet resourceSet = new ResourceSetImpl();
		Resource semantic = new XMIResourceImpl(URI.createFileURI(new File(dir, "P.semantic").getPath()));
		// The page's resource sits in the same resource set as the diagram, so the diagram's
		// reference to the page can be written as an href into it.
		resourceSet.getResources().add(semantic);
		Page page = PmultiFactory.eINSTANCE.createPage();
		semantic.getContents().add(page);
		// The cell below reads container 0, so this call must leave the page at least one function
		// block container, or get(0) throws.
		PmultiDiagramEditorUtil.setupPageContainers(page);

		// The cast to XMLResource is needed for getDefaultSaveOptions; a factory giving another
		// resource type fails here with ClassCastException.
		XMLResource notation = (XMLResource) registeredFactory("diagramRes")
				.createResource(URI.createFileURI(new File(dir, "P.semantic.diagramRes").getPath()));
		resourceSet.getResources().add(notation);
		Diagram diagram = NotationFactory.eINSTANCE.createDiagram();
		diagram.setElement(page);
		Node cell = NotationFactory.eINSTANCE.createNode();
		cell.setElement(page.getFunctionBlockContainers().get(0));
		diagram.insertChild(cell);
		notation.getContents().add(diagram);

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Passing the resource's own getDefaultSaveOptions tests exactly the options the
		// registered factory set, and writing to a byte stream keeps the output in memory.
		new XMISaveImpl(new XMIHelperImpl(notation)).save(notation, out, notation.getDefaultSaveOptions());
		String saved = out.toString("UTF-8");
		// With limit -1, split keeps trailing empty pieces, so pieces minus one is the exact count
		// of matches even at the end of the text. One match is the diagram's href to the page; a
		// saved cell reference would make two.
		assertEquals(1, saved.split("P.semantic#/", -1).length - 1);
		// The cell node itself is still written; only its element reference is gone.
		assertTrue(saved.contains("<children"));
	}

	/**
	 * Looks through every parser element for the first whose type equals the extension, and
	 * creates its class through a public no-argument constructor. Reflection failures propagate as
	 * exceptions, and if nothing matches, the test fails with AssertionError.
	 */
	private static Resource.Factory registeredFactory(String extension) throws Exception {
		NodeList parsers = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File("plugin.xml"))
				.getElementsByTagName("parser");
		for (int i = 0; i < parsers.getLength(); i++) {
			Element parser = (Element) parsers.item(i);
			if (extension.equals(parser.getAttribute("type"))) {
				return (Resource.Factory) Class.forName(parser.getAttribute("class")).getConstructor().newInstance();
			}
		}
		throw new AssertionError("no parser registered for " + extension);
	}
}
