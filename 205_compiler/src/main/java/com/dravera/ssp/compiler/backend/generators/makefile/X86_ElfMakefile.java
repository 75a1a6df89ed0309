/*
 * Supplies the i586-elf-gcc compiler and its CFLAGS line for MakeFileGenerator.
 */
package com.dravera.ssp.compiler.backend.generators.makefile;

public class X86_ElfMakefile extends MakeFileGenerator {

  @Override
  protected String getCompilerConfig() {
    return "i586-elf-gcc\n" +
        "CFLAGS=-Werror-implicit-function-declaration -D TARGET_CPU_X86";
  }
}
