/*
 * Renders a watched variable's prepared force value as text in its displayed format, and supplies
 * an error tooltip icon and a timestamp tooltip text. getText parses the prepare string as a
 * BigInteger for the four IEC date and time types and wraps it in the matching formattable value.
 * Every other type goes through ForceControlLogicUtilities.createDummyFormattableValue. A
 * formatting failure is logged and leaves the raw string in place. The tooltip image asks
 * WatchListFactory for the variable's watch manager and shows the error icon when the manager or
 * the current value reports an error.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch;

import com.dravera.pas.hal.debug.adapter.model.values.DateTimeValue;
import com.dravera.pas.hal.debug.adapter.model.values.DateValue;
import com.dravera.pas.hal.debug.adapter.model.values.TimeOfDayValue;
import com.dravera.pas.hal.debug.adapter.model.values.TimeValue;
import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.iec1131.debug.logic.common.ForceControlLogicUtilities;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchManager;
import com.dravera.pas.iec1131.debug.logic.variablewatch.WatchListFactory;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.debug.model.values.AFormattableValue;
import com.dravera.pas.iec1131.debug.model.values.DateFormattableValue;
import com.dravera.pas.iec1131.debug.model.values.DateTimeFormattableValue;
import com.dravera.pas.iec1131.debug.model.values.InvalidFormatException;
import com.dravera.pas.iec1131.debug.model.values.TimeFormattableValue;
import com.dravera.pas.iec1131.debug.model.values.TimeOfDayFormattableValue;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.core.utils.ExceptionLogger;

import java.math.BigInteger;

import org.apache.log4j.Logger;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.swt.graphics.Image;

public class PrepareValueColumnLabelProvider extends ColumnLabelProvider
{

	private static Logger _logger = null;

	@Override
	public String getText(Object element)
	{
		if (element instanceof WatchedVariable)
		{

			WatchedVariable var = (WatchedVariable) element;
			// A null or empty prepare value, like any element that is not a WatchedVariable,
			// renders as the empty string.
			String prepareValue = var.getControlForcePrepareVal();
			if (prepareValue != null && !prepareValue.isEmpty())
			{
				// Type names are compared exactly and case-sensitively, so a type spelled "date"
				// goes to the generic branch.
				if (var.getType().equals("DATE"))
				{
					// A non-numeric prepare string makes new BigInteger throw
					// NumberFormatException, which this method does not catch.
					DateFormattableValue nFormattableValue = new DateFormattableValue(
							new DateValue(new BigInteger(prepareValue)));
					prepareValue = nFormattableValue.getFormattedValue(var.getDisplayedFormat().getFormat());
				}
				else if (var.getType().equals("TIME_OF_DAY"))
				{
					TimeOfDayFormattableValue nFormattableValue;
					nFormattableValue = new TimeOfDayFormattableValue(new TimeOfDayValue(new BigInteger(prepareValue)));

					// On InvalidFormatException prepareValue keeps the raw numeric string, which
					// is then shown.
					try
					{
						prepareValue = nFormattableValue.getFormattedValue(var.getDisplayedFormat().getFormat());
					}
					catch (InvalidFormatException vIFe)
					{
						ExceptionLogger.logException(vIFe);
						vIFe.printStackTrace();
						getLogger().error(vIFe, vIFe);
					}
				}
				else if(var.getType().equals("DATE_AND_TIME")) 
				{
					DateTimeFormattableValue nFormattableValue = new DateTimeFormattableValue(new DateTimeValue(new BigInteger(prepareValue)));
					prepareValue = nFormattableValue.getFormattedValue(var.getDisplayedFormat().getFormat());
				}
				else if(var.getType().equals("TIME")) 
				{
					TimeFormattableValue nFormattableValue = new TimeFormattableValue(new TimeValue(new BigInteger(prepareValue)));
					try
					{
						prepareValue = nFormattableValue.getFormattedValue(var.getDisplayedFormat().getFormat());
					}
					catch (InvalidFormatException vIFe)
					{
						ExceptionLogger.logException(vIFe);
						vIFe.printStackTrace();
						getLogger().error(vIFe, vIFe);
					}
				}
				else
				{
					AFormattableValue nFormattableValue = ForceControlLogicUtilities
							.createDummyFormattableValue(var.getType(), prepareValue);
					// No formattable value could be built for this type and string, so the cell is
					// left empty.
					if (nFormattableValue == null)
					{
						prepareValue = "";
					}
					else
					{
						try
						{
							// While the variable's format is still INDETERMINATE, it is first
							// updated from the created value, so the format read on the next line
							// may differ from the one just tested.
							if (var.getDisplayedFormat().getFormat() == FormatTypes.INDETERMINATE)
							{
								DebugLogicUtilities.updateWatchedVariableDisplayFormat(var, nFormattableValue);
							}

							prepareValue = nFormattableValue.getFormattedValue(var.getDisplayedFormat().getFormat());
						}
						catch (InvalidFormatException vIFe)
						{
							ExceptionLogger.logException(

									vIFe);
							vIFe.printStackTrace();
							getLogger().error(vIFe, vIFe);
						}
					}
				}

				return prepareValue;
			}

		}
		return "";
	}

	@Override
	public Image getToolTipImage(Object object)
	{
		VariableWatchManager watchManager = null;
		// The icon is only considered for variables whose direct parent is a WatchList, and only
		// while something is being watched, so nested variables get none.
		if (object instanceof WatchedVariable)
		{
			WatchedVariable var = (WatchedVariable) object;
			if (var.getParent() instanceof WatchList)
			{
				if (WatchListFactory.getInstance().isWatchingSomething())
				{
					// Passes a null list ID, whereas ValueColumnLabelProvider.getToolTipText
					// passes the ID from DebugGUIUtilities.getListID.
					watchManager = WatchListFactory.getInstance().getWatchManagerForVariable(var, null);
					if (watchManager == null)
					{
						return null;
					}
					// An error the manager holds for the variable is checked before any error on
					// its current value.
					if (watchManager.getError(var) != null)
					{
						return DebugUIPlugin.getDefault().getImageRegistry().get("icon.error");
					}
					if (var != null)
					{
						AFormattableValue val = watchManager.getWatchedValue(var);
						if (val != null)
						{
							if (val.getError() != null)
							{
								return DebugUIPlugin.getDefault().getImageRegistry()
										.get("icon.error");
							}
						}
					}
				}

			}
		}
		return null;
	}

	@Override
	public String getToolTipText(Object element)
	{
		if (element instanceof WatchedVariable)
		{
			WatchedVariable var = (WatchedVariable) element;
			// The tooltip text is the variable's timestamp string, not its value.
			return var.getTimeStamp();
		}
		return null;
	}

	/**
	 * Creates the logger on first use and caches it in the static field.
	 */
	public static Logger getLogger()
	{
		if (_logger == null)
		{
			_logger = PlatformCorePlugin.getLogger(PrepareValueColumnLabelProvider.class);
		}
		return _logger;
	}

}
