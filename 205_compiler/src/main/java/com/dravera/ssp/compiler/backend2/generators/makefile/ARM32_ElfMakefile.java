/*
 * Supplies the ARM cross-compiler name and a CFLAGS line, which MakeFileGenerator writes after
 * "CC=" in the generated makefile.
 */
package com.dravera.ssp.compiler.backend2.generators.makefile;

public class ARM32_ElfMakefile extends MakeFileGenerator {

    @Override
    protected String getCompilerSettings() {
        return "arm-none-eabi-gcc\n" +
                "CFLAGS=-Werror-implicit-function-declaration -D TARGET_CPU_ARM -mcpu=cortex-a8" +
                " -mlong-calls -O1 -fno-merge-constants -fstrict-overflow -Wno-overflow -fpack-struct=4 --stack-usage ";
    }
}
