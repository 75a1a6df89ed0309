/*
 * Configures the ninja generator for a 32-bit PowerPC target built with clang, using the
 * hard-float ABI and -O2.
 */
package com.dravera.ssp.compiler.backend.generators.ninja;

public class NinjaFileGeneratorPPC extends ANinjaFileGeneratorA {

    public NinjaFileGeneratorPPC(String workingDirectory, boolean jumboMode) {
        super(workingDirectory, jumboMode);
    }

    @Override
    protected String getCompiler() {
        return "clang";
    }

    @Override
    protected String getCompileFlags() {
        return "-O2 --target=powerpc -Werror-implicit-function-declaration -D TARGET_CPU_PPC " 
                + "-fno-jump-tables -Wno-constant-conversion -Wno-integer-overflow -fno-builtin "
                + "-fpack-struct=4 -fbracket-depth=1024 -Wframe-larger-than=0 -fwrapv";
    }

    /**
     * Passed as cflags to clang -cc1. As on the other targets, -warn-stack-size=0 yields the
     * per-function stack size reports that the base class collects. Loop and SLP vectorization are
     * enabled, and -fno-signed-char makes plain char unsigned.
     */
    @Override
	protected String getFrontendFlags() {
		return 	"-triple powerpc -emit-obj -disable-free -disable-llvm-verifier -discard-value-names "
				+ "-mrelocation-model static -mthread-model posix -mllvm -warn-stack-size=0 "
				+ "-fno-jump-tables -mdisable-fp-elim -fmath-errno -masm-verbose -mconstructor-aliases "
				+ "-target-cpu ppc -mfloat-abi hard -dwarf-column-info -debugger-tuning=gdb "
				+ "-D TARGET_CPU_PPC -O2 -Werror-implicit-function-declaration -Wno-constant-conversion "
				+ "-Wno-integer-overflow -fbracket-depth 1024 -ferror-limit 19 -fmessage-length 160 "
				+ "-fwrapv -fno-builtin -fno-signed-char -fobjc-runtime=gcc -fpack-struct=4 "
				+ "-fdiagnostics-show-option -fcolor-diagnostics -vectorize-loops -vectorize-slp "
				+ "-nobuiltininc -nostdinc++ -nostdsysteminc";
	}
}
