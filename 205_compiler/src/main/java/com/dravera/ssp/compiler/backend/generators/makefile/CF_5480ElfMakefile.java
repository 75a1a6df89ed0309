/*
 * Supplies the m68k-elf-gcc compiler and its flags for the makefile built by MakeFileGenerator;
 * the embedded newline ends the CC= line, so the flags form their own CFLAGS= line.
 */
package com.dravera.ssp.compiler.backend.generators.makefile;

public class CF_5480ElfMakefile extends MakeFileGenerator {

    @Override
    protected String getCompilerConfig() {
        return "m68k-elf-gcc\n" 
        + "CFLAGS=-Werror-implicit-function-declaration"
                + " -D TARGET_CPU_MCF"
                + " -mcfv4e -malign-int"
                + " -O1"
                + " -fcall-used-d0 -fcall-used-d1 -fcall-used-d2 -fcall-used-a0 -fcall-used-a1";
    }
}
