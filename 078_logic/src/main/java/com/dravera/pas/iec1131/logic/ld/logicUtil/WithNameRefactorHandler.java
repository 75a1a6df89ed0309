/*
 * Collects rename requests for ladder-diagram elements and applies them to the model and the
 * editor. generateChange climbs from each renamed text node to its enclosing PIdable and works out
 * the full new name. It then finds the matching WithName element in the diagram by node id and
 * records the change and its rung. performModelUpdates writes all recorded names inside one
 * NoUndoEMFOperation, keeping cached ladder block and socket names in step, and
 * performEditorRefresh asks the POU's open editor to redraw the recorded rungs. The expected order
 * is generateChange calls, then performModelUpdates, then performEditorRefresh, with dispose last.
 */
package com.dravera.pas.iec1131.logic.ld.logicUtil;

import com.dravera.pas.hal.astvisitors.RefactoredPathGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.ASubVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PIdable;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.CallSymbol;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.ISocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.InputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.OutputSocket;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderObject;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.WithName;
import com.dravera.pas.iec1131.gui.editor.ld.model.utils.LadderModelUtil;
import com.dravera.pas.iec1131.logic.editor.EditorController;
import com.dravera.pas.iec1131.logic.refactoring.IRefactorLogicListener;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;

public class WithNameRefactorHandler
{
    private LadderDiagram _ldDiagram;
    /**
     * One pending change per PIdable; a second request for the same node replaces the first.
     */
    private Map<PIdable, WithNameChange> _changes;
    /**
     * Only set while one path is being computed in generateChange, and reset to null straight
     * after.
     */
    private RefactoredPathGetter _refactorer;
    /**
     * Kept as a set, so several changes in one rung produce a single redraw entry.
     */
    private Set<Rung> _affectedRungs;
    /**
     * Used only to find the open editor for the refresh.
     */
    private POU _pou;

    /**
     * Instantiates a new WithName refactor handler for a given diagram.
     */
    public WithNameRefactorHandler(LadderDiagram ldDiagram, POU pou)
    {
        _ldDiagram = ldDiagram;
        _pou = pou;
        _changes = new HashMap<PIdable, WithNameChange>();
        _affectedRungs = new HashSet<Rung>();
    }

    /**
     * Examines a refactor change request.
     * 
     * @param referenceNode stores the node to be changed.
     * @param newName stores the new name string of the node.
     */
    public void generateChange(TextNode referenceNode, String newName)
    {
        // Climbs from the text node to its PIdable ancestor; when there is none, the request is
        // ignored and nothing is recorded.
        PIdable idable = Utilities.ReverseUpToPIdableLDNode(referenceNode);
        String refactoredPath = newName;
        if ( idable != null )
        {
            // Finds the variable reference under the node; if none is found, the stored name is
            // newName unchanged.
            UppermostVarRefGetter vg = new UppermostVarRefGetter();
            idable.apply(vg);
            // The path is rebuilt each time a node is seen.
            if ( vg.variableReference != null )
            {
                // A parameter reference takes the new name as is, without any path building.
                if ( vg.variableReference instanceof AParamVariableReference )
                {
                    refactoredPath = newName;
                }
                else
                {
                    // For other references RefactoredPathGetter works from the reference, the
                    // renamed node and newName, and its getPath result becomes the stored name.
                    _refactorer = new RefactoredPathGetter(referenceNode, newName);
                    vg.variableReference.apply(_refactorer);
                    refactoredPath = _refactorer.getPath();
                    _refactorer.dispose();
                    _refactorer = null;
                }
            }
            // A change is recorded only when the node has an id and the diagram holds a WithName
            // with that id text; otherwise the request is dropped silently.
            if (idable.getNodeId() != null) {
                WithName wn = (WithName) LadderModelUtils.findIDableNodeById(_ldDiagram, idable.getNodeId().getText());
                if (wn != null) {
                	_changes.put(idable, new WithNameChange(wn, refactoredPath));
                	// The rung is found from the WithName's container, which is cast to
                	// PLadderObject.
                	_affectedRungs.add(LadderModelUtil.getRung((PLadderObject) wn.eContainer()));
                }
            }
        }
    }

