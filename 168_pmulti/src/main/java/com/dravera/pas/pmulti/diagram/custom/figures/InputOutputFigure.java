/*
 * Paints an input or output block as one interface marker joined to a horizontal wiring line, with
 * a dashed frame while selected and an annotation icon when the block carries a comment. The
 * constructor stores the edit part and reads the model block from the descriptor's notation node,
 * and paintFigure lays out the marker from that block's interfaces and the display property sizes.
 * showSelection and hideSelection flip the selected flag and repaint. Tooltips come from the multi
 * edit parts when the edit part is one of them.
 */
package com.dravera.pas.pmulti.diagram.custom.figures;

import com.dravera.pas.platform.gmf.runtime.diagram.ui.figures.descriptors.DefaultFigureDescriptor;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiResourceRegistry;
import com.dravera.pas.pmulti.diagram.custom.refactor.presentation.DisplayPropertiesProvider;
import com.dravera.pas.pmulti.diagram.custom.refactor.presentation.IDisplayProperties;
import com.dravera.pas.pmulti.diagram.edit.parts.InputMultiEditPart;
import com.dravera.pas.pmulti.diagram.edit.parts.OutputMultiEditPart;
import com.dravera.pas.pmulti.diagram.part.PmultiDiagramEditorPlugin;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;
import com.dravera.pas.pmulti.pmultiModel.BlockInterface;

import java.util.List;

import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.MouseEvent;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

/**
 * Redefined Figure for Input/Output Blocks.
 * 
 */
public class InputOutputFigure extends AbstractFigureWithAnnotation implements ICustomSelectionFeedback
{

   private static final Color DISABLED = PmultiResourceRegistry.getColorRegistry().get("disabled");

   private static final Color SELECTION = PmultiResourceRegistry.getColorRegistry().get("selection");

   private boolean myUseLocalCoordinates = false;

   /**
    * Constant to distinguish between input or output.
    */
   private final boolean input;

   /**
    * Flag to control showing of the selection.
    */
   private boolean selected;

   /**
    * Fetched once per figure at construction; paintFigure reads the line length, marker size and
    * line width from it on every paint.
    */
   IDisplayProperties props = DisplayPropertiesProvider.getInstance().getDisplayProperties();

   public InputOutputFigure(DefaultFigureDescriptor descriptor, boolean input, AbstractBlockEditPart editPart)
   {
      super(descriptor);

      this.createContents();
      this.setBorder(new InvisibleBorder());
      this._editPart = editPart;

      // Decide which kind of block this is by whether it's an input
      this.input = input;

      // The descriptor's view must be a Node whose element is an AbstractBlock, or this cast
      // throws; paintFigure relies on _block being set here.
      this._block = (AbstractBlock) ((Node) this.getDescriptor().getView()).getElement();
   }

   /**
    * Method get figure image.
    */
   @Override
   protected Image getFigureImage()
   {
      // Retrieve image
      String imageName = this.getDescriptor().getImageName();
      // Loaded from the plugin's icons/wizban folder under the descriptor's image name.
      Image image = PmultiDiagramEditorPlugin.getInstance().getBundledImage("icons/wizban/" + imageName);

      return image;
   }

   /*
    * (non-Javadoc)
    * 
    * @see
    * com.dravera.pas.pmulti.diagram.custom.figures.ICustomSelectionFeedback
    * #hideSelection()
    */
   @Override
   public void hideSelection()
   {
      this.selected = false;
      // Update the selection
      repaint();
   }

   /*
    * (non-Javadoc)
    * 
    * @see org.eclipse.draw2d.Figure#useLocalCoordinates()
    */
   @Override
   protected boolean useLocalCoordinates()
   {
      // Always false, so paintFigure offsets all drawing by the x and y of getBounds() rather than
      // drawing from zero.
      return this.myUseLocalCoordinates;
   }

   /**
    * Create contents.
    */
   private void createContents()
   {
   }

   public void handleMousePressed(MouseEvent event)
   {

   }

   @Override
   public IFigure getToolTip()
   {
      IFigure toolTip;
      // The tooltip is built by the edit part when it is a multi input or output part; otherwise
      // the inherited tooltip is kept.
      if (this._editPart instanceof OutputMultiEditPart)
      {
         toolTip = ((OutputMultiEditPart) this._editPart).createToolTip();
      }
      else if (this._editPart instanceof InputMultiEditPart)
      {
         toolTip = ((InputMultiEditPart) this._editPart).createToolTip();
      }
      else
      {
         toolTip = super.getToolTip();
      }
      return toolTip;
   }

