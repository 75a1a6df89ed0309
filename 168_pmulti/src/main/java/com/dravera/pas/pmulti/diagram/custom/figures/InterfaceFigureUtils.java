package com.dravera.pas.pmulti.diagram.custom.figures;

import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;

import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.draw2d.geometry.Rectangle;

/**
 * Helper class for drawing interface figures.
 * 
 */
public class InterfaceFigureUtils
{
   /**
    * Diamond through the midpoints of the rectangle's edges; e.g. (0,0,8,8) gives (4,0), (8,4),
    * (4,8), (0,4).
    */
   private static PointList createPIPShape(Rectangle r)
   {
      PointList diamond = new PointList();

      //@formatter:off
      diamond.addPoint(r.x + r.width / 2, r.y             ); // top
      diamond.addPoint(r.x + r.width    , r.y + r.height / 2); // right
      diamond.addPoint(r.x + r.width / 2, r.y + r.height  ); // bottom
      diamond.addPoint(r.x              , r.y + r.height / 2); // left
      //@formatter:on

      return diamond;
   }

   /**
    * Draws the outline of the shape matching the interface category.
    * 
    * @param graphics
    *           the graphics to draw on
    * @param r
    *           the bounds of the shape
    * @param category
    *           the interface category
    */
   public static void drawInterfaceShape(Graphics graphics, Rectangle r, InterfaceCategory category)
   {
      // diamond for hardware points, rectangle for parameters, oval otherwise
      switch (category)
      {
      case HARDWARE_POINTS:
         PointList diamond = createPIPShape(r);
         graphics.drawPolygon(diamond);
         break;
      case PARAMETERS:
         graphics.drawRectangle(r);
         break;
      case CONNECTION_POINTS:
      // Any category other than the two above, including ones added later, is drawn as an oval.
      default:
         graphics.drawOval(r);
         break;
      }
   }

   /**
    * Fills the shape matching the interface category.
    * 
    * @param graphics
    *           the graphics to draw on
    * @param r
    *           the bounds of the shape
    * @param category
    *           the interface category
    */
   public static void fillInterfaceShape(Graphics graphics, Rectangle r, InterfaceCategory category)
   {
      // diamond for hardware points, rectangle for parameters, oval otherwise
      switch (category)
      {
      case HARDWARE_POINTS:
         PointList diamond = createPIPShape(r);
         graphics.fillPolygon(diamond);
         break;
      case PARAMETERS:
         graphics.fillRectangle(r);
         break;
      case CONNECTION_POINTS:
      default:
         graphics.fillOval(r);
         break;
      }
   }
}
