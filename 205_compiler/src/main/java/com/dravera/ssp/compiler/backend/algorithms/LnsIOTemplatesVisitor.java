/*
 * Turns the instance objects of a consumption or production template list into IO variable nodes
 * of the LNS tree, hanging each one under the node on top of a stack it shares with its caller.
 * Plain objects become leaf nodes. A structure object becomes a node that is pushed while an
 * LnsTypeTemplatesVisitor walks its type template over the same stack, and is popped afterwards.
 * Whether an object gets a node at all depends on how its element name lines up with the path the
 * stack spells out. Cast failures and errors of nested walks are gathered in a list instead of
 * being thrown.
 */
package com.dravera.ssp.compiler.backend.algorithms;

import com.dravera.ssp.compiler.backend.interfaces.model.data.IBackendInstanceObject;
import com.dravera.ssp.compiler.backend.interfaces.model.data.IMscAlignedData;
import com.dravera.ssp.compiler.backend.utils.InstanceDataConverter;
import com.dravera.ssp.compiler.common.LnsInstanceTemplateWalker;
import com.dravera.ssp.compiler.common.algorithms.lns.ALnsInstanceTemplateVisitor;
import com.dravera.ssp.compiler.common.algorithms.lns.LnsUtil;
import com.dravera.ssp.compiler.common.errors.InternalCompilerBackendException;
import com.dravera.ssp.compiler.common.interfaces.algorithms.ILnsInstanceTemplateWalker;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.model.lns.ALnsNode;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/** The LnsIOTemplatesVisitor builds up a LNS-Branch for the given consumptions or productions. */
public class LnsIOTemplatesVisitor extends ALnsInstanceTemplateVisitor {

    /**
     * The caller's own list, not a copy: the top is the parent for new nodes, and the order from
     * bottom to top forms the path used for name matching.
     */
    private final LinkedList<ALnsNode> nodeStack;
    private final String resourceName;
    private final IMscAlignedData data;
    private final int taskNumber;
    /**
     * Collects cast failures and the errors of nested type-template walks; callers read it after
     * the walk.
     */
    private final List<Exception> errors = new ArrayList<>();

    /**
     * Instantiates a new Lns IO templates visitor.
     *
     * @param data         the data
     * @param currentStack the current stack
     * @param resourceName the resource name
     * @param taskNumber   the task number
     */
    public LnsIOTemplatesVisitor(IMscAlignedData data, LinkedList<ALnsNode> currentStack,
                                 String resourceName,
                                 int taskNumber) {
        super();

        this.data = data;
        this.nodeStack = currentStack;
        this.resourceName = resourceName;
        this.taskNumber = taskNumber;
    }

    /**
     * Has errors boolean.
     *
     * @return the boolean
     */
    public boolean hasErrors() {
        return (errors.size() > 0);
    }

    /**
     * Gets errors.
     *
     * @return the errors
     */
    public List<Exception> getErrors() {
        return this.errors;
    }

