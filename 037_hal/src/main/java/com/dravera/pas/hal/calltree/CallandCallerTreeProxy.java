/*
 * Caches two kinds of tree for each AST node: a call tree of what it calls, and a caller tree of
 * paths leading to its POU. Each is built on first request and reused until clearMaps. Call trees
 * come from applying CallTreeFromBuilder to the node. Caller trees come from CallTreeToBuilder,
 * using the node's POU name.
 */
package com.dravera.pas.hal.calltree;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.PouNameGetter;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;

import java.util.HashMap;

/**
 * This proxy contains a <TextNode, CallTree> map for Call Tree and another 
 * for CallerTree. getCallTreeFor(node), getCallerTreeFor(node) can be used to 
 * retrive the respective trees for the provided node.
 *
 */
public class CallandCallerTreeProxy {
   
	HashMap<TextNode,ICallTreeNode> _CallMap;
	HashMap<TextNode,ICallTreeNode> _CallerMap;
	AstController _astCtrler;
	

	public CallandCallerTreeProxy(AstController astCtrler) {
		_CallMap = new HashMap<TextNode,ICallTreeNode>();
		_CallerMap = new HashMap<TextNode,ICallTreeNode>();
		_astCtrler = astCtrler;
	}
	
	public ICallTreeNode getCallTreeFor(TextNode node) {
		// A null tree from the builder is cached too, since the key then exists and is never
		// rebuilt.
		if(_CallMap.containsKey(node) == false) {
			CallTreeFromBuilder calltreefrom = new CallTreeFromBuilder(
					_astCtrler);
			node.apply(calltreefrom);
			ICallTreeNode currCalltree = calltreefrom.getCallTree();
			_CallMap.put(node,currCalltree);
		}
		return _CallMap.get(node);
	}
	
	public ICallTreeNode getCallerTreeFor(TextNode node) {
		PouNameGetter pngetter = new PouNameGetter();
		node.apply(pngetter);
		String pouname = pngetter.getName();
		// When no POU name is found, nothing is built, and the result is whatever is cached for
		// the node, or null.
		if(pouname != null) {
			if(_CallerMap.containsKey(node) == false) {
			CallTreeToBuilder calltreefrom = new CallTreeToBuilder(
					_astCtrler);
			// buildCallTreeTo returns null when its node finder's found list is null, and that
			// null is cached for the node.
			ICallTreeNode currCalltree = calltreefrom.buildCallTreeTo(pouname,"DummyRootName");
			_CallerMap.put(node,currCalltree);
			}
		}
		
		
		return _CallerMap.get(node);
	}

	/**
	 * After clearing, the next request for any node builds its tree again.
	 */
	public void clearMaps() {
		_CallMap.clear();
		_CallerMap.clear();
	}
}
