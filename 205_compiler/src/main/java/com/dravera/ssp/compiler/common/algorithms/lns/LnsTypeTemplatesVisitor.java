/*
 * Builds lns nodes from instance templates as a walker visits them, attaching each new node under
 * the head of a node stack shared with the caller. templateStack tracks the enclosing template,
 * whose name and kind go into every local variable node. Each structure pushes a node, or null
 * when skipped, and actOnStructureObjectEnd pops it, which keeps the shared stack balanced. A
 * structure of pou or function block pointer type becomes a pou node. The consumptions and
 * productions of mscData and the structure's own type template are then walked at once by new
 * visitors sharing the same stack, so their nodes land below that pou.
 */
package com.dravera.ssp.compiler.common.algorithms.lns;

import com.dravera.ssp.compiler.common.LnsInstanceTemplateWalker;
import com.dravera.ssp.compiler.common.interfaces.algorithms.ILnsInstanceTemplateWalker;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceTemplate;
import com.dravera.ssp.compiler.common.model.lns.ALnsNode;
import com.dravera.ssp.compiler.common.model.lns.LnsLocalVariableNode;
import com.dravera.ssp.compiler.common.model.lns.LnsPouNode;
import com.dravera.ssp.compiler.constants.ETypeData;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;
import com.dravera.ssp.compiler.frontend.model.lns.MscDataFE;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Creates the local variable nodes and pou nodes of the lns tree from the type templates. Global and i/o objects are skipped.
 */
public class LnsTypeTemplatesVisitor extends ALnsInstanceTemplateVisitor
{
    /**
     * Stack of the instance templates currently visited.
     */
    private final LinkedList<IInstanceTemplate> templateStack = new LinkedList<IInstanceTemplate>();
    /**
     * Passed unchanged to every nested visitor and not used directly here.
     */
    private final String instanceName;
    /**
     * Given to every created node and to nested visitors, which receive this same level rather
     * than a deeper one.
     */
    private final int level;
    private final List<Exception> errors = new ArrayList<Exception>();
    private final MscDataFE mscData;
    /**
     * The same list object is shared with the caller and with nested visitors, so pushes made by
     * any of them are seen by all. Its head is the parent of each new node.
     */
    private LinkedList<ALnsNode> nodeStack = null;

    public LnsTypeTemplatesVisitor(MscDataFE mscData, LinkedList<ALnsNode> nodeStack, String instanceName,
        int level)
    {
        this.mscData = mscData;
        this.nodeStack = nodeStack;
        this.instanceName = instanceName;
        this.level = level;
    }

    public boolean hasErrors()
    {
        return errors.size() > 0;
    }

    public List<Exception> getErrors()
    {
        return this.errors;
    }

