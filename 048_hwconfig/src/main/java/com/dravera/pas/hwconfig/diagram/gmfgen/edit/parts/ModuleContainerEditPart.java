package com.dravera.pas.hwconfig.diagram.gmfgen.edit.parts;

import com.dravera.pas.hwconfig.diagram.gmfgen.edit.policies.ModuleContainerItemSemanticEditPolicy;
import com.dravera.pas.hwconfig.diagram.gmfgen.part.HwconfigVisualIDRegistry;
import com.dravera.pas.hwconfig.diagram.gmfgen.providers.HwconfigElementTypes;
import com.dravera.pas.hwconfig.diagram.internal.HwconfigElementMatcher;
import com.dravera.pas.hwconfig.diagram.internal.edit.parts.ICannotCopyCut;
import com.dravera.pas.hwconfig.diagram.internal.edit.parts.IHwconfigNodeMarker;
import com.dravera.pas.hwconfig.diagram.internal.edit.policies.HwconfigModuleContainerResizableEditPolicyEx;
import com.dravera.pas.hwconfig.diagram.internal.edit.policies.ModuleContainerContainerEditPolicy;
import com.dravera.pas.hwconfig.diagram.internal.edit.policies.ModuleContainerEditPartDoNotDeleteComponentEditPolicy;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IAuthenticationService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.draw2d.StackLayout;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.LayoutEditPolicy;
import org.eclipse.gef.editpolicies.ResizableEditPolicy;
import org.eclipse.gmf.runtime.diagram.core.edithelpers.CreateElementRequestAdapter;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ShapeNodeEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.CreationEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateViewAndElementRequest;
import org.eclipse.gmf.runtime.draw2d.ui.figures.ConstrainedToolbarLayout;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.gef.ui.figures.DefaultSizeNodeFigure;
import org.eclipse.gmf.runtime.gef.ui.figures.NodeFigure;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The type Module container edit part.
 *
 * @generated
 */
public class ModuleContainerEditPart extends ShapeNodeEditPart implements IHwconfigNodeMarker, ICannotCopyCut {

	/**
	 * The constant VISUAL_ID.
	 *
	 * @generated
	 */
	public static final int VISUAL_ID = 1001;

	/**
	 * The content pane.
	 *
	 * @generated
	 */
	protected IFigure contentPane;

	/**
	 * The primary shape.
	 *
	 * @generated
	 */
	protected IFigure primaryShape;

	/**
	 * Instantiates a new Module container edit part.
	 *
	 * @param view the view
	 * @generated
	 */
	public ModuleContainerEditPart(View view) {
		super(view);
	}

	/**
	 * Create default edit policies.
	 *
	 * @generated NOT
	 */
	protected void createDefaultEditPolicies() {
		createDefaultEditPoliciesGen();
		installEditPolicy(EditPolicy.CONTAINER_ROLE, new ModuleContainerContainerEditPolicy());
		installEditPolicy(EditPolicy.COMPONENT_ROLE, new ModuleContainerEditPartDoNotDeleteComponentEditPolicy());
		removeEditPolicy(EditPolicyRoles.CONNECTION_HANDLES_ROLE);
	}

	/**
	 * This edit part is never selectable.
	 *
	 * @return always false
	 * @generated NOT
	 */
	@Override
	public boolean isSelectable() {
		return false;
	}

