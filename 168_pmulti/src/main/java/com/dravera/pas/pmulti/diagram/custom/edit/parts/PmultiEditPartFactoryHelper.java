/*
 * Builds the edit parts for pmulti diagram views, one static factory method per element kind. Each
 * method assembles figure descriptors (default size, colours, a black line border, a label string)
 * and wraps them in an edit part descriptor that it passes to the concrete edit part's
 * constructor. The two port factories build border-item edit parts with a 5 by 5 figure. The block
 * factories instead declare their ports as border children, each pairing an interface
 * implementation class with a figure class, a name accessor and a collection accessor. No state is
 * shared, and each call builds fresh descriptors, so the methods can be called in any order.
 */
package com.dravera.pas.pmulti.diagram.custom.edit.parts;

import com.dravera.pas.platform.gmf.runtime.diagram.ui.editparts.descriptors.BorderItemEditPartDescriptor;
import com.dravera.pas.platform.gmf.runtime.diagram.ui.editparts.descriptors.DefaultEditPartDescriptor;
import com.dravera.pas.platform.gmf.runtime.diagram.ui.figures.DefaultFigure;
import com.dravera.pas.platform.gmf.runtime.diagram.ui.figures.descriptors.DefaultBorderItemFigureDescriptor;
import com.dravera.pas.platform.gmf.runtime.diagram.ui.figures.descriptors.DefaultFigureDescriptor;
import com.dravera.pas.pmulti.diagram.custom.figures.DefaultBorderItemFigure;
import com.dravera.pas.pmulti.diagram.edit.parts.AspectBlockEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.CompoundBlockEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.FunctionBlockEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.InputInterfaceEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.InputMultiEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.OutputInterfaceEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.OutputMultiEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.SensorBlockEditPart;
import com.dravera.pas.pmulti.pmultiModel.impl.InputInterfaceImpl;
import com.dravera.pas.pmulti.pmultiModel.impl.OutputInterfaceImpl;

import java.util.HashMap;
import java.util.Vector;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.notation.View;

/**
 * Stateless holder of static factories; every method takes the notation view, feeds it into the
 * figure descriptor and the edit part, and returns a new edit part.
 */
public class PmultiEditPartFactoryHelper {

	/**
	 * Creates the edit part for an input interface port.
	 */
	public static EditPart createInputInterfaceEditPart(View view) {
		// Only the size of this rectangle is used, because getSize() drops the 0,0 origin, so the
		// port figure is 5 by 5.
		Rectangle localBounds = new Rectangle(0, 0, 5, 5);
		// An empty map of nested figure descriptors, created per call so that no two ports share
		// one.
		HashMap figureDescriptors = new HashMap();
		// Both colour arguments are null here, unlike the blue pair on output ports, and the
		// numeric argument is 8 where output ports pass 16.
		DefaultBorderItemFigureDescriptor portDescriptor = new DefaultBorderItemFigureDescriptor(
				DefaultBorderItemFigure.class,
				view,
				localBounds.getSize(),
				null,
				null,
				false,
				null,
				figureDescriptors,
				new LineBorder(ColorConstants.black),// border
				null,
				8,
				null);

		// Wraps the port figure descriptor with the accessor name "getName", the same name the
		// block factories give for their border children.
		return new InputInterfaceEditPart(view,
				new BorderItemEditPartDescriptor(
						portDescriptor,
						"getName")); // name //$NON-NLS-1$
	}

	/**
	 * Creates the edit part for an output interface port.
	 */
	public static EditPart createOutputInterfaceEditPart(View view) {
		Rectangle localBounds = new Rectangle(0, 0, 5, 5);
		HashMap figureDescriptors = new HashMap();
		// Built the same way as the input port except for the blue colour arguments and the value
		// 16 in place of 8.
		DefaultBorderItemFigureDescriptor portDescriptor = new DefaultBorderItemFigureDescriptor(
				DefaultBorderItemFigure.class,
				view,
				localBounds.getSize(),
				ColorConstants.blue,
				ColorConstants.blue,
				false,
				null,
				figureDescriptors,
				new LineBorder(ColorConstants.black), 
				null,
				16,
				null);

		return new OutputInterfaceEditPart(view,
				new BorderItemEditPartDescriptor(
						portDescriptor,
						"getName")); // name //$NON-NLS-1$
	}

