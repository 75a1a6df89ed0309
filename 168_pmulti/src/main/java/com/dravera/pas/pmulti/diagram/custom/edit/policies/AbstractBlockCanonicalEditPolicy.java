/*
 * Keeps a block's child views in step with its visible interface points. getSemanticChildrenList
 * collects the visible inputs and outputs, or the single pin of a ladder multi block, then drops
 * non-interface connection points and certain parameter points; the inherited canonical refresh
 * creates and deletes child views to match. Notifications about lastModificationDate force a
 * refresh, and after each refresh of an aspect block the page is relaid out once activation is
 * complete.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.policies;

import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.AspectBlockEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.SensorBlock;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.CanonicalEditPolicy;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.widgets.Display;

/**
 * Canonical edit policy which provides the visible interface points of a block.
 * 
 * 
 */
public class AbstractBlockCanonicalEditPolicy extends CanonicalEditPolicy {
	
	/**
	 * False while refreshOnActivate runs, so the refresh done on activation does not relayout the
	 * page; true afterwards.
	 */
	private boolean activated = false;

	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected List getSemanticChildrenList() {
		List<BlockInterface> result = new LinkedList<BlockInterface>();
		List<BlockInterface> interfaceList = new ArrayList<BlockInterface>();
		View blockView = (View) getHost().getModel();
		EObject modelObject = blockView.getElement();
		AbstractBlock block = (AbstractBlock) modelObject;
		AbstractBlock abstractBlock = (AbstractBlock) modelObject;

		// The cast is needed: Java picks an overload by static type, so without it the
		// AbstractBlock version would run for ladder blocks too.
		if(abstractBlock instanceof AbstractLadderBlock) {
			getVisibleChildren(interfaceList, (AbstractLadderBlock)abstractBlock);
		} else {
			getVisibleChildren(interfaceList, abstractBlock);
		}

		// Inputs come before outputs and keep their order; hidden points are dropped so no child
		// view is made for them.
		for (Object element : interfaceList) {
			BlockInterface nextValue = (BlockInterface) element;
			if (isPointHidden(block, nextValue)) {
				continue;
			}
			result.add(nextValue);
		}
		return result;
	}

	private void getVisibleChildren(List<BlockInterface> interfaceList, AbstractBlock abstractBlock) {
		EList<InputInterface> inputInterfaces = abstractBlock.getVisibleInputInterfaces();
		if(inputInterfaces!=null) {
			interfaceList.addAll(inputInterfaces); // also includes parameter points
		}
		EList<OutputInterface> outputInterfaces = abstractBlock.getVisibleOutputInterfaces();
		if (outputInterfaces!=null){
			interfaceList.addAll(outputInterfaces);
		}
	}
	
	/**
	 * Ladder multi blocks expose a single pin: the input of an OutputMulti or the output of an
	 * InputMulti. Any other ladder block yields no children.
	 */
	private void getVisibleChildren(List<BlockInterface> interfaceList, AbstractLadderBlock abstractBlock) {
		
		if(abstractBlock instanceof OutputMulti) {
			InputInterface input = ((OutputMulti)abstractBlock).getInput();
			if(input!=null) {
				interfaceList.add(input);
			}
		} else if(abstractBlock instanceof InputMulti) {
			OutputInterface output = ((InputMulti)abstractBlock).getOutput();
			if(output!=null) {
				interfaceList.add(output);
			}
		}
	}


	private boolean isPointHidden(AbstractBlock block, BlockInterface iface) {
		if (iface.getCategory().equals(
				InterfaceCategory.NON_INTERFACE_CONNECTION_POINT)) {
			return true;
		}
		return isParameterPointHidden(block, iface);
	}

	/**
	 * A point is hidden only if it is in the PARAMETERS category, is not missing, and belongs to a
	 * sensor block (input side only), a compound block, an aspect block or a block of type 1000. A
	 * missing parameter on a compound block therefore stays visible, as does a parameter output on
	 * a sensor block.
	 */
	private boolean isParameterPointHidden(AbstractBlock block,
			BlockInterface blkInterface) {
		boolean hidden = false;
		if (blkInterface.getCategory().equals(InterfaceCategory.PARAMETERS)
				&& ((block instanceof SensorBlock && blkInterface instanceof InputInterface)
						|| block instanceof CompoundBlock
						|| block instanceof AspectBlock 
						|| block.getBlockType()==1000)
						&& !blkInterface.getMissing()) {
			hidden = true;
		}
		return hidden;
	}

	@Override
	protected boolean shouldDeleteView(View view) {
		// Only views bound to an element may be removed during refresh; views with no element are
		// left alone.
		if (view.isSetElement() && view.getElement() != null) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	protected String getDefaultFactoryHint() {
		return null;
	}
	
	 @Override
	protected void refreshOnActivate() {
		activated = false;
		super.refreshOnActivate();
		activated = true;
	}

	@Override
	 protected void handleNotificationEvent(Notification event) {
		 
		 // A change of lastModificationDate forces a canonical refresh of the host and then goes
		 // on to the normal handling below.
		 if(event.getFeature() instanceof EAttribute) {
			 EAttribute fe = (EAttribute) event.getFeature();
			 if(fe.getName().equals("lastModificationDate")) {
				 ((AbstractBlockEditPart)getHost()).forceCanonicalRefresh();
			 }
		 }
	        // Removals notified by a notation Node are swallowed and never reach the superclass
	        // handling.
	        if (event.getEventType() == Notification.REMOVE
	                && event.getNotifier() instanceof Node) {
	            return;
	        }
	        super.handleNotificationEvent(event);
	    }
	 
	 @SuppressWarnings({ "rawtypes", "unchecked" })
		@Override
	 	protected void postProcessRefreshSemantic(List viewDescriptors) {
		 super.postProcessRefreshSemantic(viewDescriptors);
		 
		 // relayout the page once the aspect block has been refreshed
		 if(getHost() instanceof AspectBlockEditPart && activated) {
			 final AspectBlockEditPart abep = (AspectBlockEditPart)getHost();
			 // Runs the relayout synchronously on the display thread; the host's grandparent is
			 // taken to be the page edit part.
			 Display.getCurrent().syncExec(new Runnable() {
				
				@Override
				public void run() {
					 EditPart parent = abep.getParent();
					 if(parent != null) {
						 final PageEditPart pageEp = (PageEditPart)parent.getParent();
						 pageEp.relayout();		 
					 }
				}
			});
			
		 }
	 }
}
