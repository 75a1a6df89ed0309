/*
 * Paints an SWT navigation bar and sizes its items. The constructor creates every color and the
 * font on the given device, and dispose() releases them. The color fields and textFont are shared
 * by all draw and measure methods. createBarBackground builds the bar image. drawItem and
 * measureItemInteractionSize route on the item's type: 8192 for crumbs, SWT.PUSH for buttons, and
 * anything else is treated as a separator. Crumb drawing can shorten the item's text and write the
 * new bounds back to the owning NavigationBar's cache.
 */
package com.dravera.pas.pmulti.diagram.custom.gui.navigation;

import com.dravera.pas.pmulti.diagram.custom.refactor.presentation.DisplayPropertiesProvider;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorPlugin;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Device;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.graphics.Resource;

public class NavigationBarRenderer {
	/**
	 * Keys passed to createColor; each selects one fixed RGB value there.
	 */
	public static final int COLOR_BACKGROUND_BORDER = 0;
	public static final int COLOR_BACKGROUND_BOTTOM = 1;
	public static final int COLOR_BACKGROUND_HIGHLIGHT = 2;
	public static final int COLOR_BACKGROUND_PRESSED_BOTTOM = 3;
	public static final int COLOR_BACKGROUND_PRESSED_TOP = 4;
	public static final int COLOR_BACKGROUND_SHADOW = 5;
	public static final int COLOR_BACKGROUND_TOP = 6;
	public static final int COLOR_BUTTON_LIGHTEST = 7;
	public static final int COLOR_BUTTON_LIGHTER = 8;
	public static final int COLOR_BUTTON_DARKER = 9;
	public static final int COLOR_BUTTON_DARKEST = 10;
	public static final int COLOR_TEXT_FOREGROUND = 11;
	public static final int COLOR_TEXT_SHADOW = 12;
	/**
	 * Loaded through the plugin when this class is initialized and shared by all instances;
	 * dispose() does not touch these images.
	 */
	final public static Image OPEN_OFFLINE_EDITOR = PmultiDiagramEditorPlugin.getInstance().getBundledImage("icons/obj16/Worksheet.gif");
	final public static Image OPEN_ONLINE_EDITOR = PmultiDiagramEditorPlugin.getInstance().getBundledImage("icons/obj16/powerflow.gif");
	final public static Image PF_RUN = PmultiDiagramEditorPlugin.getInstance().getBundledImage("/icons/pf_and_menus/start.gif");
	final public static Image PF_STOP = PmultiDiagramEditorPlugin.getInstance().getBundledImage("/icons/pf_and_menus/stop.gif");
	final public static Image PF_CHANGE_DISPLAY_TYPE = PmultiDiagramEditorPlugin.getInstance().getBundledImage(
				"icons/pf_and_menus/ChangePowerflowDisplayerFormat.PNG");

	/**
	 * Skips null and already-disposed resources, so dispose() also copes with a null from
	 * createColor.
	 */
	private void disposeResource(Resource resource) {
		if (resource != null && !resource.isDisposed()) {
			resource.dispose();
		}
	}

	/**
	 * Pixel sizes shared by the draw and measure code, so both agree on item widths.
	 */
	protected static final int BREAD_CRUMB_ARROW_WIDTH = 5;
	protected static final int DROP_DOWN_ARROW_HEIGHT = 5;
	protected static final int DROP_DOWN_ARROW_PADDING = 3;
	protected static final int DROP_DOWN_ARROW_WIDTH = 9;
	protected static final int TEXT_PADDING = 6;
	private Color backgroundBorder;
	private Color backgroundBottom;
	private Color backgroundHighlight;
	private Color backgroundPressedBottom;

	private Color backgroundPressedTop;

	private Color backgroundShadow;

	private Color backgroundTop;

	private Color buttonLightest;

	private Color buttonLighter;

	private Color buttonDarker;

	private Color buttonDarkest;

	private final Device device;

	private Font textFont;

	private Color textForeground;

	private Color textShadow;

	/**
	 * Resources are created right away, so each renderer must later be disposed on the same
	 * device.
	 */
	public NavigationBarRenderer(Device device) {
		this.device = device;
		createResources();
	}

