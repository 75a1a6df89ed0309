package com.dravera.pas.ethip.gui.editor;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorSite;
import org.junit.Test;

/**
 * The workbench activates the configurator through its contributor, which then sets up Edit > Undo
 * and Redo on the editor's undo context. Its handlers need the running workbench, so here
 * createGlobalActionHandlers only records the editor it was made for.
 */
public class EthipActionBarContributorTest {

	@Test
	public void activatingTheConfiguratorSetsUpUndoAndRedo() {
		List<IEditorPart> handled = new ArrayList<IEditorPart>();
		EthipActionBarContributor contributor = new EthipActionBarContributor() {
			@Override
			protected void createGlobalActionHandlers() {
				handled.add(getActiveEditor());
			}
		};
		IEditorSite site = (IEditorSite) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IEditorSite.class },
				(p, m, a) -> null);
		EthipEditor editor = new EthipEditor() {
			{
				setSite(site);
			}
		};

		contributor.setActiveEditor(editor);

		assertEquals(Collections.singletonList(editor), handled);
	}
}
