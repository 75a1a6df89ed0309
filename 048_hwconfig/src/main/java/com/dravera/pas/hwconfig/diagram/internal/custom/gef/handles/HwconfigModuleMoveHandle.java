package com.dravera.pas.hwconfig.diagram.internal.custom.gef.handles;

import org.eclipse.draw2d.Cursors;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.handles.MoveHandle;
import org.eclipse.gmf.runtime.draw2d.ui.figures.OneLineBorder;

/**
 * Move handle with fix border size.
 */
public class HwconfigModuleMoveHandle extends MoveHandle {

    /**
     * Creates a new move handle for the given <code>owner</code>.
     * 
     * @param owner
     *            the <code>GraphicalEditPart</code> owner
     */
    public HwconfigModuleMoveHandle(final GraphicalEditPart owner) {
        // Position comes from HwconfigModuleMoveHandleLocator instead of the default
        // MoveHandleLocator.
        super(owner, new HwconfigModuleMoveHandleLocator(owner.getFigure()));
    }

    /**
     * @see org.eclipse.gef.handles.MoveHandle#initialize()
     */
    @Override
    protected void initialize() {
        // The border is built with the fixed arguments 2 and 8, so its size does not follow the
        // owner's figure.
        OneLineBorder b = new OneLineBorder(2, 8);
        setBorder(b);
        setOpaque(false);
        // Uses an arrow cursor rather than a move cursor over the module.
        setCursor(Cursors.ARROW);
    }
}
