/*
 * Visitor that gives each vertex a y position when a depth-first walk leaves it: its entry number
 * minus its depth on the stack.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.codegen.ld.channelA.jung.graphgen;

import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.EVertex;
import com.dravera.pas.hal.builder.runtimemodel.logic.jung.common.JVertexVisitor;

import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

public class JYCoordsSetter implements JVertexVisitor<EVertex> {

	private int count;
	private Stack<EVertex> stack;
	private Map<EVertex, Integer> indexByVertex = new HashMap<EVertex, Integer>();
	
	public JYCoordsSetter() {
		this.stack = new Stack<EVertex>();
	}
	
	public void inVertex(EVertex vertex) {
		this.stack.push(vertex);
		this.count++;
		this.indexByVertex.put(vertex, count);
	}

	public void outVertex(EVertex vertex) {
		int index = (this.indexByVertex.get(vertex) != null) ? this.indexByVertex.get(vertex) : 0;
		// Example: the root enters as 1 at depth 1 and gets 0, its first child enters as 2 at
		// depth 2 and gets 0, and a second child enters as 3 at depth 2 and gets 1.
		vertex.setYPos(index - this.stack.size());
		this.stack.pop();
	}
	
	public void reset() {
		this.stack.clear();
		this.count = 0;
	}

}
