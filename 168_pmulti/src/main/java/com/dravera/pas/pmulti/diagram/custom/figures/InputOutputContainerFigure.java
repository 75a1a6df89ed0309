package com.dravera.pas.pmulti.diagram.custom.figures;

import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractContainerEditPart;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiResourceRegistry;
import com.dravera.pas.pmulti.diagram.custom.refactor.presentation.DisplayPropertiesProvider;
import com.dravera.pas.pmulti.diagram.custom.refactor.presentation.IDisplayProperties;
import com.dravera.pas.pmulti.diagram.edit.parts.InputContainerEditPart;
import com.dravera.pas.pmulti.diagram.internal.i18n.PASmultiMessages;

import org.eclipse.draw2d.ActionListener;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.MouseEvent;
import org.eclipse.draw2d.MouseMotionListener;
import org.eclipse.draw2d.Shape;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;

/**
 * This clickable figure is the inside of the "InputContainer" or "OutputContainer" figure.
 * It draws the interface point and the quick-add buttons for "Logic Connection", "Hardware Point"
 * and "Parameter" interfaces.
 * 
 */
public class InputOutputContainerFigure extends Shape implements ICustomSelectionFeedback, ClickableFigure
{
   /**
    * Kind of quick-add button under a point; NONE is returned when no button is hit or clicking is
    * disabled.
    */
   public static enum PARAMETER_TYPE
   {
      CONNECTION, HARDWARE, PARAM, NONE
   }

   private static final Font DEFAULT_FONT_BOLD = PmultiResourceRegistry.getFontRegistry().get("defaultFontSmall");

   private static final Color LIGHTER_GRAY = PmultiResourceRegistry.getColorRegistry().get("lighterGray");

   /**
    * Region names double as keys for the hover and clicked flags, so each name must stay distinct.
    */
   public static final String REGION_CONNECTION = "_conn_btn";

   public static final String REGION_HARDWARE = "_hrdwre_btn";

   public static final String REGION_PARAMETER = "_param_btn";

   /**
    * True while the quick-add buttons are shown; set by mouse entry or motion, cleared by exit or
    * clear().
    */
   private boolean buttons;

   private ClickableFigureSupport clickSupport;

   private boolean connectionClicked;

   private boolean connectionHover;

   private boolean hardwareClicked;

   private boolean hardwareHover;

   private boolean input;

   private boolean parameterClicked;

   private boolean parameterHover;

   private boolean parameterVisible;

   private boolean selected;

   /**
    * May be null; painting then treats the container as empty and draws the interface point.
    */
   AbstractContainerEditPart _editPart;

   /**
    * Get the region where the connection interface button is located
    */
   private Rectangle getConnectionButtonRegion()
   {
      IDisplayProperties displayProperties = DisplayPropertiesProvider.getInstance().getDisplayProperties();
      // Button height is a third of the container height minus one, e.g. height 60 gives 19.
      int buttonHeight = displayProperties.getInputOutputHeight() / 3 - 1;
      int buttonWidth = displayProperties.getLadderCOPButtonSize();
      int pointWidth = displayProperties.getInterfacePointSize();

      int containerWidth = displayProperties.getInputOutputWidth();
      int ladderIOLineLength = displayProperties.getLadderIOLineLength();

      // Region rectangles are relative to the figure's top-left corner; painting translates them
      // by the figure location.
      if (input)
      {
         // For inputs, regions are right-justified
         int start = containerWidth - (buttonWidth + ladderIOLineLength + pointWidth - 6);
         return new Rectangle(start, displayProperties.getInputCOPbuttonYPos(), buttonWidth, buttonHeight);
      }
      // In all other cases, justify left
      int start = pointWidth + ladderIOLineLength - 1;
      // Output buttons are one pixel taller than input buttons.
      return new Rectangle(start, displayProperties.getOutputCOPbuttonYPos(), buttonWidth, buttonHeight + 1);

   }

