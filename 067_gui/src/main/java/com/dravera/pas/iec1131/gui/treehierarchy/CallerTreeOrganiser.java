package com.dravera.pas.iec1131.gui.treehierarchy;

import com.dravera.pas.hal.calltree.ICallTreeNode;
import com.dravera.pas.iec1131.logic.treehierarchy.CallTreeGuiModelCreator;
import com.dravera.pas.iec1131.logic.treehierarchy.CallTreeNodeSorter;
import com.dravera.pas.iec1131.logic.treehierarchy.CallerTreeManager;
import com.dravera.pas.iec1131.logic.treehierarchy.model.AGUIReferenceTreeNode;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.treeview.ITreeOrganiser;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;

import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 * The logic for the GUI of the caller tree.
 * This is called from the gui components.
 *
 */
public class CallerTreeOrganiser implements ITreeOrganiser {	
    private static Logger _logger = null;
    
    
    private static CallerTreeOrganiser _organiser;
    
    /**
     * public method for getting the instance of the logger
     * 
     * @return the logger instance for this class
     */
    public static Logger getLogger(){
        if (_logger == null){

            _logger = PlatformCorePlugin.getLogger(CallerTreeOrganiser.class);
        }
        
        return _logger;
    }    
    
    /**
     * 
     * Returns the singleton instance of the caller tree organiser.
     */
    public static CallerTreeOrganiser getInstance(){
        if (_organiser == null){
            _organiser = new CallerTreeOrganiser();
        }
        
        return _organiser;
    }
	
	
	/**
	 * For Singleton usage only.
	 */

	public CallerTreeOrganiser(){
       
	}
	
	/**
	 * Static, so it is shared by every instance and holds the last POU passed to getCallerTree.
	 */
	private static POU _pou = null;

	/**
	 * This method creates the 'sub tree' of c tree. The passed pou will be the top node of these calls.
	 * The retrieved model from the HAL will be mapped with a GUI model before returning to the GUI components.
	 * 
	 * @param pou
	 * 			the pou which is called other POUs.
	 * 
	 * @return
	 * 			the top node of the model.
	 * 
	 * @see IPlatformInstanceTreeNode
	 * @see POU
	 */
	public IPlatformInstanceTreeNode getCallerTree(POU pou){
	    
	    // Stored before the lookup, so it is replaced even when no caller tree is found.
	    _pou = pou;
	    
        ICallTreeNode ctRoot = CallerTreeManager.getInstance().getCallerTree(pou);
        // A null tree from the manager gives null here.
        if (ctRoot != null){
            
           // The model root is returned directly, without the extra top node the call tree adds.
           return createModel(ctRoot);
        }
        
        
		return null;
	}
	
	
    /**
     * creates the model from the hal tree
     * 
     * @param ctNode
     *              the hal tree root
     *              
     * @return
     *          the new model tree
     */
    private AGUIReferenceTreeNode createModel(ICallTreeNode ctNode) {
        AGUIReferenceTreeNode rootNode = null;

        CallTreeGuiModelCreator modelCreator = new CallTreeGuiModelCreator(ctNode);
        // The creator fills its model while visiting, so getModelRoot must be read after apply.
        ctNode.apply(modelCreator);
        rootNode = modelCreator.getModelRoot();
        
        return rootNode;
        
    }
    
	/**
	 * Only POU contexts are handled; a Project or any other context gives null.
	 */
	public IPlatformInstanceTreeNode getRefreshedTree(Object context) {

		if (context instanceof POU){
			return getCallerTree((POU)context);
		}

			
		return null;
	}

	public ViewerSorter getSorter(IPlatformInstanceTreeNode rootNode) {

		return new CallTreeNodeSorter(rootNode);
	}

	public List<ViewerFilter> getFilters(IPlatformInstanceTreeNode rootNode, Object contextObject) {
		
		
		// Callers get null here rather than an empty list.
		return null;
	}

}
