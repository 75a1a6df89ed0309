package com.dravera.pas.ethip.gui.editor;

import com.dravera.pas.ethip.model.EthipConfiguration;

import java.util.Observable;

/**
 * The Class EthipGUIElements.
 */
public class EthipGUIElements extends Observable {

  /** The _ethip configuration. */
  private EthipConfiguration _ethipConfiguration;
  
  /** The _module instance multiplier. */
  private int _moduleInstanceMultiplier = 1;
  
  /** The _module array multiplier. */
  private int _moduleArrayMultiplier = 2;
 
  /** The _selected list element. */
  private int _selectedListElement = -1;
  
  /** The _is input module list selected. */
  private boolean _isInputModuleListSelected = true;
  
  /** The _is array container type. */
  private boolean _isArrayContainerType = true;
  
  /**
   * Gets the ethip configuration.
   * 
   * @return the ethip configuration
   */
  public EthipConfiguration getEthipConfiguration() {
    return _ethipConfiguration;
  }

  /**
   * Sets the ethip configuration.
   * 
   * @param ethipConfig
   *          the new ethip configuration
   */
  public void setEthipConfiguration(EthipConfiguration ethipConfig) {
    this._ethipConfiguration = ethipConfig;
    // Each setter marks the object changed and notifies synchronously on the calling thread, even
    // when the value did not change.
    setChanged();
    // Observers receive the new value as the notify argument.
    notifyObservers(ethipConfig);
  }
  
  /**
   * Gets the module instance multiplier.
   * 
   * @return the module instance multiplier
   */
  public int getModuleInstanceMultiplier() {
    return _moduleInstanceMultiplier;
  }

  
  /**
   * Sets the module instance multiplier.
   * 
   * @param moduleMultiplier
   *          the new module instance multiplier
   */
  public void setModuleInstanceMultiplier(int moduleMultiplier) {
    this._moduleInstanceMultiplier = moduleMultiplier;
    setChanged();
    // This setter, setModuleArrayMultiplier and setSelectedListElement all pass an Integer, so
    // observers cannot tell which value changed from the argument's type alone.
    notifyObservers(moduleMultiplier);
  }

  /**
   * Gets the module array multiplier.
   * 
   * @return the module array multiplier
   */
  public int getModuleArrayMultiplier() {
    return _moduleArrayMultiplier;
  }

  /**
   * Sets the module array multiplier.
   * 
   * @param arraySize
   *          the new module array multiplier
   */
  public void setModuleArrayMultiplier(int arraySize) {
    this._moduleArrayMultiplier = arraySize;
    setChanged();
    notifyObservers(arraySize);
  }
  
  /**
   * Checks if is input module list selected.
   * 
   * @return true, if is input module list selected
   */
  public boolean isInputModuleListSelected() {
    return _isInputModuleListSelected;
  }

  /**
   * Sets the input module list selected.
   * 
   * @param isInputModuleListSelected
   *          the new input module list selected
   */
  public void setInputModuleListSelected(boolean isInputModuleListSelected) {
    this._isInputModuleListSelected = isInputModuleListSelected;
    setChanged();
    notifyObservers(isInputModuleListSelected);
  }
  
  /**
   * Gets the selected list element.
   * 
   * @return the selected list element
   */
  public int getSelectedListElement() {
    // -1 is the initial value and means that no element is selected.
    return _selectedListElement;
  }

  /**
   * Sets the selected list element.
   * 
   * @param selectedListElement
   *          the new selected list element
   */
  public void setSelectedListElement(int selectedListElement) {
    this._selectedListElement = selectedListElement;
    setChanged();
    notifyObservers(selectedListElement);
  }
  
  /**
   * Checks if is array module type.
   * 
   * @return true, if is array module type
   */
  public boolean isArrayModuleType() {
    // Returns the flag set by setArrayContainerType.
    return _isArrayContainerType;
  }

  /**
   * Sets the array container type.
   * 
   * @param isArrayContainerType
   *          the new array container type
   */
  public void setArrayContainerType(boolean isArrayContainerType) {
    this._isArrayContainerType = isArrayContainerType;
    setChanged();
    notifyObservers(isArrayContainerType);
  }

}
