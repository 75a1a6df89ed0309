/*
 * Configures a real HwconfigDiagramEditor with a proxy editor site and a HwconfigGraphicalViewer,
 * both set through reflection. It then checks that configureGraphicalViewer registers one context
 * menu under GMF's diagram menu id and installs that menu on the viewer's control. It needs an SWT
 * display.
 */
package com.dravera.pas.hwconfig.diagram.gmfgen.part;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.ui.parts.GraphicalEditor;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IWorkbenchPartSite;
import org.eclipse.ui.part.WorkbenchPart;
import org.junit.Test;

/**
 * The diagram page gives its viewer the context menu registered under GMF's diagram menu id, where 048's plugin.xml
 * contributes Convert KFEI to KFEI CV. Needs a display: xvfb-run.
 */
public class HwconfigDiagramContextMenuTest {

	@Test
	public void theDiagramsContextMenuIsRegisteredUnderGmfsId() throws Exception {
		// Creating the shell needs a display, and the finally block disposes it along with the
		// viewer's control.
		Shell shell = new Shell(Display.getDefault());
		try {
			HwconfigDiagramEditor editor = new HwconfigDiagramEditor();
			final List<Object[]> registered = new ArrayList<Object[]>();
			IEditorSite site = (IEditorSite) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IEditorSite.class },
					(p, m, a) -> {
						if ("registerContextMenu".equals(m.getName())) {
							registered.add(a);
						}
						return null;
					});
			// Calls the site setter by reflection, bypassing its access check.
			Method setSite = WorkbenchPart.class.getDeclaredMethod("setSite", IWorkbenchPartSite.class);
			setSite.setAccessible(true);
			setSite.invoke(editor, site);
			// as createGraphicalViewer does
			GraphicalViewer viewer = new HwconfigGraphicalViewer();
			viewer.createControl(shell);
			// Hands over the viewer by reflection as well, so configureGraphicalViewer works on
			// this viewer.
			Method setViewer = GraphicalEditor.class.getDeclaredMethod("setGraphicalViewer", GraphicalViewer.class);
			setViewer.setAccessible(true);
			setViewer.invoke(editor, viewer);

			editor.configureGraphicalViewer();

			assertEquals(1, registered.size());
			// The single registration must pass the GMF menu id, the viewer's context menu and the
			// viewer, in that order.
			assertEquals(Arrays.asList("org.eclipse.gmf.runtime.diagram.ui.DiagramEditorContextMenu", viewer.getContextMenu(), viewer),
					Arrays.asList(registered.get(0)));
			// The control's SWT menu is the one built by the viewer's context menu manager.
			assertSame(viewer.getControl().getMenu(), viewer.getContextMenu().getMenu());
		} finally {
			shell.dispose();
		}
	}
}
