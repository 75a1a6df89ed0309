package com.dravera.pas.platform.core.base.handlers;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.menu.util.MenuItemUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IPageListener;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IPropertyListener;
import org.eclipse.ui.ISaveablePart;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Handler that installs a IPropertyListener on all Editors in the workbench
 * to refresh the toolbar and menu items if required. E.g. updating of the
 * save icon when the dirty state of an editor changes.
 */
public class PropertyListenerHandler extends AbstractHandler implements IPropertyListener, IPageListener, IPartListener {
	/**
	 * Created on the first getLogger call.
	 */
	private static Logger logger = null;

	public static Logger getLogger() {
	    if (logger == null) {
	        logger = PlatformCorePlugin.getLogger(PropertyListenerHandler.class);
	    }
	    return logger;
	}
	
    private IEditorPart activeEditor;

    /**
     * The active workbench window 
     */
    private IWorkbenchWindow workbenchWindow;

    /**
     * The active page, or <code>null</code> if none.
     */
    private IWorkbenchPage activePage;

    /**
     * List of the parts we've attached listeners to...
     */
    private List partsWithListeners = new ArrayList(1);

    /**
     * With no active window, for example when constructed off the UI thread, nothing is hooked and
     * dispose does nothing.
     */
    public PropertyListenerHandler() {
        this.workbenchWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        if (this.workbenchWindow != null) {
            // Get the active page.
            this.activePage = this.workbenchWindow.getActivePage();
            // Add us as a window listener if we have a window...
            workbenchWindow.addPageListener(this);
            workbenchWindow.getPartService().addPartListener(this);            
        } 
    }  
    
    public void dispose() {
        // A second dispose returns here, because the window reference is cleared below.
        if (this.workbenchWindow == null) {
            return;
        }
        workbenchWindow.removePageListener(this);
        workbenchWindow.getPartService().removePartListener(this);     
        workbenchWindow = null;
        activePage = null;
        // Get rid of any property listeners we've put on any parts...
        Iterator it = partsWithListeners.iterator();
        while (it.hasNext()) {
            // Only editors added by editorActivated are in the list.
            IWorkbenchPart part = (IWorkbenchPart)it.next();
            part.removePropertyListener(this);
        }
        partsWithListeners.clear();
    }    
		
	/**
	 * The handler does its work through its listener callbacks. Executing it changes nothing and
	 * returns null.
	 */
	public Object execute(ExecutionEvent arg0) throws ExecutionException {
		//Do nothing...
		return null;
	}

    /**
     * @return Returns the activeEditor. May be <code>null</code>
     */
    public IEditorPart getActiveEditor() {
        return this.activeEditor;
    }
    
    /**
     * Returns the active page. 
     * @return Returns the activePage, or <code>null</code> if there is none.
     */
    public IWorkbenchPage getActivePage() {
        return activePage;
    }
    
    /**
     * Adds this handler as property listener to the given editor.
     * @param part an editor, may be <code>null</code>
     */
    protected void editorActivated(IEditorPart part) {
        if (part != null) {
            part.addPropertyListener(this);  
            if (!partsWithListeners.contains(part)) {
                partsWithListeners.add(part);
            }
        }
    }
    
    /**
     * Removes this handler as property listener from the given editor.
     * @param part an editor, may be <code>null</code>
     */
    protected void editorDeactivated(IEditorPart part) {
        if (part != null) {
            part.removePropertyListener(this);  
            partsWithListeners.remove(part);
        }
    }
    //--------------------------Property Listener----------------------------------

    /* (non-Javadoc)
     * Method declared on IPropertyListener.
     * Refreshes the menus and toolbar when the dirty state of a saveable part changes.
     */
    public void propertyChanged(Object source, int propID) {
        // Only interested in dirty changes from dirty to non-dirty or vice versa
        if (source instanceof ISaveablePart && 
                propID == ISaveablePart.PROP_DIRTY) {
            // Other property ids and non-saveable sources are ignored, so menus refresh only when
            // the dirty flag flips.
            MenuItemUtil.refreshWorkBenchMenusAndToolBar();
        }
    }
    
    /* (non-Javadoc)
     * Method declared on IPartListener.
     */
    public void partActivated(IWorkbenchPart part) {
        // Only view or editor activations count. Either way, the listener goes on the page's
        // active editor, not necessarily on the activated part.
        if (part instanceof IViewPart || part instanceof IEditorPart) {
            // Refresh the active page and listen to its active editor
            activePage = workbenchWindow.getActivePage();
            if (activePage != null) {
                editorActivated(activePage.getActiveEditor());
            }
        }
    }

    public void partOpened(IWorkbenchPart part) {
        if (part instanceof IViewPart || part instanceof IEditorPart) {
            activePage = workbenchWindow.getActivePage();
            if (activePage != null) {
                // The window may have no active page yet
                editorActivated(activePage.getActiveEditor());
            }
        }
    }
    
    public void partBroughtToTop(IWorkbenchPart part) {
        if (part instanceof IViewPart || part instanceof IEditorPart) {  
            activePage = workbenchWindow.getActivePage();            
            if (activePage != null) {
                editorActivated(activePage.getActiveEditor());
            }
        }
    }

    /* (non-Javadoc)
     * Method declared on IPartListener.
     */
    public void partClosed(IWorkbenchPart part) {
        if (part instanceof IViewPart || part instanceof IEditorPart) {
            if (this.activePage != null) { // activePage null handling
                // This detaches from whatever editor is active at this moment, which may differ
                // from the part being closed. Forgetting the page makes the next event read it
                // again from the window.
                editorDeactivated(activePage.getActiveEditor());
                activePage = null;
            }
        }
    }
    
    /* (non-Javadoc)
     * Method declared on IPartListener.
     */
    public void partDeactivated(IWorkbenchPart part) {
        if (part instanceof IViewPart || part instanceof IEditorPart) {
            if (this.activePage != null) { // activePage null handling
                editorDeactivated(activePage.getActiveEditor());
                activePage = null;
            }
        }
    }
	
    /* (non-Javadoc)
     * Method declared on IPageListener.
     */     
    public void pageActivated(IWorkbenchPage page) {
        if (page != null) {
            // Page events replace the tracked page, and the listener goes on that page's active
            // editor.
            activePage = page; // Keep the active page updated...
            editorActivated(activePage.getActiveEditor());
        }
    }
    
    /* (non-Javadoc)
     * Method declared on IPageListener. 
     */     
    public void pageClosed(IWorkbenchPage page) {
        // The page is compared by identity, so only the tracked page is forgotten. Closing any
        // other page leaves the state unchanged.
        if (page == activePage) {
            editorDeactivated(activePage.getActiveEditor());
            activePage = null;
        }
    }
    
    /* (non-Javadoc)
     * Method declared on IPageListener.
     */      
    public void pageOpened(IWorkbenchPage page) {
        if (page != null) {
            activePage = page; // Keep the active page updated...
            editorActivated(activePage.getActiveEditor());
        }
    }
}
