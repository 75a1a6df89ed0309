/*
 * Shows a single value as an opaque, margined label inside a line-bordered figure. The figure's
 * preferred width is set by the caller and its height is fixed at LABEL_HEIGHT. The label takes
 * its font and foreground from the given ColoringInfo and uses a fixed background colour. Reading
 * and writing the value go straight to that label.
 */
package com.dravera.pas.iec1131.gui.editor.ld.internal.figures;

import com.dravera.pas.iec1131.gui.editor.ld.ColoringInfo;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.Label;
import org.eclipse.draw2d.LineBorder;
import org.eclipse.draw2d.MarginBorder;
import org.eclipse.draw2d.StackLayout;

public class VarValueFigure
    extends Figure
{
    private Label                       _varValueLabel;
    private ColoringInfo                _coloringInfo;
    
    public VarValueFigure(ColoringInfo coloringInfo, int labelWidth)
    {
        super();
        // This must be set before addVarValueLabel runs, because that method reads it. A null
        // ColoringInfo makes that method throw a NullPointerException.
        _coloringInfo = coloringInfo;
        setPreferredSize(labelWidth, InvisibleRectangleFigure.LABEL_HEIGHT);
        setBorder(new LineBorder());
        // StackLayout stretches the single label to fill the bordered area.
        setLayoutManager(new StackLayout());
        addVarValueLabel();
    }

    @Override
    public void add(IFigure f, Object constraint, int index)
    {
        super.add(f, constraint, index); 
    }

    protected void setLayout()
    {
        setLayoutManager(new StackLayout());
    }
    
    private void addVarValueLabel()
    {
        _varValueLabel = new Label();
        _varValueLabel.setOpaque(true);
        _varValueLabel.setFont(_coloringInfo.getFont());
        _varValueLabel.setForegroundColor(_coloringInfo.getFgColor());
        _varValueLabel.setBackgroundColor(SWTConstants.PF_DISPLAYER_COLOR);
        // Adds two pixels of space on the left and right of the value text.
        _varValueLabel.setBorder(new MarginBorder(0,2,0,2));
        add(_varValueLabel);
    }

    public String getVarValue()
    {
        return _varValueLabel.getText();
    }
    
    public void setVarValue(String value)
    {
        _varValueLabel.setText(value);
    }
    
    public Label getVarLabel()
    {
        return _varValueLabel;
    }

    public IFigure getContainerFigure()
    {
        // Returns null until the figure has been added to a parent.
        return getParent();
    }

    public void changeWidth(int newWidth)
    {
        // Changes only the width; the height stays at LABEL_HEIGHT.
        setPreferredSize(newWidth, InvisibleRectangleFigure.LABEL_HEIGHT);
    }
}
