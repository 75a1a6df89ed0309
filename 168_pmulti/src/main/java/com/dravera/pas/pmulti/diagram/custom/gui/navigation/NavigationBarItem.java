package com.dravera.pas.pmulti.diagram.custom.gui.navigation;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Item;

/**
 * An item hosted by a NavigationBar.
 */
public class NavigationBarItem extends Item {
  /**
   * NORMAL/WHOLE, HIGHLIGHTED/MAIN and PRESSED/DROP_DOWN_ARROW share values 0, 1 and 2. A state
   * and a section are therefore never distinguishable by value alone.
   */
  public static final int BREAD_CRUMB = 0x00002000;
  public static final short DROP_DOWN_ARROW = 2;
  public static final short HIGHLIGHTED = 1;
  public static final short MAIN = 1;
  public static final short NORMAL = 0;
  public static final short PRESSED = 2;
  public static final short WHOLE = 0;

  private boolean enabled = true;
  /**
   * Fixed at construction. It is -1 if the parent rejected the item.
   */
  private final int index;
  private final NavigationBar parent;
  private int section;

  /**
   * Both state and section start at 0, which is NORMAL and WHOLE.
   */
  private int state;

  /**
   * Constructs a new instance of this class given its parent (which must be a
   * <code>NavigationBar</code>) and a style value describing its behavior and
   * appearance. The item is added to the end of the items maintained by its
   * parent.
   * 
   * @param parent
   *            a composite control which will be the parent of the new instance
   *            (cannot be null)
   * 
   * @param style
   *            the style of control to construct
   * 
   *            Available Styles for this item:<br>
   *            <i>BREAD_CRUMB</i>: bread crumb item
   *            <i>SWT.DROP_DOWN</i>: Item has a drop down arrow section.
   *            Clicks on the main section fire a selection, clicks on the
   *            arrow fire a default selection.
   *            <i>SWT.DROP_DOWN | SWT.SIMPLE</i>: simple drop down item.
   *            <i>SWT.RIGHT</i>: Item is positioned on the right side.
   * 
   * @exception SWTException
   *                <ul>
   *                <li>ERROR_THREAD_INVALID_ACCESS - if not called from the
   *                thread that created the parent</li>
   *                <li>ERROR_WIDGET_DISPOSED - if the parent has been disposed</li>
   *                <li>ERROR_INVALID_SUBCLASS - if this class is not an
   *                allowed subclass</li>
   *                </ul>
   * 
   * @see Item#checkSubclass
   * @see Widget#getStyle
   */
  public NavigationBarItem(NavigationBar parent, int style) {
    // addItem reads the style through isRight, so it can only run after super has stored the style
    // bits.
    super(parent, style);

    this.parent = parent;

    // Register with the parent, which assigns this item's index
    index = parent.addItem(this);
  }

  /**
   * @return the active section of the item as one of WHOLE, MAIN, or
   *         DROP_DOWN_ARROW
   */
  public int getActiveSection() {
    return section;
  }

  /**
   * Returns the index of the receiver in its parent.
   */
  public int getIndex() {
    return index;
  }

  /**
   * Returns the receiver's parent, which will be a NavBar.
   */
  public NavigationBar getParent() {
    return parent;
  }

  /**
   * @return the current state of the item as one of NORMAL, HIGHLIGHTED,
   *         PRESSED
   */
  public int getState() {
    return state;
  }

  /**
   * Gets the type of the item from its style bits.
   * 
   * @return the type of item
   */
  public int getType() {
    // The bread-crumb bit takes precedence. When neither 2 nor 8 is set, the result is still 8.
    if ((getStyle() & BREAD_CRUMB) != 0)
      return BREAD_CRUMB;
    else if ((getStyle() & 2) != 0)
      return 2;
    else if ((getStyle() & 8) != 0)
      return 8;
    else
      return 8;
  }

  /**
   * Convenience method: is this specific type of item a drop down type?
   * 
   * @return true if it's one of the drop down type items
   */
  public boolean isDropDown() {
    if ((getStyle() & SWT.DROP_DOWN) != 0)
      return true;
    else
      return false;
  }

  public boolean isEnabled() {
    return enabled;
  }

  /**
   * @return true if item is to be positioned on the right side
   */
  public boolean isRight() {
    if ((getStyle() & SWT.RIGHT) != 0)
      return true;
    else
      return false;
  }

  /**
   * Convenience method: is this specific type of item a simple drop down type?
   * 
   * @return true if it's one of the simple drop down type items
   */
  public boolean isSimpleDropDown() {
    if (isDropDown() && (getStyle() & SWT.SIMPLE) != 0)
      return true;
    else
      return false;
  }

  /**
   * Sets the active section of this item and updates the item.
   * 
   * @param section
   *            the section of this item shown as active
   */
  public void setActiveSection(int section) {
    // NORMAL has the same value as WHOLE, so this accepts WHOLE, MAIN and DROP_DOWN_ARROW.
    // Unchanged or other values cause no refresh.
    if (this.section != section && (section == NORMAL || section == MAIN || section == DROP_DOWN_ARROW)) {
      this.section = section;
      getParent().refreshItem(this, false);
    }
  }

  public void setEnabled(boolean enabled) {
    if (this.enabled != enabled) {
      this.enabled = enabled;
      getParent().refreshItem(this, false);
    }
  }

  @Override
  public void setImage(Image image) {
    super.setImage(image);
    // A new image can change the item's width, so the parent's cache must be re-measured from this
    // item on.
    getParent().refreshItem(this, true);
  }

  /**
   * Sets the current state of the item to the new value and updates the item.
   * 
   * @param state
   *            One of NORMAL, HIGHLIGHTED, PRESSED. Other values are ignored.
   */
  public void setState(int state) {
    // The parent is notified only on a real change, so repeated mouse moves over the same item
    // cause no redraws.
    if (this.state != state && (state == NORMAL || state == HIGHLIGHTED || state == PRESSED)) {
      this.state = state;
      getParent().refreshItem(this, false);
    }
  }

  @Override
  public void setText(String string) {
    super.setText(string);
    // A new text can change the item's width, just as a new image can.
    getParent().refreshItem(this, true);
  }
}
