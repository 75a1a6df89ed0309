package com.dravera.pas.platform.gui.pasNotifier;

/**
 * Told when the program has opened and when it is closing down.
 */
public interface IPasNotifier {

	public void notifyPasOpening();

	public void notifyPasClosingDown();
}
