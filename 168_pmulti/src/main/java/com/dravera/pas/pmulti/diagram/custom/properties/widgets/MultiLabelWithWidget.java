package com.dravera.pas.pmulti.diagram.custom.properties.widgets;

import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.widgets.Composite;

public class MultiLabelWithWidget extends MultiComposite
{
	/** The label to describe the contains of the SWT widget */
	private CLabel _label = new MultiLabel(this).getCLabel();

	/** The SWT widget */
	private Composite _widget;

	
	/**
	 * Creates a <code>MultiLabelWithWidget</code> with given parent, given label and given SWT widget. 
	 * @param parent The parent of this <code>MultiLabelWithWidget</code>
	 * @param label The label of this <code>MultiLabelWithWidget</code>
	 * @param widget An SWT widget
	 */
	public MultiLabelWithWidget(Composite parent, String label, Composite widget)
	{
		// Field initializers run after this super call, so the MultiLabel becomes the first child
		// and the widget, reparented next, the second.
		super(parent, 8);

		_widget = widget;
		_widget.setParent(this);

		_label.setText(label);

		// Must follow the widget assignment; the override sets layout data on _widget.
		setDefaultValues();
      
		pack();
	}
	

	@Override
	protected void setDefaultValues()
	{
		super.setDefaultValues();
		
		_widget.setLayoutData(MultiWidgetFactory.getInstance().createMultiGridData());
		
      _label.getParent().setLayoutData(MultiWidgetFactory.getInstance().createMultiGridData());

      // Two columns: label left, widget right, following creation order.
      setLayout(MultiWidgetFactory.getInstance().createMultiGridLayout(2));
	}
	

	/**
	 * Enables or disables the label and the widget together with this composite.
	 */
	@Override
	public void setEnabled(boolean enabled)
	{
		super.setEnabled(enabled);
		// Unlike MultiCheckBoxWithWidget, the widget simply follows this composite's enabled
		// state.
		_widget.setEnabled(enabled);
      _label.setEnabled(enabled);
	}


	/**
	 * Returns the label of this <code>MultiLabelWithWidget</code>.
	 * @return The label
	 */
	public CLabel getLabel()
	{		
		return _label;
	}

	/**
	 * Sets the label of this <code>MultiLabelWithWidget</code>.
	 * @param label The label
	 */	
	public void setLabel(CLabel label)
	{
		// Replaces the reference only; the new label is not reparented or laid out.
		_label = label;
	}

	/**
	 * Gets the SWT widget of this label with widget property.
	 * @return The SWT widget
	 */
	public Composite getWidget()
	{
		return _widget;
	}

	/**
	 * Sets the SWT widget of this label with widget property.
	 * @param widget An SWT Widget
	 */
	public void setWidget(Composite widget)
	{
		// Replaces the reference only; the widget is not reparented or laid out.
		_widget = widget;
	}

}
