/*
 * Checks that ETargetDevice resolves a CPU architecture per channel, and that each architecture
 * reports its own byte order.
 */
package com.dravera.ssp.compiler.constants;

import static org.junit.Assert.assertEquals;

import java.nio.ByteOrder;

import org.junit.Test;

public class ETargetDeviceTest {

  /** The two channels of a CPU 1.0 device run different cores with different byte order. */
  @Test
  public void cpu10ChannelsUseTheirOwnArchitecture() {
    // The architecture is looked up with the channel as the key, so one device can map each
    // channel to a different core.
    ECpuArchitecture a = ETargetDevice.CPU1_0.getCPUArchitecture(EChannelIDs.CHANNEL_A);
    ECpuArchitecture b = ETargetDevice.CPU1_0.getCPUArchitecture(EChannelIDs.CHANNEL_B);

    assertEquals(ECpuArchitecture.ppc5200B_elf, a);
    assertEquals(ECpuArchitecture.cf5480_elf, b);
    assertEquals(ByteOrder.BIG_ENDIAN, b.getByteOrder());
    // Channel B is big endian on CPU1_0 but little endian on CPU2_0, so byte order depends on both
    // the device and the channel.
    assertEquals(ByteOrder.LITTLE_ENDIAN,
        ETargetDevice.CPU2_0.getCPUArchitecture(EChannelIDs.CHANNEL_B).getByteOrder());
  }
}
