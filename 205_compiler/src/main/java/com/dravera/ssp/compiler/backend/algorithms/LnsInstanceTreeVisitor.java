/*
 * Builds the LNS tree while an instance-table walk reports resources, tasks and POUs, keeping a
 * stack whose top is the node that new children go under. A resource opens a resource class node
 * and a resource node, fills a global-variable class from consumptions, productions and global
 * templates, then leaves a task class node on the stack. Task and pseudo-POU nodes are pushed
 * inside it, and each End call pops what its Begin pushed, so the calls must come strictly nested.
 * Pseudo POUs start IO and type-template walks by helper visitors that share the stack and the
 * current task number. Non-pseudo tasks also get task-state and processing-time entries in class
 * nodes made once per visitor.
 */
package com.dravera.ssp.compiler.backend.algorithms;

import com.dravera.ssp.compiler.backend.algorithms.instanceData.IInstanceTableVisitor;
import com.dravera.ssp.compiler.backend.interfaces.IBackendInstance;
import com.dravera.ssp.compiler.backend.interfaces.IBackendInstanceRoot;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscAlignedData;
import com.dravera.ssp.compiler.common.LnsInstanceTemplateWalker;
import com.dravera.ssp.compiler.common.algorithms.lns.LnsUtil;
import com.dravera.ssp.compiler.common.interfaces.algorithms.ILnsInstanceTemplateWalker;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.interfaces.model.runtimeConfiguration.IInstance;
import com.dravera.ssp.compiler.common.model.lns.ALnsNode;
import com.dravera.ssp.compiler.common.model.lns.LnsPseudoPouNode;
import com.dravera.ssp.compiler.common.model.lns.LnsTaskClassNode;
import com.dravera.ssp.compiler.common.model.lns.LnsTaskNode;
import com.dravera.ssp.compiler.constants.ESystemInformationVariables;
import com.dravera.ssp.compiler.constants.ETaskType;
import com.dravera.ssp.compiler.constants.PouTypeEnum;

import java.util.LinkedList;

/** Visitor Walker for walking through instance tree and generating the LNS tree. */
public class LnsInstanceTreeVisitor implements IInstanceTableVisitor {

    private final IMscAlignedData data;
    /**
     * Root of the latest resource; each actOnResourceBegin replaces it.
     */
    private ALnsNode lnsTree = null;
    /**
     * Passed by reference to every helper visitor made here, so the helpers add their nodes below
     * whatever this visitor has pushed.
     */
    private final LinkedList<ALnsNode> nodeStack = new LinkedList<ALnsNode>();
    private String resourceName;
    /**
     * Created on the first non-pseudo task that has a pseudo POU, then reused for every later task
     * of this visitor.
     */
    private ALnsNode taskProcessingTimeNode = null;
    /**
     * Created on the first non-pseudo task and reused for every later one.
     */
    private ALnsNode taskStateNode = null;
    /**
     * Copied into each helper visitor when it is built, so it must hold the right value before a
     * walk starts.
     */
    private int taskNumber;

    /**
     * Instantiates a new Lns instance tree visitor.
     *
     * @param data the data
     */
    public LnsInstanceTreeVisitor(IMscAlignedData data) {
        super();
        this.data = data;
    }

    /**
     * Gets lns tree.
     *
     * @return the lns tree
     */
    public ALnsNode getLnsTree() {
        return lnsTree;
    }

    @Override
    public void actOnResourceBegin(final String resourceName) {

        this.resourceName = resourceName;

        lnsTree =
                LnsUtil.createResourceClassNode();

        // The resource class node stays at the bottom of the stack until actOnResourceEnd pops it
        // last.
        nodeStack.push(lnsTree);

        ALnsNode newNode =
                LnsUtil.createResourceNode(resourceName);

        lnsTree.addChildNode(newNode);

        nodeStack.push(newNode);


        ALnsNode newClassNode
                = LnsUtil.createGlobalVariableClassNode();

        // Pushed before it is attached so that the walks below fill it; it is attached afterwards
        // only if they added something.
        nodeStack.push(newClassNode);
        {
            // Fixed task number for the nodes made from the resource-level consumptions,
            // productions and global templates.
            this.taskNumber = 65535;

            walkConsumptions();
            walkProductions();
            walkGlobalTemplates();
        }

        nodeStack.pop();

        // An empty class node is dropped, so a resource without global or IO entries gets no such
        // child.
        if (newClassNode.getChildNodes().size() > 0) {
            newNode.addChildNode(newClassNode);
        }

        LnsTaskClassNode newTaskClassNode =
                LnsUtil.createTaskClassNode();

        newNode.addChildNode(newTaskClassNode);

        // Stays on the stack for the rest of the resource so each task node becomes its child;
        // actOnResourceEnd pops it together with the resource and resource class nodes.
        nodeStack.push(newTaskClassNode);
    }


