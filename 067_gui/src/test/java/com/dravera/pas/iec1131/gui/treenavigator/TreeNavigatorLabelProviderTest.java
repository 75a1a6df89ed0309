package com.dravera.pas.iec1131.gui.treenavigator;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.iec1131.model.IEC1131Container;
import com.dravera.pas.iec1131.model.ProgFactory;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.jface.viewers.ILabelProvider;
import org.junit.Test;
import org.w3c.dom.Element;

/**
 * The project view labels a folder made under POUs or under Data Types with the folder's name, and
 * the data types container with its model's label, through the label provider plugin.xml gives the project view's IEC 61131 content.
 */
public class TreeNavigatorLabelProviderTest {

	private static String label(IEC1131Container folder) throws Exception {
		Element content = (Element) DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File("plugin.xml")) //$NON-NLS-1$
				.getElementsByTagName("navigatorContent").item(0); //$NON-NLS-1$
		folder.setName("Folder_A"); //$NON-NLS-1$
		return ((ILabelProvider) Class.forName(content.getAttribute("labelProvider")).newInstance()).getText(folder); //$NON-NLS-1$
	}

	@Test
	public void aPOUFolderShowsItsName() throws Exception {
		assertEquals("Folder_A", label(ProgFactory.eINSTANCE.createPOUContainerFolder())); //$NON-NLS-1$
	}

	@Test
	public void aDataTypeFolderShowsItsName() throws Exception {
		assertEquals("Folder_A", label(ProgFactory.eINSTANCE.createTypeContainerFolder())); //$NON-NLS-1$
	}

	@Test
	public void theDataTypesContainerShowsItsModelsLabel() throws Exception {
		assertEquals("Derived Types", label(ProgFactory.eINSTANCE.createTypeContainer())); //$NON-NLS-1$
	}
}
