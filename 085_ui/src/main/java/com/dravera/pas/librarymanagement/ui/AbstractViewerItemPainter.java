package com.dravera.pas.librarymanagement.ui;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Tree;

/**
 * A class supports painting the items of a <code>Tree</code> or <code>Table</code> which have
 * an associated <code>ILabelProvider</code>
 * 
 *
 */
public class AbstractViewerItemPainter extends AbstractItemPainter {
	
	private ILabelProvider labelProvider;
	
	/**
	 * Sets the <code>ILabelProvider</code> used to get the image and text of each row
	 * @param labelProvider the label provider
	 */
	protected void setLabelProvider(ILabelProvider labelProvider) {
		this.labelProvider = labelProvider;
	}
	
	/**
	 * Creates an <code>AbstractViewerItemPainter</code>
	 * @param table the table
	 */
	public AbstractViewerItemPainter(Table table) {
		super(table);
	}
	
	/**
	 * Creates an <code>AbstractViewerItemPainter</code>
	 * @param tree the tree
	 */
	public AbstractViewerItemPainter(Tree tree) {
		super(tree);
	}
	
	
	/**
	 * Gets the element associated with the row given by event
	 * @param event the event
	 * @return the associated element 
	 */
	protected Object getItemElement(Event event){
		// event.item is the TableItem or TreeItem being measured, erased or painted. Its data is
		// the element the viewer assigned to that row.
		return event.item.getData();
	}
	
	
	/**
	 * Gets the <code>Image</code> associated with the row given by event
	 * @param event the event
	 * @return the <code>Image</code>
	 */
	protected Image getItemImage(Event event){
		// labelProvider must be set before any item event arrives. Image and text are looked up
		// for the same row element.
		return labelProvider.getImage(this.getItemElement(event));
	}
	
	/**
	 * Gets the <code>String</code> associated with the row given by event
	 * @param event the event
	 * @return the <code>String</code>
	 */
	protected String getItemString(Event event){
		return labelProvider.getText(this.getItemElement(event));
	}
}
