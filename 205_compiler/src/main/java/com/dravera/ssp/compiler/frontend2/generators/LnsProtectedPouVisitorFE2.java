/*
 * Copies the protected flag from the instance tree onto LNS POU nodes while an LNS walker visits
 * them. For each POU node, it searches the instance tree depth-first for the first instance whose
 * type name and instance name both match the POU case-insensitively. When it finds one, it sets
 * the POU's protected flag from that instance's data. The instance tree root is fixed at
 * construction and is only read.
 */
package com.dravera.ssp.compiler.frontend2.generators;

import com.dravera.ssp.compiler.common.algorithms.lns.ALnsVisitor;
import com.dravera.ssp.compiler.common.model.lns.LnsPouNode;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.InstanceTreeData;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.TreeNode;

import java.util.Iterator;

public class LnsProtectedPouVisitorFE2 extends ALnsVisitor {
    private final TreeNode<InstanceTreeData> instanceTreeRoot;

    public LnsProtectedPouVisitorFE2(TreeNode<InstanceTreeData> instanceTreeRoot) {
        this.instanceTreeRoot = instanceTreeRoot;
    }

    @Override
    public VisitorStateEnum visitPouNodeBegin(LnsPouNode node) {
        // When no instance matches, the POU keeps whatever protected flag it already had.
        TreeNode<InstanceTreeData> foundNode = this.findProtectedNode(node);

        if (foundNode != null) {
            node.setProtected(foundNode.getNodeData().isProtected());
        }

        // WORKING is returned whether or not a match was found.
        return VisitorStateEnum.WORKING;
    }

    /**
     * The root's direct children are never compared themselves; only their descendants are
     * searched, and the first child subtree that yields a match wins.
     */
    private TreeNode<InstanceTreeData> findProtectedNode(LnsPouNode node) {
        TreeNode<InstanceTreeData> foundNode = null;
        for (TreeNode<InstanceTreeData> root : this.instanceTreeRoot.getNodes()) {
            foundNode = this.searchNodeTree(root.getNodes().iterator(), node);
            if (foundNode != null) {
                break;
            }
        }

        return foundNode;
    }

    /**
     * Pre-order search: each instance is compared before its subtree, so a matching ancestor
     * shadows a matching descendant. Instances with a null type or instance name are skipped, but
     * their children are still searched.
     */
    private TreeNode<InstanceTreeData> searchNodeTree(Iterator<TreeNode<InstanceTreeData>> instanceIterator, LnsPouNode node) {
        TreeNode<InstanceTreeData> instanceNode;
        TreeNode<InstanceTreeData> foundNode;

        if (instanceIterator == null) {
            return null;
        }

        while (instanceIterator.hasNext()) {
            instanceNode = instanceIterator.next();
            if (instanceNode.getNodeData().getTypeName() != null &&
                    instanceNode.getNodeData().getInstanceName() != null &&
                    instanceNode.getNodeData().getTypeName().equalsIgnoreCase(node.getTypeName()) &&
                    instanceNode.getNodeData().getInstanceName().equalsIgnoreCase(node.getName())) {
                return instanceNode;
            }

            foundNode = this.searchNodeTree(instanceNode.getNodes().iterator(), node);
            if (foundNode != null) {
                return foundNode;
            }
        }

        return null;
    }
}
