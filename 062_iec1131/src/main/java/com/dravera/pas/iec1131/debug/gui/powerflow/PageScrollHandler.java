package com.dravera.pas.iec1131.debug.gui.powerflow;

import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.widgets.Composite;

/**
 * This is a dedicated key listener for the complex and simple dpd views that implements the
 * combined keyboard commands for page interaction.
 * 
 * Arrow keys perform arrow scrolling. Home/End take to beginning/end of page. PgUp/Down jump
 * viewable area.
 */
public class PageScrollHandler extends KeyAdapter {

	/**
	 * A page step moves 95% of the visible height, keeping some overlap; e.g. 400 pixels visible
	 * gives a 380 pixel jump.
	 */
	private static final float PAGE_JUMP_RATIO = .95f;
	/**
	 * Pixels moved per arrow key press, in either direction.
	 */
	private static final int LINE_JUMP_SIZE = 23;

	/**
	 * Returns the given composite or its parent if it is a scrolled composite, otherwise null.
	 */
	private ScrolledComposite getSC(Composite c) {
		ScrolledComposite sc = null;
		if (c instanceof ScrolledComposite)
			sc = (ScrolledComposite) c;
		else if (c.getParent() instanceof ScrolledComposite)
			sc = (ScrolledComposite) c.getParent();
		return sc;
	}

	/**
	 * Handles the keyboard page interaction commands for arrow keys, page up, page down, home and
	 * end.
	 * 
	 * @param source
	 *            the object to find the viewport on.
	 * @param keyCode
	 *            The SWT keycode.
	 */
	public void scroll(Object source, int keyCode) {
		if (source instanceof FigureCanvas) {
			FigureCanvas canvas = (FigureCanvas) source;
			Point viewLocation = canvas.getViewport().getViewLocation();
			switch (keyCode) {
				case SWT.ARROW_UP:
					canvas.scrollToY(viewLocation.y - LINE_JUMP_SIZE);
				break;
				case SWT.ARROW_DOWN:
					canvas.scrollToY(viewLocation.y + LINE_JUMP_SIZE);
				break;
				case SWT.ARROW_LEFT:
					canvas.scrollToX(viewLocation.x - LINE_JUMP_SIZE);
				break;
				case SWT.ARROW_RIGHT:
					canvas.scrollToX(viewLocation.x + LINE_JUMP_SIZE);
				break;
				case SWT.PAGE_UP:
					// The float product is truncated by the int cast; e.g. y 100 and height 400
					// give 100 - 380 = -280.
					canvas.scrollToY((int) (viewLocation.y - PAGE_JUMP_RATIO * canvas.getClientArea().height));
				break;
				case SWT.PAGE_DOWN:
					canvas.scrollToY((int) (viewLocation.y + PAGE_JUMP_RATIO * canvas.getClientArea().height));
				break;
				case SWT.HOME:
					canvas.scrollToY(0);
				break;
				case SWT.END:
					// Integer.MAX_VALUE is passed on unchanged, so reaching the content end
					// depends on the canvas limiting the value.
					canvas.scrollToY(Integer.MAX_VALUE);
			}
		}
		else if (source instanceof Composite) {
			// Accepts either the scrolled composite itself or a direct child of one.
			ScrolledComposite sc = getSC((Composite) source);
			org.eclipse.swt.graphics.Point origin = sc.getOrigin();
			switch (keyCode) {
				case SWT.ARROW_UP:
					sc.setOrigin(origin.x, origin.y - LINE_JUMP_SIZE);
				break;
				case SWT.ARROW_DOWN:
					sc.setOrigin(origin.x, origin.y + LINE_JUMP_SIZE);
				break;
				case SWT.ARROW_LEFT:
					sc.setOrigin(origin.x - LINE_JUMP_SIZE, origin.y);
				break;
				case SWT.ARROW_RIGHT:
					sc.setOrigin(origin.x + LINE_JUMP_SIZE, origin.y);
				break;
				case SWT.PAGE_UP:
					// The page height here comes from the vertical scroll bar's size, not from a
					// client area.
					sc.setOrigin(origin.x, (int) (origin.y - PAGE_JUMP_RATIO * sc.getVerticalBar().getSize().y));
				break;
				case SWT.PAGE_DOWN:
					sc.setOrigin(origin.x, (int) (origin.y + PAGE_JUMP_RATIO * sc.getVerticalBar().getSize().y));
				break;
				case SWT.HOME:
					sc.setOrigin(origin.x, 0);
				break;
				case SWT.END:
					sc.setOrigin(origin.x, Integer.MAX_VALUE);
			}
		}
	}

	/**
	 * KeyListener event handler for the Scrolled Composite area.
	 * 
	 * @param e
	 *            The KeyEvent.
	 */
	public void keyPressed(KeyEvent e) {
		scroll(e.getSource(), e.keyCode);
	}
}