	/**
	 * Returns a new image that the caller owns. A vertical gradient is laid first. A faint wash of
	 * the bottom color goes over the top half, then a line at alpha 220 along the last row, then
	 * the two top shadow rows.
	 */
	public Image createBarBackground(int width, int height) {
		Image back = new Image(device, width, height);
		GC gc = new GC(back);
		gc.setAntialias(SWT.ON);
		gc.setTextAntialias(SWT.ON);

		// The gradient runs from the top color to the bottom color.
		gc.setForeground(backgroundTop);
		gc.setBackground(backgroundBottom);
		gc.fillGradientRectangle(0, 0, width, height, true);
		// Alpha 30 applies to the next fill, which uses the background color, still
		// backgroundBottom; with height 24 it covers rows 0 to 11.
		gc.setAlpha(30);
		gc.fillRectangle(0, 0, width, height / 2);
		gc.drawLine(0, height, width, height);

		gc.setAlpha(220);
		gc.drawLine(0, height - 1, width, height - 1);
		drawBarShadow(gc, 0, width);

		// Only the GC is released here; the image stays alive for the caller.
		gc.dispose();
		return back;
	}

	/**
	 * Each call builds a new Color that the caller must dispose. An unknown key returns null.
	 * Subclasses may override this to change the palette.
	 */
	protected Color createColor(int key) {
		switch (key) {
		case COLOR_BACKGROUND_BORDER:
			return new Color(getDevice(), 0, 0, 0);
		case COLOR_BACKGROUND_BOTTOM:
			return new Color(getDevice(), 110, 110, 110);
		case COLOR_BACKGROUND_HIGHLIGHT:
			return new Color(getDevice(), 255, 255, 255);
		case COLOR_BACKGROUND_PRESSED_BOTTOM:
			return new Color(getDevice(), 87, 87, 87);
		case COLOR_BACKGROUND_PRESSED_TOP:
			return new Color(getDevice(), 10, 10, 10);
		case COLOR_BACKGROUND_SHADOW:
			return new Color(getDevice(), 0, 0, 0);
		case COLOR_BACKGROUND_TOP:
			return new Color(getDevice(), 130, 130, 130);
		case COLOR_BUTTON_LIGHTEST:
			return new Color(getDevice(), 145, 145, 145);
		case COLOR_BUTTON_LIGHTER:
			return new Color(getDevice(), 102, 102, 102);
		case COLOR_BUTTON_DARKER:
			return new Color(getDevice(), 49, 49, 49);
		case COLOR_BUTTON_DARKEST:
			return new Color(getDevice(), 0, 0, 0);
		case COLOR_TEXT_FOREGROUND:
			return new Color(getDevice(), 0, 0, 0);
		case COLOR_TEXT_SHADOW:
			return new Color(getDevice(), 0, 0, 0);
		}
		return null;
	}

	/**
	 * Runs from the constructor, so an override of createColor in a subclass runs before that
	 * subclass's own field initializers.
	 */
	protected void createResources() {
		backgroundBorder = createColor(COLOR_BACKGROUND_BORDER);
		backgroundBottom = createColor(COLOR_BACKGROUND_BOTTOM);
		backgroundHighlight = createColor(COLOR_BACKGROUND_HIGHLIGHT);
		backgroundPressedBottom = createColor(COLOR_BACKGROUND_PRESSED_BOTTOM);
		backgroundPressedTop = createColor(COLOR_BACKGROUND_PRESSED_TOP);
		backgroundShadow = createColor(COLOR_BACKGROUND_SHADOW);
		backgroundTop = createColor(COLOR_BACKGROUND_TOP);

		buttonLighter = createColor(COLOR_BUTTON_LIGHTER);
		buttonLightest = createColor(COLOR_BUTTON_LIGHTEST);
		buttonDarker = createColor(COLOR_BUTTON_DARKER);
		buttonDarkest = createColor(COLOR_BUTTON_DARKEST);

		textForeground = createColor(COLOR_TEXT_FOREGROUND);
		textFont = new Font(getDevice(), "DejaVu Sans Mono", 9, SWT.BOLD);
		textShadow = createColor(COLOR_TEXT_SHADOW);
	}

