package com.dravera.pas.pmulti.diagram.custom.properties.filters;

import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

/**
 * Property View Filter for the delay time section; it no longer matches any element.
 *
 *
 */
@Deprecated
public class DelayTimeFilter extends AbstractFilter {

    @Override
    public boolean select(final Object object) {
        // unwrap still runs and may log, but nameMatches is false for every element.
        Object element = unwrap(object);
        if (element != null && nameMatches(element)) {
            return true;
        }
        return false;
    }

    private boolean nameMatches(final Object element) {
        boolean isBlock = (element instanceof AbstractBlock);
        return false;
    }
}
