package com.dravera.pas.pmulti.diagram.custom.properties.widgets;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.AbstractMultiTransactionalCommand;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.PropertyCommandFactory;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * A class that provides a SWT button with the default background color.
 * Upon selection it executes a command created by the given command factory.
 * @see MultiComposite
 * @see {@link Button}
 * @see {@link MultiRadioButton}
 * @see {@link SelectionListener}
 */
@Deprecated
public class MultiButton extends Button implements SelectionListener
{
	/**
	 * Each Multi widget class logs through its own logger from the platform plugin.
	 */
	protected static Logger _logger = PlatformCorePlugin.getLogger(MultiButton.class);
	
	/**
	 * Replaced by a new command from the factory on every selection; holds the last one created.
	 */
	protected AbstractMultiTransactionalCommand _command = null;

	/** The command factory used to create the command to be executed */
	protected PropertyCommandFactory _factory = null;

	
	/**
	 * Create a {@link MultiButton} with the given parent and the specifies style and text.
	 * @param parent Parent composite
	 * @param style Swt specific style
	 * @param text The button label
	 */
	public MultiButton(Composite parent, int style, String text)
	{
		super(parent, style);
		// SWT Button.setText rejects null, so a null label leaves the button without text.
		if (text != null)
		{
			setText(text);
		}
		// The button is its own selection listener; widgetSelected runs the factory command.
		addSelectionListener(this);
		// Called from the constructor, so an override runs before the subclass's own field
		// initializers.
		setDefaultValues();
	}


	
	protected void setDefaultValues()
	{
		setBackground(MultiComposite.DEFAULT_BACKGROUND_COLOR);
	}

	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setEnabled(boolean enabled)
	{
		super.setEnabled(enabled);
      
		if(enabled)
		{
			setForeground(MultiComposite.DEFAULT_ENABLE_COLOR);
		}

		else
		{
			setForeground(MultiComposite.DEFAULT_DISABLE_COLOR);
		}
	}
	
	/**
	 * Specifies the command to be executed upon user action on this widget.
	 * @param factory
	 */
	public void setExecuteCommandOnSelection(PropertyCommandFactory factory)
	{		
		_factory = factory;
	}
	
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void widgetDefaultSelected(SelectionEvent e)
	{
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void widgetSelected(SelectionEvent e)
	{
		// Without a factory a click only toggles the button. For check and radio styles
		// getSelection already holds the new state; SWT also fires this for the radio button
		// losing selection, which then runs the command with false.
		if(_factory != null)
		{
			boolean selection = getSelection();

			executeCommandWithSelectedValue(selection);
		}
	}

	private void executeCommandWithSelectedValue(boolean value)
	{
		try
		{			
			// A fresh command per selection; parameters are added before it is executed.
			_command = _factory.create();

			_command.addParameter(MultiComposite.SELECTED_VALUE, value);
			_command.addParameter(MultiComposite.SOURCE_WIDGET, this);

			_command.executeCommand();
		}
		catch(ExecutionException e)
		{
		   // The failure is logged and rethrown unchecked, so it propagates out of the selection
		   // listener.
		   ExceptionLogger.logException(e);
			_logger.error("Unable to execute command.");
	      _logger.error(e.getLocalizedMessage());

	      throw new RuntimeException(e);
		}
	}

	
	
	/**
	 * Allows this SWT widget to be subclassed.
	 */
	protected void checkSubclass()
	{
	}
}
