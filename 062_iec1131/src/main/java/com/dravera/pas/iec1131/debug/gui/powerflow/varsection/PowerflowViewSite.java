/*
 * Presents a power flow view's part site as an editor site so that an embedded editor can run
 * inside the view. Page, shell, window, selection provider and context menu registration come from
 * the site of _splitEditor, action bars come from the wrapped delegate, and the id and part come
 * from the embedded editor. The key binding service is fetched lazily as a nested service of the
 * view's service and cached in _service; dispose removes that nested service and then empties the
 * view's action bars. No services or adapters are offered.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.varsection;

import com.dravera.pas.iec1131.debug.gui.powerflow.APowerflowView;

import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IActionBars;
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
import org.eclipse.ui.internal.WorkbenchPlugin;

/**
 * Editor site delegating to the site of a power flow view
 * 
 *
 */
public class PowerflowViewSite implements IEditorSite {
	//Enclosing power flow view
	private APowerflowView _splitEditor = null;
	
	//Delegate part
	IWorkbenchPartSite delegate;
	//Editor of the site
	private IEditorPart _editor = null;
	
    /**
     * Returns null for every service type, matching hasService.
     */
    public Object getService(Class api) {
        return null;
    }

    public boolean hasService(Class api) {
        return false;        
    }
    
	
	/**
	 * Site constructor
	 * 
	 * @param original the  workbench part site this SplitEditorSite is going to delegate to
	 * @param splitEditor of APowerflowView
	 * @param editor which is looking for a site
	 */
	public PowerflowViewSite(IWorkbenchPartSite original, APowerflowView splitEditor, IEditorPart editor) {
		// The delegate is only read by getActionBars; everything else goes through the view.
		delegate= original;
		this._splitEditor = splitEditor;
		this._editor = editor;
	}
	
	
	public IEditorActionBarContributor getActionBarContributor() {
		return null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IEditorSite#getActionBars()
	 */
	public IActionBars getActionBars() {
		// Throws IllegalStateException when the delegate is not a view site, which also makes
		// dispose fail.
		if (delegate instanceof IViewSite)
			return ((IViewSite)delegate).getActionBars();
		else
			throw new IllegalStateException("delegate is not a IEditorSite!!!!");
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IWorkbenchPartSite#getId()
	 */
	public String getId() {
		// The id is the editor's fully qualified class name, e.g.
		// com.dravera.pas.iec1131.debug.gui.powerflow.varsection.PowerflowVariableTextEditor for
		// the power flow editor.
		return _editor.getClass().getName();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IWorkbenchPartSite#getKeyBindingService()
	 */
    private IKeyBindingService _service = null;
	public IKeyBindingService getKeyBindingService() {
	    // The service is looked up once and cached; later calls return the cached instance.
	    if (_service == null) {
	        _service = _splitEditor.getSite().getKeyBindingService();
	        if (_service instanceof INestableKeyBindingService) {
	            INestableKeyBindingService nestableService = (INestableKeyBindingService)_service;
	            // The nested service is keyed by this site, which lets dispose remove it again.
	            _service = nestableService.getKeyBindingService(this);
	        } else {
	            // Otherwise the parent service itself is kept and cached, and the case is logged.
	            WorkbenchPlugin.log("SplitEditorSite.getKeyBindingService()   Parent key binding service was not an instance of INestableKeyBindingService.  It was an instance of "+_service.getClass().getName()+" instead.");
	        }
	    }
	    return _service;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IWorkbenchPartSite#getPart()
	 */
	public IWorkbenchPart getPart() {
		return _editor;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IWorkbenchPartSite#getPluginId()
	 */
	public String getPluginId() {
		// Plugin id and registered name are both empty strings.
		return "";
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IWorkbenchPartSite#getRegisteredName()
	 */
	public String getRegisteredName() {
		return "";
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IEditorSite#registerContextMenu(org.eclipse.jface.action.MenuManager, org.eclipse.jface.viewers.ISelectionProvider, boolean)
	 */
	public void registerContextMenu(MenuManager menuManager, ISelectionProvider selectionProvider, boolean includeEditorInput) {
		// The editor class name serves as menu id, and includeEditorInput is not passed on.
		registerContextMenu(getId(), menuManager, selectionProvider, includeEditorInput);
		
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IEditorSite#registerContextMenu(java.lang.String, org.eclipse.jface.action.MenuManager, org.eclipse.jface.viewers.ISelectionProvider, boolean)
	 */
	public void registerContextMenu(String menuId, MenuManager menuManager, ISelectionProvider selectionProvider, boolean includeEditorInput) {
		// Registration goes to the enclosing view's site; includeEditorInput is dropped because
		// that site's method has no such argument.
		_splitEditor.getSite().registerContextMenu(menuId, menuManager, selectionProvider);
	}

	public void registerContextMenu(MenuManager menuManager, ISelectionProvider selectionProvider) {
		_splitEditor.getSite().registerContextMenu(menuManager, selectionProvider);
		
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IWorkbenchPartSite#registerContextMenu(java.lang.String, org.eclipse.jface.action.MenuManager, org.eclipse.jface.viewers.ISelectionProvider)
	 */
	public void registerContextMenu(String menuId, MenuManager menuManager, ISelectionProvider selectionProvider) {		
		_splitEditor.getSite().registerContextMenu(menuId, menuManager, selectionProvider);
	}
	

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IWorkbenchPartSite#getPage()
	 */
	public IWorkbenchPage getPage() {
		// Page, selection provider, shell and window all come from the enclosing view's site, so
		// the embedded editor sees the view's context.
		return _splitEditor.getSite().getPage();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IWorkbenchPartSite#getSelectionProvider()
	 */
	public ISelectionProvider getSelectionProvider() {
		return _splitEditor.getSite().getSelectionProvider();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IWorkbenchPartSite#getShell()
	 */
	public Shell getShell() {
		return _splitEditor.getSite().getShell();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IWorkbenchPartSite#getWorkbenchWindow()
	 */
	public IWorkbenchWindow getWorkbenchWindow() {
		return _splitEditor.getSite().getWorkbenchWindow();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IWorkbenchPartSite#setSelectionProvider(org.eclipse.jface.viewers.ISelectionProvider)
	 */
	public void setSelectionProvider(ISelectionProvider provider) {
		// ignored, the selection provider of the enclosing view is used
	}

	/* (non-Javadoc)
	 * @see org.eclipse.core.runtime.IAdaptable#getAdapter(java.lang.Class)
	 */
	public Object getAdapter(Class adapter) {
		// No adapters are provided for any class.
		return null;
	}

	public APowerflowView get_splitEditor() {
		return _splitEditor;
	}

	public void dispose() {
		// Only a service that was actually fetched is removed from the parent, and the cache is
		// cleared so a later call would fetch it again.
		if (_service != null) {
			IKeyBindingService parentService = _splitEditor.getSite().getKeyBindingService();
			if (parentService instanceof INestableKeyBindingService)
				((INestableKeyBindingService)parentService).removeKeyBindingService(this);
			_service = null;
		}
		// These action bars belong to the enclosing view, so disposing the site also clears the
		// view's menu, toolbar, status line and global handlers.
		getActionBars().getMenuManager().dispose();
		getActionBars().getToolBarManager().removeAll();
		getActionBars().getStatusLineManager().removeAll();
		getActionBars().clearGlobalActionHandlers();
	}
}
