/*
 * Radio-style action that applies one value format to a single displayer, resizes and redraws it,
 * and can refresh the surrounding view. It is used as a menu entry for one displayer, or it is
 * built and run directly in a loop by ChangeAllDisplayersFormat. The four-argument constructor
 * adds the view instance and a refresh flag. With the two-argument form the instance stays null
 * and no view refresh happens.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.actions;

import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.powerflow.APowerflowVWInstance;
import com.dravera.pas.iec1131.debug.gui.powerflow.PowerflowVWInstanceLD;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.AADisplayer;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.ADisplayerLD;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.IFormattableDisplay;
import com.dravera.pas.iec1131.debug.gui.powerflow.ld.internal.parts.AnchorEditPartPF;
import com.dravera.pas.iec1131.debug.gui.powerflow.ld.internal.parts.RungEditPartPF;
import com.dravera.pas.iec1131.debug.gui.powerflow.utilities.PowerFlowLDUtilility;
import com.dravera.pas.iec1131.debug.model.FormatTypes;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;

public class ChangeDisplayerFormat extends Action
{
	private AADisplayer _displayer;
	private FormatTypes _format;
	APowerflowVWInstance _pwInstance;
	/**
	 * This is false by default, so an action built with only displayer and format never refreshes
	 * the view.
	 */
	private boolean _doRefresh = false;
	
	public ChangeDisplayerFormat(AADisplayer displayer, FormatTypes format, APowerflowVWInstance pwInstance, boolean doRefresh)
	{
		this(displayer, format);
		_pwInstance = pwInstance;
		_doRefresh = doRefresh;
	}
	
	public ChangeDisplayerFormat(AADisplayer displayer, FormatTypes format)
	{
		super("", IAction.AS_RADIO_BUTTON); //$NON-NLS-1$
		String title = ""; //$NON-NLS-1$ 
		switch (format)
		{
		case BIN:
			title = ResourceMessages.BINFormat_LABEL;
			break;
		case BOOL:
			title = ResourceMessages.BOOLFormat_LABEL;
			break;
		case DEC:
			title = ResourceMessages.DECFormat_LABEL;
			break;
		case HEX:
			title = ResourceMessages.HEXFormat_LABEL;
			break;
		case OCT:
			title = ResourceMessages.OCTFormat_LABEL;
			break;
		case DATE:
			title = ResourceMessages.DATEFormat_LABEL;
			break;
		case DATEANDTIME:
			title = ResourceMessages.DATEANDTIMEFormat_LABEL;
			break;
		case TIME:
			title = ResourceMessages.TIMEFormat_LABEL;
			break;
		case TIMEOFDAY:
			title = ResourceMessages.TIMEOFDAYFormat_LABEL;
			break;
		default:
			break;
		}
		setText(title);
		setEnabled(true);
		setChecked(false);
		_displayer = displayer;
		_format = format;
	}

	public void run()
	{
		super.run();
		// Displayers that are not formattable keep their format. For the others, resize runs
		// before redraw so the redraw uses the new size.
		if (_displayer instanceof IFormattableDisplay)
		{					
			((IFormattableDisplay) _displayer).setFormat(_format);
			_displayer.resize();
			_displayer.redraw();
		}
		// A ladder displayer whose edit part is an anchor always gets its parent rung refreshed,
		// whatever the refresh flag says.
		if (_pwInstance != null && _pwInstance instanceof PowerflowVWInstanceLD && ((ADisplayerLD)_displayer).getEditPart() instanceof AnchorEditPartPF)
		{
			RungEditPartPF rungEditPart = PowerFlowLDUtilility.findParentRung(((ADisplayerLD)_displayer).getEditPart());
			rungEditPart.refresh();
		}
		else{
			// In every other case the view is refreshed only when asked. A ladder instance
			// refreshes the displayer's parent rung, and any other instance refreshes the whole
			// view.
			if (_doRefresh)
			{
				if (_pwInstance instanceof PowerflowVWInstanceLD)
				{
					RungEditPartPF rungEditPart = PowerFlowLDUtilility.findParentRung(((ADisplayerLD)_displayer).getEditPart());
					rungEditPart.refresh();
				}
				else
				{			
					_pwInstance.refreshView();
				}
			}	
		}

	}

	public FormatTypes getFormat()
	{
		return _format;
	}
}
