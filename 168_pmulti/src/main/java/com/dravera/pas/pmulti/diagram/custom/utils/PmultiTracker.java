/*
 * Wraps an SWT Tracker that lets the user drag stippled rectangles over a canvas. While the
 * rectangles move, a reference point derived from them drives auto-scrolling of the canvas, and
 * tracking closes if that point leaves the parent's bounds. Most key presses also end tracking
 * through close. A caller builds the tracker, then calls open, which blocks until tracking ends
 * and then disposes this composite. controlMoved casts the parent to FigureCanvas, so the parent
 * must be one.
 */
package com.dravera.pas.pmulti.diagram.custom.utils;

import com.dravera.pas.pmulti.diagram.edit.parts.PageEditPart;

import org.eclipse.draw2d.Cursors;
import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.draw2d.RangeModel;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tracker;

public class PmultiTracker extends Composite {

	Tracker _myTracker=null;

	PageEditPart _page = null;

	public PmultiTracker(Composite parent, int style, Rectangle[] rectangles,PageEditPart page) {
		super(parent, style);
		_page = page;
		_myTracker = new Tracker(parent, style);
		_myTracker.setStippled(true);
		_myTracker.setRectangles(rectangles);
		
		_myTracker.addControlListener(new ControlListener(){

			public void controlMoved(ControlEvent e) {
				// The reference point lies halfway between the first and rightmost rectangle x,
				// plus a quarter of the first width. Example: first x=100, width=40, max x=300
				// gives temp=100, so x=300-100+10=210. The y comes from the first rectangle.
				Rectangle[] rect = ((Tracker)e.getSource()).getRectangles();
				int x =0;
				int firstX=0;
				int firstY = 0;
				int width = 0;
				for(int i =0;i<rect.length;i++){
					Rectangle r = rect[i];
					if(i==0) {
						 firstX=r.x;
						 firstY = r.y;
						 width = r.width;
					}
					if(r.x>x) x=r.x;
				}
				
				int temp = (x-firstX)/2;
				x=(x-temp)+width/4;
				
				Point p = new Point(x, firstY);
				// A point outside the parent's bounds ends tracking entirely instead of scrolling.
				if(!parent.getBounds().contains(p.x, p.y)) {
					close();
				}
				else if(exposeLocation((FigureCanvas)parent,p)){
					// The canvas is redrawn only when exposeLocation actually scrolled.
					parent.redraw();
				}
				
			}

			@Override
			public void controlResized(ControlEvent e) {
			}

			// Scrolls the canvas if the given point (plus a margin) lies outside its bounds
			private boolean exposeLocation(FigureCanvas _absoluteToScreenOffset, Point currentPoint) {
	
				Point location = currentPoint;
				location =location.getCopy();
			
		
				// A 75-pixel margin pushes the point away from zero, so scrolling starts before
				// the point reaches the edge; x=210 becomes 285.
				if (location.x >= 0)
					location.x += 75;
				else
					location.x -= 75;
				if (location.y >= 0)
					location.y += 75;
				else
					location.y -= 75;

				int viewPortXLocation = _absoluteToScreenOffset.getBounds().x;
				int viewPortXExtent = _absoluteToScreenOffset.getBounds().x + _absoluteToScreenOffset.getBounds().width;
				int viewPortYLocation = _absoluteToScreenOffset.getBounds().y;
				int viewPortYExtent = _absoluteToScreenOffset.getBounds().y +_absoluteToScreenOffset.getBounds().height;

				int deltaX = 0;
				int deltaY = 0;

				// Each delta is the overshoot past the nearest edge; with bounds from 0 to 200,
				// x=285 gives deltaX=85, and a point inside leaves the delta at 0.
				if (location.x < viewPortXLocation)
					deltaX = location.x - viewPortXLocation;
				else if (location.x > viewPortXExtent)
					deltaX = location.x - viewPortXExtent;

				if (location.y < viewPortYLocation)
					deltaY = location.y - viewPortYLocation;
				else if (location.y > viewPortYExtent)
					deltaY = location.y - viewPortYExtent;

				RangeModel hRange = _absoluteToScreenOffset.getViewport().getHorizontalRangeModel();
				RangeModel vRange = _absoluteToScreenOffset.getViewport().getVerticalRangeModel();

				boolean exposed = false;
				
				if (deltaX != 0 || deltaY != 0) {
					// Scroll targets are clamped at 0, and the viewport's ignore-scroll flag is
					// set only around the smooth scroll and reset right after.
					_absoluteToScreenOffset.getViewport().setIgnoreScroll(true);
					int x = hRange.getValue() + deltaX;
					int y = vRange.getValue() + deltaY;
					if (x < 0)
						x = 0;
					if (y < 0)
						y = 0;
					_absoluteToScreenOffset.scrollSmoothTo(x, y);
					_absoluteToScreenOffset.getViewport().setIgnoreScroll(false);
					exposed = true;
				}
				return exposed;
			
			}});
		_myTracker.addKeyListener(new KeyAdapter(){
			@Override
			public void keyReleased(KeyEvent event) {
				// On release, Escape closes and 'v' or Ctrl keeps tracking; any other released key
				// closes.
				if (event.keyCode == SWT.ESC) {
					close();
				}
				else if(event.keyCode=='v' || event.keyCode ==SWT.CTRL){
					
				}
				else
					close();
			}
			
			// Every key press closes tracking, Ctrl included, after printing.
			public void keyPressed(KeyEvent event){
				if(event.keyCode ==SWT.CTRL){
					System.out.println("TEST");

				}
				close();
			}
			
		});

		
	}
	/**
	 * Restores the arrow cursor on the parent, then disposes the tracker if it is still alive,
	 * then disposes this composite, so neither can be reused afterwards.
	 */
	public void close(){
		getParent().setCursor(Cursors.ARROW);
	
			if(_myTracker!= null && !_myTracker.isDisposed()){
			_myTracker.close();
			_myTracker.dispose();
			}
			
			this.dispose();
		}
	/**
	 * Tracker.open blocks until the user finishes or cancels. On a false result the tracker is
	 * closed and disposed, and this composite is disposed either way.
	 */
	public boolean open(){
		setCursor(Cursors.NO);
		boolean trackerResult = _myTracker.open();
		if (!trackerResult && !_myTracker.isDisposed()){
 			 _myTracker.close();
 			 _myTracker.dispose();
		}
		
		dispose();
		return trackerResult;
	
	}
	/**
	 * Reads the tracker's rectangles, so this is only valid while the tracker has not been
	 * disposed.
	 */
	public Rectangle[]getRectangles(){
		return _myTracker.getRectangles();
	}
}
