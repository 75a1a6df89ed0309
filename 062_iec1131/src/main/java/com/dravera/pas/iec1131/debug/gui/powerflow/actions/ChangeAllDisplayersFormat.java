/*
 * Radio-style menu action that switches every formattable displayer of one powerflow view instance
 * to a single value format. When run, it builds a ChangeDisplayerFormat for each formattable
 * displayer and runs it at once. It then does one refresh of the whole view at the end instead of
 * one per displayer. Ladder instances get their edit-part viewer contents refreshed, and other
 * instances get refreshView.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.actions;

import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.gui.powerflow.APowerflowVWInstance;
import com.dravera.pas.iec1131.debug.gui.powerflow.PowerflowVWInstanceLD;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.AADisplayer;
import com.dravera.pas.iec1131.debug.gui.powerflow.displayers.IFormattableDisplay;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.logging.UserActions;

import org.apache.log4j.Logger;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;

public class ChangeAllDisplayersFormat extends Action
{
	private FormatTypes _format;
	private APowerflowVWInstance _pwInstance;

	private static Logger logger = null;

	/**
	 * @return logger
	 */
	public static Logger getLogger()
	{
		if (logger == null)
		{
			logger = PlatformCorePlugin.getLogger(ChangeAllDisplayersFormat.class);
		}
		return logger;
	}

	public ChangeAllDisplayersFormat(FormatTypes format, APowerflowVWInstance pwInstance)
	{
		// The text starts empty and is filled in from the format below. Radio style lets a menu
		// show one format as checked.
		super("", IAction.AS_RADIO_BUTTON); //$NON-NLS-1$
		String title = ""; //$NON-NLS-1$
		// Each handled format maps to its own localized label. A format with no case here, such as
		// INDETERMINATE, leaves the text empty.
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
		_format = format;
		_pwInstance = pwInstance;
	}

	public void run()
	{
		getLogger().log(
				UserActions.USER_ACTION,
				"Change format of all display elements to " + _format + " is clicked on powerflow view"); //$NON-NLS-1$ //$NON-NLS-2$
		super.run();

		for (AADisplayer disp : _pwInstance.getDisplayers())
		{
			if (disp instanceof IFormattableDisplay)
			{
				ChangeDisplayerFormat act;
				if (_pwInstance instanceof PowerflowVWInstanceLD)
				{
					// For ladder instances the per-displayer action gets the instance with the
					// refresh flag false. It then refreshes a rung itself only when the
					// displayer's edit part is an anchor, and the single refresh after the loop
					// covers the rest.
					act = new ChangeDisplayerFormat(disp, _format, _pwInstance, false);
				}
				else
				{
					// Without an instance, the per-displayer action does no refreshing of its own.
					act = new ChangeDisplayerFormat(disp, _format);
				}
				act.run();
			}
		}
		if (_pwInstance instanceof PowerflowVWInstanceLD)
		{
			((PowerflowVWInstanceLD) _pwInstance).getEditPartViewer().getContents().refresh();
		}
		else
		{
			_pwInstance.refreshView();
		}

	}

	public FormatTypes getFormat()
	{
		return _format;
	}
}
