/*
 * Edit part for an output block inside an output container. On activation it caches the model
 * block. When its parent is an OutputContainerEditPart, it also turns on edit mode, registers with
 * the page edit part for type-instance changes and colours its figure; deactivate undoes the
 * registration. The background colour comes from the category of the block's first input interface
 * and, for hardware points, from the interface's mapping state. That colour is recomputed on each
 * notification, on mouse entry and on updateEditPart. Direct edit starts a rename refactoring
 * unless the page is a powerflow page or protected.
 */
package com.dravera.pas.pmulti.diagram.edit.parts;

import com.dravera.pas.platform.gmf.runtime.diagram.ui.editparts.descriptors.DefaultEditPartDescriptor;
import com.dravera.pas.platform.gmf.runtime.diagram.ui.figures.descriptors.DefaultFigureDescriptor;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractContainerEditPart;
import com.dravera.pas.pmulti.diagram.custom.figures.AbstractBlockFigure;
import com.dravera.pas.pmulti.diagram.custom.figures.InputOutputFigure;
import com.dravera.pas.pmulti.diagram.custom.figures.InterfaceMappingState;
import com.dravera.pas.pmulti.diagram.custom.figures.InterfaceTooltipFigure;
import com.dravera.pas.pmulti.diagram.custom.gui.common.ColorFactory;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiGUIUtil;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiResourceRegistry;
import com.dravera.pas.pmulti.diagram.custom.utils.ComponentUpdater;
import com.dravera.pas.pmulti.diagram.gui.refactoring.actions.RefactorPMultiRenameAction;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.ast.TInterfaceInstance;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import java.util.Iterator;
import java.util.List;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.MarginBorder;
import org.eclipse.draw2d.MouseEvent;
import org.eclipse.draw2d.MouseMotionListener;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gmf.runtime.gef.ui.figures.NodeFigure;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;

public class OutputMultiEditPart extends AbstractBlockEditPart {

	public static final int VISUAL_ID = 2003;
	
	/**
	 * Created in createNodeShape; every method that recolours it assumes that method has run.
	 */
	private InputOutputFigure _figure;
	
	/**
	 * Stays null until activate, and while it is null getBlockBackgroundColor returns light gray.
	 */
	private AbstractBlock _output;
	
	private Font _font;
	
	/** Reference to page edit part. **/
	private PageEditPart _pep;
	
	public AbstractBlock getAbstractBlock() {
		return _output;
	}

	public OutputMultiEditPart(View view,DefaultEditPartDescriptor descriptor) {
		super(view,descriptor);
	}
	

	public OutputMultiEditPart(View view) {
		super(view);
	}
	

	/** {@inheritDoc} */
	protected void setDisabledBorder(final AbstractBlockFigure figure) {
		//Do nothing
	}

	/** {@inheritDoc} */
	protected void setEnabledBorder(final AbstractBlockFigure figure) {
		//Do nothing
	}

	@Override
	public void activate() {
		super.activate();
			// The node's element must be an AbstractBlock.
			_output = (AbstractBlock) ( (Node) getModel() ).getElement();
			EditPart ep = getParent();
			if (ep instanceof OutputContainerEditPart) {
			enableEditMode();
			// The container's parent must be a PageEditPart, or this cast fails.
			_pep = (PageEditPart) getParent().getParent();
			// Paired with the removal in deactivate; when the parent is not an output container,
			// _pep stays null and nothing is registered.
			_pep.addToTypeInstChangedListeners(this);
			refreshVisuals();
			// The category-based colour is applied after refreshVisuals.
			_figure.setBackgroundColor(getBlockBackgroundColor());
			}
			
		// invoke enableEditMode() in the I/O EditParts
		final List<?> children = getChildren();
		// Runs whatever the parent type, and only InputInterfaceEditPart children get edit mode;
		// other children are skipped.
		for (final Iterator<?> childIter = children.iterator();
			childIter.hasNext();) {
			final Object obj = childIter.next();
			if (obj instanceof InputInterfaceEditPart) {
				((InputInterfaceEditPart) obj).enableEditMode();
				}
		}
	}
	
