/*
 * Status text with a type and a priority, ordered so that errors sort first and, within the same
 * type, lower priority values come first.
 */
package com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.observer;

import org.eclipse.ui.services.IDisposable;

public class StatusMessage implements Comparable<StatusMessage>, IDisposable {
   private final MessageType type;
   private String            message;
   private final int         priority;

   public StatusMessage(MessageType type, String message, int priority) {
      this.type = type;
      this.message = message;
      this.priority = priority;
   }

   public MessageType getType() {
      return type;

   }

   public String getMessage() {
      return message;
   }

   public int getPriority() {
      return priority;
   }

   @Override
   public int compareTo(StatusMessage o) {
      if(o == null)
         throw new NullPointerException();
      // Example: ERROR with priority 5 against INFO with priority 1 gives -1, so the error comes
      // first. Two ERRORs with priorities 3 and 1 give 3 - 1 = 2, so priority 1 comes first.
      int result = compare(this.type, o.getType());
      if(result == 0)
         result = this.getPriority() - o.getPriority();
      return result;
   }

   @SuppressWarnings("nls")
   @Override
   public String toString() {
      return type + " - " + message;
   }

   // Errors sort first; any other differing type compares as greater
   private int compare(MessageType type1, MessageType type2) {
      if(type1 == type2)
         return 0;
      if(type1 == MessageType.ERROR)
         return -1;
      return 1;
   }

   /**
    * Only the text is cleared; getMessage returns null afterwards, while type and priority remain.
    */
   @Override
   public void dispose() {
      message = null;
   }
}
