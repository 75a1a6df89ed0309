/*
 * Routes every connection on a page in one pass with the platform auto-router and writes the
 * resulting paths back into the connection figures. route creates the router from
 * display-dependent parameters. createWorkSpace fills a workspace with the page bounds, the block
 * rectangles used as obstacles and each connection's endpoints, and marks the vertical channels.
 * After routing, each connection's point list and split points are rebuilt from the router's
 * results, looked up by the same endpoint coordinates. The page's hasRouted flag lets off-screen
 * pages skip routing, and it is set only when every connection routed without a RuntimeException.
 */
package com.dravera.pas.pmulti.diagram.custom.linedrawing;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.linedrawing.IAutoRouter;
import com.dravera.pas.platform.linedrawing.IWorkSpace;
import com.dravera.pas.platform.linedrawing.PilzPoint;
import com.dravera.pas.platform.linedrawing.PilzRectangle;
import com.dravera.pas.platform.linedrawing.RoutingParameters;
import com.dravera.pas.platform.linedrawing.internal.VerticalChannel;
import com.dravera.pas.platform.linedrawing.internal.detailed.DetailedChannel;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractContainerEditPart;
import com.dravera.pas.pmulti.diagram.custom.refactor.presentation.DisplayPropertiesProvider;
import com.dravera.pas.pmulti.diagram.custom.refactor.presentation.IDisplayProperties;
import com.dravera.pas.pmulti.diagram.edit.parts.ConnectionEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.InputInterfaceEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.OutputInterfaceEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.impl.AbstractContainerImpl;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.draw2d.AbstractRouter;
import org.eclipse.draw2d.Connection;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.notation.impl.NodeImpl;

public class GMFAutoRouter extends AbstractRouter {

	/**
	 * The page edit part supplies the bounds, blocks, connections, page model and routing state.
	 */
	private final PageEditPart diagram;
	
	public GMFAutoRouter(final PageEditPart pdiagram) {		
		diagram=pdiagram;		
	}
	
	/**
	 * Created on first use by getLogger.
	 */
	private static Logger logger = null;
	private static Logger getLogger(){
		if(logger == null){
			logger = PlatformCorePlugin.getLogger(GMFAutoRouter.class);
		}
		return logger;
	}
	
	/**
	 * An input interface yields the midpoint of its left edge; any other target is cast to an
	 * output interface and yields the midpoint of its right edge. Example: bounds (50,20,30,10)
	 * give (50,25) for an input and (80,25) for an output.
	 */
	private Point getTargetPoint(ConnectionEditPart pConnectionEditPart) {
		final EditPart target = pConnectionEditPart.getTarget();

		if (target instanceof InputInterfaceEditPart) {

			final InputInterfaceEditPart targetEP = (InputInterfaceEditPart) target;
			return new Point(targetEP.getFigure().getBounds().x, targetEP
					.getFigure().getBounds().y
					+ targetEP.getFigure().getBounds().height / 2);
		} else {
			final OutputInterfaceEditPart targetEP = (OutputInterfaceEditPart) target;
			return new Point(targetEP.getFigure().getBounds().x
					+ targetEP.getFigure().getBounds().width, targetEP
					.getFigure().getBounds().y
					+ targetEP.getFigure().getBounds().height / 2);
		}
	}
	
	/**
	 * Same rules as getTargetPoint, applied to the source part.
	 */
	private Point getSrcPoint(ConnectionEditPart pConnectionEditPart) {
		final EditPart source = pConnectionEditPart.getSource();

		if (source instanceof InputInterfaceEditPart) {

			final InputInterfaceEditPart sourceEP = (InputInterfaceEditPart) source;
			return new Point(sourceEP.getFigure().getBounds().x, sourceEP
					.getFigure().getBounds().y
					+ sourceEP.getFigure().getBounds().height / 2);
		} else {
			final OutputInterfaceEditPart sourceEP = (OutputInterfaceEditPart) source;
			return new Point(sourceEP.getFigure().getBounds().x
					+ sourceEP.getFigure().getBounds().width, sourceEP
					.getFigure().getBounds().y
					+ sourceEP.getFigure().getBounds().height / 2);
		}
	}
	