   /**
    * Get the region where the hardware interface button is located
    */
   private Rectangle getHardwareButtonRegion()
   {
      IDisplayProperties displayProperties = DisplayPropertiesProvider.getInstance().getDisplayProperties();
      int buttonHeight = displayProperties.getInputOutputHeight() / 3 - 1;
      int buttonWidth = displayProperties.getLadderPIPButtonSize();
      int pointWidth = displayProperties.getInterfacePointSize();

      int containerWidth = displayProperties.getInputOutputWidth();
      int ladderIOLineLength = displayProperties.getLadderIOLineLength();

      if (input)
      {
         // For inputs, regions are right-justified
         int start = containerWidth - (buttonWidth + ladderIOLineLength + pointWidth - 6);
         return new Rectangle(start, displayProperties.getInputPIPbuttonYPos(), buttonWidth, buttonHeight);
      }
      // In all other cases, justify left
      int start = pointWidth + ladderIOLineLength - 1;
      return new Rectangle(start, displayProperties.getOutputPIPbuttonYPos(), buttonWidth, buttonHeight + 1);

   }

   /**
    * Get the region where the parameter interface button is located
    */
   private Rectangle getParameterButtonRegion()
   {
      IDisplayProperties displayProperties = DisplayPropertiesProvider.getInstance().getDisplayProperties();

      // For inputs, regions are right-justified
      int buttonHeight = displayProperties.getInputOutputHeight() / 3 - 1;
      int buttonWidth = displayProperties.getLadderPAPButtonSize();
      int pointWidth = displayProperties.getInterfacePointSize();

      int containerWidth = displayProperties.getInputOutputWidth();
      int ladderIOLineLength = displayProperties.getLadderIOLineLength();

      // Always right-justified, even for outputs; the parameter button is only shown for input
      // containers anyway.
      int start = containerWidth - (buttonWidth + ladderIOLineLength + pointWidth - 6);

      return new Rectangle(start, displayProperties.getPAPbuttonYpos(), buttonWidth, buttonHeight);
   }

   /**
    * Should we show the connection interface button?
    */
   private boolean hasConnectionButton()
   {
      return showVisibleInterfacePoint();
   }

   /**
    * Should we show the hardware interface button?
    */
   private boolean hasHardwareButton()
   {
      return showVisibleInterfacePoint();
   }

   /**
    * Should we show the parameter interface button?
    */
   private boolean hasParameterButton()
   {
      return this.parameterVisible;
   }

   /**
    * When the tool moves on the container
    * 
    * @param pX
    *           position X
    * @param pY
    *           position Y
    */
   public void mouseMoved(int pX, int pY)
   {
      // Motion is ignored while clicking is disabled, so the buttons do not appear then.
      if (this.clickSupport.isEnabled())
      {
         this.clickSupport.mouseMoved(pX, pY);
         // Setting this on every move brings the buttons back after clear() without needing a
         // fresh mouse entry.
         this.buttons = true;
         this.repaint();
      }
   }

   /**
    * Determine the type of the point where the tool is
    * 
    * @param pX
    *           position X
    * @param pY
    *           position Y
    * @return the type of the button under the position, or NONE
    */
   public PARAMETER_TYPE getType(int pX, int pY)
   {

      PARAMETER_TYPE type = PARAMETER_TYPE.NONE;
      if (this.clickSupport.isEnabled())
      {
         ClickableFigureSupport.Region[] regions = this.clickSupport.getClickableRegions();
         ClickableFigureSupport.Region clickRegion = clickSupport.getEventRegion(regions, pX, pY);
         if (clickRegion != null)
         {
            // The region name decides the type; a region with any other name falls through to
            // NONE.
            if (clickRegion.getName().equals(REGION_CONNECTION))
            {
               return PARAMETER_TYPE.CONNECTION;
            }
            else if (clickRegion.getName().equals(REGION_HARDWARE))
            {
               return PARAMETER_TYPE.HARDWARE;
            }
            else if (clickRegion.getName().equals(REGION_PARAMETER))
            {
               return PARAMETER_TYPE.PARAM;
            }
         }
      }
      return type;
   }

