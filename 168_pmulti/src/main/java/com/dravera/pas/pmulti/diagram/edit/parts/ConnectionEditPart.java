/*
 * Draws and manages a wire between two interface ports on a page diagram. The edit part builds a
 * PASConnectionFigure, installs a semantic policy and an endpoint policy, and routes the wire with
 * a GMFAutoRouter that it also hands to the page. While a reconnect drag is in progress it swaps
 * in a ManhattanConnectionRouter, and resetRouter later restores an auto router. Selection flows
 * from setSelected into highlightFigure or unhighlightFigure, which toggle a flag on the figure.
 * When painting, the figure picks a solid or dashed style from the interface's safety type and a
 * colour from the registry and the validation result, while filtering and edit-mode checks decide
 * visibility and whether requests reach this part.
 */
package com.dravera.pas.pmulti.diagram.edit.parts;

import java.util.List;
import com.dravera.pas.pmulti.diagram.custom.printing.pageBreaks.PageBreaksLayer;
import com.dravera.pas.platform.gmf.runtime.diagram.ui.figures.AbstractBorderItemFigure;
import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractInterfaceEditPart;
import com.dravera.pas.pmulti.diagram.custom.edit.policies.PmultiConnectionEndpointEditPolicy;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiResourceRegistry;
import com.dravera.pas.pmulti.diagram.custom.linedrawing.GMFAutoRouter;
import com.dravera.pas.pmulti.diagram.custom.page.actions.OpenPageDiagram;
import com.dravera.pas.pmulti.diagram.custom.refactor.presentation.DisplayPropertiesProvider;
import com.dravera.pas.pmulti.diagram.edit.policies.ConnectionItemSemanticEditPolicy;
import com.dravera.pas.pmulti.logic.connections.ConnectionValidationManager;
import com.dravera.pas.pmulti.logic.utils.MultiUtils;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;
import com.dravera.pas.pmulti.pmultiModel.Connection;
import com.dravera.pas.pmulti.pmultiModel.InputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputInterface;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;

import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.ConnectionRouter;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.ManhattanConnectionRouter;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.ReconnectRequest;
import org.eclipse.gmf.runtime.diagram.ui.editparts.ConnectionNodeEditPart;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles;
import org.eclipse.gmf.runtime.diagram.ui.render.editparts.RenderedDiagramRootEditPart;
import org.eclipse.gmf.runtime.draw2d.ui.figures.PolylineConnectionEx;
import org.eclipse.gmf.runtime.notation.Edge;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.gmf.runtime.notation.impl.NodeImpl;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Cursor;

/**
 * Connection edit part whose figure, router and policies all expect the parent to be a
 * RenderedDiagramRootEditPart whose contents is a PageEditPart.
 */
public class ConnectionEditPart extends ConnectionNodeEditPart {

	/**
	 * Router currently set on the figure and on the page: null until installRouter runs, a
	 * GMFAutoRouter normally, and a ManhattanConnectionRouter during reconnect feedback.
	 */
	private ConnectionRouter router;
	/**
	 * When true, the figure uses the "connection_Powerflow" colour instead of the normal or
	 * missing-interface colour; set through setFigureState.
	 */
	private boolean _wireValue = false;

	public static final int VISUAL_ID = 3001;
	
	/**
	 * Polyline that paints only after setDirty, draws a wider solid selection outline beneath the
	 * wire while highlighted, and marks split-net junctions with small filled circles.
	 */
	public final class PASConnectionFigure extends PolylineConnectionEx {

		/**
		 * Junction points that get a dot; empty by default, so no dots are drawn until
		 * setSplitNetPoints supplies a list.
		 */
		private PointList splitNetPoints = new PointList();

		/**
		 * Gate for paint; it starts false and nothing in this class sets it back to false once
		 * setDirty has run.
		 */
		private boolean dirty = false;
		private final ConnectionEditPart ep;

		private boolean _selected = false;
		/**
		 * Safety type remembered from the last output or input branch of outlineShape, reused on
		 * powerflow pages instead of reading the model again.
		 */
		private Safetytype cachedTypeOfSourceInterface;

		public PASConnectionFigure(ConnectionEditPart connectionEditPart) {
			super();
			ep = connectionEditPart;
		}

		/**
		 * Method highlight.
		 */
		public void highlight() {
			_selected = true;
		}

