/*
 * Shows a borderless pop-up shell over a block's figure with a multi-line text field for editing
 * the block's comment. open builds the shell contents, preloads and selects the existing comment,
 * and attaches listeners that keep the vertical scrollbar and layout current. It sizes the shell
 * either from the display properties or from the annotation figure's bounds, then places it in
 * display coordinates. Nothing is saved until the text field loses focus; saveAnnotationText then
 * writes the text to the block, closes the shell and, in add mode, updates the page rows.
 */
package com.dravera.pas.pmulti.diagram.custom.block.dialogs;

import com.dravera.pas.pmulti.diagram.custom.figures.AbstractFigureWithAnnotation;
import com.dravera.pas.pmulti.diagram.custom.figures.AnnotationFigure;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiResourceRegistry;
import com.dravera.pas.pmulti.diagram.custom.refactor.presentation.DisplayPropertiesProvider;
import com.dravera.pas.pmulti.diagram.custom.refactor.presentation.IDisplayProperties;
import com.dravera.pas.pmulti.diagram.custom.utils.BlockUpdater;
import com.dravera.pas.pmulti.diagram.custom.utils.PageUpdater;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.PopUpHelper;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * This class can be used to create or edit the Annotations
 * 
 */
public class AnnotationDialog extends PopUpHelper {//TODO should be revised and Annotation otherwise addressed
	
	/**
	 * Both colors are looked up once, when the class loads, and are shared by every dialog
	 * instance.
	 */
	private static final Color colorAnnotationBackground = PmultiResourceRegistry.getColorRegistry().get("annotation_background");
	private static final Color annotationBorderColor = PmultiResourceRegistry.getColorRegistry().get("selection");
	/**
	 * The control the pop-up belongs to; the figure's absolute coordinates are relative to it and
	 * are mapped from it into display coordinates.
	 */
	private Control _control;
	private Text autoText;
	/**
	 * When true, saving also updates the page rows for the block.
	 */
	private boolean _isAdd;
	public AnnotationDialog(Control control, boolean isAdd) {
		super(control, SWT.NO_TRIM);
		_control = control;
		_isAdd = isAdd;
	}

