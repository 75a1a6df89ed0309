// Stand-in for org.eclipse.gmf.runtime.emf.clipboard.core.OverridePasteChildOperation (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.emf.clipboard.core;

/**
 * A paste child operation that takes the place of another one.
 */
public class OverridePasteChildOperation extends PasteChildOperation {
	private final PasteChildOperation overriddenChildPasteOperation;

	public OverridePasteChildOperation(PasteChildOperation overriddenChildPasteOperation) {
		super(overriddenChildPasteOperation.getParentPasteProcess(), overriddenChildPasteOperation.getChildObjectInfo());
		this.overriddenChildPasteOperation = overriddenChildPasteOperation;
		setEObject(overriddenChildPasteOperation.getEObject());
	}

	public PasteChildOperation getOverriddenChildPasteOperation() {
		return overriddenChildPasteOperation;
	}
}