	/**
	 * Function block
	 */
	public static EditPart createFunctionBlockEditPart(View view) {
		// Sets the default block size to 50 by 80; the sensor, compound, Input and Output
		// factories use the same size, and only the aspect block differs.
		Rectangle localBounds = new Rectangle(0, 0, 50, 80);
		// A raw Vector of border item descriptors; the input-port kind is added before the
		// output-port kind.
		Vector borderChildren = new Vector();

		// Declares the input-port kind: InputInterfaceImpl objects drawn as 5 by 5
		// DefaultBorderItemFigures, named through getName and listed through getInputInterfaces.
		borderChildren.add(new DefaultEditPartDescriptor.BorderItemDescriptor(
				InputInterfaceImpl.class,
				DefaultBorderItemFigure.class,
				"getName",
				"getInputInterfaces",
				new Dimension(5, 5)));

		// Declares the output-port kind the same way, using OutputInterfaceImpl and
		// getOutputInterfaces.
		borderChildren.add(new DefaultEditPartDescriptor.BorderItemDescriptor(
				OutputInterfaceImpl.class,
				DefaultBorderItemFigure.class,
				"getName",
				"getOutputInterfaces",
				new Dimension(5, 5)));

		// The side array holds both 8 and 16 because both port kinds are declared above, and
		// "FunctionBlock" is the label string passed to the figure descriptor.
		return new FunctionBlockEditPart(view,
				new DefaultEditPartDescriptor(
						new DefaultFigureDescriptor(
								DefaultFigure.class,
								view,
								localBounds.getSize(),
								null,
								null,
								false,
								"",
								null, // figureDescriptors
								new LineBorder(ColorConstants.black),
								"FunctionBlock"), //$NON-NLS-1$
						borderChildren,
						new int[] { 8, 16 },
						10,
						-1));
	}

	/**
	 * Sensor block
	 */
	public static EditPart createSensorBlockEditPart(View view) {
		// Same construction as the function block; only the edit part class and the label string
		// differ.
		Rectangle localBounds = new Rectangle(0, 0, 50, 80);

		Vector borderChildren = new Vector();

		borderChildren.add(new DefaultEditPartDescriptor.BorderItemDescriptor(
				InputInterfaceImpl.class,
				DefaultBorderItemFigure.class,
				"getName",
				"getInputInterfaces",
				new Dimension(5, 5)));

		borderChildren.add(new DefaultEditPartDescriptor.BorderItemDescriptor(
				OutputInterfaceImpl.class,
				DefaultBorderItemFigure.class,
				"getName",
				"getOutputInterfaces",
				new Dimension(5, 5)));

		return new SensorBlockEditPart(view,
				new DefaultEditPartDescriptor(
						new DefaultFigureDescriptor(
								DefaultFigure.class,
								view,
								localBounds.getSize(),// default size
								null,
								null,
								false,
								"", //$NON-NLS-1$
								null, // figureDescriptors
								new LineBorder(ColorConstants.black),
								"SensorBlock"), //$NON-NLS-1$
						borderChildren, // all child ports
						new int[] { 8, 16 }, // left/right
						10, // border offset
						-1));
	}

	/**
	 * Compound block
	 */
	public static EditPart createCompoundBlockEditPart(View view) {
		// Same construction as the function and sensor blocks, with the label "CompoundBlock".
		Rectangle localBounds = new Rectangle(0, 0, 50, 80);

		Vector borderChildren = new Vector();

		borderChildren.add(new DefaultEditPartDescriptor.BorderItemDescriptor(
				InputInterfaceImpl.class,
				DefaultBorderItemFigure.class,
				"getName",
				"getInputInterfaces",
				new Dimension(5, 5)));

		borderChildren.add(new DefaultEditPartDescriptor.BorderItemDescriptor(
				OutputInterfaceImpl.class,
				DefaultBorderItemFigure.class,
				"getName",
				"getOutputInterfaces",
				new Dimension(5, 5)));

		return new CompoundBlockEditPart(view,
				new DefaultEditPartDescriptor(
						new DefaultFigureDescriptor(
								DefaultFigure.class,
								view,
								localBounds.getSize(),// default size
								null,
								null,
								false,
								"", //$NON-NLS-1$
								null, // figureDescriptors
								new LineBorder(ColorConstants.black),
								"CompoundBlock"), //$NON-NLS-1$
						borderChildren, // all child ports
						new int[] { 8, 16 }, // left/right
						10, // border offset
						-1));
	}

