package com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts;

import com.dravera.pas.device.model.device.Device;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.policies.HardwareDeviceCanonicalEditPolicy;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.policies.HardwareDeviceItemSemanticEditPolicy;
import com.dravera.pas.hwconfig.diagram.internal.edit.parts.ICannotCopyCut;
import com.dravera.pas.hwconfig.diagram.internal.edit.parts.IHwconfigNodeMarker;
import com.dravera.pas.hwconfig.diagram.internal.edit.policies.CustomXYPolicy;
import com.dravera.pas.hwconfig.diagram.internal.edit.policies.GeneralDoNotDeleteComponentEditPolicy;
import com.dravera.pas.hwconfig.diagram.internal.edit.policies.HardwareDeviceContainerEditPolicy;
import com.dravera.pas.hwconfig.diagram.internal.edit.policies.HardwareDeviceEditPartFreeformLayout;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.hwconfig.model.util.HwconfigIP67Util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.Request;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.gmf.runtime.notation.View;

/**
 * @generated NOT
 */
public class HardwareDeviceEditPart extends DiagramEditPart implements IHwconfigNodeMarker, ICannotCopyCut
{

	/**
	 * @generated
	 */
	public final static String MODEL_ID = "Hwconfig";

	/**
	 * @generated
	 */
	public final static int VISUAL_ID = 79;

	/**
	 *    @generated
	 */
	public HardwareDeviceEditPart(View view)
	{
		super(view);
	}

	/**
	 * @generated NOT
	 */
	@Override
	protected void createDefaultEditPolicies()
	{
		createDefaultEditPoliciesGen();
		//Custom layout policy
		removeEditPolicy("LayoutEditPolicy");
		installEditPolicy("LayoutEditPolicy",
				new CustomXYPolicy());
		installEditPolicy("PopupBarEditPolicy", null);

		installEditPolicy("ContainerEditPolicy",
				new HardwareDeviceContainerEditPolicy());

		installEditPolicy("ComponentEditPolicy",
				new GeneralDoNotDeleteComponentEditPolicy());		
	}

	/**
	 * This is the regenerated createDefaultEditPolicies method.
	 * @generated
	 */
	protected void createDefaultEditPoliciesGen()
	{
		super.createDefaultEditPolicies();
		installEditPolicy("SemanticPolicy", new HardwareDeviceItemSemanticEditPolicy());
		installEditPolicy("Canonical", new HardwareDeviceCanonicalEditPolicy());
	}

	/**
	 * @generated
	 */
	@Override
	protected IFigure createFigure()
	{
		IFigure figure = super.createFigure();
		figure.setLayoutManager(new HardwareDeviceEditPartFreeformLayout(this));
		return figure;
	}

	/**
	 * @generated
	 */
	@Override
	protected Collection disableCanonicalFor(Request request)
	{
		Collection result = super.disableCanonicalFor(request);
		List forRemoval = new ArrayList();

		// Keep HardwareDevice edit parts out of the result
		for(Iterator iterator = result.iterator(); iterator.hasNext();)
		{
			Object object = iterator.next();

			if(object instanceof HardwareDeviceEditPart)
			{
				forRemoval.add((HardwareDeviceEditPart) object);
			}
		}

		if(!forRemoval.isEmpty())
		{
			result.removeAll(forRemoval);
		}

		return result;
	}



	/**
	 * Returns whether the device behind this diagram is a PSS67 device.
	 */
	public boolean isSemanticPSS67Device()
	{
		Device device = (Device) ((HardwareDevice) ((Diagram) getModel()).getElement())
				.getParent();

		return HwconfigIP67Util.isPSS67(device);

	}
}