    @Override
    public VisitorStateEnum actOnBaseObjectBegin(IInstanceObject instanceObject) {
        // A failed cast records the exception and answers COMPLETE instead of WORKING.
        IBackendInstanceObject rootInstanceObject = toBackendInstanceObject(instanceObject);
        if (rootInstanceObject == null) {
            return VisitorStateEnum.COMPLETE;
        }

        // Valid-bit objects get no node, and NO_TRAVERSAL keeps the walker from descending into
        // them.
        if (rootInstanceObject.getTypeEnum() == ETypeData.VALID_BIT) {
            return VisitorStateEnum.NO_TRAVERSAL;
        }

        ALnsNode node = createVariableNode(rootInstanceObject);
        if (node != null) {
            // Only objects whose name fits the current path get a node; the rest are left out
            // without an error.
            nodeStack.peek().addChildNode(node);
        }

        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum actOnStructureObjectBegin(IInstanceObject instanceObject) {
        IBackendInstanceObject rootInstanceObject = toBackendInstanceObject(instanceObject);
        if (rootInstanceObject == null) {
            return VisitorStateEnum.COMPLETE;
        }

        ALnsNode node = createVariableNode(rootInstanceObject);

        if (node != null) {
            nodeStack.peek().addChildNode(node);
            // Pushing makes this node the parent of everything the nested walk creates, and the
            // pop right after restores the stack for the next sibling.
            nodeStack.push(node);
            walkTypeTemplates(rootInstanceObject);
            nodeStack.pop();
        }

        // The members were already handled by the nested walk, so the outer walker must not
        // descend into them again.
        return VisitorStateEnum.NO_TRAVERSAL;
    }


    private ALnsNode createVariableNode(IBackendInstanceObject instanceObject) {

        StringBuffer instanceObjectName = new StringBuffer(instanceObject.getElementName());

        // The appended dot makes the prefix test below match whole segments only: with a path
        // "R1.S." an element "R1.SX" does not match.
        String currentNodePath = LnsUtil
                .getNameWithoutClassQualifiers(this.nodeStack.descendingIterator()) + ".";

        // The test ignores case. With a path "R1.S." an element name "r1.s.x" loses its prefix and
        // leaves "x", which becomes the node name.
        if (instanceObjectName.toString().toLowerCase()
                .startsWith(currentNodePath.toLowerCase())) {

            instanceObjectName = instanceObjectName.delete(0, currentNodePath.length());

            // A remaining dot, as in "x.y", means the object lies more than one level below the
            // current node, so no node is made here.
            if (!instanceObjectName.toString().contains(".")) {

                if (currentNodePath.equalsIgnoreCase(this.resourceName + ".")) {

                    return LnsUtil
                            .createIOVariableNode(null, instanceObjectName.toString(),
                                    instanceObject,
                                    this.taskNumber, false);

                } else {
                    return LnsUtil
                            .createIOVariableNode(null, instanceObjectName.toString(),
                                    instanceObject,
                                    this.taskNumber, false);
                }
            }
        } else if (currentNodePath.equalsIgnoreCase(this.resourceName + ".")
                && !instanceObjectName.toString().contains(".")) {

            // A name without the path prefix still gets a node when the path is just the resource
            // name and the name has no dot, so bare top-level names go straight under the resource
            // level.
            return LnsUtil.createIOVariableNode(null, instanceObjectName.toString(), instanceObject,
                    this.taskNumber, false);
        }

        // Null tells both callers to add nothing.
        return null;
    }


    private void walkTypeTemplates(IBackendInstanceObject rootInstanceObject) {
        String rootTypePath = rootInstanceObject.getReferenceName();

        // The structure's type is looked up by its reference name among the default templates
        // only.
        IInstanceTemplate preProcessedGlobalTemplate =
                data.getDefaultTemplates().getInstanceTemplateByName(rootTypePath);

        // The nested visitor gets the same stack, resource name and task number, so its nodes land
        // under the structure node the caller pushed.
        final LnsTypeTemplatesVisitor lnsTypeTemplatesVisitor
                = new LnsTypeTemplatesVisitor(data, nodeStack, resourceName, taskNumber);

        preProcessedGlobalTemplate
                .acceptWalker((ILnsInstanceTemplateWalker)
                        new LnsInstanceTemplateWalker(lnsTypeTemplatesVisitor,
                                data.getDefaultTemplates()));
        // Copying these errors lets hasErrors report failures from nested walks as well.
        errors.addAll(lnsTypeTemplatesVisitor.getErrors());
    }


    private IBackendInstanceObject toBackendInstanceObject(IInstanceObject instanceObject) {

        try {
            return InstanceDataConverter.castInstanceObject(instanceObject);
        } catch (InternalCompilerBackendException e) {
            errors.add(e);
            return null;
        }
    }

}
