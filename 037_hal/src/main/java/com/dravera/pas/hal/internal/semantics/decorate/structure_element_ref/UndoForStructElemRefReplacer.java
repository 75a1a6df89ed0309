/*
 * Reverts structure element initialisers that hold a parameter variable reference back to
 * structure element references, walking a tree depth first. Each reverted reference is also
 * removed from the decoration manager's changed variable references.
 */
package com.dravera.pas.hal.internal.semantics.decorate.structure_element_ref;

import com.dravera.pas.hal.DecorationManager;
import com.dravera.pas.hal.iec1131parsers.analysis.DepthFirstAdapter;
import com.dravera.pas.hal.iec1131parsers.node.AParamVariableReference;
import com.dravera.pas.hal.iec1131parsers.node.AStructElemRef;
import com.dravera.pas.hal.iec1131parsers.node.PStructElemInit;
import com.dravera.pas.hal.iec1131parsers.node.TTkIdentifier;

public class UndoForStructElemRefReplacer extends DepthFirstAdapter {
    private DecorationManager _decorationManager;


    public UndoForStructElemRefReplacer(DecorationManager decorationManager) {
        this._decorationManager = decorationManager;
    }



    @Override
    public void caseAParamVariableReference(AParamVariableReference node)
    {
        // Parameter references under any other parent are left unchanged.
        if(node.parent() instanceof PStructElemInit)
        {
            TTkIdentifier name = node.getName();

            // The new reference reuses the existing identifier token and copies the start and end
            // positions and lines, so it reports the same source location.
            AStructElemRef newStructElemref = new AStructElemRef(name);
            newStructElemref.setPos(node.getPos());
            newStructElemref.setLine(node.getLine());
            newStructElemref.setPosEnd(node.getPosEnd());
            newStructElemref.setLineEnd(node.getLineEnd());
            ((PStructElemInit) node.parent()).setElement(newStructElemref);
            ((PStructElemInit) node.parent()).setParamName(null);
            // Removal comes after the element is swapped, so the manager stops tracking the
            // detached reference.
            this._decorationManager.getChangedVarRefs().remove(node);
        }
    }
}
