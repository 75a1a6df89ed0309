package com.dravera.ssp.compiler.frontend2.model.instanceTree.actions;

import com.dravera.ssp.compiler.backend2.LnsUtil2;
import com.dravera.ssp.compiler.common.LnsInstanceTemplateWalker;
import com.dravera.ssp.compiler.common.algorithms.lns.LnsGlobalTemplatesVisitor;
import com.dravera.ssp.compiler.common.algorithms.lns.LnsIOTemplatesVisitor;
import com.dravera.ssp.compiler.common.algorithms.lns.LnsTypeTemplatesVisitor;
import com.dravera.ssp.compiler.common.algorithms.lns.LnsUtil;
import com.dravera.ssp.compiler.common.errors.InternalCompilerException;
import com.dravera.ssp.compiler.common.interfaces.algorithms.ILnsInstanceTemplateWalker;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.model.lns.ALnsNode;
import com.dravera.ssp.compiler.common.model.lns.LnsPseudoPouNode;
import com.dravera.ssp.compiler.common.model.lns.LnsTaskClassNode;
import com.dravera.ssp.compiler.common.model.lns.LnsTaskNode;
import com.dravera.ssp.compiler.constants.ESystemInformationVariables;
import com.dravera.ssp.compiler.constants.PouTypeEnum;
import com.dravera.ssp.compiler.frontend.model.lns.MscDataFE;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.ATreeNodeAction;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.EWalkerControl;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.InstanceTreeData;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.InstanceTreeNodeEnum;
import com.dravera.ssp.compiler.frontend2.model.instanceTree.TreeNode;

import java.util.LinkedList;

/**
 * Builds an LNS instance tree from an instance tree.<br>
 * Remember to initialize a new object before you use the walker.
 */
public class LNSBuilderAction extends ATreeNodeAction {
    /**
     * Resource class node of the last resource entered; returned by getLnsTree.
     */
    private ALnsNode rootNode = null;

    /**
     * Top is the current LNS scope. Every enter pushes exactly one entry and every leave pops one,
     * so the stack stays aligned with the walk. Null entries stand for instance nodes that create
     * no LNS node. Template visitors receive this live stack and add to its top.
     */
    private final LinkedList<ALnsNode> nodeStack = new LinkedList<>();

    private final MscDataFE mscData;

    private String resourceTypeName;

    /**
     * Created once per builder object by the first task with POUs; all later tasks add their
     * variables to it. Use a new object per walk.
     */
    private ALnsNode taskProcessingTimeNode = null;

    /**
     * Same lifetime as taskProcessingTimeNode.
     */
    private ALnsNode taskStateNode = null;

    /**
     * Priority handed to template visitors. It is set on resource and task entry and not restored
     * on leave.
     */
    private int taskPriority;

    public LNSBuilderAction(MscDataFE mscData) {
        super();
        this.mscData = mscData;
    }

    /**
     * Create resource and its global variable class node. Create a task
     * class node for the tasks in the next step.
     */
    @Override
    public EWalkerControl enterResourceAction(TreeNode<InstanceTreeData> n) {
        EWalkerControl ret = EWalkerControl.CONTINUE_WALKING;
        this.resourceTypeName = n.data.getTypeName();

        // Create the root node and add the resource node to it.
        this.rootNode = LnsUtil.createResourceClassNode();
        // Stack after this method: root, resource, task class. The global variable scope is pushed
        // only for the template step.
        this.nodeStack.push(this.rootNode);

        // Create resource and global variable class node.
        ALnsNode resourceNode = LnsUtil.createResourceNode(this.resourceTypeName);
        this.rootNode.addChildNode(resourceNode);
        this.nodeStack.push(resourceNode);

        // Create scope
        ALnsNode globalVariableNode = LnsUtil.createGlobalVariableClassNode();
        // Pushed before it is attached, so the resource templates below add into it. Until a task
        // is entered, the templates see priority 65535, the resource task number also set by
        // IndexCalcAction.
        this.nodeStack.push(globalVariableNode);

        // the resource uses task number 65535
        this.taskPriority = 65535;

        // apply templates of the resource node
        this.applyConsumptionTemplates();
        this.applyProductionTemplates();
        this.applyGlobalTemplates();
        // Pop the global variable scope.
        this.nodeStack.pop();

        // The scope is attached only if the templates produced children. It is popped first, so
        // tasks end up under the task class node instead.
        if (globalVariableNode.getChildNodes().size() > 0) {
            // Add the scope this the resource node,
            // only needed if Childnodes to globalVariableNode
            resourceNode.addChildNode(globalVariableNode);
        }

        // Create task class node
        LnsTaskClassNode taskClassNode = LnsUtil.createTaskClassNode();

        resourceNode.addChildNode(taskClassNode);
        this.nodeStack.push(taskClassNode);

        return ret;
    }

