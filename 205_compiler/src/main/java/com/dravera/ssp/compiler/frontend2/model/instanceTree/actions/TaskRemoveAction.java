/*
 * Prunes a resource's empty entries: on entering a resource it removes, through the iterator, each
 * node from getNodes() whose children list is empty, then tells the walker to skip the resource's
 * children.
 */
package com.dravera.ssp.compiler.frontend2.model.instanceTree.actions;

import com.dravera.ssp.compiler.frontend2.model.instanceTree.ATreeNodeAction;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.EWalkerControl;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.InstanceTreeData;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.TreeNode;

import java.util.Iterator;
import java.util.List;

public class TaskRemoveAction extends ATreeNodeAction {

    @Override
    public EWalkerControl enterResourceAction(TreeNode<InstanceTreeData> node) {
        // Returned whatever is removed, so the walker never descends below a resource.
        EWalkerControl answer = EWalkerControl.SKIP_CHILD_NODES;

        Iterator<TreeNode<InstanceTreeData>> iter = node.getNodes().iterator();
        while (iter.hasNext()) {
            TreeNode<InstanceTreeData> db = iter.next();
            final List<TreeNode<InstanceTreeData>> children = db.children;
            if (children.size() == 0) {
                iter.remove();
            }
        }

        return answer;
    }

}
