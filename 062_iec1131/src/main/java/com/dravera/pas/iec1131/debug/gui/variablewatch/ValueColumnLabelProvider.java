/*
 * Wraps another label provider for the value column and adds error-aware tooltips for watched
 * variables. Both tooltip methods look up the variable's VariableWatchManager through
 * WatchListFactory and report nothing unless something is being watched. The image shows the error
 * icon when the manager or the current value reports an error. The text returns that error
 * message, or a no-values message for a childless variable that has no current value.
 */
package com.dravera.pas.iec1131.debug.gui.variablewatch;

import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.common.DebugGUIUtilities;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchManager;
import com.dravera.pas.iec1131.debug.logic.variablewatch.WatchListFactory;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.debug.model.values.AFormattableValue;

import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.TreeColumnViewerLabelProvider;
import org.eclipse.swt.graphics.Image;

public class ValueColumnLabelProvider extends TreeColumnViewerLabelProvider
{

	public ValueColumnLabelProvider(IBaseLabelProvider labelProvider)
	{
		super(labelProvider);
	}

	@Override
	public Image getToolTipImage(Object object)
	{
		VariableWatchManager watchManager = null;
		if (object instanceof WatchedVariable)
		{
			WatchedVariable var = (WatchedVariable) object;
			// The icon is limited to variables whose direct parent is a WatchList, while the text
			// tooltip below has no such check.
			if (var.getParent() instanceof WatchList)
			{
				if (WatchListFactory.getInstance().isWatchingSomething())
				{
					watchManager = WatchListFactory.getInstance().getWatchManagerForVariable(var, null);
					if (watchManager == null)
					{
						return null;
					}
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
		String tooltip = null;
		VariableWatchManager watchManager = null;
		if (element instanceof WatchedVariable)
		{
			WatchedVariable var = (WatchedVariable) element;
			String elementListID = DebugGUIUtilities.getListID(var);
			// The lookup uses the variable's list ID and runs before the isWatchingSomething
			// check, so it happens even when nothing is watched.
			watchManager = WatchListFactory.getInstance().getWatchManagerForVariable(var, elementListID);
			if (WatchListFactory.getInstance().isWatchingSomething())
			{
				if (watchManager == null)
				{
					return tooltip;
				}
				// The manager's error comes first, then the value's error, then the no-values
				// message; a value with no error therefore yields a null tooltip.
				String error = watchManager.getError(var);
				if (error != null)
				{
					return error;
				}
				AFormattableValue val = watchManager.getWatchedValue(var);
				if (val != null)
				{
					if (val.getError() != null)
					{
						tooltip = val.getError();
					}
				}
				else
				{
					// Only a variable with an empty child list gets the no-values message, so a
					// structured variable without a value gets no tooltip.
					if (var.getChildren().isEmpty())
					{
						tooltip = ResourceMessages.ErrorNoValues_TOOLTIP;
					}
				}
			}

		}
		return tooltip;
	}

}
