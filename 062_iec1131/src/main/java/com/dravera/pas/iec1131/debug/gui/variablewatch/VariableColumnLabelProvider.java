package com.dravera.pas.iec1131.debug.gui.variablewatch;

import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchManager;
import com.dravera.pas.iec1131.debug.logic.variablewatch.WatchListFactory;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.debug.model.values.AFormattableValue;
import com.dravera.pas.platform.gui.util.NamingObjectsUtil;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;

import java.util.List;

import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.TreeColumnViewerLabelProvider;
import org.eclipse.swt.graphics.Image;

public class VariableColumnLabelProvider extends
		TreeColumnViewerLabelProvider {

	/**
	 * Static, so one flag is shared by every instance of this provider. getToolTipText clears it
	 * when it finds no text. The next getToolTipImage call then returns no image and sets the flag
	 * back to true.
	 */
	private static boolean _showTooltip = true;
	
	public VariableColumnLabelProvider(IBaseLabelProvider labelProvider) {
		super(labelProvider);
	}
	
	/**
	 * Gives the error icon when the watched value carries an error, or when there is no value and
	 * no children. Otherwise it gives the trigger icon. Variables not under a WatchList also get
	 * the trigger icon.
	 */
	@Override
	public Image getToolTipImage(Object object) {
		
		if(object instanceof WatchedVariable && _showTooltip)
		{
			WatchedVariable var = (WatchedVariable) object;
			VariableWatchManager manager = null;
			if(var.getParent() instanceof WatchList)
			{
				if(WatchListFactory.getInstance().isWatchingSomething())
				{
					manager = WatchListFactory.getInstance().getWatchManagerForVariable(var, null);
					if(manager !=null)
					{
						AFormattableValue value = manager.getWatchedValue(var);
						//If the variable has some values. check the valueobj for an error
						if(value !=null)
						{
							if(value.getError() !=null) return DebugUIPlugin.getDefault().getImageRegistry().get("icon.error");
						}
						//Seems as the value is not yet available. check if the WatchedVariable has children.
						//If not then set the error icon as no childs are available and no values yet available
						//check against the situation that structured variables doenst get an error icon although
						//they get no values.
						else
						{
							// Structured variables have children but no value of their own.
							// Checking for children keeps them on the trigger icon instead of
							// marking them as errors.
							if(var.getChildren().isEmpty())
								return DebugUIPlugin.getDefault().getImageRegistry().get("icon.error");
						}
					}
				}
				return DebugUIPlugin.getDefault().getImageRegistry().get("icon.trigger");
			}
			return DebugUIPlugin.getDefault().getImageRegistry().get("icon.trigger");
		}
		// Also reached for a WatchedVariable while the flag is cleared. Resetting here suppresses
		// the image for just that one call.
		_showTooltip = true;
		return null;
	}
	
	
	@Override
	public String getToolTipText(Object element) {
	
		String tooltip = null;
		List<String> iPaths;
		if(element instanceof WatchedVariable)
		{
			WatchedVariable var = (WatchedVariable)element;
			iPaths = var.getInstancePath();
			if(iPaths !=null && iPaths.size() > 0)
			{
				if(tooltip==null)tooltip = determineToolTipFor1131(iPaths,var);
			}
			
		}
		
		// A null text clears the shared flag, so the matching image request returns null instead
		// of an icon.
		if(tooltip==null) _showTooltip = false;
		return tooltip;
		
	}
	
	/**
	 * Builds the tooltip from the variable's link in USER_PRG display format, not from the
	 * instance path passed in.
	 */
	private String determineToolTipFor1131(List<String> iPaths, WatchedVariable var) {
		
		IPasProject project = PlatformLogicPlugin.getProjectManager().getPasProject(var.getProject());
		
		//Using LinkResolverService for resolving the link to location string
		String tooltip = LinkResolverService.getInstance().getDisplayableFormat(
				project, ILinkResolver.DisplayFormat.USER_PRG, var.getLink());
		
		return tooltip;
	}
	
	/**
	 * True when there are exactly four path segments, or when no segment contains "Task" or "RTP".
	 * For example, ["A","B","C","D"] is true, and ["A","Task1","B"] is false.
	 */
	boolean isGlobal(List<String> iPaths)
	{
		if(iPaths.size()==4) return true;
		
		boolean hasTask = false;
		boolean hasRTP = false;
		for(String paths:iPaths)
		{
			if(paths.contains("Task")) hasTask =true;
			if(paths.contains("RTP")) hasRTP = true;
		}
		if(!hasTask && !hasRTP) return true;
		return false;
	}
}
