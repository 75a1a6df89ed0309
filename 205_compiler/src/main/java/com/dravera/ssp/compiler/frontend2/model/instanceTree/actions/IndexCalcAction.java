/*
 * Numbers the instance tree in one walk. Every resource, task and non-pseudo POU gets the next
 * sequence number in address, and each child records its parent's number in size. POUs get a
 * per-type symbol id in priority, and each task stamps its whole subtree with a task number
 * counted from 1. Pseudo POUs take over their parent task's number instead of drawing a new one,
 * so their children point at the task. The counters persist across the walk, so one instance
 * numbers one tree.
 */
package com.dravera.ssp.compiler.frontend2.model.instanceTree.actions;

import com.dravera.ssp.compiler.frontend2.model.instanceTree.ATreeNodeAction;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.EWalkerControl;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.InstanceTreeData;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.TreeNode;

import java.util.HashMap;

/**
 * Calculates the hierarchical indices
 */
public class IndexCalcAction extends ATreeNodeAction {
    /**
     * Next value handed out by assignSequence; it starts at 0, so the first node entered gets
     * address 0.
     */
    private long nextSequence = 0;
    /**
     * Incremented before assignTaskLimits runs, so the first task's subtree gets task number 1.
     */
    private int taskCount= 0;
    private int symbolCounter = 0;

    /**
     * Symbol id per lower-case type name; ids start at 1.
     */
    private final HashMap<String, Integer> symbolIds = new HashMap<>();

    @Override
    public EWalkerControl enterDiagAction(TreeNode<InstanceTreeData> node) {
        EWalkerControl ret = EWalkerControl.CONTINUE_WALKING;
        this.assignSequence(node);
        // The sequence is assigned first so that the children receive this node's new number.
        this.propagateToChildren(node);
        this.assignSymbolId(node);
        return ret;
    }

    @Override
    public EWalkerControl enterFBAction(TreeNode<InstanceTreeData> node) {
        EWalkerControl ret = EWalkerControl.CONTINUE_WALKING;
        this.assignSequence(node);
        this.propagateToChildren(node);
        this.assignSymbolId(node);
        return ret;
    }

    @Override
    public EWalkerControl enterFctAction(TreeNode<InstanceTreeData> node) {
        EWalkerControl ret = EWalkerControl.CONTINUE_WALKING;
        this.assignSequence(node);
        // Functions do not pass their number down to their children.
        this.assignSymbolId(node);
        return ret;
    }

    @Override
    public EWalkerControl enterProgAction(TreeNode<InstanceTreeData> node) {
        EWalkerControl ret = EWalkerControl.CONTINUE_WALKING;
        this.assignSequence(node);
        this.propagateToChildren(node);
        this.assignSymbolId(node);
        return ret;
    }

    /**
     * Assign a symbol id to each instance; instances of the same type share
     * one id.
     */
    private void assignSymbolId( TreeNode<InstanceTreeData> node ) {
        // Example: entering types Motor, Valve and motor gives priorities 1, 2 and 1, because the
        // lookup ignores case.
        if( !this.symbolIds.containsKey(node.data.typeName.toLowerCase()) ) {
            this.symbolCounter++;
            node.data.priority = this.symbolCounter;
            this.symbolIds.put(node.data.typeName.toLowerCase(), this.symbolCounter);

        } else {
            node.data.priority = this.symbolIds.get(node.data.typeName.toLowerCase());
        }
    }

    @Override
    public EWalkerControl enterPseudoPouAction(TreeNode<InstanceTreeData> node) {
        EWalkerControl ret = EWalkerControl.CONTINUE_WALKING;

        // size still holds the parent task's number written by enterTaskAction, so the pseudo POU
        // reuses it; for example, task address 3 makes this address 3, and its children get size
        // 3.
        node.data.address = node.data.size;
        node.data.size = -1;
        this.propagateToChildren(node);
        this.assignSymbolId(node);

        return ret;
    }

    @Override
    public EWalkerControl enterTaskAction(TreeNode<InstanceTreeData> node) {
        EWalkerControl ret = EWalkerControl.CONTINUE_WALKING;
        this.assignSequence(node);
        node.data.size = -1;
        this.propagateToChildren(node);
        this.taskCount++;
        // assignTaskLimits recurses through the whole subtree, so nested POUs entered later
        // already carry this task's number.
        this.assignTaskLimits(node);
        return ret;
    }

    @Override
    public EWalkerControl enterResourceAction(TreeNode<InstanceTreeData> node) {
        EWalkerControl ret = EWalkerControl.CONTINUE_WALKING;
        this.assignSequence(node);
        node.data.size = -1;
        // 65535 is the resource's own task number, the same value LNSBuilderAction uses for the
        // resource.
        node.data.taskNumber = 65535;

        return ret;
    }

    /**
     * Assign a unique number to each node in the order every node is entered.
     * 
     * @param node
     */
    private void assignSequence(TreeNode<InstanceTreeData> node) {
        node.data.address = this.nextSequence;
        this.nextSequence++;
    }

    /**
     * Stores the address of the parent in the size field of every child.
     * 
     * @param parentNode
     */
    private void propagateToChildren(TreeNode<InstanceTreeData> parentNode) {

        if (!parentNode.children.isEmpty()) {

            long sequenceParent = parentNode.data.address;

            for (TreeNode<InstanceTreeData> child : parentNode.children) {
                child.data.size = sequenceParent;
            }
        }

    }

    /**
     * Assigns the current task number to the node and all of its descendants.
     * 
     * @param node
     */
    private void assignTaskLimits(TreeNode<InstanceTreeData> node) {
        // Children are stamped before the node itself, while a leaf just gets the number.
        if (!node.children.isEmpty()) {
            for (TreeNode<InstanceTreeData> child : node.children) {
                this.assignTaskLimits(child);
            }
            node.data.taskNumber = this.taskCount;

        } else {
            node.data.taskNumber = this.taskCount;
        }
    }
}
