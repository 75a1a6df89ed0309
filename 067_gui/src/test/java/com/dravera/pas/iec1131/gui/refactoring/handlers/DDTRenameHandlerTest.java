package com.dravera.pas.iec1131.gui.refactoring.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.iec1131.model.ProgFactory;
import com.dravera.pas.iec1131.model.TypeContainer;
import com.dravera.pas.iec1131.model.TypeContainerFolder;
import com.dravera.pas.platform.gui.internal.dialogs.RenameDialog;
import com.dravera.pas.platform.model.meta.provider.IProjectManagmentProvider;
import com.dravera.pas.platform.model.meta.provider.ProjectManagmentProviderGetter;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Collections;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.swt.widgets.Display;
import org.junit.Assume;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Rename in the Project view (Edit > Rename, F2) of a data type folder is this part's handler,
 * whose dialog takes the IEC 61131 folder name rules: a refused name shows its message, a good one
 * clears it.
 */
public class DDTRenameHandlerTest {

	private static final String PROJECT_VIEW = "com.dravera.pas.platform.gui.internal.control.ProjView"; //$NON-NLS-1$

	@Test
	public void aDataTypeFolderIsRenamedWithTheFolderNameRules() throws Exception {
		try {
			Display.getDefault();
		} catch (Throwable noDisplay) {
			Assume.assumeNoException("needs a display", noDisplay); //$NON-NLS-1$
			return;
		}
		Document plugin = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File("plugin.xml")); //$NON-NLS-1$
		NodeList handlers = plugin.getElementsByTagName("handler"); //$NON-NLS-1$
		Element handler = null;
		for (int i = 0; i < handlers.getLength(); i++) {
			Element candidate = (Element) handlers.item(i);
			if ("org.eclipse.ui.edit.rename".equals(candidate.getAttribute("commandId"))) { //$NON-NLS-1$ //$NON-NLS-2$
				handler = candidate;
			}
		}
		assertNotNull(handler);
		// active in the Project view on a data type folder, where it stands in for 127's rename
		Element activeWhen = (Element) handler.getElementsByTagName("activeWhen").item(0); //$NON-NLS-1$
		assertEquals(PROJECT_VIEW, ((Element) activeWhen.getElementsByTagName("equals").item(0)).getAttribute("value")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals(TypeContainerFolder.class.getName(),
				((Element) activeWhen.getElementsByTagName("instanceof").item(0)).getAttribute("value")); //$NON-NLS-1$ //$NON-NLS-2$
		TypeContainer dataTypes = ProgFactory.eINSTANCE.createTypeContainer();
		TypeContainerFolder folder = ProgFactory.eINSTANCE.createTypeContainerFolder();
		folder.setName("TypesA"); //$NON-NLS-1$
		dataTypes.getContainedObjects().add(folder);

		// the folder's project comes from the project manager, here none
		Field provider = ProjectManagmentProviderGetter.class.getDeclaredField("_provider"); //$NON-NLS-1$
		provider.setAccessible(true);
		if (provider.get(null) == null) {
			provider.set(null, Proxy.newProxyInstance(getClass().getClassLoader(),
					new Class<?>[] { IProjectManagmentProvider.class }, (p, m, a) -> null));
		}
		DDTRenameHandler rename = (DDTRenameHandler) Class.forName(handler.getAttribute("class")).newInstance(); //$NON-NLS-1$
		RenameDialog dialog = rename.createPObjectRenameDiaglog(dataTypes, folder);
		dialog.create();
		try {
			Method verify = dialog.getClass().getDeclaredMethod("verifyName", String.class); //$NON-NLS-1$
			verify.setAccessible(true);
			verify.invoke(dialog, "Bad-Name"); //$NON-NLS-1$
			assertEquals("Name may only contain letters, digits and '_'.", dialog.getErrorMessage()); //$NON-NLS-1$
			verify.invoke(dialog, String.join("", Collections.nCopies(257, "a"))); //$NON-NLS-1$ //$NON-NLS-2$
			assertEquals("Name must not be longer than 256 characters.", dialog.getErrorMessage()); //$NON-NLS-1$
			verify.invoke(dialog, "TypesB"); //$NON-NLS-1$
			assertNull(dialog.getErrorMessage());
			assertTrue(dialog.isPageComplete());
		} finally {
			dialog.close();
		}
	}
}