    @Override
    public void actOnResourceEnd(final String resourceName) {

        //task class
        this.nodeStack.pop();
        //resource
        this.nodeStack.pop();
        //resource class
        this.nodeStack.pop();
    }


    @Override
    public void actOnTaskBegin(final IBackendInstanceRoot rootObject) {

        LnsTaskNode newNode;

        // Pseudo tasks get only their own node, without state or processing-time entries.
        if (rootObject.getTaskType() == ETaskType.PSEUDO_TASK) {
            newNode = LnsUtil.createPseudoTaskNode(rootObject.getTaskName());
        } else {

            newNode = LnsUtil.createTaskNode(rootObject.getTaskName());

            // The stack top is still the task class node here, so these class nodes sit beside the
            // task nodes, not inside them.
            addProcessingTimeNodes(rootObject, nodeStack.peek());

            addTaskStateNode(rootObject, nodeStack.peek());

        }

        // Set before any POU of this task is visited, so the walks inside it stamp their nodes
        // with this number.
        this.taskNumber = rootObject.getTaskNumber();

        nodeStack.peek().addChildNode(newNode);
        nodeStack.push(newNode);
    }

    @Override
    public void actOnTaskEnd(final IBackendInstanceRoot pseudoTaskNode) {
        this.nodeStack.pop();
    }

    @Override
    public void actOnPouBegin(IBackendInstance instance) {

        if (isPseudoPou(instance)) {

            ALnsNode parent = nodeStack.peek();

            LnsPseudoPouNode pseudoPouNode = LnsUtil
                    .createPseudoPouNode(instance.getInstanceName());

            parent.addChildNode(pseudoPouNode);

            // Pushed before the walks so their nodes become children of the pseudo-POU node;
            // actOnPouEnd pops it.
            nodeStack.push(pseudoPouNode);
            {
                // The same consumption and production lists as at resource level are walked again;
                // the IO visitor keeps only the entries whose names fit the path at this stack
                // position.
                walkConsumptions();
                walkProductions();
                walkPouTypeTemplates(instance.getPouName());
            }

        } else {
            // The null placeholder keeps pushes and pops paired, since actOnPouEnd pops for every
            // POU.
            nodeStack.push(null);
        }
    }

    @Override
    public void actOnPouEnd(IBackendInstance instance) {
        nodeStack.pop();
    }

    private void walkGlobalTemplates() {

        final LnsGlobalTemplatesVisitor lnsGlobalTemplatesVisitor
                = new LnsGlobalTemplatesVisitor(data, this.nodeStack, this.resourceName,
                this.taskNumber);

        LnsInstanceTemplateWalker walker
                = new LnsInstanceTemplateWalker(lnsGlobalTemplatesVisitor,
                data.getDefaultTemplates());

        data.getGlobalTemplates().acceptWalker((ILnsInstanceTemplateWalker) walker);
    }

    private void walkConsumptions() {

        LnsIOTemplatesVisitor visitor
                = new LnsIOTemplatesVisitor(data, this.nodeStack, this.resourceName,
                this.taskNumber);

        LnsInstanceTemplateWalker walker
                = new LnsInstanceTemplateWalker(visitor, data.getDefaultTemplates());

        data.getConsumptions().acceptWalker((ILnsInstanceTemplateWalker) walker);

    }

    private void walkProductions() {

        LnsIOTemplatesVisitor visitor
                = new LnsIOTemplatesVisitor(data, this.nodeStack, this.resourceName,
                this.taskNumber);

        LnsInstanceTemplateWalker walker
                = new LnsInstanceTemplateWalker(visitor, data.getDefaultTemplates());

        data.getProductions().acceptWalker((ILnsInstanceTemplateWalker) walker);
    }

