package com.dravera.pas.iec1131.gui.editor.ld.overviewruler;

import com.dravera.pas.platform.gui.editor.ruler.IOverviewRulerHandler;

import java.util.Iterator;
import java.util.List;

import org.eclipse.draw2d.ActionEvent;
import org.eclipse.draw2d.ActionListener;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.MouseEvent;
import org.eclipse.draw2d.MouseMotionListener;
import org.eclipse.draw2d.XYLayout;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.SharedCursors;
import org.eclipse.swt.graphics.Color;

/**
 * The root figure for the overview ruler.
 * 
 * 
 */
public class LDOverviewRulerFigure extends Figure {

	// Properties
	
	private XYLayout _layoutManager = new XYLayout();
	
	/*
	 * Mouse listener for changing the cursor icon when hovering over an annotation
	 * marker.
	 */
	private MouseMotionListener _cursorIconListener;
	
	/*
	 * Action listener for an annotation marker.
	 */
	private ActionListener _markerActionListener;
	
	private Dimension _annotationMarkerSize;
	private IOverviewRulerHandler _overviewRulerHandler;
	private static final Color RULER_MARGIN_COLOR = new Color(null, 231, 231, 231);
	
	/**
	 * Creates the overview ruler figure
	 * 
	 */
	public LDOverviewRulerFigure(IOverviewRulerHandler handler) {
		_overviewRulerHandler = handler;
		
		// Markers are 4 pixels narrower than the ruler and 5 high. With the default width of 13
		// that gives 9 x 5.
		_annotationMarkerSize = new Dimension(_overviewRulerHandler.getOverviewRulerWidth() - 4, 5);
		_cursorIconListener = new CursorIconListener();
		_markerActionListener = new MarkerActionListener();

		setLayoutManager(_layoutManager);
		
		setBorder(new LineBorder(RULER_MARGIN_COLOR, 1));
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.draw2d.Figure#getPreferredSize(int, int)
	 */
	@Override
	public Dimension getPreferredSize(int wHint, int hHint) {
		Dimension d = super.getPreferredSize(wHint, hHint);
		// Width is always the ruler width, whatever the hint. Only the height comes from the
		// superclass.
		d.width = _overviewRulerHandler.getOverviewRulerWidth();
		return d;
	}
	
	/**
	 * Layout manager calls this method to layout the labels within its
	 * bounds.
	 */
	@Override
	protected void layout() {
		// Regenerate the annotation markers so that their positions match the 
		// Y position of their corresponding rung. The bounds of the ruler may 
		// have changed since this figure was created. 
		regenerateMarkerYPositions();
		
		// Y positions are refreshed before this call so that XYLayout places the markers with
		// current constraints.
		super.layout();
	}
	
	/**
	 * Adds an annotation rectangle to the figure. The rung number
	 * is the location in the rung list.
	 * 
	 * @param rungNumber
	 */
	public void addAnnotationRect(int rungNumber, MarkerWrapper mw) {
		AnnotationMarkerFigure m = new AnnotationMarkerFigure(rungNumber, mw);
		m.addMouseMotionListener(_cursorIconListener);
		m.addActionListener(_markerActionListener);
		
		/*
		 * Set the dimensions of the marker and add the constraints to the layout
		 * manager
		 */
		m.setSize(_annotationMarkerSize);
		m.setPreferredSize(_annotationMarkerSize.getCopy());

		// The constraint's -1 width and height make XYLayout use the marker's preferred size. x =
		// 1 keeps the marker clear of the 1-pixel border.
		add(m, m.getConstraint());
	}
	
	/**
	 * Adds an annotation header icon to the ruler showing the total numbers of errors and warnings.
	 */
	public void addAnnotationHeaderIcon(int numErrors, int numWarnings) {
		// The header sits at the top-left corner at its preferred size.
		Rectangle position = new Rectangle(0, 0, -1, -1);
		ORHeaderFigure header = new ORHeaderFigure(numErrors, numWarnings);
		add(header, position);
	}
	
	/*
	 * The annotation marker positions were calculated when the markers were placed
	 * in the overview ruler but, may have since become stale (bounds of ruler could have changed). 
	 * This method regenerates the y position assigned to each annotation marker using the
	 * ratio offsets provided by the ruler location provider.
	 */
	private void regenerateMarkerYPositions() {
		// Falls back to this figure's own height with no offset when the provider gives no area
		// bounds. A location provider must be set before the first layout.
		int annotationsAreaHeight = getBounds().height;
		int annotationsAreaYOffset = 0;
		
		org.eclipse.draw2d.geometry.Rectangle annotationsArea = _overviewRulerHandler.getRulerLocationProvider().getAnnotationsAreaBounds();
		if(annotationsArea != null) {
			annotationsAreaHeight = annotationsArea.height;
			annotationsAreaYOffset = annotationsArea.y;
		}
		
		/* 
		 * Offset the max y value accounting for the center of the annotation
		 * marker being positioned at the calculated y position.
		 */
		int modHeight = annotationsAreaHeight -(_annotationMarkerSize.height/2);
		if(modHeight > 0) {
			/*
			 * Use the reduced height when determining marker y position.
			 */
			annotationsAreaHeight = modHeight;
		}

		List children = getChildren();
		Iterator iChildren = children.iterator();
		while(iChildren.hasNext()) {
			Object c = iChildren.next();
			if(c instanceof AnnotationMarkerFigure) {
				AnnotationMarkerFigure m = (AnnotationMarkerFigure) c;
				double yRatioOffset =  _overviewRulerHandler.getRulerLocationProvider().getYRatioOffset(m.getRungNumber());
				// A negative ratio leaves the previous y, which is -1 until a valid ratio arrives.
				if(yRatioOffset >= 0) {
					// a negative offset means no valid position -> ignore
					Double yPosition = yRatioOffset*annotationsAreaHeight + annotationsAreaYOffset;
					// intValue truncates, so 99.9 becomes 99.
					m.setConstraintYPosition(yPosition.intValue());
				}
			}
		}
	}

	/**
	 * Changes the cursor icon when the mouse enters/exits an annotation marker.
	 */
	private class CursorIconListener extends MouseMotionListener.Stub {
		public void mouseEntered(MouseEvent me) {
			if(me.getSource() instanceof AnnotationMarkerFigure) {
				((IFigure)me.getSource()).setCursor(SharedCursors.HAND);
			}
		}
		public void mouseExited(MouseEvent me) {
			if(me.getSource() instanceof AnnotationMarkerFigure) {
				((IFigure)me.getSource()).setCursor(SharedCursors.ARROW);
			}
		}
	}
	
	/**
	 * Navigates to an annotation source location when an annotation marker is
	 * clicked.
	 */
	private class MarkerActionListener implements ActionListener {
		public void actionPerformed(ActionEvent e) {
			if(e.getSource() instanceof AnnotationMarkerFigure) {
				MarkerWrapper mw = ((AnnotationMarkerFigure)e.getSource()).getMarkerWrapper();
				if(mw != null) {
					// Navigates with the rung id of the first marker that created this wrapper.
					_overviewRulerHandler.getGotoMarkerProvider().gotoMarkerSource(mw.rungId);
				}
			}
		}
	}
	
	/**
	 * Removes all children and releases the references held by this figure.
	 * 
	 */
	public void dispose(){
		// After this call, layout or adding markers cannot work, because the handler and the
		// marker size are null.
		removeAll();
		_layoutManager = null;
		
		_overviewRulerHandler = null;
		_annotationMarkerSize = null;
		_cursorIconListener = null;
		_markerActionListener = null;
	}

}
