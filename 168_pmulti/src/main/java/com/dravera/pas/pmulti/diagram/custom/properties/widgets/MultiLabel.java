/*
 * Wraps a CLabel in a composite whose fill layout stretches the label across it, so text, image
 * and enabled state reach the label through this composite's methods.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.widgets;

import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * Multiprogramming properties view label.
 * 
 * @see {@link CLabel}
 * @see {@link MultiComposite}
 */
public class MultiLabel extends Composite
{
	private CLabel cLabel = null;

	public MultiLabel(Composite parent)
	{
		super(parent, 524320);
		// The layout is set before the CLabel is created; FillLayout gives that single child the
		// whole area.
		super.setLayout(new FillLayout());
		cLabel = new CLabel(this, 524320);

		setDefaultValues();
	}
	
	private void setDefaultValues()
	{
		cLabel.setBackground(MultiComposite.DEFAULT_BACKGROUND_COLOR);
	}
	
	public void setImage(Image image)
	{
		cLabel.setImage(image);
	}

	public CLabel getCLabel()
	{
		return cLabel;
	}
	
	public String getText()
	{
		return cLabel.getText();
	}
	
	public void setText(String text)
	{
		cLabel.setText(text);
	}
	
	@Override
	public void setEnabled(boolean enabled)
	{
		super.setEnabled(enabled);

		cLabel.setEnabled(enabled);
      
		// Both the composite and the label get the foreground colour, black when enabled and gray
		// when disabled, from MultiComposite.
		if(enabled)
		{
			super.setForeground(MultiComposite.DEFAULT_ENABLE_COLOR);
			cLabel.setForeground(MultiComposite.DEFAULT_ENABLE_COLOR);
		}
   
		else
		{
			super.setForeground(MultiComposite.DEFAULT_DISABLE_COLOR);
			cLabel.setForeground(MultiComposite.DEFAULT_DISABLE_COLOR);
		}
		
	}

}
