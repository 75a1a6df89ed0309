package com.dravera.pas.iec1131.gui.editor.ld.internal.utils;

import com.dravera.pas.iec1131.gui.editor.ld.LadderEditor;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.CompareContactFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.GroundRailFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.figures.PowerRailFigure;
import com.dravera.pas.iec1131.gui.editor.ld.internal.parts.RungEditPart;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeInput;
import com.dravera.pas.iec1131.gui.editor.ld.model.lld.PrimeOutput;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.draw2d.FigureCanvas;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartViewer;
import org.eclipse.gef.GraphicalEditPart;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.swt.widgets.Display;

/**
 * This class is a collection of static GEF-related, convenience methods.
 */
public class GEFUtils {

  /**
   * Pixel limit for findClosestFigureAbove, raised to 180 in OR create mode.
   */
  private static final int VERTICAL_SEARCH_TOLERANCE = 30;
  /**
   * Base right-step limit for findChildAtPosition; callers widen it with the add argument.
   */
  private static final int HORIZONTAL_SEARCH_TOLERANCE_CLOSEST = 20;
  /**
   * Step limit for searchForClosestFigureToLeft; the step grows each time, so this covers about
   * 500000 pixels.
   */
  private static final int HORIZONTAL_SEARCH_TOLERANCE_LEFT = 1000;

  /**
   * This method refreshes all children of the given edit part.
   */
  public static void refreshChildren(EditPart parent) {
    for (Iterator i = parent.getChildren().iterator(); i.hasNext();) {
      EditPart child = (EditPart) i.next();
      child.refresh();
    }
  }

  /**
   * This method refreshes all children and validates the given layer after each one.
   */
  public static void refreshChildrenAndForceRelayout(EditPart parent, IFigure layer) {
    // The layer is validated after every child, so each refresh sees the layout left by the one
    // before it.
    for (Iterator i = parent.getChildren().iterator(); i.hasNext();) {
      EditPart child = (EditPart) i.next();
      child.refresh();
      layer.validate();
    }
  }

  /**
   * Looks only at direct children and matches the figure by identity; returns null if none
   * matches.
   */
  public static GraphicalEditPart findEPFromFigure(GraphicalEditPart root, IFigure figure) {
    for (Iterator<?> iterator = root.getChildren().iterator(); iterator.hasNext();) {
      GraphicalEditPart child = (GraphicalEditPart) iterator.next();
      if (figure == child.getFigure()) {
        return child;
      }
    }
    return null;
  }

  public static EditPart findEditPart(EditPartViewer viewer, Object model) {
    if (model == null) {
      return null;
    }
    return (EditPart) viewer.getEditPartRegistry().get(model);
  }
  
  /**
   * A PrimeInput or PrimeOutput with no edit part of its own resolves to the node behind its first
   * socket's first connection. The lists must not be empty, or get(0) throws.
   */
  public static EditPart findModelOrPrimeEditPart(EditPartViewer viewer, Object model) {
    if (model == null) {
      return null;
    }
    if (viewer.getEditPartRegistry().get(model) == null) {
      if (model instanceof PrimeInput) {
        Object model2 = ((PrimeInput) model).getOutputSockets().get(0).getInputs().get(0);
        return (EditPart) viewer.getEditPartRegistry().get(model2);
      }
      else if(model instanceof PrimeOutput) {
        Object model2 = ((PrimeOutput) model).getInputSockets().get(0).getOutputs().get(0);
        return (EditPart) viewer.getEditPartRegistry().get(model2);
      } else {
        return null;
      }
    }
    return (EditPart) viewer.getEditPartRegistry().get(model);
  }

  public static void findAndSelectEditPart(final LadderEditor editor, Object model) {
    final EditPart editPart = findEditPart((EditPartViewer) editor.getSelectionProvider(), model);
    selectEditPart(editor, editPart);
  }

  /**
   * Must run on the SWT UI thread, since Display.getCurrent() is null anywhere else.
   */
  public static void selectEditPart(final LadderEditor editor, final Object editPart) {
    if (editPart != null && editPart instanceof EditPart) {
      Runnable r = new Runnable() {
        public void run() {
          editor.selectEditPart((EditPart) editPart);
        }
      };
      // Select asynchronously on the GUI thread
      Display.getCurrent().asyncExec(r);
    }
  }

