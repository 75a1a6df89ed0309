/*
 * On leaving each pou node, strips a protected pou down to its interface. Direct children that are
 * input, output or in/out parameters, or sit at an input or output location, stay; all others are
 * removed. Kept children that are themselves protected lose their own children. Unprotected pous
 * are left unchanged.
 */
package com.dravera.ssp.compiler.common.algorithms.lns;

import com.dravera.ssp.compiler.common.interfaces.model.lns.ILnsNode;
import com.dravera.ssp.compiler.common.model.lns.ALnsNode;
import com.dravera.ssp.compiler.common.model.lns.LnsPouNode;
import com.dravera.ssp.compiler.constants.LocationTypeEnum;
import com.dravera.ssp.compiler.constants.SymbolClassEnum;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;

import java.util.Iterator;

public class LnsProtectedBlockDeletionVisitor extends ALnsVisitor
{
    public LnsProtectedBlockDeletionVisitor()
    {

    }

    @Override
    public VisitorStateEnum visitPouNodeEnd(LnsPouNode lnsPouNode)
    {
        removeUnprotectedChildren(lnsPouNode);
        return VisitorStateEnum.WORKING;
    }

    private void removeUnprotectedChildren(ALnsNode rootNote)
    {
        if (rootNote.isProtected())
        {
            // Iterator.remove lets children be dropped during the loop without a
            // ConcurrentModificationException.
            Iterator<ILnsNode> childIt = rootNote.getChildNodes().iterator();
            while (childIt.hasNext())
            {
                ALnsNode childNote = (ALnsNode) childIt.next();

                SymbolClassEnum symbolClassEnum = childNote.getSymbolClass();
                LocationTypeEnum locationTypeEnum = childNote.getIOLocationClass();

                // Any one of the five tests is enough; a child with another symbol class but an
                // INPUT_LOCATION location is kept.
                if (symbolClassEnum == SymbolClassEnum.IN_OUT ||
                    symbolClassEnum == SymbolClassEnum.INPUT ||
                    symbolClassEnum == SymbolClassEnum.OUTPUT ||
                    locationTypeEnum == LocationTypeEnum.INPUT_LOCATION ||
                    locationTypeEnum == LocationTypeEnum.OUTPUT_LOCATION
                    )
                {
                    if (childNote.isProtected())
                    {
                        // Only one level deep: children of a kept child that is not protected are
                        // untouched.
                        childNote.getChildNodes().clear();
                    }
                    continue;
                }

                childIt.remove();
            }
        }
    }

}
