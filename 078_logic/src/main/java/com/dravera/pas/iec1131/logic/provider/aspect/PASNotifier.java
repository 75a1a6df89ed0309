/*
 * On shutdown, deletes cloned POU files through PouPostPasteValidation. The opening notification
 * deliberately does nothing in this notifier.
 */
package com.dravera.pas.iec1131.logic.provider.aspect;

import com.dravera.pas.iec1131.logic.validation.PouPostPasteValidation;
import com.dravera.pas.platform.gui.pasNotifier.IPasNotifier;

public class PASNotifier implements IPasNotifier {

	@Override
	public void notifyPasClosingDown() {
		// cleanup cloned POU files on close
		PouPostPasteValidation.cleanupClonedPouFiles();

	}

	@Override
	public void notifyPasOpening() {

	}

}