    /**
     * Remove task class, resource and root node
     */
    @Override
    public EWalkerControl leaveResourceAction(TreeNode<InstanceTreeData> n) {
        // Three pops undo the root, resource and task class pushes; the global scope was already
        // popped.
        EWalkerControl ret = EWalkerControl.CONTINUE_WALKING;

        // Pop the task class, resource and root node.
        this.nodeStack.pop();
        this.nodeStack.pop();
        this.nodeStack.pop();

        return ret;
    }

    /**
     * Create a task node.
     */
    @Override
    public EWalkerControl enterTaskAction(TreeNode<InstanceTreeData> n) {
        EWalkerControl ret = EWalkerControl.CONTINUE_WALKING;

        // An empty task still pushes a null entry, so the pop in leaveTaskAction stays balanced.
        if (n.getNodes().size() == 0) {
            // Task without POUs => push null on stack.
            this.nodeStack.push(null);
        } else {
            LnsTaskNode taskNode = LnsUtil.createTaskNode(n.getNodeData().getTypeName());

            // The top here is the task class node, so the processing time and task state nodes
            // become siblings of the task nodes.
            this.addProcessingTimeVariables(n, this.nodeStack.peek());
            this.addTaskStateVariable(n, this.nodeStack.peek());

            // Task number as assigned by IndexCalcAction; used by templates of the pseudo POUs in
            // this task.
            this.taskPriority = n.getNodeData().taskNumber;
            this.nodeStack.peek().addChildNode(taskNode);
            // push the task node on stack.
            this.nodeStack.push(taskNode);
        }

        return ret;
    }

    /**
     * Remove the task node
     */
    @Override
    public EWalkerControl leaveTaskAction(TreeNode<InstanceTreeData> n) {
        EWalkerControl ret = EWalkerControl.CONTINUE_WALKING;

        // Pop the node from the stack
        this.nodeStack.pop();

        return ret;
    }

    /**
     * Push a null scope for this FB.
     */
    @Override
    public EWalkerControl enterFBAction(TreeNode<InstanceTreeData> n) {
        EWalkerControl ret = EWalkerControl.CONTINUE_WALKING;

        this.pushNullScope(n);

        return ret;
    }

    /**
     * Push a null scope for this function.
     */
    @Override
    public EWalkerControl enterFctAction(TreeNode<InstanceTreeData> n) {
        EWalkerControl ret = EWalkerControl.CONTINUE_WALKING;

        this.pushNullScope(n);

        return ret;
    }

    @Override
    public EWalkerControl enterProgAction(TreeNode<InstanceTreeData> n) {
        EWalkerControl ret = EWalkerControl.CONTINUE_WALKING;

        this.pushNullScope(n);

        return ret;
    }

    /**
     * Add a pseudo POU node, push it on the node stack and apply its
     * templates.
     */
    @Override
    public EWalkerControl enterPseudoPouAction(TreeNode<InstanceTreeData> n) {
        EWalkerControl ret = EWalkerControl.CONTINUE_WALKING;

        // The pseudo POU becomes a child of the current scope, normally the task node pushed just
        // before it.
        ALnsNode prevNode = this.nodeStack.peek();
        LnsPseudoPouNode lnsPseudoPou = LnsUtil.createPseudoPouNode(n.getNodeData().getInstanceName());
        prevNode.addChildNode(lnsPseudoPou);
        this.nodeStack.push(lnsPseudoPou);

        // apply templates of pseudoPOU
        this.applyConsumptionTemplates();
        this.applyProductionTemplates();
        // The type template is looked up by type name in the default templates.
        this.applyTypeTemplates(n.getNodeData().getTypeName());

        return (ret);
    }

    /**
     * Pop the node from the node stack.
     */
    @Override
    public EWalkerControl leaveProgAction(TreeNode<InstanceTreeData> n) {
        EWalkerControl ret = EWalkerControl.CONTINUE_WALKING;

        this.nodeStack.pop();

        return ret;
    }

