package com.dravera.pas.ethip.gui.editor;

import java.util.HashMap;

import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.IMessageManager;

/**
 * The Class EthipErrorManager administers the error messages in the ethip editor.
 */
public class EthipErrorManager {

  /** The _ethip view message manager. */
  private IMessageManager _ethipViewMessageManager = null;

  /** The _error messages map. */
  private HashMap<Object, String> _errorMessagesMap;
  
  /** The _info messages map. */
  private HashMap<Object, String> _infoMessagesMap;

  /**
   * Instantiates a new ethip error manager.
   * 
   * @param mform
   *          the managed form
   */
  public EthipErrorManager(IManagedForm mform) {
    // initialize the ethip view message manager
    _ethipViewMessageManager = mform.getMessageManager();
    _errorMessagesMap = new HashMap<Object, String>();
    _infoMessagesMap = new HashMap<Object, String>();
  }

  /**
   * Adds the message.
   * 
   * @param key
   *          the key
   * @param errorLevel
   *          the error level
   * @param errorText
   *          the error text
   */
  public void addMessage(Object key, int errorLevel, String errorText) {
    // Every message is shown on the form whatever its level, but only ERROR and INFORMATION
    // messages are also recorded here.
    _ethipViewMessageManager.addMessage(key, errorText, null, errorLevel);
    if (errorLevel == IMessageProvider.ERROR) {
      // Adding again under the same key replaces the stored text, so each key counts at most once.
      _errorMessagesMap.put(key, errorText);
    } else if (errorLevel == IMessageProvider.INFORMATION) {
      _infoMessagesMap.put(key, errorText);
    }
  }

  /**
   * Removes the message.
   * 
   * @param key
   *          the key
   * @param errorLevel
   *          the error level
   */
  public void removeMessage(Object key, int errorLevel) {
    // The form drops the message by key alone, but the map entry is removed only if errorLevel
    // matches the level it was added with; a mismatch leaves hasErrorMessages() returning true.
    _ethipViewMessageManager.removeMessage(key);
    if (errorLevel == IMessageProvider.ERROR) {
      _errorMessagesMap.remove(key);
    } else if (errorLevel == IMessageProvider.INFORMATION) {
      _infoMessagesMap.remove(key);
    }
  }

  /**
   * Removes all messages.
   */
  public void removeAllMessages() {
    _ethipViewMessageManager.removeAllMessages();
    _errorMessagesMap.clear();
    _infoMessagesMap.clear();
  }

  /**
   * Checks for error messages.
   * 
   * @return true, if successful
   */
  public boolean hasErrorMessages() {
    // Counts only ERROR messages added through this class and not yet removed; messages put on the
    // form by other code are not seen.
    if (_errorMessagesMap.size() > 0) {
      return true;
    }
    return false;
  }
}
