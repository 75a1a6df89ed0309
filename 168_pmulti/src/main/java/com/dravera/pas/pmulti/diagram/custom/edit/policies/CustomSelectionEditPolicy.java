package com.dravera.pas.pmulti.diagram.custom.edit.policies;

import com.dravera.pas.pmulti.diagram.custom.figures.ICustomSelectionFeedback;

import java.util.List;

import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.editpolicies.SelectionEditPolicy;
import org.eclipse.gmf.runtime.gef.ui.figures.DefaultSizeNodeFigure;

/**
 * {@link SelectionEditPolicy} custom Implementation, updates the selection on
 * child objects of the host figure.
 * <p>
 * All child of gmf objects are updated recursively
 * 
 */
public class CustomSelectionEditPolicy extends SelectionEditPolicy
{

    /**
     * hides the selection on the figures and its children
     * 
     */
    private void hideSelection(IFigure figure)
    {
        // The figure itself is updated first when it supports custom feedback.
        if ( figure instanceof ICustomSelectionFeedback )
            ((ICustomSelectionFeedback) figure).hideSelection();

        List<?> children = figure.getChildren();
        for (Object child : children)
        {
            // Recursion descends only into DefaultSizeNodeFigure or ICustomSelectionFeedback
            // children. A feedback figure under any other child type is never reached.
            if ( (child instanceof DefaultSizeNodeFigure)
                    || (child instanceof ICustomSelectionFeedback) )
            {
                hideSelection((IFigure) child);
            }
        }


    }
    
    /**
     * shows selection
     * 
     * @param figure
     */
    private void showSelection(IFigure figure)
    {
        if ( figure instanceof ICustomSelectionFeedback )
        {
            ((ICustomSelectionFeedback) figure).showSelection();
        }
        
        
        List<?> children = figure.getChildren();
        for (Object child : children)
        {
            // The same descent rule applies here as in hideSelection, so show and hide reach the
            // same figures.
            if ( (child instanceof DefaultSizeNodeFigure)
                    || (child instanceof ICustomSelectionFeedback) )
            {
                showSelection((IFigure) child);
            }
        }
        
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.gef.editpolicies.SelectionEditPolicy#hideSelection()
     */
    protected void hideSelection()
    {
        // The walk starts at the host figure and covers its qualifying descendants.
        hideSelection(getHostFigure());

    }

    /*
     * (non-Javadoc)
     * 
     * @see org.eclipse.gef.editpolicies.SelectionEditPolicy#showSelection()
     */
    protected void showSelection()
    {
    
        showSelection(getHostFigure());
    }
    
   

}
