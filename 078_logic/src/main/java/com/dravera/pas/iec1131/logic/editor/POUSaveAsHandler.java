/*
 * Creates a copy of a POU under a given parent with a new name by reusing the copy and paste
 * utilities. saveAs puts the POU on the clipboard, then runs the paste inside a non-undoable EMF
 * operation through the project manager's operation history. It then reads the copy back from the
 * clipboard's original-to-copy map. The source POU, target parent and new name are fixed at
 * construction.
 */
package com.dravera.pas.iec1131.logic.editor;

import com.dravera.pas.iec1131.logic.copynpaste.IEC1131CopyUtils;
import com.dravera.pas.iec1131.logic.copynpaste.IEC1131PasteUtils;
import com.dravera.pas.iec1131.logic.refactoring.IRefactorLogicListener;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IOperationHistory;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.transaction.TransactionalEditingDomain;

public class POUSaveAsHandler  
{
    private POU _pou;
    private POU _pouCopy;
    private PBaseObject _pouParent;
    private String _newName;
    /**
     * Created lazily on first use by getLogger.
     */
    private static Logger logger = null;
    
    public static Logger getLogger()
    {
        if (logger == null)
        {
            logger = PlatformCorePlugin.getLogger(POUSaveAsHandler.class);
        }
        
        return logger;
    }

    /**
     * Static, so one list is shared by all handlers; each constructor call replaces it with a new
     * empty list.
     */
    private static List<IRefactorLogicListener> _refactorListeners;
    
    public void addReractorListener(IRefactorLogicListener listener)
    {
        _refactorListeners.add(listener);
    }
    
    public POU saveAs()
    {
        ArrayList<PBaseObject> nodes = new ArrayList<PBaseObject>();
        nodes.add(_pou);
        
        // The paste inside the operation reads the clipboard, so the POU must be placed there
        // before the operation runs.
        IEC1131CopyUtils.setClipBoardContents(nodes);
        
        TransactionalEditingDomain ted = PlatformLogicPlugin.
                                        getProjectManager().
                                        getWorkspaceEditingDomain();

        IOperationHistory oh = PlatformLogicPlugin.getProjectManager().getOperationHistory();
            
        IUndoableOperation operation = new NoUndoEMFOperation(ted, "RenameObject")
        {
            protected IStatus doExecute(IProgressMonitor monitor,IAdaptable info) throws ExecutionException
            {
                //Paste a copy of the POU under the new parent with the new name.
                IEC1131PasteUtils.performPaste((PObject) _pouParent,true,_newName);
                // Looks up the copy made from this POU in the clipboard's original-to-copy map.
                _pouCopy =  (POU) IEC1131PasteUtils.
                                  getClipboardContents().
                                  getOriginalToCopiesMap().
                                  get(_pou);
                
                // A copy missing from the updated copies list is discarded, so saveAs then returns
                // null.
                if (!IEC1131PasteUtils.getClipboardContents().getUpdatedCopiesWithIds().
                        contains(_pouCopy))
                {
                    _pouCopy = null;
                }
                
                return Status.OK_STATUS;
            }
        };
  
        try 
        {
            // Runs synchronously with no progress monitor or adapter, so doExecute has set
            // _pouCopy by the time this returns.
            oh.execute(operation, null, null);
        } 
        catch (ExecutionException e) 
        {
            // The failure is logged through both loggers and rethrown unchecked, so callers never
            // see a checked exception.
            ExceptionLogger.logException(e);
            getLogger().error("ExecutionException : saveAs Operation failed.",e);
            throw new RuntimeException(e);
        }
        
        return _pouCopy;
    }
    
    public POUSaveAsHandler(POU pou, PBaseObject parent, String name)
    {
        this._pou = pou;
        this._pouParent = parent;
        this._newName = name;
        _refactorListeners = new ArrayList<IRefactorLogicListener>();
    }
}
