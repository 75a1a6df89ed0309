/*
 * Extends the GMF diagram editor with block filtering and a search-only find target. filterBlocks
 * collects the block edit parts from the viewer's registry and applies the chosen filter to each
 * one, then refreshes title images and focus. getAdapter hands out a lazily created
 * FindReplaceTarget whose searches delegate to the PmultiFindHandler singleton. setFocus points
 * that handler at this editor's page edit part. A workbench window listener, registered once in
 * initializeGraphicalViewer and removed in dispose, notifies the handler whenever a window
 * activates. The TextFindReplaceAction is kept in a static field, so all instances of this editor
 * share it.
 */
package com.dravera.pas.pmulti.diagram;

import com.dravera.pas.iec1131.gui.findreplace.action.TextFindReplaceAction;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.custom.filtering.actions.FilterBlocksAction;
import com.dravera.pas.pmulti.diagram.custom.filtering.actions.FilterBlocksAction.FilterBlocksType;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.diagram.part.PmultiFindHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gmf.runtime.diagram.ui.resources.editor.parts.DiagramDocumentEditor;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IFindReplaceTarget;
import org.eclipse.jface.text.IFindReplaceTargetExtension3;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IWindowListener;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public abstract class AbstractPmultiDiagramEditor extends DiagramDocumentEditor{

    public AbstractPmultiDiagramEditor (boolean hasFlyoutPalette){
    	super(hasFlyoutPalette);
    }
    
    protected IWindowListener _windowListener = null;
    private FilterBlocksType filterBlocksType = FilterBlocksType.DEFAULT_FILTER;
    private FindReplaceTarget _findReplaceTarget;
    private static TextFindReplaceAction _textFindReplaceAction = null;
    
    /**
     * Applies the given filter to all block edit parts of the diagram.
     * 
     * @param filterValue the filter to apply
     */
    public void filterBlocks(FilterBlocksAction.FilterBlocksType filterValue) {
        // Skips the work only when both the current and the requested filter are DEFAULT_FILTER;
        // switching from another filter back to the default still runs, so the blocks are
        // re-filtered to the default.
        if (this.filterBlocksType == FilterBlocksType.DEFAULT_FILTER && filterValue == FilterBlocksType.DEFAULT_FILTER) {
           return;
        }
        this.filterBlocksType = filterValue;
        List<AbstractBlockEditPart> blocksToFilter = new ArrayList<AbstractBlockEditPart>();
        // The registry holds every edit part of the viewer; only AbstractBlockEditPart instances
        // are kept, and they are filtered in a second pass.
        Iterator<?> editPartIterator = getViewer().getEditPartRegistry().values().iterator();
        while(editPartIterator.hasNext()){
            EditPart newPart = (EditPart) editPartIterator.next();
            if(newPart instanceof AbstractBlockEditPart){
                blocksToFilter.add((AbstractBlockEditPart)newPart);
            }
        }
        for(AbstractBlockEditPart abep : blocksToFilter){
                abep.filter(this.filterBlocksType);
        }
        PmultiGUIUtil.updateTitleImages();
        // Calls the inherited setFocus, so the override below, which sets the find handler's part,
        // is not run here.
        super.setFocus();
    }    

    public FilterBlocksType getFilterBlocksType() {
        return this.filterBlocksType;
    }
    
    /**
     * get the GraphicalViewer
     * @return the viewer
     */
    public GraphicalViewer getViewer() {
        return getGraphicalViewer();
    }
    
    
    /**
     * Hook that lets subclasses supply their own target; getFindReplaceTarget calls it once and
     * caches the result.
     */
    protected FindReplaceTarget createFindReplaceTarget() {
        return new FindReplaceTarget();
    }
    
    /**
     * Lazily creates the target, giving one cached target per editor instance.
     */
    private IFindReplaceTarget getFindReplaceTarget() {
        if (_findReplaceTarget == null)
            _findReplaceTarget = createFindReplaceTarget();
        return _findReplaceTarget;
    }

    /**
     * Supports finding only: searches go to the PmultiFindHandler singleton, isEditable is false,
     * both replace methods do nothing and the selection text is null.
     */
    protected class FindReplaceTarget implements IFindReplaceTarget, IFindReplaceTargetExtension3{


        public boolean canPerformFind() {
            return true;
        }

        public int findAndSelect(int widgetOffset, String findString, boolean searchForward, boolean caseSensitive, boolean wholeWord) {
            // The overload without a regex flag searches with regExSearch set to false.
            return findAndSelect(widgetOffset, findString, searchForward, caseSensitive, wholeWord, false);
        }
        
        /**
         * Returns the handler's result, or -1 (the not-found value of IFindReplaceTarget) after
         * logging a BadLocationException.
         */
        public int findAndSelect(int offset, String findString, boolean searchForward, boolean caseSensitive, boolean wholeWord, boolean regExSearch) {
            try {
                return PmultiFindHandler.getInstance().find(offset, findString, searchForward, caseSensitive, wholeWord, regExSearch);
            } catch (BadLocationException e) {
                ExceptionLogger.logException(e);
            }
            return -1;
        }

        public Point getSelection() {
            // x is the container's position in the editor plus the start position inside that
            // container; y is 0 on the initial find and 1 afterwards, e.g. container at 40 and
            // start 5 give (45, 0) first, then (45, 1).
            int x = PmultiFindHandler.getInstance().getStartingContainerPositionInEditor();
            x += PmultiFindHandler.getInstance().getStartingPositionInContainer();
            int y = 0;
            if (!PmultiFindHandler.getInstance().isInitialFind())
                y++;
            return new Point(x, y);
        }

        public String getSelectionText() {
            return null;
        }

        public boolean isEditable() {
            return false;
        }

        public void replaceSelection(String text) {
            
        }

        public void replaceSelection(String text, boolean regExReplace) {
            
        }

    }
    
    @SuppressWarnings({ "rawtypes", "unchecked" })
    public Object getAdapter (Class adapter){
        // Control requests get the viewer's control and IFindReplaceTarget requests get the cached
        // target; anything else goes to the superclass.
        if (adapter == Control.class){
            return getDiagramGraphicalViewer().getControl();
        } if (IFindReplaceTarget.class.equals(adapter)) {
            return getFindReplaceTarget();
        }
        return super.getAdapter(adapter);
    }
    
    
    public void setFocus() {
        super.setFocus();
        // Each focus gain re-targets the shared find handler at this editor; the cast requires the
        // diagram edit part to be a PageEditPart.
        PmultiFindHandler.setPart((PageEditPart) getDiagramEditPart());
    }
    
    protected void initializeGraphicalViewer(){        
        super.initializeGraphicalViewer();

            //add the listener only 1 time
        if (_windowListener == null){
            _windowListener = new IWindowListener() {
                
                @Override
                public void windowOpened(IWorkbenchWindow window) {
                    // Nothing to do
                }
                
                @Override
                public void windowDeactivated(IWorkbenchWindow window) {
                    // Nothing to do
                }
                
                @Override
                public void windowClosed(IWorkbenchWindow window) {
                    // Nothing to do
                }
                
                @Override
                public void windowActivated(IWorkbenchWindow window) {
                    // Only window activation matters; it triggers the handler's lost-focus
                    // handling for the multi editor.
                    PmultiFindHandler.getInstance().handleMultiEditorLostFocus();
                }
            };
            
            PlatformUI.getWorkbench().addWindowListener(_windowListener);
        }
    }
    
    public void dispose(){
        PlatformUI.getWorkbench().removeWindowListener(_windowListener);
        // Clears the static action that all editors share, so the next getFindReplaceAction call
        // has no previous action whose listeners must be cleared.
        _textFindReplaceAction = null;
        super.dispose();
    }    
    
    public Action getFindReplaceAction() {
        // Clears the focus listeners of the previous action, whichever editor created it, before
        // replacing it with a new action bound to this editor.
        if (_textFindReplaceAction != null)
            _textFindReplaceAction.clearFocusListeners();
        _textFindReplaceAction = new TextFindReplaceAction(this);
        return _textFindReplaceAction;
    }
}
