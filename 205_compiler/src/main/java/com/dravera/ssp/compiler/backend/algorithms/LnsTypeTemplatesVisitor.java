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
import com.dravera.ssp.compiler.common.model.lns.LnsLocalVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsPouNode;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Visitor to create Lns tree data from the type templates of the data model.
 * 
 */
public class LnsTypeTemplatesVisitor extends ALnsInstanceTemplateVisitor {

    private final IMscAlignedData alignedData;
    private LinkedList<ALnsNode> nodeStack = null;
    private final String contextName;
    private final int depth;

    private final List<Exception> errors = new ArrayList<Exception>();

    /**
     * Construct the visitor with all necessary information.
     * 
     * @param alignedData
     * @param nodeStack
     * @param contextName
     * @param depth
     */
    public LnsTypeTemplatesVisitor(final IMscAlignedData alignedData, final LinkedList<ALnsNode> nodeStack, final String contextName,
            final int depth) {
        this.alignedData = alignedData;
        this.nodeStack = nodeStack;
        this.contextName = contextName;
        this.depth = depth;

    }

    public boolean hasErrors() {
        return this.errors.size() > 0;
    }

    public List<Exception> getErrors() {
        return this.errors;
    }

    @Override
    // is again several times defined in the condition the code is easier readable
    @SuppressWarnings("PMD.CollapsibleIfStatements")
    public VisitorStateEnum actOnBaseObjectBegin(final IInstanceObject object) {
        // every elementary local object is translated to a variable in the lightning notation
        IBackendInstanceObject castInstanceObject = null;
        try {
            castInstanceObject = InstanceDataConverter.castInstanceObject(object);
        } catch (InternalCompilerBackendException e) {
            // A failed conversion is collected, not thrown. The caller inspects hasErrors, and
            // COMPLETE is returned instead of WORKING.
            errors.add(e);
            return VisitorStateEnum.COMPLETE;
        }
        // global and io variables are skipped here
        if (!castInstanceObject.isGlobalSymbol() && !castInstanceObject.isIoObject()) {
            if (castInstanceObject.getSymbolClass() != SymbolClassEnum.TEMPORARY) {
                // generate LnsLocalVariableNode
                final LnsLocalVariableNode lnsLocalVariableNode = LnsUtil.createLocalVariableNode(null, castInstanceObject, depth,
                        false);
                // Elementary objects are leaves. They are not pushed, so no pop is needed.
                nodeStack.peek().addChildNode(lnsLocalVariableNode);
            }
        }
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum actOnStructureObjectBegin(final IInstanceObject object) {
        IBackendInstanceObject castInstanceObject;
        // safes the information about local variables or functions to be shown in the Lns model
        try {
            castInstanceObject = InstanceDataConverter.castInstanceObject(object);
        } catch (InternalCompilerBackendException e) {
            errors.add(e);
            return VisitorStateEnum.COMPLETE;
        }
        if (castInstanceObject.isGlobalSymbol() || castInstanceObject.isIoObject()) {
            // global AND io variables are not shown in the Lns model
            nodeStack.push(null);
            // no visitation of global_variable objects
            return VisitorStateEnum.NO_TRAVERSAL;
        } else if (castInstanceObject.getTypeEnum() == ETypeData.FCT_PTR) {
            // FCT_PTR objects are not shown in the model
            nodeStack.push(null);
            return VisitorStateEnum.NO_TRAVERSAL;
        } else if (castInstanceObject.getSymbolClass() == SymbolClassEnum.TEMPORARY) {
            // temporary variables are not shown in the model
            nodeStack.push(null);
            // no visitation of subtree
            return VisitorStateEnum.NO_TRAVERSAL;
        } else if (castInstanceObject.getTypeEnum() != ETypeData.FB_PTR && castInstanceObject.getTypeEnum() != ETypeData.POU) {
            // generate LnsLocalVariableNode
            final LnsLocalVariableNode lnsLocalVariableNode = LnsUtil.createLocalVariableNode(null, castInstanceObject, depth,
                    false);
            nodeStack.peek().addChildNode(lnsLocalVariableNode);
            // Push after adding as a child so that members visited below attach to this variable;
            // the matching pop happens in actOnStructureObjectEnd.
            nodeStack.push(lnsLocalVariableNode);
            return VisitorStateEnum.WORKING;
        } else {
            // we have a pou variable here
            // generate LnsPouNode
            final LnsPouNode lnsPouNode = LnsUtil.createPouNode(null, castInstanceObject, depth);
            nodeStack.peek().addChildNode(lnsPouNode);
            // The nested visitors share this nodeStack, so the POU node must be on top before they
            // run; their nodes become its children.
            nodeStack.push(lnsPouNode);
            // generate the IOs with its types
            visitConsumptions();
            visitProductions();
            visitTypeTemplate(castInstanceObject);
            // The members were already visited through visitTypeTemplate, so normal traversal of
            // the subtree is skipped.
            return VisitorStateEnum.NO_TRAVERSAL;
        }
    }

    @Override
    public VisitorStateEnum actOnStructureObjectEnd(final IInstanceObject object) {
        // Pops the entry pushed by actOnStructureObjectBegin, including the null pushed for
        // skipped objects.
        nodeStack.pop();
        return VisitorStateEnum.WORKING;
    }

    /*
     * visits the the consumptions
     */
    private void visitConsumptions() {
        // safe the information about consumptions to be shown in the Lns model
        final LnsIOTemplatesVisitor visitor = new LnsIOTemplatesVisitor(alignedData, nodeStack, contextName, depth);
        final LnsInstanceTemplateWalker walker = new LnsInstanceTemplateWalker(visitor, alignedData.getDefaultTemplates());
        alignedData.getConsumptions().acceptWalker((ILnsInstanceTemplateWalker) walker);
        errors.addAll(visitor.getErrors());
    }

    /**
     * 
     * visits the the productions
     * 
     */
    public void visitProductions() {
        // safes the information about productions to be shown in the Lns model
        final LnsIOTemplatesVisitor visitor = new LnsIOTemplatesVisitor(alignedData, nodeStack, contextName, depth);
        final LnsInstanceTemplateWalker walker = new LnsInstanceTemplateWalker(visitor, alignedData.getDefaultTemplates());
        alignedData.getProductions().acceptWalker((ILnsInstanceTemplateWalker) walker);
        errors.addAll(visitor.getErrors());
    }

    /**
     * 
     * visits the the type template
     * 
     */
    public void visitTypeTemplate(final IBackendInstanceObject object) {
        final String idtName = object.getReferenceName();
        final IInstanceTemplate idt = alignedData.getDefaultTemplates().getInstanceTemplateByName(idtName);
        // safe all information needed for Lns creation in Lnsmodel
        final LnsTypeTemplatesVisitor visitor = new LnsTypeTemplatesVisitor(alignedData, nodeStack, contextName, depth);
        final LnsInstanceTemplateWalker walker = new LnsInstanceTemplateWalker(visitor, alignedData.getDefaultTemplates());
        idt.acceptWalker((ILnsInstanceTemplateWalker) walker);
        errors.addAll(visitor.getErrors());
    }
}
