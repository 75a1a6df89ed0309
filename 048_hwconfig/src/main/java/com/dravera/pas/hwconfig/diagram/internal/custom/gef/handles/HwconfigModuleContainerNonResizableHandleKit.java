package com.dravera.pas.hwconfig.diagram.internal.custom.gef.handles;

import java.util.List;

import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.handles.NonResizableHandleKit;

/**
 * NonResizableHandleKit implementation for ModuleContainerEditPart.
 */
@SuppressWarnings("deprecation")
public class HwconfigModuleContainerNonResizableHandleKit extends
        NonResizableHandleKit {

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
        // Containers get a single move handle and no resize or corner handles.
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
    public static void addMoveHandles(
        GraphicalEditPart owner,
        List handles) {

        // Adds exactly one handle per call; calling twice for the same owner adds a second handle
        // to the list.
        handles.add(new HwconfigModuleContainerMoveHandle(owner));

    }

}
