package com.dravera.pas.pmulti.diagram.custom.gui.navigation;

import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseMoveListener;
import org.eclipse.swt.events.MouseTrackAdapter;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

/**
 * The Navigation Bar. Basically just hosts NavigationBarItems
 * 
 */
public class NavigationBar extends Composite {

  /**
   * Adapts a SelectionListener to the untyped Selection and DefaultSelection
   * events fired by the navigation bar.
   */
  private static class SelectionListenerWrapper implements Listener {
    /**
     * Receives both Selection and DefaultSelection, because addSelectionListener registers this
     * one wrapper for both event types.
     */
    private final SelectionListener listener;

    public SelectionListenerWrapper(SelectionListener listener) {
      this.listener = listener;
    }

    public void handleEvent(Event e) {
      switch (e.type) {
      case SWT.Selection:
        SelectionEvent event = new SelectionEvent(e);
        listener.widgetSelected(event);
        // Capture any updated event fields
        e.x = event.x;
        e.y = event.y;
        e.doit = event.doit;
        break;
      case SWT.DefaultSelection:
        listener.widgetDefaultSelected(new SelectionEvent(e));
        break;
      default:
        break;
      }
    }
  }

  private NavigationBarItem activeItem;
  private int activeSection;
  private Image background;
  /**
   * The previous state, so that a PRESSED item stays PRESSED while the mouse
   * moves over it.
   */
  private int lastState;

  private final List<Rectangle> leftItemCache = new ArrayList<Rectangle>();
  private final List<NavigationBarItem> leftItems = new ArrayList<NavigationBarItem>();
  private final List<Rectangle> rightItemCache = new ArrayList<Rectangle>();
  private final List<NavigationBarItem> rightItems = new ArrayList<NavigationBarItem>();
  private NavigationBarRenderer renderer;

  /**
   * Left and right cache entries below these indexes keep their bounds; entries from these indexes
   * on are re-measured at the next paint. refreshItem only ever lowers them.
   */
  private int validLeftCache;
  private int validRightCache;

  private void computeActive(int x, int y, int state) {
    NavigationBarItem activeItem = itemAt(x, y);
    int activeSection = NavigationBarItem.WHOLE;

    if (activeItem != null)
      activeSection = sectionAt(activeItem, x, y);

    // A move over the bar requests HIGHLIGHTED, but while a press is in progress the item stays
    // PRESSED until mouse up requests NORMAL.
    if (lastState == NavigationBarItem.PRESSED && state == NavigationBarItem.HIGHLIGHTED) state = lastState;
    lastState = state;

    setActive(activeItem, activeSection, state);
  }

  private Image getBarBackground() {
    Point size = getSize();
    // Rebuild the background whenever the bar size changes or the image was disposed, as
    // setRenderer does. The old image is disposed first.
    if (background == null || background.isDisposed() || background.getBounds().width != size.x
        || background.getBounds().height != size.y) {

      if (background != null && !background.isDisposed()) background.dispose();
      background = getRenderer().createBarBackground(size.x, size.y);
    }
    return background;
  }

  private void handleDispose() {
    if (renderer != null) renderer.dispose();

    if (background != null && !background.isDisposed()) background.dispose();
  }

  private void handleMouseDown(MouseEvent e) {
    computeActive(e.x, e.y, NavigationBarItem.PRESSED);
  }

  private void handleMouseExit() {
    setActive(null, NavigationBarItem.WHOLE, NavigationBarItem.NORMAL);
    // Clear the tooltip so the text for the last hovered item does not linger once the pointer
    // leaves the bar.
    setToolTipText("");
  }

  private void handleMouseMove(MouseEvent e) {
    computeActive(e.x, e.y, NavigationBarItem.HIGHLIGHTED);
    // Images are matched by identity with the renderer's shared constants, so an equal but
    // separate image gets no tooltip.
    if (this.activeItem != null && this.activeItem.getImage() == NavigationBarRenderer.PF_STOP)
      this.setToolTipText(PASmultiMessages.StopPowerflowToolTip);
    else if (this.activeItem != null && this.activeItem.getImage() == NavigationBarRenderer.PF_RUN)
      this.setToolTipText(PASmultiMessages.StartPowerflowToolTip);
    else if (this.activeItem != null
            && this.activeItem.getImage() == NavigationBarRenderer.PF_CHANGE_DISPLAY_TYPE)
      this.setToolTipText(PASmultiMessages.ChangeDisplayersFormatButton_ChangeDisplayers_TOOLTIP);
    else if (this.activeItem != null && this.activeItem.getImage() == NavigationBarRenderer.OPEN_OFFLINE_EDITOR)
      this.setToolTipText(PASmultiMessages.OpenOfflineEditor);
    else if (this.activeItem != null && this.activeItem.getImage() == NavigationBarRenderer.OPEN_ONLINE_EDITOR)
      this.setToolTipText(PASmultiMessages.OpenOnlineEditor);
    else
      this.setToolTipText("");
  }

