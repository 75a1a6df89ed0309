/*
 * Logs the instance tree at debug level as it is walked: entering a function block, function,
 * program, pseudo-POU, resource or diagnostic node raises the depth and prints the node, and the
 * matching leave lowers it again. Depth only sets the indent, so each enter must be paired with
 * its leave for later nodes to line up. Tasks have no override here, so they neither print nor
 * change the depth.
 */
package com.dravera.ssp.compiler.frontend2.model.instanceTree.actions;

import com.dravera.ssp.compiler.frontend2.model.instanceTree.ATreeNodeAction;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.EWalkerControl;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.InstanceTreeData;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.TreeNode;

import org.apache.log4j.Logger;

public class TreePrinterAction extends ATreeNodeAction {

    private static final Logger logger = Logger.getLogger(TreePrinterAction.class);

    /**
     * Nesting level of the node being printed; starts at 0, so a resource entered at the top
     * prints at depth 1.
     */
    int depth = 0;

    @Override
    public EWalkerControl enterFBAction(TreeNode<InstanceTreeData> node) {

        EWalkerControl answer = EWalkerControl.CONTINUE_WALKING;
        // Raised before printing, so the node is indented for its own level.
        depth++;

        printNode(node);

        return answer;
    }

    @Override
    public EWalkerControl leaveFBAction(TreeNode<InstanceTreeData> node) {

        EWalkerControl answer = EWalkerControl.CONTINUE_WALKING;
        depth--;

        return answer;
    }

    @Override
    public EWalkerControl enterFctAction(TreeNode<InstanceTreeData> node) {

        EWalkerControl answer = EWalkerControl.CONTINUE_WALKING;
        depth++;

        printNode(node);

        return answer;
    }

    @Override
    public EWalkerControl leaveFctAction(TreeNode<InstanceTreeData> node) {

        EWalkerControl answer = EWalkerControl.CONTINUE_WALKING;
        depth--;

        return answer;
    }

    @Override
    public EWalkerControl enterProgAction(TreeNode<InstanceTreeData> node) {
        EWalkerControl answer = EWalkerControl.CONTINUE_WALKING;
        depth++;

        printNode(node);

        return answer;
    }

    @Override
    public EWalkerControl leaveProgAction(TreeNode<InstanceTreeData> node) {
        EWalkerControl answer = EWalkerControl.CONTINUE_WALKING;
        depth--;

        return answer;
    }

    @Override
    public EWalkerControl enterPseudoPouAction(TreeNode<InstanceTreeData> node) {
        EWalkerControl answer = EWalkerControl.CONTINUE_WALKING;
        depth++;

        printNode(node);

        return answer;
    }

    @Override
    public EWalkerControl leavePseudoPouAction(TreeNode<InstanceTreeData> node) {
        EWalkerControl answer = EWalkerControl.CONTINUE_WALKING;
        depth--;

        return answer;
    }

    @Override
    public EWalkerControl enterResourceAction(TreeNode<InstanceTreeData> node) {
        EWalkerControl answer = EWalkerControl.CONTINUE_WALKING;
        depth++;

        printNode(node);

        return answer;
    }

    @Override
    public EWalkerControl leaveResourceAction(TreeNode<InstanceTreeData> node) {
        EWalkerControl answer = EWalkerControl.CONTINUE_WALKING;
        depth--;

        return answer;
    }

    @Override
    public EWalkerControl enterDiagAction(TreeNode<InstanceTreeData> node) {
        EWalkerControl answer = EWalkerControl.CONTINUE_WALKING;
        depth++;

        printNode(node);

        return answer;
    }

    @Override
    public EWalkerControl leaveDiagAction(TreeNode<InstanceTreeData> node) {
        EWalkerControl answer = EWalkerControl.CONTINUE_WALKING;
        depth--;

        return answer;
    }


    /**
     * Builds one multi-line message; only the first line is indented, three spaces per depth
     * level, e.g. depth 3 gives nine spaces, and the other lines start at column 0.
     */
    private void printNode(TreeNode<InstanceTreeData> node) {
        StringBuffer buf = new StringBuffer();
        buf.append("\n");
        for (int i = 0; i < depth; i++) {
            buf.append("   ");
        }
        // Values are read straight from node.data and joined by string concatenation, so a null
        // field prints as "null".
        buf.append("Instance Name: " + node.data.instanceName);
        buf.append("\n");
        buf.append("Type Name: " + node.data.typeName);
        buf.append("\n");
        buf.append("Data Access ID: " + node.data.description);
        buf.append("\n");
        buf.append("Instance Index: " + node.data.address);
        buf.append("\n");
        buf.append("Parent Instance Index: " + node.data.size);
        buf.append("\n");
        buf.append("Task Number: " + node.data.taskNumber);
        buf.append("\n");
        buf.append("Code Index: " + node.data.priority);
        buf.append("\n");
        buf.append("Protected: " + node.data.protectedFlag);
        buf.append("\n");
        buf.append("ChannelAOnly: " + node.data.retained);
        // The message ends with a newline followed by a carriage return.
        buf.append("\n\r");

        // The string is built on every call, but it reaches the log only when debug is enabled for
        // this logger.
        logger.debug(buf.toString());
    }
}
