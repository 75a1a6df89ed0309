/*
 * Command handler that enlarges the editor font by calling FontUtilities.increaseFontSize,
 * returning null as the command result.
 */
package com.dravera.pas.iec1131.gui.editor.handers;

import com.dravera.pas.iec1131.gui.utilities.FontUtilities;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

public class IncreaseFontSizeHandler extends AbstractHandler
{
    @Override
    public Object execute(ExecutionEvent event) throws ExecutionException
    {
        FontUtilities.increaseFontSize();
        return null;
    }
}