	public void deactivate() {
		// _pep is set only when the parent was an output container, hence the null check.
		if (_pep != null) {
			_pep.removeFromTypeInstChangedListeners(this);
		}
		super.deactivate();
	}
	
	/** {@inheritDoc} */
	public void editPartSelected() {
	}
	

	/** {@inheritDoc} */
	@Override
	protected String getImageName() {
		return null;
	}
	
	protected NodeFigure createMainFigure() {
		// The small default font is fetched from the registry once, before the superclass builds
		// the figure.
		if (_font == null) {
			_font = PmultiResourceRegistry.getFontRegistry().get("defaultFontSmall"); //$NON-NLS-1$
		}
		return super.createMainFigure();
	}

	@Override
	protected IFigure createNodeShape() {
		// The descriptor asks for a 30 by 30 figure with a black line border, no image and the
		// tooltip from getToolTip.
		DefaultFigureDescriptor figDesc = new DefaultFigureDescriptor(
				AbstractBlockEditPart.class, super.getPrimaryView(), new Dimension(30, 30),
				null, null, false, getImageName(), null, new LineBorder(ColorConstants.black), getToolTip());
		_figure = new InputOutputFigure(figDesc, false, this);
			//Hovering over the figure refreshes its background color
			_figure.addMouseMotionListener(new MouseMotionListener.Stub() {
				@Override
				public void mouseEntered(final MouseEvent me) {
					refereshLabelAndColor();
				}
				@Override
				public void mouseExited(MouseEvent me) {
					//do nothing
				}
			});
			_figure.setBorder(new MarginBorder(0,45,0,0));
			// drawNodeShape assigns primaryShape, so the return gives _figure; if the model
			// element is null it returns early and primaryShape keeps its earlier value.
			drawNodeShape();
		return primaryShape;
	}

	/**
	 * Draws nodes shape.
	 */	
	private void drawNodeShape() {
		// A null element leaves colour, primary shape and label untouched.
		AbstractBlock blk = (AbstractBlock) ((Node) getModel()).getElement();
		if (blk == null) {
			return;
		}
		// set color of figure
		if (!(getPrimaryShape() instanceof InputOutputFigure)) {
			_figure.setBackgroundColor(ColorConstants.lightGray);
		} else {
			_figure.setBackgroundColor(ColorConstants.green);
		}
		primaryShape = _figure;

		// The label is set only after _figure has become the primary shape.
		setNodeLabel();
	}

	@Override
	protected void handleNotificationEvent(Notification notification) {
		super.handleNotificationEvent(notification);
		// Superclass first, then redraw, then recolour: the green from drawNodeShape is replaced
		// by the category colour unless a block-independence action is in progress.
		drawNodeShape();
		refreshBackgroundColor();
	}
	
	public Color getBlockBackgroundColor() {
		Color background = ColorConstants.lightGray;

		if (_output == null) {
			return background;
		}
		// The grandparent is expected to be the page; otherwise pep stays null, and the
		// type-editor test below is skipped.
		final EditPart ep = getParent().getParent();
		PageEditPart pep = null;
		if (ep instanceof PageEditPart) {
			pep = (PageEditPart) ep;
		}

		// Only the first input interface decides the category, so the block needs at least one
		// input interface.
		final InterfaceCategory category = _output.getInputInterfaces()
				.get(0).getCategory();
		// The block must be an AbstractLadderBlock.
		final TInterfaceInstance instance = ComponentUpdater
				.getInterfaceInstance((AbstractLadderBlock) _output, pep);
		switch (category) {
		case CONNECTION_POINTS:
			background = ColorFactory.getConnectionPoint();
			break;
		case HARDWARE_POINTS:
			InterfaceMappingState state = PmultiGUIUtil.calculateMappingState(
					instance, false);
			// On a type-editor page the colour is always the without-physical-IO one, whatever the
			// mapping state.
			if (state.equals(InterfaceMappingState.NONE) || (pep != null && pep.isTypeEditor())) {
				background = ColorFactory.getHardwarePointWithoutPhysicalIO();
			} else {
				background = ColorFactory.getHardwarePointWithPhysicalIO();
			}
			break;
		case PARAMETERS:
			background = ColorFactory.getParameter();
			break;
		default:
			background = ColorConstants.lightGray;
			break;
		}
		return background;
	}

