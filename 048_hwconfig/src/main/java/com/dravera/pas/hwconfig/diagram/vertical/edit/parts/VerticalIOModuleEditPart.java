/*
 * Edit part for an IO module in the vertical layout that reuses the generated IO module edit part
 * but changes its figure, its port-name placement and some edit policies. Delete and paste are
 * disabled by policies that answer with UnexecutableCommand. Label border items go to the east
 * side through a locator shifted up and left, and all other border items go through the
 * superclass. The figure picks a fixed image for slots 0 to 3 and otherwise uses the image named
 * in the module metadata.
 */
package com.dravera.pas.hwconfig.diagram.vertical.edit.parts;

import com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts.IOModuleEditPart;
import com.dravera.pas.hwconfig.diagram.internal.edit.helpers.SlotNumberItemLocator;
import com.dravera.pas.hwconfig.diagram.internal.utils.HwconfigImageUtils;
import com.dravera.pas.hwconfig.model.HwconfigPackage;
import com.dravera.pas.hwconfig.model.Module;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.UnexecutableCommand;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IBorderItemEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editparts.LabelEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.ComponentEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.ContainerEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.requests.PasteViewRequest;
import org.eclipse.gmf.runtime.draw2d.ui.render.figures.ScalableImageFigure;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.graphics.Image;

/**
 * IO module edit part of the vertical PSS 67 layout with its own port name position.
 */
public class VerticalIOModuleEditPart extends IOModuleEditPart {

	public VerticalIOModuleEditPart(View view) {
		super(view);
	}

	@Override
	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		// Every request this component policy handles, including delete, gets UnexecutableCommand,
		// so such actions show as disabled.
		installEditPolicy(EditPolicy.COMPONENT_ROLE, new ComponentEditPolicy() {
			@Override
			public Command getCommand(Request request) {
				return UnexecutableCommand.INSTANCE;
			}
		});
		// Only paste is blocked here; other container requests keep ContainerEditPolicy's default
		// handling.
		installEditPolicy(EditPolicy.CONTAINER_ROLE, new ContainerEditPolicy() {
			@SuppressWarnings("rawtypes")
			protected Command getPasteCommand(PasteViewRequest request) {
				return UnexecutableCommand.INSTANCE;
			}
		});
	}

	@Override
	protected void addBorderItem(IFigure borderItemContainer, IBorderItemEditPart borderItemEditPart) {
		// If the border item is a label edit part, it is a port name. A different locator will locate it.
		if (borderItemEditPart instanceof LabelEditPart) {
			// add the label as the locators in PSS67 are different from the default locators
			SlotNumberItemLocator locator = new SlotNumberItemLocator(getMainFigure(), PositionConstants.EAST) {
				@Override
				protected Point getPreferredLocation(int side, IFigure borderItem) {
					// use the old locator
					Point point = super.getPreferredLocation(side, borderItem);
					// adjust that position based on the height of the label
					int centre_align = borderItem.getSize().height / 2;
					// The label moves 5 pixels left and 20 pixels plus half its height up; for a
					// 16-pixel-high label a preferred point (100, 50) becomes (95, 22).
					point.x -= 5;
					point.y = point.y - 20 - centre_align;
					return point;
				}

				/**
				 * @see com.dravera.pas.hwconfig.diagram.internal.edit.helpers.SlotNumberItemLocator#relocate(org.eclipse.draw2d.IFigure)
				 */
				@Override
				public void relocate(IFigure borderItem) {
					Dimension size = getSize(borderItem);
					// The side is forced to EAST before and after locating, so the label never
					// moves to another side of the module.
					setPreferredSideOfParent(PositionConstants.EAST);
					Point ptNewLocation = locateOnBorder(getPreferredLocation(borderItem),
							getPreferredSideOfParent(), 0, borderItem);
					borderItem.setBounds(new Rectangle(ptNewLocation, size));
					setCurrentSideOfParent(PositionConstants.EAST);
				}
			};
			borderItemContainer.add(borderItemEditPart.getFigure(), locator);
		} else {
			super.addBorderItem(borderItemContainer, borderItemEditPart);
		}
	}

	@Override
	protected IFigure createNodeShape() {
		// Stored in primaryShape so that getPrimaryShape can return it with the vertical figure
		// type.
		primaryShape = new IOModuleFigureVertical();
		return primaryShape;
	}

	@Override
	public IOModuleFigureVertical getPrimaryShape() {
		return (IOModuleFigureVertical) primaryShape;
	}

	public class IOModuleFigureVertical extends IOModuleFigure {

		public IOModuleFigureVertical() {
			super();
		}

		@Override
		public void createBasicModuleFigure(EObject eObject) {
			// A null or non-module element leaves the figure empty instead of failing on the casts
			// below.
			if (eObject == null || !HwconfigPackage.eINSTANCE.getModule().isInstance(eObject))
				return;
			String moduleImage = ((Module) eObject).getMetaData().getModuleImage();
			int slotNumber = ((Module) eObject).getSlotNumber();
			// Slots 0 to 3 override the metadata image with fixed keys; any other slot, for
			// example 4, keeps the metadata image name.
			switch (slotNumber) {
			case 0:
				moduleImage = "PSS67 F 4DI_0";
				break;
			case 1:
				moduleImage = "PSS67 F 4DI_1";
				break;
			case 2:
				moduleImage = "PSS67 F 4DI_2";
				break;
			case 3:
				moduleImage = "PSS67 F 4DI_3";
				break;
			default:
				break;
			}
			// This can be null...
			Image img = HwconfigImageUtils.getInstance().getImage(moduleImage);
			// Without an image the figure gets no children at all, neither the spacer rectangle
			// nor the picture.
			if (img == null)
				return;
			ScalableImageFigure figure = new ScalableImageFigure(img);
			int w = img.getImageData().width;
			int h = img.getImageData().height;
			this.add(createBufferingRectangle(w), null);
			figure.setPreferredImageSize(w, h);
			this.add(figure, null);
		}

		@Override
		protected RectangleFigure createBufferingRectangle(int w) {
			RectangleFigure temp = super.createBufferingRectangle(w);
			// The spacer is 30 pixels wider than the image and has zero height; a 60-pixel-wide
			// image gives a 90 by 0 rectangle.
			temp.setSize(w + 30, 0);
			return temp;
		}
	}

}
