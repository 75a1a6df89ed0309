package com.dravera.pas.iec1131.debug.gui.variablewatch;

import com.dravera.pas.iec1131.debug.gui.DebugUIPlugin;
import com.dravera.pas.iec1131.debug.gui.common.DebugGUIUtilities;
import com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages;
import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.iec1131.debug.logic.synchronisation.DebugSyncWorker;
import com.dravera.pas.iec1131.debug.logic.variablewatch.VariableWatchManager;
import com.dravera.pas.iec1131.debug.logic.variablewatch.WatchListFactory;
import com.dravera.pas.iec1131.debug.model.FormatTypes;
import com.dravera.pas.iec1131.debug.model.WatchList;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.debug.model.impl.WatchListImpl;
import com.dravera.pas.iec1131.debug.model.impl.WatchedVariableImpl;
import com.dravera.pas.iec1131.debug.model.values.AFormattableValue;
import com.dravera.pas.iec1131.debug.model.values.BoolFormattableValue;
import com.dravera.pas.iec1131.debug.model.values.InvalidFormatException;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.platform.core.transactions.NoUndoEMFOperation;
import com.dravera.pas.platform.core.transactions.PlatformTransactionUtils;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.interaspect.interfaceModel.IMAbstractVariable;
import com.dravera.pas.platform.interaspect.services.logicaladdress.ILinkResolver;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResolverService;
import com.dravera.pas.platform.interaspect.services.logicaladdress.LinkResult;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.belbedex.pas.platform.interaspect.datatypes.utilities.DatatypeUtilities;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.operations.IUndoableOperation;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.preference.PreferenceConverter;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableFontProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

public class WatchViewLabelProvider implements ITableLabelProvider, ITableFontProvider, ITableColorProvider
{

	//cached colors set forground colors based on the element type
	private Color _defaultColor = new Color (Display.getCurrent(), PreferenceConverter.COLOR_DEFAULT_DEFAULT);
	private Color _disabledColor = new Color (Display.getCurrent(), 150, 150, 150);
	private Color _errorColor = new Color (Display.getCurrent(), 255, 0, 0);
	private Color _typeColor = new Color (Display.getCurrent(), 127, 0, 85);
	
	//cached fonts for drawing with or column bolding or types font
	private Font _defaultFont = DebugUIPlugin.getDefault().getFontRegistry().get("defaultFont");
	private Font _boldFont;
	private Font _typeFont;
	
	private static final String DDT_DASH = "-"; //$NON-NLS-1$
	private static final String ARRAY_DOTS = ".."; //$NON-NLS-1$
	private static final String CLOSE_ARRAY_BRACKET = "]"; //$NON-NLS-1$
	private static final String OPEN_ARRAY_BRACKET = "["; //$NON-NLS-1$
	private static final String CLOSE_DDT_BRACKET = ")"; //$NON-NLS-1$
	private static final String OPEN_DDT_BRACKET = "("; //$NON-NLS-1$

	
	public WatchViewLabelProvider()
	{
		//create a new font description for the bolded font
		FontData listFData = _defaultFont.getFontData()[0];
		listFData.setStyle(SWT.BOLD);
		_boldFont = new Font(null, listFData);
		
		//create a new font description for the type font
		FontData typeFData = _defaultFont.getFontData()[0];
		typeFData.setName("Courier New"); //$NON-NLS-1$
		typeFData.setStyle(SWT.BOLD);
		_typeFont = new Font(null, typeFData);		
	}

	@Override
	public Color getBackground(Object element, int columnIndex) {
		// never set a background color
		return null;
	}
	
