package com.dravera.pas.pmulti.diagram.edit.parts;

import com.dravera.pas.platform.gmf.runtime.diagram.ui.editparts.descriptors.DefaultEditPartDescriptor;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;

import org.eclipse.gmf.runtime.gef.ui.figures.NodeFigure;
import org.eclipse.gmf.runtime.notation.View;

/**
 * @generated  
 */
public class DiagnosticPointBlockEditPart extends AbstractBlockEditPart
{

    /**
     * @generated
     */
    public static final int VISUAL_ID = 2020;

    /**
     * 
     * @param view
     * @param descriptor
     * @generated
     */
    public DiagnosticPointBlockEditPart(View view, DefaultEditPartDescriptor descriptor)
    {
        super(view, descriptor);

    }

    /**
     * @param view
     * @generated
     */
    public DiagnosticPointBlockEditPart(View view)
    {
        super(view, null);
    }

    /**
     * @generated
     */
    @Override
    protected void createDefaultEditPolicies()
    {
        super.createDefaultEditPolicies();
    }

    @Override
    protected String getImageName()
    {
        return "DiagPoint.gif";
    }

	@Override
	public void editPartSelected() {
		
	}
	
   /**
     * Creates the node figure of the edit part.<br>
     * 
     * @return The node figure created by the super class.
     */
    @Override
    protected NodeFigure createNodeFigure()
    {
        NodeFigure nf = super.createNodeFigure();
        return nf;
    }
  
}