		/**
		 * Method unhighlight.
		 */
		public void unhighlight() {
			_selected = false;
		}

		/**
		 * Method setDirty.
		 */
		public void setDirty() {
			dirty = true;
		}

		/**
		 * @see org.eclipse.draw2d.Figure#getCursor()
		 */
		public Cursor getCursor() {

			// Returning null means the figure sets no cursor of its own.
			return null;
		}

		/**
		 * @see org.eclipse.draw2d.PolylineConnection#paint(Graphics)
		 */
		public void paint(Graphics graphics) {

			// Until setDirty has been called nothing is painted, so a newly created figure stays
			// invisible.
			if (!dirty) {
				return;
			}

			super.paint(graphics);
		}

		/** The page breaks layer of the page the connection is on, or null. */
		public PageBreaksLayer getPageBreaksLayer() {
			// Only a viewer whose contents is a PageEditPart has a page breaks layer; any other
			// viewer, or none, yields null.
			return ep.getViewer() != null && ep.getViewer().getContents() instanceof PageEditPart
					? ((PageEditPart) ep.getViewer().getContents()).getPageBreaksLayer() : null;
		}

		/** The positions of the vertical (isXBreak) or horizontal page breaks, or null without a page breaks layer. */
		public List<Integer> getBreaks(boolean isXBreak) {
			PageBreaksLayer pageBreaksLayer = getPageBreaksLayer();
			if (pageBreaksLayer == null) {
				return null;
			}
			return isXBreak ? pageBreaksLayer.getXBreaks() : pageBreaksLayer.getYBreaks();
		}

		/**
		 * Method setSplitNetPoints.
		 */
		public void setSplitNetPoints(PointList pList) {
			splitNetPoints = pList;
		}

		@Override
		protected void outlineShape(Graphics g) {

			// Defaults for a source that matches no branch: a solid line in the normal colour.
			Safetytype typeOfSourceInterface = Safetytype.SAFE;
			boolean missing = false;
			// On powerflow pages with a cached type, the model is not read again, and a hidden
			// source figure suppresses drawing of the wire entirely.
			if (getSource() instanceof AbstractInterfaceEditPart
					&& ((Page) getDiagramView().getElement()).isPowerflowPage()
					&& cachedTypeOfSourceInterface != null) {
				if (!((AbstractInterfaceEditPart) getSource()).getFigure().isVisible()) {
					return;
				}

				typeOfSourceInterface = cachedTypeOfSourceInterface;
			} else if (getSource() instanceof OutputInterfaceEditPart) {
				// Output source: the safety type and missing flag come from the source interface,
				// and the type is cached for later powerflow paints.
				AbstractInterfaceEditPart blockEP = (AbstractInterfaceEditPart) getSource();

				if (null == blockEP || null == ((NodeImpl) blockEP.getModel()).getElement())
					return;

				BlockInterface block = (BlockInterface) ((NodeImpl) blockEP.getModel()).getElement();
				typeOfSourceInterface = block.getSafetytype();
				cachedTypeOfSourceInterface = typeOfSourceInterface;
				if (block.getMissing())
					missing = true;

			} else if (getSource() instanceof InputInterfaceEditPart) {

				// Input source: the safety type is read from the target end; missing is true if
				// the target is missing, otherwise if the source is missing. A null model element
				// at either end skips drawing.
				AbstractInterfaceEditPart blockEP = (AbstractInterfaceEditPart) getTarget();

				if (null == blockEP || null == ((NodeImpl) blockEP.getModel()).getElement())
					return;

				BlockInterface block = (BlockInterface) ((NodeImpl) blockEP.getModel()).getElement();
				typeOfSourceInterface = block.getSafetytype();
				cachedTypeOfSourceInterface = typeOfSourceInterface;
				if (block.getMissing())
					missing = true;
				else {
					AbstractInterfaceEditPart sourceblockEP = (AbstractInterfaceEditPart) getSource();

					if (null == sourceblockEP || null == ((NodeImpl) sourceblockEP.getModel()).getElement())
						return;
					BlockInterface srcblock = (BlockInterface) ((NodeImpl) sourceblockEP.getModel()).getElement();
					if (srcblock.getMissing())
						missing = true;
				}

			}

			int style;
			// SAFE and SAFEANDSTANDARD draw solid; any other safety type draws dashed.
			if (typeOfSourceInterface == Safetytype.SAFE || typeOfSourceInterface == Safetytype.SAFEANDSTANDARD)
				style = Graphics.LINE_SOLID;
			else
				style = Graphics.LINE_DASH;

			// The selection outline goes first so the normal wire is painted on top of the wider
			// outline.
			if (_selected) {
				drawSelectionLine(g, style);
			}
			drawConnectionLine(g, style, missing);
		}
		
