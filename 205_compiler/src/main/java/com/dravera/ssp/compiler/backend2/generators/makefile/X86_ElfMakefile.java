/*
 * Supplies the i686-elf-gcc command and a CFLAGS line, which the base class writes into the
 * makefile after "CC=".
 */
package com.dravera.ssp.compiler.backend2.generators.makefile;

public class X86_ElfMakefile extends MakeFileGenerator {

    public X86_ElfMakefile() {
    }

    @Override
    protected String getCompilerSettings() {
        return "i686-elf-gcc\n" +
                "CFLAGS=-Werror-implicit-function-declaration -D TARGET_CPU_X86 -O1 -fno-merge-constants";
    }
}
