/*
 * Adapts an AST analysis visitor to instance-tree nodes. For each node, caseInstTreeNode calls the
 * in hook, applies the recognizer to the wrapped AST node when one is set, and then calls the out
 * hook. Subclasses override the hooks.
 */
package com.dravera.pas.hal.instancetree.degenerated;

import com.dravera.pas.hal.iec1131parsers.analysis.AnalysisAdapter;

public class ITNodeAnalysisAdapter {

	protected AnalysisAdapter _astNodeRecognizer;
	protected boolean _stopVisiting = false; 
	
	public ITNodeAnalysisAdapter( final AnalysisAdapter analysisAdapter ){
		_astNodeRecognizer = analysisAdapter;		
	}
	
	public ITNodeAnalysisAdapter() {
	}
	
	public AnalysisAdapter getASTNodeRecognizer() { 
		return _astNodeRecognizer; 
	}
	
	public void setAstNodeRecogniser( final AnalysisAdapter analysisAdapter ) {
		_astNodeRecognizer = analysisAdapter;
	}
	
	public void inInstTreeNode( final IITNode instTreeNode ) {
	}
	
	/**
	 * With no recognizer set, only the two hooks run.
	 */
	public void caseInstTreeNode( final IITNode instTreeNode ) {
		inInstTreeNode( instTreeNode );
		if (_astNodeRecognizer!=null) {
		instTreeNode.getASTNode().apply( _astNodeRecognizer );
		}
		outInstTreeNode( instTreeNode );
	}
	
	public void outInstTreeNode( final IITNode instTreeNode ) {
	}
}