	private IWorkSpace createWorkSpace(List<?> connections,IAutoRouter router){
		IWorkSpace ws;
		final ArrayList<PilzRectangle> blockList = new ArrayList<PilzRectangle>();

		Rectangle bounds = diagram.getBoundsForPageBreaks();
		ws = router.getNewWorkSpace(new PilzRectangle(bounds.x,bounds.y,bounds.width,bounds.height));
		PilzRectangle blrect;
		//fill available block in the page
		List<?> blocks = diagram.getChildren();
		EditPart ep;
		// Only container children whose notation node holds an AbstractContainerImpl with a
		// non-null block become obstacles.
		for (final Object child : blocks) {
			if(child instanceof AbstractContainerEditPart){
				final AbstractContainerEditPart editPart = (AbstractContainerEditPart) child;
				ep = editPart;

				if (ep.getModel() instanceof NodeImpl) {
					final NodeImpl nodeModel = (NodeImpl) ep.getModel();

					if (nodeModel.getElement() instanceof AbstractContainerImpl) {
						final AbstractContainerImpl container = (AbstractContainerImpl) nodeModel
								.getElement();

						if (container.getBlock() != null) {
							bounds = editPart.getFigure().getBounds();

							int x = bounds.x;
							int width = bounds.width;

							final IDisplayProperties properties = DisplayPropertiesProvider
									.getInstance().getDisplayProperties();

							final boolean ladderblock = container.getBlock()
									instanceof InputMulti
									|| container.getBlock() instanceof OutputMulti;

							// Example: x=100, width=200 and an overlay length of 10 give an
							// obstacle at x=110 with width 180.
							if (!ladderblock && shouldOverlay(properties)) {

								x += properties.getIOPointOverlayLength();

								width -= 2 * properties.getIOPointOverlayLength();
							} else if (ladderblock) {
								int ladderInset = DisplayPropertiesProvider
										.getInstance().getDisplayProperties()
										.getLadderIOInset();

								// Ladder blocks keep their width; inputs shift left by the inset
								// and outputs shift right.
								if (container.getBlock() instanceof InputMulti) {
									x -= ladderInset;
								} else {
									x += ladderInset;
								}
							}

							blrect = new PilzRectangle(x, bounds.y, width,
									bounds.height);
							blockList.add(blrect);
						}
					}
				}
			}
		}
		ws.setBlockList(blockList);
		
		setChannelPositions (ws.getVerticalChannelList(),diagram.getPage());	
		
		// If the page no longer uses this router, null makes route return without routing.
		if(!(diagram.getRouter() instanceof GMFAutoRouter))
			return null;
		// fill connections information from the connection source and target
		for (final Object con : connections) {
			final ConnectionEditPart connectionEditPart = (ConnectionEditPart) con;
			final Connection connection = connectionEditPart
					.getConnectionFigure();
			// A single connection without a source anchor location makes the whole workspace null,
			// so nothing is routed in that pass.
			if(connection.getSourceAnchor() == null || connection.getSourceAnchor().getLocation(null) == null)
				return null;
			final Point startPoint = getSrcPoint(connectionEditPart);
			final Point endPoint = getTargetPoint(connectionEditPart);
			// Routed results are later fetched by these exact coordinates, so they must match what
			// getSrcPoint and getTargetPoint return in route.
			ws.addConnection(startPoint.x, startPoint.y, endPoint.x, endPoint.y);
		}
		return ws;
	}
	
	private void setChannelPositions (List<VerticalChannel> verticalChannelList, Page page) {
		
		//Determine the first and last channels; on sub pages the input/output block channels are skipped
		int first = 0;
		int last = verticalChannelList.size() - 1;
		
		// Example: five channels on a sub page with both input and output blocks give first=1 and
		// last=3, so channels 0 and 4 become MID.
		if (!page.isTopPage()) {
			
			if (page.getInputBlocks() != null && page.getInputBlocks().size() > 0 )
				first = first + 1;
			
			if (page.getOutputBlocks() != null && page.getOutputBlocks().size() > 0 )
				last = last - 1;
			
		}
		
		//Mark the first, last and middle channels
		for (int i=0; i<verticalChannelList.size(); i++ ) {
			
			// First is tested before last, so a single channel is marked FIRST; an empty list
			// marks nothing.
			if ( i == first )
				verticalChannelList.get(i).getDetailedChannel().setPosition(DetailedChannel.PositionOfChannel.FIRST);
				
			else if( i == last )
				verticalChannelList.get(i).getDetailedChannel().setPosition(DetailedChannel.PositionOfChannel.LAST);
			
			else 
				verticalChannelList.get(i).getDetailedChannel().setPosition(DetailedChannel.PositionOfChannel.MID);
				
		}
	}
	private void addSplitPointsToConnectionFigure(Connection connection, IAutoRouter router, Point startPoint, Point endPoint) {
		
		// Only PASConnectionFigure receives split points; other connection figures are left
		// unchanged.
		if(connection instanceof ConnectionEditPart.PASConnectionFigure){
			ConnectionEditPart.PASConnectionFigure pasFigure = (ConnectionEditPart.PASConnectionFigure)connection;
			
			PointList pts = new PointList(); 
			
			List<PilzPoint> splitPts = router.getSplitPointsForEndPoints(startPoint.x, startPoint.y, endPoint.x, endPoint.y);
			for (PilzPoint point : splitPts) {				
				pts.addPoint(new Point(point.x,point.y));
			}
			
			pasFigure.setSplitNetPoints(pts);
			pasFigure.setDirty();
		}
	}

