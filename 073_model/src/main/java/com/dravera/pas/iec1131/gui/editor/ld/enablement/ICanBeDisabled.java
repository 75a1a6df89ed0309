package com.dravera.pas.iec1131.gui.editor.ld.enablement;

/**
 * A part of the ladder view that can be greyed out and brought back, for instance while the
 * diagram it shows is not the one running on the device.
 */
public interface ICanBeDisabled {

	void performEnable();

	void performDisable();
}
