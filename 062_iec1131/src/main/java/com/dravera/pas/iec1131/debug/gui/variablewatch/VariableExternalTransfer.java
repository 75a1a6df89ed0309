package com.dravera.pas.iec1131.debug.gui.variablewatch;

import com.dravera.pas.iec1131.debug.logic.common.DebugLogicUtilities;
import com.dravera.pas.iec1131.debug.model.WatchedVariable;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131ArrayGroupTreeNode;
import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.gui.treeview.InstanceTreeController;
import com.dravera.pas.platform.gui.treeview.actions.IInstanceTreeActions;
import com.dravera.pas.platform.logicaladdress.model.Link;
import com.dravera.pas.platform.model.PBaseObject;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.swt.dnd.ByteArrayTransfer;
import org.eclipse.swt.dnd.TransferData;
import org.eclipse.ui.PlatformUI;

/**
 * Drag and Drop to Watch list from 
 *  External sources
 */
public class VariableExternalTransfer extends ByteArrayTransfer 
{

	/**
	 * One shared instance; the SWT type id is registered once, when the class is loaded.
	 */
	private static VariableExternalTransfer _instance = new VariableExternalTransfer();
	private static final String TYPE_NAME = "treeviewnodeExternal-transfer-format";
	private static final int TYPEID = registerType(TYPE_NAME);

	public static VariableExternalTransfer getInstance() {
		return _instance;
	}

	@Override
	public boolean isSupportedType(TransferData transferData) {
		return super.isSupportedType(transferData);
	}
	
	
	/**
	 * Decodes the full payload, creating its watched variables, only to decide whether a drop is
	 * allowed. It refuses when an IEC array group node is selected, when decoding gives null, or
	 * when the list is empty.
	 */
	@SuppressWarnings("unchecked")
	public boolean canDrop(TransferData transferData)
	{
		Object obj = nativeToJava(transferData);
		
		if(!isWatchable())
		{
			return false;
		}
		if(!(obj == null))
		{
			//For a drop of a list 
			// empty list is refused
			if((obj instanceof List && ((List) obj).isEmpty()))
				return false;
			return true;
		}
		else 
		  return false;
		
		
	}
	/**
	 * Check whether the draged items can be watched;
	 * If the selected Element is an IEC arrays group node 
	 * then they items are not droppable. 
	 * @return
	 */
	private boolean isWatchable()
	{
		// Checks the active workbench page selection rather than the dragged bytes. Only the first
		// selected element is tested.
		ISelection selectedFromView = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getSelection();
		if(selectedFromView instanceof TreeSelection)
		{
			TreeSelection sel = (TreeSelection)selectedFromView;
			Object seletion = sel.getFirstElement();
			if((seletion instanceof IEC1131ArrayGroupTreeNode))
			{
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Payload format: an int count n, then n modified-UTF strings, each turned into a Link.
	 * Returns null when an array group node is selected, when there are no bytes, or on a read
	 * failure.
	 */
	@Override
	protected Object nativeToJava(TransferData transferData) {
		
		if(isWatchable())
		{
			byte[] bytes = (byte[]) super.nativeToJava(transferData);
			if (bytes != null) {
				// transform to node string array
				DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
				try {
					int n = in.readInt();
					//linkedHashmap is used here to avoid multiple entries of the same instance
					//Thus check for duplicate instance is keeped and avoided.
					//To maintain the order of the inst variables, a LinkedHashMap is used
					Map<String, WatchedVariable> variablesMap = new LinkedHashMap<String, WatchedVariable>();
					
					for (int i = 0; i < n; i++)
					{
						List<String> array = DebugLogicUtilities.stringToArray(in.readUTF());
						String link=DebugLogicUtilities.arrayToString(array);
						
						ArrayList<IInstanceTreeActions> list = InstanceTreeController.getActionImplementors();
						Link linkObj = new Link(link);
						
						
						// Every registered implementor is asked for the same link, and the results
						// of all of them are merged.
						for (IInstanceTreeActions implementor:list)
						{
							List<PBaseObject> objList = implementor.createWatchedVariable(linkObj); 
							if(objList!=null)
							{
								//Add the elements retrieved from the implementor
								//to the map of watched Variables.
								for(PBaseObject vwItem :objList)
								{
									// Assumes implementors return only WatchedVariable objects;
									// anything else throws ClassCastException here.
									WatchedVariable wVar = (WatchedVariable) vwItem;
									// Keyed by link string. A later variable with the same link
									// replaces the earlier one but keeps the earlier one's
									// position in the map's order.
									variablesMap.put(wVar.getLink().toString(), wVar);
								}
							}
						}
					}
					
					//Convert the values of the resulting map to the list.
					List<WatchedVariable> varList = new ArrayList<WatchedVariable>(variablesMap.values());
					return varList;
						
				} catch (IOException e) {
					// A truncated or malformed stream ends here and null is returned. Variables
					// built before the failure are discarded, and canDrop refuses the drop.
					ExceptionLogger.logException(e);
					e.printStackTrace();
				}
				
			}
		}
		return null;
	}

	@Override
	protected int[] getTypeIds() {
		return new int[] { TYPEID };
	}

	@Override
	protected String[] getTypeNames() {
		return new String[] { TYPE_NAME };
	}

}
