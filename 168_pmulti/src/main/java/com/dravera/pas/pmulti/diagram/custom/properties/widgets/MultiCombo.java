/*
 * Wraps a CCombo made by the caller in a composite that becomes its parent, and applies the shared
 * colours and enabled state to both. Most list methods pass straight through to the CCombo. When a
 * factory is set, each selection creates a fresh command, gives it the selected item text and this
 * composite, and executes it. Execution failures are logged and rethrown as unchecked exceptions.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.widgets;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.AbstractMultiTransactionalCommand;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.PropertyCommandFactory;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Composite;

/**
 * Combo properties view widget.

 * @see {@link CCombo}
 * @see {@link MultiComposite}
 * @see {@link SelectionListener}
 */
public class MultiCombo extends Composite implements SelectionListener
{
   private static Logger _logger = PlatformCorePlugin.getLogger(MultiCombo.class);
   private CCombo _combo = null;
   private AbstractMultiTransactionalCommand _command = null;
	
	/** The command factory used to create the command to be executed */
	private PropertyCommandFactory _factory = null;

   public MultiCombo(Composite parent, CCombo combo)
   {
      // This constructor uses a fixed numeric style, unlike the second, which takes the style from
      // the caller.
      super(parent, 524320);
      
      _combo = combo;
      // Moves the combo under this composite, then registers this object as its listener so
      // widgetSelected sees its selections.
      _combo.setParent(this);
      _combo.addSelectionListener(this);
      
      setDefaultValues();
   }
   
   public MultiCombo(Composite parent, int style, CCombo combo)
   {
      super(parent, style);
      
      _combo = combo;
      _combo.setParent(this);
      _combo.addSelectionListener(this);
      
      setDefaultValues();
   }
   
   private void setDefaultValues()
   {
      setBackground(MultiComposite.DEFAULT_BACKGROUND_COLOR);

      _combo.setBackground(
                           MultiComposite.DEFAULT_BACKGROUND_COLOR);
   }
   
   @Override
   public void setEnabled(boolean enabled)
   {
      super.setEnabled(enabled);

      _combo.setEnabled(enabled);
      
      // Composite and combo get the same foreground, so the text colour follows the enabled state.
      if(enabled)
      {
         setForeground(MultiComposite.DEFAULT_ENABLE_COLOR);

         _combo.setForeground(
                              MultiComposite.DEFAULT_ENABLE_COLOR);
      }

      else
      {
         setForeground(MultiComposite.DEFAULT_DISABLE_COLOR);

         _combo.setForeground(
                              MultiComposite.DEFAULT_DISABLE_COLOR);
      }
   }

   public CCombo getCCombo()
   {
      return _combo;
   }

   /**
    * Only swaps the field; the new combo keeps its own parent and gets no selection listener here.
    */
   public void setCCombo(CCombo _combo)
   {
      this._combo = _combo;
   }
   
	/**
	 * Specifies the command to be executed upon user action on this widget.
	 * @param factory
	 */
	public void setExecuteCommandOnSelection(PropertyCommandFactory factory)
	{		
		// While this is null, widgetSelected runs no command.
		_factory = factory;
	}
	
	
	public int getSelectionIndex()
	{
		return _combo.getSelectionIndex();
	}
	
	public String getSelection()
	{
	   // An index of -1 means nothing is selected, so an empty string is returned instead of
	   // calling getItem.
	   if (_combo.getSelectionIndex() != -1)
	   {
	      return _combo.getItem(_combo.getSelectionIndex());
	   }
	   else
	   {
	      return "";
	   }
	}

	public String getItem(int index)
	{
		return _combo.getItem(index);
	}

	public int indexOf(String string)
	{
		return _combo.indexOf(string);
	}
	
	public void add(String string, int index)
	{
		_combo.add(string, index);
	}
	
	public void add(String string)
	{
		_combo.add(string);
	}

	public void select(int index)
	{
		_combo.select(index);
	}
	

	public void select(String string)
	{
		// A string that is not in the list gives -1, which is passed to select unchanged.
		int index = _combo.indexOf(string);

		_combo.select(index);
	}
	
	
	public void setEditable(boolean editable)
	{
		_combo.setEditable(editable);
	}
	
	
	public void setItems(String[] items)
	{
		_combo.setItems(items);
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
		if(_factory != null)
		{
			int index = _combo.getSelectionIndex();
			// The command gets the item text, not the position: with items {"A","B"} and B chosen,
			// index 1 gives value "B".
			String value = _combo.getItem(index);

			executeCommandWithSelectedValue(value);
		}
	}

	private void executeCommandWithSelectedValue(String value)
	{
		try
		{			
			// A new command is built on every selection and kept in _command, replacing the
			// previous one.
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

	      // A listener method cannot throw the checked exception, so it is wrapped to leave the
	      // listener.
	      throw new RuntimeException(e);
		}
	}
   
}
