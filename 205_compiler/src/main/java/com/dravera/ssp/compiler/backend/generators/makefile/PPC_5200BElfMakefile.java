/*
 * Supplies the ppc-elf-gcc compiler and its CFLAGS line for the makefile built by
 * MakeFileGenerator.
 */
package com.dravera.ssp.compiler.backend.generators.makefile;

public class PPC_5200BElfMakefile extends MakeFileGenerator {

  @Override
  protected String getCompilerConfig() {
    return "ppc-elf-gcc\n" + 
           "CFLAGS=-Werror-implicit-function-declaration -D TARGET_CPU_PPC -mcpu=603e -mlongcall";
  }
}
