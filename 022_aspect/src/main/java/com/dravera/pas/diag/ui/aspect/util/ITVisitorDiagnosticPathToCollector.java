/*
 * Walks an instance tree as a visitor and collects paths that end at the root node. Each time it
 * leaves the root node right after entering it, it turns the open node stack into a path, resolves
 * that path to interface objects and creates diagnostic instances for each given diagnostic item.
 * Entering a node pushes it on _currentPath and leaving pops it, so the stack holds the chain of
 * nodes currently open. Interface lookups go through a lower-case name map that is loaded in the
 * constructor and reused afterwards. After the walk, callers read isSaveRequired() to learn
 * whether any instance was added, and getPaths() for the recorded node paths.
 */
package com.dravera.pas.diag.ui.aspect.util;

import com.dravera.pas.diag.ui.aspect.editors.instances.DiagnosticTreeInstanceUtils;
import com.dravera.pas.diagnostic.model.DiagnosticInfoDeciderConfig;
import com.dravera.pas.diagnostic.model.DiagnosticItem;
import com.dravera.pas.hal.instancetree.degenerated.IITNode;
import com.dravera.pas.hal.instancetree.degenerated.ITArrayNode;
import com.dravera.pas.hal.instancetree.degenerated.ITUtils;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitor;
import com.dravera.pas.iec1131.model.impl.POUContainerImpl;
import com.dravera.pas.platform.interaspect.interfaceModel.IMInterface;
import com.dravera.pas.platform.interaspect.services.IAMServicesController;
import com.dravera.pas.platform.interaspect.services.impl.IAMServicesControllerImpl;
import com.dravera.pas.platform.interaspect.services.util.IAMServicesControllerHelper;
import com.dravera.pas.platform.logic.PlatformLogicPlugin;
import com.dravera.pas.services.core.logic.PASServicePlugin;
import com.dravera.pas.services.core.logic.interfaces.IIEC1131DataService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

public class ITVisitorDiagnosticPathToCollector extends ITVisitor{

	/**
	 * Nodes entered but not yet left; the bottom is the first node entered and the top is the
	 * current one.
	 */
	private Stack<IITNode> _currentPath = new Stack<IITNode>();	
	/**
	 * Every path recorded in outInstTreeNode, each ordered with the root node first; only reset()
	 * clears it.
	 */
	private ArrayList<ArrayList<IITNode>> _pathsToNode = new ArrayList<ArrayList<IITNode>>();	
	/**
	 * True only between an inInstTreeNode and the next outInstTreeNode, so it marks a node that is
	 * left with no child entered after it.
	 */
	private boolean _lastOpWasPush=false;	
	private IITNode _rootNode=null;
	private ArrayList<DiagnosticItem> _diagsToCreateInsatncesFor;
	
	private IMInterface _imInterfaceOfInstance;
	/**
	 * Set once any instance is created and not cleared afterwards, not even by reset().
	 */
	private boolean _saveRequired=false;
	/**
	 * Maps lower-case interface names to the interfaces carrying that name; stays null until
	 * getInterfacesByName first runs.
	 */
	private Map<String, Set<IMInterface>> _lowerCaseInterfaceMap=null;
	
	public boolean isSaveRequired() {
		return _saveRequired;
	}
		
	public ITVisitorDiagnosticPathToCollector(IITNode node,ArrayList<DiagnosticItem> diagsToCreateInsatncesFor,IMInterface imInterface) 
	{						
		_rootNode = node;
		_diagsToCreateInsatncesFor = diagsToCreateInsatncesFor;	
		_imInterfaceOfInstance = imInterface;
		// Called with null only to load _lowerCaseInterfaceMap now; the empty list it returns is
		// dropped.
		getInterfacesByName(null);
	}
	
	/**
	 * Leaves _saveRequired and _lastOpWasPush as they are.
	 */
	public void reset(){
		
		_currentPath.clear();
		_pathsToNode.clear();		
	}
		
	public void inInstTreeNode(IITNode instNode_p) {			
		_currentPath.push(instNode_p);
		_lastOpWasPush=true;
	}
		
	public void caseInstTreeNodeTraverseUp(IITNode instNode_p) {
		super.caseInstTreeNodeTraverseUp(instNode_p);		
	}

