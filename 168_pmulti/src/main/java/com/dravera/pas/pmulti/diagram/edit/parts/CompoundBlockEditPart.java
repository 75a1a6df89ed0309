/*
 * Diagram edit part for a CompoundBlock node. Besides the block, it listens to the block's cbType
 * under the key "SemanticTypeListener" and removes that filter before the base listeners are
 * removed. An open request that misses a powerflow figure opens the PageDefinition wrapped by the
 * type through OpenPageAction. Name-change notifications trigger a refresh.
 */
package com.dravera.pas.pmulti.diagram.edit.parts;

import com.dravera.pas.platform.gmf.runtime.diagram.ui.editparts.descriptors.DefaultEditPartDescriptor;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.custom.page.actions.OpenPageAction;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;

import org.eclipse.draw2d.IFigure;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.View;

public class CompoundBlockEditPart extends AbstractBlockEditPart {

    public static final int VISUAL_ID = 2017;

    public CompoundBlockEditPart(View view, DefaultEditPartDescriptor descriptor) {
        super(view, descriptor);
    }

    public CompoundBlockEditPart(View view) {
        // This constructor passes a null descriptor to the base class.
        super(view,null);
    }

    @Override
    protected void addSemanticListeners() {
        super.addSemanticListeners();
        CompoundBlock block = (CompoundBlock) resolveSemanticElement();
        // The type filter is added only if a type is set when this method runs.
        if(block.getCbType() != null){
            addListenerFilter("SemanticTypeListener", this, block.getCbType()); //$NON-NLS-1$
        }
    }

    @Override
    public void editPartSelected() {
        // Intentionally empty: the base implementation is not used.
    }

	@Override
	protected IFigure createNodeShape() {
        IFigure shape = super.createNodeShapeWithDiagToggle();
        return shape;
	}

    @Override
    protected void removeSemanticListeners() {
        // This removes the filter by the same key used in addSemanticListeners, whether or not
        // that filter was added.
        removeListenerFilter("SemanticTypeListener");
        super.removeSemanticListeners();
    }  
    
    @Override
    public void performRequest(Request request) {
        // While the primary shape is disabled, every request is dropped before the base class sees
        // it.
        if(!getPrimaryShape().isEnabled()) {
            return;
        }
        if (request.getType().equals(RequestConstants.REQ_OPEN)) {
            _powerflowFigure = findPowerflowFigure(request);
            
            if(_powerflowFigure != null) {
                //handled in super.performRequest(request)
            } else {
                Node n = (Node) getModel();
                CompoundBlock block = (CompoundBlock) n.getElement();
                // A block with no type opens nothing here. The wrapped object must be a
                // PageDefinition, or the cast throws.
                if(block.getCbType() != null){
                    PageDefinition pageDef = (PageDefinition) block.getCbType().getWrappedObject();
                    new OpenPageAction().run(pageDef, this);
                }
            }
        } 
        // This runs for every request on an enabled shape, after any page has been opened.
        super.performRequest(request);
    }
    
    /**
     * Refreshes the edit part when the name of the element changes.
     */
    @Override
    protected void handleNotificationEvent(Notification notification) {
        super.handleNotificationEvent(notification);
        final Object old = notification.getOldValue();
        final Object n = notification.getNewValue();
        // The old and new values are compared by reference, and only a changed name feature
        // triggers a refresh.
        if(old != n){
            if(notification.getFeature() == FrameworkPackage.eINSTANCE.getPObject_Name()){
                super.refresh();
            }
        }
    } 
}
