/*
 * Paints the six status LEDs of one device row in an SWT table, choosing each LED's colour and
 * whether it blinks from integer states that LedStatesManager reports for the device name.
 * paintRow stores the row item, graphics context and device name in fields, then, on the display
 * thread, reads the bounds of columns 3 to 8 and calls the six paint methods in turn. Those
 * methods read the fields, and each one records its result in the shared _ledStatus field and
 * returns it. Blinking LEDs are handed to LEDBlinker under a per-column id, while steady ones stop
 * any blinker for that id and are filled here. After painting, the graphics context is disposed
 * and cleared, so later direct calls to the paint methods only compute a LedStatus without
 * drawing.
 */
package com.dravera.pas.network.online.networkmanager.table;

import com.dravera.pas.network.online.runtimeinterface.ledstates.util.LedStatesManager;
import com.dravera.pas.network.online.util.LEDBlinker;
import com.dravera.pas.network.online.util.OnlineNetworkColours;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.TableItem;

/**
 * One shared painter is handed out by instance(). Because the row being painted lives in fields,
 * every paint method works on whatever item, GC and device name the latest paintRow or
 * setDeviceName left behind.
 */
@SuppressWarnings("all")
public class OnlineNetworkTableCellPainter {
  /**
   * Blinker ids, passed with the table item to LEDBlinker.blink and stopBlink, so each blinking
   * column of a row has its own id. The force-state columns never blink and have no id. This one
   * is used by paintDiagnosticState.
   */
  public final static int DIAG_BLINKER = 0;

  /**
   * Used by paintSTResourceState.
   */
  public final static int ST_RESOURCE_BLINKER = 1;

  /**
   * Used by paintMediaState.
   */
  public final static int MEDIA_BLINKER = 2;

  /**
   * Used by paintFSResourceState; it must differ from ST_RESOURCE_BLINKER so the two resource
   * columns keep separate blinkers.
   */
  public final static int FS_RESOURCE_BLINKER = 3;

  /**
   * Row being painted; its column bounds place each LED, and it is passed to LEDBlinker together
   * with the blinker id.
   */
  private TableItem _item;

  /**
   * Graphics context for the current paint. It is null before the first paintRow and after each
   * one ends. Every drawing step checks it, so with null the paint methods still pick a colour and
   * return a LedStatus but draw nothing.
   */
  private GC _gc;

  /**
   * Key for every LedStatesManager lookup; set by paintRow or setDeviceName.
   */
  private String _deviceName;

  /**
   * Created on the first call to instance() and reused afterwards.
   */
  private static OnlineNetworkTableCellPainter _instance;

  /**
   * Result of the most recent paint method, replaced by each call, so after paintRow it holds the
   * media LED's status because that LED is painted last.
   */
  private LedStatus _ledStatus;

  /**
   * Creates the painter lazily on first use and returns the same object on every later call.
   */
  public static OnlineNetworkTableCellPainter instance() {
    if (_instance == null) {
      _instance = new OnlineNetworkTableCellPainter();
    }
    return _instance;
  }

  /**
   * Takes ownership of gc: it is disposed once the row is painted, so the caller must not draw
   * with it or dispose it afterwards.
   */
  public void paintRow(final String deviceName, TableItem item, GC gc) {
    // The fields are set before syncExec because the runnable and the paint methods it calls read
    // them, not the parameters.
    _item = item;
    _gc = gc;
    _deviceName = deviceName;
    // syncExec runs the block on the SWT display thread and blocks the caller until it finishes,
    // so the GC is already disposed when paintRow returns.
    Display.getDefault().syncExec(new Runnable() {
      @Override
      public void run() {
        // The cell bounds are read here, on the display thread, before painting.
        final Rectangle forceStateFSRect = _item.getBounds(3);
        final Rectangle forceStateSTRect = _item.getBounds(4);
        final Rectangle stResourceStateRect = _item.getBounds(5);
        final Rectangle fsResourceStateRect = _item.getBounds(6);
        final Rectangle diagnosticStateRect = _item.getBounds(7);
        final Rectangle mediaStateRect = _item.getBounds(8);
        // Each LED is drawn into its own column: 3 force FS, 4 force ST, 5 ST resource, 6 FS
        // resource, 7 diagnostic, 8 media.
        paintForceStateFS(forceStateFSRect);
        paintForceStateST(forceStateSTRect);
        paintSTResourceState(stResourceStateRect);
        paintFSResourceState(fsResourceStateRect);
        paintDiagnosticState(diagnosticStateRect);
        paintMediaState(mediaStateRect);
        // Clearing the field after disposal makes any later direct paint call take the no-drawing
        // path instead of using a disposed GC.
        _gc.dispose();
        _gc = null;
      }
    });
  }