	/**
	 * True only when the element's list, or the list containing a variable, is currently being
	 * watched; a variable without a list is never treated as watched.
	 */
	private boolean isWatching(Object element)
	{
		boolean isWatchingList = false;
		if(element instanceof WatchListImpl)
		{
			isWatchingList = WatchListFactory.getInstance().isWatchingList(((WatchListImpl)element).getId());
		}
		else if(element instanceof WatchedVariableImpl)
		{
			WatchListImpl watchList = DebugGUIUtilities.getList((WatchedVariableImpl)element);
			if(watchList != null){
				isWatchingList = WatchListFactory.getInstance().isWatchingList(watchList.getId());
			}			
		}
		
		return isWatchingList;
	}
	
    public Color getForeground(Object element, int columnIndex) {
            
        VariableWatchManager manager = null;
        boolean isWatchingList = isWatching(element); //are we actively streaming data?
        
        WatchedVariable var = null;
        
        //get the watched variable
        if(element instanceof WatchedVariable)
        {
        	var = (WatchedVariable)element;
        }
        
        //out of sync variables are always shown in the error color
    	if(var != null && var.isOutOfSync())
    		return _errorColor;
    	
        if(isWatchingList)
        {
        	if(element instanceof WatchedVariable)
        	{
        		String elementListID = DebugGUIUtilities.getListID(var);
        		
        		//for better safe than sorry - if the ID is null it is possible for this item to have been 
        		//moved or linked to one of the above elements or its parent WatchList is not loaded in the view.
        		//this cannot happen if we are watching it. the var's list should always be loaded if we are watching
        		//so this is an error condition but rather than crashing I will just return with a gray which indicates
        		//not enabled
        		if(elementListID == null)
        			return _disabledColor;
        		
        		// Variables with children are group or structure nodes and carry no value of their
        		// own, so they get the normal colors without asking a watch manager.
        		if(!var.getChildren().isEmpty()) {
        			if (columnIndex == 1) {
        				return _typeColor;
        			} else {
        				return _defaultColor;
        			}
        		}
        		
        		manager = WatchListFactory.getInstance().getWatchManagerForVariable(var, elementListID);
        		
        		//for better safe than sorry - if the watch manager is null then we are not actively watching
        		//this list even if the persisted state thinks we are. 
        		if(manager == null)
        			return _disabledColor;
        		
        		//if the watch manager is NOT for the list we know we are watching this is actually an error case
        		//but we will just return the disabled color to indicate this isn't being updated
        		if(!elementListID.equalsIgnoreCase(manager.getListID()))
        			return _disabledColor;
        		
        		//if the list isn't being watched the variable is shown as disabled
        		//regardless of what the last state was before
        		if(!WatchListFactory.getInstance().isWatchingList(manager.getListID()))
        		{
        			return _disabledColor;
        		}
        		
            	//check different error cases in priority of what should take color
            	//1. any set errors take the most precedence
            	//2. errors on the formattable value
            	//3. no formatted errors regardless of how the item was in the previous state is to be default      		
            	if(manager.getError(var) != null)
            	{
            		return _errorColor;
            	}
            	else
            	{
            		try 
            		{
						AFormattableValue value = manager.getWatchedValue(var);
						if(value != null) 
						{
							if(value.getError() != null)
								return _errorColor;
							else
							{
	                        	//verify that using the displayed format does not throw an exception
	                        	if(var.getDisplayedFormat().getFormat() != FormatTypes.INDETERMINATE)
	                        		value.getFormattedValue(var.getDisplayedFormat().getFormat());
							}
						}
					} 
            		catch (InvalidFormatException e) 
					{
						ExceptionLogger.logException((Throwable) e);					
						return _errorColor;
					}
            	}
            		
                if(columnIndex == 1) {
                		return _typeColor;
                	} else {
                		return _defaultColor;
                	}
        	}
        }
        else
        {
        	// Change color to red if watched variable is out of sync
        	if (var != null && !DebugSyncWorker.getInstance().isPartOfOnlineWork(var)) {
	            if (var != null && var.isOutOfSync() && !var.isMarkedForUpdate()) {
	                return _errorColor;
	            }
        	}
        	return _disabledColor;
        }
        
		// Reached only while watching an element that is not a WatchedVariable, such as the
		// watched list itself.
		return _defaultColor;
}
	