	/**
	 * After this the draw methods would use disposed colors, so call it only once painting is
	 * over.
	 */
	public void dispose() {
		disposeResource(backgroundBorder);
		disposeResource(backgroundBottom);
		disposeResource(backgroundHighlight);
		disposeResource(backgroundPressedBottom);
		disposeResource(backgroundPressedTop);
		disposeResource(backgroundShadow);
		disposeResource(backgroundTop);
		disposeResource(buttonLighter);
		disposeResource(buttonLightest);
		disposeResource(buttonDarker);
		disposeResource(buttonDarkest);
		disposeResource(textForeground);
		disposeResource(textFont);
		disposeResource(textShadow);
	}

	/**
	 * The top third gets a gradient and the rest is filled flat in the pressed-bottom color. With
	 * height 24, the gradient covers rows 0 to 7 and the flat fill covers rows 8 to 22.
	 */
	protected void drawBarPressedBackground(GC gc, int x, int width, int height) {
		gc.setForeground(backgroundPressedTop);
		gc.setBackground(backgroundPressedBottom);
		gc.fillGradientRectangle(x, 0, width, height / 3, true);
		gc.fillRectangle(x, height / 3, width, 2 * height / 3 - 1);
	}

	/**
	 * Row 0 is drawn at the caller's current alpha and row 1 at 220. The GC is left at alpha 220.
	 */
	protected void drawBarShadow(GC gc, int x, int width) {
		gc.setForeground(backgroundTop);
		gc.drawLine(x, 0, x + width, 0);
		gc.setAlpha(220);
		gc.drawLine(x, 1, x + width, 1);
	}

	/**
	 * A vertical line in the top color, then a one-pixel top shadow. The GC is left at alpha 220,
	 * which the drop-down arrow drawn later in drawPushItem inherits.
	 */
	protected void drawButtonEdge(GC gc, int left, int height) {
		gc.setForeground(backgroundTop);
		gc.drawLine(left, 0, left, height - 1);
		drawBarShadow(gc, left, 1);
	}

	protected void drawButtonEdgeLeftShadow(GC gc, int left, int height) {
		gc.setForeground(buttonLighter);
		gc.drawLine(left, 0, left, height - 1);
	}

	protected void drawButtonEdgeRightShadow(GC gc, int right, int height) {
		gc.setForeground(buttonLighter);
		gc.drawLine(right, 0, right, height - 1);
	}

	/**
	 * Draws a chevron through its middle point. With left 10 and height 24, the lines run (10,0)
	 * to (15,11) and (15,11) to (10,23).
	 */
	protected void drawCrumbArrowLine(GC gc, int left, int height) {
		gc.drawLine(left, 0, left + BREAD_CRUMB_ARROW_WIDTH, (height - 1) / 2);
		gc.drawLine(left + BREAD_CRUMB_ARROW_WIDTH, (height - 1) / 2, left, height - 1);
	}

	protected void drawCrumbArrow(GC gc, int left, int height) {
		gc.setForeground(buttonLighter);
		drawCrumbArrowLine(gc, left, height);
	}

