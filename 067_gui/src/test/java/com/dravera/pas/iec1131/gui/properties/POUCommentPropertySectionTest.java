package com.dravera.pas.iec1131.gui.properties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.dravera.pas.iec1131.model.ProgFactory;
import com.dravera.pas.iec1131.model.Program;
import com.dravera.pas.platform.gui.internal.properties.PASCommentPropertySection;

import java.io.File;
import java.lang.reflect.Field;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.AbstractPropertySection;
import org.junit.Assume;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * A POU selected in the Project view shows its comment on the Properties view's Comment tab (085's
 * tab, where the library elements' comment section sits).
 */
public class POUCommentPropertySectionTest {

	private static Element find(String file, String tag, String attribute, String value) throws Exception {
		Document plugin = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File(file));
		NodeList elements = plugin.getElementsByTagName(tag);
		for (int i = 0; i < elements.getLength(); i++) {
			if (value.equals(((Element) elements.item(i)).getAttribute(attribute))) {
				return (Element) elements.item(i);
			}
		}
		return null;
	}

	@Test
	public void aPOUsCommentShowsOnTheCommentTab() throws Exception {
		Display display;
		try {
			display = Display.getDefault();
		} catch (Throwable noDisplay) {
			Assume.assumeNoException("needs a display", noDisplay); //$NON-NLS-1$
			return;
		}
		Element section = find("plugin.xml", "propertySection", "class", POUCommentPropertySection.class.getName()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		assertNotNull(section);
		assertEquals(Program.class.getName(), ((Element) section.getElementsByTagName("input").item(0)).getAttribute("type")); //$NON-NLS-1$ //$NON-NLS-2$
		Element tab = find("../085_ui/plugin.xml", "propertyTab", "id", section.getAttribute("tab")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		assertEquals("Comment", tab.getAttribute("label")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals(((Element) section.getParentNode()).getAttribute("contributorId"), //$NON-NLS-1$
				((Element) tab.getParentNode()).getAttribute("contributorId")); //$NON-NLS-1$

		Shell shell = new Shell(display);
		try {
			AbstractPropertySection comment = (AbstractPropertySection) Class.forName(section.getAttribute("class")).newInstance(); //$NON-NLS-1$
			Field text = PASCommentPropertySection.class.getDeclaredField("_commentText"); //$NON-NLS-1$
			text.setAccessible(true);
			text.set(comment, new Text(shell, SWT.MULTI));
			Program program = ProgFactory.eINSTANCE.createProgram();
			program.setComment("first comment"); //$NON-NLS-1$
			comment.setInput(null, new StructuredSelection(program));
			assertEquals("first comment", ((PASCommentPropertySection) comment).getCommentText().getText()); //$NON-NLS-1$
		} finally {
			shell.dispose();
		}
	}
}
