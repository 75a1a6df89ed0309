/*
 * Symbol table entry contract exposing only a readable, writable name.
 */
package com.dravera.ssp.compiler.backend2.model.elf.core;

public interface IElfSymbolTableEntry
{

  public String getName();

  public void setName(String name);

}
