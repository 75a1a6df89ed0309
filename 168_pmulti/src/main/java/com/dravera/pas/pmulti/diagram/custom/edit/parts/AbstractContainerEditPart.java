package com.dravera.pas.pmulti.diagram.custom.edit.parts;

import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.pmulti.diagram.custom.edit.policies.AbstractContainerDragDropEditPolicy;
import com.dravera.pas.pmulti.diagram.custom.edit.policies.AbstractContainerEditPolicy;
import com.dravera.pas.pmulti.diagram.custom.edit.policies.AbstractContainerItemSemanticEditPolicy;
import com.dravera.pas.pmulti.diagram.custom.edit.policies.CustomSelectionEditPolicy;
import com.dravera.pas.pmulti.diagram.custom.figures.InputOutputContainerFigure;
import com.dravera.pas.pmulti.diagram.custom.layout.GridLayoutProvider;
import com.dravera.pas.pmulti.diagram.custom.page.actions.OpenPageDiagram;
import com.dravera.pas.pmulti.diagram.custom.utils.PmultiRubberbandDragTracker;
import com.dravera.pas.pmulti.diagram.custom.validation.AbstractBlockContainerValidationHelper;
import com.dravera.pas.pmulti.diagram.edit.parts.InputOutputContainerActionListener;
import com.dravera.pas.pmulti.diagram.edit.policies.PMultiNoFocusRectPolicy;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractContainer;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.Page;

import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.draw2d.StackLayout;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.gef.DragTracker;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editpolicies.LayoutEditPolicy;
import org.eclipse.gef.requests.CreateRequest;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ShapeNodeEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.CreationEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.DragDropEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.ResizableShapeEditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.figures.BorderedNodeFigure;
import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramGraphicalViewer;
import org.eclipse.gmf.runtime.diagram.ui.requests.CreateUnspecifiedTypeRequest;
import org.eclipse.gmf.runtime.diagram.ui.requests.EditCommandRequestWrapper;
import org.eclipse.gmf.runtime.draw2d.ui.figures.ConstrainedToolbarLayout;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.type.core.requests.CreateElementRequest;
import org.eclipse.gmf.runtime.emf.type.core.requests.IEditCommandRequest;
import org.eclipse.gmf.runtime.gef.ui.figures.DefaultSizeNodeFigure;
import org.eclipse.gmf.runtime.gef.ui.figures.NodeFigure;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.SWT;

/**
 * Edit part for a container node. The node figure is a plate that holds one primary shape. That
 * shape is also the content pane, so child figures go into the shape, not into the plate.
 */
public abstract class AbstractContainerEditPart extends ShapeNodeEditPart {

	/** The content pane. */
	protected IFigure contentPane;
	
	/** The primary shape. */
	protected IFigure primaryShape;

	/**
	 * Instantiates a new abstract container edit part.
	 * 
	 * @param view
	 *            the view
	 */
	public AbstractContainerEditPart(View view) {
		super(view);
	}

	/**
	 * Handles mouse movement in the abstract block figure.
	 * 
	 * @param pX
	 *            the X-coordinate in absolute coordinates.
	 * @param pY
	 *            the Y-coordinate in absolute coordinates.
	 */
	public void mouseMoved(int pX, int pY) {
		// This only has an effect when a subclass's createNodeShape stored an
		// InputOutputContainerFigure in primaryShape. With the default RectangleFigure the call is
		// ignored.
		if (primaryShape instanceof InputOutputContainerFigure) {
			Point pt = new Point(pX, pY);
			// The point is converted in place from absolute to shape-relative coordinates, which
			// the figure's own mouse handling works in.
			primaryShape.translateToRelative(pt);
			((InputOutputContainerFigure) primaryShape).mouseMoved(pt.x, pt.y);
		}
	}

	/**
	 * Clear.
	 */
	public void clear() {
		// Does nothing unless primaryShape is an InputOutputContainerFigure.
		if (primaryShape instanceof InputOutputContainerFigure) {
			((InputOutputContainerFigure) primaryShape).clear();
		}
	}