  /**
   * Left edge of the LED square is the cell's horizontal centre minus 5. For example, x 100 and
   * width 40 give 100 + 20 - 5 = 115, so the 11-pixel outline spans 115 to 126 around the centre
   * 120. Integer division drops the half pixel for odd widths.
   */
  private int calculateCircleX(int x, final int rectWidth) {
    int xCoOrd = x + rectWidth / 2;
    xCoOrd = xCoOrd - 5;
    return xCoOrd;
  }

  /**
   * Same rule vertically. For example, y 20 and height 18 give 20 + 9 - 5 = 24.
   */
  private int calculateCircleY(int y, final int rectHeight) {
    int yCoOrd = y + rectHeight / 2;
    yCoOrd = yCoOrd - 5;
    return yCoOrd;
  }

  /**
   * Media LED: state 0 blinks orange, 1 is steady red, 2 blinks green, 3 blinks red, 4 is steady
   * green. Any other value gives a white square with a light grey outline.
   */
  public LedStatus paintMediaState(final Rectangle rect) {
    Color colorToPaint = null;
    int mediaState = LedStatesManager.instance().getMediaState(_deviceName);
    int calculatedX = calculateCircleX(rect.x, rect.width);
    int calculatedY = calculateCircleY(rect.y, rect.height);
    switch (mediaState) {
      case 0:
        colorToPaint = OnlineNetworkColours.ORANGE;
        if (_gc != null) {
          _gc.setForeground(OnlineNetworkColours.OUTLINE_GRAY);
          _gc.setBackground(colorToPaint);
          _gc.drawRectangle(calculatedX, calculatedY, 11, 11);
          // Blinking states draw only the outline here, pass the square's corner to LEDBlinker
          // under MEDIA_BLINKER, and return at once, skipping the shared fill at the end. The
          // LedStatus flag is true only on these paths.
          LEDBlinker.instance().blink(_item, _gc, calculatedX, calculatedY, OnlineNetworkTableCellPainter.MEDIA_BLINKER);
        }
        _ledStatus = new LedStatus(colorToPaint, true);
        return _ledStatus;
      case 1:
        colorToPaint = OnlineNetworkColours.ERROR_RED;
        if (_gc != null) {
          _gc.setForeground(OnlineNetworkColours.OUTLINE_GRAY);
          // Steady states stop any blinker for this item and column, then fall through to the
          // shared outline and fill below.
          LEDBlinker.instance().stopBlink(_item, OnlineNetworkTableCellPainter.MEDIA_BLINKER);
          _gc.setBackground(colorToPaint);
        }
        _ledStatus = new LedStatus(colorToPaint, false);
        break;
      case 2:
        colorToPaint = OnlineNetworkColours.RUN_GREEN;
        if (_gc != null) {
          _gc.setForeground(OnlineNetworkColours.OUTLINE_GRAY);
          _gc.setBackground(colorToPaint);
          _gc.drawRectangle(calculatedX, calculatedY, 11, 11);
          LEDBlinker.instance().blink(_item, _gc, calculatedX, calculatedY, OnlineNetworkTableCellPainter.MEDIA_BLINKER);
        }
        _ledStatus = new LedStatus(colorToPaint, true);
        return _ledStatus;
      case 3:
        colorToPaint = OnlineNetworkColours.ERROR_RED;
        if (_gc != null) {
          _gc.setForeground(OnlineNetworkColours.OUTLINE_GRAY);
          _gc.setBackground(colorToPaint);
          _gc.drawRectangle(calculatedX, calculatedY, 11, 11);
          LEDBlinker.instance().blink(_item, _gc, calculatedX, calculatedY, OnlineNetworkTableCellPainter.MEDIA_BLINKER);
        }
        _ledStatus = new LedStatus(colorToPaint, true);
        return _ledStatus;
      case 4:
        colorToPaint = OnlineNetworkColours.RUN_GREEN;
        if (_gc != null) {
          _gc.setForeground(OnlineNetworkColours.OUTLINE_GRAY);
          LEDBlinker.instance().stopBlink(_item, OnlineNetworkTableCellPainter.MEDIA_BLINKER);
          _gc.setBackground(colorToPaint);
        }
        _ledStatus = new LedStatus(colorToPaint, false);
        break;
      default:
        // Values outside 0 to 4 also stop the blinker, and their outline is light grey instead of
        // the usual outline grey.
        colorToPaint = Display.getDefault().getSystemColor(SWT.COLOR_WHITE);
        if (_gc != null) {
          LEDBlinker.instance().stopBlink(_item, OnlineNetworkTableCellPainter.MEDIA_BLINKER);
          _gc.setForeground(OnlineNetworkColours.LIGHT_GRAY);
          _gc.setBackground(colorToPaint);
        }
        _ledStatus = new LedStatus(colorToPaint, false);
        break;
    }
    // Shared drawing for steady states: an 11x11 outline in the foreground colour at the computed
    // corner, then a 10x10 fill of the background colour one pixel in. For a corner of 115,24, the
    // fill starts at 116,25 and covers the inside of the outline.
    if (_gc != null) {
      _gc.drawRectangle(calculatedX, calculatedY, 11, 11);
      _gc.fillRectangle(calculatedX + 1, calculatedY + 1, 10,
        10);
    }
    return _ledStatus;
  }

