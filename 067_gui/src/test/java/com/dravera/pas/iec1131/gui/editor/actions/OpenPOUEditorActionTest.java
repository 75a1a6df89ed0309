package com.dravera.pas.iec1131.gui.editor.actions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.iec1131.model.ProgFactory;
import com.dravera.pas.platform.gui.control.IDoubleClickOpenEditor;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * A double-click on a POU in the project view opens it: the project view's open-editor manager
 * takes the project view's popup menu actions that are IDoubleClickOpenEditors, and plugin.xml
 * contributes the POU editor's open action there, which handles programs but not data types.
 */
public class OpenPOUEditorActionTest {

	@Test
	public void theProjectViewOpensProgramsWithThePOUEditor() throws Exception {
		Document plugin = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File("plugin.xml"));
		NodeList actions = plugin.getElementsByTagName("action");
		Element open = null;
		for (int i = 0; i < actions.getLength(); i++) {
			if (OpenPOUEditorAction.class.getName().equals(((Element) actions.item(i)).getAttribute("class"))) {
				open = (Element) actions.item(i);
			}
		}
		assertEquals("com.dravera.pas.platform.gui.internal.control.ProjView",
				((Element) open.getParentNode()).getAttribute("targetID"));

		IDoubleClickOpenEditor action = (IDoubleClickOpenEditor) Class.forName(open.getAttribute("class")).newInstance();
		assertTrue(action.isHandled(ProgFactory.eINSTANCE.createProgram()));
		assertFalse(action.isHandled(ProgFactory.eINSTANCE.createTypeDefinitions()));
		assertFalse(action.open(ProgFactory.eINSTANCE.createTypeDefinitions()));
	}
}
