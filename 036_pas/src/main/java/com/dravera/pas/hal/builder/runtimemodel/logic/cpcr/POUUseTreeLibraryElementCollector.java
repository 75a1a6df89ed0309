/*
 * Walks a POU usage tree and records the name of each POU that belongs to an external library. For
 * each such POU it also records the type names that its AST depends on. The names build up in one
 * set across all visited nodes, and callers read them afterwards.
 */
package com.dravera.pas.hal.builder.runtimemodel.logic.cpcr;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.builder.runtimemodel.logic.astvisitors.HierCRCDependentTypesCollector;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.pouusetree.IPOUUsageNode;
import com.dravera.pas.hal.pouusetree.visitors.POUUsageTreeVisitor;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class POUUseTreeLibraryElementCollector extends POUUsageTreeVisitor
{

    private final AstController astController;
    private final Set<String> collectedElemNames = new HashSet<String>();
    /**
     * One collector is shared by all nodes and reset before each use, so types from one POU are
     * not carried into the next.
     */
    private final HierCRCDependentTypesCollector dependentTypesCollector = new HierCRCDependentTypesCollector(); 

    public POUUseTreeLibraryElementCollector(AstController astController)
    {
        this.astController = astController;
    }

    @Override
    public void casePOUUsageNode(IPOUUsageNode node)
    {
        // Only POUs from an external library are recorded; other nodes add nothing but are still
        // traversed.
        if (astController.getLibManager().isPOUInExternalLibraryByName(node.getNodeName())) {
            collectedElemNames.add(node.getNodeName());
            dependentTypesCollector.reset();
            node.getASTNode().apply(dependentTypesCollector);
            Set<IType> dependentTypes = dependentTypesCollector.getTypes();
            if(dependentTypes!=null){
	            for (IType type : dependentTypes) {
	            	collectedElemNames.add(type.getTypeName());
	            }
            }
        }
        // The super call continues into child nodes, so library POUs used at any depth are
        // collected.
        super.casePOUUsageNode(node);
    }

    /**
     * @return the collectedElemNames
     */
    public Collection<String> getCollectedLibElems()
    {
        // Returns the live set, so later visits still add to the collection a caller already
        // holds.
        return collectedElemNames;
    }

}
