/*
 * Builds a bordered tooltip figure that shows its content in a scroll pane with a small
 * right-aligned footer row beneath it. The content is either one message, with an optional image
 * beside it, laid out by init, or an ordered map of texts to icons, laid out by create with one
 * icon and text row per entry. A two-value state switches the border between its inactive and
 * active looks and sets the stored footer's hint text and colour. Scrolling up or down moves by 25
 * pixels and happens only while the figure is active.
 */
package com.dravera.pas.hwconfig.diagram.hover;

import com.dravera.pas.hwconfig.diagram.internal.gui.resources.PluginTexts;
import com.dravera.pas.hwconfig.diagram.utils.HwconfigGMFEditorUtils;
import com.dravera.pas.hwconfig.model.HardwareDevice;
import com.dravera.pas.platform.gui.tooltip.IActivatableTooltip;
import com.dravera.pas.platform.gui.tooltip.ICopyableTooltip;
import com.dravera.pas.platform.gui.tooltip.IScrollableTooltip;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map.Entry;

import org.eclipse.draw2d.Border;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.CompoundBorder;
import org.eclipse.draw2d.GridData;
import org.eclipse.draw2d.GridLayout;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.MarginBorder;
import org.eclipse.draw2d.PositionConstants;
import org.eclipse.draw2d.RectangleFigure;
import org.eclipse.draw2d.SchemeBorder;
import org.eclipse.draw2d.ScrollPane;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.gmf.runtime.draw2d.ui.figures.OneLineBorder;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

/**
 * The width and height caps are applied through grid width hints and LScrollPane, and apply to
 * both construction paths.
 */
