package com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.observer;

/**
 * Widgets implementing this apply or restore their internal model when the dialog is confirmed
 * with OK or cancelled.
 */
public interface NotFullyLinkedWidget {

	/**
	 * Method which load the data which were stored in the internal model and
	 * validate the data of the widget
	 */
	void processOKAction();

	/**
	 * Method which restore the data in the internal model and update the data
	 * in the widget
	 */
	void processCancelAction();

}
