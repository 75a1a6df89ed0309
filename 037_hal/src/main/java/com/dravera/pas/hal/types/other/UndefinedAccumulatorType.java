/*
 * Models an accumulator whose type is undefined. Its name is always the localized undefined-type
 * message, and it keeps no node or type references. It hands itself to a type recogniser.
 */
package com.dravera.pas.hal.types.other;

import com.dravera.pas.hal.iec1131parsers.extensions.IASTTypesRecogniser;
import com.dravera.pas.hal.iec1131parsers.extensions.IType;
import com.dravera.pas.hal.iec1131parsers.extensions.ITypeReference;
import com.dravera.pas.hal.iec1131parsers.node.TextNode;
import com.dravera.pas.hal.internal.i18nresources.HALMessages;
import com.dravera.pas.hal.internal.semantics.typelibs.ITypeRecogniser;

import java.util.ArrayList;

public class UndefinedAccumulatorType implements IType {

  private String _name;

  /**
   * Passing null is harmless because setTypeName ignores its argument.
   */
  public UndefinedAccumulatorType() {
    setTypeName(null);
  }


  @Override
  public String getTypeName() {
    return this._name;
  }

  public void addTypeRef(ITypeReference ref) {
    // Do nothing
  }

  public void delTypeRef(ITypeReference ref) {
    // Do nothing
  }

  @Override
  public TextNode getNode() {
    return null;
  }

  /**
   * Callers get null here, not an empty list.
   */
  @Override
  public ArrayList<ITypeReference> getTypeRef() {
    return null;
  }

  /**
   * The recogniser must also implement ITypeRecogniser, or the cast throws ClassCastException.
   */
  @Override
  public void recogniseType(IASTTypesRecogniser recogniser) {
    ((ITypeRecogniser) recogniser).isAUndefinedAccumulatorType(this);

  }

  /**
   * The argument is ignored, so renaming is impossible.
   */
  @Override
  public void setTypeName(String name) {
    _name = HALMessages.getString("MSG_UNDEFINED_TYPE");
  }

  @Override
  public void clearTypeRef() {
    // Do nothing
  }

}