   /*
    * (non-Javadoc)
    * 
    * @see org.eclipse.draw2d.Figure#paintFigure
    * (org.eclipse.draw2d.Graphics)
    */

   @Override
   protected void paintFigure(Graphics g)
   {
      // Reset the notification for every draw
      this.setAnnotationDrawn(false);

      // An input block is drawn from its output interfaces and an output block from its input
      // interfaces; only the first entry is read, so an empty list makes get(0) throw.
      List<? extends BlockInterface> ifaces;
      if (this.input)
      {
         ifaces = this._block.getOutputInterfaces();
      }
      else
      {
         ifaces = this._block.getInputInterfaces();
      }

      // There should only be one interface
      BlockInterface iface = ifaces.get(0);

      int lineLength = this.props.getInOutFigureLineLength();
      int pointWidth = this.props.getInOutFigureOvalSize();
      int lineDrawWidth = this.props.getWiringLineDrawWidth();
      Rectangle r = getBounds();

      // The line runs one pixel below the vertical middle, and the marker is centred on that line.
      int middleForLine = r.y + r.height / 2 + 1;
      int ovalY = middleForLine - pointWidth / 2;
      int ovalX = 0;
      int lineX1 = 0;
      int lineX2 = 0;
      if (this.input)
      {
         // Input example with r.x 0, width 40, lineLength 10 and pointWidth 6: ovalX is 18, the
         // line runs from 23 to 33, so the marker sits left of the line and the line ends one
         // marker width short of the right edge.
         ovalX = r.x + r.width - lineLength - 2 * pointWidth;
         lineX1 = ovalX + pointWidth - 1;
         lineX2 = lineX1 + lineLength;
      }
      else
      {
         // Output example with r.x 0, lineLength 10 and pointWidth 6: the line runs from 7 to 18
         // and the marker starts at 18, at the line's right end.
         lineX1 = r.x + pointWidth + 1;
         lineX2 = lineX1 + lineLength + 1;
         ovalX = lineX2;
      }

      // draw a selection rectangle (if the figure is selected)
      if (this.selected)
      {
         // The state is saved and restored so the dashed style and width do not carry into the
         // marker and line drawn next.
         g.pushState();
         g.setLineWidth(2);
         g.setBackgroundColor(SELECTION);
         g.setForegroundColor(SELECTION);
         g.setLineStyle(Graphics.LINE_DASH);
         g.drawRectangle(r);
         g.popState();
      }

      // set color based on enable state
      if (this.isEnabled())
      {
         Color background = getBackgroundColor();
         g.setBackgroundColor(background);
         g.setForegroundColor(background);
      }
      else
      {
         g.setBackgroundColor(DISABLED);
         g.setForegroundColor(DISABLED);
      }

      // draw the interface shape
      Rectangle figureRect = new Rectangle(ovalX, ovalY, pointWidth, pointWidth);
      // The category picks the marker shape: a diamond for hardware points, a rectangle for
      // parameters, and an oval otherwise.
      InterfaceFigureUtils.fillInterfaceShape(g, figureRect, iface.getCategory());

      // draw horizontal connection line
      g.setLineWidth(lineDrawWidth);
      g.drawLine(lineX1, middleForLine, lineX2, middleForLine);

      // The annotation flag was cleared at the start of this paint, so it is true only when the
      // icon was drawn this time.
      if (this.isEnabled() && this._block.hasComment())
      {
         // draw annotation icon
         int offsetX = 16;
         if (this.input)
         {
            // For inputs the icon sits 20 pixels left of the marker; for outputs it sits 16 pixels
            // to its right.
            offsetX = -20;
         }
         g.drawImage(this.annotationIcon, ovalX + offsetX, ovalY - 2);
         this.setAnnotationDrawn(true);
      }
   }

   /*
    * (non-Javadoc)
    * 
    * @see
    * com.dravera.pas.pmulti.diagram.custom.figures.ICustomSelectionFeedback
    * #showSelection()
    */
   @Override
   public void showSelection()
   {
      this.selected = true;
      // Update the selection
      repaint();
   }
}
