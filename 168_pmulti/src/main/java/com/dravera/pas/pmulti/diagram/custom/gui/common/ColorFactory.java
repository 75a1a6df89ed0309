/*
 * Hands out cached SWT colours for the diagram GUI. Each getter checks its static field and
 * creates the colour again when the field is null or the colour has been disposed. The Color is
 * built inside syncExec on the default Display, so the getter can be called from any thread and
 * still gets the colour back. getCategoryColor picks one of these colours for an interface
 * category.
 */
package com.dravera.pas.pmulti.diagram.custom.gui.common;

import com.dravera.pas.pmulti.pmultiModel.InterfaceCategory;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Display;

/**
 * 
 * The colour factory defines the colours that we use in our GUI
 *
 */
public class ColorFactory {

	/**
	 * These fields are the cache. Each one is written only by its own getter, inside a syncExec
	 * runnable.
	 */
	private static Color _black;
	private static Color _activeEditor;
	private static Color _white;
	private static Color _diabledColour;
	private static Color _parameter;
	private static Color _HardwarePointWithPhysicalIO;
	private static Color _hardwarePointWithoutPhysicalIO;
	private static Color _connectionPoint;

	/**
	 * The default Display is captured once, when the class loads, and every getter creates its
	 * colour through it.
	 */
	private static Display _display = Display.getDefault();

	public static Color BLACK() {
		if (_black == null || _black.isDisposed()) {
			// syncExec runs the runnable on the UI thread and waits for it to finish, so _black is
			// set by the time the return is reached.
			_display.syncExec(new Runnable() {
				@Override
				public void run() {
					_black = new Color(null, 0, 0, 0);
				}
			});
		}
		return _black;
	}

	public static Color WHITE() {
		if (_white == null || _white.isDisposed()) {
			_display.syncExec(new Runnable() {
				@Override
				public void run() {
					_white = new Color(null, 255, 255, 255);
				}
			});
		}
		return _white;
	}

	/**
	 * The background of the editor's type/instance bar while the editor has the focus: the
	 * platform's colour of an active title.
	 */
	public static Color ActiveEditorColor() {
		if (_activeEditor == null || _activeEditor.isDisposed()) {
			_display.syncExec(new Runnable() {
				@Override
				public void run() {
					// This copies the RGB of the system title-gradient colour into a new Color
					// object rather than returning the system colour itself.
					_activeEditor = new Color(null, _display.getSystemColor(SWT.COLOR_TITLE_BACKGROUND_GRADIENT).getRGB());
				}
			});
		}
		return _activeEditor;
	}

	public static Color getDisabledColour() {

		if (_diabledColour == null || _diabledColour.isDisposed()) {

			_display.syncExec(new Runnable() {
				@Override
				public void run() {
					_diabledColour = new Color(null, 230, 230, 230);
				}
			});
		}
		return _diabledColour;
	}

	public static Color getParameter() {
		if (_parameter == null || _parameter.isDisposed()) {
			_display.syncExec(new Runnable() {
				@Override
				public void run() {
					_parameter = new Color(null, 177, 108, 108);
				}
			});
		}
		return _parameter;
	}

	public static Color getHardwarePointWithPhysicalIO() {
		if (_HardwarePointWithPhysicalIO == null || _HardwarePointWithPhysicalIO.isDisposed()) {
			_display.syncExec(new Runnable() {
				@Override
				public void run() {
					_HardwarePointWithPhysicalIO = new Color(null, 20, 70, 146);
				}
			});
		}
		return _HardwarePointWithPhysicalIO;
	}

	public static Color getHardwarePointWithoutPhysicalIO() {
		if (_hardwarePointWithoutPhysicalIO == null || _hardwarePointWithoutPhysicalIO.isDisposed()) {
			_display.syncExec(new Runnable() {
				@Override
				public void run() {
					_hardwarePointWithoutPhysicalIO = new Color(null, 130, 166, 208);
				}
			});
		}
		return _hardwarePointWithoutPhysicalIO;
	}

	public static Color getConnectionPoint() {
		if (_connectionPoint == null || _connectionPoint.isDisposed()) {
			_display.syncExec(new Runnable() {
				@Override
				public void run() {
					// This has the same RGB as BLACK() but is kept as its own cached instance.
					_connectionPoint = new Color(null, 0, 0, 0);

				}
			});
		}
		return _connectionPoint;
	}
	
	/**
	 * The category must not be null, or the switch on the enum throws. HARDWARE_POINTS maps to the
	 * colour for hardware points without physical IO, PARAMETERS maps to the parameter colour, and
	 * every other category maps to the connection-point colour.
	 */
	public static Color getCategoryColor(InterfaceCategory category){
		switch (category) {
		case HARDWARE_POINTS:
			return getHardwarePointWithoutPhysicalIO();
		case PARAMETERS:
			return getParameter(); 
		default:
			return getConnectionPoint() ; 
		}
	}
}
