/*
 * Shows a temporary warning popup over a GMF diagram and hides it again. showMessage picks the
 * diagram edit part, and showErrorMessage rebuilds the message area through initErrMsg. It then
 * shows the area on the UI thread and starts a timer that hides it. One shared instance holds the
 * widget, the animator and two flags: _errorShowing blocks new messages while one is up, and
 * _messageAreaInFocus keeps the popup open while the mouse is over it. setMessageAreaVisible sizes
 * and places the area each time it is shown or hidden.
 */
package com.dravera.pas.platform.gmf.runtime.diagram.ui.utils;

import org.eclipse.draw2d.FigureUtilities;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.parts.DiagramEditor;
import org.eclipse.gmf.runtime.diagram.ui.render.editparts.RenderedDiagramRootEditPart;
import org.eclipse.jface.dialogs.ControlAnimator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackAdapter;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.FontMetrics;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * This class provides the functionality to show an error message
 *
 * This class is a singleton
 */

public class PlatformMessageHandler {
	private static PlatformMessageHandler _mInstance = null;

	private PlatformImageAndMessageArea _messageArea;
	private ControlAnimator _animator;
	private boolean _errorShowing = false;
	private boolean _messageAreaInFocus = false;
	
	private DiagramEditPart _dep;

	private PlatformMessageHandler() {
	}

	/**
	 * Creates the shared instance on the first call and returns that same instance on later calls.
	 */
	public static PlatformMessageHandler getInstance() {
		if (_mInstance == null) {
			_mInstance = new PlatformMessageHandler();
		}
		return _mInstance;
	}

	/**
	 * 
	 * @param page - The Diagram Edit Part for the message to be shown on
	 * @param message - The text to be shown on the tool tip
	 */
	public void showMessage(DiagramEditPart page, String message) {
		// if the page is null use the diagram of the active editor
		if (page == null) {
			// The active editor is cast to DiagramEditor, so this path needs a diagram editor to
			// be the active editor.
			DiagramEditor pmultiEditor =
					(DiagramEditor) PlatformUI.getWorkbench().
					getActiveWorkbenchWindow().getActivePage().getActiveEditor();
			_dep = pmultiEditor.getDiagramEditPart();
		} else 
		{
			_dep = page;
		}
		
		showErrorMessage(message);
	}
	
	private void initErrMsg() {
		// The parent of _dep must be a RenderedDiagramRootEditPart, because its viewer's control
		// supplies the shell that hosts the message area.
		Shell shell = ((RenderedDiagramRootEditPart) _dep.getParent()).getViewer().getControl().getShell();
		
		Display display = shell.getDisplay();
		// Any earlier area is disposed before a new one is made, and its dispose listener frees
		// the color and font it created.
		if (_messageArea != null && !_messageArea.isDisposed()) {
			_messageArea.dispose();
		}
		_messageArea = new PlatformImageAndMessageArea(shell, 72);		
				
		// The color and font are operating-system resources, and the dispose listener below
		// releases them together with the area.
		final Color background = new Color(display, 252, 222, 56);
		_messageArea.setBackground(background);
		final Font font = new Font(shell.getDisplay(),	new FontData("Helvetica", 8, SWT.NORMAL)); //$NON-NLS-1$
		_messageArea.setFont(font);
		_messageArea.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				background.dispose();
				font.dispose();
			}
		});
		// showErrorMessage replaces this text right after initErrMsg returns.
		_messageArea.setText("This is a very long test error message from ger for the page");
		_messageArea.setImage(display.getSystemImage(SWT.ICON_WARNING));		
	
		_animator = new ControlAnimator(_messageArea);
		_animator.setVisible(false);
		_messageArea.setVisible(false);
		_messageArea.setMessageMouseTrackListener(new MouseTrackAdapter() {
			@Override
			public void mouseExit(MouseEvent e) {
				// Moving the mouse off the area hides it at once and clears _errorShowing, so the
				// next showMessage can display a message.
				if (!_messageArea.isDisposed()) {
					_messageAreaInFocus = false;
					setMessageAreaVisible(false);
					_errorShowing = false;
				}

			}

			@Override
			public void mouseEnter(MouseEvent e) {
				// While this flag is true, the five-second timer leaves the area visible and only
				// mouseExit hides it.
				_messageAreaInFocus = true;
				_messageArea.setBoldBorder(true);
				_messageArea.redraw();
			}
		});
	}
		
	
	
	private void setMessageAreaVisible(boolean visible) {
		if (!_messageArea.isDisposed()) {
			if (visible) {
				_messageArea.moveAbove(null); // Bring the message area to the top
			}
			_animator.setVisible(visible);
			_messageArea.setVisible(visible);
			
			// Adjust the size of the message area to the length of the text
			
			IFigure fig = ((RenderedDiagramRootEditPart) _dep.getParent()).getFigure();
			// The bounds are copied so that translateToAbsolute changes the copy and not the
			// figure's own rectangle.
			Rectangle bounds = fig.getBounds().getCopy();

			fig.translateToAbsolute(bounds);
			
			FontMetrics fontMet = FigureUtilities.getFontMetrics(_messageArea.getFont());
			int charWidth = fontMet.getAverageCharWidth();
			int charHeight = fontMet.getHeight();
			int descent = fontMet.getDescent();

			int textWidth = _messageArea.getText().length() * charWidth;
			// The number of rows is the text width divided by 170 pixels per row, rounded up, plus
			// one extra row. For example, 60 characters at an average width of 5 give 300 pixels,
			// so ceil(300/170)+1 = 3 rows. With a height of 12 and a descent of 2, that gives 3*14
			// = 42 pixels.
			int rows = (int) Math.ceil(textWidth / 170.0) + 1;
			int totalHeigth = rows * (charHeight + descent);
			
			// The area is 280 pixels wide and starts at the horizontal middle of the diagram
			// figure, 11 pixels below its top.
			_messageArea.setBounds(bounds.x + bounds.width / 2, bounds.y + 11, 280, totalHeigth);
			setMessageLayoutData();
			
			if (visible) {
				_messageArea.moveAbove(null); // Bring the message area to the top
			}
		}
	}
	
	private void setMessageLayoutData() {
		if (_messageArea == null) { return ; }
		FormData messageAreaData = new FormData();
		// The bottom edge is attached to 100 percent of the parent with no offset, which only has
		// an effect if the parent uses a FormLayout.
		messageAreaData.bottom = new FormAttachment(100, 0);
		_messageArea.setLayoutData(messageAreaData);
	}
	
	private void showErrorMessage(String message) {
		// While a message is showing, later calls are ignored and their text is dropped.
		if (!_errorShowing) {
			initErrMsg();
			_messageArea.setText(message);
			// syncExec runs the runnable on the display's UI thread and blocks the caller until it
			// finishes.
			_dep
					.getViewer().getControl().getDisplay().syncExec(
							new Runnable() {
								public void run() {
									if (!_messageArea.isDisposed()) {
										setMessageAreaVisible(true);
										_errorShowing = true;
										_messageArea.moveAbove(null);
										// hide the message again after five seconds unless the mouse is over it
										_dep.getViewer().getControl()
												.getDisplay().timerExec(5000,
														new Runnable() {
															public void run() {
																if (!_messageArea
																		.isDisposed()) {
																	if (!_messageAreaInFocus) {
																		setMessageAreaVisible(false);
																		_errorShowing = false;
																	}
																}
															}

														});
									}
								}
							});			
		}
	}

}