	@Override
	public void route(final Connection conn) {

		/*
		 * If the page is no longer 'onscreen' and has already been routed, there is nothing to do
		*/ 
		if (diagram.getState()!=PageEditPart.State.ONSCREEN && diagram.hasRouted()) {
			return;
		}

		getLogger().trace(new StringBuilder("Start route():").append(System.currentTimeMillis()).toString());
		
		long time = System.currentTimeMillis();
		
		final RoutingParameters pParms = new RoutingParameters();
		final IDisplayProperties displayProperties = DisplayPropertiesProvider
				.getInstance().getDisplayProperties();

		// The detailed channel padding is set to the overlay length only when block interfaces are
		// narrowed the same way.
		if (shouldOverlay(displayProperties)) {

			pParms.setDetailChannelPadding(displayProperties
					.getIOPointOverlayLength());

		}
		
		// A fresh router is built for each call, and all page connections are routed regardless of
		// which connection draw2d passed in.
		final IAutoRouter router = IAutoRouter.SingleTon.createRouter(pParms);
			
			final List<?> connections = diagram.getConnections();
			
			IWorkSpace ws = createWorkSpace(connections, router);
			
			/*
			 * If no workspace could be created or routing has been turned off then return.
			 */
			if(ws == null)
				return;
			
			router.route();
						
			// The router is checked again after routing, before any figure is changed.
			if(!(diagram.getRouter() instanceof GMFAutoRouter))
				return;
			
			boolean allRouted = true;
			// fill connections information from the connection source and target
			for (final Object con : connections) {
				final ConnectionEditPart connectionEditPart = (ConnectionEditPart) con;
				final Connection connection = connectionEditPart
						.getConnectionFigure();
				final Point startPoint = getSrcPoint(connectionEditPart);
				final Point endPoint = getTargetPoint(connectionEditPart);
				List<PilzPoint> routedPts = null;
				try{
					routedPts = router.getConnectionForEndPoints(startPoint.x, startPoint.y, endPoint.x, endPoint.y);
					final PointList points = connection.getPoints();
					
					//Build up new routes, reusing the points list
					points.removeAllPoints();
					 // A null route leaves the connection with an empty point list.
					 if (routedPts != null)
						for (final PilzPoint point : routedPts) {
							points.addPoint(new Point(point.x, point.y));
						}
					// Set the point list back after changing the points contained
					connection.setPoints(points);
					
					//Add the split points to connection figure
					addSplitPointsToConnectionFigure(connection, router, startPoint, endPoint);
					
					getLogger().trace(new StringBuilder("End Route():").append(System.currentTimeMillis()-time).toString());
					
				} catch(RuntimeException ex){
					ExceptionLogger.handledException(ex.getMessage(), ex);
					allRouted = false;
					
				}
			}
			// all connections routed now mark it as has routed
			if (allRouted)
				(diagram).setHasRouted(true);
			
			//Set the routing event log in the page
			(diagram).setRouteEventLog(router.getRouteEventLog());
		
	}
	
	/**
	 * Overlay applies when names are drawn as OVERLAY or the page is a powerflow page. Example: a
	 * non-overlay draw type on a powerflow page still returns true.
	 */
	private boolean shouldOverlay(final IDisplayProperties displayProperties)
	{
		       
	        if(displayProperties.drawBlockIOName() != IDisplayProperties.BlockIONameDrawType.OVERLAY &&
	            !diagram.getPage().isPowerflowPage())
	        { 
	        	return false;
	        }
	            
	        return true;
	}

}
