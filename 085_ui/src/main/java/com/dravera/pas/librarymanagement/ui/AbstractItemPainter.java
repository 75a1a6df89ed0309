package com.dravera.pas.librarymanagement.ui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.Widget;

/**
 * A class supports painting the items of a <code>Tree</code> or <code>Table</code>
 * 
 *
 */
public class AbstractItemPainter {
	/**
	 * The listeners are kept in fields so detachListeners can remove the same instances that
	 * attachListeners added.
	 */
	private final Listener eraseItemListener = new Listener() {
		@Override
		public void handleEvent (Event event) {
			handleEraseItemEvent(event);
		}
	};
	
	private final Listener measureItemListener = new Listener() {
		@Override
		public void handleEvent (Event event) {
			handleMeasureItemEvent(event);
		}
	};
	
	private Listener paintItemListener = new Listener() {
		@Override
		public void handleEvent (Event event) {
			handlePaintItemEvent(event);
		}
	};
	
	
	/**
	 * Creates an <code>AbstractItemPainter</code>
	 * @param table the table 
	 */
	public AbstractItemPainter(Table table) {
		this.attachListeners(table);
	}
	
	
	/**
	 * Creates an <code>AbstractItemPainter</code>
	 * @param tree the tree
	 */
	public AbstractItemPainter(Tree tree) {
		this.attachListeners(tree);
	}
	
	
	/**
	 * Attaches the listeners to the widget
	 * @param parent the parent to which listeners should be added
	 */
	protected void attachListeners(Widget parent){
		// Registering these three events makes the table or tree draw every item through the
		// handlers below.
		parent.addListener (SWT.EraseItem, eraseItemListener);
		parent.addListener (SWT.MeasureItem, measureItemListener);
		parent.addListener (SWT.PaintItem, paintItemListener);
		parent.addDisposeListener(new DisposeListener() {
			
			@Override
			public void widgetDisposed(DisposeEvent e) {
			}
		});
	}
	
	/**
	 * Detaches the listeners from the table
	 * @param table the table from which the listeners should be removed
	 */
	protected void detach(Table table){
		this.detachListeners(table);
	}
	
	/**
	 * Detaches the listeners from the tree
	 * @param tree the tree from which the listeners should be removed
	 */
	protected void detach(Tree tree){
		this.detachListeners(tree);
	}
	
	
	/**
	 * Detaches the listeners from the widget
	 * @param parent the widget from which the listeners should be removed
	 */
	protected void detachListeners(Widget parent){
		// Only listeners attached to this same widget are removed.
		parent.removeListener (SWT.EraseItem, eraseItemListener);
		parent.removeListener (SWT.MeasureItem, measureItemListener);
		parent.removeListener (SWT.PaintItem, paintItemListener);
	}
	
	
	/**
	 * Indicates that the widget is being disposed
	 */
	protected void dispose(){
		
	}
	
	
	/**
	 * The event which indicates that a row must be erased 
	 * @param event
	 */
	protected void handleEraseItemEvent(Event event){
	 	//adjust the setting as you want it
		event.doit = false;
	}
	
	/**
	 * The event which indicates that a row must be measured
	 * @param event
	 */
	protected void handleMeasureItemEvent(Event event){
		GC gc =event.gc;
		  int fontHeight = gc.getFontMetrics().getHeight();
		  // The font height of the event's GC is the default row height. For example, a 15-pixel
		  // font gives 15 unless measureItemHeight is overridden.
		  event.height = this.measureItemHeight(fontHeight);
		  //Adjust the setting as you want it.
		  event.width = 500;
	}
	
	/**
	 * The event which indicates that a row must be painted
	 * @param event
	 */
	protected void handlePaintItemEvent(Event event){
		
	}
	
	
	/**
	 * Subclasses override this to change the row height. It receives the font height in pixels and
	 * returns the height to use. By default the height is unchanged.
	 */
	protected int measureItemHeight(int defaultHeight){
		return defaultHeight;
	}
	
	
}
