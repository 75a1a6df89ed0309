package com.dravera.ssp.compiler.frontend2.generators;

import com.dravera.ssp.compiler.common.algorithms.lns.LnsArrayVisitorDyn;
import com.dravera.ssp.compiler.common.algorithms.lns.LnsDeletionVisitor;
import com.dravera.ssp.compiler.common.algorithms.lns.LnsInstanceIdVisitorDyn;
import com.dravera.ssp.compiler.common.algorithms.lns.LnsMarkPseudoNodesVisitor;
import com.dravera.ssp.compiler.common.algorithms.lns.LnsPropertiesVisitorDyn;
import com.dravera.ssp.compiler.common.algorithms.lns.LnsProtectedBlockDeletionVisitor;
import com.dravera.ssp.compiler.common.algorithms.lns.LnsWalker;
import com.dravera.ssp.compiler.common.errors.FrontendControllerException;
import com.dravera.ssp.compiler.common.interfaces.ILnsVisitor;
import com.dravera.ssp.compiler.common.interfaces.model.lns.IMscLnsConfigurationResult;
import com.dravera.ssp.compiler.common.model.lns.ALnsNode;
import com.dravera.ssp.compiler.common.model.lns.LnsConfiguration;
import com.dravera.ssp.compiler.common.model.lns.LnsTree;
import com.dravera.ssp.compiler.common.model.lns.MscLnsConfigurationError;
import com.dravera.ssp.compiler.frontend.model.lns.MscDataFE;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.InstanceTreeData;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.InstanceTreeWalker;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.TreeNode;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.actions.LNSBuilderAction;

/**
 * Turns an instance tree into an LNS configuration. It builds an LNS tree and then runs a fixed
 * sequence of visitor passes over that one tree.
 */
public class LnsConfigurationGeneratorFE2 {

    public LnsConfigurationGeneratorFE2() {
    }

    /**
     * Generate an lns tree from the instance tree data.
     * This method is the only access point for the generation process.
     *
     * @param instanceTreeRoot - the input :)
     * @param data             - global data of the current FE computation
     * @return - a msc lns configuration result object
     * @throws FrontendControllerException            - some generator error
     */
    public IMscLnsConfigurationResult generateLnsConfiguration(TreeNode<InstanceTreeData> instanceTreeRoot, MscDataFE data
    ) throws FrontendControllerException {
        Object object = null;
        // Errors found by the passes come back as a MscLnsConfigurationError result, not as an
        // exception.
        return buildLnsConfiguration(instanceTreeRoot, data);
    }

    /**
     * Build a lns tree and process the generation steps
     *
     * @param instanceTreeRoot - root of the instance tree
     * @param data             - global data of the current FE computation
     * @return a msc lns configuration result object
     */
    private IMscLnsConfigurationResult buildLnsConfiguration
            (TreeNode<InstanceTreeData> instanceTreeRoot, MscDataFE data) {
        // The passes run in a fixed order, and each one sees the tree as the previous pass left
        // it. The first pass that reports errors ends the build and only its errors are returned,
        // so later passes never run on a tree with known errors.
        LnsTree tree;
        LNSBuilderAction lnsTreeBuilder;
        InstanceTreeWalker treeWalker;
        LnsWalker walker;
        ILnsVisitor visitor;
        ALnsNode lnsRootNode;

        // create a lns tree out of the instance tree
        lnsTreeBuilder = new LNSBuilderAction(data);
        treeWalker = new InstanceTreeWalker();
        treeWalker.assignAction(lnsTreeBuilder);
        treeWalker.walkNode(instanceTreeRoot);

        // The root is only complete after walkNode has visited the whole instance tree, since the
        // builder action collects the nodes during the walk.
        lnsRootNode = lnsTreeBuilder.getLnsTree();

        // set the properties of all nodes
        visitor = new LnsPropertiesVisitorDyn();
        // One walker is reused for all passes. setVisitor swaps the pass while the root stays the
        // same, so every pass works on the same tree in place.
        walker = new LnsWalker(visitor);
        lnsRootNode.acceptWalker(walker);

        // A null error list counts as no errors. The same check follows every pass.
        if (visitor.getErrors() != null && visitor.getErrors().size() > 0) {
            return new MscLnsConfigurationError(visitor.getErrors());
        }

        // first deletion pass
        visitor = new LnsDeletionVisitor();
        walker.setVisitor(visitor);
        lnsRootNode.acceptWalker(walker);

        if (visitor.getErrors() != null && visitor.getErrors().size() > 0) {
            return new MscLnsConfigurationError(visitor.getErrors());
        }

        // set the instance ids of the pous
        visitor = new LnsInstanceIdVisitorDyn();
        // Instance ids and array indices are set only after the first deletion pass, so nodes
        // removed by that pass never receive them.
        walker.setVisitor(visitor);
        lnsRootNode.acceptWalker(walker);

        if (visitor.getErrors() != null && visitor.getErrors().size() > 0) {
            return new MscLnsConfigurationError(visitor.getErrors());
        }

        // set the array indices for the pous
        visitor = new LnsArrayVisitorDyn();
        walker.setVisitor(visitor);
        lnsRootNode.acceptWalker(walker);

        if (visitor.getErrors() != null && visitor.getErrors().size() > 0) {
            return new MscLnsConfigurationError(visitor.getErrors());
        }

        // mark pseudo nodes from the lnsTree
        visitor = new LnsMarkPseudoNodesVisitor();
        walker.setVisitor(visitor);
        lnsRootNode.acceptWalker(walker);

        if (visitor.getErrors() != null && visitor.getErrors().size() > 0) {
            return new MscLnsConfigurationError(visitor.getErrors());
        }

        // second deletion pass, after marking the pseudo nodes
        visitor = new LnsDeletionVisitor();
        walker.setVisitor(visitor);
        lnsRootNode.acceptWalker(walker);

        if (visitor.getErrors() != null && visitor.getErrors().size() > 0) {
            return new MscLnsConfigurationError(visitor.getErrors());
        }

        // set the protected flag at the pous
        visitor = new LnsProtectedPouVisitorFE2(instanceTreeRoot);
        // The protected flag is read from the original instance tree, so this pass needs
        // instanceTreeRoot as well. The protected-block deletion below relies on these flags and
        // must stay after this pass.
        walker.setVisitor(visitor);
        lnsRootNode.acceptWalker(walker);

        if (visitor.getErrors() != null && visitor.getErrors().size() > 0) {
            return new MscLnsConfigurationError(visitor.getErrors());
        }

        // now delete the protected blocks
        visitor = new LnsProtectedBlockDeletionVisitor();
        walker.setVisitor(visitor);
        lnsRootNode.acceptWalker(walker);

        if (visitor.getErrors() != null && visitor.getErrors().size() > 0) {
            return new MscLnsConfigurationError(visitor.getErrors());
        }

        // Reached only when every pass reported no errors.
        tree = new LnsTree();
        tree.setRootNode(lnsRootNode);
        return new LnsConfiguration(tree);
    }
}
