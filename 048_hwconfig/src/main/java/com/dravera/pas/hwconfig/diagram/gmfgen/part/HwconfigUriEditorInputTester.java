/*
 * True only for a URIEditorInput whose URI ends in the extension hwconfig_notation; method, args
 * and expectedValue are ignored, and a null receiver gives false.
 */
package com.dravera.pas.hwconfig.diagram.gmfgen.part;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.emf.common.ui.URIEditorInput;

public class HwconfigUriEditorInputTester extends PropertyTester {

	@Override
	public boolean test(Object receiver, String method, Object[] args, Object expectedValue) {
		if (false == receiver instanceof URIEditorInput) {
			return false;
		}
		URIEditorInput editorInput = (URIEditorInput) receiver;
		return "hwconfig_notation" //$NON-NLS-1$
				.equals(editorInput.getURI().fileExtension());
	}

}