	/**
	 * Left-side crumbs with text and no image are shortened to fit. One character at a time is cut
	 * from the original text and "..." is appended. The loop stops when the text fits or when its
	 * length, "..." included, reaches the configured minimum.
	 */
	protected void drawCrumbItem(GC gc, Rectangle bounds, NavigationBarItem item) {
		String text = item.getText();
		text = text == null ? "" : text;
		Point textExtent = measureText(gc, text);
		if (!item.isRight() && !text.equals("") && item.getImage() == null) {
			NavigationBar navBar = item.getParent();
			String origText = text;
			// Space left in the bar after the right items, the other left items, the chevron and
			// both paddings. For example, 400 - 120 - 150 - 5 - 12 = 113.
			int availableSpace = navBar.getBounds().width - navBar.getRightItemsWidth() - navBar.getOtherLeftItemsWidth(item.getIndex())
					- BREAD_CRUMB_ARROW_WIDTH - TEXT_PADDING * 2;
			textExtent = measureText(gc, text);
			while (textExtent.x > availableSpace
					&& text.length() > DisplayPropertiesProvider.getInstance().getDisplayProperties().getMinNumOfCharForPageTitle()) {
				origText = origText.substring(0, origText.length() - 1);
				text = origText + "...";
				textExtent = measureText(gc, text);
			}
			// The width is always text plus one "..." width, whether or not the text was cut.
			bounds.width = textExtent.x + measureText(gc, "...").x;
			// Stores the new bounds so the bar's layout uses the width just computed.
			navBar.updateItemCache(item, bounds);
		}

		// Disabled crumbs draw their text at alpha 110. The alpha is reset to 255 before the
		// chevron, so the chevron is always opaque.
		if (!item.isEnabled()) {
			gc.setAlpha(110);
		}
		int left = bounds.x + TEXT_PADDING;
		// Centers the text vertically: with height 24 and text height 15, y = 12 - 7 = 5.
		drawText(gc, text, left, bounds.height / 2 - textExtent.y / 2);
		left += textExtent.x + TEXT_PADDING;

		gc.setAlpha(255);
		drawCrumbArrow(gc, left, bounds.height);
	}

	/**
	 * A downward triangle 9 wide and 5 tall. At (x,y) its corners are (x,y), (x+8,y) and
	 * (x+4,y+4).
	 */
	protected void drawDropDownArrow(GC gc, int x, int y) {
		gc.setBackground(textForeground);
		gc.fillPolygon(new int[] { x, y, x + DROP_DOWN_ARROW_WIDTH - 1, y, x + DROP_DOWN_ARROW_WIDTH / 2, y + DROP_DOWN_ARROW_HEIGHT - 1 });
	}

	/**
	 * Lays a translucent white wash, then restores full opacity for later drawing.
	 */
	protected void drawHighlight(GC gc, int x, int width, int height) {
		gc.setAlpha(50);
		gc.setBackground(backgroundHighlight);
		gc.fillRectangle(x, 0, width, height);
		gc.setAlpha(255);
	}

	/**
	 * Types other than these three draw nothing.
	 */
	public void drawItem(GC gc, Rectangle bounds, NavigationBarItem item) {
		if (item.getType() == 8192) {
			drawCrumbItem(gc, bounds, item);
		} else if (item.getType() == SWT.PUSH) {
			drawPushItem(gc, bounds, item);
		} else if (item.getType() == SWT.SEPARATOR) {
			drawSeparatorItem(gc, bounds, item);
		}
	}

	protected void drawPressedRegion(GC gc, int x, int width, int height) {
		drawBarPressedBackground(gc, x, width, height);
		drawButtonEdgeLeftShadow(gc, x, height);
		drawButtonEdgeRightShadow(gc, x + width, height);
	}

