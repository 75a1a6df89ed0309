package com.dravera.pas.pmulti.diagram.custom.properties.widgets;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.AbstractMultiTransactionalCommand;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.PropertyCommandFactory;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTException;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Spinner;

/**
 * Multiprogramming properties view spinner.
 * It also initializes the default values of this SWT component such as minimum value,
 * maxim value, increment and page increment. The default backgound color is set as well.
 * It also provides reaction to the user interaction such selection or modification.
 * 
 * @see {@link Spinner}
 * @see {@link MultiComposite}
 * @see {@link SelectionListener}
 * @see {@link ModifyListener}
 */
@Deprecated
public class MultiSpinner extends Spinner implements SelectionListener,
ModifyListener
{
	private static Logger _logger = PlatformCorePlugin.getLogger(MultiSpinner.class);

	/** The default minimum value */
	public static final int DEFAULT_MINIMUM_VALUE = 0;

	/** The default maximum value */
	public static final int DEFAULT_MAXIMUM_VALUE = 3000;

	/** The default increment value */
	public static final int DEFAULT_INCREMENT = 10;

	/** The default page increment value */
	public static final int DEFAULT_PAGE_INCREMENT = 10;

	/** Indicates if the spinner already has modified text value in background */
	private static boolean _working = false;

	/** The status bar message shown when a value is adjusted. */
	private static String PropertiesView_PSS4000_StatusBar_MESSAGE_ValueChanged = "";
	
	/** The command executed when this <code>MultiSpinner</code> changes value */
	private AbstractMultiTransactionalCommand _command = null;
	
	/** The command factory used to create the command to be executed */
	private PropertyCommandFactory _factory = null;
    
	
	/** 
	 * Create a <code>MultiSpinner</code> with the given parent.
	 * @param parent
	 */
	public MultiSpinner(Composite parent)
	{
		// This constructor adds no selection listener, so arrow steps run no command; only
		// modifyText can, once registered by setSelection.
		super(parent, SWT.BORDER);
        
		setDefaultValues();

		pack();
	}

    
	public MultiSpinner(Composite parent, int style)
	{		
		super(parent, style);
		setDefaultValues();
      
		// Arrow and keyboard steps reach widgetSelected, which runs the command with the current
		// value.
		addSelectionListener(this);
      
		pack();
	}

    
	private void setDefaultValues()
	{
		setBackground(MultiComposite.DEFAULT_BACKGROUND_COLOR);
        
		// Range 0 to 3000 in steps of 10, set before pack so the computed size accounts for the
		// range.
		setMinimum(DEFAULT_MINIMUM_VALUE);
		setMaximum(DEFAULT_MAXIMUM_VALUE);
		setIncrement(DEFAULT_INCREMENT);
		setPageIncrement(DEFAULT_PAGE_INCREMENT);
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

	
	@Override
	public void widgetDefaultSelected(SelectionEvent e)
	{
	}

	
	@Override
	public void setSelection(int value)
	{
		// The modify listener is detached so a programmatic value does not start modifyText. It is
		// attached here, so modifyText runs only after setSelection has been called once.
		removeModifyListener(this);
		super.setSelection(value);
		addModifyListener(this);
	}


	@Override
	public void widgetSelected(SelectionEvent e)
	{
		if(_factory != null)
		{
			// The command receives the integer value as a string.
			int selection = getSelection();

			executeCommandWithSelectedValue(String.valueOf(selection));
		}
		else
		{
			_logger.debug("Command not set");
		}
	}


	protected void checkSubclass()
	{
	}

	
	/**
	 * Calculates a new value of this spinner property for given value depending on the increment.
	 * @param selection The value to calculate the new value
	 * @return New value calculated for given value with respect to the increment
	 */
	private int getNewValue(int selection)
	{
		/** Calcul de la nouvelle valeur qui doit être un multiple de l'incrément */
		int newValue = selection + (getIncrement() - selection % getIncrement());

		/** Si la nouvelle valeur est inférieur à la valeur min */
		if(newValue < getMinimum())
		{
			// The rounding above moves to the next multiple: with increment 10, 25 becomes 25 +
			// (10 - 5) = 30. A value already on a multiple would move a full step, 30 to 40, so
			// callers use this only for off-step values. Results past either bound are cut back to
			// it.
			newValue = getMinimum();
		}

		/** Si la nouvelle valeur est supérieur à la valeur max */
		else if(newValue > getMaximum())
		{
			newValue = getMaximum();
		}
		
        String message = PropertiesView_PSS4000_StatusBar_MESSAGE_ValueChanged;
		// Reports the adjustment through the status bar helper with no extra argument.
		MultiModelUtils.updateStatusBarErrorMessage(message, null);
		
		return newValue;
	}


	/**
	 * {@inheritDoc}
	 */
	public void modifyText(ModifyEvent e)
	{
		try
		{
			/**
			 * There is already a thread in background that modify the text value of
			 * this spinner
			 */
			if(_working)
			{
				// _working is static, so while one spinner's check is pending, edits to every
				// spinner are ignored.
				return;
			}

			/**
			 * The status of this spinner have been changed to working since it is
			 * going to modify its text value
			 */
			_working = true;
			
			/** Creates a non UI runnable to run in a background thread */
	        Runnable nonUIRunnable = new Runnable()
	        	{
				 @Override
				 public void run()
			        {
					// The thread only hands work back: syncExec runs this block on the display
					// thread, where widget access is allowed, and waits for it.
					Display.getDefault().syncExec(new Runnable()
						{  
							@Override
							public void run()
							{
								int selection = 0;
								String value;
				
								/** Calcul de la valeur courante du spinner */
								try
								{
									// getSelection throws SWTException once the spinner is
									// disposed; the flag is cleared before returning so later
									// edits are not ignored.
									selection = getSelection();
									value = null;
								}
								catch(SWTException e)
								{
	                  ExceptionLogger.logException(e);
									_working = false;
									return;
								}

								try
								{                 
									/** Récupération de la valeur précédente du spinner */
									if (_command == null)
									{
										// No command has run yet: -1 lies below the default
										// minimum of 0, so the first value always differs and is
										// executed.
										value = "-1";
									}
									else
									{
										value = (String)_command.getSelectedValue();
									}				

									/** Si les 2 valeurs sont différentes */
									int existingValue = Integer.parseInt(value);
									// Equal values mean the last command already holds this value,
									// so nothing is executed.
									if(selection != existingValue)
									{
										/** Si la valeur courante n'est pas un multiple de l'incrément */
										if(selection % getIncrement() != 0)
										{
											// An off-step value is snapped and written back;
											// setSelection detaches this listener and _working is
											// still set, so no second pass starts.
											selection = getNewValue(selection);
											setSelection(selection);
										}

										executeCommandWithSelectedValue(String.valueOf(selection));
									}
				                }
								catch (IllegalStateException ise)
								  {
									/** Si la valeur courante n'est pas un multiple de l'incrément */
									  ExceptionLogger.logException(ise);
									  
									// If reading the previous value fails, the comparison is
									// skipped and the current value is snapped and executed
									// anyway.
									if(selection % getIncrement() != 0)
									{
										selection = getNewValue(selection);
										setSelection(selection);
									}		               
									executeCommandWithSelectedValue(String.valueOf(selection));									
								  }
								finally
								{
									
									/**
									 * The status of this spinner have changed back to
									 * not working since it has finished processing
									 */
									 _working = false;
								}
							}
				       });
				      }
	        	};
	        
	  
	        /** Run Runnable outside of the GUI event/thread */
	        Thread nonUIThread = new Thread(nonUIRunnable);
	        // modifyText returns at once; the check runs later, so the spinner may show a newer
	        // value by the time it is read.
	        nonUIThread.start();
		}
		catch(Exception ex)
		{
         ExceptionLogger.logException(ex);
         ex.printStackTrace();
			// Clears the flag when starting the thread fails, so later edits are not locked out.
			_working = false;
			throw new RuntimeException(ex);
		}
	}
	

	private void executeCommandWithSelectedValue(String value)
	{
		try
		{			
			if(_factory == null)
			{
				_logger.debug("Command not set");
				return;
			}

			// A new command per change, given the value as a string and this spinner as source.
			_command = _factory.create();

			_command.addParameter(MultiComposite.SELECTED_VALUE, value);
			_command.addParameter(MultiComposite.SOURCE_WIDGET, this);

			_command.executeCommand();
		}
		catch(ExecutionException e)
		{
		   ExceptionLogger.logException(e);
			_logger.error("Unable to execute command.");
	      _logger.error(e.getLocalizedMessage());

	      throw new RuntimeException(e);
		}
	}
    
}
