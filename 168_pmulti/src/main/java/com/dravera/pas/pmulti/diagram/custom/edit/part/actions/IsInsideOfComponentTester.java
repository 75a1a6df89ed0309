package com.dravera.pas.pmulti.diagram.custom.edit.part.actions;

import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractContainerEditPart;
import com.dravera.pas.pmulti.pmultiModel.Page;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.diagram.ui.editparts.GraphicalEditPart;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Tests whether a container's model element lies directly on a page that is not the top page.
 */
public class IsInsideOfComponentTester extends PropertyTester {

    @Override
    public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {

        if (receiver instanceof AbstractContainerEditPart) {

            EObject model = getModelObject((AbstractContainerEditPart)receiver);
            // Containers on the top page, or whose element sits in something other than a Page,
            // give false.
            return (((model.eContainer() instanceof Page) && (!(((Page)model.eContainer()).isTopPage()))));
        }
        
        // Receivers that are not containers always give false.
        return false;
    }
    
    /**
     * Returns the model object corresponding to the view of the given edit part.
     * 
     * @param pReceiver The edit part.
     * @return The corresponding model object.
     */
    private EObject getModelObject(GraphicalEditPart pReceiver) {
    
        // get the view model object of the selected edit part
        View view = (View)pReceiver.getModel();
        
        // return the model object corresponding to the view
        return view.getElement();
    }
}