  private void handleMouseUp(MouseEvent e) {
    // The active item is the item that was clicked, but are we still over that
    // item (meaning we CLICKED)?
    computeActive(e.x, e.y, NavigationBarItem.NORMAL); // Get rid of PRESSED state
    // The item that fires is the one under the pointer at release, which need not be the one that
    // was pressed.
    if (activeItem != null) computeActive(e.x, e.y, NavigationBarItem.HIGHLIGHTED); // Back to HIGHLIGHTED

    if (activeItem != null && activeItem.isEnabled()) {
      // Copy the data we need from the SWT.MouseUp event to a new SWT.Selection
      // event
      Event event = new Event();
      event.x = e.x;
      event.y = e.y;
      event.item = activeItem;
      event.button = e.button;
      event.display = e.display;
      event.widget = e.widget;
      event.time = e.time;

      // Clicks on the whole item or its main section select it, clicks on the
      // drop down arrow fire a default selection
      if (activeSection == NavigationBarItem.WHOLE || activeSection == NavigationBarItem.MAIN) {
        notifyListeners(SWT.Selection, event);
      } else {
        notifyListeners(SWT.DefaultSelection, event);
      }
    }
  }

  private void handlePaint(PaintEvent e) {
    // Only the damaged region of the background is copied.
    e.gc.drawImage(getBarBackground(), e.x, e.y, e.width, e.height, e.x, e.y, e.width, e.height);
    e.gc.setAntialias(SWT.ON);
    e.gc.setTextAntialias(SWT.ON);

    // Update sizes of items if it's necessary
    updateItemCaches(e.gc, getSize().y);

    NavigationBarRenderer renderer = getRenderer();
    // Render Left side items
    java.util.Iterator<NavigationBarItem> iter = leftItems.iterator();
    // The item list and its cache have equal length and matching order, so the iterator and the
    // index stay in step.
    for (int i = 0; i < leftItems.size(); i++) {
      NavigationBarItem item = iter.next();
      Rectangle interactionBounds = leftItemCache.get(i);
      Rectangle paintBounds = renderer.measureItemPaintBounds(e.gc, item, interactionBounds);
      renderer.drawItem(e.gc, paintBounds, item);
    }
    // Render Right-side items
    iter = rightItems.iterator();
    for (int i = 0; i < rightItems.size(); i++) {
      NavigationBarItem item = iter.next();
      Rectangle interactionBounds = rightItemCache.get(i);
      Rectangle paintBounds = renderer.measureItemPaintBounds(e.gc, item, interactionBounds);
      renderer.drawItem(e.gc, paintBounds, item);
    }

    // Restore the default antialiasing of the graphics context
    e.gc.setAntialias(SWT.DEFAULT);
    e.gc.setTextAntialias(SWT.DEFAULT);
  }

  /**
   * Returns the cached interaction bounds of the given item, as computed by
   * the navigation bar's own layout.
   */
  public Rectangle getItemInteractionBounds(NavigationBarItem item) {
    // The item must belong to this bar. A foreign item gets -1 from indexOf and the get call
    // throws.
    int ix = indexOf(item);
    if (item.isRight())
      return rightItemCache.get(ix);
    else
      return leftItemCache.get(ix);
  }

  private int sectionAt(NavigationBarItem item, int x, int y) {
    Rectangle bounds = getItemInteractionBounds(item);
    Rectangle dropDownBounds = getRenderer().measureItemSectionBounds(item,
        new Point(bounds.width, bounds.height), NavigationBarItem.DROP_DOWN_ARROW);
    if (dropDownBounds != null) {
      // The drop-down bounds are relative to the item's origin, so translate the point first.
      x -= bounds.x;
      y -= bounds.y;

      if (dropDownBounds.contains(x, y))
        return NavigationBarItem.DROP_DOWN_ARROW;
      else
        return NavigationBarItem.MAIN;
    }
    // The renderer reports no drop-down section, so the item reacts as one piece.
    return NavigationBarItem.WHOLE;
  }

  private void setActive(NavigationBarItem item, int section, int state) {
    if (activeItem != item) {
      // The item being left goes back to NORMAL, so at most one item is highlighted or pressed.
      if (activeItem != null) activeItem.setState(NavigationBarItem.NORMAL);
      activeItem = item;
      activeSection = section;
      if (activeItem != null) {
        // The section is set before the state, so the item already has the right section when the
        // state changes.
        activeItem.setActiveSection(activeSection);
        activeItem.setState(state);
      }
    } else if (item != null) {
      if (activeSection != section) {
        activeSection = section;
        item.setActiveSection(activeSection);
      }
      if (item.getState() != state) item.setState(state);
    }
  }

