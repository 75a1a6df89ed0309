package com.dravera.pas.pmulti.diagram.custom.properties.filters;

import com.dravera.pas.pmulti.pmultiModel.AspectBlock;
import com.dravera.pas.pmulti.pmultiModel.ComponentBlockType;
import com.dravera.pas.pmulti.pmultiModel.CompoundBlock;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.PageDefinition;

/**
 * Verifies for the selected object to be an aspect block, compound block, component block type,
 * page definition or page to display the name value section.
 */
public class NameValueFilter extends AbstractFilter {
    @Override
    public boolean select(Object toTest) {
        Object obj = unwrap(toTest);
        // instanceof is false for null, so an empty selection yields false. Any one of the five
        // model types is enough.
        if (obj instanceof AspectBlock || obj instanceof CompoundBlock || obj instanceof ComponentBlockType || obj instanceof PageDefinition
                || obj instanceof Page) {
            return true;
        }
        return false;
    }
}