    /**
     * Performs the necessary model updates for the current changes.
     * 
     * @param ted stores the current TransactionalEditingDomain to perform the updates within.
     */
    public void performModelUpdates(TransactionalEditingDomain ted)
    {
        // With no recorded changes, no operation is created.
        if (_changes.isEmpty()) {
            return;
        }
        IUndoableOperation updateObjectToResource = new NoUndoEMFOperation(ted, "Update eobject to resource")
        {
            protected IStatus doExecute(IProgressMonitor monitor, IAdaptable info) throws ExecutionException
            {
            	// HashMap values come in no fixed order, so each rename is applied independently
            	// of the others.
            	for (WithNameChange change : _changes.values()) {
            	    WithName wn = change.wn;
            		String newName = change.fullNewName;
            		// The old name is read before setName below, because the socket matching
            		// compares against it.
            		String socketName = wn.getName();
            		EObject nodeParent = wn.eContainer().eContainer();
            		// A WithName held directly by a call symbol renames the called block: its
            		// cache entry is found under the old type name, renamed, and re-keyed under
            		// the new name by removing and re-adding it.
            		if ( wn.eContainer() instanceof CallSymbol )
                    {
                        CallSymbol callSymbol = (CallSymbol) wn.eContainer();
                        String oldName = callSymbol.getType().getName();
                        LadderBlock ladderBlock = LadderBlocksCache.getInstance().getLadderBlock(
                            oldName);
                        if ( ladderBlock != null )
                        {
                            ladderBlock.setName(newName);
                            LadderBlocksCache.getInstance().removeFromCache(oldName);
                            LadderBlocksCache.getInstance().addLadderBlock(newName, ladderBlock);
                        }
                    }
                    else if ( wn.eContainer() instanceof ISocket && nodeParent instanceof CallSymbol)
                    {
                        // A WithName in a socket of a call symbol renames the matching inputs or
                        // outputs of the cached block, chosen by the socket's class.
                        CallSymbol callSymbol = (CallSymbol) nodeParent;
                        LadderBlock ladderBlock = LadderBlocksCache.getInstance().getLadderBlock(
                            callSymbol.getType().getName());
                        if ( ladderBlock != null )
                        {
                            if ( wn.eContainer() instanceof InputSocket )
                            {
                                updateMatchingSockets(newName, socketName, ladderBlock.getInputs());
                            }
                            else if ( wn.eContainer() instanceof OutputSocket )
                            {
                            	updateMatchingSockets(newName, socketName, ladderBlock.getOutputs());
                            }
                        }
                    }
                    // The model element itself is renamed on every change, whichever branch ran
                    // before.
                    wn.setName(newName);
            	}
                return Status.OK_STATUS;
            }
        };

        try
        {
            // Runs with no progress monitor and no adaptable; a failure is logged, not thrown, so
            // callers get no signal and the recorded changes stay in place.
            updateObjectToResource.execute(null, null);
        }
        catch ( ExecutionException exEx )
        {
            ExceptionLogger.logException(exEx);
        }
    }
    
    /**
     * Refreshes the graphical parts of the current editor for the rungs
     * affected by the changes.
     */
    public void performEditorRefresh()
    {
        if ( _affectedRungs.isEmpty() )
        {
            return;
        }
        // When the POU has no open editor, or its editor is not yet created (getEditor(false) does
        // not restore it), nothing is refreshed.
        IEditorReference editorRef = EditorController.getCurrentEditorRef(_pou);
        if ( editorRef != null )
        {
            IEditorPart editor = editorRef.getEditor(false);
            // Only editors implementing IRefactorLogicListener are told which rungs to redraw; the
            // instanceof test also covers a null editor.
            if (editor instanceof IRefactorLogicListener)
            {
                ((IRefactorLogicListener) editor).handleRefreshGraphicalEditorParts(_affectedRungs);
            }        
        }
    }    
	
    /**
     * Renames each entry whose name equals socketName ignoring case, so every match is changed,
     * not only the first.
     */
    private static void updateMatchingSockets(String newName, String socketName, List<LadderBlockInterface> sockets) {
    	for (LadderBlockInterface lbi: sockets) {
        	if ( lbi.getName().equalsIgnoreCase(socketName) ) {
        		lbi.setName(newName);
        	}
        }
    }
    
    /**
     * Pairs a model element with the full name computed for it in generateChange.
     */
    private class WithNameChange {
    	WithName wn;
    	String fullNewName;
    	
    	public WithNameChange(WithName wn, String fullNewName) {
    		this.wn = wn;
    		this.fullNewName = fullNewName;
    	}
    }
    
	/*
     * Get the topmost leaf of this variable for use in the refactored path
     * generation
     */
    private class UppermostVarRefGetter extends DepthFirstAdapter
    {
        /**
         * The reference found by the walk, or null when the tree holds none of the four kinds.
         */
        PVariableReference variableReference;

        @Override
        public void caseAArrayVariableReference( AArrayVariableReference node )
        {
            // Each case keeps the reached node as the result and sets the inherited _stopVisiting
            // flag; overriding the case also means the node's children are not walked.
            variableReference = node;
            _stopVisiting = true;
        }

        public void caseAParamVariableReference( AParamVariableReference node )
        {
            variableReference = node;
            _stopVisiting = true;
        }

        @Override
        public void caseASubVariableReference( ASubVariableReference node )
        {
            variableReference = node;
            _stopVisiting = true;
        }

        @Override
        public void caseAVariableReference( AVariableReference node )
        {
            variableReference = node;
            _stopVisiting = true;
        }
    }

	/**
	 * Dispose of the refactor handler.
	 */
    public void dispose()
    {
        // After this the collections are null, so no other method of the handler may be called.
        _ldDiagram = null;
        _pou = null;
        _changes.clear();
        _changes = null;
        _affectedRungs.clear();
        _affectedRungs = null;
    }
}
