/*
 * Configures the ninja generator for a 32-bit ARM Cortex-A9 target built with clang, using a
 * soft-float ABI, strict alignment and static relocation.
 */
package com.dravera.ssp.compiler.backend.generators.ninja;

public class NinjaFileGeneratorARM_32 extends ANinjaFileGeneratorA {

    public NinjaFileGeneratorARM_32(String workingDirectory, boolean jumboMode) {
        super(workingDirectory, jumboMode);
    }

    @Override
    protected String getCompiler() {
        return "clang";
    }

    @Override
    protected String getCompileFlags() {        
        return "-O1 --target=armv7a-none-eabi -mcpu=cortex-a9 -mlong-calls -Werror-implicit-function-declaration " 
                + "-mno-unaligned-access -D TARGET_CPU_ARM -fno-jump-tables -Wno-constant-conversion "
                + "-Wno-integer-overflow -fno-builtin -fbracket-depth=1024 -Wframe-larger-than=0 "
                + "-fpack-struct=4 -fwrapv";
    }

    /**
     * These flags become cflags in build.ninja and go straight to clang -cc1. -mllvm
     * -warn-stack-size=0 makes the backend report function stack sizes, which the base class's
     * collectors read. -nobuiltininc, -nostdinc++ and -nostdsysteminc keep the compiler's builtin
     * and system include directories off the search path. -fwrapv makes signed overflow wrap.
     */
    @Override
	protected String getFrontendFlags() {
		return 	"-triple armv7-none-eabi -emit-obj -disable-free -disable-llvm-verifier -discard-value-names "
				+ "-mrelocation-model static -mthread-model posix -mllvm -warn-stack-size=0 "
				+ "-fno-jump-tables -mdisable-fp-elim -fmath-errno "
				+ "-no-integrated-as -mconstructor-aliases -nostdsysteminc "
		        + "-target-cpu cortex-a9 -target-feature +soft-float-abi -target-feature -crc "
		        + "-target-feature +dsp -target-feature -ras -target-feature -dotprod -target-feature -hwdiv-arm "
		        + "-target-feature -hwdiv -target-feature +long-calls "
		        + "-target-feature +strict-align -target-abi aapcs -mfloat-abi soft -fallow-half-arguments-and-returns "
		        + "-dwarf-column-info -debugger-tuning=gdb -D TARGET_CPU_ARM -O1 -Werror-implicit-function-declaration "
		        + "-Wno-constant-conversion -Wno-integer-overflow -fbracket-depth 1024 "
		        + "-ferror-limit 19 -fmessage-length 160 -fwrapv -fno-builtin -fno-signed-char "
		        + "-fobjc-runtime=gcc -fpack-struct=4 "
		        + "-fdiagnostics-show-option -fcolor-diagnostics -nobuiltininc -nostdinc++ "
		        + "-nostdsysteminc";
	}
}