	@Override
	protected void setFigureDisabled(boolean disable) {
		// The primary shape must be an InputOutputFigure and the parent an
		// AbstractContainerEditPart; disabling the block also disables the whole container figure.
		final InputOutputFigure figure = (InputOutputFigure) getPrimaryShape();
		if (disable) {
			((AbstractContainerEditPart) (getParent())).getFigure().setEnabled(false);
			figure.setEnabled(false);
		} else {
			((AbstractContainerEditPart) (getParent())).getFigure().setEnabled(true);
			figure.setEnabled(true);
		}
		// The annotation follows the same enabled state.
		super.setAnnotationDisabled(disable);
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void updateEditPart() {
		// A detached part is skipped, because the colour lookup walks up through the parent.
		if (getParent() != null) {
			refereshLabelAndColor();
			updateFilter();
		}
	}
	
	@Override
	protected void refreshBackgroundColor() {
		// While a block-independence action runs, neither the superclass refresh nor the recolour
		// happens.
		if(!MultiModelUtils.isBlockIndependenceAction()){
			super.refreshBackgroundColor();
			_figure.setBackgroundColor(getBlockBackgroundColor());
		}
	}
	
	/**
	 * Only the colour is refreshed here; the label is set in drawNodeShape.
	 */
	public void refereshLabelAndColor() {
			refreshBackgroundColor();
	}
	
	/**
	 * Creates tool tip.
	 * 
	 * @return tool tip.
	 */
	public IFigure createToolTip() {

		// The node's element must be an OutputMulti; a null element yields no tooltip.
		final OutputMulti output = (OutputMulti) ((Node) getModel())
				.getElement();
		if (output == null) {
			return null;
		}

		InterfaceTooltipFigure tooltip = null;

		// Non-ladder blocks get a null tooltip.
		if (output instanceof AbstractLadderBlock) {
			final TInterfaceInstance imTInterface = ComponentUpdater
					.getInterfaceInstance(output, _pep);
			final InputInterface blockInf = output.getInput();
			Link infLink = null;
			IPasProject project = null;
			
			// The resolved interface instance supplies link and project when found; _pep is null
			// before activation. Otherwise the block's own input interface supplies the link, and
			// the project manager supplies the project.
			if (imTInterface != null) {
				infLink = imTInterface.getLink();
				project = imTInterface.getProject();
			} else {
				infLink = blockInf.getLink();
				project = PlatformLogicPlugin.getProjectManager()
						.getPasProject(blockInf);
			}
			tooltip = new InterfaceTooltipFigure(infLink, project, getOnlineValue(), blockInf);
		}
		return tooltip;
	}
	
	public void performRequest(Request request) {
		// A disabled figure ignores every request, including the superclass handling.
		if(!getPrimaryShape().isEnabled()){
			return;
		}
		if (request.getType() == RequestConstants.REQ_DIRECT_EDIT) {
			// After the rename, the request is still passed to the superclass.
			performDirectEdit();
		}
		super.performRequest(request);
	}
	
	private void performDirectEdit(){
		// Renaming is offered only on pages that are neither powerflow pages nor protected.
		if(!getPage().isPowerflowPage() && !MultiModelUtils.checkProtection(getPage())){
			OutputMulti im = (OutputMulti) ((Node) getModel()).getElement();
			RefactorPMultiRenameAction rename = new RefactorPMultiRenameAction();
			rename.run(im);
		}
	}

}
