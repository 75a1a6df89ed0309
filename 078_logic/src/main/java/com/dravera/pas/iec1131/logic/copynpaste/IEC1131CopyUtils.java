package com.dravera.pas.iec1131.logic.copynpaste;

import com.dravera.pas.platform.core.utils.ExceptionLogger;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.model.PBaseObject;
import com.dravera.pas.platform.model.PObject;
import com.dravera.pas.platform.model.meta.MetaDataReader;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * The Class IEC1131CopyUtils.
 */
public class IEC1131CopyUtils {
	
	/**
	 * Gets the selected nodes for copy.
	 *
	 * @param selection the selection
	 * @return the selected nodes for copy
	 */
	public static List<PBaseObject> getSelectedNodesForCopy(IStructuredSelection selection){
		List<PBaseObject> selectedNodes = selection.toList();
		// The selection must not be empty, and its first element must be a PObject. That first
		// element alone decides whether the selection is a structural folder.
		PObject selectedPObject = (PObject) selection.getFirstElement();
		String type = selectedPObject.getObjectType();
		List<PBaseObject> onlyChildrenOfSelectedNodes = new ArrayList<>();
		if(MetaDataReader.INSTANCE.isStructuralFolder(type)){
			
			for(PBaseObject selectedNode : selectedNodes){
				List<PBaseObject> children = selectedNode.getChildren();
				
				for(PBaseObject child : children){
					onlyChildrenOfSelectedNodes.add(child);
				}
				
			}
			// For a structural folder, the children of every selected node replace the selection,
			// and the folders themselves are not copied.
			selectedNodes = onlyChildrenOfSelectedNodes; 
		}
		return selectedNodes;
	}
	
	/**
	 * Sets the clip board contents.
	 *
	 * @param selectedNodes the new clip board contents
	 */
	public static void setClipBoardContents(List<PBaseObject> selectedNodes){
		// Failures are logged and swallowed, so the clipboard may be left unchanged.
		try {
			PlatformLogicPlugin.getProjectManager().setClipboard(selectedNodes);
		} catch (Exception e) {
			ExceptionLogger.logException(e);
			System.out.println("set ted provider");
		}	
	}

}