    /**
     * Pop the node from the node stack.
     */
    @Override
    public EWalkerControl leavePseudoPouAction(TreeNode<InstanceTreeData> n) {
        EWalkerControl ret = EWalkerControl.CONTINUE_WALKING;

        this.nodeStack.pop();

        return ret;
    }

    /**
     * Pop the node from the node stack.
     */
    @Override
    public EWalkerControl leaveFBAction(TreeNode<InstanceTreeData> n) {
        EWalkerControl ret = EWalkerControl.CONTINUE_WALKING;

        this.nodeStack.pop();

        return ret;
    }

    /**
     * Pop the node from the node stack.
     */
    @Override
    public EWalkerControl leaveFctAction(TreeNode<InstanceTreeData> n) {
        EWalkerControl ret = EWalkerControl.CONTINUE_WALKING;

        this.nodeStack.pop();

        return ret;
    }

    public ALnsNode getLnsTree() {
        return this.rootNode;
    }

    /**
     * Push a null scope on the node stack.
     * 
     * @param n
     */
    private void pushNullScope(TreeNode<InstanceTreeData> n) {
        // FBs, functions and programs create no LNS node. The null entry exists only so their
        // leave action can pop it.
        this.nodeStack.push(null);
    }

    private void applyGlobalTemplates() {
        // The visitor gets the live stack, resource name and current priority; templates attach to
        // the current top.
        LnsGlobalTemplatesVisitor visitor = new LnsGlobalTemplatesVisitor(this.mscData, this.nodeStack, this.resourceTypeName,
                this.taskPriority);
        LnsInstanceTemplateWalker walker = new LnsInstanceTemplateWalker(visitor, this.mscData.getDefaultTemplates());

        this.mscData.getGlobalTemplates().acceptWalker((ILnsInstanceTemplateWalker) walker);
    }

    private void applyConsumptionTemplates() {
        LnsIOTemplatesVisitor visitor = new LnsIOTemplatesVisitor(this.mscData, this.nodeStack, this.resourceTypeName, this.taskPriority);
        LnsInstanceTemplateWalker walker = new LnsInstanceTemplateWalker(visitor, this.mscData.getDefaultTemplates());

        this.mscData.getConsumptions().acceptWalker((ILnsInstanceTemplateWalker) walker);
    }

    private void applyProductionTemplates() {
        LnsIOTemplatesVisitor visitor = new LnsIOTemplatesVisitor(this.mscData, this.nodeStack, this.resourceTypeName, this.taskPriority);
        LnsInstanceTemplateWalker walker = new LnsInstanceTemplateWalker(visitor, this.mscData.getDefaultTemplates());

        this.mscData.getProductions().acceptWalker((ILnsInstanceTemplateWalker) walker);
    }

    private void applyTypeTemplates(String typeName) {
        IInstanceTemplate template = this.mscData.getDefaultTemplates().getInstanceTemplateByName(typeName);
        LnsTypeTemplatesVisitor visitor = new LnsTypeTemplatesVisitor(this.mscData, this.nodeStack, this.resourceTypeName, this.taskPriority);
        LnsInstanceTemplateWalker walker = new LnsInstanceTemplateWalker(visitor, this.mscData.getDefaultTemplates());

        template.acceptWalker((ILnsInstanceTemplateWalker) walker);
    }

