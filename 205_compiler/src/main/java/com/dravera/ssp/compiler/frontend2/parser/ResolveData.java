/*
 * Bundles a namespace, function data, complex function types and all symbols as public fields;
 * each getter returns the field itself, so changes made through a returned list are seen by every
 * holder, and any field never assigned stays null.
 */
package com.dravera.ssp.compiler.frontend2.parser;

import com.dravera.ssp.compiler.frontend2.ast.Namespace;
import com.dravera.ssp.compiler.frontend2.ast.Symbol;
import com.dravera.ssp.compiler.frontend2.model.ast.types.FunctionType;

import java.util.LinkedList;

public class ResolveData
{
  public Namespace namespace;
  public LinkedList<FunctionData> functionData;
  public LinkedList<FunctionType> complexFunctionTypes;
  public LinkedList<Symbol> allSymbols;
  
  public Namespace get_ffbptNamespace()
  {
    return this.namespace;
  }
  
  public LinkedList<FunctionData> get_functionData()
  {
    return this.functionData;
  }
  
  public LinkedList<FunctionType> get_complexFunctionTypes()
  {
    return this.complexFunctionTypes;
  }
  
  public LinkedList<Symbol> get_allSymbols()
  {
    return this.allSymbols;
  }
}
