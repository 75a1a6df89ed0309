package com.dravera.pas.pmulti.diagram.edit.parts;

import com.dravera.pas.platform.gmf.runtime.diagram.ui.editparts.descriptors.DefaultEditPartDescriptor;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;

import org.eclipse.gmf.runtime.notation.View;

/**
 * @generated  
 */
public class DiagnosticWordBlockEditPart extends AbstractBlockEditPart
{

    /**
     * @generated
     */
    public static final int VISUAL_ID = 2022;

    /**
     * 
     * @param view
     * @param descriptor
     * @generated
     */
    public DiagnosticWordBlockEditPart(View view, DefaultEditPartDescriptor descriptor)
    {
        super(view, descriptor);

    }

    /**
     * @param view
     * @generated
     */
    public DiagnosticWordBlockEditPart(View view)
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
        return "DiagWord.gif";
    }

	@Override
	public void editPartSelected() {
		
	}
}