		private void drawConnectionLine(Graphics g, int lineStyle, boolean error) {
			// Width is set before the colour and style; for styles other than solid or dashed it
			// is left unchanged.
			setLineWidth(g, lineStyle, false);
			Color lineColor=getConnectionLineColour(error);
			g.setLineStyle(lineStyle);

			setForegroundColor(lineColor);
			g.setForegroundColor(lineColor);

			// The wire itself is drawn without antialiasing, while the junction dots below are
			// antialiased.
			g.setAntialias(SWT.OFF);
			super.outlineShape(g);

			super.outlineShape(g);

			// circles at split net points
			g.setAntialias(SWT.ON);
			g.setBackgroundColor(lineColor);
			for (int i = 0; i < splitNetPoints.size(); i++) {
				Point pt = splitNetPoints.getPoint(i);
				// Each dot is 5 pixels wide and centred on its point; a junction at (10,20) gives
				// an oval at (8,18) spanning 8 to 12 and 18 to 22.
				g.fillOval(pt.x - 2, pt.y - 2, 5, 5);
			}
			// Restores the default antialias setting so later drawing on the same Graphics is not
			// affected.
			g.setAntialias(SWT.DEFAULT);
		}

		private void drawSelectionLine(Graphics g, int lineStyle) {
			// Width is the wiring width plus the selected border size, drawn solid whatever the
			// wire's style, so a dashed wire gets a solid halo.
			setLineWidth(g, lineStyle, true);
			g.setLineStyle(Graphics.LINE_SOLID);

			g.setForegroundColor(PmultiResourceRegistry.getColorRegistry().get("selection"));
			super.outlineShape(g);
		}

		private Color getConnectionLineColour(boolean error) {
			final Color lineColor;
			// computes the connection line color
			if(!_wireValue){
				if (error) {
					lineColor = PmultiResourceRegistry.getColorRegistry().get("connection_Error");
				} else {
					lineColor = PmultiResourceRegistry.getColorRegistry().get("connection");
				}
			}else{
				lineColor = PmultiResourceRegistry.getColorRegistry().get("connection_Powerflow");
			}
			InputInterface linkSource = null;
			OutputInterface linkDestination = null;

			// Only a wire whose source end holds an InputInterface is validated, with the
			// destination passed first; on non-powerflow pages a failed check returns the error
			// colour even when _wireValue is set.
			if (getSource() instanceof AbstractInterfaceEditPart && getTarget() instanceof AbstractInterfaceEditPart) {
				if ((((AbstractInterfaceEditPart) getSource()).getBlockInterface() instanceof InputInterface)) {
					linkSource = (InputInterface) ((AbstractInterfaceEditPart) getSource()).getBlockInterface();
					linkDestination = (OutputInterface) ((AbstractInterfaceEditPart) getTarget())
							.getBlockInterface();

					if(!((Page) getDiagramView().getElement()).isPowerflowPage() && !ConnectionValidationManager.getSoleInstance()
							.isConnectionValid(linkDestination, linkSource).getResult())
						return PmultiResourceRegistry.getColorRegistry().get("connection_Error");
				}
			}

			return lineColor;
		}

		/**
		 * Sets the line width
		 * 
		 * @param g
		 * @param lineStyle
		 *            style of the line. The supported styles are: Graphics.LINE_SOLID,
		 *            Graphics.LINE_DASH
		 * @param selected
		 */
		private void setLineWidth(Graphics g, int lineStyle, boolean selected) {
			// Maps the style to a width rule; other styles fall through to default and change
			// nothing.
			switch (lineStyle) {
			case Graphics.LINE_SOLID:

				setLineWidthForContinousLines(g, selected);
				break;
			case Graphics.LINE_DASH:
				setLineWidthForDashedLines(g, selected);
				break;

			default:
				break;
			}
		}

