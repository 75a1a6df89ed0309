/*
 * Configures the ninja generator for a 32-bit i686 ELF target built with clang, with a pentium4
 * CPU and SSE turned off.
 */
package com.dravera.ssp.compiler.backend.generators.ninja;

public class NinjaFileGeneratorX86_32 extends ANinjaFileGeneratorA {

    public NinjaFileGeneratorX86_32(String workingDirectory, boolean jumboMode) {
        super(workingDirectory, jumboMode);
    }

    @Override
    protected String getCompiler() {
        return "clang";
    }

    @Override
    protected String getCompileFlags() {
        return "-O2 -D TARGET_CPU_X86 -Werror-implicit-function-declaration -momit-leaf-frame-pointer "
             + "-Xclang -triple=i686-pc-unknown-elf -fno-jump-tables -Wno-constant-conversion -Wno-integer-overflow "
             + "-fno-builtin -mno-sse -fpack-struct=4 -fbracket-depth=1024 " + "-Wframe-larger-than=0 "
             + "-fwrapv";
    }

    /**
     * Used as cflags for clang -cc1. The -sse target feature keeps SSE instructions out of the
     * generated code. -momit-leaf-frame-pointer drops the frame pointer in leaf functions.
     * -warn-stack-size=0 provides the stack size reports that the base class collects.
     */
    @Override
	protected String getFrontendFlags() {
		return 	"-triple=i686-pc-unknown-elf -emit-obj -mincremental-linker-compatible "
		        + "-disable-free -disable-llvm-verifier -discard-value-names -mrelocation-model static "
		        + "-mthread-model posix -mllvm -warn-stack-size=0 -fno-jump-tables -fmath-errno "
		        + "-masm-verbose -mconstructor-aliases -target-cpu pentium4 -target-feature -sse "
		        + "-dwarf-column-info -debugger-tuning=gdb -momit-leaf-frame-pointer -D TARGET_CPU_X86 "
		        + "-O2 -Werror-implicit-function-declaration -Wno-constant-conversion -Wno-integer-overflow "
		        + "-fbracket-depth 1024 -ferror-limit 19 -fmessage-length 160 -fwrapv -fno-builtin "
		        + "-fno-use-cxa-atexit -fobjc-runtime=gcc -fpack-struct=4 -fdiagnostics-show-option "
		        + "-fcolor-diagnostics -vectorize-loops -vectorize-slp -nobuiltininc -nostdinc++ -nostdsysteminc";
	}
}
