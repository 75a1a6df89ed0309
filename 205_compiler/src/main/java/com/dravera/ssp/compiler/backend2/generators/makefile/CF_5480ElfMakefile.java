/*
 * Supplies the m68k-elf-gcc command and the ColdFire CFLAGS for the generated makefile. The
 * embedded newline ends the CC line, so CFLAGS becomes a separate makefile variable.
 */
package com.dravera.ssp.compiler.backend2.generators.makefile;

public class CF_5480ElfMakefile extends MakeFileGenerator {

    public CF_5480ElfMakefile() {
    }

    @Override
    protected String getCompilerSettings() {
        return "m68k-elf-gcc\n" +
                "CFLAGS=-Werror-implicit-function-declaration -D TARGET_CPU_MCF " +
                "-mcfv4e -malign-int -O1 -freorder-blocks " +
                "-fexpensive-optimizations -fcall-used-d0 -fcall-used-d1 " +
                "-fcall-used-d2 -fcall-used-a0 -fcall-used-a1 -mpcrel " +
                "-fstrict-overflow --stack-usage -fno-merge-constants";
    }
}
