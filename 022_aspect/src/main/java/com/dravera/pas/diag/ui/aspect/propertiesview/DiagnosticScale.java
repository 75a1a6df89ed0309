/*
 * Provides a composite that picks a diagnostic priority with a 15-position SWT scale, from 0 to
 * 14. It stacks a fixed severity band (error, warning, status), a custom-painted strip with the
 * selected priority's name and number, and the scale. Each position indexes into the priority
 * list. Moving the scale repaints only the name strip, which reads the list and the selection
 * again on every paint. The two fonts are created here and released when the composite is
 * disposed.
 */
package com.dravera.pas.diag.ui.aspect.propertiesview;

import com.dravera.pas.diag.ui.aspect.listdialogs.PSRTableContentProvider;
import com.dravera.pas.diag.ui.aspect.resources.AspectMessages;
import com.dravera.pas.diag.ui.aspect.util.DiagUtils;
import com.dravera.pas.diag.ui.common.utils.GuiHelper;
import com.dravera.pas.diagnostic.model.PSRListItem;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.model.util.ModelUtil;

import org.eclipse.emf.common.util.EList;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Scale;
import org.eclipse.ui.forms.widgets.Hyperlink;

public class DiagnosticScale extends Composite {

    /**
     * Its selection is used directly as an index into _priorityList, so the list needs an entry
     * for every reachable position, 0 to 14.
     */
    private Scale _diagScale;
    private Composite _severityComposite;
    private Composite _priorityName;
    private EList<PSRListItem> _priorityList;
	private Hyperlink _priorNameLabel;

    // diagnostic color indices: 0 = error, 1 = warning, 2 = status
    private final Color RED = GuiHelper.getColorForDiagnostics(0);
    /**
     * The colors come from GuiHelper and are not disposed here, unlike the two fonts below.
     */
    private final Color YELLOW = GuiHelper.getColorForDiagnostics(1);
    private final Color WHITE = GuiHelper.getColorForDiagnostics(2);

    /**
     * Pixel offsets of the priority number from the name's x position and from the strip's top
     * margin. With y = 5, the number is drawn 22 pixels down.
     */
    private static final int PRIORITY_NUMBER_HORIZONTAL_OFFSET = 9;
	private static final int PRIORITY_NUMBER_VERTICAL_OFFSET = 17;
	
    private Font _font = new Font(getDisplay(), "Verdana", 8, SWT.NORMAL);
    private Font _priorNameFont = new Font(getDisplay(), "Verdana", 7, SWT.NORMAL);

    public DiagnosticScale(Composite parent, int style, EList<PSRListItem> priorityList) {
        super(parent, style);
        _priorityList = priorityList;
        // The fonts are owned by this widget, so they are disposed with it.
        addListener(SWT.Dispose, new Listener() {
            public void handleEvent(Event event) {
                _font.dispose();
                _priorNameFont.dispose();
            }
        });

        // A single-column GridLayout stacks the three children in creation order: severity band,
        // name strip, scale.
        setLayout(new GridLayout());

        _severityComposite = new Composite(this, SWT.NONE);
        GridData severityCompositeData = new GridData(GridData.FILL_BOTH);
        severityCompositeData.verticalAlignment = SWT.TOP;
        severityCompositeData.heightHint = 21;
        _severityComposite.setLayoutData(severityCompositeData);

        // Create the priority name composite
        _priorityName = new Composite(this, SWT.NONE);
        GridData priorNameData = new GridData(GridData.FILL_HORIZONTAL);
        priorNameData.heightHint = 40;
        _priorityName.setLayoutData(priorNameData);
        
        // Maximum 14 with the default minimum gives 15 positions. The name strip is divided into
        // the same 15 chunks.
        _diagScale = new Scale(this, SWT.NONE);
        _diagScale.setMaximum(14);
        _diagScale.setPageIncrement(1);
        GridData diagScaleData = new GridData(GridData.FILL_HORIZONTAL);
        diagScaleData.heightHint = 38;
        diagScaleData.verticalAlignment = SWT.TOP;
        _diagScale.setLayoutData(diagScaleData);

        //add listeners for the priority name
        _diagScale.addListener(SWT.Selection, new DiagScaleListener());

        _severityComposite.addPaintListener(new PaintListener() {
            public void paintControl(PaintEvent e) {
                paintSeverityGraphic(e.gc);
            }
        });
        
        _priorityName.addPaintListener(new PaintListener() {
			public void paintControl(PaintEvent e) {
                paintPriorityNameGraphic(e.gc);
			}
		});
        
    }