	/**
	 * Create a connection.
	 * 
	 * @param pX
	 *            the X-coordinate in absolute coordinates.
	 * @param pY
	 *            the Y-coordinate in absolute coordinates.
	 * @param pTargaretEditPart
	 *            the target edit part.
	 */
	public void createConnection(int pX, int pY, BlockInterface pTargaretEditPart) {
		if (primaryShape instanceof InputOutputContainerFigure) {
			Point pt = new Point(pX, pY);
			// Same in-place conversion as in mouseMoved; getType is asked with shape-relative
			// coordinates.
			primaryShape.translateToRelative(pt);
			InputOutputContainerFigure.PARAMETER_TYPE type = ((InputOutputContainerFigure) primaryShape)
					.getType(pt.x, pt.y);

			InputOutputContainerActionListener actionHandler = new InputOutputContainerActionListener(
					this, pTargaretEditPart);

			// getType must not return null here, because switching on a null enum throws
			// NullPointerException. Any type other than the three listed does nothing.
			switch (type) {
			case CONNECTION:
				actionHandler.handleConnectionButtonClicked();
				break;
			case HARDWARE:
				actionHandler.handleHardwareButtonClicked();
				break;
			case PARAM:
				actionHandler.handleParameterButtonClicked();
				break;
			default:
				break;
			}
		}
	}

	/**
	 * We don't want to have anything in this method because this leads to black
	 * figures during the AbstractBlockEditPart is dragged over a
	 * AbstractContainerEditPart.
	 * 
	 * @see org.eclipse.gmf.runtime.diagram.ui.editparts.GraphicalEditPart#showTargetFeedback(org.eclipse.gef.Request)
	 */
	@Override
	public void showTargetFeedback(Request request) {

	}

	/**
	 * Edit mode for container edit part is always enabled, except for read-only
	 * projects while no page diagram is being opened.
	 * 
	 * @return true, if is edits the mode enabled
	 */
	@Override
	public boolean isEditModeEnabled() {
		AbstractContainer cont = (AbstractContainer) ((Node) getModel())
				.getElement();
		// The opening flag takes precedence. While a page diagram is being opened, the project
		// check is skipped and the superclass decides, even for a read-only project.
		if (!OpenPageDiagram.openingDiagramInProgress
				&& !MultiUtils.isChildOfWritableProject(cont.getPage())) {

			return false;
		}
		return super.isEditModeEnabled();
	}

	/**
	 * Removes the drag and drop edit policy when edit mode is disabled.
	 * 
	 * @see org.eclipse.gef.GraphicalEditPart#disableEditMode()
	 */
	@Override
	public void disableEditMode() {
		super.disableEditMode();
		removeEditPolicy(EditPolicyRoles.DRAG_DROP_ROLE);
	}

	/**
	 * Reinstalls the container drag and drop edit policy when edit mode is
	 * enabled.
	 * 
	 * @see org.eclipse.gef.GraphicalEditPart#enableEditMode()
	 */
	@Override
	public void enableEditMode() {
		super.enableEditMode();
		// The removal clears whatever drag and drop policy is left. Of the two installs on the
		// same role the later replaces the earlier, so the container policy is the one that
		// remains.
		removeEditPolicy(EditPolicyRoles.DRAG_DROP_ROLE);
		installEditPolicy(EditPolicyRoles.DRAG_DROP_ROLE,
				new DragDropEditPolicy());
		installEditPolicy(EditPolicyRoles.DRAG_DROP_ROLE,
				new AbstractContainerDragDropEditPolicy());
	}

	/**
	 * Handling the resizing drag and drop policy for this container.
	 * 
	 * @return the drag and drop policy of this container.
	 */
	public EditPolicy getPrimaryDragEditPolicy() {
		return getEditPolicy(EditPolicy.PRIMARY_DRAG_ROLE);
	}

