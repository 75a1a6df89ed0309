/*
 * Generic tree node holding a data payload, a parent link and an ordered list of children;
 * addChild, remove and replaceBy update the parent links together with the child lists. The
 * copying constructor rebuilds or shares the child list. clone copies the payload through its own
 * clone, and it copies every descendant too.
 */
package com.dravera.ssp.compiler.frontend2.model.instanceTree;

import java.util.LinkedList;

/**
 * 
 * TreeNode<Generic T>
 *
 */
public class TreeNode<T extends INodeData> implements Cloneable {

	public LinkedList<TreeNode<T>> children = new LinkedList<TreeNode<T>>();
	public TreeNode<T> parent = null;
	public T data = null;

	/**
	 * With deepCopy the subtree is rebuilt recursively, each copy pointing at its new parent.
	 * Otherwise the same child objects are shared, and their parent links still point at the
	 * original. The new node takes the original's parent but is not added to that parent's child
	 * list.
	 */
	public TreeNode(TreeNode<T> original, boolean deepCopy) {
		parent = original.parent;
		if (deepCopy) {
			children = copyNodes (original.getNodes());
		} else {
			children.addAll(original.getNodes());
		}
	}

	private LinkedList<TreeNode<T>> copyNodes(LinkedList<TreeNode<T>> nodes) {
		LinkedList<TreeNode<T>> copy = new LinkedList<TreeNode<T>>();
		for (TreeNode<T> childNode : nodes) {
			TreeNode<T> newNode = new TreeNode<T>(childNode, true);
			newNode.parent = this;
			copy.add(newNode);
		}
		return copy;
	}

	public TreeNode() {
		super();
	}

	public TreeNode(T data) {
		this();
		this.data = data;
	}

	public void addChild(TreeNode<T> child) {
		children.add(child);
		child.parent = this;
	}

	public TreeNode<T> getNode (int index) {
		return children.get(index);
	}

	public LinkedList<TreeNode<T>> getNodes() {
		return children;
	}

	public void setData(T node) {
		this.data = node;
	}

	public T getNodeData() {
		return data;
	}

	/**
	 * Unlinks the node in both directions; a root node is left as it is.
	 */
	public void remove() {
		if (parent != null) {
			parent.removeChild(this);
			parent = null;
		}
	}

	private void removeChild(TreeNode<T> child) {
		if (children.contains(child)) {
			children.remove(child);
		}
	}

	/**
	 * newNode takes this node's index in the parent's list, and this node's parent link is
	 * cleared; newNode's own parent field is not touched.
	 */
	public void replaceBy(TreeNode<T> newNode) {
		if (parent != null) {
			parent.replaceChild(this, newNode);
			parent = null;
		}
	}

	private void replaceChild(TreeNode<T> oldChild, TreeNode<T> newChild) {
		int index = children.indexOf(oldChild);
		if (index != -1) {
			children.remove(index);
			children.add(index, newChild);
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public TreeNode<T> clone() throws CloneNotSupportedException {
		TreeNode<T> node = null;
		try {
			node = (TreeNode<T>)super.clone();
			node.data = (T) data.clone();
			LinkedList<TreeNode<T>> copiedChildren = new LinkedList<TreeNode<T>>();
			for (TreeNode<T> subnode : children) {
				TreeNode<T> copiedChild = subnode.clone();
				// super.clone left the child list and the parent links shared with the original,
				// so each copied child is pointed at the copy.
				copiedChild.parent = node;
				copiedChildren.add(copiedChild);
			}
			node.children = copiedChildren;
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return node;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("TreeNode [childNodes=");
		builder.append(children);
		builder.append(", parentNode=");
		if (parent != null) {
			// Prints only the parent's type name rather than the whole parent, which would print
			// this node again through its children.
			builder.append(parent.data.getTypeName());
		} else {
			builder.append("none");
		}
		builder.append(", nodeData=");
		builder.append(data);
		builder.append("]");
		return builder.toString();
	}
}