    @Override
    public VisitorStateEnum actOnInstanceTemplateBegin(IInstanceTemplate instanceTemplate)
    {
        templateStack.push(instanceTemplate);
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum actOnInstanceTemplateEnd(IInstanceTemplate instanceTemplate)
    {
        templateStack.pop();
        return VisitorStateEnum.WORKING;
    }

    @Override
    public VisitorStateEnum actOnBaseObjectBegin(IInstanceObject instanceObject)
    {
        // Global, i/o and temporary base objects create no node.
        if (instanceObject.isGlobalSymbol() || instanceObject.isIoObject())
        {
            return VisitorStateEnum.WORKING;
        }
        else if (instanceObject.getSymbolClass() == SymbolClassEnum.TEMPORARY)
        {
            return VisitorStateEnum.WORKING;
        }
        else
        {
            // The last argument is true when the enclosing template is implicitly declared or is
            // of type REDEFINED or ARRAY. A base object inside an ARRAY template therefore gets
            // true even if that template was declared explicitly.
            LnsLocalVariableNode localVariable = LnsUtil.createLocalVariableNode(templateStack.peek().getName(), instanceObject, level,
                templateStack.peek().isImplcitDeclared() || templateStack.peek().getTypeEnum() == ETypeData.REDEFINED || templateStack.peek().getTypeEnum() == ETypeData.ARRAY);
            // Base objects are leaves: the node is attached but not pushed, since no end method
            // here pops for them.
            this.nodeStack.peek().addChildNode(localVariable);
            return VisitorStateEnum.WORKING;
        }
    }

    @Override
    public VisitorStateEnum actOnStructureObjectBegin(IInstanceObject instanceObject)
    {
        if (instanceObject.isGlobalSymbol() || instanceObject.isIoObject())
        {
            // null keeps this push in step with the pop in actOnStructureObjectEnd while no node
            // is created for a global or i/o structure.
            this.nodeStack.push(null);
            return VisitorStateEnum.NO_TRAVERSAL;
        }
        else if (instanceObject.getTypeEnum() == ETypeData.FCT_PTR)
        {
            // ignore
            this.nodeStack.push(null);
            return VisitorStateEnum.NO_TRAVERSAL;
        }
        else if (instanceObject.getSymbolClass() == SymbolClassEnum.TEMPORARY)
        {
            this.nodeStack.push(null);
            return VisitorStateEnum.NO_TRAVERSAL;
        }
        else if (instanceObject.getTypeEnum() == ETypeData.FB_PTR || instanceObject.getTypeEnum() == ETypeData.POU)
        {
            // pou node
            LnsPouNode localVariable = LnsUtil.createPouNode(templateStack.peek().getName(), instanceObject, level);
            this.nodeStack.peek().addChildNode(localVariable);
            // Pushed before the nested walks so their nodes attach below this pou. It stays on the
            // stack until actOnStructureObjectEnd.
            this.nodeStack.push(localVariable);
            visitConsumptions();
            visitProductions();
            visitTypeTemplate(instanceObject);
            // Returns NO_TRAVERSAL since the pou's members were already built from its type
            // template just above.
            return VisitorStateEnum.NO_TRAVERSAL;
        }
        else
        {
            // local variable node
            LnsLocalVariableNode localVariable = LnsUtil.createLocalVariableNode(templateStack.peek().getName(), instanceObject, level,
                templateStack.peek().isImplcitDeclared() || templateStack.peek().getTypeEnum() == ETypeData.REDEFINED || templateStack.peek().getTypeEnum() == ETypeData.ARRAY);
            this.nodeStack.peek().addChildNode(localVariable);
            // Ordinary structures are pushed and return WORKING, so members visited before their
            // end attach under this node.
            this.nodeStack.push(localVariable);
            return VisitorStateEnum.WORKING;
        }
    }

    @Override
    public VisitorStateEnum actOnStructureObjectEnd(IInstanceObject instanceObject)
    {
        this.nodeStack.pop();
        return VisitorStateEnum.WORKING;
    }

    /**
     * Visits the consumptions.
     */
    private void visitConsumptions()
    {
        // A new LnsIOTemplatesVisitor gets the same stack, instance name and level. Its walker is
        // built over the default templates of mscData.
        LnsIOTemplatesVisitor ioVisitor = new LnsIOTemplatesVisitor(this.mscData, this.nodeStack, this.instanceName, this.level);

        LnsInstanceTemplateWalker ioWalker = new LnsInstanceTemplateWalker(ioVisitor, mscData.getDefaultTemplates());
        this.mscData.getConsumptions().acceptWalker((ILnsInstanceTemplateWalker) ioWalker);
    }

    /**
     * Visits the productions.
     */
    public void visitProductions()
    {
        LnsIOTemplatesVisitor ioVisitor = new LnsIOTemplatesVisitor(this.mscData, this.nodeStack, this.instanceName, this.level);

        LnsInstanceTemplateWalker ioWalker = new LnsInstanceTemplateWalker(ioVisitor, mscData.getDefaultTemplates());
        this.mscData.getProductions().acceptWalker((ILnsInstanceTemplateWalker) ioWalker);
    }

    public void visitTypeTemplate(IInstanceObject object)
    {

        String typeName = object.getReferenceName();

        // Looks up the pou's type by its reference name in the default templates. It then walks
        // that type with a new visitor of this class, which recurses again for any pou found
        // inside the type.
        IInstanceTemplate template = this.mscData.getDefaultTemplates().getInstanceTemplateByName(typeName);

        LnsTypeTemplatesVisitor ltv = new LnsTypeTemplatesVisitor(this.mscData, this.nodeStack, this.instanceName, this.level);
        LnsInstanceTemplateWalker walker = new LnsInstanceTemplateWalker(ltv, this.mscData.getDefaultTemplates());

        template.acceptWalker((ILnsInstanceTemplateWalker) walker);
    }

}
