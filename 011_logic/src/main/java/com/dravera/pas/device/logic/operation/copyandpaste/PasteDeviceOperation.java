package com.dravera.pas.device.logic.operation.copyandpaste;

import com.dravera.pas.platform.model.ChildSideOfReference;
import com.dravera.pas.platform.model.ParentSideOfReference;

import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.core.service.IProvider;

/**
 * public class PasteDeviceOperation
 */
public class PasteDeviceOperation implements IOperation {

    /**
     * Both fields are set only by the constructor, so every provider this operation runs on
     * receives the same reference pair.
     */
    private ParentSideOfReference _psor;
    private ChildSideOfReference _csor;

    public PasteDeviceOperation(ParentSideOfReference psor, ChildSideOfReference csor) {
	setParentSide(psor);
	setChildSide(csor);
    }

    /**
     * Execute the paste operation on the given provider
     */
    @Override
    public Object execute(IProvider provider) {
	// The provider must implement IDeviceCopyAndPasteProvider. Any other provider makes this cast
	// throw ClassCastException.
	return ((IDeviceCopyAndPasteProvider) provider).pasteChildIntoParent(getParentSide(), getChildSide());
    }

    /**
     * set parent side of composition
     */
    private void setParentSide(ParentSideOfReference psor) {
	_psor = psor;
    }

    /**
     * @return parent side of composition
     */
    public ParentSideOfReference getParentSide() {
	return _psor;
    }

    /**
     * set child side of composition
     */
    private void setChildSide(ChildSideOfReference csor) {
	_csor = csor;
    }

    /**
     * @return child side of composition
     */
    public ChildSideOfReference getChildSide() {
	return _csor;
    }

}
