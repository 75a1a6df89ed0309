/*
 * Draws an input block on the diagram as a figure whose left-most child is a bordered text label
 * that can be shown or hidden. createMainFigure resets the showing flag and caches a small font.
 * createNodeShape then builds the InputOutputFigure, names it after the model block, lays out its
 * children horizontally and colours it from the label text. activate makes sure the label is shown
 * and turns on edit mode for the part and for any output interface children, and deactivate
 * releases the figure's font.
 */
package com.dravera.pas.pmulti.diagram.edit.parts;

import com.dravera.pas.platform.gmf.runtime.diagram.ui.editparts.descriptors.DefaultEditPartDescriptor;
import com.dravera.pas.platform.gmf.runtime.diagram.ui.figures.descriptors.DefaultFigureDescriptor;
import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;
import com.dravera.pas.pmulti.diagram.custom.figures.InputOutputFigure;
import com.dravera.pas.pmulti.diagram.custom.gui.common.PmultiResourceRegistry;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

import java.util.Iterator;
import java.util.List;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.draw2d.Graphics;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.ToolbarLayout;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Insets;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.gef.ui.figures.NodeFigure;
import org.eclipse.gmf.runtime.notation.Node;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;

public class InputEditPart extends AbstractBlockEditPart
{

	private InputOutputFigure _figure;
	
	/**
	 * True while _label is a child of _figure; toggleDisplay keeps the flag in step with the
	 * figure's children.
	 */
	private boolean _showing = true;
	
	private Label _label;
	
	private String _toolTip = "";
	
	private Font _font;
	/**
	 * 
	 * @param view
	 * @param descriptor
	 */
    public InputEditPart(View view, DefaultEditPartDescriptor descriptor)
    {
        super(view, descriptor);
    }

    /**
     * @param view
     */
    public InputEditPart(View view)
    {
        super(view, null);
    }
    
    public void toggleDisplay(boolean show)
    {
    	// Only a real change touches the figure. Hiding removes the label, and showing re-inserts
    	// it at index 0 so it stays left-most; repeating the current state only refreshes visuals.
    	if (_showing)
    	{   		
    		if (show == false)
    		{
    			_figure.remove(_label);
    		}
    		
    	}
    	else
    	{
    		if (show == true)
    		{
    			_figure.add(_label, 0);
    		}
    	}	
    	
    	_showing = show;
    	
    	refreshVisuals();
    	
    	return;    	
    	
    }

    @Override
    public void activate()
    {
        super.activate();
        
        toggleDisplay(true);
        
       EditPart ep = this.getParent();       
       
       // Edit mode on this part is enabled only when it sits in an InputContainerEditPart.
       if (ep instanceof InputContainerEditPart)
       {
    	   enableEditMode();
       }
       
       List<?> children = this.getChildren();
       Iterator<?> childIter = children.iterator();
       
       while(childIter.hasNext())
       {
    	   Object obj = childIter.next();
    	   if (obj instanceof OutputInterfaceEditPart)
    	   {
    		   ((OutputInterfaceEditPart)obj).enableEditMode();
    	   }
       }

       return;
    }
    
    @Override
    public void deactivate()
    {
    	// The font is released before the superclass deactivates the part.
    	_figure.disposeFont();
    	
    	super.deactivate();
    }

	@Override
	public void editPartSelected() 
	{
		return;
		
	}
	
    /**
     * Creates the main figure of the edit part.<br>
     * 
     * @return The main figure created by the super class.
     */
    @Override
    protected NodeFigure createMainFigure()
    {
    	// Reset so that a newly built figure starts with its label shown.
    	_showing = true;
    	
    	// The font is fetched once and reused by every label built later.
    	if (_font == null)
    	{
    		_font = PmultiResourceRegistry.getFontRegistry().get("defaultFontSmall"); //$NON-NLS-1$
    	}
    	
        return super.createMainFigure();
    }    
    
    @Override
    protected IFigure createNodeShape()
    {
    	DefaultFigureDescriptor figDesc = new DefaultFigureDescriptor(AbstractBlockEditPart.class, super.getPrimaryView(),
                new Dimension(30, 30), null, null, false, getImageName(), null,
                new LineBorder(ColorConstants.black), getToolTip());
    	
    	_figure = new InputOutputFigure(figDesc, true, this);
    	
    	AbstractBlock blk = (AbstractBlock)((Node)getModel()).getElement();
    	String type = blk.getName();
    	
    	_figure.setText(type);
    	
        // Children are laid out horizontally, 5 pixels apart, without stretching along the minor
        // axis.
        ToolbarLayout layout = new ToolbarLayout(true);
        layout.setMinorAlignment(2);
        layout.setStretchMinorAxis(false);
        layout.setSpacing(5);
        
        _figure.setLayoutManager(layout);
        
        _figure.setOpaque(true);
        
        if (_showing == true)
        {
    		// getLabel builds _label and sets _toolTip, so it must run before the tooltip label is
    		// created from _toolTip.
    		getLabel();
        	_figure.add(_label, 0);
        	_figure.setToolTip(new Label(_toolTip));
        }
        
        
        // The background uses the registry's selection colour when the label reads Default, and
        // green for any other text.
        if (_label.getText().equals("Default"))
        {
        	_figure.setBackgroundColor(PmultiResourceRegistry.getColorRegistry().get("selection")); //$NON-NLS-1$
        }
        else
        {
        	_figure.setBackgroundColor(ColorConstants.green);
        }
        
    	primaryShape = _figure;
    	
    	setNodeLabel();
    	
    	return primaryShape;

    } 
    
    @Override
    protected String getImageName()
    {
        // No image is supplied, so the figure descriptor gets a null image name.
        return null;
    }   
    
    @Override
    protected String getToolTip()
    {
    	return _toolTip;
    }
    
    private void getLabel()
    {
    	_toolTip = "This is a test ";
      Label l = new Label("This is a test ");
      l.setFont(_font);
      
      l.setBorder(new MyLineBorder(ColorConstants.black));
      l.setForegroundColor(ColorConstants.black);

      _label = l;    	
    }
    
  
    /**
     * Border that only draws its right edge.
     */
    private class MyLineBorder extends LineBorder
    {
        public MyLineBorder(Color color)
        {
            super(color, 1);
        }

        @Override
        public void paint(IFigure figure, Graphics g, Insets insets)
        {
            // Draws only the right edge. For odd widths the rectangle is first cut by one pixel,
            // then shrunk by half the width to keep the stroke inside. With width 1 and bounds 40
            // pixels wide at x 0, the rectangle becomes 39 wide and the line falls at x 39, the
            // last column.
            tempRect.setBounds(getPaintRectangle(figure, insets));
            if (getWidth() % 2 == 1)
            {
                tempRect.width--;
                tempRect.height--;
            }
            tempRect.shrink(getWidth() / 2, getWidth() / 2);

            g.setLineWidth(getWidth());

            if (getColor() != null)
            {
                g.setForegroundColor(getColor());

            }            

            g.drawLine(tempRect.getTopRight(), tempRect.getBottomRight());            
           
        }
    }

	@Override
	protected void handleNotificationEvent(Notification notification)
	{
		super.handleNotificationEvent(notification);
	}
}