    /**
     * This does not repaint; the next paint of the name strip reads the new list.
     */
    public void setPriorityList(EList<PSRListItem> priorityList) {
    	_priorityList = priorityList;
    }

    /**
     * Draws a gray frame 20 pixels high, then three colored cells, each starting where the
     * previous one ended.
     */
    private void paintSeverityGraphic(GC gc) {

        gc.setForeground(_severityComposite.getDisplay().getSystemColor(SWT.COLOR_GRAY));
        gc.setFont(_font);

        Rectangle clientArea = _severityComposite.getClientArea();
        int width = clientArea.width;
        int height = 20;
        gc.drawRectangle(0, 0, width - 1, height);

        // For example, a client width of 300 gives cells of 100 pixels each, unless a label is
        // wider.
        int widthStep = width / 3;
        gc.setForeground(_severityComposite.getDisplay().getSystemColor(SWT.COLOR_BLACK));

        int endErrorPosition = drawRectangleAndText(AspectMessages.getString("Priority_Error"), //$NON-NLS-1$
                RED, 0, gc, widthStep, height);
        int endWarningPosition = drawRectangleAndText(AspectMessages.getString("Priority_Warning"), //$NON-NLS-1$
                YELLOW, endErrorPosition, gc, widthStep, height);
        drawRectangleAndText(AspectMessages.getString("Priority_Status"), //$NON-NLS-1$
                WHITE, endWarningPosition, gc, widthStep, height);
    }

    /**
     * Each cell is as wide as its share or its text, whichever is larger, minus 1. The returned
     * end position chains the cells. For example, a 100-pixel share with a 40-pixel label fills 99
     * pixels from start + 1, draws the text at start + 1 + 29, and returns start + 99.
     */
    private int drawRectangleAndText(String text, Color background,
            int startPosition, GC gc, int rectangleWidth, int height) {

        gc.setBackground(background);
        int stringWidth = findWidth(gc, text);
        int width = Math.max(rectangleWidth, stringWidth) - 1;

        gc.fillRectangle(startPosition + 1, 1, width, height - 1);
        gc.drawString(text, startPosition + 1 + (width - stringWidth) / 2,
                height / 4);
        return startPosition + width;
    }

    /**
     * Sums per-character widths in the current font to get the label width used for sizing and
     * centering.
     */
    private int findWidth(GC gc, String text) {
        int result = 0;

        for (char c : text.toCharArray()) {
            result += gc.getCharWidth(c);
        }

        return result;
    }

