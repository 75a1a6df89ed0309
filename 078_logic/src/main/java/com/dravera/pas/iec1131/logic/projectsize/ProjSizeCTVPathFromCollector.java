/*
 * Walks a call tree and records the root-to-node path at each node it leaves, but only for nodes
 * that were put on the path. Protected user POUs are left out, meaning those in the hidden list or
 * functions whose protection status is READ_CERTIFY. Library blocks called from inside another
 * library block are also left out, so only the outermost block of a library chain appears.
 */
package com.dravera.pas.iec1131.logic.projectsize;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.PouFromCallGetter;
import com.dravera.pas.hal.astvisitors.PouNameGetter;
import com.dravera.pas.hal.astvisitors.Utilities;
import com.dravera.pas.hal.builder.runtimemodel.systementities.systementities.ProtectionStatus;
import com.dravera.pas.hal.calltree.CallTreeVisitor;
import com.dravera.pas.hal.calltree.ICallTreeNode;
import com.dravera.pas.hal.iec1131parsers.node.AAspect;
import com.dravera.pas.hal.iec1131parsers.node.AFunctionElem;
import com.dravera.pas.hal.iec1131parsers.node.PElem;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.calltree.CallTreeUtils;
import com.dravera.pas.iec1131.logic.navigate.ProjectNavigation;
import com.dravera.pas.iec1131.model.impl.ProgramImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class ProjSizeCTVPathFromCollector extends CallTreeVisitor{
	
	private Stack<ICallTreeNode> _currentPath ;
	/**
	 * Holds one entry per entered node, true when that node was pushed onto _currentPath; it must
	 * stay balanced with the in and out calls so each out call pops only what its in call pushed.
	 */
	private Stack<Boolean> _actionables =new Stack<Boolean>(); ;
	private ArrayList<ArrayList<ICallTreeNode>> _pathsFromNode;
	private AstController _ast;
	private List<PElem> _hiddenPous = new ArrayList<PElem>();
	/**
	 * Depth of nested library blocks; 0 means the walk is not inside any library block.
	 */
	private int _level = 0;
	
	
	public ProjSizeCTVPathFromCollector(AstController ast, List<PElem> hiddenPous){
	
		_currentPath = new Stack();
		_pathsFromNode = new  ArrayList();
		_ast = ast;
		_hiddenPous = hiddenPous;
	}
	
	@Override
	public void reset() {
		super.reset();
		_currentPath.clear();
		_pathsFromNode.clear();
	}
	
	public void inCallTreeNode(ICallTreeNode instNode_p) {
		
		if ( isLibraryBlock(instNode_p) ){
			// Only the first library block of a chain joins the path; if library A calls library
			// B, A is recorded and B is not, while _level counts both so their out calls decrement
			// it in step.
			if(_level >=1){
				_actionables.push(false);
			}else{
				_currentPath.push(instNode_p);
				_actionables.push(true);
			}
			_level++;
		
		}else if(isProtectedUserPou(instNode_p)){
			_actionables.push(false);
		}else{
			_currentPath.push(instNode_p);
			_actionables.push(true);
		}	
	}
	
	@Override
	public void caseCallTreeNode(ICallTreeNode instNode_p) {
		super.caseCallTreeNode(instNode_p);
	}
	
	public void outCallTreeNode(ICallTreeNode instNode_p) {
		if ( isLibraryBlock(instNode_p) ) {
			_level--;
		}

		// The copy is taken before the pop, so each path ends at the node being left; the tree A→B
		// records [A, B] and then [A].
		if(_actionables.peek()){
            _pathsFromNode.add(new ArrayList<ICallTreeNode>(_currentPath));	
			_currentPath.pop();
        }
        _actionables.pop();
	}
	
	public ArrayList<ArrayList<ICallTreeNode>> getPaths() {
		return _pathsFromNode;
	}
	
	public ArrayList<String> getPathsAsStrings() {
		ArrayList<ArrayList<ICallTreeNode>> allPaths = getPaths();
		ArrayList<String> allPathsAsStrings = new ArrayList<String>();
		for (ArrayList<ICallTreeNode> path  : allPaths) {
			String currentPath = CallTreeUtils.getPathInStringFormat(path);
			allPathsAsStrings.add(currentPath); 
		}
		return allPathsAsStrings;
	}
	
	private Boolean isProtectedUserPou(ICallTreeNode callTreeNode){
		TextNode textNode = (TextNode) callTreeNode.getASTNode();
		if((Object) textNode instanceof AAspect){
			return false;
		}
		TextNode pouPElem = resolveNode(textNode);
		if(pouPElem!= null &&_hiddenPous.contains(pouPElem)){
			return true;
		}	
		if(pouPElem!= null &&pouPElem instanceof AFunctionElem){
			PouNameGetter nameGetter = new PouNameGetter();
			pouPElem.apply(nameGetter);
			ProgramImpl prog = ProjectNavigation.getPOU(nameGetter.getName());
			ProtectionStatus ps = prog.getPouProtectionProperty().getProtectionStatus();
			if(ps == ProtectionStatus.READ_CERTIFY){
				return true;
			}

		}
	 return false;
	}
	
	private Boolean isLibraryBlock(ICallTreeNode callTreeNode) {
		TextNode textNode = (TextNode) callTreeNode.getASTNode();
		if((Object) textNode instanceof AAspect){
			return false;
		}
		TextNode pouPElem = resolveNode(textNode);
		if(pouPElem!= null &&Utilities.isLibraryElement(pouPElem, _ast)) {
			
			return true;
		}
		
		return false;
	}

	private TextNode resolveNode(TextNode textNode){
		// Resolves to a POU element: the element containing the POU that PouFromCallGetter finds,
		// or, when it finds none, the element containing the node itself.
		PouFromCallGetter pfcg = new PouFromCallGetter();
		textNode.apply(pfcg);
	
		TextNode pouPElem = null;
		
		if (pfcg.getPou() == null) {
			pouPElem = Utilities.getContainingElem(textNode);
		} else {
			pouPElem = Utilities.getContainingElem(pfcg.getPou());
		}

		return pouPElem;
	}

}
