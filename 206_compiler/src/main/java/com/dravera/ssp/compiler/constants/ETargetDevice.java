/*
 * Lists the target devices and maps each one, per channel, to a CPU architecture.
 */
package com.dravera.ssp.compiler.constants;

public enum ETargetDevice {
    CPU1_0,
    CPU2_0,
    X86_32;

    /**
     * Only CPU1_0 differs between the channels; CPU2_0 gives arm_32_elf and X86_32 gives
     * x86_32_elf on both.
     */
    public ECpuArchitecture getCPUArchitecture(EChannelIDs channel) {

        if (channel == EChannelIDs.CHANNEL_A) {
            switch (this) {

                case CPU1_0:
                    return ECpuArchitecture.ppc5200B_elf;
                case CPU2_0:
                    return ECpuArchitecture.arm_32_elf;
                default:
                    return ECpuArchitecture.x86_32_elf;
            }
        } else {
            // Every channel other than CHANNEL_A, null included, lands here; for example, CPU1_0
            // yields cf5480_elf.
            switch (this) {

                case CPU1_0:
                    return ECpuArchitecture.cf5480_elf;
                case CPU2_0:
                    return ECpuArchitecture.arm_32_elf;
                default:
                    return ECpuArchitecture.x86_32_elf;
            }
        }
    }

}
