package com.dravera.pas.hwconfig.diagram.internal.custom.notation.providers.copypaste;

import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.gmf.runtime.emf.clipboard.core.ClipboardSupportUtil;
import org.eclipse.gmf.runtime.emf.clipboard.core.ObjectInfo;
import org.eclipse.gmf.runtime.emf.clipboard.core.PasteChildOperation;
import org.eclipse.gmf.runtime.emf.clipboard.core.internal.PasteIntoParentOperation;

/**
 * Pastes a hardware configuration element (a module) into its semantic parent at the position the
 * paste hint "postionSemantic" gives: each pasted element goes one slot after the one before.
 * Without the hint the element is appended.
 */
public class HwconfigPasteChildOperation extends PasteChildOperation {

	public HwconfigPasteChildOperation(PasteIntoParentOperation parentPasteProcess, ObjectInfo childEObjectInfo) {
		super(parentPasteProcess, childEObjectInfo);
	}

	@Override
	protected EObject doPasteInto(EObject eParent, EReference feature) {
		if (!feature.isMany()) {
			return super.doPasteInto(eParent, feature);
		}
		if (!handleCollision(feature, (List) eParent.eGet(feature, true), getEObject(), getChildObjectInfo())) {
			return getPastedElement();
		}
		Map<String, String> hints = getParentPasteProcess().getSpawningPasteOperation().getHintsMap();
		String hint = hints.get("postionSemantic");
		if (hint == null) {
			return ClipboardSupportUtil.appendEObjectAt(eParent, feature, getEObject());
		}
		int position = Integer.parseInt(hint) + 1;
		hints.put("postionSemantic", String.valueOf(position));
		return HwconfigClipboardSupportUtil.appendEObjectAt(position, eParent, feature, getEObject());
	}
}
