/*
 * Supplies the ppc-elf-gcc command and a CFLAGS line, which the base class places after "CC=" in
 * the makefile.
 */
package com.dravera.ssp.compiler.backend2.generators.makefile;

public class PPC_5200BElfMakefile extends MakeFileGenerator {

    public PPC_5200BElfMakefile() {
    }

    @Override
    protected String getCompilerSettings() {
        return "ppc-elf-gcc\n" +
                "CFLAGS=-Werror-implicit-function-declaration -D TARGET_CPU_PPC -mcpu=603e -mlongcall";
    }
}
