/*
 * Composite that draws a thin outline with chamfered top corners and hosts a single-column tree
 * viewer of status messages, inset by a fixed margin. The constructor builds an inner container
 * and creates the viewer in it. It then applies the dialog font and installs a paint listener for
 * the outline and a custom layout that places the container inside the margin. The area starts
 * hidden, so its owner must make it visible. setFont and setBackground forward to the tree, so the
 * viewer must exist before either is called.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch.messaging;

import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;

import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.jface.viewers.ColumnViewerToolTipSupport;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeColumnViewerLabelProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.TreeViewerColumn;
import org.eclipse.jface.window.ToolTip;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Layout;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;

/**
 * Composite with a bordered tree viewer that displays a log of status messages.
 * 
 */
public class VariableListMessageArea extends Composite { 
	
	/**
	 * Gap in pixels between the outline and the inner container on each side.
	 */
	private int BORDER_MARGIN = 2;
	
	private Composite _container;
	
	     
	
	/**
	 * Viewer that provides the client area in the message area.
	 */
	private TreeViewer _viewer = null;
	
	/**
	 * CTOR
	 * Construct a message log area.
	 * 
	 * @param parent 	parent composite
	 * @param style 	style of the area and its inner container
	 * @param colWidth 	width of the message column
	 */
	public VariableListMessageArea(final Composite parent, int style, int colWidth) {
		super(parent, style);
		
			
		// Inner container takes the same style and holds the tree; it is the only child the custom
		// layout positions.
		_container = new Composite(this, style);

		
		GridLayout glayout = new GridLayout();
		glayout.numColumns = 1;
		// Zero margins so the tree fills the container; the spacing comes from BORDER_MARGIN
		// instead.
		glayout.marginWidth = 0;
		glayout.marginHeight = 0;		
		_container.setLayout(glayout);
		
		//createContents
		createTreeViewer(colWidth);
		
		// Must follow createTreeViewer, because the overridden setFont writes to the tree.
		setFont(JFaceResources.getDialogFont());
		
		addPaintListener(new PaintListener() {
			
			@Override
			public void paintControl(PaintEvent e) {
				// Redraws the outline on each paint of this composite.
				onPaint(e, parent.getClientArea());				
			}
		});
		
		setLayout(new Layout() {						
			
			public void layout(Composite parent, boolean changed) {
				System.out.println("Layout parent height: " + parent.getClientArea().height);
				Rectangle carea = getClientArea();
				// Insets the container by 2 pixels per side: a 100x50 client area at (0, 0) gives
				// bounds (2, 2, 96, 46).
				_container.setBounds(carea.x + BORDER_MARGIN, carea.y  + BORDER_MARGIN , carea.width - 2 * BORDER_MARGIN, carea.height - 2 * BORDER_MARGIN);
			}
			
			public Point computeSize(Composite parent, int wHint, int hHint,boolean changed) {
				Point size = _container.computeSize(wHint, hHint, changed);
				// Adds 4 pixels, the two 2-pixel margins, to each dimension, matching the inset
				// used in layout.
				size.x = size.x + 4;
				size.y = size.y + 4;
				return size;
			}
		});
		
		// Starts hidden; the owner of the area shows it.
		this.setVisible(false);
	}
	// ----------------------------------------------------------------------------------
	
	/**
	 * Create tree viewer for message area.
	 */
	private void createTreeViewer(int colWidth) {
		
		_viewer = new TreeViewer(_container,SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION);
				
		_viewer.setContentProvider(new VariableListMessageDialogContentProvider());
		
		VariableListMessageDialogLabelProvider labelProvider = new VariableListMessageDialogLabelProvider();
		_viewer.setLabelProvider(labelProvider);
		_viewer.setAutoExpandLevel(1);
		
		_viewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				//do nothing
			}							
		});
		
		// Enables per-cell tooltips supplied through the column's label provider.
		ColumnViewerToolTipSupport.enableFor(_viewer, ToolTip.NO_RECREATE);
		
		Tree tree = _viewer.getTree();
		GridData gridData = new GridData(GridData.FILL_BOTH);
		tree.setLayoutData(gridData);		
		tree.pack();
		
		// The single column is sized by the constructor's colWidth and renders through the same
		// label provider as the viewer.
		TreeColumn listCol = new TreeColumn(tree, SWT.LEFT);
		listCol.setText(ResourceMessages.CVariable_LABEL);
		listCol.setWidth(colWidth);
		TreeViewerColumn listColView = new TreeViewerColumn(_viewer, listCol);
		listColView.setLabelProvider(new TreeColumnViewerLabelProvider(labelProvider));

		tree.setHeaderVisible(true);
		tree.setLinesVisible(true);
	}
	
	/**
	 * Also colours the tree so it matches the area behind the outline.
	 */
	public void setBackground(Color bg)
	{
		super.setBackground(bg);
		_viewer.getTree().setBackground(bg);
	}

	private void onPaint(PaintEvent e, Rectangle clientArea) {
		Rectangle carea = getClientArea();
		e.gc.setForeground(this.getForeground());
		Rectangle containerArea = _container.getClientArea();
		System.out.println(">>> onPaint....width: " + containerArea.width);
		// Open shape along the left, top and right edges with 2-pixel chamfers at the top corners
		// and no bottom edge; for a 100x50 area at (0, 0) the points run (0,49), (0,2), (2,0),
		// (97,0), (99,2), (99,49).
		e.gc.drawPolyline(new int[] {
				carea.x, carea.y + carea.height - 1,
				carea.x, carea.y + 2,
				carea.x + 2, carea.y,
				carea.x + carea.width - 3, carea.y,
				carea.x + carea.width - 1, carea.y + 2,
				carea.x + carea.width - 1, carea.y + carea.height - 1
		});		
	}
	
	public void setFont(Font font)
	{
		super.setFont(font);
		// Keeps the tree's font in step with the area's.
		_viewer.getTree().setFont(font);
	}
	// ----------------------------------------------------------------------------------
}
