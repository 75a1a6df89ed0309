/*
 * Shows the section for component block types, page definitions and pages, and for compound blocks
 * only when they carry a component block type. The element is unwrapped first, so a selected page
 * edit part reaches this test as its diagram element.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.filters;

import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.impl.PageDefinitionImpl;
import com.dravera.pas.pmulti.pmultiModel.impl.PageImpl;

/**
 *  View Filter for CRC Section.
 *
 */
public class CRCFilter extends AbstractFilter {

    @Override
    public boolean select(final Object toTest) {
        final Object obj = unwrap(toTest);
        if((obj instanceof ComponentBlockType) || (obj instanceof PageDefinitionImpl) || (obj instanceof PageImpl)) {
            return true;
        }
        else if(obj instanceof CompoundBlock) {
            CompoundBlock cb = (CompoundBlock)obj;
            // A compound block with a null CbType falls through and returns false.
            if(cb.getCbType() != null) {
                return true;
            }
        }
        return false;
    }
}
