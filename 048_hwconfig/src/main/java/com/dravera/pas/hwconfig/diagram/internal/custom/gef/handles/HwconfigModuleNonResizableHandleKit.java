package com.dravera.pas.hwconfig.diagram.internal.custom.gef.handles;

import java.util.List;

import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.Handle;
import org.eclipse.gef.handles.NonResizableHandleKit;

/**
 * NonResizableHandleKit implementation for ModuleEditPart.
 */
@SuppressWarnings("deprecation")
public class HwconfigModuleNonResizableHandleKit
        extends NonResizableHandleKit {

    /** 
     * adds the move handle to the given <code>GraphicalEditPart</code>.
     * 
     * @param owner 
     *            the <code>GraphicalEditPart</code> for which handles should 
     *            be added
     * @param handles
     *            the <code>List</code> to add the <code>Handle</code> to
     */
    public static void addHandles(GraphicalEditPart owner, List handles) {
        // Modules get only a move handle, with no resize handles.
        addMoveHandles(owner, handles);
    }

    /**
     * adds a <code>MoveHandle</code> to the given <code>GraphicalEditPart</code>.
     * 
     * @param owner 
     *            the <code>GraphicalEditPart</code> for which the handle should 
     *            be added
     * @param handles
     *            the <code>List</code> to add the <code>Handle</code> to
     */
    public static void addMoveHandles (GraphicalEditPart owner, List handles) {
        // Uses the moveHandle factory inherited from NonResizableHandleKit; moveHandle2 below is
        // the one that builds an HwconfigModuleMoveHandle.
        handles.add(moveHandle(owner));
    }
    
	/**
	 * Constructs a move handle for the given GraphicalEditPart with an
	 * HwconfigModuleMoveHandleLocator.
	 * 
	 * @param owner
	 *            the GraphicalEditPart owner
	 */
	public static Handle moveHandle2(GraphicalEditPart owner) {
		// A new handle is created on every call, so callers must add it to a handle list
		// themselves.
		return new HwconfigModuleMoveHandle(owner);		
	}
}