    private void walkPouTypeTemplates(final String pouName) {

        // The POU's type template is looked up by POU name among the default templates and walked
        // with the pseudo-POU node on top of the stack.
        final IInstanceTemplate currentTemplate =
                data.getDefaultTemplates().getInstanceTemplateByName(pouName);

        // Uses the visitor to walk through the templates and generate the lns tree
        final LnsTypeTemplatesVisitor lnsTypeTemplatesVisitor
                = new LnsTypeTemplatesVisitor(data, this.nodeStack, this.resourceName,
                this.taskNumber);

        currentTemplate
                .acceptWalker((ILnsInstanceTemplateWalker)
                        new LnsInstanceTemplateWalker(lnsTypeTemplatesVisitor,
                                data.getDefaultTemplates()));
    }

    private boolean isPseudoPou(IBackendInstance instance) {
        if (instance.getPouType() == PouTypeEnum.PSEUDO_POU) {
            return true;
        }
        return false;
    }

    /**
     * Returns the first pseudo-POU instance; null when the root has none.
     */
    private IBackendInstance findPseudoPouInstance(IBackendInstanceRoot root) {

        IBackendInstance backendInstance = null;
        // The first pseudo POU in the root's instance list wins; each instance checked is cast to
        // IBackendInstance.
        for (IInstance instance : root.getInstances()) {
            if (isPseudoPou((IBackendInstance) instance)) {
                backendInstance = (IBackendInstance) instance;
                break;
            }
        }

        return backendInstance;

    }

    private void addProcessingTimeNodes(IBackendInstanceRoot root, ALnsNode parentNode) {

        IBackendInstance pseudoPouInstance = findPseudoPouInstance(root);

        if (pseudoPouInstance != null) {

            // All four nodes made below refer to the pseudo-POU instance by this name.
            String referenceName = pseudoPouInstance.getInstanceName();

            // The first call attaches the class node under the given parent; later tasks reuse it.
            if (this.taskProcessingTimeNode == null) {
                this.taskProcessingTimeNode
                        = LnsUtil.createTaskProcessingTimeClassNode();

                parentNode.addChildNode(this.taskProcessingTimeNode);
            }

            // Each task gets one node of its own, with minimum, maximum and current
            // processing-time variables as its children.
            ALnsNode taskNameNode =
                    LnsUtil.createSystemInformationVariable(root);

            taskNameNode.setReferenceName(referenceName);

            this.taskProcessingTimeNode.addChildNode(taskNameNode);

            ALnsNode taskProcessingTimeMinNode =
                    LnsUtil.createSystemInformationVariable(root,
                            ESystemInformationVariables.TASK_PROCESSING_TIME_MINIMUM);

            taskProcessingTimeMinNode.setReferenceName(referenceName);

            taskNameNode.addChildNode(taskProcessingTimeMinNode);

            ALnsNode taskProcessingTimeMaxNode =
                    LnsUtil.createSystemInformationVariable(root,
                            ESystemInformationVariables.TASK_PROCESSING_TIME_MAXIMUM);

            taskProcessingTimeMaxNode.setReferenceName(referenceName);

            taskNameNode.addChildNode(taskProcessingTimeMaxNode);

            ALnsNode taskProcessingTimeCurrentNode =
                    LnsUtil.createSystemInformationVariable(root,
                            ESystemInformationVariables.TASK_PROCESSING_TIME_CURRENT);

            taskProcessingTimeCurrentNode.setReferenceName(referenceName);

            taskNameNode.addChildNode(taskProcessingTimeCurrentNode);

        }

    }

    private void addTaskStateNode(IBackendInstanceRoot root, ALnsNode parentNode) {

        IBackendInstance pseudoPouInstance = findPseudoPouInstance(root);

        if (this.taskStateNode == null) {
            this.taskStateNode
                    = LnsUtil.createTaskStateClassNode();

            parentNode.addChildNode(this.taskStateNode);
        }

        // A state variable is added for every non-pseudo task; its reference name is set only when
        // the task has a pseudo POU.
        ALnsNode variableNode =
                LnsUtil.createSystemInformationVariable(root,
                        ESystemInformationVariables.TASK_STATE);

        if (pseudoPouInstance != null) {
            variableNode.setReferenceName(pseudoPouInstance.getInstanceName());
        }

        this.taskStateNode.addChildNode(variableNode);

    }


}
