/*
 * Callback through which a source element reports events such as highlighting, visibility changes
 * or a double click on complex data.
 */
package com.dravera.pas.iec1131.debug.gui.powerflow.sourceelements;

public interface ISourceElementListener {

  enum SourceElementEvent {
    ELEMENT_HIGHLIGHTED,
    DISPLAYER_ADDED,
    NOT_VISIBLE,
    VISIBLE,
    DDT_DOUBLE_CLICK  
  }
  
  void handleSourceElementEvent(AASourceElement sourceElement, SourceElementEvent event);
}