    /**
	 * Paints the Priority Name Composite, together with the Priority number.
	 * @param gc
	 */
	private void paintPriorityNameGraphic(GC gc){
		gc.setFont(_priorNameFont);
		// A null list entry is allowed; it shows the blank label in gray and skips the number box.
		PSRListItem selectedPriority = _priorityList.get(_diagScale.getSelection());
		String priorityName = AspectMessages.getString("Blank_LABEL");
		if (selectedPriority != null){
			priorityName = DiagUtils.getInstance().getName(selectedPriority, PSRTableContentProvider.PSRType.PRIORITY);
		}
		
		// Each scale position maps to one fifteenth of the strip width, so the text tracks the
		// scale thumb.
		int chunkSize = _priorityName.getClientArea().width / 15; 

		String stringToDraw = priorityName.length() > 0 ? priorityName : AspectMessages.getString("Blank_LABEL");
		String priorityStringToDraw = selectedPriority != null ? selectedPriority.getNumber() + "" : "";
		// Text is gray when it contains the blank label, either because the entry is null or
		// because its name is empty.
		if (stringToDraw.contains(AspectMessages.getString("Blank_LABEL"))){
			gc.setForeground(_priorityName.getDisplay().getSystemColor(SWT.COLOR_GRAY));
		}
		else{
	        gc.setForeground(_priorityName.getDisplay().getSystemColor(SWT.COLOR_BLACK));			
		}
		// If the text would overrun the right edge, it is shifted left by the overflow. For
		// example, width 300 gives chunk 20; selection 12 gives x 240; an 80-pixel text ends at
		// 320, so diff is -20 and x becomes 220. A diff of exactly 0 adds nothing.
		int rightmostExtentOfString = chunkSize * (_diagScale.getSelection()) + gc.textExtent(stringToDraw).x;
		int diffFromEndOfComposite = _priorityName.getBounds().width - rightmostExtentOfString;
		int x = 0;
		final int y = 5;
		if (diffFromEndOfComposite > 0){
            x = chunkSize * (_diagScale.getSelection());
		}
		else{
        	x	= chunkSize * (_diagScale.getSelection()) + diffFromEndOfComposite; 
		}
		gc.drawString(stringToDraw, x + 1, y + 1);
		if (selectedPriority == null) {
			return;
		}
		
		//Draw the Priority number
		gc.setForeground(_priorityName.getDisplay().getSystemColor(SWT.COLOR_BLACK));
		// The number is drawn in black, and a 2-pixel rounded box 5 pixels larger than its text is
		// drawn around it, colored by priority band.
		gc.drawString(priorityStringToDraw, x + PRIORITY_NUMBER_HORIZONTAL_OFFSET, y + PRIORITY_NUMBER_VERTICAL_OFFSET);
		gc.setForeground(calculateRectBorderColor(selectedPriority.getNumber()));
		gc.setLineWidth(2);
		gc.drawRoundRectangle(x + PRIORITY_NUMBER_HORIZONTAL_OFFSET - 2, y + PRIORITY_NUMBER_VERTICAL_OFFSET - 2, gc.textExtent(priorityStringToDraw).x + 5, 
				gc.textExtent(priorityStringToDraw).y + 5, 2, 2);
	}
	
	/**
	 * Priorities 1–5 get the error color and 6–10 the warning color. Anything else, including 0,
	 * negatives and values above 10, gets GuiHelper's border color.
	 */
	private Color calculateRectBorderColor(int priorityNumber) {
		if (priorityNumber > 0 && priorityNumber < 6){
			return RED;
		}
		else if (priorityNumber > 5 && priorityNumber < 11){
			return YELLOW;
		}
		else{
			return GuiHelper.getBorderColor();
		}
	}

	/**
     * Returns a copy of the currently selected priority
     */
    public PSRListItem getPriority() {
        // The scale selection is the list index, so the returned item is the entry at that
        // position, copied without its children.
        int priorityNumber = _diagScale.getSelection();
        return ModelUtil.copyWithoutChildren(_priorityList.get(priorityNumber));

    }

    /**
     * Sets the priority
     */
    public void setPriority(int priorNumber) {
    	 // The scale is set to the priority number minus one, so number 1 selects position 0.
    	 _diagScale.setSelection(priorNumber - 1);

    }

    public void addSelectionListener(SelectionListener selListener){
    	_diagScale.addSelectionListener(selListener);
    }
    
  /**
   * Repaints only the name strip on each scale move; the severity band never changes.
   */
  private class DiagScaleListener implements Listener {
	public void handleEvent(Event event){
		_priorityName.redraw();
	}
  }

/**
 * Returns the PriorityName hyperlink
 * @return
 */
public Hyperlink getPriorityHyperlink() {
	return _priorNameLabel;
}

/**
 * The name strip is also redrawn explicitly, so its text follows the current selection when the
 * whole widget is redrawn. Failures are logged and printed rather than thrown.
 */
@Override
public void redraw() {

	super.redraw();
	try{
		_priorityName.redraw();
	}catch(Exception ex){
        ExceptionLogger.logException(ex);
	    ex.printStackTrace();
	}
}

}
