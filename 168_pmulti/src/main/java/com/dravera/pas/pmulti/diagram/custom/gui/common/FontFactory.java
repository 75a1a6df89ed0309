/*
 * Creates one shared label font on first use and creates it again whenever it has been disposed.
 * Creation runs through the default display's syncExec, so a caller waits until the font exists.
 */
package com.dravera.pas.pmulti.diagram.custom.gui.common;

import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.widgets.Display;

public class FontFactory {
	
	private static Font _typeInstanceLabelFont;
	
	private static Display _display = Display.getDefault();
	
	public static Font TypeInstanceLabelFont(){
		if (_typeInstanceLabelFont == null || _typeInstanceLabelFont.isDisposed()){
			_display.syncExec(new Runnable() {
				@Override
				public void run(){
					_typeInstanceLabelFont = new Font(_display,"Tahoma",10,4);
				}
			});
		}
		return _typeInstanceLabelFont;
	}

}
