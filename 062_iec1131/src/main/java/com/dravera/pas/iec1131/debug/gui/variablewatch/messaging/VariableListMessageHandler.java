/*
 * Shows and hides a floating read-only message area drawn over a given parent composite, through
 * one shared handler. expandLogViewer stores the parent and opens the view, which builds a new
 * area on each open and then makes it visible on the UI thread. closeLogView hides the area and
 * disposes it, together with the color and font it owns. _viewOpen is the single state flag, so a
 * second open or close in a row does nothing.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch.messaging;

import org.eclipse.jface.dialogs.ControlAnimator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class VariableListMessageHandler {

	// Member objects
	private static VariableListMessageHandler _mInstance;
	/**
	 * Recreated on every open and set to null on close, so it is non-null only while the view is
	 * open.
	 */
	private VariableListMessageArea _messageArea;
	private ControlAnimator _animator;
	private boolean _viewOpen = false;
	private Composite _parentContainer;

	private VariableListMessageHandler() {

	}

	public static VariableListMessageHandler getInstance() {
		if (_mInstance == null) {
			_mInstance = new VariableListMessageHandler();
		}

		return _mInstance;
	}

	/**
	 * Show the LogViewer 
	 */
	public void expandLogViewer(Composite parent) {

		// Replaced on each call, and later opens, closes and bounds all use the parent from the
		// latest call.
		_parentContainer = parent;
		openLogView();
	}

	/**
	 * Initialize the message area
	 */
	private void initErrMsg() {

		// Widgets are created on the calling thread, outside syncExec, so expandLogViewer must
		// itself run on the UI thread.
		Shell shell = _parentContainer.getShell();
		Display display = shell.getDisplay();

		Rectangle bounds = _parentContainer.getBounds();
		int parentBoundsWidth = bounds.width;
		int parentHeight = bounds.height;

		// Width is half the parent's width rounded up: 301 gives 301 - 150 = 151.
		_messageArea = new VariableListMessageArea(_parentContainer,
												   SWT.WRAP | SWT.READ_ONLY,
												   parentBoundsWidth - parentBoundsWidth / 2);

		// Placed 20 pixels right of and 70 pixels below the parent's origin, at the parent's full
		// height.
		_messageArea.setBounds(bounds.x + 20, bounds.y + 70,
							   parentBoundsWidth - parentBoundsWidth / 2, parentHeight);
		final Color background = new Color(display, 238, 238, 224);
		_messageArea.setBackground(background);
		final Font font = new Font(shell.getDisplay(), new FontData(
									"Helvetica", 8, SWT.NORMAL)); //$NON-NLS-1$
		_messageArea.setFont(font);
		// The color and font are made only for this area, so they are freed when it is disposed.
		_messageArea.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				background.dispose();
				font.dispose();
			}
		});

		// Starts hidden so the area only appears through setMessageAreaVisible.
		_animator = new ControlAnimator(_messageArea);
		_animator.setVisible(false);
		_messageArea.setVisible(false);
	}

	/**
	 * 
	 * @param visible
	 *            - if true the logviewer is set to visible, else not
	 */
	private void setMessageAreaVisible(boolean visible) {

		if (visible) {
			// moveAbove(null) puts the area on top of its siblings so other children do not cover
			// it.
			_messageArea.moveAbove(null);
		}

		_animator.setVisible(visible);
		_messageArea.setVisible(visible);

		Rectangle bounds = _parentContainer.getBounds();
		int parentBounds = bounds.width;
		int parentHeight = bounds.height;

		// Bounds are worked out again from the parent's current size, so the area follows any
		// resize since it was created.
		_messageArea.setBounds(bounds.x + 20, bounds.y + 70,
							   parentBounds - parentBounds / 2, parentHeight);

		// Raised a second time after the bounds change so it stays on top.
		if (visible) {
			_messageArea.moveAbove(null);
		}

	}

	/**
	 * 
	 * @return: True if the logviewer is open, else false
	 */
	public boolean isLogViewOpen() {
		return _viewOpen;
	}

	/**
	 * Open the LogViewer if not opened
	 */
	private void openLogView() {
		if (!_viewOpen) {
			initErrMsg();
			// syncExec blocks until the toggle has run on the UI thread; because of the guard, the
			// toggle always sets _viewOpen to true.
			_parentContainer.getDisplay().syncExec(new Runnable() {
				public void run() {
					_viewOpen = !_viewOpen;
					setMessageAreaVisible(_viewOpen);
				}
			});
		}
	}

	/**
	 * Close the LogViewer if opened 
	 */
	public void closeLogView() {
		// _viewOpen only becomes true in openLogView, so _parentContainer and _messageArea are set
		// whenever this branch runs.
		if (_viewOpen) {
			_parentContainer.getDisplay().syncExec(new Runnable() {
				public void run() {
					_viewOpen = !_viewOpen;
					setMessageAreaVisible(_viewOpen);
					// Disposing fires the dispose listener from initErrMsg, which frees the area's
					// color and font.
					_messageArea.dispose();
					_messageArea = null;
				}
			});
		}
	}
}