	public void open(final AbstractBlock block, final IFigure figure) {
		Shell shellContainer = getShell();
		shellContainer.setBackground(colorAnnotationBackground);
		shellContainer.setLayout(new FillLayout());

		Composite cp = new Composite(shellContainer, SWT.NONE);
		cp.addPaintListener(new PaintListener() {
			public void paintControl(PaintEvent e) {				
				Composite c = (Composite)e.widget;
				Rectangle b = c.getBounds();
				e.gc.setLineWidth(2);
				e.gc.setForeground(annotationBorderColor);				
				// The line width of 2 and the inset of 2 px keep the stroke inside the composite;
				// a 200x100 composite gets the rectangle (2,2,196,96).
				e.gc.drawRectangle(2, 2, b.width - 4, b.height - 4);
			}
		});
		cp.setBackground(colorAnnotationBackground);
		GridLayout gL = new GridLayout(1, true);
		cp.setLayout(gL);
		autoText = new Text(cp, SWT.MULTI | SWT.WRAP | SWT.V_SCROLL | SWT.BORDER);
		autoText.setFont(AnnotationFigure.annotationFont);
		GridData gridData = new GridData(GridData.FILL_BOTH);
		autoText.setLayoutData(gridData);		
		autoText.addPaintListener(new PaintListener() {
			public void paintControl(PaintEvent e) {				
			 // The "Enter text" placeholder is painted only while the field is empty. It is
			 // positioned at the top-left of the text's client area.
			 if (autoText.getText() == null || autoText.getText().isEmpty()) {   
				e.gc.setForeground(annotationBorderColor);
				e.gc.drawText("Enter text", autoText.getClientArea().x +1, autoText.getClientArea().y, true);
			 } else {
				e.gc.dispose();
			 }				
			}
		});
		
		String comment = block.getComment();
		if (comment != null) {
			autoText.setText(comment);
			// Selecting everything makes the first keystroke replace the existing comment.
			autoText.selectAll();
		}
		
		Listener scrollBarListener = new Listener() {
			public void handleEvent(Event event) {
				Text t = ((Text) event.widget);
				// The scrollbar is rechecked on both resize and modify; on modify the parent is
				// also laid out again and the caret is scrolled into view.
				setScrollBar(t);
				if (event.type == SWT.Modify) {
					t.getParent().layout(true);
					t.showSelection();
				}
			}
		};

		autoText.addListener(SWT.Resize, scrollBarListener);
		autoText.addListener(SWT.Modify, scrollBarListener);
		
		// Losing focus is the only trigger for saving the text.
		autoText.addFocusListener(new FocusListener() {

			@Override
			public void focusLost(FocusEvent e) {
				saveAnnotationText(block, figure);
			}
			@Override
			public void focusGained(FocusEvent e) {
			}
		});

		IDisplayProperties displayProperties = DisplayPropertiesProvider.getInstance().getDisplayProperties();
		int width = displayProperties.getAnnotationDialogWidth();
		int height = displayProperties.getAnnotationDialogHeight();
		Rectangle swtRect = null;
		
		org.eclipse.draw2d.geometry.Rectangle r = figure.getBounds().getCopy();
		figure.translateToAbsolute(r);
		
		// An AnnotationFigure is covered exactly by the shell; any other figure gets a shell of
		// the configured size anchored at the figure's top-left corner.
		if (figure instanceof AnnotationFigure) {
			width = r.width;
			height = r.height;
		}
		swtRect = new Rectangle(r.x, r.y,  width, height);
		// The figure bounds are absolute within the viewer control, and shell bounds must be in
		// display coordinates, so they are mapped from _control.
		shellContainer.setBounds(Display.getDefault().map(_control, null, swtRect));

		shellContainer.open();
	}
	
	/**
	 * The annotation figure is refreshed first; the text is then written and the shell closed, and
	 * the rows are updated last, only in add mode.
	 */
	private void saveAnnotationText(AbstractBlock block, IFigure figure) {
		if (figure instanceof AnnotationFigure) {
			AnnotationFigure annotationFigure = (AnnotationFigure)figure;
			IFigure abstractFigure = annotationFigure.getAbstractFigure();	
			if (abstractFigure instanceof AbstractFigureWithAnnotation) {
				((AbstractFigureWithAnnotation) abstractFigure).refreshAnnotationFigure();
			}
		}
		
		String newText = autoText.getText();
		String blockComment = block.getComment();
		// CRLF is converted to LF only when both texts are non-null and differ, so "a\r\nb"
		// becomes "a\nb"; otherwise the text is stored as entered.
		if (newText != null && blockComment != null) {
			if (!blockComment.equals(newText)) {
				if (newText.contains("\r\n")) {
					newText = newText.replaceAll("\r\n", "\n");
				}
			}
		}
		// The block is updated even when the text has not changed.
		BlockUpdater.updateBlockAnnotation(block, newText);
		getShell().close();
		if (_isAdd) {
			PageUpdater.updateRowsForBlock(block);
		}
	}
	
	private void setScrollBar(Text t) {
		Rectangle r1 = t.getClientArea();
		Rectangle r2 = t.computeTrim(r1.x, r1.y, r1.width, r1.height);
		Point p = t.computeSize(r1.width, SWT.DEFAULT, true);		
		// The bar is shown when the trimmed height is at most the preferred text height at the
		// current width; with a trim height of 80, text of height 120 shows it and text of height
		// 60 hides it.
		t.getVerticalBar().setVisible(r2.height <= p.y);
	}

	/**
	 * Left empty, so no extra shell listeners are added; the dialog's own close path is
	 * saveAnnotationText.
	 */
	@Override
	protected void hookShellListeners() {
	}

	/**
	 * Becomes false once the shell has been closed and disposed.
	 */
	public boolean isActive() {
		return !getShell().isDisposed();
	}

}