	/**
	 * Create default edit policies gen.
	 *
	 * @generated
	 */
	protected void createDefaultEditPoliciesGen() {
		installEditPolicy(EditPolicyRoles.CREATION_ROLE, new CreationEditPolicy() {
			public Command getCommand(Request request) {
				if (understandsRequest(request)) {
					if ((Object) request instanceof CreateViewAndElementRequest) {
						CreateElementRequestAdapter cmd = ((CreateViewAndElementRequest) (Object) request).getViewAndElementDescriptor().getCreateElementRequestAdapter();
						IElementType type = ((IElementType) cmd.getAdapter(IElementType.class));
						if (type == HwconfigElementTypes.HeadModule_2001) {
							EditPart compartmentEditPart = getChildBySemanticHint(HwconfigVisualIDRegistry.getType(5001));
							return compartmentEditPart == null ? null : compartmentEditPart.getCommand(request);
						}
						if (type == HwconfigElementTypes.PowerModule_2002) {
							EditPart compartmentEditPart = getChildBySemanticHint(HwconfigVisualIDRegistry.getType(5001));
							return compartmentEditPart == null ? null : compartmentEditPart.getCommand(request);
						}
						if (type == HwconfigElementTypes.IOModule_2003) {
							EditPart compartmentEditPart = getChildBySemanticHint(HwconfigVisualIDRegistry.getType(5001));
							return compartmentEditPart == null ? null : compartmentEditPart.getCommand(request);
						}
						if (type == HwconfigElementTypes.BaseWirelessModule_2004) {
							EditPart compartmentEditPart = getChildBySemanticHint(HwconfigVisualIDRegistry.getType(5001));
							return compartmentEditPart == null ? null : compartmentEditPart.getCommand(request);
						}
						if (type == HwconfigElementTypes.RemoteWirelessModule_2005) {
							EditPart compartmentEditPart = getChildBySemanticHint(HwconfigVisualIDRegistry.getType(5001));
							return compartmentEditPart == null ? null : compartmentEditPart.getCommand(request);
						}
						if (type == HwconfigElementTypes.RouterModule_2006) {
							EditPart compartmentEditPart = getChildBySemanticHint(HwconfigVisualIDRegistry.getType(5001));
							return compartmentEditPart == null ? null : compartmentEditPart.getCommand(request);
						}
						if (type == HwconfigElementTypes.RouterLinkModule_2007) {
							EditPart compartmentEditPart = getChildBySemanticHint(HwconfigVisualIDRegistry.getType(5001));
							return compartmentEditPart == null ? null : compartmentEditPart.getCommand(request);
						}
						
					}
					return super.getCommand(request);
				}
				return null;
			}
		});
		super.createDefaultEditPolicies();
		installEditPolicy(EditPolicyRoles.SEMANTIC_ROLE, new ModuleContainerItemSemanticEditPolicy());
		installEditPolicy(EditPolicy.LAYOUT_ROLE, createLayoutEditPolicy());
	}

	/**
	 * Creates the layout edit policy.
	 *
	 * @return the layout edit policy
	 * @generated NOT
	 */
	protected LayoutEditPolicy createLayoutEditPolicy() {
		return null;
	}

	/**
	 * Create layout edit policy gen.
	 *
	 * @return the layout edit policy
	 * @generated
	 */
	protected LayoutEditPolicy createLayoutEditPolicyGen() {
		return null;
	}

	/**
	 * Creates the node shape.
	 *
	 * @return the i figure
	 * @generated
	 */
	protected IFigure createNodeShape() {
		ModuleContainerFigure figure = new ModuleContainerFigure();
		return primaryShape = figure;
	}

	/**
	 * Gets the primary shape.
	 *
	 * @return the primary shape
	 * @generated
	 */
	public ModuleContainerFigure getPrimaryShape() {
		return (ModuleContainerFigure) primaryShape;
	}

	/**
	 * Creates figure for this edit part.
	 * <p>
	 * Body of this method does not depend on settings in generation model
	 * so you may safely remove <i>generated</i> tag and modify it.
	 *
	 * @return the node plate
	 * @generated
	 */
	protected NodeFigure createNodePlate() {
		return new DefaultSizeNodeFigure(getMapMode().DPtoLP(0), getMapMode().DPtoLP(0));
	}

	/**
	 * Create node plate gen.
	 *
	 * @return the node figure
	 * @generated
	 */
	protected NodeFigure createNodePlateGen() {
		DefaultSizeNodeFigure result = new DefaultSizeNodeFigure(getMapMode().DPtoLP(40), getMapMode().DPtoLP(40));
		return result;
	}

	/**
	 * Returns editpolicy for primary drag role.
	 * Clients may override.
	 *
	 * @return the primary drag edit policy
	 */
	public EditPolicy getPrimaryDragEditPolicy() {
		EditPolicy result = new HwconfigModuleContainerResizableEditPolicyEx();
		ResizableEditPolicy ep = (ResizableEditPolicy) result;
		ep.setResizeDirections(PositionConstants.NONE);
		return result;
	}