  /**
   * Force FS LED: state 0 is light grey, 1 orange, 2 red, anything else white with a light grey
   * outline. It never blinks and, unlike the other LEDs, never calls stopBlink, so every state
   * reaches the shared fill.
   */
  public LedStatus paintForceStateFS(final Rectangle rect) {
    Color colorToPaint = null;
    int forceFSState = LedStatesManager.instance().getForceStateFS(_deviceName);
    int calculatedX = calculateCircleX(rect.x, rect.width);
    int calculatedY = calculateCircleY(rect.y, rect.height);
    switch (forceFSState) {
      case 0:
        colorToPaint = OnlineNetworkColours.LIGHT_GRAY;
        if (_gc != null) {
          _gc.setForeground(OnlineNetworkColours.OUTLINE_GRAY);
          _gc.setBackground(colorToPaint);
        }
        _ledStatus = new LedStatus(colorToPaint, false);
        break;
      case 1:
        colorToPaint = OnlineNetworkColours.ORANGE;
        if (_gc != null) {
          _gc.setForeground(OnlineNetworkColours.OUTLINE_GRAY);
          _gc.setBackground(colorToPaint);
        }
        _ledStatus = new LedStatus(colorToPaint, false);
        break;
      case 2:
        colorToPaint = OnlineNetworkColours.ERROR_RED;
        if (_gc != null) {
          _gc.setForeground(OnlineNetworkColours.OUTLINE_GRAY);
          _gc.setBackground(colorToPaint);
        }
        _ledStatus = new LedStatus(colorToPaint, false);
        break;
      default:
        colorToPaint = Display.getDefault().getSystemColor(SWT.COLOR_WHITE);
        if (_gc != null) {
          _gc.setForeground(OnlineNetworkColours.LIGHT_GRAY);
          _gc.setBackground(colorToPaint);
        }
        _ledStatus = new LedStatus(colorToPaint, false);
        break;
    }
    if (_gc != null) {
      _gc.drawRectangle(calculatedX, calculatedY, 11, 11);
      _gc.fillRectangle(calculatedX + 1, calculatedY + 1, 10,
        10);
    }
    return _ledStatus;
  }

