/*
 * Wraps a parser AST node as a vertex of a call tree, with child and parent lists that stay null
 * until the first link is added. Adding a child also records this node as that child's parent, so
 * links are built both ways, while each remove method touches only the list it is called on. The
 * id and display name are worked out on demand by running resolver visitors over the wrapped AST
 * node, and only the name is cached after a successful lookup.
 */
package com.dravera.pas.hal.internal.calltree;

import com.dravera.pas.hal.calltree.CallTreeVisitor;
import com.dravera.pas.hal.calltree.ICallTreeNode;
import com.dravera.pas.hal.iec1131parsers.node.Node;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CallTreeNode implements ICallTreeNode {

		private final Node astNode;
		private String nodeName = null;
		private String pouId = null;
		private ArrayList<ICallTreeNode> children = null;
		private ArrayList<ICallTreeNode> parents = null;

		public CallTreeNode(Node astNode) {
			this.astNode = astNode;
		}
		
		public CallTreeNode(Node astNode, String nodeName) {
			this.astNode = astNode;
			this.nodeName = nodeName;
		}

		
		public Node getASTNode() {
			return astNode;
		}
		
		@Override
		public List<ICallTreeNode> getChildren() {
			// Returns the live list, or null when no child has ever been added, so callers must
			// check for null.
			return children;
		}
		
		@Override
		public List<ICallTreeNode> getParents() {
			return this.parents;
		}

		public void addChild(ICallTreeNode node) {
			if (node != null) {
				if (this.children == null) {
					this.children = new ArrayList<ICallTreeNode>(1);
				}
				// Children are not checked for duplicates, unlike parents, so adding the same node
				// twice lists it twice here but records this node once as its parent.
				this.children.add(node);

				node.addParent(this);
			}
		}

		@Override
		public void removeChild(ICallTreeNode node) {
			if (node != null && this.children != null) {
				// Only this side of the link is dropped; the removed node still lists this node as
				// a parent unless removeParent is also called on it.
				this.children.remove(node);
			}
		}

		@Override
		public void removeParent(ICallTreeNode node) {
			if (node != null && this.parents != null) {
				this.parents.remove(node);
			}
		}

		public void addChildren(Collection<ICallTreeNode> nodes) {
			if (nodes != null && nodes.size() > 0) {
				if (this.children == null) {
					this.children = new ArrayList<ICallTreeNode>(nodes.size());
				}
				this.children.addAll(nodes);

				for (ICallTreeNode curNode : nodes) {
					curNode.addParent(this);
				}
			}
		}

		@Override
		public void addParent(ICallTreeNode node) {
			if (node != null) {
				if (this.parents == null) {
					this.parents = new ArrayList<ICallTreeNode>(1);
				}

				if (!this.parents.contains(node)) {
					this.parents.add(node);
				}
			}
		}

		public String getID() {
			// The id is looked up anew on each call and is null when the getter resolves no POU.
			if (this.pouId == null) {
				CallTreeNodePouIdGetter pouIdGetter = new CallTreeNodePouIdGetter();
				astNode.apply(pouIdGetter);
				return pouIdGetter.getID();
			} else {
				return this.pouId;
			}
		}

		public String getNodeName() {
			if (nodeName == null) {
				CallTreeNodeNameGetter getter = new CallTreeNodeNameGetter();
				astNode.apply(getter);
				// A null name is not stored, so a node whose name cannot be resolved is visited
				// again on every call.
				nodeName = getter.getName();
			}
			return nodeName;
		}
		
		public void apply(CallTreeVisitor visitor) {
			visitor.caseCallTreeNode(this);
		}
		
		public void applyUp(CallTreeVisitor visitor) {
			visitor.caseCallTreeNodeTraverseUp(this);
		}
		
		@Override
		public String toString() {
			return getNodeName();
		}
	}