		/**
		 * @param g
		 * @param selected
		 */
		private void setLineWidthForContinousLines(Graphics g, boolean selected) {
			if (selected) {
				// Selected widths add the border size to the wiring width, for example 2 plus 3
				// gives 5, so the halo shows around the normal line.
				g.setLineWidth(DisplayPropertiesProvider.getInstance().getDisplayProperties().getWiringLineDrawWidth()
						+ DisplayPropertiesProvider.getInstance().getDisplayProperties()
								.getMultiSelectedBorderLineSize());
			} else {
				g.setLineWidth(DisplayPropertiesProvider.getInstance().getDisplayProperties().getWiringLineDrawWidth());
			}
		}

		/**
		 * @param g
		 * @param selected
		 */
		private void setLineWidthForDashedLines(Graphics g, boolean selected) {
			// Dashed lines use the same width rule as solid lines.
			if (selected) {
				g.setLineWidth(DisplayPropertiesProvider.getInstance().getDisplayProperties().getWiringLineDrawWidth()
						+ DisplayPropertiesProvider.getInstance().getDisplayProperties()
								.getMultiSelectedBorderLineSize());
			} else {
				g.setLineWidth(DisplayPropertiesProvider.getInstance().getDisplayProperties().getWiringLineDrawWidth());
			}
		}

	}

	public ConnectionEditPart(View view) {
		super(view);
	}

	/**
	 * Method setFilterOnConnection.
	 * 
	 * @param shouldApplyFilter
	 *            boolean
	 */
	public void setFilterOnConnection(Boolean shouldApplyFilter) {

		// With the filter on, visibility comes from shouldDisplayNonBuffered; with it off, the
		// wire is shown.
		if (shouldApplyFilter.booleanValue()) {
			boolean show = shouldDisplayNonBuffered();
			setVisibility(show);
		} else {
			setVisibility(true);
		}
	}
	
	/**
	 * Returns false to hide the wire. For an output source this happens when any of its
	 * connections ends at an interface whose parent is an AbstractLadderBlock. For an input source
	 * it happens when both ends are undeployed, or when both are deployed and the source is not an
	 * inter-resource interface. Without a border figure, it happens when the source interface
	 * belongs to an OutputMulti. A missing model element at either end also hides the wire.
	 */
	private boolean shouldDisplayNonBuffered() {
		if (getSource() instanceof OutputInterfaceEditPart) {
			AbstractInterfaceEditPart blockEP = (AbstractInterfaceEditPart) getSource();
			if (null == blockEP || null == ((NodeImpl) blockEP.getModel()).getElement())
				return false;

			BlockInterface block = (BlockInterface) ((NodeImpl) blockEP.getModel()).getElement();
			if (block instanceof OutputInterface) {
				OutputInterface out = (OutputInterface) block;
				if (!out.getConnections().isEmpty()) {
					for (Connection connection : out.getConnections()) {
						if(connection != null && connection.getInputInterface().getParent() instanceof AbstractLadderBlock) {
							return false;
						}
					}
				}
			}
		} else if (getSource() instanceof InputInterfaceEditPart) {
			
			AbstractInterfaceEditPart blockEP = (AbstractInterfaceEditPart) getTarget();	
			if (null == blockEP || null == ((NodeImpl) blockEP.getModel()).getElement())
				return false;

			AbstractInterfaceEditPart sourceEP = (AbstractInterfaceEditPart) getSource();	
			if (null == sourceEP || null == ((NodeImpl) sourceEP.getModel()).getElement())
				return false;
			
			if(sourceEP.getBorderFigure() != null) {
				boolean sourceDeployed = sourceEP.getBorderFigure().isDeployed();
				boolean targetDeployed = blockEP.getBorderFigure().isDeployed();
				boolean areBothBlockUnDeployed = !sourceDeployed && !targetDeployed;
				boolean areBothBlocksDeployed = sourceDeployed && targetDeployed;
				
				if(areBothBlocksDeployed && !sourceEP.getBorderFigure().isInterResInterface()) {
					return false;
				} else if(areBothBlockUnDeployed) {
					return false;
				}
			} else {
				BlockInterface bInterface = sourceEP.getBlockInterface();				
				if(bInterface != null && bInterface.getParent() instanceof OutputMulti) {
					return false;
				}
			}	
		}

		return true;
	}

