package com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts;

import com.dravera.pas.hwconfig.diagram.gmfgen.edit.policies.HeadModuleItemSemanticEditPolicy;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.policies.HwconfigExtNodeLabelHostLayoutEditPolicy;
import com.dravera.pas.hwconfig.diagram.internal.custom.figure.AbstractModuleFigure;
import com.dravera.pas.hwconfig.diagram.internal.edit.parts.ICannotCopyCut;
import com.dravera.pas.hwconfig.diagram.internal.edit.parts.IHwconfigNodeMarker;
import com.dravera.pas.hwconfig.diagram.internal.edit.policies.GeneralDoNotDeleteComponentEditPolicy;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.draw2d.StackLayout;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.LayoutEditPolicy;
import org.eclipse.gef.editpolicies.NonResizableEditPolicy;
import org.eclipse.gef.editpolicies.ResizableEditPolicy;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles;
import org.eclipse.gmf.runtime.gef.ui.figures.DefaultSizeNodeFigure;
import org.eclipse.gmf.runtime.gef.ui.figures.NodeFigure;
import org.eclipse.gmf.runtime.notation.View;

/**
 * @generated
 */
public class HeadModuleEditPart extends AbstractModuleEditPart implements IHwconfigNodeMarker, ICannotCopyCut {

	/**
	 * @generated
	 */
	public static final int VISUAL_ID = 2001;

	/**
	 * @generated
	 */
	protected IFigure contentPane;

	/**
	 * @generated
	 */
	protected IFigure primaryShape;

	/**
	 * @generated
	 */
	public HeadModuleEditPart(View view) {
		super(view);
	}

	/**
	 * @generated NOT
	 */
	protected void createDefaultEditPolicies() {
    	createDefaultEditPoliciesGen();
    	installEditPolicy(EditPolicy.COMPONENT_ROLE, new GeneralDoNotDeleteComponentEditPolicy());
	}
	
	/**
	 * @generated
	 */
	protected void createDefaultEditPoliciesGen() {
		super.createDefaultEditPolicies();
        installEditPolicy(EditPolicyRoles.SEMANTIC_ROLE, new HeadModuleItemSemanticEditPolicy());
        installEditPolicy(EditPolicy.LAYOUT_ROLE, createLayoutEditPolicy());
	}

	/**
	 * @generated NOT
	 */
	protected LayoutEditPolicy createLayoutEditPolicy() {
		LayoutEditPolicy lep = new LayoutEditPolicy() {

			protected EditPolicy createChildEditPolicy(EditPart child) {
				EditPolicy result = (EditPolicy) child
						.getEditPolicy(EditPolicy.PRIMARY_DRAG_ROLE);
				if (result == null) {
					result = new NonResizableEditPolicy();
				}
				return result;
			}

			protected Command getMoveChildrenCommand(Request request) {
				return null;
			}

			protected Command getCreateCommand(CreateRequest request) {
				return null;
			}
		};

		HwconfigExtNodeLabelHostLayoutEditPolicy xlep = new HwconfigExtNodeLabelHostLayoutEditPolicy();
		xlep.setRealLayoutEditPolicy(lep);

		return xlep;
	}

	protected LayoutEditPolicy createLayoutEditPolicyGen() {
        LayoutEditPolicy lep = new LayoutEditPolicy() {

			protected EditPolicy createChildEditPolicy(EditPart child) {
				EditPolicy result = (EditPolicy) child
						.getEditPolicy(EditPolicy.PRIMARY_DRAG_ROLE);
				if (result == null) {
					result = new NonResizableEditPolicy();
				}
				return result;
			}

			protected Command getMoveChildrenCommand(Request request) {
				return null;
			}

			protected Command getCreateCommand(CreateRequest request) {
				return null;
			}
		};
		
		return lep;
	}
	
	/**
	 * @generated
	 */
	protected IFigure createNodeShape() {
		HeadModuleFigure figure = new HeadModuleFigure();
		return primaryShape = figure;
	}

	/**
	 * @generated
	 */
	public HeadModuleFigure getPrimaryShape() {
		return (HeadModuleFigure) primaryShape;
	}

	/**
	 * @generated
	 */
	protected NodeFigure createNodePlate() {
		return new DefaultSizeNodeFigure(getMapMode().DPtoLP(0), getMapMode().DPtoLP(0));
	}

	/**
	 * @generated
	 */
	protected NodeFigure createNodePlateGen() {
		DefaultSizeNodeFigure result = new DefaultSizeNodeFigure(getMapMode().DPtoLP(40), getMapMode().DPtoLP(40));
		return result;
	}

	/**
	 * @generated NOT
	 */
	public EditPolicy getPrimaryDragEditPolicy() {
		EditPolicy result = super.getPrimaryDragEditPolicy();
		if (result instanceof ResizableEditPolicy) {
			ResizableEditPolicy ep = (ResizableEditPolicy) result;
			ep.setResizeDirections(PositionConstants.NONE);
		}
		return result;
	}

	/**
	 * Creates figure for this edit part.
	 * 
	 * Body of this method does not depend on settings in generation model
	 * so you may safely remove <i>generated</i> tag and modify it.
	 * 
	 * @generated
	 */
	protected NodeFigure createMainFigure() {
		NodeFigure figure = createNodePlate();
		figure.setLayoutManager(new StackLayout());
		IFigure shape = createNodeShape();
		figure.add(shape);
		contentPane = setupContentPane(figure);
		return figure;
	}

	/**
	 * Default implementation treats passed figure as content pane.
	 * Respects layout one may have set for generated figure.
	 * @param nodeShape instance of generated figure class
	 * @generated NOT
	 */
	protected IFigure setupContentPane(IFigure nodeShape) {
		return nodeShape; // use nodeShape itself as contentPane
	}

	/**
	 * @generated
	 */
	public IFigure getContentPane() {
		if (contentPane != null) {
			return contentPane;
		}
		return super.getContentPane();
	}

	/**
	 * @generated
	 */
	public class HeadModuleFigure extends AbstractModuleFigure {

		/**
		 * overridden to widen the buffering rectangle and collapse
		 * its height for PSS67 devices
		 * 
		 * @generated NOT
		 */
		protected RectangleFigure createBufferingRectangle(int w) {

			RectangleFigure bufferingRectangle = super.createBufferingRectangle(w);

			ModuleContainerEditPart modCont = (ModuleContainerEditPart) ((EditPart) ((ModuleContainerModuleContainerCompartmentEditPart) HeadModuleEditPart.this.getParent()).getParent());
			HardwareDeviceEditPart hwDevice = (HardwareDeviceEditPart) modCont.getParent();

			if (hwDevice.isSemanticPSS67Device()) {
				bufferingRectangle.setSize(w + 30, 0);
			}
			
			return bufferingRectangle;
		}

		/**
		 * @generated NOT
		 */
		public void createContents() {

			createBasicModuleFigure(resolveSemanticElement());

		}
	}

	/**
	 * @generated NOT
	 */
	protected void refreshFigure() {

		if (resolveSemanticElement() != null) {

			getPrimaryShape().removeAll();
			getPrimaryShape().createContents();

			getNodeFigure().revalidate();
			getNodeFigure().repaint();
		}
		else {
			getPrimaryShape().removeAll();
		}
	}

}
