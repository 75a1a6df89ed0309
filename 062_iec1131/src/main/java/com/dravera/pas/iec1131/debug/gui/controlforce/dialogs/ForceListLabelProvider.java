/*
 * Supplies the text and icons for a force-list table, in which column 0 names a force list or a
 * forced variable and column 1 shows the variable's forced value. A variable's name comes from one
 * of two sources. When it has no link, its fully qualified name is trimmed. When it has a link,
 * the name gets a resource and task prefix taken from the active project. In either case a
 * trailing numeric segment is rewritten as an array index by includeBracketsForArray. Boolean
 * values appear only as an LED image in column 1 with empty text, and other values as formatted
 * text.
 */
package com.dravera.pas.iec1131.debug.gui.controlforce.dialogs;

import com.dravera.pas.hal.debug.adapter.model.common.JobItem;
import com.dravera.pas.hal.debug.adapter.model.force.ForceJob;
import com.dravera.pas.hal.debug.adapter.model.values.AValue;
import com.dravera.pas.hal.debug.adapter.model.values.BoolValue;
import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.controlforce.ForceListItem;
import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.iec1131.debug.logic.common.ForceControlLogicUtilities;
import com.dravera.pas.iec1131.logic.utils.LogicUtils;
import com.dravera.pas.platform.deployment2.deploymentModel.Task;
import com.dravera.pas.platform.deployment2.logic.DeploymentUtilities;
import com.dravera.pas.platform.deployment2.logic.PLCResource;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.logicaladdress.model.Link;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Gives the Label provider for the force list.
 *
 */
public class ForceListLabelProvider extends LabelProvider implements ITableLabelProvider
{
	/**
	 * Markers looked for and stripped in fully qualified names when a variable has no link; see
	 * getColumnText, column 0.
	 */
	private final static String _ST_RESOURCE = "_stResource"; //$NON-NLS-1$
	private final static String _FS_RESOURCE = "_fsResource"; //$NON-NLS-1$
	private final static String TASK = "task:"; //$NON-NLS-1$
	private final static String RTP = ".RTP"; //$NON-NLS-1$
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getText(Object element)
	{
		// Gives one column-independent label per element, checking force lists, then force jobs,
		// then job items, and falling back to toString.
		if (element instanceof ForceListItem)
			{
			ForceListItem forceItem = (ForceListItem)element;
	    	return forceItem.getDeviceName();
			}
		else if (element instanceof ForceJob)
			{
			ForceJob forceJob = (ForceJob)element;
	    	return forceJob.getHandle().toString();
			}
		else if (element instanceof JobItem)
			{
			JobItem jobItem = (JobItem)element;
			return jobItem.getFullyQualifiedVariableName();
			}
		return element.toString();
	}
	
