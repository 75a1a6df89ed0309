/*
 * Base for viewer filters that keep only the elements of one domain. setupCombo fills a combo with
 * domain names. On each selection it hands the chosen text to a filter through setText, refreshes
 * the table viewer so that select runs again, and tells the view to update. Subclasses implement
 * select and turn the stored text into a numeric aspect ID with getAspectIDForString.
 */
package com.dravera.pas.platform.interaspect.gui.utils;

import com.dravera.pas.platform.interaspect.gui.views.ICMView;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Combo;

public abstract class AbstractDomainFilter extends ViewerFilter 
{
	/**
	 * Text of the selected domain; it stays null until setText is first called.
	 */
	String _aspectStr = null;
	ICMView _view = null;

	public AbstractDomainFilter(ICMView view) 
	{
		super();
		_view = view;
	}
	
	@Override
	public abstract boolean select(Viewer viewer, Object parentElement,
			Object element);

	public void setText(String aspectStr) 
	{
		_aspectStr = aspectStr;
	}
	
	/**
	 * Compares the stored text, ignoring case, with each known name. The checks are independent,
	 * so the last match wins, and text that matches none gives -1. For example, "modbus" yields 9.
	 * setText must have been called first.
	 */
	protected int getAspectIDForString()
	{
		int passedID = -1;
		
		if (_aspectStr.equalsIgnoreCase("DEVICE"))
		{
			passedID = 3;
		}
		
		if (_aspectStr.equalsIgnoreCase("DIAG"))
		{
			passedID = 1;
		}
		
		if (_aspectStr.equalsIgnoreCase("1131"))
		{
			passedID = 4;
		}
		
		if (_aspectStr.equalsIgnoreCase("NETWORK"))
		{
			passedID = 2;
		}
		
		if (_aspectStr.equalsIgnoreCase("MULTI"))
		{
			passedID = 5;
		}
		
		if (_aspectStr.equalsIgnoreCase("MODBUS"))
		{
			passedID = 9;
		}
		
		if (_aspectStr.equalsIgnoreCase("PROFIBUS"))
		{
			passedID = 12;
		}
		
		// The name for ID 13 comes from the services controller, not from a literal.
		if (_aspectStr.equalsIgnoreCase(IAMServicesControllerImpl.getStringForAspectID(13)))
		{
			passedID = 13;
		}
		
		return passedID;
	}

	/**
	 * Fills the combo with the selectable domains and refreshes the viewer
	 * and the view whenever a domain is selected.
	 */
	public void setupCombo(final Combo combo, 
			               final TableViewer _assigmtListViewer, 
			               final AbstractDomainFilter domainFilter) 
	{
		// "ALL" comes first, followed by the names the controller gives for IDs 4, 5, 3, 9, 12 and
		// 13, in that combo order.
		String [] domains = {"ALL", 
							IAMServicesControllerImpl.getStringForAspectID(4),
							IAMServicesControllerImpl.getStringForAspectID(5), 
							IAMServicesControllerImpl.getStringForAspectID(3),
							IAMServicesControllerImpl.getStringForAspectID(9),
							IAMServicesControllerImpl.getStringForAspectID(12),
							IAMServicesControllerImpl.getStringForAspectID(13)};
		
		for (int i=0;i<domains.length;i++) 
		{ 
			String string = domains[i];
			combo.add(string);
		}
		 
		combo.addSelectionListener(
				new SelectionListener() {
	        // The text goes to the domainFilter argument, which need not be this instance. The
	        // refresh has to follow so that the viewer applies the filter again.
	        public void widgetSelected(SelectionEvent e) {
	           String text = combo.getText();
	           domainFilter.setText(text);
	           _assigmtListViewer.refresh();
	           _view.updateTable();
	        }
	    	public void widgetDefaultSelected(SelectionEvent e) {
	    	}
		});
	}
}
