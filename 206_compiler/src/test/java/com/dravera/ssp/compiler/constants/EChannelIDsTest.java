package com.dravera.ssp.compiler.constants;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class EChannelIDsTest {

  /** The chid written into the controller documents: channel A is 1, channel B is 2 (0 means none). */
  @Test
  public void channelsWriteTheirChid() {
    assertEquals(1L, EChannelIDs.CHANNEL_A.getChannelNumber());
    assertEquals(2L, EChannelIDs.CHANNEL_B.getChannelNumber());
  }
}