	/**
	 * Creating the default edit policies.
	 * 
	 * @see org.eclipse.gmf.runtime.diagram.ui.editparts.ShapeNodeEditPart#createDefaultEditPolicies()
	 */
	@Override
	protected void createDefaultEditPolicies() {
		installEditPolicy(EditPolicyRoles.CREATION_ROLE,
				new CreationEditPolicy());
		super.createDefaultEditPolicies();
		// This is replaced by the container drag and drop policy installed on the same role
		// further down; the last install for a role is the one kept.
		installEditPolicy(EditPolicyRoles.DRAG_DROP_ROLE,
				new DragDropEditPolicy());
		installEditPolicy(EditPolicy.LAYOUT_ROLE, createLayoutEditPolicy());
		installEditPolicy(
				EditPolicy.PRIMARY_DRAG_ROLE,
				new ResizableShapeEditPolicy() {
					@Override
					protected void showFocus() {
					}

					@Override
					protected List<?> createSelectionHandles() {
						return Collections.EMPTY_LIST;
					}
				});

		// Installs the customized selection edit policy
		installEditPolicy(EditPolicy.SELECTION_FEEDBACK_ROLE,
				new CustomSelectionEditPolicy());
		// Removing after super.createDefaultEditPolicies ensures that a policy installed there for
		// this role does not survive.
		removeEditPolicy(org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles.CONNECTION_HANDLES_ROLE);

		installEditPolicy(EditPolicyRoles.DRAG_DROP_ROLE,
				new AbstractContainerDragDropEditPolicy());

		installEditPolicy(EditPolicyRoles.SEMANTIC_ROLE,
				new AbstractContainerItemSemanticEditPolicy());
		installEditPolicy(EditPolicy.CONTAINER_ROLE,
				new AbstractContainerEditPolicy());
	}

	/**
	 * Create default layout edit policy. The child figure will be
	 * included/excluded in the selection by a single rectangle frame hosted by
	 * the parent figure.
	 * 
	 * @return the layout edit policy
	 */
	protected LayoutEditPolicy createLayoutEditPolicy() {
		LayoutEditPolicy lep = new LayoutEditPolicy() {

			/**
			 * Uses the child's primary drag edit policy, or a policy without
			 * focus rectangle if the child has none.
			 */
			@Override
			protected EditPolicy createChildEditPolicy(EditPart child) {
				// A child keeps its own primary drag policy; only a child without one gets the
				// policy that draws no focus rectangle.
				EditPolicy result = child
						.getEditPolicy(EditPolicy.PRIMARY_DRAG_ROLE);
				if (result == null) {
					result = new PMultiNoFocusRectPolicy();
				}
				return result;
			}

			@Override
			protected Command getMoveChildrenCommand(Request request) {
				// Null commands mean children can be neither moved nor created through this layout
				// policy.
				return null;
			}

			@Override
			protected Command getCreateCommand(CreateRequest request) {
				return null;
			}
		};
		return lep;
	}

	/**
	 * Create the primary shape of this container edit part. The figure is not
	 * yet configured nor activated.
	 * 
	 * @return the primary shape of this container edit part.
	 */
	protected IFigure createNodeShape() {
		// A subclass overriding this must assign primaryShape as well, because mouseMoved, clear
		// and createConnection read that field.
		return primaryShape = new RectangleFigure();
	}

	/**
	 * Create a plate for this node figure. Set the bounds of the figure to a
	 * default size of 40x40.
	 * 
	 * @return the node figure
	 */
	protected NodeFigure createNodePlate() {
		int defaultSize = 40;
		// The default size is given in device pixels and converted to logical units by the map
		// mode.
		return new DefaultSizeNodeFigure(getMapMode().DPtoLP(defaultSize),
				getMapMode().DPtoLP(defaultSize));
	}

	/**
	 * Create the complete node figure representing this container. Create
	 * the node plate and set the layout as to a flexible
	 * <code>StackLayout</code>. The root of this figure hierarchy is the node
	 * plate, which hosts the primary shape figure. This primary shape is
	 * configurable further on.
	 * 
	 * 
	 * @see org.eclipse.gmf.runtime.gef.ui.figures.NodeFigure
	 * @see org.eclipse.draw2d.StackLayout
	 */
	@Override
	protected NodeFigure createNodeFigure() {
		NodeFigure figure = createNodePlate();
		// StackLayout makes the primary shape fill the plate.
		figure.setLayoutManager(new StackLayout());

		IFigure shape = createNodeShape();
		figure.add(shape);
		// This must run after createNodeShape so the shape exists. Until it runs, getContentPane
		// falls back to the superclass.
		contentPane = setupContentPane(shape);

		return figure;
	}

