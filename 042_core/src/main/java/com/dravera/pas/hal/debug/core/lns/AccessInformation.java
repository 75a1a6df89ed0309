package com.dravera.pas.hal.debug.core.lns;

import com.dravera.pas.hal.debug.adapter.model.values.DebugError;

import java.util.ArrayList;

/**
 * Result slot for one requested variable: either access information from the name service or an
 * error.
 */
public class AccessInformation {
  private ArrayList<Integer> _accessInformation = null;
  private String _fullyQualifiedName;
  private DebugError _debugError;
  
  /**
   * @return the debugError
   */
  public DebugError getError()
  {
    return _debugError;
  }

  /**
   * Used for request slots; access information and error stay null until a response fills one of
   * them.
   */
  public AccessInformation(String variable)
  {
    _fullyQualifiedName = variable;
  }
  
  /**
   * Used when a result carries only an error and no variable name.
   */
  public AccessInformation(DebugError error)
  {
    _debugError = error;
  }
  
  /**
   * Returns the accessInformation.
   * @return ArrayList<Integer>
   */
  public ArrayList<Integer> getAccessInformation() {
    // Null until a response has set it.
    return _accessInformation;
  }
  
  /**
   * Returns the fullyQualifiedName.
   * @return String
   */
  public String getFullyQualifiedName() {
    return _fullyQualifiedName;
  }
  
  /**
   * Sets the accessInformation.
   * @param information The accessInformation to set
   */
  public void setAccessInformation(ArrayList<Integer> information) {
    _accessInformation = information;
  }

  /**
   * @param debugError the debugError to set
   */
  public void setError(DebugError debugError)
  {
    _debugError = debugError;
  }
}
