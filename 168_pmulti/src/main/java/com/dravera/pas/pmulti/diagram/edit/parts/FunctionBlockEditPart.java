/*
 * Edit part for a function block node; it keeps the inherited block behaviour and adds only the
 * rule that decides when an error marker is shown.
 */
package com.dravera.pas.pmulti.diagram.edit.parts;

import com.dravera.pas.platform.gmf.runtime.diagram.ui.editparts.descriptors.DefaultEditPartDescriptor;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.pmultiModel.FunctionBlock;
import com.dravera.pas.pmulti.pmultiModel.util.BlockUtils;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Suppresses access-restriction warnings for the whole class.
 */
@SuppressWarnings("restriction")
public class FunctionBlockEditPart extends AbstractBlockEditPart {

	public static final int VISUAL_ID = 2011;

	public FunctionBlockEditPart(View view, DefaultEditPartDescriptor descriptor) {
		super(view, descriptor);
	}

	public FunctionBlockEditPart(View view) {
		// Without a descriptor, null is passed on to the inherited constructor.
		super(view, null);
	}

	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
	}

	/**
	 * Does nothing when this edit part is selected.
	 * 
	 */
	public void editPartSelected() {
	}

	protected void handleNotificationEvent(Notification notification) {
		
		super.handleNotificationEvent(notification);
	}

	
	/**
	 * Method isDisplayErrorMarker.
	 * @return boolean
	 */
	public boolean isDisplayErrorMarker() {
		// A marker shows when the block has errors, or when it is a newer version with changed
		// properties that is also an invalid latest version; with no model element, no marker
		// shows.
		final FunctionBlock block = (FunctionBlock) ((Node) getModel()).getElement();
		if (block != null) {

			if (block.hasErrors()
					|| (BlockUtils.isBlocksOfNewVersionWithChangedProperties(block) && BlockUtils
							.isInValidLatestVersionBlock(block))) {
				return true;
			} else {
				return false;
			}
		}

		return false;
	}


}
