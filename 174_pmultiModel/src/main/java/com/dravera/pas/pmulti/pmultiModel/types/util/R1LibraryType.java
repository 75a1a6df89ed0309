/*
 * Holds one library struct's name, its safety and its element list, as filled by
 * R1LibraryTypeAdapter and read by the splitter and merger factories.
 */
package com.dravera.pas.pmulti.pmultiModel.types.util;

import com.dravera.pas.platform.interaspect.interfaceModel.Safetytype;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores data loaded from a R1 library type.
 *
 */
public class R1LibraryType {

  /**
   * Elements keep insertion order, and getElements returns this list itself, not a copy.
   */
  private List<R1LibraryTypeElement> _elements = new ArrayList<>();
  /**
   * Null until setStructSafety is called.
   */
  private Safetytype _safety;
  private String _structName;

  public void addElement(R1LibraryTypeElement input) {
    _elements.add(input);
  }

  public List<R1LibraryTypeElement> getElements() {
    return _elements;
  }

  public void setStructSafety(Safetytype safety) {
    _safety = safety;
  }

  public Safetytype getStructSafety() {
    return _safety;
  }
  
  public String getStructName() {
    return _structName;
  }

  public void setStructName(String structName) {
    _structName = structName;
  }
}
