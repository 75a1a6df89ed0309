package com.dravera.pas.pmulti.pmultiModel.types.util;

/**
 * Describes an element of an R1 library type (e.g. a splitter or merger
 * element).
 *
 */
public class R1LibraryTypeElement {

  private final String _name;

  private final String _dataType;

  /**
   * Set only through the three-argument constructor.
   */
  private boolean _isArraySubElement = false;

  public R1LibraryTypeElement(String name, String dataType) {
    _name = name;
    _dataType = dataType;

  }

  public R1LibraryTypeElement(String name, String dataType, boolean isArraySubElement) {
    this(name, dataType);
    _isArraySubElement = isArraySubElement;
  }

  /**
   * Returns the name with brackets.
   */
  public String getName() {
    return getName(true);
  }

  /**
   * Returns the name.
   *
   * @param includeBrackets
   *          the name includes the '[' and ']' chars, if true.
   */
  public String getName(boolean includeBrackets) {
    // Every '[' and ']' is removed, e.g. "IN[3]" becomes "IN3". Names of non-array elements are
    // returned unchanged.
    if (isArraySubElement() && !includeBrackets) {
      return _name.replace("[","").replace("]","");
    }
    return _name;
  }

  public String getDataType() {
    return _dataType;
  }

  public boolean isArraySubElement() {
    return _isArraySubElement;
  }

}
