/*
 * Gives each editor embedded in a split editor its own workbench part site, forwarding page,
 * shell, window, selection and context menu requests to the split editor's site and other services
 * to the wrapped delegate site. The handler service is the exception: it is built lazily in a
 * child Eclipse context of the delegate's model context, and setActive switches that context on or
 * off. Action bars are wrapped around the delegate's bars on every request. dispose empties those
 * bars and then disposes the child context.
 */
package com.dravera.pas.iec1131.gui.editor.split;

import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.ICoolBarManager;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.IStatusLineManager;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IActionBars2;
import org.eclipse.ui.IEditorActionBarContributor;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IKeyBindingService;
import org.eclipse.ui.INestableKeyBindingService;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchPartSite;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.handlers.IHandlerService;
import org.eclipse.ui.internal.PartSite;
import org.eclipse.ui.internal.WorkbenchPlugin;
import org.eclipse.ui.internal.handlers.LegacyHandlerService;
import org.eclipse.ui.services.IServiceLocator;

/**
 * The host environment (an editor site delegate) for the contained editors of
 * the SplitEditor.
 */
@SuppressWarnings({ "restriction", "unchecked" })
public class SplitEditorSite implements IEditorSite {

	// The hosting split editor; page, shell, window, selection provider, key bindings and context
	// menus all come from its site.
	private ASplitEditorPart _splitEditor;
	// The contained editor; getPart returns it and getId uses its class name.
	private IEditorPart _editor;

	/**
	 * The contained editor's own context below the split editor's: the handlers of its actions are
	 * activated there, so they act only while it is the active contained editor (see setActive).
	 */
	private IEclipseContext _context;

	// Services are the split editor's, except the handler service: the contained editors' key
	// binding services look up the context service through this site.
	public Object getService(Class api) {
		// The model context can only be reached through a PartSite, so with any other delegate the
		// handler service request falls through to the delegate like every other service.
		if (api == IHandlerService.class && delegate instanceof PartSite) {
			// Created on the first request and reused afterwards; until then setActive and dispose
			// skip the context.
			if (_context == null) {
				_context = ((PartSite) delegate).getModel().getContext().createChild("SplitEditorSite");
				_context.set(IHandlerService.class, new LegacyHandlerService(_context));
			}
			return _context.get(IHandlerService.class);
		}
		return delegate.getService(api);
	}

	/** Makes the contained editor's handlers the active ones, or puts them out of action. */
	void setActive(boolean active) {
		// If no handler service was ever requested there is no context to switch, so the call does
		// nothing.
		if (_context != null) {
			if (active) {
				_context.activate();
			} else {
				_context.deactivate();
			}
		}
	}

	public boolean hasService(Class api) {
		return delegate.hasService(api);
	}

	// Each method forwards straight to the wrapped bars, so anything the contained editor
	// contributes lands in the delegate's shared action bars.
	private static class EditorActionBars implements IActionBars2 {
		IEditorPart editor;

		private IActionBars2 actionBars;

		public EditorActionBars(IActionBars2 actionBars, IEditorPart editor) {
			this.editor = editor;
			this.actionBars = actionBars;
		}

		public void clearGlobalActionHandlers() {
			actionBars.clearGlobalActionHandlers();
		}

		public IAction getGlobalActionHandler(String actionId) {
			return actionBars.getGlobalActionHandler(actionId);
		}

		public IMenuManager getMenuManager() {
			return actionBars.getMenuManager();
		}

		public IServiceLocator getServiceLocator() {
			return actionBars.getServiceLocator();
		}

		public IStatusLineManager getStatusLineManager() {
			return actionBars.getStatusLineManager();
		}

		public IToolBarManager getToolBarManager() {
			return actionBars.getToolBarManager();
		}

		public void setGlobalActionHandler(String actionId, IAction handler) {
			actionBars.setGlobalActionHandler(actionId, handler);
		}

		public void updateActionBars() {
			actionBars.updateActionBars();
		}

		public ICoolBarManager getCoolBarManager() {
			return actionBars.getCoolBarManager();
		}
	}

	// Cached by getKeyBindingService after its first call.
	private IKeyBindingService _service = null;
	// The site passed in as original; it supplies services and action bars and receives accepted
	// selection providers.
	IWorkbenchPartSite delegate;

	public SplitEditorSite(IWorkbenchPartSite original,
			ASplitEditorPart splitEditor, IEditorPart editor) {
		delegate = original;
		_splitEditor = splitEditor;
		_editor = editor;
	}

	public IEditorActionBarContributor getActionBarContributor() {
		return null;
	}