  private void updateItemCaches(GC gc, int height) {
    NavigationBarRenderer renderer = getRenderer();
    // Left items are packed left to right from x = 0. For example, widths 30 and 50 give x = 0 and
    // x = 30.
    int left = 0; // Calculate left positions from starting left
    if (validLeftCache > 0) {
      Rectangle validEnd = leftItemCache.get(validLeftCache - 1);
      // Continue from the right edge of the last still-valid item.
      left = validEnd.x + validEnd.width;
    }
    for (int i = validLeftCache; i < leftItemCache.size(); i++) {
      Point interactionSize = renderer.measureItemInteractionSize(gc, leftItems.get(i), height);
      leftItemCache
          .set(i, new Rectangle(left, renderer.getBarTopPadding(), interactionSize.x, interactionSize.y));
      left += interactionSize.x;
    }

    // now right items
    left = getSize().x; // Calculate right positions from ending right
    if (validRightCache > 0) {
      Rectangle validEnd = rightItemCache.get(validRightCache - 1);
      // The next right item ends where the last valid one begins.
      left = validEnd.x;
    }
    for (int i = validRightCache; i < rightItemCache.size(); i++) {
      Point interactionSize = renderer.measureItemInteractionSize(gc, rightItems.get(i), height);
      left -= interactionSize.x;
      rightItemCache.set(i, new Rectangle(left, renderer.getBarTopPadding(), interactionSize.x,
          interactionSize.y));
    }
  }

  /**
   * Replaces the cached bounds of the given item.
   */
  public void updateItemCache(NavigationBarItem item, Rectangle bounds) {
    int index = item.getIndex();
    if (item.isRight())
      rightItemCache.set(index, bounds);
    else
      leftItemCache.set(index, bounds);
  }

  /**
   * Constructs a new instance of this class given only its parent.
   * 
   * @param parent
   *            a composite control which will be the parent of the new instance
   *            (cannot be null)
   * @param style
   *            the style of control to construct
   * 
   */
  public NavigationBar(Composite parent, int style) {
    super(parent, style | SWT.DOUBLE_BUFFERED);

    addDisposeListener(new DisposeListener() {
      public void widgetDisposed(DisposeEvent e) {
        handleDispose();
      }
    });

    addMouseListener(new MouseAdapter() {
      @Override
      public void mouseDown(MouseEvent e) {
        handleMouseDown(e);
      }

      @Override
      public void mouseUp(MouseEvent e) {
        handleMouseUp(e);
      }
    });

    addMouseTrackListener(new MouseTrackAdapter() {
      @Override
      public void mouseExit(MouseEvent e) {
        handleMouseExit();
      }
    });

    addMouseMoveListener(new MouseMoveListener() {
      public void mouseMove(MouseEvent e) {
        handleMouseMove(e);
      }
    });

    addPaintListener(new PaintListener() {
      public void paintControl(PaintEvent e) {
        handlePaint(e);
      }
    });
  }

  /**
   * Add the given item to the navigation bar Called by the Item when
   * constructed
   * 
   * @param item
   *            the <code>NavigationBarItem</code> to add
   * 
   * @return the index of the item, else -1 if unable to add
   */
  public int addItem(NavigationBarItem item) {
    int index = -1;
    // A duplicate is rejected and returns -1. Otherwise the new index is the old list size.
    if (item.isRight() && !rightItems.contains(item)) {
      index = rightItems.size();
      rightItems.add(item);
      // The null placeholder keeps the cache aligned with the item list until the first paint
      // measures it. itemAt skips null entries.
      rightItemCache.add(null);
    } else if (!item.isRight() && !leftItems.contains(item)) {
      index = leftItems.size();
      leftItems.add(item);
      leftItemCache.add(null);
    }

    if (index != -1) redraw();

    return index;
  }

  /**
   * Adds the listener to the collection of listeners who will be notified when
   * an item in the receiver is selected by the user, by sending it one of the
   * messages define in the <code>SelectionListener</code> interface.
   * 
   * <p>
   * <code>widgetSelected</code> is called when an item or its main section is
   * clicked. <code>widgetDefaultSelected</code> is called when the drop down
   * arrow of an item is clicked. In both cases the item of the event will be
   * the item that was clicked and x/y will contain the location of the click.
   * </p>
   * 
   * @param listener
   *            the listener which should be notified
   * 
   * @exception SWTException
   *                <ul>
   *                <li>ERROR_THREAD_INVALID_ACCESS - if not called from the
   *                thread that created the receiver</li>
   *                <li>ERROR_WIDGET_DISPOSED - if the receiver has been
   *                disposed</li>
   *                </ul>
   * 
   * @see SelectionListener
   * @see SelectionEvent
   */
  public void addSelectionListener(SelectionListener listener) {
    SelectionListenerWrapper wrapper = new SelectionListenerWrapper(listener);
    addListener(SWT.Selection, wrapper);
    addListener(SWT.DefaultSelection, wrapper);
  }