   /**
    * Handle when the mouse enters the figure
    */
   private void mouseEntered()
   {
      if (this.clickSupport.isEnabled())
      {
         this.buttons = true;
         repaint();
      }
   }

   /**
    * Handle when the mouse exits the figure
    */
   private void mouseExited()
   {
      // Unlike entry, exit does not check whether clicking is enabled, so the buttons are always
      // hidden on leaving.
      this.buttons = false;
      repaint();
   }

   /**
    * Clear the region
    */
   public void clear()
   {
      this.buttons = false;
      repaint();
   }

   /**
    * Creates an instance of InputOutputContainerFigure
    * 
    * @param input
    *           in deciding whether or not we're drawing under input or output
    * @param ep
    *           the associated edit part
    */
   public InputOutputContainerFigure(boolean input, AbstractContainerEditPart ep)
   {
      super();

      // For inputs, draw leading from right to left, otherwise draw from
      // left to right
      this.input = input;

      // record the edit part
      this._editPart = ep;

      // the parameter button is visible only if the edit part is of type InputContainerEditPart.
      this.parameterVisible = this._editPart instanceof InputContainerEditPart ? true : false;

      this.addMouseMotionListener(new MouseMotionListener.Stub() {
         @Override
         public void mouseEntered(MouseEvent me)
         {
            InputOutputContainerFigure.this.mouseEntered();
         }

         @Override
         public void mouseExited(MouseEvent me)
         {
            InputOutputContainerFigure.this.mouseExited();
         }
      });

      this.clickSupport = new ClickableFigureSupport(this)
      {
         @Override
         protected Region[] getClickableRegions()
         {
            // Counting the visible buttons first keeps the array dense. For example, connection
            // and hardware without parameter gives length 2, with hardware at index 1.
            int hasConnection = hasConnectionButton() ? 1 : 0;
            int hasHardware = hasHardwareButton() ? 1 : 0;
            int hasParameter = hasParameterButton() ? 1 : 0;

            Region[] regions = new Region[hasConnection + hasHardware + hasParameter];

            if (hasConnection == 1)
            {
               Rectangle region = getConnectionButtonRegion();
               // Order in the array is connection, hardware, parameter; each index is the count of
               // visible buttons before it.
               regions[0] = new Region(REGION_CONNECTION, region);
            }

            if (hasHardware == 1)
            {
               Rectangle region = getHardwareButtonRegion();
               regions[hasConnection] = new Region(REGION_HARDWARE, region);
            }

            if (hasParameter == 1)
            {
               Rectangle region = getParameterButtonRegion();
               regions[hasConnection + hasHardware] = new Region(REGION_PARAMETER, region);
            }

            return regions;
         }

         // Each hide and show hook returns true only when the matching flag actually changed, and
         // false for unknown region names.
         @Override
         protected boolean hideClicked(String region)
         {
            if (REGION_CONNECTION.equals(region) && connectionClicked)
            {
               InputOutputContainerFigure.this.connectionClicked = false;
               return true;
            }
            else if (REGION_HARDWARE.equals(region) && hardwareClicked)
            {
               InputOutputContainerFigure.this.hardwareClicked = false;
               return true;
            }
            else if (REGION_PARAMETER.equals(region) && parameterClicked)
            {
               InputOutputContainerFigure.this.parameterClicked = false;
               return true;
            }
            return false;
         }

         @Override
         protected boolean hideHover(String region)
         {
            if (REGION_CONNECTION.equals(region) && connectionHover)
            {
               InputOutputContainerFigure.this.connectionHover = false;
               return true;
            }
            else if (REGION_HARDWARE.equals(region) && hardwareHover)
            {
               InputOutputContainerFigure.this.hardwareHover = false;
               return true;
            }
            else if (REGION_PARAMETER.equals(region) && parameterHover)
            {
               InputOutputContainerFigure.this.parameterHover = false;
               return true;
            }
            return false;
         }

         @Override
         protected boolean showClicked(String region)
         {
            if (REGION_CONNECTION.equals(region) && !connectionClicked)
            {
               InputOutputContainerFigure.this.connectionClicked = true;
               return true;
            }
            else if (REGION_HARDWARE.equals(region) && !hardwareClicked)
            {
               InputOutputContainerFigure.this.hardwareClicked = true;
               return true;
            }
            else if (REGION_PARAMETER.equals(region) && !parameterClicked)
            {
               InputOutputContainerFigure.this.parameterClicked = true;
               return true;
            }
            return false;
         }

         @Override
         protected boolean showHover(String region)
         {
            if (REGION_CONNECTION.equals(region) && !connectionHover)
            {
               InputOutputContainerFigure.this.connectionHover = true;
               return true;
            }
            else if (REGION_HARDWARE.equals(region) && !hardwareHover)
            {
               InputOutputContainerFigure.this.hardwareHover = true;
               return true;
            }
            else if (REGION_PARAMETER.equals(region) && !parameterHover)
            {
               InputOutputContainerFigure.this.parameterHover = true;
               return true;
            }
            return false;
         }
      };
   }

