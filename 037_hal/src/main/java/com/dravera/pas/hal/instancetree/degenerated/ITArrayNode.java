/*
 * Instance-tree node for one array element, identified by its list of indices. It reports to
 * visitors through the same case methods as ITNode and derives its name from the indices and its
 * type from ITArrayTypeDisplayer.
 */
package com.dravera.pas.hal.instancetree.degenerated;

import com.dravera.pas.hal.iec1131parsers.node.Node;
import com.dravera.pas.hal.instancetree.degenerated.displayer.ITArrayTypeDisplayer;
import com.dravera.pas.hal.instancetree.degenerated.visitors.ITVisitor;

import java.util.List;

public class ITArrayNode extends ITNode implements IITArrayNode{

	private List<Integer> _index = null;
	
	public ITArrayNode(Node astNode, List<Integer> index){
		super(astNode);
		_index = index;
	}
	
	public List<Integer> getArrayIndex() {
		return _index;
	}
	
	/**
	 * For index [2, 3], gives "2.3"; an empty index makes deleteCharAt(-1) throw.
	 */
	public String getArrayIndexAsDotSeparatedString() {
		StringBuffer dotSepString = new StringBuffer();
		for (Integer curr : _index) {
			dotSepString.append(curr.toString());
			dotSepString.append(".");
		}
		dotSepString.deleteCharAt(dotSepString.length()-1);
		return dotSepString.toString();
	}
	
	@Override
	public void apply(ITVisitor instanceTreeVisitor) {
		instanceTreeVisitor.caseInstTreeNode(this);
	}
	
	@Override
	public void applyUp(ITVisitor instanceTreeVisitor) {
		instanceTreeVisitor.caseInstTreeNodeTraverseUp(this);
	}
	
	@Override
	public void apply(ITNodeAnalysisAdapter instanceTreeAnalysisAdapter) {
		instanceTreeAnalysisAdapter.caseInstTreeNode(this);		
	}
	
	/**
	 * The type part stays null until getDataType has been called.
	 */
	public String toString(){
		return _index.toString().trim() + ":" + _dataType;
	}
	
	/**
	 * For index [2, 3], gives "2,3"; it is built once and kept in _name, and an empty index
	 * throws.
	 */
	@Override
	public String getNodeName() {
		if (_name == null) {
			String arrayIndexString = _index.get(0).toString();
			for (int i = 1; i < _index.size(); i++) {
				arrayIndexString += "," + _index.get(i);				
			}
			_name = arrayIndexString; 
		}
		return _name;
	}
	
	@Override
	@Deprecated
	public String getDataType() {
		// Computed on the first call and cached in _dataType.
		if (_dataType == null){
			ITArrayTypeDisplayer displayer = new ITArrayTypeDisplayer();
			_astNode.apply(displayer);
         _dataType = displayer.getArrayType();
      }
      return _dataType;		
	}
}
