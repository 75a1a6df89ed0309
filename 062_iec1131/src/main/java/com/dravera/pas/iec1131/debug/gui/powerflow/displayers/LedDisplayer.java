package com.dravera.pas.iec1131.debug.gui.powerflow.displayers;

import com.dravera.pas.hal.debug.adapter.model.values.AValue;
import com.dravera.pas.hal.debug.adapter.model.values.BoolValue;
import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements.ASourceElement;

import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Menu;

/**
 * <b>Title:</b> LedDisplayer
 * <p>
 * <b>Description:</b> Class representing LED's
 * </p> 
 *
 */
public class LedDisplayer extends ADisplayer {

	/** The control displaying the displayer */
	private Canvas _control;

	/** The image displayed */
	private Image _image;

	{
		// Runs before any constructor body, so painting and setLayoutData have an image before the
		// first value arrives. Images come from the plugin's registry, which owns them; this class
		// never disposes them.
		_image = DebugUIPlugin.getDefault().getImageRegistry().get("image.darkled");
	}

	/**
	 * Removes / disposes the displayer
	 */
	@Override
	public void dispose() {
		// DISPOSED is sent only if a canvas exists, so the call at the start of the first create
		// sends nothing. _control is not cleared, so a second call sends DISPOSED again.
		if (_control != null) {
			_control.dispose();
			sendEvent(IDisplayerDisposeListener.DisplayerDisposeEvent.DISPOSED);
		}
	}

	/**
	 * Sets a new value to the displayer
	 * @param iRawVal the value to be displayed 
	 */
	public void setValue(AValue iRawVal) {

		// Not when the control is disposed
		if (_control.isDisposed())
			return;

		// create must have run first, since the disposed check above dereferences _control. Values
		// other than BoolValue keep the current image but still trigger a repaint.
		if (iRawVal instanceof BoolValue) {

			BoolValue bVal = (BoolValue) iRawVal;

			if (bVal.getValue())
				_image = DebugUIPlugin.getDefault().getImageRegistry().get("image.greenled");

			else
				_image = DebugUIPlugin.getDefault().getImageRegistry().get("image.darkled");			
		}
		_control.redraw();
	}

	/**
	 * Creates the displayer
	 */
	public void create(Composite iParent, ASourceElement iElement) {

		// On a repeated create, the dispose below removes the previous canvas and notifies
		// listeners before the new canvas replaces it.
		super.create(iParent,iElement);

		dispose();

		if (iElement != null)
			iElement.addDisplayer(this);

		// SWT.NO_REDRAW_RESIZE stops the whole canvas from being repainted on resize; only newly
		// exposed areas are painted.
		_control = new Canvas(iParent, SWT.NO_REDRAW_RESIZE);

		_control.addPaintListener(new PaintListener() {
			public void paintControl(PaintEvent e) {
				// Center the image vertically
				int diff = Math.max(0, _control.getSize().y - _image.getBounds().height);
				// Example: a canvas 20 high with an image 12 high gives diff 8 and yPos 4. If the
				// image is taller than the canvas, diff is 0 and the image is drawn at the top.
				int yPos = diff / 2;
				e.gc.drawImage(_image, 0, yPos);
			}
		});

		_control.addMouseMoveListener(new MouseMoveListener() {
			public void mouseMove(MouseEvent iE) {
				// Needs _pfInstance set and its view non-null whenever the mouse moves over the
				// canvas.
				_pfInstance.getView().displayerHighlighted(LedDisplayer.this);
			}
		});

		// This also creates _removeAction, which the menu listener adds.
		createContextMenu(_control);

		addDefaultActions();
	}

	/**
	 * Creates the context menu for the control
	 * @param iMenuControl the menu control
	 */
	protected void createContextMenu(Control iMenuControl) {

		addRemoveDisplayerAction();

		MenuManager menuMgr = new MenuManager("#PopUp");
		// The menu is emptied and rebuilt on every show, so the palette check runs each time it
		// opens.
		menuMgr.setRemoveAllWhenShown(true);
		menuMgr.addMenuListener(new IMenuListener() {
			public void menuAboutToShow(IMenuManager mgr) {
				if (!isPaletteEntry())			
					mgr.add(_removeAction);
			}
		});

		Menu menu = menuMgr.createContextMenu(iMenuControl);
		iMenuControl.setMenu(menu);
	}

	/**
	 * Sets a given layout
	 */
	public void setLayoutData(Object iLayout) {
		if (_control != null && !_control.isDisposed()) {
			// With FormData, the width is set to the LED image width. Other layout objects are
			// passed on unchanged.
			if (iLayout instanceof FormData) {
				((FormData)iLayout).width = _image.getBounds().width;
			}
			_control.setLayoutData(iLayout);
		}
	}

	/**
	 * Returns the control representing the displayer
	 */
	public Control getControl() {
		return _control;
	}

	/**
	 * Darkens the displayer
	 */
	public void darken() {
	}

	/**
	 * Returns the drag image
	 */
	public Image getDragImage() {
		// Always the dark LED, whatever the current value.
		return DebugUIPlugin.getDefault().getImageRegistry().get("image.darkled");
	}

	/**
	 * Returns whether the type is BOOL type or not
	 * @param iType	the type
	 * @return	whether the type is BOOL type or not
	 */
	public boolean isTypeSupported(String iType) {
		// Exact, case-sensitive match on "BOOL" or "SAFEBOOL". A null type throws
		// NullPointerException.
		if (!iType.equals("BOOL") && !iType.equals("SAFEBOOL"))
			return (false);
		return (true);
	}

	/** Uses the large representation */
	public void useLarge(){
	}

	/** Uses the small representation */
	public void useSmall(){
	}
}