  /**
   * Same colours and drawing as paintForceStateFS, applied to the device's force ST state.
   */
  public LedStatus paintForceStateST(final Rectangle rect) {
    Color colorToPaint = null;
    int forceSTState = LedStatesManager.instance().getForceStateST(_deviceName);
    int calculatedX = calculateCircleX(rect.x, rect.width);
    int calculatedY = calculateCircleY(rect.y, rect.height);
    switch (forceSTState) {
      case 0:
        colorToPaint = OnlineNetworkColours.LIGHT_GRAY;
        if (_gc != null) {
          _gc.setForeground(OnlineNetworkColours.OUTLINE_GRAY);
          _gc.setBackground(colorToPaint);
        }
        _ledStatus = new LedStatus(colorToPaint, false);
        break;
      case 1:
        colorToPaint = OnlineNetworkColours.ORANGE;
        if (_gc != null) {
          _gc.setForeground(OnlineNetworkColours.OUTLINE_GRAY);
          _gc.setBackground(colorToPaint);
        }
        _ledStatus = new LedStatus(colorToPaint, false);
        break;
      case 2:
        colorToPaint = OnlineNetworkColours.ERROR_RED;
        if (_gc != null) {
          _gc.setForeground(OnlineNetworkColours.OUTLINE_GRAY);
          _gc.setBackground(colorToPaint);
        }
        _ledStatus = new LedStatus(colorToPaint, false);
        break;
      default:
        colorToPaint = Display.getDefault().getSystemColor(SWT.COLOR_WHITE);
        if (_gc != null) {
          _gc.setForeground(OnlineNetworkColours.LIGHT_GRAY);
          _gc.setBackground(colorToPaint);
        }
        _ledStatus = new LedStatus(colorToPaint, false);
        break;
    }
    if (_gc != null) {
      _gc.drawRectangle(calculatedX, calculatedY, 11, 11);
      _gc.fillRectangle(calculatedX + 1, calculatedY + 1, 10,
        10);
    }
    return _ledStatus;
  }

  /**
   * ST resource LED: 0 is light grey, 1 blinks green, 2 is steady green, 3 blinks orange, 4 is
   * steady orange, other values are white. Blinking states return early as in paintMediaState, and
   * every other state stops ST_RESOURCE_BLINKER before the shared fill.
   */
  public LedStatus paintSTResourceState(final Rectangle rect) {
    Color colorToPaint = null;
    int resourceState = LedStatesManager.instance().getSTResourceState(_deviceName);
    int calculatedX = calculateCircleX(rect.x, rect.width);
    int calculatedY = calculateCircleY(rect.y, rect.height);
    switch (resourceState) {
      case 0:
        colorToPaint = OnlineNetworkColours.LIGHT_GRAY;
        if (_gc != null) {
          _gc.setForeground(OnlineNetworkColours.OUTLINE_GRAY);
          LEDBlinker.instance().stopBlink(_item, OnlineNetworkTableCellPainter.ST_RESOURCE_BLINKER);
          _gc.setBackground(colorToPaint);
        }
        _ledStatus = new LedStatus(colorToPaint, false);
        break;
      case 1:
        colorToPaint = OnlineNetworkColours.RUN_GREEN;
        if (_gc != null) {
          _gc.setForeground(OnlineNetworkColours.OUTLINE_GRAY);
          _gc.setBackground(colorToPaint);
          _gc.drawRectangle(calculatedX, calculatedY, 11, 11);
          LEDBlinker.instance().blink(_item, _gc, calculatedX, calculatedY,
            OnlineNetworkTableCellPainter.ST_RESOURCE_BLINKER);
        }
        // Returning here leaves _ledStatus holding this blinking status; the fill below is not
        // reached.
        _ledStatus = new LedStatus(colorToPaint, true);
        return _ledStatus;
      case 2:
        colorToPaint = OnlineNetworkColours.RUN_GREEN;
        if (_gc != null) {
          _gc.setForeground(OnlineNetworkColours.OUTLINE_GRAY);
          LEDBlinker.instance().stopBlink(_item, OnlineNetworkTableCellPainter.ST_RESOURCE_BLINKER);
          _gc.setBackground(colorToPaint);
        }
        _ledStatus = new LedStatus(colorToPaint, false);
        break;
      case 3:
        colorToPaint = OnlineNetworkColours.ORANGE;
        if (_gc != null) {
          _gc.setForeground(OnlineNetworkColours.OUTLINE_GRAY);
          _gc.setBackground(colorToPaint);
          _gc.drawRectangle(calculatedX, calculatedY, 11, 11);
          LEDBlinker.instance().blink(_item, _gc, calculatedX, calculatedY,
            OnlineNetworkTableCellPainter.ST_RESOURCE_BLINKER);
        }
        _ledStatus = new LedStatus(colorToPaint, true);
        return _ledStatus;
      case 4:
        colorToPaint = OnlineNetworkColours.ORANGE;
        if (_gc != null) {
          _gc.setForeground(OnlineNetworkColours.OUTLINE_GRAY);
          LEDBlinker.instance().stopBlink(_item, OnlineNetworkTableCellPainter.ST_RESOURCE_BLINKER);
          _gc.setBackground(colorToPaint);
        }
        _ledStatus = new LedStatus(colorToPaint, false);
        break;
      default:
        colorToPaint = Display.getDefault().getSystemColor(SWT.COLOR_WHITE);
        if (_gc != null) {
          _gc.setForeground(OnlineNetworkColours.LIGHT_GRAY);
          LEDBlinker.instance().stopBlink(_item, OnlineNetworkTableCellPainter.ST_RESOURCE_BLINKER);
          _gc.setBackground(colorToPaint);
        }
        _ledStatus = new LedStatus(colorToPaint, false);
        break;
    }
    if (_gc != null) {
      _gc.drawRectangle(calculatedX, calculatedY, 11, 11);
      _gc.fillRectangle(calculatedX + 1, calculatedY + 1, 10,
        10);
    }
    return _ledStatus;
  }