    /**
     * @param n
     * @param node
     */
    private void addProcessingTimeVariables(TreeNode<InstanceTreeData> n, ALnsNode node) {
        InstanceTreeData nodeData;
        PouTypeEnum nodeType;
        String pseudoPouName;

        // First child is it an pseudo pou and not a fb for example
        TreeNode<InstanceTreeData> firstChild = n.getNodes().getFirst();
        // Called only for tasks with at least one child. That first child must be a pseudo POU,
        // and its instance name becomes the reference name of every variable created here.
        if (firstChild == null) {
            throw new InternalCompilerException("Invalid Instance tree");
        } else {
            nodeData = firstChild.getNodeData();
            // toPouType returns null for unmapped node types, which also fails the check.
            nodeType = this.toPouType(nodeData.nodeType);
            if (nodeType != PouTypeEnum.PSEUDO_POU) {
                throw new InternalCompilerException("Invalid Instance tree");
            } else {
                pseudoPouName = nodeData.getInstanceName();
            }
        }

        // in the first moment the created object do not exists
        if (this.taskProcessingTimeNode == null) {
            // Attached to the scope passed in, the task class node. Later tasks reuse it without
            // attaching it again.
            this.taskProcessingTimeNode = LnsUtil2.createTaskProcessingTimeClassNode();
            // add it to the given scope
            node.addChildNode(this.taskProcessingTimeNode);
        }

        // create the system information variable of the task
        ALnsNode procTimeNode = LnsUtil2.createSystemInformationVariable(n);
        // One processing time variable per task, holding minimum, maximum and current children
        // with the same reference name.
        procTimeNode.setReferenceName(pseudoPouName);
        // add to scope
        this.taskProcessingTimeNode.addChildNode(procTimeNode);

        // create the system information variable for the minimum processing time
        ALnsNode procTimeMinNode = LnsUtil2.createSystemInformationVariable(n,
                ESystemInformationVariables.TASK_PROCESSING_TIME_MINIMUM);
        procTimeMinNode.setReferenceName(pseudoPouName);
        // add to scope
        procTimeNode.addChildNode(procTimeMinNode);

        // create the system information variable for the maximum processing time
        ALnsNode procTimeMaxNode = LnsUtil2.createSystemInformationVariable(n,
                ESystemInformationVariables.TASK_PROCESSING_TIME_MAXIMUM);
        procTimeMaxNode.setReferenceName(pseudoPouName);
        // add to scope
        procTimeNode.addChildNode(procTimeMaxNode);

        // create the system information variable for the current processing time
        ALnsNode procTimeCurrNode = LnsUtil2.createSystemInformationVariable(n,
                ESystemInformationVariables.TASK_PROCESSING_TIME_CURRENT);
        procTimeCurrNode.setReferenceName(pseudoPouName);
        // add to scope
        procTimeNode.addChildNode(procTimeCurrNode);
    }

    /**
     * @param n
     * @param node
     */
    private void addTaskStateVariable(TreeNode<InstanceTreeData> n, ALnsNode node) {
        InstanceTreeData nodeData;
        PouTypeEnum nodeType;
        String pseudoPouName;

        // First child is it an pseudo pou and not a fb for example
        TreeNode<InstanceTreeData> firstChild = n.getNodes().getFirst();
        if (firstChild == null) {
            throw new InternalCompilerException("Invalid Instance tree");
        } else {
            nodeData = firstChild.getNodeData();
            nodeType = this.toPouType(nodeData.nodeType);
            if (nodeType != PouTypeEnum.PSEUDO_POU) {
                throw new InternalCompilerException("Invalid Instance tree");
            } else {
                pseudoPouName = nodeData.getInstanceName();
            }
        }

        // in the first moment the created object do not exists
        if (this.taskStateNode == null) {
            // Created and attached the same way as taskProcessingTimeNode, once per builder
            // object.
            this.taskStateNode = LnsUtil2.createTaskStateClassNode();
            // add it to the given scope
            node.addChildNode(this.taskStateNode);
        }

        // create the task state system information variable
        ALnsNode taskState = LnsUtil2.createSystemInformationVariable(n, ESystemInformationVariables.TASK_STATE);
        taskState.setReferenceName(pseudoPouName);
        // add to scope
        this.taskStateNode.addChildNode(taskState);
    }

    /**
     * @param nodeType
     * @return
     */
    private PouTypeEnum toPouType(InstanceTreeNodeEnum nodeType) {
        PouTypeEnum ret;

        switch (nodeType) {
            case PSEUDO_POU:
                ret = PouTypeEnum.PSEUDO_POU;
                break;
            case PROGRAM:
                ret = PouTypeEnum.PROGRAM;
                break;
            case FUNCTION_BLOCK:
                ret = PouTypeEnum.FUNCTION_BLOCK;
                break;
            case FUNCTION:
                ret = PouTypeEnum.FUNCTION;
                break;
            case SOFTWARE_CONFIGURATION:
                ret = PouTypeEnum.SOFTWARE_CONFIGURATION;
                break;
            case RESOURCE_DECLARATION:
                ret = PouTypeEnum.RESOURCE_DECLARATION;
                break;
            case DIAGNOSTIC_POU:
                ret = PouTypeEnum.DIAGNOSTIC_POU;
                break;
            default:
                // Unmapped node types yield null.
                ret = null;
        }

        return (ret);
    }
}