	// A new wrapper is built on every call, but each one reaches the same underlying bars. The
	// bars are cast to IActionBars2, so bars lacking that interface fail with a
	// ClassCastException.
	public org.eclipse.ui.IActionBars getActionBars() {
		if (delegate instanceof IEditorSite) {
			return new EditorActionBars((IActionBars2) ((IEditorSite) delegate)
					.getActionBars(), _editor);
		} else if (delegate instanceof IViewSite) {
			return new EditorActionBars((IActionBars2) ((IViewSite) delegate)
					.getActionBars(), _editor);
		} else {
			// Any site that is neither an editor site nor a view site is rejected here.
			throw new IllegalStateException("delegate is not a IEditorSite!!!!");
		}

	}

	/**
	 * Registers the given context menu for extension, using this site's id as
	 * the menu id.
	 * 
	 * @param menuManager
	 *            the menu manager for context menu
	 * @param selectionProvider
	 *            the provider which will be used to access the current
	 *            selection
	 */
	public void registerContextMenu(MenuManager menuManager,
			ISelectionProvider selectionProvider, boolean includeEditorInput) {
		// The menu id is getId, which is the contained editor's class name.
		registerContextMenu(getId(), menuManager, selectionProvider,
				includeEditorInput);
	}

	/**
	 * Registers the given context menu for extension.
	 */
	public void registerContextMenu(String menuId, MenuManager menuManager,
			ISelectionProvider selectionProvider, boolean includeEditorInput) {
		// Registration goes to the split editor's site under the given id.
		_splitEditor.getSite().registerContextMenu(menuId, menuManager,
				selectionProvider);
	}

	public String getId() {
		// The id is the fully qualified class name, so two contained editors of the same class
		// share one id.
		return _editor.getClass().getName();
	}

	public String getPluginId() {
		return "";
	}

	public String getRegisteredName() {
		return "";
	}

	public void registerContextMenu(String menuID, MenuManager menuManager,
			ISelectionProvider selectionProvider) {
		_splitEditor.getSite().registerContextMenu(menuID, menuManager,
				selectionProvider);
	}

	public void registerContextMenu(MenuManager menuManager,
			ISelectionProvider selectionProvider) {
		_splitEditor.getSite()
				.registerContextMenu(menuManager, selectionProvider);
	}

	// Resolved once. If the parent service is nestable, a child service keyed by this site is
	// taken from it; otherwise the parent's own service is logged and kept.
	public IKeyBindingService getKeyBindingService() {
		if (_service == null) {
			_service = _splitEditor.getEditorSite().getKeyBindingService();
			if (_service instanceof INestableKeyBindingService) {
				INestableKeyBindingService nestableService = (INestableKeyBindingService) _service;
				_service = nestableService.getKeyBindingService(this);
			} else {
				WorkbenchPlugin
						.log("SplitEditorSite.getKeyBindingService()   Parent key binding service was not an instance of INestableKeyBindingService.  It was an instance of "
								+ _service.getClass().getName()
								+ " instead.");
			}
		}
		return _service;
	}

	public IWorkbenchPart getPart() {
		return _editor;
	}

	public IWorkbenchPage getPage() {
		return _splitEditor.getSite().getPage();
	}

	public ISelectionProvider getSelectionProvider() {
		return _splitEditor.getEditorSite().getSelectionProvider();
	}

	public org.eclipse.swt.widgets.Shell getShell() {
		return _splitEditor.getSite().getShell();
	}

	public IWorkbenchWindow getWorkbenchWindow() {
		return _splitEditor.getSite().getWorkbenchWindow();
	}

	public void setSelectionProvider(ISelectionProvider provider) {
		// Only GEF scrolling graphical viewers, or null, are handed to the delegate; any other
		// provider is dropped without effect.
		if (provider instanceof ScrollingGraphicalViewer || provider == null) {
			delegate.setSelectionProvider(provider);
		}
	}

	public Object getAdapter(Class adapter) {
		return null;
	}

	/**
	 * @return the splitEditor
	 */
	public ASplitEditorPart get_splitEditor() {
		return _splitEditor;
	}

	// Each getActionBars call builds a fresh wrapper, but all of them act on the delegate's bars.
	// The menu manager is disposed, the toolbar and status line are emptied, and global handlers
	// are cleared, all before the child context goes.
	protected void dispose() {
		getActionBars().getMenuManager().dispose();
		getActionBars().getToolBarManager().removeAll();
		getActionBars().getStatusLineManager().removeAll();
		getActionBars().clearGlobalActionHandlers();
		// Null when the handler service was never requested.
		if (_context != null) {
			_context.dispose();
		}
	}
}
