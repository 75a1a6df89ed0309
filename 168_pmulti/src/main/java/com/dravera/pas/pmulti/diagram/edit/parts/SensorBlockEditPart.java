/*
 * Edit part for a sensor block. It adds no policies to the superclass set and takes its image name
 * from the model block's image attribute.
 */
package com.dravera.pas.pmulti.diagram.edit.parts;

import com.dravera.pas.platform.gmf.runtime.diagram.ui.editparts.descriptors.DefaultEditPartDescriptor;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.View;

public class SensorBlockEditPart extends AbstractBlockEditPart {

	public static final int VISUAL_ID = 2005;

	public SensorBlockEditPart(View view,DefaultEditPartDescriptor descriptor) {
		super(view,descriptor);
	}
	
	
	public SensorBlockEditPart(View view) {
		// Without a descriptor, null is passed on to the superclass.
		super(view,null);
	}

	@Override
	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		
	}

	@Override
	protected String getImageName() {
		String imageName = null;
		Node n = (Node) getModel();
		AbstractBlock block = (AbstractBlock) n.getElement();
		// The element must be a non-null AbstractBlock; its image value, possibly null, is used as
		// it is.
		imageName = block.getImage();
		return imageName;
	}
	
	
	/** {@inheritDoc} */
	public void editPartSelected() {
	}
}
