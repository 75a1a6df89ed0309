/*
 * Turns one cross-reference hit into the three strings a result row shows: block, location and
 * access. A ladder rail (`InputMulti`/`OutputMulti`) gets its page name, a rail label and the
 * declared interface category. A `CallingBlockObject` has its strings copied over as they are. Any
 * other element leaves all three strings null, and the raw element stays available through
 * `getElement`.
 */
package com.dravera.pas.pmulti.logic.crossreference;

import com.dravera.pas.pmulti.logic.internal.i18n.PASmultiLogicMessages;
import com.dravera.pas.pmulti.pmultiModel.AbstractLadderBlock;
import com.dravera.pas.pmulti.pmultiModel.InputMulti;
import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;
import com.dravera.pas.pmulti.pmultiModel.OutputMulti;
import com.dravera.pas.pmulti.pmultiModel.Page;
import com.dravera.pas.pmulti.pmultiModel.util.MultiModelUtils;

public class MultiVariableCrossReferenceBean {
	String _block;
	String _location;
	String _access;
	Object _element;
	
	public MultiVariableCrossReferenceBean(Object element) {
		_element = element;
		
		// For a ladder element, the block column shows the name of the page that holds it, found
		// by walking up from the child.
		if(element instanceof AbstractLadderBlock) {
			Page page = MultiModelUtils.getPageFromChild((AbstractLadderBlock) element);
			
			_block = page.getName();
			
			if (element instanceof InputMulti) {
				_location = PASmultiLogicMessages.CROSS_REFERENCE_LEFT_RAIL;
			}
			
			if (element instanceof OutputMulti) {
				_location = PASmultiLogicMessages.CROSS_REFERENCE_RIGHT_RAIL;
			}
			
			InterfaceCategory type = null;
			// The category comes from the rail's own interface toward the page: the output side of
			// an input rail and the input side of an output rail.
			if(element instanceof InputMulti) {
				InputMulti im = (InputMulti) element;
				type = im.getOutput().getCategory();
			} else if (element instanceof OutputMulti) {
				OutputMulti om = (OutputMulti) element;
				type = om.getInput().getCategory();
			}
			_access = new StringBuilder(String.valueOf(PASmultiLogicMessages.CROSS_REFERENCE_ACCESS_DECL)).append(": ").append(type).toString();
		} else if (element instanceof MultiVariableCrossReferenceResultData.CallingBlockObject){
			// Fields are remapped here: the caller's reference (a page name) becomes the block
			// column, and its location (a block name) becomes the location column.
			_block = ((MultiVariableCrossReferenceResultData.CallingBlockObject) element).getReference();
			_location = ((MultiVariableCrossReferenceResultData.CallingBlockObject) element).getLocation();
			_access = ((MultiVariableCrossReferenceResultData.CallingBlockObject) element).getReadWrite();
		}
	}

	public String getBlock() {
		return _block;
	}

	public String getLocation() {
		return _location;
	}

	public String getAccess() {
		return _access;
	}
	
	public Object getElement() {
		return _element;
	}
}
