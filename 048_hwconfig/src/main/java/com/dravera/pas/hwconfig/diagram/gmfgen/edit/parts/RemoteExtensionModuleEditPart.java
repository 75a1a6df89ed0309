package com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts;

import com.dravera.pas.hwconfig.diagram.gmfgen.edit.policies.HwconfigExtNodeLabelHostLayoutEditPolicy;
import com.dravera.pas.hwconfig.diagram.gmfgen.edit.policies.RemoteExtensionModuleItemSemanticEditPolicy;
import com.dravera.pas.hwconfig.diagram.internal.custom.figure.AbstractModuleFigure;
import com.dravera.pas.hwconfig.diagram.internal.custom.figure.WestAnchoredDefaultSizeNodeFigure;
import com.dravera.pas.hwconfig.diagram.internal.edit.parts.ICannotCopyCut;
import com.dravera.pas.hwconfig.diagram.internal.edit.parts.IHwconfigNodeMarker;

import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.StackLayout;
import org.eclipse.gef.ConnectionEditPart;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.LayoutEditPolicy;
import org.eclipse.gef.editpolicies.NonResizableEditPolicy;
import org.eclipse.gef.editpolicies.ResizableEditPolicy;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.gmf.runtime.gef.ui.figures.DefaultSizeNodeFigure;
import org.eclipse.gmf.runtime.gef.ui.figures.NodeFigure;
import org.eclipse.gmf.runtime.notation.View;

/**
 * @generated
 */
public class RemoteExtensionModuleEditPart extends AbstractModuleEditPart implements IHwconfigNodeMarker,
		ICannotCopyCut {

	/**
	 * @generated
	 */
	public static final int VISUAL_ID = 2009;

	/**
	 * @generated
	 */
	protected IFigure contentPane;

	/**
	 * @generated
	 */
	protected IFigure primaryShape;

	/**
         * Constructor
	 * @param view
         * 
         * 
	 * @generated
	 */
	public RemoteExtensionModuleEditPart(View view) {
		super(view);
	}

	/**
	 * @generated
	 */
	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		installEditPolicy("SemanticPolicy",
				new RemoteExtensionModuleItemSemanticEditPolicy());
		installEditPolicy("LayoutEditPolicy", createLayoutEditPolicy());
	}

	/**
	 * @generated NOT
	 */
	protected LayoutEditPolicy createLayoutEditPolicy() {
		LayoutEditPolicy lep = new LayoutEditPolicy() {

			protected EditPolicy createChildEditPolicy(EditPart child) {
				EditPolicy result = child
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

	/**
	 * @generated
	 */
	protected LayoutEditPolicy createLayoutEditPolicyGen() {
		LayoutEditPolicy lep = new LayoutEditPolicy() {

			protected EditPolicy createChildEditPolicy(EditPart child) {
				EditPolicy result = child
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
		primaryShape = new RemoteExtensionModuleFigure();
		return primaryShape;
	}

	/**
	 * @generated
	 */
	public AbstractModuleFigure getPrimaryShape() {
		return (AbstractModuleFigure) primaryShape;
	}

	/**
         * Overridden to use
         * {@link WestAnchoredDefaultSizeNodeFigure} instead of
         * {@link org.eclipse.gmf.runtime.gef.ui.figures.DefaultSizeNodeFigure}
         * 
	 * @generated NOT
	 */
	protected NodeFigure createNodePlate() {
		WestAnchoredDefaultSizeNodeFigure result = new WestAnchoredDefaultSizeNodeFigure(
				getMapMode().DPtoLP(0), getMapMode().DPtoLP(0));            
                
		return result;
	}
	/**
	 * @generated
	 */
	protected NodeFigure createNodePlateGen() {
		DefaultSizeNodeFigure result = new DefaultSizeNodeFigure(
				getMapMode().DPtoLP(40), getMapMode().DPtoLP(40));
		return result;
	}

	/**
	 * @generated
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
	 * @generated
	 */
	protected NodeFigure createNodeFigure() {
		return createMainFigure();
	}

	/**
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
	 * @generated
	 */
	protected IFigure setupContentPane(IFigure nodeShape) {
		return nodeShape;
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
	protected void refreshFigure() {
		if (resolveSemanticElement() == null) {
			getPrimaryShape().removeAll();
		} else {
			getPrimaryShape().removeAll();
			getPrimaryShape().createContents();
			getNodeFigure().revalidate();
			getNodeFigure().repaint();
		}
	}

	/**
	 * @generated
	 */
	public ConnectionAnchor getTargetConnectionAnchor(
			ConnectionEditPart connEditPart, String t) {
		return getNodeFigure().getConnectionAnchor(t);
	}

	/**
	 * @generated
	 */
	public class RemoteExtensionModuleFigure extends AbstractModuleFigure {
		/**
		 * @generated NOT
		 */
		public void createContents() {			
			createBasicModuleFigure(RemoteExtensionModuleEditPart.this.resolveSemanticElement());
		}
	}
}