	/**
	 * This method is for initializing the contentPane. Later on
	 * {@link #getContentPane()} returns the contentPane.
	 * @param nodeShape
	 * @return the content pane of this edit part.
	 */
	protected IFigure setupContentPane(IFigure nodeShape) {
		// A layout already set on the shape, for example by a subclass, is kept. The toolbar
		// layout with 5 device pixels of spacing is only a default.
		if (nodeShape.getLayoutManager() == null) {
			ConstrainedToolbarLayout layout = new ConstrainedToolbarLayout();
			layout.setSpacing(getMapMode().DPtoLP(5));
			nodeShape.setLayoutManager(layout);
		}
		return nodeShape;
	}

	/**
	 * Returns the content pane.
	 * 
	 * @return the primary shape of this edit part.
	 */
	@Override
	public IFigure getContentPane() {
		if (contentPane != null)
			return contentPane;
		return super.getContentPane();
	}

	/**
	 * Checks if this edit part understands the given request. Resize and move
	 * requests are not understood.
	 * 
	 * @param req
	 *            the request to examine.
	 */
	@Override
	public boolean understandsRequest(Request req) {
		// Refusing these keeps the container itself from being moved or resized.
		if (req.getType().equals(RequestConstants.REQ_RESIZE)
				|| req.getType().equals(RequestConstants.REQ_MOVE)) {
			return false;
		}
		return super.understandsRequest(req);
	}

	/**
	 * Get the command for the given request.<br/> <b>Note:</b> Delete requests
	 * are swallowed, because the diagram part is handling the delete of this
	 * {@link AbstractContainer}. Create element requests without an editing
	 * domain get the workspace editing domain.
	 */
	@Override
	public org.eclipse.gef.commands.Command getCommand(Request _request) {
		// Null makes deletion not executable through this edit part.
		if (_request.getType().equals(RequestConstants.REQ_DELETE)) {
			return null;
		}
		
		if (_request instanceof EditCommandRequestWrapper) {
			EditCommandRequestWrapper wrapper = (EditCommandRequestWrapper) _request;
			IEditCommandRequest cmdReq = wrapper.getEditCommandRequest();
			if (cmdReq instanceof CreateElementRequest) {
				CreateElementRequest cer = (CreateElementRequest) cmdReq;
				// The domain is set on the wrapped request itself, so later handlers of the same
				// request see it. An existing domain is never overwritten.
				if (cer.getEditingDomain() == null) {
					cer.setEditingDomain(PlatformTransactionUtils
							.getWorkspaceEditingDomain());
				}
			}
		}		
		return super.getCommand(_request);
	}

	/**
	 * Adds the child represented by <code>childEditPart</code> to the
	 * <code>IFigure</code> of this container and queries the grid layout for
	 * the number of cells of an added block.
	 * 
	 * @param childEditPart
	 *            the child
	 * @param index
	 *            the index to be used when adding the child to the
	 *            <code>IFigure</code>
	 */
	@Override
	protected void addChildVisual(EditPart childEditPart, int index) {
		super.addChildVisual(childEditPart, index);

		if (childEditPart != null) {
			// Child models are expected to be Node views; any other model type throws
			// ClassCastException.
			Node n = (Node) childEditPart.getModel();

			if (n.getElement() instanceof AbstractBlock) {
				AbstractBlock block = (AbstractBlock) n.getElement();
				// Only children whose element is an AbstractBlock are passed to the grid layout
				// provider.
				GridLayoutProvider.getNumberOfCells(block);
			}

		}
	}

	/**
	 * {@inheritDoc}<br>
	 * Children are not removed from the visuals of a powerflow page.
	 */
	@Override
	protected void removeChildVisual(EditPart childEditPart) {

		// On a powerflow page the child figure stays in the container even though the edit part is
		// removed.
		if (((Page) getDiagramView().getElement()).isPowerflowPage()) {
			return;
		}

		// Invalidate the AbstractBlock figure (since layout manager is going to 
		// ask what size it is when recalculating the position.
		((BorderedNodeFigure) ((AbstractBlockEditPart) childEditPart)
				.getFigure()).invalidateTree();
		// The casts above require every child removed here to be an AbstractBlockEditPart whose
		// figure is a BorderedNodeFigure. Invalidating before the removal makes the layout
		// recompute with fresh sizes.
		super.removeChildVisual(childEditPart);
	}

