package com.dravera.pas.iec1131.gui.treehierarchy;

import com.dravera.pas.hal.calltree.ICallTreeNode;
import com.dravera.pas.iec1131.logic.treehierarchy.CallTreeFilter;
import com.dravera.pas.iec1131.logic.treehierarchy.CallTreeGuiModelCreator;
import com.dravera.pas.iec1131.logic.treehierarchy.CallTreeManager;
import com.dravera.pas.iec1131.logic.treehierarchy.CallTreeNodeSorter;
import com.dravera.pas.iec1131.logic.treehierarchy.model.IEC1131CallsTreeNode;
import com.dravera.pas.iec1131.logic.treehierarchy.model.AGUIReferenceTreeNode;
import com.dravera.pas.iec1131.model.POU;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.gui.treeview.ITreeOrganiser;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.platform.logic.referencetree.IPlatformInstanceTreeNode;
import com.dravera.pas.platform.logic.resources.IPasProject;
import com.dravera.pas.platform.model.Project;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 * The logic for the GUI of the calltree.
 * This is called from the gui components.
 * 
 */
public class CallTreeOrganiser implements ITreeOrganiser {	
	
    private static Logger _logger = null;
    
    private static CallTreeOrganiser _organiser;
    
    List<String> _programNames = new ArrayList<String>();
    
    /**
     * public method for getting the instance of the logger
     * 
     * @return the logger instance for this class
     */
    public static Logger getLogger(){
        // The logger is fetched on first use and reused afterwards.
        if (_logger == null){

            _logger = PlatformCorePlugin.getLogger(CallTreeOrganiser.class);
        }
        
        return _logger;
    }    
    
    /**
     * Method to retrieve an instance of the GUI for call tree.
     * This is the entry point for the call tree topic.
     * 
     * Use this singleton to use the call tree topic and sub-tasks.
     * 
     * @return 
     *        the instance of the call tree for the GUI purposes.
     */    
    public static CallTreeOrganiser getInstance(){
        // Created on first call and shared afterwards; the public constructor still allows
        // separate instances.
        if (_organiser == null){
            _organiser = new CallTreeOrganiser();
        }
        
        return _organiser;
    }
	
	
	/**
	 * 
	 * Constructor for the call tree. Nothing to do here for the moment.
	 * 
	 */
	public CallTreeOrganiser(){
       
	}
	
	/**
	 * This method creates the' top node' the c-tree. This node contains the child 'POUs' as its children.
	 * The retrieved model from the HAL will be mapped with a GUI model before returning to the GUI components.
	 * 
	 * @param project
	 * 			the project for which the calls are required
	 * 
	 * @return
	 * 			the top node of the model.
	 * 
	 * @see IPlatformInstanceTreeNode
	 * @see Project
	 */
	public IPlatformInstanceTreeNode getCallTree(Project project){
		// A null project or an inactive PAS project yields null without asking the manager for a
		// tree.
		if (project != null){
	        IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
	        if (pasProject.isActive()){
			
				// When the manager returns no tree for the project, the method falls through and
				// returns null.
				ICallTreeNode ct = CallTreeManager.getInstance().requestTreeInfo(project);
				if (ct != null){
					
					CallTreeGuiModelCreator modelCreator = new CallTreeGuiModelCreator(ct);
					// The creator visits the HAL tree here; getModelRoot is read only after apply
					// has run, so the two calls must stay in this order.
					ct.apply(modelCreator);
					
					IEC1131CallsTreeNode topNode = null;
					AGUIReferenceTreeNode modelNode = modelCreator.getModelRoot();
		        	
		            // The mapped root becomes the only child of a fresh top node, so callers
		            // receive this wrapper rather than the model root itself.
		            topNode = new IEC1131CallsTreeNode();        
		            
		            topNode.addChild(modelNode);
		            
		            return topNode;
				}
	        }
		}
			
		return null;
	}
	
	/**
	 * This method creates the 'sub tree' of c tree. The passed pou will be the top node of these calls.
	 * The retrieved model from the HAL will be mapped with a GUI model before returning to the GUI components.
	 * 
	 * @param pou
	 * 			the pou which calls other POUs.
	 * 
	 * @return
	 * 			the top node of the model.
	 * 
	 * @see IPlatformInstanceTreeNode
	 * @see POU
	 */
	public IPlatformInstanceTreeNode getCallTree(POU pou){
		// The POU's project decides activity; a null project or an inactive one gives null, as
		// does a POU with no tree info.
		Project project = pou.getProject();
		if (project != null){
	        IPasProject pasProject = PlatformLogicPlugin.getProjectManager().getPasProject(project);
	        if (pasProject.isActive()){
			
				ICallTreeNode ctNode = CallTreeManager.getInstance().requestTreeInfo(pou);
				if (ctNode != null){
					
					CallTreeGuiModelCreator modelCreator = new CallTreeGuiModelCreator(ctNode);
					// apply must run before getModelRoot, as in the project variant.
					ctNode.apply(modelCreator);
					
					IEC1131CallsTreeNode topNode = null;
					AGUIReferenceTreeNode modelNode = modelCreator.getModelRoot();
		        	
		            topNode = new IEC1131CallsTreeNode();        
		            
		            topNode.addChild(modelNode);

		            return topNode;
				}
	        }
		}
			
		return null;
	}

	/**
	 * POU contexts give the POU's sub tree and Project contexts give the whole tree; any other
	 * context, including null, gives null.
	 */
	public IPlatformInstanceTreeNode getRefreshedTree(Object context) {

		if (context instanceof POU){
			return getCallTree((POU)context);
		}
		else if (context instanceof Project){
			return getCallTree((Project)context);
		}
			
		return null;
	}

	public ViewerSorter getSorter(IPlatformInstanceTreeNode rootNode) {

		return new CallTreeNodeSorter(rootNode);
	}

	public List<ViewerFilter> getFilters(IPlatformInstanceTreeNode rootNode, Object contextObject) {
		
		// A new list holding one CallTreeFilter is built on every call.
		List<ViewerFilter> filters = new ArrayList<ViewerFilter>(1);
		
		filters.add(new CallTreeFilter());
		
		return filters;
	}

}
