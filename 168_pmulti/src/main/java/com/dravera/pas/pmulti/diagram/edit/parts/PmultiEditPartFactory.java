package com.dravera.pas.pmulti.diagram.edit.parts;

import com.dravera.pas.pmulti.diagram.custom.edit.parts.PmultiEditPartFactoryHelper;
import com.dravera.pas.pmulti.diagram.part.PmultiVisualIDRegistry;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartFactory;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Edit part factory, which is maintained in the diagram.
 */
public class PmultiEditPartFactory implements EditPartFactory {

	/**
	 * Creates the plain edit part for the visual ID of the given view.
	 * 
	 * @param context
	 *            part
	 * @param model
	 *            object
	 * @return edit part
	 */
	public EditPart createEditPartGen(EditPart context, Object model) {
		// Non-View models fall through to a null edit part.
		if (model instanceof View) {
			View view = (View) model;
			// Case values must match the VISUAL_ID constants of the edit parts: for example 1002
			// output container, 2002 output interface, 2003 output block, 2005 sensor.
			switch (PmultiVisualIDRegistry.getVisualID(view)) {

			case 79:
				return new PageEditPart(view);

			case 3001:
				return new ConnectionEditPart(view);

			case 1001:
				return new InputContainerEditPart(view);

			case 2001:
				return new InputMultiEditPart(view);

			case 2004:
				return new InputInterfaceEditPart(view);

			case 1003:
				return new FunctionBlockContainerEditPart(view);

			case 2011:
				return new FunctionBlockEditPart(view);

			case OutputContainerEditPart.VISUAL_ID:
				return new OutputContainerEditPart(view);

			case 2017:
				return new CompoundBlockEditPart(view);

			case SensorBlockEditPart.VISUAL_ID:
				return new SensorBlockEditPart(view);

			case 2014:
				return new AspectBlockEditPart(view);

			case OutputMultiEditPart.VISUAL_ID:
				return new OutputMultiEditPart(view);

			case OutputInterfaceEditPart.VISUAL_ID:
				return new OutputInterfaceEditPart(view);

			}
		}
		return createUnrecognizedEditPart();
	}

	/**
	 * Creates the edit part for the given model. Block and interface edit
	 * parts are created by the helper, all others by createEditPartGen.
	 */
	@Override
	public EditPart createEditPart(EditPart context, Object model) {
		// For block and interface IDs the helper builds the edit part. createEditPartGen also
		// lists these IDs, but reaches them only when called directly.
		if (model instanceof View) {
			View view = (View) model;
			int viewVisualID = PmultiVisualIDRegistry.getVisualID(view);

			switch (viewVisualID) {

			case 2004:
				return PmultiEditPartFactoryHelper.createInputInterfaceEditPart(view);

			case OutputInterfaceEditPart.VISUAL_ID:
				return PmultiEditPartFactoryHelper
						.createOutputInterfaceEditPart(view);

			case 2001:
				return PmultiEditPartFactoryHelper.createInputEditPart(view);

			case OutputMultiEditPart.VISUAL_ID:
				return PmultiEditPartFactoryHelper.createOutputEditPart(view);

			case SensorBlockEditPart.VISUAL_ID:
				return PmultiEditPartFactoryHelper.createSensorBlockEditPart(view);

			case 2017:
				return PmultiEditPartFactoryHelper.createCompoundBlockEditPart(view);

			case 2014:
				return PmultiEditPartFactoryHelper.createAspectBlockEditPart(view);

			case 2011:
				return PmultiEditPartFactoryHelper.createFunctionBlockEditPart(view);

			}
			// IDs with no case here, such as page 79 and connection 3001, are built by
			// createEditPartGen.
			return createEditPartGen(context, model);
		}
		return createUnrecognizedEditPart();
	}

	/**
	 * Unknown visual IDs and non-View models yield null, so callers must handle null.
	 */
	private EditPart createUnrecognizedEditPart() {
		// Unrecognized views get no edit part
		return null;
	}

}