  /**
   * Same mapping and early returns as paintSTResourceState, but for the FS resource state and
   * under FS_RESOURCE_BLINKER.
   */
  public LedStatus paintFSResourceState(final Rectangle rect) {
    Color colorToPaint = null;
    int resourceState = LedStatesManager.instance().getFSResourceState(_deviceName);
    int calculatedX = calculateCircleX(rect.x, rect.width);
    int calculatedY = calculateCircleY(rect.y, rect.height);
    switch (resourceState) {
      case 0:
        colorToPaint = OnlineNetworkColours.LIGHT_GRAY;
        if (_gc != null) {
          _gc.setForeground(OnlineNetworkColours.OUTLINE_GRAY);
          LEDBlinker.instance().stopBlink(_item, OnlineNetworkTableCellPainter.FS_RESOURCE_BLINKER);
          _gc.setBackground(colorToPaint);
        }
        _ledStatus = new LedStatus(colorToPaint, false);
        break;
      case 1:
        colorToPaint = OnlineNetworkColours.RUN_GREEN;
        if (_gc != null) {
          _gc.setForeground(OnlineNetworkColours.OUTLINE_GRAY);
          _gc.setBackground(colorToPaint);
          _gc.drawRectangle(calculatedX, calculatedY, 11, 11);
          LEDBlinker.instance().blink(_item, _gc, calculatedX, calculatedY,
            OnlineNetworkTableCellPainter.FS_RESOURCE_BLINKER);
        }
        _ledStatus = new LedStatus(colorToPaint, true);
        return _ledStatus;
      case 2:
        colorToPaint = OnlineNetworkColours.RUN_GREEN;
        if (_gc != null) {
          _gc.setForeground(OnlineNetworkColours.OUTLINE_GRAY);
          LEDBlinker.instance().stopBlink(_item, OnlineNetworkTableCellPainter.FS_RESOURCE_BLINKER);
          _gc.setBackground(colorToPaint);
        }
        _ledStatus = new LedStatus(colorToPaint, false);
        break;
      case 3:
        colorToPaint = OnlineNetworkColours.ORANGE;
        if (_gc != null) {
          _gc.setForeground(OnlineNetworkColours.OUTLINE_GRAY);
          _gc.setBackground(colorToPaint);
          _gc.drawRectangle(calculatedX, calculatedY, 11, 11);
          LEDBlinker.instance().blink(_item, _gc, calculatedX, calculatedY,
            OnlineNetworkTableCellPainter.FS_RESOURCE_BLINKER);
        }
        _ledStatus = new LedStatus(colorToPaint, true);
        return _ledStatus;
      case 4:
        colorToPaint = OnlineNetworkColours.ORANGE;
        if (_gc != null) {
          _gc.setForeground(OnlineNetworkColours.OUTLINE_GRAY);
          LEDBlinker.instance().stopBlink(_item, OnlineNetworkTableCellPainter.FS_RESOURCE_BLINKER);
          _gc.setBackground(colorToPaint);
        }
        _ledStatus = new LedStatus(colorToPaint, false);
        break;
      default:
        colorToPaint = Display.getDefault().getSystemColor(SWT.COLOR_WHITE);
        if (_gc != null) {
          _gc.setForeground(OnlineNetworkColours.LIGHT_GRAY);
          LEDBlinker.instance().stopBlink(_item, OnlineNetworkTableCellPainter.FS_RESOURCE_BLINKER);
          _gc.setBackground(colorToPaint);
        }
        _ledStatus = new LedStatus(colorToPaint, false);
        break;
    }
    if (_gc != null) {
      _gc.drawRectangle(calculatedX, calculatedY, 11, 11);
      _gc.fillRectangle(calculatedX + 1, calculatedY + 1, 10,
        10);
    }
    return _ledStatus;
  }

