package com.dravera.pas.iec1131.debug.gui.controlforce;

import com.dravera.pas.iec1131.gui.internal.resources.ResourceMessages;

/**
 * Defines an enumeration of known action types used by they Control/Force Editor to invoke specific actions.
 */
public enum ActionType
{
   /** OK button action. */
   OK(ResourceMessages.COMMON_MESSAGE_BUTTON_OK),
   /** ONLINE ACTION button action. */
   ONLINE_ACTION(com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages.BUTTON_ControlNow),
   /** CANCEL button action. */
   CANCEL(ResourceMessages.COMMON_MESSAGE_BUTTON_CANCEL),
   /** DELETE button action. */
   DELETE(com.dravera.pas.iec1131.debug.gui.internal.resources.ResourceMessages.BUTTON_Clear),
   /** Used as part of fallback. */
   UNDEFINED("");

   /** Action type id loaded as value on SWT widgets. */
   public static final String ACTION_TYPE_ID = "control.force.widget.action.type"; //$NON-NLS-N$

   /** Enumeration type name. */
   private String _actionName;

   /**
    * Constructor.
    * 
    * @param name
    *           the string represention of the enumeration
    */
   ActionType(String name)
   {
      // The name is a button label. UNDEFINED has an empty one because it is only the fallback
      // from parseActionType.
      _actionName = name;
   }

   /**
    * Returns the name associated with the enumeration type.
    * 
    * @return the enumeration type name in its string representation
    */
   public String getName()
   {
      // Returns the label given at construction, not the enum constant's name.
      return _actionName;
   }
}
