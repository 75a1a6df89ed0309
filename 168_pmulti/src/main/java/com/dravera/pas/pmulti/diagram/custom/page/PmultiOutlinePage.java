/*
 * Shows a miniature of the diagram's printable layers in the outline view, drawn by a draw2d
 * lightweight system on an SWT canvas, and moves the root edit part's viewport when its marked
 * area is dragged. createControl builds the canvas and thumbnail. disableUpdates may come before
 * or after it: before, it only clears the flag, which createControl then honours by deactivating
 * the thumbnail in a runnable posted to the UI thread. dispose deactivates and nulls the
 * thumbnail, so a later runnable or disableUpdates call skips it. The outline offers no selection,
 * so its listener and selection methods do nothing.
 */
package com.dravera.pas.pmulti.diagram.custom.page;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.LightweightSystem;
import org.eclipse.draw2d.Viewport;
import org.eclipse.draw2d.parts.ScrollableThumbnail;
import org.eclipse.gef.LayerConstants;
import org.eclipse.gef.editparts.ScalableFreeformRootEditPart;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.part.Page;
import org.eclipse.ui.views.contentoutline.IContentOutlinePage;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.StructuredSelection;

/**
 * The outline of a page editor: a thumbnail of the whole diagram with the visible part marked;
 * dragging the mark scrolls the editor.
 */
public class PmultiOutlinePage extends Page implements IContentOutlinePage {

	/**
	 * Its figure is cast to Viewport when the control is built, so the root figure must be one;
	 * this root edit part's figure is.
	 */
	private final ScalableFreeformRootEditPart _rootEditPart;
	private Canvas _canvas;
	private ScrollableThumbnail _thumbnail;
	/**
	 * Starts true and is only ever set to false, by disableUpdates.
	 */
	private boolean _updatesEnabled = true;

	public PmultiOutlinePage(ScalableFreeformRootEditPart rootEditPart) {
		_rootEditPart = rootEditPart;
	}

	@Override
	public void createControl(Composite parent) {
		_canvas = new Canvas(parent, SWT.NONE);
		LightweightSystem lws = new LightweightSystem(_canvas);
		_thumbnail = new ScrollableThumbnail((Viewport) _rootEditPart.getFigure());
		// The printable layers leave out handle and feedback layers, so selection handles and drag
		// feedback do not appear in the miniature.
		IFigure source = _rootEditPart.getLayer(LayerConstants.PRINTABLE_LAYERS);
		_thumbnail.setSource(source);
		lws.setContents(_thumbnail);
		if (!_updatesEnabled) {
			// drawn once, then no longer following the diagram's changes
			Display.getCurrent().asyncExec(new Runnable() {
				public void run() {
					// dispose may run before this posted runnable does, leaving the thumbnail
					// null.
					if (_thumbnail != null) {
						_thumbnail.deactivate();
					}
				}
			});
		}
	}

	/**
	 * Stops the thumbnail from following the diagram's changes, which keeps large pages fast.
	 */
	public void disableUpdates() {
		_updatesEnabled = false;
		// Null before createControl; the cleared flag covers that case.
		if (_thumbnail != null) {
			_thumbnail.deactivate();
		}
	}

	@Override
	public Control getControl() {
		return _canvas;
	}

	@Override
	public void setFocus() {
		if (_canvas != null) {
			_canvas.setFocus();
		}
	}

	@Override
	public void dispose() {
		if (_thumbnail != null) {
			_thumbnail.deactivate();
			// Nulling marks the thumbnail as gone for the posted runnable and for disableUpdates.
			_thumbnail = null;
		}
		super.dispose();
	}

	public void addSelectionChangedListener(ISelectionChangedListener listener) {
	}

	public void removeSelectionChangedListener(ISelectionChangedListener listener) {
	}

	public ISelection getSelection() {
		// Always empty, whatever was passed to setSelection.
		return StructuredSelection.EMPTY;
	}

	public void setSelection(ISelection selection) {
	}
}
