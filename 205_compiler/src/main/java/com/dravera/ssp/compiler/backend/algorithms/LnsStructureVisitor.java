/*
 * Walks a finished LNS tree and turns the relative offsets of variable nodes into offsets that
 * include those of their ancestors. Each Begin callback pushes its node and the matching End pops
 * it, so the stack top is always the parent of the node being visited. When a global, IO or local
 * variable begins, its parent's offset is added to its own before it is pushed. The parent was
 * adjusted the same way earlier, so offsets build up along chains of nested variables. Every
 * callback returns WORKING, so the walk goes on into the children.
 */
package com.dravera.ssp.compiler.backend.algorithms;

import com.dravera.ssp.compiler.common.algorithms.lns.ALnsVisitor;
import com.dravera.ssp.compiler.common.model.lns.ALnsNode;
import com.dravera.ssp.compiler.common.model.lns.LnsGlobalVariableClassNode;
import com.dravera.ssp.compiler.common.model.lns.LnsGlobalVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsIOVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsLocalVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsPouNode;
import com.dravera.ssp.compiler.common.model.lns.LnsPseudoPouNode;
import com.dravera.ssp.compiler.common.model.lns.LnsPseudoTaskNode;
import com.dravera.ssp.compiler.common.model.lns.LnsResourceClassNode;
import com.dravera.ssp.compiler.common.model.lns.LnsResourceNode;
import com.dravera.ssp.compiler.common.model.lns.LnsTaskClassNode;
import com.dravera.ssp.compiler.common.model.lns.LnsTaskNode;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;

import java.util.LinkedList;

/** The Visitor adds the hierarchical offsets of the parent nodes to the variable nodes of the lns. */
public class LnsStructureVisitor extends ALnsVisitor {

    /**
     * Holds the ancestors of the node being visited, innermost on top.
     */
    private final LinkedList<ALnsNode> nodeStack = new LinkedList<ALnsNode>();

    @Override
    public VisitorStateEnum visitGlobalVariableBegin(LnsGlobalVariableNode node) {
        // Must run before the push, while the stack top is still the parent.
        addParentOffset(node);
        nodeStack.push(node);
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum visitGlobalVariableClassBegin(LnsGlobalVariableClassNode node) {
        // Class nodes keep their own offset, but as parents their offset is still added to the
        // variables below them.
        nodeStack.push(node);
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum visitGlobalVariableClassEnd(LnsGlobalVariableClassNode node) {
        nodeStack.pop();
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum visitGlobalVariableEnd(LnsGlobalVariableNode node) {
        nodeStack.pop();
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum visitIOVariableBegin(LnsIOVariableNode node) {
        addParentOffset(node);
        nodeStack.push(node);
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum visitIOVariableEnd(LnsIOVariableNode node) {
        nodeStack.pop();
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum visitLocalVariableBegin(LnsLocalVariableNode node) {
        addParentOffset(node);
        nodeStack.push(node);
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum visitLocalVariableEnd(LnsLocalVariableNode node) {
        nodeStack.pop();
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum visitPouNodeBegin(LnsPouNode node) {
        // POU nodes are pushed so that their child variables see a POU parent and keep their own
        // offsets.
        nodeStack.push(node);
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum visitPouNodeEnd(LnsPouNode node) {
        nodeStack.pop();
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum visitPseudoPouNodeBegin(LnsPseudoPouNode node) {
        nodeStack.push(node);
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum visitPseudoPouNodeEnd(LnsPseudoPouNode node) {
        nodeStack.pop();
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum visitPseudoTaskNodeBegin(LnsPseudoTaskNode node) {
        // Task, resource and class containers are pushed only to keep the true parent on top;
        // their offsets are not changed.
        nodeStack.push(node);
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum visitPseudoTaskNodeEnd(LnsPseudoTaskNode node) {
        nodeStack.pop();
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum visitResourceClassNodeBegin(LnsResourceClassNode node) {
        nodeStack.push(node);
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum visitResourceClassNodeEnd(LnsResourceClassNode node) {
        nodeStack.pop();
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum visitResourceNodeBegin(LnsResourceNode node) {
        nodeStack.push(node);
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum visitResourceNodeEnd(LnsResourceNode node) {
        nodeStack.pop();
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum visitTaskClassBegin(LnsTaskClassNode node) {
        nodeStack.push(node);
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum visitTaskClassEnd(LnsTaskClassNode node) {
        nodeStack.pop();
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum visitTaskNodeBegin(LnsTaskNode node) {
        nodeStack.push(node);
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum visitTaskNodeEnd(LnsTaskNode node) {
        nodeStack.pop();
        return VisitorStateEnum.WORKING;
    }


    /**
     * For example, a parent variable already at 100 and a child with 8 gives the child 108, and a
     * grandchild with 4 then gets 112.
     */
    private void addParentOffset(ALnsNode node) {

        ALnsNode peekNode = nodeStack.peek();

        // A node whose parent reports isPou() keeps its own offset; any other parent's offset is
        // added.
        if (!peekNode.isPou()) {
            node.setOffset(peekNode.getOffset() + node.getOffset());
        }
    }
}
