/*
 * Finds the index ranges for the subscript of a possibly nested array variable reference.
 * getSubscriptSubranges walks inward to the base variable and resolves its type through the
 * AstController's type retriever and user-defined resolver. It then steps through one array
 * specification for each extra nesting level and reads that array's subranges. Each call builds
 * its own visitors, so calls share no state.
 */
package com.dravera.pas.hal.internal.nodeutils;

import com.dravera.pas.hal.AstController;
import com.dravera.pas.hal.astvisitors.ArraySpecInitVisitor;
import com.dravera.pas.hal.astvisitors.VariableRefTypeRetriever;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayType;
import com.dravera.pas.hal.iec1131parsers.node.AArrayVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.PArraySpecInit;
import com.dravera.pas.hal.iec1131parsers.node.PSubrange;
import com.dravera.pas.hal.iec1131parsers.node.PVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.visitors.ArrayRangesRetriever;
import com.dravera.pas.hal.types.UserDefinedResolver;

import java.util.ArrayList;

/**
 * Util class for Variable-Reference Operations
 */
public class ArrayVariableReferenceUtils
{
    /**
     * Retrieves the Subscript Subranges applied to the array variable reference
     * @param node - The array variable reference
     * @return - the list of subscript variable ranges
     */
    public static ArrayList<PSubrange> getSubscriptSubranges(AArrayVariableReference node, AstController ctlr)
    {
        // Walk down the chain of nested array references. For three nested references the loop
        // runs twice, leaving arrayDepth at 2 and currentVarRef at the innermost one.
        AArrayVariableReference currentVarRef = node;
        int arrayDepth = 0;

        // Stays null unless an array specification is found. Callers get null, not an empty list,
        // when the type cannot be resolved or is not an array.
        ArrayList<PSubrange> subranges = null;
        VariableRefTypeRetriever variableRefVisitor = new VariableRefTypeRetriever(ctlr);
        while(currentVarRef.getVariableReference() instanceof AArrayVariableReference)
        {
            currentVarRef = (AArrayVariableReference) currentVarRef.getVariableReference();
            arrayDepth++;
        }
        PVariableReference var = currentVarRef.getVariableReference();

        variableRefVisitor.reset();
        var.apply(variableRefVisitor);

        IType type = variableRefVisitor.getType();
        if (type != null)
        {
            UserDefinedResolver  userDefinedResolver = new UserDefinedResolver(ctlr);
            userDefinedResolver.resetValues();
            type.recogniseType(userDefinedResolver);

            IType aggregateType = userDefinedResolver.getAggregateType();

            ArraySpecInitVisitor arrayTypeVisitor = new ArraySpecInitVisitor(ctlr);

            // Each remaining level moves aggregateType one array specification further in. If a
            // level is not an AArrayType, or the visitor yields null, the walk ends early and the
            // check below leaves the result null.
            while(arrayDepth > 0)
            {
                arrayTypeVisitor.reset();
                if (aggregateType instanceof AArrayType)
                {
                    aggregateType.getNode().apply(arrayTypeVisitor);
                    aggregateType = arrayTypeVisitor.getArrayType();
                }
                else
                {
                    break;
                }
                arrayDepth--;
            }

            if (aggregateType != null && aggregateType instanceof  AArrayType)
            {
                ArrayRangesRetriever visitor = new ArrayRangesRetriever();
                aggregateType.recogniseType(visitor);

                PArraySpecInit arraySpecInit = visitor.getSpecInit();

                if (arraySpecInit != null)
                {
                    if (subranges == null)
                        subranges = new ArrayList<>();

                    subranges.addAll(arraySpecInit.getSpecification().getSubranges());
                }
            }
        }

        return subranges;
    }
}
