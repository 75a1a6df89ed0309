/*
 * Diagram edit part for an AspectBlock node. It draws the block with a diagnostic toggle and
 * refreshes when the element's name changes. On an open request it either leaves a hit powerflow
 * figure to the base class or opens the block's program through OpenPOUAction. Child views are
 * reordered so that nodes for the block's input interfaces come first, then its output interfaces,
 * then any other children. It also gives callers the block, its POU and its error state.
 */
package com.dravera.pas.pmulti.diagram.edit.parts;

import com.dravera.pas.platform.gmf.runtime.diagram.ui.editparts.descriptors.DefaultEditPartDescriptor;
import com.dravera.pas.platform.model.FrameworkPackage;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.pmulti.diagram.custom.edit.part.actions.OpenPOUAction;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.draw2d.IFigure;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.gmf.runtime.notation.impl.NodeImpl;

public class AspectBlockEditPart extends AbstractBlockEditPart {

    public AspectBlockEditPart(View view, DefaultEditPartDescriptor descriptor) {
        super(view, descriptor);
    }

    public static final int VISUAL_ID = 2014;

    /**
     * Refreshes the edit part when the name of the element changes.
     */
    @Override
    protected void handleNotificationEvent(Notification notification) {
        // The base handling runs first, and a name change then triggers a full refresh so the
        // shown label follows the model.
        super.handleNotificationEvent(notification);
        final Object old = notification.getOldValue();
        final Object n = notification.getNewValue();
        // This is a reference comparison, so a notification whose old and new values are the same
        // object causes no refresh.
        if (old != n) {
            if (notification.getFeature() == FrameworkPackage.eINSTANCE
                    .getPObject_Name()) {
                super.refresh();
            }
        }
    }

    @Override
    public void editPartSelected() {
        // Intentionally empty: the base implementation is not used.
    }

    public AspectBlockEditPart(View view) {
        super(view);
    }

    @Override
    protected void createDefaultEditPolicies() {
        super.createDefaultEditPolicies();
    }

    @Override
    public void performRequest(Request request) {
        // While the primary shape is disabled, every request, including open, is dropped before
        // the base class sees it.
        if(!getPrimaryShape().isEnabled()) {
            return;
        }
        
        if (request.getType().equals(RequestConstants.REQ_OPEN)) {
            // The hit figure is kept in the inherited field so the base performRequest can act on
            // it.
            _powerflowFigure = findPowerflowFigure(request);
            
            if(_powerflowFigure != null) {
                //handled in super.performRequest(request)
            } else {
                // This is reached only when the open request missed a powerflow figure. The model
                // must be a Node whose element is an AspectBlock, or the casts throw.
                Node n = (Node) getModel();
                AspectBlock block = (AspectBlock) n.getElement();
                new OpenPOUAction().open(block);
            }
        } 
        
        
        // This runs for every request on an enabled shape, including an open request that has just
        // opened the POU.
        super.performRequest(request);
    }

    @Override
    protected IFigure createNodeShape() {
        IFigure shape = super.createNodeShapeWithDiagToggle();
        return shape;
    } 

	public PObject getProgram() {
		return ((AspectBlock)((Node)getModel()).getElement()).getPOU();
	}

    public AspectBlock getAspectBlock() {
        return ((AspectBlock)((Node)getModel()).getElement());
    }

	@Override
	protected List<?> getModelChildren() {
		List<?> mc = super.getModelChildren();
		// An empty child list is returned unchanged, which skips the lookup of the aspect block.
		if(mc.isEmpty()){
			return (List<?>) mc;
		} 
		return sortChildren(mc);
	}

	/**
	 * Orders the child nodes: input interfaces first, then output interfaces, then the rest.
	 */
	private List<NodeImpl> sortChildren(List<?> mc) {
		// Children that are not NodeImpl are left out of the result. A node is removed from
		// tmpList once it is placed, so it appears only once. For example, children [out1, x, in1]
		// with input [in1] and output [out1] become [in1, out1, x].
		List<NodeImpl> tmpList = new ArrayList<NodeImpl>();
		List<NodeImpl> sortedList = new ArrayList<NodeImpl>();
		for (Object object : mc) {
			if(object instanceof NodeImpl){
				tmpList.add((NodeImpl) object);
			}
		}
		AspectBlock ab = getAspectBlock();
		for (InputInterface ii : ab.getInputInterfaces()) {
			NodeImpl node = getChildByElement(tmpList, ii);
			if(node != null){
				sortedList.add(node);
				tmpList.remove(node);
			}
		}
		for (OutputInterface oi : ab.getOutputInterfaces()) {
			NodeImpl node = getChildByElement(tmpList, oi);
			if(node != null){
				sortedList.add(node);
				tmpList.remove(node);
			}
		}
		for (NodeImpl node : tmpList) {
			sortedList.add(node);
		}
		
		return sortedList;
	}

	/**
	 * This scans the list by object identity and returns the first node whose element is the given
	 * object, or null if none matches.
	 */
	private NodeImpl getChildByElement(List<NodeImpl> tmpList, EObject ii) {
		for (NodeImpl node : tmpList) {
			if(node.getElement() == ii){
				return node;
			}
		}
		return null;
	}

	public boolean isDisplayErrorMarker() {
		AspectBlock ab = (AspectBlock) ((Node) this.getModel()).getElement();
		// The marker reflects only the model's hasErrors result at the time of the call.
		return ab.hasErrors();
	}

}
