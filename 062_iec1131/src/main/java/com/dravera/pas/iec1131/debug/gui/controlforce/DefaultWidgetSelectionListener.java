package com.dravera.pas.iec1131.debug.gui.controlforce;

import com.dravera.pas.iec1131.debug.model.WatchedVariable;

import java.util.function.Supplier;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * Default widget selection listener.
 */
public class DefaultWidgetSelectionListener extends AWidgetActionSelectionListener
{
   /**
    * Constructor.
    * 
    * @param variable
    *           the parent variable
    * @param shell
    *           the shell in which the widget resides
    * @param viewer
    *           the viewer to be refreshed or initialized
    * @param valueSupplier
    *           the object providing value for widget
    * @param focusIfErrorSink
    *           the control which should receive focus if error is discovered
    * @PRQA S 3229 -- The WatchedVariable as a parameter is required.
    */
   public DefaultWidgetSelectionListener(WatchedVariable variable, Shell shell, Viewer viewer,
         Supplier<String> valueSupplier, Control focusIfErrorSink)
   {
      // Adds nothing to the base class: the supplier text is stripped of underscores, validated
      // and set, and an empty text clears the variable.
      super(variable, shell, viewer, valueSupplier, focusIfErrorSink);
   }
}