  /**
   * Diagnostic LED: 0 blinks green, 2 blinks red, 3 is steady red, 4 steady orange, 5 steady
   * green. There is no case for 1, so state 1 reaches the default and shows as white, like any
   * unknown value.
   */
  public LedStatus paintDiagnosticState(final Rectangle rect) {
    Color colorToPaint = null;
    int diagnosticState = LedStatesManager.instance().getDiagnosticState(_deviceName);
    int calculatedX = calculateCircleX(rect.x, rect.width);
    int calculatedY = calculateCircleY(rect.y, rect.height);
    switch (diagnosticState) {
      case 0:
        colorToPaint = OnlineNetworkColours.RUN_GREEN;
        if (_gc != null) {
          _gc.setForeground(OnlineNetworkColours.OUTLINE_GRAY);
          _gc.setBackground(colorToPaint);
          _gc.drawRectangle(calculatedX, calculatedY, 11, 11);
          LEDBlinker.instance().blink(_item, _gc, calculatedX, calculatedY, OnlineNetworkTableCellPainter.DIAG_BLINKER);
        }
        _ledStatus = new LedStatus(colorToPaint, true);
        return _ledStatus;
      case 2:
        colorToPaint = OnlineNetworkColours.ERROR_RED;
        if (_gc != null) {
          _gc.setForeground(OnlineNetworkColours.OUTLINE_GRAY);
          _gc.setBackground(colorToPaint);
          _gc.drawRectangle(calculatedX, calculatedY, 11, 11);
          LEDBlinker.instance().blink(_item, _gc, calculatedX, calculatedY, OnlineNetworkTableCellPainter.DIAG_BLINKER);
        }
        _ledStatus = new LedStatus(colorToPaint, true);
        return _ledStatus;
      case 3:
        colorToPaint = OnlineNetworkColours.ERROR_RED;
        if (_gc != null) {
          _gc.setForeground(OnlineNetworkColours.OUTLINE_GRAY);
          LEDBlinker.instance().stopBlink(_item, OnlineNetworkTableCellPainter.DIAG_BLINKER);
          _gc.setBackground(colorToPaint);
        }
        _ledStatus = new LedStatus(colorToPaint, false);
        break;
      case 4:
        colorToPaint = OnlineNetworkColours.ORANGE;
        if (_gc != null) {
          _gc.setForeground(OnlineNetworkColours.OUTLINE_GRAY);
          LEDBlinker.instance().stopBlink(_item, OnlineNetworkTableCellPainter.DIAG_BLINKER);
          _gc.setBackground(colorToPaint);
        }
        _ledStatus = new LedStatus(colorToPaint, false);
        break;
      case 5:
        colorToPaint = OnlineNetworkColours.RUN_GREEN;
        if (_gc != null) {
          _gc.setForeground(OnlineNetworkColours.OUTLINE_GRAY);
          LEDBlinker.instance().stopBlink(_item, OnlineNetworkTableCellPainter.DIAG_BLINKER);
          _gc.setBackground(colorToPaint);
        }
        _ledStatus = new LedStatus(colorToPaint, false);
        break;
      // Covers 1, negative values and anything above 5. Like the steady states, it stops
      // DIAG_BLINKER before the shared fill.
      default:
        colorToPaint = Display.getDefault().getSystemColor(SWT.COLOR_WHITE);
        if (_gc != null) {
          _gc.setForeground(OnlineNetworkColours.LIGHT_GRAY);
          LEDBlinker.instance().stopBlink(_item, OnlineNetworkTableCellPainter.DIAG_BLINKER);
          _gc.setBackground(colorToPaint);
        }
        _ledStatus = new LedStatus(colorToPaint, false);
        break;
    }
    if (_gc != null) {
      _gc.drawRectangle(calculatedX, calculatedY, 11, 11);
      _gc.fillRectangle(calculatedX + 1, calculatedY + 1, 10,
        10);
    }
    // The returned object is the one now in _ledStatus. A later paint call replaces the field but
    // not this reference.
    return _ledStatus;
  }

  /**
   * Changes the device for later paint calls without painting. Once paintRow has cleared the GC, a
   * paint method called next returns this device's LedStatus without drawing, using the given
   * rectangle only for the unused corner position.
   */
  public void setDeviceName(String deviceName) {
    _deviceName = deviceName;
  }
}
