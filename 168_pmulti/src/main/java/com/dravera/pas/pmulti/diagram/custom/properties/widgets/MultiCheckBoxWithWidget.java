package com.dravera.pas.pmulti.diagram.custom.properties.widgets;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * A class that composes a CheckBox with a SWT widget.
 * The selection of the check box implies the activation or deactivation of the SWT widget. If the check box is not activated, the SWT widget will be disabled. Otherwise the SWT widget will be enabled. 
 * @see {@link Button}
 * @see {@link Composite}
 */
public class MultiCheckBoxWithWidget extends MultiComposite
{
	/** The check box controlling the enabled state of the widget */
	private Button _checkBx;

	/** The SWT widget */
	private Composite _widget;


	/**
	 * Creates a <code>MultiCheckBoxWithWidget</code> with given parent, given check box text and given SWT widget. 
	 * @param parent The parent of this <code>MultiCheckBoxWithWidget</code>
	 * @param checkBxText The text or the label of the check box
	 * @param widget An SWT widget
	 */
	public MultiCheckBoxWithWidget(Composite parent, String checkBxText, Composite widget)
	{
		super(parent, 8);

		_checkBx = new MultiCheckBox(this, checkBxText);

		_widget = widget;
		// The given widget is moved into this composite and sits below the check box, which was
		// created first.
		_widget.setParent(this);

		// Must follow the assignments above: the override sets layout data on _checkBx and
		// _widget.
		setDefaultValues();

		// Only user clicks reach this listener; setSelection fires no SWT selection event, so
		// after a programmatic change the widget's state is updated by setSelection itself.
		_checkBx.addSelectionListener(new SelectionAdapter()
			{
				@Override
				public void widgetSelected(SelectionEvent e)
				{					
					_widget.setEnabled(_checkBx.getSelection());
				}
			});

		pack();
	}

	
	@Override
	protected void setDefaultValues()
	{
		super.setDefaultValues();
		
		_widget.setLayoutData(MultiWidgetFactory.getInstance().createMultiGridData());
		
      _checkBx.setLayoutData(MultiWidgetFactory.getInstance().createMultiGridData());

      // One column: the check box is stacked above the widget.
      setLayout(MultiWidgetFactory.getInstance().createMultiGridLayout(1));
	}
	

	/**
	 * If this <code>MultiCheckBoxWithWidget</code> is enabled, and the check box is already checked the widget will directly be enabled. In any other cases it will be disabled.
	 */
	@Override
	public void setEnabled(boolean enabled)
	{
		super.setEnabled(enabled);
		_checkBx.setEnabled(enabled);

		// The widget is enabled only when this composite is enabled and the box is checked.
		if(enabled && _checkBx.getSelection())
		{
			_widget.setEnabled(true);
		}

		else
		{
			_widget.setEnabled(false);
		}
	}


	/**
	 * Sets the selection state of the check box of this button with widget.
	 * @param selected The new selection state of the check box of this button with widget
	 */
	public void setSelection(boolean selected)
	{		
		_checkBx.setSelection(selected);
		_widget.setEnabled(getEnabled() && selected);
	}
	
	
	/**
	 * Gets the selection state of the check box of this button with widget.
	 * @return True if the check box of this button with widget is selected and false otherwise
	 */
	public boolean getSelection()
	{		
		return _checkBx.getSelection();
	}
	

	/**
	 * Returns the check box of this <code>MultiCheckBoxWithWidget</code>.
	 * @return The check box
	 */
	public Button getCheckBx()
	{		
		return _checkBx;
	}

	/**
	 * Sets the check box of this <code>MultiCheckBoxWithWidget</code>.
	 * @param checkBx The check box
	 */	
	public void setCheckBx(Button checkBx)
	{
		// Replaces the reference only; the new box gets no listener and no layout data here.
		_checkBx = checkBx;
	}

	
	/**
	 * Gets the SWT widget of this check box with widget property.
	 * @return The SWT widget
	 */
	public Composite getWidget()
	{
		return _widget;
	}

	/**
	 * Sets the SWT widget of this check box with widget property.
	 * @param widget An SWT Widget
	 */
	public void setWidget(Composite widget)
	{
		// Replaces the reference only; the widget is not reparented or laid out.
		_widget = widget;
	}
}
