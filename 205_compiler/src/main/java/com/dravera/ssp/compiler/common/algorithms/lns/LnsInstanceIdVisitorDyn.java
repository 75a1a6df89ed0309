/*
 * Walks the lns tree and gives instance ids to resources, tasks, pseudo tasks, pous, pseudo pous
 * and variables. Every begin method pushes its node on nodeStack and every end method pops it, so
 * the stack always holds the path from the outermost open node to the current one. Resource, task,
 * pseudo task, pou and pseudo pou nodes hash that path into an id, push it on instanceIdStack and
 * pop it again on their end. Variables take either the id of the innermost such node or the
 * current resource's id. Begin and end calls must therefore arrive strictly nested.
 */
package com.dravera.ssp.compiler.common.algorithms.lns;

import com.dravera.ssp.compiler.common.interfaces.ISspIdClass;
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
import com.dravera.ssp.compiler.common.tools.Md5Calculator;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;

import java.util.Iterator;
import java.util.LinkedList;

public class LnsInstanceIdVisitorDyn extends ALnsVisitor
{
    /**
     * Open nodes in visiting order. push adds at the head, so descendingIterator yields them from
     * outermost to innermost, which is the order hashed into instance ids. Class nodes are kept on
     * it too and so become part of each hashed path.
     */
    private final LinkedList<ALnsNode> nodeStack = new LinkedList<ALnsNode>();
    /**
     * Ids of the open resource, task, pseudo task, pou and pseudo pou nodes. The head is the id
     * that local variables outside any global or i/o variable receive.
     */
    private final LinkedList<byte[]> instanceIdStack = new LinkedList<byte[]>();
    /**
     * Id of the most recently begun resource, given to global and i/o variables and to everything
     * nested in them. It is not reset when the resource ends.
     */
    private byte[] resourceInstanceId;
    /**
     * Number of open global and i/o variables. While it is above zero, any local variable being
     * visited lies inside one of them; a local variable node directly under a global variable is
     * visited with depth 1.
     */
    private int globalVariableDepth = 0;

    public LnsInstanceIdVisitorDyn()
    {
    }

