/*
 * Checks which global Delete handler the contributor installs, using dynamic proxies for the
 * action bars, the editor and the workbench page. A delete action is registered in a GEF
 * ActionRegistry, and the editor proxy hands out that registry from getAdapter. After init and
 * setActiveEditor run, the handler recorded under the Delete id must be that very action.
 */
package com.dravera.pas.pmulti.diagram.part;

import static org.junit.Assert.assertSame;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.actions.ActionFactory;
import org.junit.Test;

/**
 * The multi program editor's global Delete is the active editor's delete action, so the Delete key and
 * Edit > Delete delete the selected block.
 */
public class PmultiDiagramActionBarContributorTest {

	@Test
	public void theActiveEditorsDeleteActionIsTheGlobalDelete() {
		final Map<String, IAction> handlers = new HashMap<String, IAction>();
		final ToolBarManager toolBar = new ToolBarManager();
		final MenuManager menu = new MenuManager();
		// Records global action handlers in the map and returns real toolbar and menu managers for
		// init to fill. Every other call returns null, which for a method with a primitive return
		// type would make the proxy throw NullPointerException.
		IActionBars bars = (IActionBars) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { IActionBars.class },
				new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) {
						if (method.getName().equals("setGlobalActionHandler")) {
							handlers.put((String) args[0], (IAction) args[1]);
						} else if (method.getName().equals("getGlobalActionHandler")) {
							return handlers.get(args[0]);
						} else if (method.getName().equals("getToolBarManager")) {
							return toolBar;
						} else if (method.getName().equals("getMenuManager")) {
							return menu;
						}
						return null;
					}
				});
		final ActionRegistry registry = new ActionRegistry();
		// An empty anonymous subclass is used because JFace's Action is abstract.
		IAction delete = new Action() {
		};
		// The registry stores the action under this id, and the same id is the key looked up in
		// the handler map at the end.
		delete.setId(ActionFactory.DELETE.getId());
		registry.registerAction(delete);
		IEditorPart editor = (IEditorPart) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { IEditorPart.class },
				new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) {
						// Only getAdapter(ActionRegistry.class) gets an answer; any other adapter
						// or call gets null.
						return method.getName().equals("getAdapter") && args[0] == ActionRegistry.class ? registry : null;
					}
				});
		IWorkbenchPage page = (IWorkbenchPage) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] { IWorkbenchPage.class },
				new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) {
						return null;
					}
				});

		PmultiDiagramActionBarContributor contributor = new PmultiDiagramActionBarContributor();
		// init comes first because it hands over the action bars that setActiveEditor later sets
		// the handlers on.
		contributor.init(bars, page);
		contributor.setActiveEditor(editor);

		// assertSame checks identity, so an equal but different action would fail.
		assertSame(delete, handlers.get(ActionFactory.DELETE.getId()));
	}
}