  /**
   * Exact hits are checked first and may return a rail. With dnd set, a miss returns null at once.
   */
  public static IFigure findChildAtPosition(IFigure parent, Point cursorPosition, int add, boolean dnd) {
    Point point = new Point(cursorPosition);
    for (int i = 0; i < parent.getChildren().size(); i++) {
      IFigure child = (IFigure) parent.getChildren().get(i);
      if (child.containsPoint(point)) {
        return child;
      }
    }

    if (!dnd) {
      // Mouse is touching nothing - step to the right looking for a figure
      // that is neither a power rail nor a ground rail

      IFigure searchChild = null;
      int checkDist = 1;
      // checkDist is added to the already shifted x, so the offsets grow as 1, 3, 6, 10 and so on.
      // With add 0 the last point checked is x + 190.
      while (checkDist < HORIZONTAL_SEARCH_TOLERANCE_CLOSEST + add) {
        cursorPosition = new Point(cursorPosition.x + checkDist++, cursorPosition.y);

        for (int i = 0; i < parent.getChildren().size(); i++) {

          searchChild = (IFigure)parent.getChildren().get(i);
          if (searchChild.getBounds().contains(cursorPosition) && !(searchChild instanceof PowerRailFigure) && !(searchChild instanceof GroundRailFigure)) {
            return searchChild;
          }
        }
      }
    // if we still didnt find anything then return null
    return null;
    }
    else {
      return null;
    }
  }



  public static double calculateDistance(Point point1, Point point2) {
    return point1.getDistance(point2);
  }

  /**
   * Finds the closest figure above the cursor without considering figures
   * overlapping the cursor, see {@link #findClosestFigureAbove(IFigure, Point, boolean)}.
   * 
   */
  public static IFigure findClosestFigureAbove(IFigure parent, Point cursorPosition) {
    return findClosestFigureAbove(parent, cursorPosition, false);
  }

  /**
   * Checks if the cursor is touching any of the bounds of the figures in the passed page.
   * If exact cursor match is not found it finds the closest figure by calculating distances.
   * 
   */
  public static IFigure findClosestFigureAbove(IFigure parent, Point cursorPosition, boolean includesOverlappingFigure) {
    // Figures whose bottom point is farther away than this are never chosen.
    double minDistance = VERTICAL_SEARCH_TOLERANCE;
    if (LadderEditor.CREATE_MODE == LadderEditor.CREATE_MODE_OR) {
      minDistance = 180;
    }
    IFigure above = null;
    for (int i = 0; i < parent.getChildren().size(); i++) {
      IFigure child = (IFigure) parent.getChildren().get(i);
      Point childBottom = child.getBounds().getBottom();
      // getBottom returns a new point, so the bounds are not changed. Raising it 5 pixels makes a
      // figure count as above even when its bottom edge is up to 5 pixels below the cursor.
      childBottom.y = childBottom.y - 5;
      boolean isAbove = isAbove(childBottom, cursorPosition);
      boolean isOverlapping =
          (includesOverlappingFigure && isOverlapping(child.getBounds(), cursorPosition));
      if (isAbove || isOverlapping) {
        // A figure under the cursor wins over any distance match and ends the search.
        if (isOverlapping) {
          above = child;
          break; // Don't search for other figures
        }
        double distance = calculateDistance(cursorPosition, childBottom);
        if (distance < minDistance) {
          minDistance = distance;
          above = child;
        }
      }
    }
    return above;
  }

  /**
   * All four edges count as inside.
   */
  private static boolean isOverlapping(Rectangle bounds, Point cursorPosition) {
    boolean overlappingY =
        bounds.getTop().y <= cursorPosition.y && bounds.getBottom().y >= cursorPosition.y;
    boolean overlappingX =
        bounds.getLeft().x <= cursorPosition.x && bounds.getRight().x >= cursorPosition.x;
    if (overlappingX && overlappingY) {
      return true;
    }
    return false;
  }

  private static boolean isAbove(Point childBottom, Point cursorPosition) {
    if (childBottom.y <= cursorPosition.y) {
      return true;
    }
    return false;
  }

