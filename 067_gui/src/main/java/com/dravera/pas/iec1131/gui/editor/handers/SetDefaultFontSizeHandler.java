/*
 * Resets the editor font size by delegating to FontUtilities.setToDefaultFontSize; the event is
 * ignored and null is returned.
 */
package com.dravera.pas.iec1131.gui.editor.handers;

import com.dravera.pas.iec1131.gui.utilities.FontUtilities;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

public class SetDefaultFontSizeHandler extends AbstractHandler
{
	public Object execute(ExecutionEvent event) throws ExecutionException
	{
		FontUtilities.setToDefaultFontSize();	  
		
		return null;
	}
}