	@Override
	public boolean isEditModeEnabled() {
		// Connections outside a writable project are not editable, except while a page diagram is
		// being opened.
		Connection connection = (Connection) ((Edge)getModel()).getElement();
		if(!OpenPageDiagram.openingDiagramInProgress && !MultiUtils.isChildOfWritableProject(connection)) {
			return false;
		}
		return super.isEditModeEnabled();
	}
	
	/**
	 * Method isAttachedToFilteredOutBlock.
	 * 
	 * @return boolean
	 */
	public boolean isAttachedToFilteredOutBlock() {
		AbstractInterfaceEditPart aiep;

		// Returns true as soon as either end's figure is disabled; a null end is skipped.
		aiep = (AbstractInterfaceEditPart) getSource();
		if (null != aiep && !aiep.getFigure().isEnabled())
			return true;

		aiep = (AbstractInterfaceEditPart) getTarget();
		if (null != aiep && !aiep.getFigure().isEnabled())
			return true;

		return false;
	}

	protected void createDefaultEditPolicies() {
		// The inherited policies are installed first, so the semantic role set here replaces the
		// inherited one.
		super.createDefaultEditPolicies();
		RenderedDiagramRootEditPart rDiagram = (RenderedDiagramRootEditPart) this.getParent();
		PageEditPart page = (PageEditPart) rDiagram.getContents();

		installEditPolicy(EditPolicyRoles.SEMANTIC_ROLE, new ConnectionItemSemanticEditPolicy(page));
		installEditPolicy("Connection Endpoint Policy", new PmultiConnectionEndpointEditPolicy());

	}

	protected org.eclipse.draw2d.Connection createConnectionFigure() {

		// The figure keeps a reference to this edit part to reach the viewer and its page breaks
		// layer; it starts at width 2.
		PolylineConnectionEx polylineConnectionEx = new PASConnectionFigure(
				ConnectionEditPart.this);
		polylineConnectionEx.setLineWidth(2);
		return polylineConnectionEx;
	}

	/**
	 * Method installRouter.
	 * 
	 * Installs GMFAutoRouter for this Connection
	 */
	protected void installRouter() {
		RenderedDiagramRootEditPart rDiagram = (RenderedDiagramRootEditPart) this.getParent();
		PageEditPart page = (PageEditPart) rDiagram.getContents();
		
		// The auto router is created once per edit part and reused; the same instance is given to
		// the figure and to the page.
		if(router == null)
			router = new GMFAutoRouter(page);
		
		getConnectionFigure().setConnectionRouter(router);
		page.setRouter(router);
	}

	/**
	 * Method getSourceConnectionAnchor.
	 * Describes how to draw the connection at the source
	 * @return ConnectionAnchor
	 */
	protected ConnectionAnchor getSourceConnectionAnchor() {

		EditPart source = getSource();
			if (null != source && source instanceof AbstractInterfaceEditPart) {		
				// Interface ends supply the anchor from their border item figure, queried at the
				// origin point.
				return  ((AbstractBorderItemFigure) ((AbstractInterfaceEditPart) source).getFigure()).getSourceConnectionAnchorAt(new Point(0 , 0));
			}
			return super.getSourceConnectionAnchor();
	}

	/**
	 * Method getTargetConnectionAnchor.
	 * Describes how to draw the connection at the target
	 * @return ConnectionAnchor
	 */
	@Override
	protected ConnectionAnchor getTargetConnectionAnchor() {

		EditPart source = getTarget();
		if (null != source && source instanceof AbstractInterfaceEditPart) {		
			// Interface ends supply the target anchor from their border item figure at a fixed
			// reference point; other targets use the inherited anchor.
			return  ((AbstractBorderItemFigure) ((AbstractInterfaceEditPart) source).getFigure()).getTargetConnectionAnchorAt(new Point(2220 , 220));
		}
		return super.getTargetConnectionAnchor();
	}