public class ScrollableTooltipFigure extends RectangleFigure implements IActivatableTooltip, IScrollableTooltip,
        ITooltipWithText, ICopyableTooltip {
    /**
     * Only ACTIVE lets handleScrollUp and handleScrollDown move the view.
     */
    private enum STATE {
        ACTIVE, INACTIVE
    };

    /** The Constant MAX_HEIGHT. */
    protected static final int MAX_HEIGHT = 300;

    /** The Constant MAX_WIDTH. */
    protected static final int MAX_WIDTH = 320;

    /** Pixel increments for scrolling. */
    private static final int SCROLLING_INCREMENT = 25;

    /**
     * These are static, so one font and one colour are shared by every instance.
     */
    private static final Font SMALL_FONT = new Font(null, "Arial", 8, SWT.NORMAL);
    private static final Color HOVER_ACTIVE_BORDER_COLOR = new Color(null, 180, 180, 180);
  
    /**
     * Filled only by the map constructor, in map order; for the message constructors it stays
     * null, and getAllToolTips returns null.
     */
    private List<String> _toolTipList;

    /**
     * An inactive figure gets a 3-pixel tooltip-background margin inside a thin gray line.
     */
    private static final Border INACTIVE_TOOLTIP_BORDER = new CompoundBorder(
            new LineBorder(ColorConstants.tooltipBackground, 3),
            new LineBorder(ColorConstants.gray, 1));

    /**
     * An active figure gets a raised white and dark-gray scheme edge with a thicker light-gray
     * band.
     */
    private static final Border ACTIVE_TOOLTIP_BORDER = new CompoundBorder(
            new SchemeBorder(new SchemeBorder.Scheme(new Color[] { ColorConstants.white },
                    new Color[] { ColorConstants.darkGray })),
            new LineBorder(HOVER_ACTIVE_BORDER_COLOR, 3));

    /** Top line of the footer border. */
    private static final Border FOOTER_TOP_LINE = new OneLineBorder(ColorConstants.gray, 1, PositionConstants.TOP);

    /* instance members */

    /** The current state. */
    private STATE _state;

    /** The viewed area. */
    private ScrollPane _scrollpane;

    /**
     * Returned by getText, and used as the copy text whenever _copyText is null.
     */
    private String _message;

    private Image _image = null;
    /**
     * Compared with the focused editor's device to decide whether the footer shows any hint.
     */
    private HardwareDevice _hardwareDevice;
    /**
     * Assigned only in create; while it is null, refreshFooterActionLabel does nothing.
     */
    private Label _footer;
    /**
     * Non-null only after create has run.
     */
    private StringBuilder _copyText;

    /**
     * Instantiates a new scrollable tooltip figure.
     * 
     * @param message
     *            the message
     */
    public ScrollableTooltipFigure(final String message) {
        _message = message;
        init(message);
    }

    /**
     * Instantiates a new scrollable tooltip figure.
     * 
     * @param image
     *            image next to text
     * @param message
     *            the message
     */
    public ScrollableTooltipFigure(Image image, final String message) {
        _message = message;
        // The image must be stored before init, because init reads _image to choose between a
        // plain and a two-column layout.
        _image = image;
        init(message);
    }
    
    public ScrollableTooltipFigure(LinkedHashMap<String, Image> toolTipsWithIcons, HardwareDevice hardwareDevice) {
        // The list must exist before create runs, because create adds each text to it.
        _toolTipList = new ArrayList<String>();
        // Set before create so that the footer text computed inside create can compare against
        // this device.
        _hardwareDevice = hardwareDevice;
        create(toolTipsWithIcons);
    }
    
    /**
     * For map-built figures this returns the joined texts; otherwise it returns the single
     * message.
     */
    public String getCopyText() {
        if (_copyText == null) {
            return _message;
        }
        return _copyText.toString();
    }

    /**
     * Builds the tooltip content from entries of 'ToolTipText' and 'Image', one row per entry, plus a footer.
     * 
     * @param toolTipsWithIcons
     */
    private void create(LinkedHashMap<String, Image> toolTipsWithIcons) {
        // Default tooltip
        setState(STATE.INACTIVE);
        // The default grid has one column, so the scroll pane and the footer stack vertically.
        GridLayout layout = new GridLayout();
        setLayoutManager(layout);

        _scrollpane = new LScrollPane();

        _copyText = new StringBuilder();
        Label compositeLabel = new Label();
        // With two columns, each icon lands to the left of its text, and each entry fills one row.
        GridLayout fl = new GridLayout(2, false);
        compositeLabel.setLayoutManager(fl);

        // LinkedHashMap iteration keeps insertion order; an empty map leaves the view empty and
        // the copy text "".
        for (Entry<String, Image> tst : toolTipsWithIcons.entrySet()) {
            IFigure spContents = new FlowTooltipFigure(tst.getKey());

            Label image = new Label();
            image.setIcon(tst.getValue());
            image.setIconAlignment(PositionConstants.BOTTOM);
            image.setLabelAlignment(PositionConstants.TOP);

            compositeLabel.add(image);
            compositeLabel.add(spContents);
            // For entries "A" and "B", the copy text becomes "A\nB\n".
            _copyText.append(tst.getKey());
            _copyText.append("\n"); //$NON-NLS-1$
            _toolTipList.add(tst.getKey());
        }

        _scrollpane.setView(compositeLabel);
        _scrollpane.setScrollBarVisibility(ScrollPane.AUTOMATIC);

        GridData gd1 = new GridData();
        // Fixes the pane's width at 320; the text inside wraps at 270 in FlowTooltipFigure.
        gd1.widthHint = MAX_WIDTH;

        add(_scrollpane, gd1);

        // Create the footer
        _footer = new Label();
        _footer.setParent(this);
        _footer.setFont(SMALL_FONT);
        _footer.setForegroundColor(ColorConstants.gray);
        _footer.setBorder(FOOTER_TOP_LINE);
        _footer.setLabelAlignment(PositionConstants.RIGHT);
        _footer.setTextAlignment(PositionConstants.RIGHT);

        GridData gd2 = new GridData();
        gd2.widthHint = MAX_WIDTH;
        gd2.heightHint = 16;

        // The footer is refreshed here, so its text reflects the INACTIVE state set at the start
        // of create.
        refreshFooterActionLabel();
        add(_footer, gd2);
    }

    /**
     * refresh the (bottom line) action text, according to current state, if its still 'valid
     */
    private void refreshFooterActionLabel() {
        if (_footer != null) {
            _footer.setText(getFooterActionText());
            // _state is checked for null because the footer can be refreshed before a state has
            // been assigned.
            if ((_state != null) && _state.equals(STATE.ACTIVE)) {
                _footer.setForegroundColor(ColorConstants.darkGreen);
            } else {
                _footer.setForegroundColor(ColorConstants.gray);
            }
            _footer.repaint();
        }
    }

    /**
     * see refreshFooterActionLabel().
     * 
     * @return
     */
    private String getFooterActionText() {
        // Stays empty, leaving the footer blank, unless this figure's device is the one in the
        // focused editor.
        String text = "";
        // Only show text if the hover is linked to the currently active (focused) editor
        if ((_hardwareDevice != null)
                && (HwconfigGMFEditorUtils.getHardwareDeviceFromFocusedCurrentEditor() != null)
                && ((Object) HwconfigGMFEditorUtils.getHardwareDeviceFromFocusedCurrentEditor()).equals(_hardwareDevice)) {
            // ACTIVE shows the copy hint and INACTIVE the activation hint.
            switch (_state) {
                case ACTIVE:
                    text += PluginTexts.Device_Hover_Press_CTRL_C_To_Copy;
                    break;
                case INACTIVE:
                    text += PluginTexts.Device_Hover_Press_F8_To_Activate;
                    break;
                default:
                    break;
            }
        }

        return text;
    }

    private void init(final String message) {
        // Default tooltip
        setState(STATE.INACTIVE);
        GridLayout layout = new GridLayout();
        setLayoutManager(layout);

        _scrollpane = new LScrollPane();

        // The side margins of 4 keep the text off the pane edges.
        IFigure spContents = new FlowTooltipFigure(message);
        // required default border (normally margin)
        spContents.setBorder(new MarginBorder(0, 4, 0, 4));

        // Without an image, the flow figure alone is the scrolled content.
        if (_image == null) {
            _scrollpane.setContents(spContents);
        } else {
            // The image label sits beside the message inside the scrolled contents.
            TLabel l = new TLabel();
            l.setIcon(_image);
            Label compositeLabel = new Label();
            compositeLabel.setLayoutManager(new GridLayout(2, false));
            compositeLabel.add(l);
            compositeLabel.add(spContents);
            _scrollpane.setContents(compositeLabel);
        }

        _scrollpane.setScrollBarVisibility(ScrollPane.AUTOMATIC);

        GridData gd1 = new GridData();
        gd1.widthHint = MAX_WIDTH;

        add(_scrollpane, gd1);

        // Create the footer
        Label footer = new Label();
        footer.setFont(SMALL_FONT);
        footer.setForegroundColor(ColorConstants.gray);
        footer.setBorder(FOOTER_TOP_LINE);
        footer.setLabelAlignment(PositionConstants.RIGHT);
        footer.setTextAlignment(PositionConstants.RIGHT);

        refreshFooterActionLabel();

        GridData gd2 = new GridData();
        gd2.widthHint = MAX_WIDTH;
        gd2.heightHint = 16;

        add(footer, gd2);
    }

    /**
     * Sets the state and the matching border.
     * 
     * @param state
     *            the new state
     */
    private void setState(final STATE state) {
        // The border is left as it is, but the footer is still refreshed, because its text also
        // depends on which editor is focused.
        if (_state == state) {
            // refresh the footer even if the state is unchanged
            refreshFooterActionLabel();
            return;
        }

        _state = state;
        // The border is swapped only when the state actually changes.
        switch (state) {
            case ACTIVE:
                setBorder(ACTIVE_TOOLTIP_BORDER);
                break;
            case INACTIVE:
                setBorder(INACTIVE_TOOLTIP_BORDER);
                break;
        }
        refreshFooterActionLabel();
    }

    public boolean isActive() {
        if (_state == STATE.ACTIVE) {
            return true;
        }
        return false;
    }

    /**
     * @see com.dravera.pas.platform.gui.tooltip.IActivatableTooltip#activate()
     */
    @Override
    public void activate() {
        setState(STATE.ACTIVE);
    }

    /**
     * @see com.dravera.pas.platform.gui.tooltip.IActivatableTooltip#deactivate()
     */
    @Override
    public void deactivate() {
        setState(STATE.INACTIVE);
    }

    /**
     * @see com.dravera.pas.platform.gui.tooltip.IScrollableTooltip#handleScrollDown()
     */
    @Override
    public void handleScrollDown() {
        // Moves the view 25 pixels down from the current vertical offset, only while the tooltip is active.
        if (isActive()) {
            // For example, with the vertical offset at 40, the pane is scrolled to 65.
            int currentVOffset = _scrollpane.getViewport().getVerticalRangeModel().getValue();
            _scrollpane.scrollVerticalTo(currentVOffset + SCROLLING_INCREMENT);
        }
    }

    /**
     * @see com.dravera.pas.platform.gui.tooltip.IScrollableTooltip#handleScrollLeft()
     */
    @Override
    public void handleScrollLeft() {
        // currently not implemented
    }

    /**
     * @see com.dravera.pas.platform.gui.tooltip.IScrollableTooltip#handleScrollRight()
     */
    @Override
    public void handleScrollRight() {
        // currently not implemented
    }

    /**
     * @see com.dravera.pas.platform.gui.tooltip.IScrollableTooltip#handleScrollUp()
     */
    @Override
    public void handleScrollUp() {
        if (isActive()) {
            int currentVOffset = _scrollpane.getViewport().getVerticalRangeModel().getValue();
            // For example, with the vertical offset at 40, the pane is scrolled to 15.
            _scrollpane.scrollVerticalTo(currentVOffset - SCROLLING_INCREMENT);
        }
    }

    /*
     * (non-Javadoc)
     * @see com.dravera.pas.hwconfig.diagram.hover.ITooltipWithText#getText()
     */
    @Override
    public String getText() {
        // Map-built figures never set _message, so this returns null for them.
        return _message;
    }
    
    public List<String> getAllToolTips() {
        return _toolTipList;
    }

    /**
     * With scroll bars set to AUTOMATIC, the capped height makes a vertical scroll bar appear for
     * long content.
     */
    private class LScrollPane extends ScrollPane {
        // caps the preferred height at MAX_HEIGHT
        @Override
        public Dimension getPreferredSize(final int wHint, final int hHint) {
            Dimension d = super.getPreferredSize(wHint, hHint);
            // For example, content 500 pixels high is reported as 300, and the remaining 200
            // pixels are reached by scrolling.
            d.height = Math.min(d.height, MAX_HEIGHT);
            return d;
        }
    }

}
