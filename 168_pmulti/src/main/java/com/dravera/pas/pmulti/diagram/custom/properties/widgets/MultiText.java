package com.dravera.pas.pmulti.diagram.custom.properties.widgets;

import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.pmulti.diagram.custom.properties.commands.AbstractMultiTransactionalCommand;

import org.apache.log4j.Logger;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * A text field that validates its command on modification and executes it when the focus is lost.
 *
 */
@Deprecated
public class MultiText extends Text implements ModifyListener
{
	private static Logger _logger = PlatformCorePlugin.getLogger(MultiText.class);
	
	/** Executed when text is modified */
	private AbstractMultiTransactionalCommand _command = null;
	
	/** the command has already been executed */
	private boolean bExecutedAlready = true;

	
	public MultiText(Composite parent, int style)
	{
		super(parent, style);

		// Modification only validates; the command runs on focus loss or Return, through the
		// listeners below.
		addModifyListener(this);

		addFocusListener(new TextFocusListener(this));

		addKeyListener(new TextReturnKeyListener(this));

		setDefaultValues();
	}


	private void setDefaultValues()
	{
		setBackground(MultiComposite.DEFAULT_BACKGROUND_COLOR);

		setForeground(MultiComposite.DEFAULT_ENABLE_COLOR);
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setText(String text)
	{
		// SWT throws on a disposed widget, so a late update is dropped.
		if(isDisposed())
		{
			return;
		}

		// The listener is detached so programmatic text neither validates nor marks a pending
		// commit; null is shown as empty text.
		removeModifyListener(this);

		if(text == null)
		{
			super.setText("");
		}

		else
		{
			super.setText(text);
		}

		addModifyListener(this);
	}
	
	
	/**
	 * Sets the background color of the text field according to it's enable status
	 */
	@Override
	public void setEnabled(boolean enabled)
	{
		super.setEnabled(enabled);

		if(enabled)
		{
			setBackground(MultiComposite.DEFAULT_BACKGROUND_COLOR);
		}

		else
		{
			// A disabled field gets a menu-colored background rather than a grey foreground.
			setBackground(MultiComposite.DEFAULT_TEXt_FIELD_DISABLE_COLOR);
		}
	}
	

	/**
	 * Specifies the command to be executed upon modification on this widget.
	 * @param command
	 */
	public void setExecuteCommandOnModification(AbstractMultiTransactionalCommand command)
	{		
		_command = command;
		// The same command object is reused for every commit; only SELECTED_VALUE changes
		// afterwards.
		_command.addParameter(MultiComposite.SOURCE_WIDGET, this);
	}

	
	/**
	 * {@inheritDoc}
	 */
	public void modifyText(ModifyEvent event)
	{
		// This dereferences _command, so setExecuteCommandOnModification must be called before the
		// user can type.
		bExecutedAlready = false;
		
		_command.addParameter(MultiComposite.SELECTED_VALUE, getText());
		_command.validate();
	}


	protected void checkSubclass()
	{
	}


	/**
	 * A focus listener to commit the modified text
	 */
	private class TextFocusListener implements FocusListener
	{
		public TextFocusListener(Text control)
		{
		}

		/**
		 * {@inheritDoc}
		 */
		public void focusGained(FocusEvent event)
		{
			((Text) event.widget).setSelection(Integer.MAX_VALUE);
		}
		
		/**
		 * {@inheritDoc}
		 */
		public void focusLost(FocusEvent event)
		{
			// bExecutedAlready starts true, so losing focus without an edit runs nothing.
			if(_command != null && !bExecutedAlready)
			{
				// Set before executing, so a failing command is not retried on the next focus
				// loss.
				bExecutedAlready = true;
				
				try
				{
					_command.addParameter(MultiComposite.SELECTED_VALUE, getText());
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
			else
			{
				_logger.debug("Command not set");
			}
		}

		
	}

	
	/**
	 * Handle the Return key, 
	 * so that pressing Return
	 * will actually <b>commit</b> the
	 * modified text.
	 * 
	 */
	private class TextReturnKeyListener implements KeyListener
	{
		private Text _text;


		/**
		 * @param text The text, to listen to
		 */
		public TextReturnKeyListener(Text text)
		{
			_text = text;
		}

		/**
		 * {@inheritDoc}
		 */
		public void keyPressed(KeyEvent e)
		{
			if(e.keyCode == SWT.KEYPAD_CR || e.character == '\r')
			{
				System.out.print("Key pressed");
				// Moving focus to the parent and back fires focusLost, which commits the text.
				_text.getParent().forceFocus(); 
				_text.forceFocus();
			}
		}

		/**
		 * {@inheritDoc}
		 */
		public void keyReleased(KeyEvent e)
		{
		}
	}
}