	/**
	 * override showSourceFeedback method from connectionEditPart --To Change the
	 * router for connection to a ManhattanConnectionRouter while reconnecting.
	 */
	public void showSourceFeedback(Request request) {
		
		// Wires attached to a disabled block show no reconnect feedback.
		if ( this.isAttachedToFilteredOutBlock() )
			return;

		// On the first reconnect feedback, the request type is swapped between source and target,
		// and the page is asked to show interfaces of the type held at the corresponding end. A
		// Manhattan router then replaces the auto router on both the figure and the page. Later
		// calls in the same drag skip this block because the router is already Manhattan.
		if (request instanceof ReconnectRequest) {
			if (!(router instanceof ManhattanConnectionRouter)) {
				RenderedDiagramRootEditPart rDiagram = (RenderedDiagramRootEditPart) this.getParent();
				PageEditPart page = (PageEditPart) rDiagram.getContents();
	
				// reconnecting source?
				if ("Reconnection source".equals(((ReconnectRequest) request).getType())) {
					((ReconnectRequest) request).setType("Reconnection target");
					page.showInterfacesOfType(((BlockInterface) ((View) getSource().getModel()).getElement()));
	
				} else {// else should be target then
					((ReconnectRequest) request).setType("Reconnection source");
					page.showInterfacesOfType(((BlockInterface) ((View) getTarget().getModel()).getElement()));
				}

				router = new ManhattanConnectionRouter();
				getConnectionFigure().setConnectionRouter(router);
				page.setRouter(router);
			}
		}
		// Inherited feedback is drawn only while the Manhattan router is active.
		if(router instanceof ManhattanConnectionRouter) {
			super.showSourceFeedback(request);
		}
	}

	/**
	 * Method setFigureState.
	 * @param isTrue boolean
	 */
	public void setFigureState(boolean isTrue){
		_wireValue = isTrue;
	}
	
	/**
	 * Method highlightFigure.
	 */
	public void highlightFigure() {
		// Highlight sets width 2 and raises the figure's flag so outlineShape draws the selection
		// outline.
		PASConnectionFigure conn = (PASConnectionFigure) getFigure();
		conn.setLineWidth(2);
		conn.highlight();
	}

	/**
	 * Method unhighlightFigure.
	 */
	public void unhighlightFigure() {
		// Drops back to width 1, clears the flag and repaints so the selection outline disappears.
		PASConnectionFigure conn = (PASConnectionFigure) getFigure();
		conn.setLineWidth(1);
		conn.unhighlight();
		setFigureState(_wireValue);
		conn.repaint();
	}

	@Override
	public Command getCommand(Request _request) {

		// Bendpoint creation is refused by returning no command; all other requests go to the
		// inherited handling.
		if (_request.getType().equals("create bendpoint"))
			return null;

		return super.getCommand(_request);
	}

	/**
	 * Method resetRouter.
	 */
	public void resetRouter(){
		// Puts a fresh auto router back after reconnect feedback left a Manhattan router; does
		// nothing before installRouter or while an auto router is already set.
		if (router != null && !(router instanceof GMFAutoRouter)){
				RenderedDiagramRootEditPart rDiagram = (RenderedDiagramRootEditPart) this.getParent();
				PageEditPart page = (PageEditPart) rDiagram.getContents();
				router = new GMFAutoRouter(page);				
				getConnectionFigure().setConnectionRouter(router);
				page.setRouter(router);
		}
	}

	/**
	 * Method setSelected.
	 * @param value int
	 */
	@Override
	public void setSelected(int value) {

		super.setSelected(value);

		// Any selection state other than none highlights the wire; deselection also asks the
		// source interface to unhighlight its connections.
		if (value != SELECTED_NONE) {
			highlightFigure();
		} else {

			EditPart source = getSource();
			if (null != source && source instanceof AbstractInterfaceEditPart) {
				AbstractInterfaceEditPart sourceEP = (AbstractInterfaceEditPart) source;
				sourceEP.unhighlightConns();
			}

			unhighlightFigure();
		}
	}

	/**
	 * Method getTargetEditPart.
	 * @param request Request
	 * @return EditPart
	 */
	@Override
	public EditPart getTargetEditPart(Request request) {

		// A connection that is not in edit mode is not offered as a request target, so read-only
		// wires ignore the request.
		if ( super.getTargetEditPart(request) instanceof ConnectionEditPart ) {
			ConnectionEditPart iep = (ConnectionEditPart)super.getTargetEditPart(request);
			if(!iep.isEditModeEnabled() )
				return null;
		}
		
		return super.getTargetEditPart(request);
	}

}
