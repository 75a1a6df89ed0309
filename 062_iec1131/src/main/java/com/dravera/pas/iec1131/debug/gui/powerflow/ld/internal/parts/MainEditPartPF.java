/*
 * Root edit part for the power-flow view of a ladder diagram. Its children come from the diagram's
 * rungs list, and each entry becomes either a comment part or a rung part. All rung parts share
 * one block-interface visibility provider, which is created when the first rung part is built.
 * Each child figure is added to the content pane with a PrintRowLayout constraint. That constraint
 * reports the height of the rung or comment header as its unbreakable part. Mouse entry over the
 * diagram and double-clicks on complex variables are passed on to the owning power-flow view.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.ld.internal.parts;

import com.dravera.pas.iec1131.debug.gui.powerflow.LadderPowerFlowView;
import com.dravera.pas.iec1131.gui.editor.ld.hideinterfaces.AlwaysHideUnusedInterfacesVisibilityProvider;
import com.dravera.pas.iec1131.gui.editor.ld.hideinterfaces.IBlockInterfaceVisibilityProvider;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.MainLadderFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.layouts.PrintRowLayout;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.CommentEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.internal.policies.MainLayoutEditPolicy;
import com.dravera.pas.iec1131.gui.editor.ld.internal.utils.GEFUtils;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Comment;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.LadderDiagram;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PLadderDiagramElement;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.Rung;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.MouseEvent;
import org.eclipse.draw2d.MouseMotionListener;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.common.util.EList;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;

public class MainEditPartPF extends AbstractGraphicalEditPart {
    /**
     * Receives mouse-enter and double-click notifications, and is handed to every rung part this
     * class creates.
     */
    private LadderPowerFlowView _ladderPowerFlowView;
    /**
     * Null until the first non-comment child is created, then the same instance is given to every
     * later rung part; getBlockVisibilityProvider returns null before that point.
     */
    private IBlockInterfaceVisibilityProvider _blockVisibilityProvider;

    /**
     * Create a new MainEditPartPF with the given LadderDiagram as its
     * model.
     *
     * @param models
     *            the Ladder Diagram model
     */
    public MainEditPartPF(final LadderDiagram models, final LadderPowerFlowView ladderPowerFlowView) {
        super();
        _ladderPowerFlowView = ladderPowerFlowView;
        setModel(models);
    }

    /**
     * @see AbstractGraphicalEditPart#getModel()
     */
    @Override
    public LadderDiagram getModel() {
        return (LadderDiagram) super.getModel();
    }

    /**
     * @see org.eclipse.gef.editparts.AbstractEditPart#getModelChildren()
     */
    @Override
    protected EList<PLadderDiagramElement> getModelChildren() {
        // The returned list is the live EMF list, and it holds both Comment and Rung elements, as
        // createChild shows; GEF compares it with the current children to decide which parts to
        // create or remove.
        return this.getModel().getRungs();
    }

    /**
     * @see org.eclipse.gef.editparts.AbstractGraphicalEditPart#createFigure()
     */
    @Override
    protected IFigure createFigure() {
        IFigure mainLadderFigure = new MainLadderFigure();
        // The Stub ignores every other motion event, so only entering the diagram figure reaches
        // the view, which then clears its highlight.
        mainLadderFigure.addMouseMotionListener(new MouseMotionListener.Stub() {
            @Override
            public void mouseEntered(MouseEvent me) {
                _ladderPowerFlowView.displayerUnhighlighted();
            }
        });
        return mainLadderFigure;
    }

    /**
     * @see org.eclipse.gef.editparts.AbstractEditPart#createChild(Object)
     */
    @Override
    protected EditPart createChild(Object model) {
        if (model instanceof Comment) {
            // Comment parts get two false flags and neither the view nor the visibility provider.
            CommentEditPart c = new CommentEditPart((Comment) model, false, false);
            return c;
        }

        if (_blockVisibilityProvider == null) {
            _blockVisibilityProvider = new AlwaysHideUnusedInterfacesVisibilityProvider();
        }
        // Every non-comment child must be a Rung, since the model is cast without a check.
        return new RungEditPartPF((Rung) model, _ladderPowerFlowView, _blockVisibilityProvider);
    }

    /**
     * Overridden to recalculate all line connections if a child is added or
     * deleted.
     */
    @Override
    protected void refreshChildren() {
        super.refreshChildren();
        // Runs after the GEF reconciliation so that GEFUtils sees the children just added or
        // removed.
        GEFUtils.refreshChildren(this);
    }


    @Override
    protected void createEditPolicies() {
        installEditPolicy(EditPolicy.LAYOUT_ROLE, new MainLayoutEditPolicy());
    }

    /**
     * Adds the child to the contents of the Ladder Diagram at the given
     * index.
     *
     * @see org.eclipse.gef.editparts.AbstractGraphicalEditPart#addChildVisual(EditPart,
     *      int)
     */
    @Override
    protected void addChildVisual(final EditPart childEditPart, final int index) {
        IFigure child = ((GraphicalEditPart) childEditPart).getFigure();
        if (childEditPart instanceof RungEditPartPF) {
            final RungEditPartPF rep = (RungEditPartPF) childEditPart;
            // The height is read on each call, not captured here, so later changes to the rung
            // header are reflected; x, y and width stay zero and only the height carries
            // information.
            PrintRowLayout.UnbreakableProvider unbreak = new PrintRowLayout.UnbreakableProvider() {
                @Override
                public Rectangle getUnbreakablePart() {
                    return new Rectangle(0, 0, 0, rep.getRungCommentHeight());
                }
            };
            // The index from GEF keeps the figure order the same as the order of the rungs list.
            getContentPane().add(child, unbreak, index);
        }

        // A child part of neither type is never added to the content pane.
        if (childEditPart instanceof CommentEditPart) {
            final CommentEditPart rep = (CommentEditPart) childEditPart;
            PrintRowLayout.UnbreakableProvider unbreak = new PrintRowLayout.UnbreakableProvider() {
                @Override
                public Rectangle getUnbreakablePart() {
                    return new Rectangle(0, 0, 0, rep.getCommentHeight());
                }
            };
            getContentPane().add(child, unbreak, index);
        }
    }
    /**
	 * Code to be run when a complex variable of an FB Box is double Clicked.
	 */
	public void checkComplexVarDbleClick() {
		// The view handles the double-click itself; this part only forwards the call.
		_ladderPowerFlowView.checkComplexVarDbleClick();
		
	}

    /**
     * @return the _ladderPowerFlowView
     */
    public LadderPowerFlowView getLadderPowerFlowView() {
        return _ladderPowerFlowView;
    }

    /**
     * May return null if no rung child has been created yet.
     */
    public IBlockInterfaceVisibilityProvider getBlockVisibilityProvider() {
        return _blockVisibilityProvider;
    }
}