	/**
	 * Force a homogeneous canonical refresh on the graphical and model children
	 * the next time refreshChildren is called.
	 */
	protected abstract void forceCanonicalRefresh();

	/**
	 * {@inheritDoc}<br> This is adapted to return the target edit part for
	 * CreateUnspecifiedTypeRequest only if it is valid to add a block to the
	 * target container.
	 */
	@Override
	public EditPart getTargetEditPart(Request request) {
		if (request instanceof CreateUnspecifiedTypeRequest) {
			// Only the first requested element type is validated; an empty type list throws
			// IndexOutOfBoundsException.
			Object o = ((CreateUnspecifiedTypeRequest) request)
					.getElementTypes().get(0);
			AbstractContainer container = (AbstractContainer) ((Node) getModel())
					.getElement();
			IStatus result = AbstractBlockContainerValidationHelper
					.getInstance().validToAddBlock(container,
							(IElementType) o, request);
			// Returning null means this container is no target, so the block cannot be dropped
			// here.
			if (!result.isOK()) {
				return null;
			}
		}
		return super.getTargetEditPart(request);
	}

	/**
	 * Provides an own drag tracker that updates the selection, or none if edit
	 * mode is disabled.
	 */
	@Override
	public DragTracker getDragTracker(Request request) {
		if (isEditModeEnabled()) {
			return new ContainerDragTracker(this);
		}
		return null;
	}

	/**
	 * Check is edit part is selectable
	 */
	@Override
	public void setSelected(int value) {
		// A disabled figure is always shown unselected, whatever value is passed. A part that is
		// not selectable ignores the call and keeps its current state.
		if (!getFigure().isEnabled()) {
			super.setSelected(SELECTED_NONE);
		} else if (isSelectable()) {
			super.setSelected(value);
		}
	}

	/**
	 * This method is to be called when a container needs to be refreshed. It
	 * forces a canonical refresh of the container.
	 */
	public void refreshContainer() {
		forceCanonicalRefresh();
	}

	/**
	 * Register models.
	 */
	@Override
	protected void registerModel() {

		EditPartViewer viewer = getViewer();

		viewer.getEditPartRegistry().put(basicGetModel(), this);
		// A fixed element id is used instead of one taken from the model, so every container
		// instance registers under the same id string.
		elementGuid = "//"; //$NON-NLS-1$
		((IDiagramGraphicalViewer) viewer).registerEditPartForElement(
				elementGuid, this);
	}

	/**
	 * Returns the identifier of this {@link EditPart}.
	 * 
	 * @return the EditPartId
	 */
	abstract public String getEditPartId();

	/**
	 * A custom drag tracker that allows multiple selection of edit parts (
	 * {@link AbstractContainerEditPart})
	 */
	class ContainerDragTracker extends PmultiRubberbandDragTracker {

		private AbstractContainerEditPart _editPart;

		/**
		 * Instantiates a new container drag tracker.
		 * 
		 * @param containerEditPart
		 *            the container edit part
		 */
		public ContainerDragTracker(AbstractContainerEditPart containerEditPart) {
			_editPart = containerEditPart;
		}

		/**
		 * Handle button down.
		 * 
		 * @param button
		 *            the button
		 * 
		 * @return true, if successful
		 */
		@Override
		@SuppressWarnings("deprecation")
		protected boolean handleButtonDown(int button) {
			EditPartViewer viewer = getCurrentViewer();
			List selectedObjects = viewer.getSelectedEditParts();
			// MOD1 toggles this container in or out of the selection, Shift adds it, and a plain
			// click makes it the only selection. MOD1 is checked first, so pressing both keys
			// toggles.
			if (getCurrentInput().isModKeyDown(SWT.MOD1)) {
				if (selectedObjects.contains(_editPart)) {
					viewer.deselect(_editPart);
				} else {
					viewer.appendSelection(_editPart);
				}
			} else if (getCurrentInput().isShiftKeyDown()) {
				viewer.appendSelection(_editPart);
			} else {
				viewer.select(_editPart);
			}
			// The press is always reported as handled.
			return true;
		}
	}

}
