package com.dravera.pas.pmulti.diagram.custom.properties.widgets;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Composite;

/**
 * A class that contains the different default properties of a main composite.
 * It defines the different default colors and the command parameter identifiers.
 * @see {@link Composite}
 * @see {@link MultiButton}
 * @see {@link MultiText}
 */
public class MultiComposite extends Composite
{
	/** The backgound of property widdget in multiprogramming mode */
	public static final Color DEFAULT_BACKGROUND_COLOR = ColorConstants.white;
	
   /** The default property widgets enable color in multiprogramming mode */
	public static final Color DEFAULT_ENABLE_COLOR = ColorConstants.black;

	/** Value is "Gray" or <code>ColorConstants.gray</code>. The default property widget disable color in multiprogramming mode. */
	public static final Color DEFAULT_DISABLE_COLOR = ColorConstants.gray;

	/** The background of disabled text field widgets in multiprogramming mode */
	public static final Color DEFAULT_TEXt_FIELD_DISABLE_COLOR = ColorConstants.menuBackground;

	/** Identifier for the selected value parameter used in command */
	public static final String SELECTED_VALUE = "SelectedValue";
	
	/** Identifier for the source widget parameter */
	public static final String SOURCE_WIDGET = "SourceWidget";

	
   /**
	 * Create a <code>MultiComposite</code> with the given parent and the specifies style.
	 * 
 	 * @param parent
 	 * @param style
	  */
	public MultiComposite(Composite parent, int style)
	{
		// Does not call setDefaultValues; subclasses call it once the fields their override needs
		// are set.
		super(parent, style);
	}


	/**
	 * Initializes the default values from this class.
	 */
	protected void setDefaultValues()
	{
		// Overrides extend this and call super first to keep the default background.
		setBackground(DEFAULT_BACKGROUND_COLOR);
	}

	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setEnabled(boolean enabled)
	{
		// Only this composite's foreground changes; children follow only where a subclass forwards
		// the call.
		super.setEnabled(enabled);
           
		if(enabled)
		{
			setForeground(DEFAULT_ENABLE_COLOR);
		}
   
		else
		{
			setForeground(DEFAULT_DISABLE_COLOR);
		}
	}
    
        
	/**
	 * Appends a child composite to this composite
	 * @param child The child composite to be appended
	 */
	public void add(Composite child)
	{
		// Moves an existing child under this composite; the child keeps its own layout data.
		child.setParent(this);
	}
}