	public void outInstTreeNode(IITNode instNode_p) {
		//On leaving a node
		//Add path to nodelist		
		if(this._lastOpWasPush){			
			//Otherwise its the last on the stack no need to add it
			if(_currentPath.peek()==_rootNode){
				
				// The stack iterates bottom to top, and inserting each node at index 0 reverses
				// that order, so a stack [X, Y, root] becomes the path [root, Y, X].
				ArrayList<IITNode> pathList = new ArrayList(_currentPath .size()); 
				for(IITNode node:_currentPath){					
					pathList.add(0, node);										
				}		
				_pathsToNode.add(pathList);				
				// A separate copy, so the helpers given currentPath work on a list apart from the
				// one stored in _pathsToNode.
				ArrayList<IITNode> currentPath = new ArrayList<IITNode>(pathList);
				BasicEList<IMInterface>  pathObjects = getPathInObjectFormat(currentPath);
				String instancePathString = ITUtils.getPathInStringFormat(currentPath);
				
				//Normal instances
				for(DiagnosticItem diagnosticItem:_diagsToCreateInsatncesFor){
					
					// This runs once per path object, and each run repeats the nested scan over
					// all path objects below.
					for(int i=0; i < pathObjects.size();i++){
						//Create Diagnostic instance, for every single part of the path
						IMInterface pathObject = pathObjects.get(i);
						
						//Exact Instance
						if(pathObject.getInterfaceName().contentEquals(_imInterfaceOfInstance.getInterfaceName())){
														
							//If instance is already created don't create it and skip
							if(!ITVisitorDiagnosticPathToCollector.isSubTypeInstance(diagnosticItem, pathObjects) && !ITVisitorDiagnosticPathToCollector.isInstanceAlreadyCreated(diagnosticItem, pathObjects)){
								DiagnosticTreeInstanceUtils.getInstance().addDiagnosticInstanceToTree(diagnosticItem, instancePathString, pathObjects);
								_saveRequired=true;
							}
						}						
						//Multiple Instances of same POUs (e.g. Instances in nested containers or global instances of a POU)
						int index=0;
						// index advances once per object, so each call gets the path from that
						// object to the end; for [A, B, C] the sublists are [A, B, C], [B, C] and
						// [C].
						for(IMInterface pathObj : pathObjects){
							IMInterface pouType;
							// A domain object whose parent is a POU container is itself taken as
							// the POU type; otherwise its parent is cast to IMInterface and used.
							if(IAMServicesControllerHelper.getICMInterface(pathObj).getContainedDomainObject().getParent() instanceof POUContainerImpl){
								pouType= IAMServicesControllerHelper.getICMInterface(pathObj).getContainedDomainObject();
							}else{
								pouType= (IMInterface)  IAMServicesControllerHelper.getICMInterface(pathObj).getContainedDomainObject().getParent();				
							}
							
							boolean instanceCreated =ITVisitorPathAndObjectFromCollector.createDiagnosticInstanceForPOUInstaniatedInMulti(currentPath,pathObjects.subList(index++, pathObjects.size()), diagnosticItem,pouType);
							if(instanceCreated){
								_saveRequired=true;
							}
						}
					}				
					// Guarded because getPathInObjectFormat returns an empty list when a name
					// lookup fails.
					if(!pathObjects.isEmpty()){					
						IMInterface firstObj= IAMServicesControllerHelper.getDomainInterface(pathObjects.get(0));
						IMInterface firstObjParent = (IMInterface) firstObj.getParent();												
						// A further attempt over the whole path, using the parent of the first
						// object's domain interface as the POU type.
						boolean instanceCreated =ITVisitorPathAndObjectFromCollector.createDiagnosticInstanceForPOUInstaniatedInMulti(currentPath, pathObjects, diagnosticItem, firstObjParent);
						if(instanceCreated){
							_saveRequired=true;	
						}
					}
					
				}
			}		
		}
		// Popped on every leave, whether or not a path was recorded, so the stack keeps matching
		// the position in the tree.
		_currentPath.pop();
		_lastOpWasPush=false;	
	}
	
	/**
	 * Returns true when some decider's instance path has the same size and contains every path
	 * object; order is not checked, so [A, B] matches [B, A], and an item with no deciders gives
	 * false.
	 */
	static boolean isInstanceAlreadyCreated(DiagnosticItem item, BasicEList<IMInterface>  pathObjects){
		
		EList<DiagnosticInfoDeciderConfig> didcs=item.getDiagnosticInfoDeciderConfigs();
	
		
		for(DiagnosticInfoDeciderConfig didc:didcs){
			
			EList<IMInterface> instancePath =didc.getDiagnosticInformation().getInstancePath();
			int oldSize=instancePath.size();
			int newSize=pathObjects.size();
			
			if(oldSize == newSize){
				//Same size and one list contains all elements of the other
				if(instancePath.containsAll(pathObjects)){
					//Instance is already created.
					return true;
				}
			}			
		}
		return false;
	}
	
	/**
	 * Decider 0 is skipped. An existing path that is a strict tail of the new one, such as [B, C]
	 * against [A, B, C], gets its decider moved to the new path. If instead the new path is a
	 * strict tail of an existing one, nothing is changed. Both cases return true.
	 */
	public static boolean isSubTypeInstance(DiagnosticItem item, EList<IMInterface> pathObjects) {
		EList<DiagnosticInfoDeciderConfig> didcs = item.getDiagnosticInfoDeciderConfigs();
		//Start with index 1 because the first decider is the parent instance and not a subtype instance
		for(int i=1; i< didcs.size();i++){
			EList<IMInterface> diagnosticInstance = didcs.get(i).getDiagnosticInformation().getInstancePath();
			if(isContainedIn(pathObjects,diagnosticInstance)){
				//New one is a Subtype change old one and put new diagnostic info into old one
				SaveUtils.UpdateDiagnosticInstanceNameAndPath(didcs.get(i), (BasicEList<IMInterface>) pathObjects);
				//Instance is already created as a subtype. 
				return true; 
			}else{
				if(isContainedIn(diagnosticInstance,pathObjects)){
					return true;
				}
			}
		}		
		return false;
	}

