// Stand-in for org.eclipse.gmf.runtime.emf.clipboard.core.PostPasteChildOperation (GMF runtime, not served on Maven Central).
package org.eclipse.gmf.runtime.emf.clipboard.core;

import java.util.Arrays;
import java.util.List;

/**
 * Runs after the children of a paste: pastes the auxiliary objects of an earlier child paste.
 */
public class PostPasteChildOperation extends OverridePasteChildOperation {
	private final List auxiliaryChildPasteProcesses;

	public PostPasteChildOperation(PasteChildOperation overriddenChildPasteOperation, List auxiliaryChildPasteProcesses) {
		super(overriddenChildPasteOperation);
		this.auxiliaryChildPasteProcesses = auxiliaryChildPasteProcesses;
		setPastedElement(overriddenChildPasteOperation.getPastedElement());
	}

	public PostPasteChildOperation(PasteChildOperation overriddenChildPasteOperation, PasteChildOperation[] auxiliaryChildPasteProcesses) {
		this(overriddenChildPasteOperation, Arrays.asList(auxiliaryChildPasteProcesses));
	}

	public void paste() throws Exception {
		for (Object p : auxiliaryChildPasteProcesses) {
			((PasteChildOperation) p).paste();
		}
	}
}
