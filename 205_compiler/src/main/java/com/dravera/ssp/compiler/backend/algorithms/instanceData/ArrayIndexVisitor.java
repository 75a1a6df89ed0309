/*
 * Builds a string of bracketed index ranges from the count ranges of each base or structure object
 * the visitor is called on, and keeps the reference name of the most recent one as the type.
 */
package com.dravera.ssp.compiler.backend.algorithms.instanceData;

import com.dravera.ssp.compiler.common.algorithms.lns.ALnsInstanceTemplateVisitor;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IInstanceObject;
import com.dravera.ssp.compiler.common.interfaces.model.instanceTemplates.IRange;
import com.dravera.ssp.compiler.constants.VisitorStateEnum;

import java.util.ArrayList;
import java.util.List;

public class ArrayIndexVisitor extends ALnsInstanceTemplateVisitor {

	private final List<Exception> errors = new ArrayList<Exception>();
	/**
	 * Starts empty and is only ever appended to, so ranges from every visited object pile up in
	 * visiting order; an object without ranges adds nothing.
	 */
	private String indices = "";
	private String type;
	
	public String getIndices() {
		return indices;
	}
	
	public String getType() {
		return type;
	}

    @Override
    public VisitorStateEnum actOnBaseObjectBegin(IInstanceObject currentInstanceObject) {
        
    	indices += formatRanges(currentInstanceObject.getCount());
        type = currentInstanceObject.getReferenceName();

        return VisitorStateEnum.COMPLETE;
    }

    @Override
    public VisitorStateEnum actOnStructureObjectBegin(IInstanceObject currentInstanceObject) {
    	
    	indices += formatRanges(currentInstanceObject.getCount());
        type = currentInstanceObject.getReferenceName();

        return VisitorStateEnum.COMPLETE;
    }

    /**
     * Writes one "[lower,upper]" pair per range: ranges 0..3 and 1..2 give "[0,3][1,2]". A null or
     * empty array gives "".
     */
    private String formatRanges(IRange[] ranges) {
        
    	StringBuffer result = new StringBuffer();
    	if (ranges != null && ranges.length > 0) {
			for (IRange range : ranges) {
				result.append(String.format("[%d,%d]", range.lower(), range.upper()));
			}
        }

    	return result.toString();
    }
	
	public boolean hasErrors() {
		return errors.size() > 0;
	}

	public List<Exception> getErrors() {
		return errors;
	}
}