	/**
	 * Checks if the ipo2 list matches the tail of the ipo1 list.
	 * Both lists must start with IEC 1131 interfaces and ipo2 must be shorter than ipo1;
	 * elements are compared by identity.
	 */
	private static boolean isContainedIn(EList<IMInterface> ipo1, EList<IMInterface> ipo2) {
		IIEC1131DataService iiec1131DataService = (IIEC1131DataService) PASServicePlugin.getPASService(IIEC1131DataService.class.getName());
		if(ipo1.size()>0&&ipo2.size()>0){
			if(iiec1131DataService.is1131(ipo1.get(0)) && iiec1131DataService.is1131(ipo2.get(0))){
				if(ipo2.size() < ipo1.size()){
					
					int ipo1Size = ipo1.size();
					int ipo2Size = ipo2.size();
					// With ipo1 of size 3 and ipo2 of size 2 this is ipo1[1..2], compared position
					// by position with ipo2[0..1].
					List<IMInterface> containerSubList = ipo1.subList(ipo1Size-ipo2Size, ipo1.size());
					for(int i=0; i<containerSubList.size();i++){
						if(containerSubList.get(i)!=ipo2.get(i)){
							return false;
						}						
					}			
					return true;				
				}
			}
		}
		return false;
	}

	/**
	 * Returns the internal list itself, so a later reset() also empties what the caller holds.
	 */
	public ArrayList<ArrayList<IITNode>> getPaths(){
		
		return _pathsToNode;
	}
	
	/**
	 * One string per recorded path, in the same order, each built by
	 * ITUtils.getPathInStringFormat.
	 */
	public ArrayList<String> getPathsAsStrings(){
		ArrayList<ArrayList<IITNode>> allPaths = getPaths();
		ArrayList<String> allPathsAsStrings = new ArrayList<String>();
		
		for(ArrayList<IITNode> path:allPaths){
			String currentPath = ITUtils.getPathInStringFormat(path);
			allPathsAsStrings.add(currentPath);
		}
		return allPathsAsStrings;
	}

	/**
	 * 
	 * @return a List of interfaces contained in the instance tree
	 */
	public BasicEList<IMInterface> getPathInObjectFormat(ArrayList<IITNode> path) {
		
		// Each node after the first is looked up by the previous node's data type joined to its
		// own name. For example, data type "T" and name "x" give "T.x". Only the first match is
		// kept.
		BasicEList<IMInterface> pathObjects = new BasicEList<IMInterface>();		
		String previousPathString = "";
		IAMServicesControllerImpl.getInstance(PlatformLogicPlugin.getProjectManager().getActiveProject());
		
		iterateNodes: for(IITNode itnodeinpath:path){				
			
			// The first node only seeds previousPathString; array nodes add nothing, but they
			// still pass their data type on.
			if(!(itnodeinpath instanceof ITArrayNode)&& previousPathString.length()>0){										
				//Arraynodes are ignored
				itnodeinpath.getNodeName();
				List<IMInterface> imvar=getInterfacesByName(previousPathString+"."+itnodeinpath.getNodeName());
				
				if(imvar.size()>0){
					pathObjects.add(imvar.get(0));
				}else{								
					// A failed lookup discards everything found so far. The walk continues only
					// when the previous data type is "root"; otherwise it stops, and the empty
					// list is returned.
					pathObjects.clear();
					
					if(!previousPathString.contentEquals("root")){	
						break iterateNodes;	
					}
				}								
			}
			// Updated for every node, array nodes included.
			previousPathString = itnodeinpath.getDataType();
		}		
		
		return pathObjects;
	}

	private List<IMInterface> getInterfacesByName(String nodeName) {
		
		// Loaded once per visitor, from the instance's project when it has one, else from the
		// active project.
		if(this._lowerCaseInterfaceMap==null){
			if(this._imInterfaceOfInstance.getProject()!=null){
				this._lowerCaseInterfaceMap=	ICMUtilities.getInstance(_imInterfaceOfInstance.getProject()).getController().getLowerCaseInterfacesNameMap();
			}else{
				IAMServicesController instance = IAMServicesControllerImpl.getInstanceForActiveProject();
				this._lowerCaseInterfaceMap = instance.getLowerCaseInterfacesNameMap();
			}
		}
		
		ArrayList<IMInterface> interfaces = new ArrayList<IMInterface>();
		// Null gives an empty list, as does a name absent from the map; the name is lower-cased to
		// match the map keys.
		if(nodeName!=null){
			Set<IMInterface> interfacesSet = _lowerCaseInterfaceMap.get(nodeName.toLowerCase());
			if(interfacesSet!=null){
				interfaces.addAll(interfacesSet);
			}						
		}
		
		return interfaces;
	}
}