	/**
	 * State 1 draws a highlight and state 2 a pressed look. A complex drop-down splits into a main
	 * section and a 15-pixel arrow section on the right. With x 100 and width 80, section 1 spans
	 * 100 to 164 and section 2 starts at 165.
	 */
	protected void drawPushItem(GC gc, Rectangle bounds, NavigationBarItem item) {
		String text = item.getText();
		text = text == null ? "" : text;
		Point textExtent = measureText(gc, text);
		boolean complexDropDown = item.isDropDown() && !item.isSimpleDropDown();
		boolean simpleDropDown = item.isDropDown() && item.isSimpleDropDown();

		// state 1: hovered, state 2: pressed; section 1: text and image, section 2: drop down
		if (item.isEnabled() && item.getState() == 1) {
			if (complexDropDown && item.getActiveSection() == 1) {
				drawHighlight(gc, bounds.x, bounds.width - DROP_DOWN_ARROW_WIDTH - DROP_DOWN_ARROW_PADDING * 2, bounds.height);
			} else if (complexDropDown && item.getActiveSection() == 2) {
				drawHighlight(gc, bounds.x + bounds.width - DROP_DOWN_ARROW_WIDTH - DROP_DOWN_ARROW_PADDING * 2,
						DROP_DOWN_ARROW_WIDTH + DROP_DOWN_ARROW_PADDING * 2, bounds.height);
			} else if (simpleDropDown || item.getActiveSection() == 0) {
				drawHighlight(gc, bounds.x, bounds.width, bounds.height);
			}
			// The divider between sections appears only while hovered.
			if (complexDropDown) {
				drawSectionEdge(gc, bounds.x + bounds.width - DROP_DOWN_ARROW_WIDTH - DROP_DOWN_ARROW_PADDING * 2, bounds.height);
			}
		} else if (item.isEnabled() && item.getState() == 2) {
			if (complexDropDown && item.getActiveSection() == 1) {
				drawPressedRegion(gc, bounds.x, bounds.width - DROP_DOWN_ARROW_WIDTH - DROP_DOWN_ARROW_PADDING * 2, bounds.height);
			} else if (complexDropDown && item.getActiveSection() == 2) {
				drawPressedRegion(gc, bounds.x + bounds.width - DROP_DOWN_ARROW_WIDTH - DROP_DOWN_ARROW_PADDING * 2,
						DROP_DOWN_ARROW_WIDTH + DROP_DOWN_ARROW_PADDING * 2, bounds.height);
			} else if (simpleDropDown || item.getActiveSection() == 0) {
				drawPressedRegion(gc, bounds.x, bounds.width, bounds.height);
			}
		}
		if (!item.isEnabled()) {
			gc.setAlpha(120);
		}
		// left is a running x cursor. With an image and no text it advances by the image width
		// minus 3. With text it advances by the image width plus 6.
		int left = bounds.x + TEXT_PADDING;
		Image image = item.getImage();
		if (image != null) {
			Rectangle imageBounds = image.getBounds();
			gc.drawImage(image, left, bounds.height / 2 - imageBounds.height / 2);
			if (text.isEmpty()) {
				left += imageBounds.width - TEXT_PADDING / 2;
			} else {
				left += imageBounds.width + TEXT_PADDING;
			}
		}
		drawText(gc, text, left, bounds.height / 2 - textExtent.y / 2);
		// Pulls the cursor back 3 pixels so the arrow sits closer to the text.
		if (!text.isEmpty()) {
			left -= TEXT_PADDING / 2;
		}
		gc.setAlpha(255);
		// Right-side items get their edge line on the left, other items on the right.
		if (item.isRight()) {
			drawButtonEdge(gc, bounds.x, bounds.height);
		} else {
			drawButtonEdge(gc, bounds.x + bounds.width, bounds.height);
		}
		if (item.isDropDown()) {
			// Arrow x is left + text width + 9; with height 24 its y is 12 - 2 = 10.
			drawDropDownArrow(gc, left + textExtent.x + TEXT_PADDING + DROP_DOWN_ARROW_PADDING, bounds.height / 2 - DROP_DOWN_ARROW_HEIGHT / 2);
		}
	}

	protected void drawSectionEdge(GC gc, int left, int height) {
		gc.setForeground(buttonDarker);
		gc.drawLine(left, 0, left, height - 1);
	}

	/**
	 * Separators only draw their text; no divider line is painted.
	 */
	protected void drawSeparatorItem(GC gc, Rectangle bounds, NavigationBarItem item) {
		String text = item.getText();
		text = text == null ? "" : text;
		Point textExtent = measureText(gc, text);
		drawText(gc, text, bounds.x + TEXT_PADDING, bounds.height / 2 - textExtent.y / 2);
	}

	/**
	 * Sets the font and color on every call, because other steps change the GC; the string is
	 * drawn with a transparent background.
	 */
	protected void drawText(GC gc, String text, int x, int y) {
		gc.setFont(textFont);
		gc.setForeground(textForeground);
		gc.drawString(text, x, y, true);
	}

	public int getBarTopPadding() {
		return 0;
	}

	protected Device getDevice() {
		return device;
	}

