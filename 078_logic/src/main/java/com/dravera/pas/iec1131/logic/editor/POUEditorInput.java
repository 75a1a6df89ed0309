/*
 * Editor input that ties a POU model object to its backing workspace file and carries per-editor
 * helpers: a reconciling strategy, a text hover, a type string and an editor class name, all set
 * after construction. Name and tooltip come from the POU, while existence and storage come from
 * the file, so exists stays false until setFile is called. Equality is decided by the POU, and an
 * input also counts as equal to a ProjectImpl when its POU is in the active project.
 * forceReconcile and waitWhileReconcile share a flag guarded by this object's monitor, so another
 * thread can block until a forced reconcile ends.
 */
package com.dravera.pas.iec1131.logic.editor;

import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.logic.utils.PermissionsUtils;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.iec1131.model.internal.resources.ResourceMessages;
import com.dravera.pas.platform.model.impl.ProjectImpl;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IStorage;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.text.ITextHover;
import org.eclipse.jface.text.reconciler.IReconcilingStrategy;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * 
 * POUEditorInput class represents the Editor Input which consists of POU object.
 *
 */

public class POUEditorInput implements IFileEditorInput
{
    /**
     * Backing workspace file; null until setFile is called, and cleared again by dispose.
     */
    private IFile _data;
    private String _type;
    private POU _pou;
    private IReconcilingStrategy _reconcilingStrategy;

    /**
     * True while forceReconcile runs; read and written only while holding this object's monitor.
     */
    private boolean _reconciling = false;
    private ITextHover _textHover;
    private String _editorClassName;
    private String _editorId;

    /**
     * The Constructor of POUEditorInput class.
     * @param editorId
     * @param pou
     */
    public POUEditorInput(String editorId, POU pou)
    {
        this._editorId = editorId;
        this._pou = pou;
    }
 
    public void setFile(IFile data) 
    {
        this._data = data;
    }
    
    public IFile getFile() 
    {
        return _data;
    }
    
    public IStorage getStorage() 
    {
        return _data;
    }
    
    public boolean exists() 
    {
        if(_data != null)
        {
            return true; 
        }
            
        return false;
    }
    
    public ImageDescriptor getImageDescriptor() 
    {
        return null;
    }
    
    public String getName() 
    {
        // Falls back to an empty string once the POU is null, for example after dispose.
        if (_pou != null)
        {
            return _pou.getName();
        }
           
        return "";
    }
    
    public IPersistableElement getPersistable() 
    {
        return null;
    }
    
    public String getToolTipText() 
    {
        String path = ProjectNavigation.getHierarchyPathForDisplay(_pou);
        
        // The fixed name of the resource global variables POU is replaced by its display label in
        // the tooltip.
        if (_pou.getName().compareTo("Resource global variables") == 0)
        {
            return path + "/" + ResourceMessages.GLOBAL_VARIABLES_TREE_LABEL; 
        }
        else
        {
            return path + "/" + _pou.getName();
        }
    }

    @SuppressWarnings("unchecked")
    public Object getAdapter(Class adapter) 
    {
        // The POU is checked first, so an adapter class matching both the POU and the file yields
        // the POU; a null adapter yields null.
        if (adapter != null && adapter.isInstance(_pou))
        {
            return _pou;
        }
        
        else if (adapter != null && adapter.isInstance(_data))
        {
            return _data;
        }
              
        return null;
    }

    /**
     * Gets the type of POU.
     * @return _type
     */
    public String getType()
    {
        return _type;
    }
    
    /**
     * Sets the type of POU.
     */
    public void setType(String type)
    {
        this._type = type;
    }
    
    /**
     * Gets the POU object.
     * @return _pou
     */
    public POU getPOU()
    {
        return _pou;
    }
    
    /**
     * Sets the POU object.
     */
    public void setPOU(POU pou)
    {
        this._pou = pou;
    }
    
    @Override
    public boolean equals(Object obj) 
    {
        boolean ret = false;
        
        if (obj instanceof POUEditorInput)
        {
            POUEditorInput input = (POUEditorInput)obj;
            POU inputPOU = input.getPOU();
            POU currentPOU = getPOU();
            
            // POU equality alone decides; the other input's file, type and editor settings are
            // ignored.
            if (currentPOU.equals(inputPOU))
            {
                ret = true;
            }
        }
        
        else if (obj instanceof ProjectImpl)
        {
            if (PermissionsUtils.isInActiveProject(getPOU()))
            {
                ret = true;
            }
        }
        
        return ret;
    }

    /**
     * Gets the reconciling strategy. 
     * @return _reconcilingStrategy
     */
    public IReconcilingStrategy getReconcilingStrategy()
    {
        return this._reconcilingStrategy;
    }
    
    /**
     * Sets the reconciling strategy.
     */
    public void setReconcilingStrategy(IReconcilingStrategy reconciler)
    {
        this._reconcilingStrategy = reconciler;
    }
    
    /**
     * Gets the text hover object.
     * @return _textHover
     */
    public ITextHover getTextHover()
    {
        return _textHover;
    }
    
    /**
     * Sets the text hover object.
     */
    public void setTextHover(ITextHover hover)
    {
        _textHover = hover;
    }

    /**
     * Gets the editor class name.
     * @return _editorClassName
     */
    public String getEditorClassName()
    {
        return this._editorClassName;
    }
    
    /**
     * Sets the editor class name.
     */
    public void setEditorClassName(String editorClassName)
    {
        this._editorClassName = editorClassName;
    }

    /**
     * Method to perform Reconcile.
     */
    public void forceReconcile()
    {
        synchronized (this) {
            // The flag is raised before the strategy runs, so a waiter arriving during the
            // reconcile blocks until it ends.
            _reconciling = true;
        }
        try {
            // A null region is passed to the strategy, and setReconcilingStrategy must have been
            // called first.
            this._reconcilingStrategy.reconcile( null );
        } finally {
            // The flag is cleared and waiters are notified in finally, so they wake even when the
            // reconcile throws.
            synchronized (this) {
                _reconciling = false;
                notifyAll();
            }
        }
    }

    /**
     * Waits until a reconcile started by forceReconcile has finished.
     */
    public synchronized void waitWhileReconcile() throws InterruptedException
    {
        // Loops on the flag rather than waiting once, so a wakeup that comes before the flag
        // clears waits again; returns at once when no reconcile is running.
        while (_reconciling) {
            wait();
        }
    }

    /**
     * Drops every reference held by this input; afterwards exists is false, getName returns an
     * empty string and the other getters return null.
     */
    public void dispose()
    {
        this._editorId = null;
        this._data = null;
        this._type = null;
        this._reconcilingStrategy = null;
        this._textHover = null;
        this._editorClassName = null;
        this._pou = null;
    }
}