	/**
	 * Aspect block
	 */
	public static EditPart createAspectBlockEditPart(View view) {
		// The only block with an 80 by 80 default size; its ports, side array and border arguments
		// match the other blocks.
		Rectangle localBounds = new Rectangle(0, 0, 80, 80);

		Vector borderChildren = new Vector();

		borderChildren.add(new DefaultEditPartDescriptor.BorderItemDescriptor(
				InputInterfaceImpl.class,
				DefaultBorderItemFigure.class,
				"getName",
				"getInputInterfaces",
				new Dimension(5, 5)));

		borderChildren.add(new DefaultEditPartDescriptor.BorderItemDescriptor(
				OutputInterfaceImpl.class,
				DefaultBorderItemFigure.class,
				"getName",
				"getOutputInterfaces",
				new Dimension(5, 5)));

		return new AspectBlockEditPart(view,
				new DefaultEditPartDescriptor(
						new DefaultFigureDescriptor(
								DefaultFigure.class,
								view,
								localBounds.getSize(),// default size
								null,
								null,
								false,
								"", //$NON-NLS-1$
								null, // figureDescriptors
								new LineBorder(ColorConstants.black),
								"AspectBlock"), //$NON-NLS-1$
						borderChildren, // all child ports
						new int[] { 8, 16 }, // left/right
						10, // border offset
						-1));
	}

	/**
	 * Input
	 */
	public static EditPart createInputEditPart(View view) {
		// Input elements declare only the output-port kind, so the side array holds just 16, the
		// value the output port factory also uses.
		Rectangle localBounds = new Rectangle(0, 0, 50, 80);

		Vector borderChildren = new Vector();

		borderChildren.add(new DefaultEditPartDescriptor.BorderItemDescriptor(
				OutputInterfaceImpl.class,
				DefaultBorderItemFigure.class,
				"getName",
				"getOutputInterfaces",
				new Dimension(5, 5)));

		return new InputMultiEditPart(view,
				new DefaultEditPartDescriptor(
						new DefaultFigureDescriptor(
								DefaultFigure.class,
								view,
								localBounds.getSize(),// default size
								null,
								null,
								false,
								"", //$NON-NLS-1$
								null, // figureDescriptors
								new LineBorder(ColorConstants.black),
								"Input"), //$NON-NLS-1$
						borderChildren, // all child ports
						new int[] { 16 }, // right
						10, // border offset
						-1));
	}

	/**
	 * Output
	 */
	public static EditPart createOutputEditPart(View view) {
		Rectangle localBounds = new Rectangle(0, 0, 50, 80);

		Vector borderChildren = new Vector();

		borderChildren.add(new DefaultEditPartDescriptor.BorderItemDescriptor(
				InputInterfaceImpl.class,
				DefaultBorderItemFigure.class,
				"getName",
				"getInputInterfaces",
				new Dimension(5, 5)));

		// Output elements declare only the input-port kind, so the side array holds just 8,
		// matching the input port factory's value.
		return new OutputMultiEditPart(view,
				new DefaultEditPartDescriptor(
						new DefaultFigureDescriptor(
								DefaultFigure.class,
								view,
								localBounds.getSize(),// default size
								null,
								null,
								false,
								"", //$NON-NLS-1$
								null, // figureDescriptors
								new LineBorder(ColorConstants.black),
								"Output"), //$NON-NLS-1$
						borderChildren, // all child ports
						new int[] { 8 }, // left
						10, // border offset
						-1));
	}
}