  /**
   * Clear all items in the navigation bar
   */
  public void clear() {
    // Wipe out items
    for (NavigationBarItem item : leftItems)
      item.dispose(); // Dispose MIGHT be heavy handed but it avoids leaks
    for (NavigationBarItem item : rightItems)
      item.dispose();

    leftItems.clear();
    rightItems.clear();
    leftItemCache.clear();
    rightItemCache.clear();
    // After clear, every item added later is unmeasured.
    validLeftCache = 0;
    validRightCache = 0;

    redraw();
  }

  /**
   * Create a renderer (called the first time
   * {@link NavigationBar#getRenderer()} is called)
   * 
   * @return NavigationBarRenderer implementation, note that this
   *         implementation CAN NOT be null
   */
  protected NavigationBarRenderer createRenderer() {
    return new NavigationBarRenderer(getDisplay());
  }

  /**
   * Return the total width of all left items except the item at the given index
   * 
   * @param index
   *            exclude the item at this index in the calculation
   * 
   * @return the total width of all left items except the indexed item
   */
  public int getOtherLeftItemsWidth(int index) {
    int size = 0;
    for (int x = 0; x < leftItems.size(); x++)
      if (x != index) size += leftItemCache.get(x).width;
    return size;
  }

  /**
   * @return the total width of all right items
   */
  public int getRightItemsWidth() {
    int size = 0;
    for (int x = 0; x < rightItems.size(); x++)
      size += rightItemCache.get(x).width;
    return size;
  }

  public List<NavigationBarItem> getRightItems() {
    return rightItems;
  }

  public List<NavigationBarItem> getLeftItems() {
    return leftItems;
  }

  /**
   * Gets the current renderer for this navigation bar. If the renderer has not
   * been created yet then one is created and returned.
   * 
   * @return the current renderer
   */
  protected NavigationBarRenderer getRenderer() {
    // The renderer is created lazily, so a subclass's createRenderer runs after construction.
    if (renderer == null) renderer = createRenderer();
    return renderer;
  }

  /**
   * Gets the right item at the specified index
   * 
   * @param index
   *            the index of the item
   * @return the item at the given index
   */
  public NavigationBarItem getRightItem(int index) {
    return rightItems.get(index);
  }

  public List<Rectangle> getRightCache() {
    return rightItemCache;
  }

  public int indexOf(NavigationBarItem item) {
    if (item.getParent() == this)
      return item.getIndex();
    else
      return -1;
  }

  protected NavigationBarItem itemAt(int x, int y) {
    for (int i = 0; i < leftItemCache.size(); i++) {
      Rectangle bounds = leftItemCache.get(i);
      if (bounds != null && bounds.contains(x, y)) return leftItems.get(i);
    }
    // Left items are tested first, so where bounds overlap the left item wins.
    for (int i = 0; i < rightItemCache.size(); i++) {
      Rectangle bounds = rightItemCache.get(i);
      if (bounds != null && bounds.contains(x, y)) return rightItems.get(i);
    }
    return null;
  }

  /**
   * Called by Item when attributes change
   * 
   * @param item
   *            the <code>NavigationItem</code> that was changed
   * @param flushCache
   *            not used by this implementation
   */
  public void refreshItem(NavigationBarItem item, boolean flushCache) {
    // We sometimes get called to refresh an item even though it's already been
    // disposed
    if (item.isDisposed()) return;

    int ix = indexOf(item);
    if (ix > -1)
      if (item.isRight())
        validRightCache = Math.min(validRightCache, ix); // Only right items to the right of ourself are still valid
      else
        validLeftCache = Math.min(validLeftCache, ix); // Only left items to the left of ourself are still valid
    redraw();
  }

  /**
   * Sets the renderer for this navigation bar. If the renderer was already set
   * then it is disposed.
   * 
   * @param renderer
   *            the new renderer for the navigator bar
   */
  public void setRenderer(NavigationBarRenderer renderer) {
    if (this.renderer != null) this.renderer.dispose();

    this.renderer = renderer;

    // A disposed background fails the isDisposed check in getBarBackground, so it is rebuilt with
    // the new renderer.
    if (background != null) background.dispose();
  }
}
