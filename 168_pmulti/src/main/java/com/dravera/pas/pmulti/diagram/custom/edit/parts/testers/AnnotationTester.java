package com.dravera.pas.pmulti.diagram.custom.edit.parts.testers;

import com.dravera.pas.pmulti.diagram.custom.edit.parts.AbstractBlockEditPart;

import java.util.List;

import org.eclipse.core.expressions.PropertyTester;

/**
 * PropertyTester which checks whether the selection is a single block edit part.
 *
 */
public class AnnotationTester extends PropertyTester {

	/**
	 * True only for a list holding exactly one element that is a block edit part. Empty lists,
	 * multiple selections and non-list receivers give false. The property name is not checked.
	 */
	@Override
	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {

		boolean result = false;

		//Check if the selection is an AbstractBlock Edit Part
		if(receiver instanceof List){
			List objList = (List)receiver;

			if( objList.size() == 1){
				Object selectedObject = objList.get(0);

				if(selectedObject instanceof AbstractBlockEditPart){
					result = true;
				}
			}
		}
		return result;
	}
}