  /**
   * Checks if the cursor is touching any of the bounds of the figures in the passed page.
   * If no figure or only a ground rail is hit, it steps to the left to find the
   * <b>closest</b> figure that is neither a power rail nor a ground rail.
   * 
   */
  public static IFigure searchForClosestFigureToLeft(IFigure parent, Point cursorPosition, boolean dnd) {
    // When dnd is false, this may already have stepped to the right before falling back here.
    IFigure child = findChildAtPosition(parent, cursorPosition, 0, dnd);
    if (child instanceof GroundRailFigure || child == null) {
      IFigure searchChild = null;
      int checkDist = 1;
      while (checkDist < HORIZONTAL_SEARCH_TOLERANCE_LEFT) {
        // Offsets grow as 1, 3, 6 and so on, leftward from the original x.
        cursorPosition = new Point(cursorPosition.x - checkDist++, cursorPosition.y);

        // Examine this point to the left for a figure other than the rails
        for (int i = 0; i < parent.getChildren().size(); i++) {
          searchChild = (IFigure)parent.getChildren().get(i);
          if (searchChild.getBounds().contains(cursorPosition) && !(searchChild instanceof PowerRailFigure) && !(searchChild instanceof GroundRailFigure)) {
            return searchChild;
          }
        }
      }
    }
    // In drag and drop, a ground rail or a miss gives null. Otherwise the ground rail or null from
    // the first lookup is returned.
    if (dnd) {
      return null;
    }
    return child;
  }

  /**
   * Finds the closest figure to the left of the passed {@link Point} and returns it.
   * 
   */
  public static IFigure findClosestFigureToLeft(IFigure parent, Point cursorPosition) {
    // Uses figure centres and does not skip rails. A centre at the same x as the cursor counts as
    // on the left. Returns null if no child qualifies.
    double minDistance = Double.POSITIVE_INFINITY;
    IFigure onLeft = null;
    for (int i = 0; i < parent.getChildren().size(); i++) {
      IFigure child = (IFigure) parent.getChildren().get(i);
      Point childCenter = child.getBounds().getCenter();
      if (isOnTheLeft(childCenter, cursorPosition)) {
        double distance = calculateDistance(cursorPosition, childCenter);
        if (distance < minDistance) {
          minDistance = distance;
          onLeft = child;
        }
      }
    }
    return onLeft;
  }

  private static boolean isOnTheLeft(Point p1, Point p2) {
    if (p1.x <= p2.x) {
      return true;
    }
    return false;
  }

  /**
   * Identify if any {@link RungEditPart}s are included in the given {@link Collection}.
   * 
   */
  public static boolean isRungSelected(Collection<?> selecteEditParts) {
    for (Iterator<?> iter = selecteEditParts.iterator(); iter.hasNext();) {
      Object o = (Object) iter.next();
      if (o instanceof RungEditPart) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns {@link Point} of the last mouse movement on given {@link GraphicalViewer}.
   * 
   */
  public static Point getCursorPosition(GraphicalViewer viewer) {
    Display display = Display.getDefault();
    // Display coordinates become control coordinates. The viewport's view location is then added
    // so the point matches figure coordinates in a scrolled canvas. The control must be a
    // FigureCanvas.
    org.eclipse.swt.graphics.Point cor = viewer.getControl().toControl(display.getCursorLocation());
    FigureCanvas figureCanvas = (FigureCanvas) viewer.getControl();
    Point location = figureCanvas.getViewport().getViewLocation();
    Point cursorPosition = new Point(cor.x + location.x, cor.y + location.y);
    return cursorPosition;
  }

  /**
   * Returns {@link Point} of the last mouse movement on given {@link GraphicalViewer} without taking into consideration the current viewport position
   * 
   */
  public static Point getCursorPositionWithoutViewport(GraphicalViewer viewer) {
    Display display = Display.getDefault();
    org.eclipse.swt.graphics.Point cor = viewer.getControl().toControl(display.getCursorLocation());
    Point cursorPosition = new Point(cor.x, cor.y);
    return cursorPosition;
  }

  /**
   * A cursor at or above the figure centre picks the top variable name; anything lower picks the
   * bottom one.
   */
  public static String findLabelTextClosestTo(CompareContactFigure figure, Point location) {
    String retVal = "";
    Point childCenter = figure.getBounds().getCenter();
    if (isCursorAbove(childCenter, location)) {
      retVal = figure.getVarName();
    }
    else {
      retVal = figure.getBottomVarName();
    }
    return retVal;
  }

  private static boolean isCursorAbove(Point childBottom, Point cursorPosition) {
    if (cursorPosition.y <= childBottom.y) {
      return true;
    }
    return false;
  }


  public GEFUtils() { /* do nothing */}
}