	/**
	 * The crumb drop-down section starts at 0. With an interaction width of 100 its width is 100 -
	 * 6 - 9 - 5 = 80.
	 */
	protected Rectangle measureCrumbItemDropDownSectionBounds(NavigationBarItem item, Point interactionSize) {
		return new Rectangle(0, 0, interactionSize.x - TEXT_PADDING - DROP_DOWN_ARROW_WIDTH - BREAD_CRUMB_ARROW_WIDTH, interactionSize.y);
	}

	/**
	 * Adds 6 pixels on top of the standard size to leave room for the chevron.
	 */
	protected Point measureCrumbItemInteractionSize(GC gc, NavigationBarItem item, int height) {
		Point size = measureStandardItemInteractionSize(gc, item, height);
		size.x += TEXT_PADDING;
		return size;
	}

	public Point measureItemInteractionSize(GC gc, NavigationBarItem item, int height) {
		if (item.getType() == 8192) {
			return measureCrumbItemInteractionSize(gc, item, height);
		} else if (item.getType() == SWT.PUSH) {
			return measurePushItemInteractionSize(gc, item, height);
		}
		return measureSeparatorItemInteractionSize(gc, item, height);
	}

	/**
	 * Returns a copy, so changes to the paint bounds leave the interaction bounds unchanged.
	 */
	public Rectangle measureItemPaintBounds(GC gc, NavigationBarItem item, Rectangle interactionBounds) {
		return new Rectangle(interactionBounds.x, interactionBounds.y, interactionBounds.width, interactionBounds.height);
	}

	/**
	 * Only section 2 of a drop-down push or crumb item has bounds. Every other case returns null.
	 */
	public Rectangle measureItemSectionBounds(NavigationBarItem item, Point interactionSize, int section) {
		if (section == 2 && item.isDropDown()) {
			if (item.getType() == SWT.PUSH) {
				return measurePushItemDropDownSectionBounds(item, interactionSize);
			} else if (item.getType() == 8192) {
				return measureCrumbItemDropDownSectionBounds(item, interactionSize);
			}
		}
		return null;
	}

	protected Point measurePushItemInteractionSize(GC gc, NavigationBarItem item, int height) {
		return measureStandardItemInteractionSize(gc, item, height);
	}

	/**
	 * The rightmost 15 pixels of the item: the arrow width of 9 plus 3 pixels of padding on each
	 * side.
	 */
	protected Rectangle measurePushItemDropDownSectionBounds(NavigationBarItem item, Point interactionSize) {
		return new Rectangle(interactionSize.x - DROP_DOWN_ARROW_WIDTH - DROP_DOWN_ARROW_PADDING * 2, 0,
				DROP_DOWN_ARROW_WIDTH + DROP_DOWN_ARROW_PADDING * 2, interactionSize.y);
	}

	protected Point measureSeparatorItemInteractionSize(GC gc, NavigationBarItem item, int height) {
		return measureStandardItemInteractionSize(gc, item, height);
	}

	/**
	 * Width is text plus image, plus a 6-pixel gap when text exists, plus 12 of padding and 15 for
	 * a drop-down. For example, 40 + 16 + 6 + 12 + 15 = 89. Height is forced to the given value.
	 */
	protected Point measureStandardItemInteractionSize(GC gc, NavigationBarItem item, int height) {
		Point size = measureText(gc, item.getText());
		size.y = height;
		Image image = item.getImage();
		if (image != null) {
			// add space between text and image if text is not empty.
			size.x += image.getBounds().width + (size.x != 0 ? TEXT_PADDING : 0);
		}
		size.x += TEXT_PADDING * 2;
		if (item.isDropDown()) {
			size.x += DROP_DOWN_ARROW_WIDTH + DROP_DOWN_ARROW_PADDING * 2;
		}
		return size;
	}

	/**
	 * Sets textFont on the GC so sizes match drawText. A non-empty string grows by one pixel each
	 * way. An empty or null string gives width 0 and its height is left unchanged.
	 */
	protected Point measureText(GC gc, String text) {
		gc.setFont(textFont);
		text = text == null ? "" : text;
		Point textExtent = gc.textExtent(text);
		if (textExtent.x != 0) {
			textExtent.x += 1;
			textExtent.y += 1;
		}
		return textExtent;
	}
}