	@Override
	public void addListener(ILabelProviderListener listener) {
	}

	@Override
	public void dispose() {
		_defaultColor.dispose();
		_disabledColor.dispose();
		_errorColor.dispose();
		_typeColor.dispose();
		_boldFont.dispose();
		_typeFont.dispose();
	}

	//used for the running/stopped state of a list and the state of variables
	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		
		VariableWatchManager manager = null;
		
		//use a running/stopped icon for the list status
		if(columnIndex == 0)
		{                   
			if(element instanceof WatchList)
			{
				
				boolean isWatchingList = isWatching(element);
				
				if(isWatchingList) 
				{
					return DebugUIPlugin.getDefault().getImageRegistry().get("icon.runninglist"); //$NON-NLS-1$
				} 
				else 
				{
					return DebugUIPlugin.getDefault().getImageRegistry().get("icon.stoppedlist"); //$NON-NLS-1$
				}
			}
			else if(element instanceof WatchedVariable)
			{
				WatchedVariable var = (WatchedVariable)element;
				
				// The forcing icon takes precedence over any error icon.
				if(var.isForcing())
					return DebugUIPlugin.getDefault().getImageRegistry().get("icon.forcevariable"); //$NON-NLS-1$
				
				String elementListID = DebugGUIUtilities.getListID(var);
				
				manager = WatchListFactory.getInstance().getWatchManagerForVariable(var, elementListID);
				
				//if the manager is null there is no image to display
				if(manager == null)
					return null;

				if(manager.getError(var) != null)
            	{
					return DebugUIPlugin.getDefault().getImageRegistry().get("icon.error"); //$NON-NLS-1$
            	}
				
				AFormattableValue value = manager.getWatchedValue(var);
				
				if(value != null) {
					if(value.getError() != null)
						return DebugUIPlugin.getDefault().getImageRegistry().get("icon.error"); //$NON-NLS-1$
				}
			}
		}
		//use a LED for displaying a checkbox
		else if(columnIndex == 2)
		{
			if(element instanceof WatchedVariable)
			{
				WatchedVariable var = (WatchedVariable)element;
				String elementListID = DebugGUIUtilities.getListID(var);
				manager = WatchListFactory.getInstance().getWatchManagerForVariable(var, elementListID);
				
				if(manager == null)
					return null;
				
				AFormattableValue value = manager.getWatchedValue(var);
				
				if(value != null) {
				
					if(!(value instanceof BoolFormattableValue)) 
						return null;
						
					// The LED replaces text only for a boolean value of a BOOL-typed variable
					// shown in BOOL format; any formatted text other than "FALSE" lights the green
					// LED.
					if((var.getType().toUpperCase().contains("BOOL") || var.getType().toUpperCase().contains("SAFEBOOL")) && var.getDisplayedFormat().getFormat() == FormatTypes.BOOL) { //$NON-NLS-1$ //$NON-NLS-2$
						try 
						{
							String managerError = manager.getError(var);
							
							// With a manager error there is no LED.
							if(managerError != null)
								return null;
							
							if(value.getFormattedValue(FormatTypes.BOOL).compareTo("FALSE") == 0) { //$NON-NLS-1$
								return DebugUIPlugin.getDefault().getImageRegistry().get("image.darkled"); //$NON-NLS-1$
							} else {
								return DebugUIPlugin.getDefault().getImageRegistry().get("image.greenled"); //$NON-NLS-1$
							}
						} 
						catch (InvalidFormatException e) 
						{
							ExceptionLogger.logException((Throwable) e);
							e.printStackTrace();
						}
					}
				}
			}
		}
		return null;
	}

	@Override
	public String getColumnText(Object element, int columnIndex)
	{
		
		VariableWatchManager manager = null;
		
		if(columnIndex == 0 && element instanceof WatchList ) {
			return ((WatchList)element).getListName();
		} else if (columnIndex == 0 && element instanceof WatchedVariable) 	{
			WatchedVariable variable = (WatchedVariable)element;
			// Out-of-sync variables get the message appended, e.g. "name (message)", unless an
			// update is already pending.
			if(variable.isOutOfSync() && !variable.isMarkedForUpdate())
			{
				return getConcatString(this.getVarName((WatchedVariable) element), " ", OPEN_DDT_BRACKET, ResourceMessages.MSG_VariableOutOfSync, CLOSE_DDT_BRACKET); //$NON-NLS-1$
			} else {
				return this.getVarName((WatchedVariable) element);
			}
		} else if(columnIndex == 1) {
			if(element instanceof WatchedVariable)
			{
				WatchedVariable var = (WatchedVariable)element;
				
				return getType(var);
							
			}
		} else if(columnIndex == 2) {
			
			if(element instanceof WatchedVariable)
			{
				WatchedVariable var = (WatchedVariable)element;
				
				String elementListID = DebugGUIUtilities.getListID(var);
				manager = WatchListFactory.getInstance().getWatchManagerForVariable(var, elementListID);
				
				//if the manager is null there is no value to display
				if(manager == null)
					return null;

				// Manager errors take precedence over errors on the value itself.
				if(manager.getError(var) != null)
            	{
					return "ERROR"; //$NON-NLS-1$
            	}
				
				AFormattableValue value = manager.getWatchedValue(var); 
				if(value != null) {
					
				
					try
					{
						if(value.getError() != null)
						{
							return "ERROR"; //$NON-NLS-1$
						}
						
                        // if format INDETERMINATE than initialize displayFormat with defaultFormat of the value
                        if (var.getDisplayedFormat().getFormat() == FormatTypes.INDETERMINATE) {
                            // An INDETERMINATE format is replaced once by the value's default
                            // format. The change is run as an operation on the workspace operation
                            // history rather than set directly; if execution fails it is only
                            // logged and the cell continues with the format unchanged.
                            IUndoableOperation operation = new NoUndoEMFOperation(
                                    PlatformTransactionUtils
                                            .getWorkspaceEditingDomain(),
                                    "Set Variable Watch List Display Format") {
                                @Override
                                protected IStatus doExecute(
                                        IProgressMonitor monitor, IAdaptable info)
                                        throws ExecutionException {
                                    var.getDisplayedFormat().setFormat(value.getDefaultFormat());
                                    return Status.OK_STATUS;
                                }
                            };
                            try {
                            	PlatformTransactionUtils.getWorkspaceOperationHistory().execute(operation, null, null);
                            } catch (ExecutionException e) {
                            	ExceptionLogger.logException(e);
                    			e.printStackTrace();
                            }
                        }
                        
                        
						// A BOOL or SAFEBOOL variable shown in BOOL format whose value is not
						// boolean gets an empty cell instead of a formatted value.
						if((var.getType().equalsIgnoreCase("BOOL") || var.getType().equalsIgnoreCase("SAFEBOOL")) && !(value instanceof BoolFormattableValue) && var.getDisplayedFormat().getFormat() == FormatTypes.BOOL) //$NON-NLS-1$ //$NON-NLS-2$
                        {
							return null;
                        }
                        else if(!value.getAllowedFormats().contains(var.getDisplayedFormat().getFormat()))
                        {
                        	// Moves the displayed format to one the value allows before
                        	// formatting, so the next line reads the updated format.
                        	DebugLogicUtilities.updateWatchedVariableDisplayFormat(var, value);
                        }
						
						String v = value.getFormattedValue(var.getDisplayedFormat().getFormat());
						
						return v;
					} 
					catch (InvalidFormatException e) 
					{
						ExceptionLogger.logException((Throwable) e);
						e.printStackTrace();
						
						try {
							// Falls back to the value in its default format, e.g. "FORMAT MISMATCH
							// (16#0A)"; if that fails too the cell is empty.
							return getConcatString("FORMAT MISMATCH ", OPEN_DDT_BRACKET, value.getFormattedValue(value.getDefaultFormat()), CLOSE_DDT_BRACKET); //$NON-NLS-1$
						} catch (InvalidFormatException e1) {
							ExceptionLogger.logException((Throwable) e1);
							e1.printStackTrace();
						}
					}
				}
			}
		}
		
		return null;
	}
	
	/**
	 * Concatenates a list of strings into one big string.
	 * 
	 * @param strings the list of strings to concatenate
	 * @return The concatenated string.
	 */
	private String getConcatString(String ...strings)
	{
	    StringBuilder sb = new StringBuilder();
	    for (String p : strings)
	    {
	        sb.append(p);
	    }
	    return sb.toString();
	}

	@Override
	public Font getFont(Object element, int columnIndex) 
	{
		// List names are bold in the first column; the type font is used for every element in the
		// second column.
		if(columnIndex == 0 && element instanceof WatchList)
			return _boldFont;
		else if(columnIndex == 1)
			return _typeFont;
	
		return _defaultFont;
	}

	@Override
	public boolean isLabelProperty(Object element, String property) {
		return false;
	}

	@Override
	public void removeListener(ILabelProviderListener listener) {
	}

	/**
	 * Returns "" when the variable has no link. Otherwise the resolved data type is used when the
	 * link resolves to a variable interface, and the link's own type string when it does not.
	 */
	public String getType(WatchedVariable var)
	{
		if(var.getLink() != null)
		{
			if(var.getLink().getElements().length == 2){ //lets see if our link is of length 2
				Link.Domain domain = var.getLink().getDomain();
				if (domain.equals(Link.Domain.IEC1131))
				{
					return ResourceMessages.PROGRAM;
				}
				else if (domain.equals(Link.Domain.MULTI))
				{
					return ResourceMessages.PAS_MULTI_PROGRAM;
				}
			}
			//get interface object and return dataType
			final LinkResolverService service = LinkResolverService.getInstance();
			LinkResult result = service.resolve(PlatformLogicPlugin.getProjectManager().getPasProject(var.getProject()), var.getLink());
			
			if(result.getInterface() instanceof IMAbstractVariable)
			{
				IMAbstractVariable dobj = (IMAbstractVariable) result.getInterface();
				return DatatypeUtilities.getFullStringForDataType(dobj.getDatatype());
			}
			return var.getLink().getType();
		}
		return ""; //$NON-NLS-1$
	}
	
	public String getVarName(WatchedVariable var) 
	{
		final LinkResolverService service = LinkResolverService.getInstance();
		Link variableLink = var.getLink();
		if(variableLink != null)
		{
			String varName = null;
		
			// MULTI links are named by their full instance path; other links use only the last
			// path segment.
			if(variableLink.getDomain().equals(Link.Domain.MULTI)) 
			{
				varName = service.getDisplayableFormat(PlatformLogicPlugin.getProjectManager().getPasProject(var.getProject()), ILinkResolver.DisplayFormat.INSTANCE_PATH, variableLink);
			}
			else 
			{
				if(variableLink.isArrayElement()) 
				{
					StringBuffer buff = new StringBuffer();
					buff.append(OPEN_ARRAY_BRACKET);
					buff.append(variableLink.getTail().getInstance());
					buff.append(CLOSE_ARRAY_BRACKET);
					
					// Puts the array's own name in front of the index, e.g. "arr" and "[3]" give
					// "arr[3]"; array elements return here and never get a range label.
					buff.insert(0, variableLink.removeTail().getTail().getInstance());
					return buff.toString();
				}
				else
				{
					varName = variableLink.getTail().getInstance();
				}
			}
			
			String rangeName = getRangeNameForArraysAndDdts(var, service,
					variableLink, varName);
			
			if(rangeName != null)
				varName = rangeName;
			
			return varName;
		}
		return ""; //$NON-NLS-1$
	}

	/**
	 * Returns a range label such as "name[20..39]" or "name(20-39)" for a group node, which is a
	 * nested watched variable that has children; returns null when no range label applies, so the
	 * caller keeps the plain name.
	 */
	private String getRangeNameForArraysAndDdts(WatchedVariable var,
			final LinkResolverService service, Link variableLink,
			String varName) 
	{
		String rangeName;
		// Only nested group nodes can carry a range label, so top-level variables and leaves
		// return null.
		if(var.eContainer() instanceof WatchedVariable && !var.getChildren().isEmpty()) 
		{
			boolean isDDT = isDDT(var);
			
			boolean isParentDDT = isDDT((WatchedVariable)var.eContainer());
			
			if(isParentDDT
					&& isDDT) 
			{
				
				int startIdx = 0;
				int endIdx = 0;
				
				LinkResult linkResult = service.resolve(PlatformLogicPlugin.getProjectManager().getPasProject(var.getProject()), ((WatchedVariable)var.eContainer()).getLink());
				IMAbstractVariable parentVar = (IMAbstractVariable) linkResult.getInterface();
				
				int subvarsize = parentVar.getSubVariables().size();
				
				if(subvarsize > 40)
				{
					int origstartIdx = ((WatchedVariable)var.eContainer()).getChildren().indexOf(var);
					// A parent with more than 40 sub-variables has its children grouped in blocks
					// of 20, so the group's position gives its range: the group at index 2 covers
					// 40..59 when it has 20 children.
					startIdx = origstartIdx * 20;
					
					// When the parent's first child has no children of its own, it is not a range
					// group, so the groups start one position later: index 2 then covers 20..39.
					if(((WatchedVariable)var.eContainer()).getChildren().get(0).getChildren().size() == 0) {
						startIdx = (origstartIdx - 1) * 20;
					}
					
					endIdx = startIdx + var.getChildren().size() - 1;
					
					WatchedVariable varchild = (WatchedVariable)var.getChildren().get(0);
					if(varchild.getLink().isArrayElement()){
						rangeName = getConcatString(varName, OPEN_ARRAY_BRACKET, String.valueOf(startIdx), ARRAY_DOTS, String.valueOf(endIdx), CLOSE_ARRAY_BRACKET); 
					} else {
						rangeName = getConcatString(varName, OPEN_DDT_BRACKET, String.valueOf(startIdx), DDT_DASH, String.valueOf(endIdx), CLOSE_DDT_BRACKET); 
					}
					
					return rangeName;
				}
			} 
			else if(!isDDT && ((WatchedVariable)var.getChildren().get(0)).getLink().isArrayElement())
			{
					
				String type = getType(var);
				
				// A large array (index bound of 40 or more) is labelled with the first and last
				// element indices actually held by this group, taken from its children's links.
				if(DatatypeUtilities.getIndexFromFullArrayString(type) >= 40)
				{
					String start = ((WatchedVariable)var.getChildren().get(0)).getLink().getTail().getInstance().toString();
					String end = ((WatchedVariable)var.getChildren().get(var.getChildren().size() - 1)).getLink().getTail().getInstance().toString();
					return getConcatString(varName, OPEN_ARRAY_BRACKET, start, ARRAY_DOTS, end, CLOSE_ARRAY_BRACKET); 
				}
			}
		}
		return null;
	}
	
	/**
	 * A type counts as a DDT when its name resolves to a type definition in the variable's
	 * project.
	 */
	private boolean isDDT(WatchedVariable var)
	{
		return ProjectNavigation.getTypeDefinitionByName(var.getProject(), var.getLink().getType()) != null;
	}
	
}