    @Override
    public VisitorStateEnum visitGlobalVariableBegin(LnsGlobalVariableNode lnsGlobalVaribleNode)
    {
        nodeStack.push(lnsGlobalVaribleNode);
        globalVariableDepth++;

        // Only variables without child nodes get their access information marked valid; nodes with
        // children are left unchanged.
        if (lnsGlobalVaribleNode.getChildNodes().size() == 0)
            lnsGlobalVaribleNode.setAccessInformationValid(true);

        // Global variables are identified by their resource alone, not by any task or pou path.
        lnsGlobalVaribleNode.setInstanceID(this.resourceInstanceId);
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum visitGlobalVariableClassBegin(LnsGlobalVariableClassNode lnsGlobalVariableClassNode)
    {
        nodeStack.push(lnsGlobalVariableClassNode);
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum visitGlobalVariableClassEnd(LnsGlobalVariableClassNode lnsGlobalVaribleClassNode)
    {
        nodeStack.pop();
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum visitGlobalVariableEnd(LnsGlobalVariableNode lnsGlobalVaribleNode)
    {
        globalVariableDepth--;
        nodeStack.pop();
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum visitIOVariableBegin(LnsIOVariableNode lnsIOVariableNode)
    {
        nodeStack.push(lnsIOVariableNode);
        // Counted together with global variables, so locals nested in an i/o variable also take
        // the resource id.
        globalVariableDepth++;
        if (lnsIOVariableNode.getChildNodes().size() == 0)
            lnsIOVariableNode.setAccessInformationValid(true);

        lnsIOVariableNode.setInstanceID(this.resourceInstanceId);
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum visitIOVariableEnd(LnsIOVariableNode lnsIOVariableNode)
    {
        globalVariableDepth--;
        nodeStack.pop();
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum visitLocalVariableBegin(LnsLocalVariableNode lnsIVariableNode)
    {
        nodeStack.push(lnsIVariableNode);

        if (lnsIVariableNode.getChildNodes().size() == 0)
            lnsIVariableNode.setAccessInformationValid(true);

        if (globalVariableDepth > 0)
            // Variables below global or i/o variables have the same id like the resource
            lnsIVariableNode.setInstanceID(this.resourceInstanceId);
        else
            lnsIVariableNode.setInstanceID(this.instanceIdStack.peek());
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum visitLocalVariableEnd(LnsLocalVariableNode lnsIVariableNode)
    {
        nodeStack.pop();
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum visitPouNodeBegin(LnsPouNode lnsPouNode)
    {
        nodeStack.push(lnsPouNode);
        // Hashes the whole open path down to this pou, so the same pou under different tasks or
        // parents gets different ids. For resource R, task T and pou P the path is R, T, P, plus
        // any class nodes pushed between them. The raw Iterator cast lets the ALnsNode iterator be
        // passed where an iterator of ISspIdClass is declared.
        byte[] instanceId = Md5Calculator.calcSspIdLowerCase(Md5Calculator.createInstanceId((Iterator<? extends ISspIdClass>) (Iterator) this.nodeStack.descendingIterator()));
        instanceIdStack.push(instanceId);
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum visitPouNodeEnd(LnsPouNode lnsPouNode)
    {
        // Drops this pou's id so siblings and later variables see the enclosing node's id again.
        instanceIdStack.pop();
        nodeStack.pop();
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum visitPseudoPouNodeBegin(LnsPseudoPouNode pseudoPou)
    {
        // The pseudo pou is not deleted in this visitor. So the instance id is stored on it
        // and can later be moved to the system variables of the pou.
        nodeStack.push(pseudoPou);
        byte[] instanceId = Md5Calculator.calcSspIdLowerCase(Md5Calculator.createInstanceId((Iterator<? extends ISspIdClass>) (Iterator) this.nodeStack.descendingIterator()));
        pseudoPou.setInstanceID(instanceId);
        instanceIdStack.push(instanceId);
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum visitPseudoPouNodeEnd(LnsPseudoPouNode lnsPouNode)
    {
        instanceIdStack.pop();
        nodeStack.pop();
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum visitPseudoTaskNodeBegin(LnsPseudoTaskNode pseudoTask)
    {
        nodeStack.push(pseudoTask);
        // Same path hash as for tasks; the id is pushed but not stored on the pseudo task node.
        byte[] instanceId = Md5Calculator.calcSspIdLowerCase(Md5Calculator.createInstanceId((Iterator<? extends ISspIdClass>) (Iterator) this.nodeStack.descendingIterator()));
        instanceIdStack.push(instanceId);
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum visitPseudoTaskNodeEnd(LnsPseudoTaskNode pseudoTask)
    {
        instanceIdStack.pop();
        nodeStack.pop();
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum visitResourceClassNodeBegin(LnsResourceClassNode lnsResourceClassNode)
    {
        nodeStack.push(lnsResourceClassNode);
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum visitResourceClassNodeEnd(LnsResourceClassNode lnsResourceClassNode)
    {
        nodeStack.pop();
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum visitResourceNodeBegin(LnsResourceNode lnsResourceNode)
    {
        nodeStack.push(lnsResourceNode);
        // Kept in the field as well as pushed, so global and i/o variables anywhere below this
        // resource can use it.
        this.resourceInstanceId = Md5Calculator.calcSspIdLowerCase(Md5Calculator.createInstanceId((Iterator<? extends ISspIdClass>) (Iterator) this.nodeStack.descendingIterator()));
        instanceIdStack.push(this.resourceInstanceId);
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum visitResourceNodeEnd(LnsResourceNode lnsResourceNode)
    {
        instanceIdStack.pop();
        nodeStack.pop();
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum visitTaskClassBegin(LnsTaskClassNode lnsTaskClassNode)
    {
        nodeStack.push(lnsTaskClassNode);
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum visitTaskClassEnd(LnsTaskClassNode lnsTaskNode)
    {
        nodeStack.pop();
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum visitTaskNodeBegin(LnsTaskNode lnsTaskNode)
    {
        nodeStack.push(lnsTaskNode);
        // Pous under this task include the task in their hashed path, since the task stays on
        // nodeStack until its end.
        byte[] instanceId = Md5Calculator.calcSspIdLowerCase(Md5Calculator.createInstanceId((Iterator<? extends ISspIdClass>) (Iterator) this.nodeStack.descendingIterator()));
        instanceIdStack.push(instanceId);
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum visitTaskNodeEnd(LnsTaskNode lnsTaskNode)
    {
        instanceIdStack.pop();
        nodeStack.pop();
        return VisitorStateEnum.WORKING;
    }
}