	/**
	 * Creates figure for this edit part.
	 * <p>
	 * Body of this method does not depend on settings in generation model
	 * so you may safely remove <i>generated</i> tag and modify it.
	 *
	 * @return the node figure
	 * @generated NOT
	 */
	protected NodeFigure createNodeFigure() {
		NodeFigure figure = createNodePlate();
		figure.setLayoutManager(new StackLayout());
		IFigure shape = createNodeShape();
		figure.add(shape);
		contentPane = setupContentPane(shape);
		return figure;
	}

	/**
	 * Create node figure gen.
	 *
	 * @return the node figure
	 * @generated
	 */
	protected NodeFigure createNodeFigureGen() {
		return null;
	}

	/**
	 * Default implementation treats passed figure as content pane.
	 * Respects layout one may have set for generated figure.
	 *
	 * @param nodeShape instance of generated figure class
	 * @return the i figure
	 * @generated NOT
	 */
	protected IFigure setupContentPane(IFigure nodeShape) {
		if (nodeShape.getLayoutManager() == null) {
			ConstrainedToolbarLayout layout = new ConstrainedToolbarLayout();
			layout.setSpacing(getMapMode().DPtoLP(5));
			nodeShape.setLayoutManager(layout);
		}
		return nodeShape; // use nodeShape itself as contentPane
	}

	/**
	 * Gets the content pane.
	 *
	 * @return the content pane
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
	public class ModuleContainerFigure extends RectangleFigure {

		public ModuleContainerFigure() {
			this.setFill(false);
			this.setForegroundColor(ColorConstants.gray);
			this.setBackgroundColor(ColorConstants.white);
			this.setLineStyle(Graphics.LINE_DASH);
		}

		/**
		 * @generated NOT
		 */
		private boolean myUseLocalCoordinates = false;

		/**
		 * @generated NOT
		 */
		protected boolean useLocalCoordinates() {
			return myUseLocalCoordinates;
		}

		/**
		 * @generated NOT
		 */
		protected void setUseLocalCoordinates(boolean useLocalCoordinates) {
			myUseLocalCoordinates = useLocalCoordinates;
		}

		/**
		 * @generated NOT
		 */
		protected void paintChildren(Graphics graphics) {
			super.paintChildren(graphics);
		}
	}

	/**
	 * is configuration tool editmode possible under current conditions...
	 *
	 * <ul>
	 * <li>project editing feature enabled ?</li>
	 * <li>element in the active project ?</li>
	 * </ul>
	 *
	 * @generated NOT
	 */
	public boolean isEditModeEnabled() {

		IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(resolveSemanticElement());
		IAuthenticationService authenticationService =
				(IAuthenticationService) PASServicePlugin.getPASService(IAuthenticationService.class.getName());
		boolean isEnable = authenticationService.evaluateFeatureExpression(pasProject, "EDIT_FS_ST_PROJECT", false);
		if (resolveSemanticElement() != null) {
			EObject activeEObj = resolveSemanticElement();
			HwconfigElementMatcher elementMatcher = new HwconfigElementMatcher();
			if (elementMatcher.matches(activeEObj)) {

				if ((PlatformLogicPlugin.getProjectManager().isObjectInActiveProject((PObject) resolveSemanticElement()))
						&& (isEnable)) {
					return true;
				} else {
					return false;
				}
			}
		}
		return super.isEditModeEnabled();
	}

	/**
	 * @generated NOT
	 */
	protected Collection disableCanonicalFor(Request request) {
		Collection result = super.disableCanonicalFor(request);
		List forRemoval = new ArrayList();
		Iterator iterator = result.iterator();
		while (iterator.hasNext()) {
			Object object = iterator.next();
			if (object instanceof HardwareDeviceEditPart) {
				forRemoval.add((HardwareDeviceEditPart) object);
			}
		}
		if (forRemoval.isEmpty() == false) {
			result.removeAll(forRemoval);
		}
		return result;
	}

}