	/**
	 * {@inheritDoc}
	 */
	public boolean isLabelProperty (Object element, String property)
	{
		// Returning false tells the viewer that no property change requires the label to be
		// recomputed.
		return false;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public Image getColumnImage(Object element, int columnIndex)
	{
		// Column 0 carries a type icon and column 1 an LED for boolean values; every other
		// combination gets no image (null).
		if (columnIndex == 0)
		{
			if (element instanceof ForceListItem)
			{
				return DebugUIPlugin.getDefault().getImageRegistry().get("icon.forcelist"); //$NON-NLS-1$
			}
			else if (element instanceof JobItem)
			{					
				return DebugUIPlugin.getDefault().getImageRegistry().get("icon.forcevariable"); //$NON-NLS-1$
			}	
		}
		else if (columnIndex == 1)
		{
			if (element instanceof JobItem)
			{
				JobItem jobItem = (JobItem)element;
				AValue value = jobItem.getValue();
				if (value instanceof BoolValue)
				{					
					BoolValue boolValue = (BoolValue) value;
					// A false value shows the dark LED and a true value the green one.
					if (boolValue.getValue() == false)
					{						
						return DebugUIPlugin.getDefault().getImageRegistry().get("image.darkled"); //$NON-NLS-1$
					}
					else
					{				
						return DebugUIPlugin.getDefault().getImageRegistry().get("image.greenled"); //$NON-NLS-1$
					}	
				}
			}
		}	
		return null;
    }
	
	/**
	 * gives the text to be displayed in a column of the {@link TableViewer}
	 *
	 * @param element the element for which the label is to be computed
	 * @param columnIndex the index of the column starting with 0
	 *
	 * @return the text that is to be displayed in a column
	 */
    public String getColumnText(Object element, int columnIndex)
    {
        // Returns null for any element or column that none of the branches below handles,
        // including a linked variable when no project is active.
        if (columnIndex == 0)
		{
			if (element instanceof ForceListItem)
				{
				final ForceListItem forceItem = (ForceListItem)element;
		    	return forceItem.getDeviceName();
				}
			else if (element instanceof JobItem)
				{
				final JobItem jobElem = (JobItem)element;
				final Link jobLink = ForceControlLogicUtilities.getLink(jobElem);
				
				// Without a link, the name is derived from the text alone. For example,
				// "a._stResourceX.task:T1.RTPv.3" is cut to "_stResourceX.task:T1.RTPv.3", then
				// becomes "_stResourceX.T1.RTPv.3", then "_stResourceX.T1.v.3", and finally
				// "_stResourceX.T1.v[3]".
				if (jobLink == null)
				{								
					String fqn = jobElem.getFullyQualifiedVariableName();
					
					// The standard marker is checked first, so a name containing both markers is
					// cut at the standard one; only the first occurrence counts.
					if(fqn.indexOf(_ST_RESOURCE) != -1)
					{
						fqn = fqn.substring(fqn.indexOf(_ST_RESOURCE));
					}
					else if(fqn.indexOf(_FS_RESOURCE) != -1)
					{
						fqn = fqn.substring(fqn.indexOf(_FS_RESOURCE));
					}
					// String.replace removes every occurrence, not only the first.
					fqn = fqn.replace(TASK, "");
					fqn = fqn.replace(RTP, "."); //$NON-NLS-1$
					fqn = includeBracketsForArray(fqn);
					return fqn;
				}
		    	else 
		    	{
		    		final IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getActivePasProject();
			    	if (pasProject != null)
			    	{
						Task task = null;
				    	// Global variables and other variables use different task lookups; both
				    	// may return null.
				    	if (LogicUtils.isLinkToGlobalVar(jobLink))
				    	{				    	
				    		task = DebugLogicUtilities.getTaskForGlobal(jobLink, pasProject);
				    	}
				    	else 
				    	{
				    		task = DebugLogicUtilities.findTask(pasProject, jobLink);
				    	}
						String resourcePart = ""; //$NON-NLS-1$
						// If no task is found the prefix stays empty and the label starts directly
						// with the link text.
						if (task != null)
						{
				    		final PLCResource resource = task.getResource();
							// The prefix is resource name, dot, task name, dot; for resource "R1"
							// and task "T" it is "R1.T.".
							resourcePart = new StringBuilder(String.valueOf(resource.getResourceSSPName())).append(".").append(task.getName()).append(".").toString(); //$NON-NLS-1$ //$NON-NLS-2$
						}						
						final Link link = jobLink.removeTailTypes().removeHead();
						// Slashes in the link text become dots so that the segments join the
						// dotted prefix.
						final String pouString = link.toString().replaceAll("/", "."); //$NON-NLS-1$ //$NON-NLS-2$
						String type = new StringBuilder(resourcePart).append(pouString).toString();
		    			// Unlike the unlinked path, brackets are added here only when the link
		    			// reports an array element.
		    			if (link.isArrayElement())
		    			{
		    				type = includeBracketsForArray(type);		    				
		    			}
		    			return type;
			    	}
		    	}
				}
		}
        else if (columnIndex == 1)
        {    	
    		if (element instanceof JobItem)
    		{
    			final JobItem jobItem = (JobItem)element;    			
    			final AValue value = jobItem.getValue();
    			// Booleans get empty text because the LED image from getColumnImage already shows
    			// the value.
    			if (value instanceof BoolValue)
    				return ""; //$NON-NLS-1$
    			return ForceControlLogicUtilities.getFormattedValue(jobItem);
    		}
        }
		return null;
    }
    
    /**
     * Method to include brackets for array elements 
     * @param type the dotted variable name
     * @return String array element with brackets 
     */
    private String includeBracketsForArray(String type) {
    	
    	// Takes the segment after the last dot. For "arr.5", lastIndex is 4 and the segment is
    	// "5", so the dot at index 3 becomes "[" and "]" is appended, giving "arr[5]". Only the
    	// last segment is converted, so "a.1.2" becomes "a.1[2]".
    	int lastIndex = type.lastIndexOf(".") + 1; //$NON-NLS-1$
    	String variable = type.substring(lastIndex);	
    	try
    	{
    		// The parsed number is discarded; parsing serves only as a test that the last segment
    		// is an integer.
    		@SuppressWarnings("unused")
    		int num = Integer.parseInt(variable);
    		
    		StringBuffer buff = new StringBuffer(type).replace(lastIndex - 1, lastIndex, "["); //$NON-NLS-1$
    		buff.append("]"); //$NON-NLS-1$
    		
    		return buff.toString();
    	}
    	catch(NumberFormatException ex)
    	{   		
    		// A non-numeric last segment leaves the name unchanged.
    		return type;
    	}
    }
}