   /*
    * (non-Javadoc)
    * 
    * @see
    * com.dravera.pas.pmulti.diagram.custom.figures.ClickableFigure#addActionListener
    * (org.eclipse.draw2d.ActionListener)
    */
   public void addActionListener(ActionListener listener)
   {
      this.clickSupport.addActionListener(listener);
   }

   /*
    * (non-Javadoc)
    * 
    * @see org.eclipse.draw2d.Shape#fillShape
    * (org.eclipse.draw2d.Graphics)
    */
   @Override
   protected void fillShape(Graphics graphics)
   {

   }

   /*
    * (non-Javadoc)
    * 
    * @see
    * com.dravera.pas.pmulti.diagram.custom.figures.ICustomSelectionFeedback#hideSelection
    * ()
    */
   @Override
   public void hideSelection()
   {
      this.selected = false;
      repaint();
   }

   /*
    * (non-Javadoc)
    * 
    * @see org.eclipse.draw2d.Shape#outlineShape
    * (org.eclipse.draw2d.Graphics)
    */
   @Override
   protected void outlineShape(Graphics graphics)
   {
      // Shrink the way we're drawing things so that the borders of
      // them won't get clipped
      Rectangle r = getBounds().getCopy();

      // This width applies to the graphics only; the shrink below uses the figure's own line
      // width.
      graphics.setLineWidth(3);
      r.shrink(this.getLineWidth() / 2, this.getLineWidth() / 2);

      graphics.setFont(DEFAULT_FONT_BOLD);

      // Selection colour takes precedence over the hover grey.
      if (this.selected)
      {
         graphics.setBackgroundColor(PmultiResourceRegistry.getColorRegistry().get("selection"));
         graphics.setForegroundColor(PmultiResourceRegistry.getColorRegistry().get("selection"));
      }
      else
      {
         if (this.buttons)
         {
            graphics.setBackgroundColor(ColorConstants.lightGray);
            graphics.setForegroundColor(ColorConstants.lightGray);
         }
         else
         {
            graphics.setBackgroundColor(LIGHTER_GRAY);
            graphics.setForegroundColor(LIGHTER_GRAY);
         }
      }

      IDisplayProperties properties = DisplayPropertiesProvider.getInstance().getDisplayProperties();

      // What are the global variables that need to be set for this
      // guy to draw things?
      // Line length for ladder?
      int lineWidth = properties.getLadderIOLineLength();
      // What size do all of our oval dots have?
      int pointWidth = properties.getInterfacePointSize() - 2;

      // Draw the line and circle here, and again, if we're doing
      // an output, go from left to right and draw our line and
      // oval from the left
      int middleForLine = r.y + r.height / 2;
      int xOvalCord, x1LineCord, x2LineCord;
      // Centres the oval vertically on the line.
      int yOvalCord = middleForLine - pointWidth / 2;
      if (input)
      {
         // Example: r.x 0, width 100, point 8, line 20 gives oval at 72 and a line from 79 to 100,
         // ending at the right edge.
         xOvalCord = r.x + r.width - pointWidth - lineWidth;
         x1LineCord = xOvalCord + pointWidth - 1;
         x2LineCord = xOvalCord + pointWidth + lineWidth;
      }
      else
      {
         // For outputs the line runs from the left edge to the oval's left side.
         xOvalCord = r.x + lineWidth;
         x1LineCord = r.x;
         x2LineCord = xOvalCord;
      }

      // The point and its line are only drawn while the container has no children
      boolean drawContainer = _editPart == null || _editPart.getChildren() == null
            || _editPart.getChildren().size() <= 0;

      if (drawContainer)
      {
         graphics.fillOval(xOvalCord, yOvalCord, pointWidth, pointWidth);

         graphics.drawLine(x1LineCord, middleForLine, x2LineCord, middleForLine);
      }

      if (this.buttons)
      {
         Font font = PmultiResourceRegistry.getFontRegistry().get("defaultFont");

         // The state is saved so that the larger button font does not stay on the graphics after
         // the buttons are drawn.
         graphics.pushState();
         graphics.setFont(font);

         if (hasConnectionButton())
         {
            // determine the region where the connection button should be drawn.
            Rectangle region = getConnectionButtonRegion().translate(getLocation());
            ClickableRegionRenderer.drawClickableRegion(graphics, region, connectionClicked,
                  connectionHover);
            ClickableRegionRenderer.drawBeveledText(graphics, PASmultiMessages.QuickAdd_ConnectionPoint,
                  region.x + 6, region.y, false);
         }

         if (hasHardwareButton())
         {
            Rectangle region = getHardwareButtonRegion().translate(getLocation());
            ClickableRegionRenderer.drawClickableRegion(graphics, region, hardwareClicked, hardwareHover);
            ClickableRegionRenderer.drawBeveledText(graphics, PASmultiMessages.QuickAdd_HardwarePoint,
                  region.x + 6, region.y, false);
         }

         if (hasParameterButton())
         {
            Rectangle region = getParameterButtonRegion().translate(getLocation());
            ClickableRegionRenderer.drawClickableRegion(graphics, region, parameterClicked, parameterHover);
            ClickableRegionRenderer.drawBeveledText(graphics, PASmultiMessages.QuickAdd_ParameterPoint,
                  region.x + 6, region.y, false);
         }
         graphics.popState();

      }

   }

   /*
    * (non-Javadoc)
    * 
    * @see
    * com.dravera.pas.pmulti.diagram.custom.figures.ClickableFigure#removeActionListener
    * (org.eclipse.draw2d.ActionListener)
    */
   public void removeActionListener(ActionListener listener)
   {
      this.clickSupport.removeActionListener(listener);

   }

   /*
    * (non-Javadoc)
    * 
    * @see
    * com.dravera.pas.pmulti.diagram.custom.figures.ClickableFigure#setClickable
    * (boolean)
    */
   public void setClickable(boolean clickable)
   {
      // Disabling stops mouse motion and entry from showing buttons and makes getType return NONE.
      this.clickSupport.setEnabled(clickable);
   }

   /*
    * (non-Javadoc)
    * 
    * @see
    * com.dravera.pas.pmulti.diagram.custom.figures.ICustomSelectionFeedback#showSelection
    * ()
    */
   @Override
   public void showSelection()
   {
      this.selected = true;
      repaint();

   }

   private boolean showVisibleInterfacePoint()
   {
      // Always true, so the connection and hardware buttons are always present in the regions and
      // in painting.
      return true;
   }

}
