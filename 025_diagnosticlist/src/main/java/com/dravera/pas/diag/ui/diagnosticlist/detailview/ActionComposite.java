package com.dravera.pas.diag.ui.diagnosticlist.detailview;

import com.dravera.pas.diag.ui.common.online.detailsview.AbstractActionComposite;
import com.dravera.pas.diag.ui.diagnosticlist.variablewatch.model.DiagnosticListValuesMap;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.events.HyperlinkEvent;
import org.eclipse.ui.forms.events.IHyperlinkListener;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ImageHyperlink;

/**
 * Displays details of an action. Also uses a location composite to display
 * location details.
 */
public class ActionComposite extends AbstractActionComposite implements
		IHyperlinkListener {

	/**
	 * Constructor.
	 * 
	 * @param parent
	 *            parent that contains this instance
	 * @param style
	 *            style to apply
	 * @param toolkit
	 *            toolkit to be applied to this instance
	 * @param forwardHyperlink
	 *            link to be processed when forward button is clicked
	 * @param backHyperlink
	 *            link to be processed when back button is clicked
	 */
	public ActionComposite(Composite parent, int style, FormToolkit toolkit,
			ImageHyperlink forwardHyperlink, ImageHyperlink backHyperlink) {
		super(parent, style, toolkit, forwardHyperlink, backHyperlink);

		// Both links are kept so linkActivated can tell which one fired by comparing the event
		// source.
		_forwardHyperlink = forwardHyperlink;
		_backHyperlink = backHyperlink;
	}

	public void populate(Object data) 
	{
		// data must be an Integer diagnostic index. Any other type throws ClassCastException, and
		// null throws NullPointerException.
		int selectedIndex = ((Integer) data).intValue();

		_diagnosticIndex = selectedIndex;
		// Selecting a diagnostic always starts again at its first action.
		_currActionIndex = 0;
		refresh();
	}
	
	/**
	 * Sets the text for this composite's text controls.
	 */
	public void refresh()
	{
		DiagnosticListValuesMap map = DiagnosticListValuesMap.getInstance();
		
		// Every action field is looked up by the diagnostic index and the current action index.
		_actionDescriptionData.setText(map.getActionStringValue(_diagnosticIndex, _currActionIndex, "Description")); //$NON-NLS-1$
		_scopeData.setText(map.getActionStringValue(_diagnosticIndex, _currActionIndex, "Scope")); //$NON-NLS-1$
		_responsibilityData.setText(map.getActionStringValue(_diagnosticIndex, _currActionIndex, "Responsibility")); //$NON-NLS-1$
		_locationComposite.populate(_diagnosticIndex, _currActionIndex);
	}

	/**
	 * Does nothing.
	 */
	public void linkEntered(HyperlinkEvent e) 
	{
	}

	/**
	 * Does nothing.
	 */
	public void linkExited(HyperlinkEvent e) 
	{
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.forms.events.IHyperlinkListener#linkActivated(org.eclipse.ui.forms.events.HyperlinkEvent)
	 */
	public void linkActivated(HyperlinkEvent e) 
	{
		// Forward stops at index 7, so at most eight actions (0 to 7) can be shown.
		if (e.getSource().equals(_forwardHyperlink))
		{
			// the last reachable action index is 7
			if (_currActionIndex < 7)
				_currActionIndex++;
		} 
		else if (e.getSource().equals(_backHyperlink)) 
		{
			// Back stops at index 0; the index never goes negative.
			if (_currActionIndex != 0 && _currActionIndex > 0)
				_currActionIndex--;
		}
		// Runs after every link click, even when the index did not change.
		refresh();
	}

	@Override
	protected void addLocationComposite() 
	{
		_locationComposite = new com.dravera.pas.diag.ui.diagnosticlist.detailview.LocationComposite(this, SWT.BORDER, _diagnosticIndex, _toolkit);
		GridData locationCompositeData = new GridData(GridData.FILL_BOTH);
		// The location details take two columns of this composite's grid.
		locationCompositeData.horizontalSpan = 2;
		_locationComposite.setLayoutData(locationCompositeData);
		_toolkit.adapt(_locationComposite);
		_locationComposite.adapt();
	}

}
