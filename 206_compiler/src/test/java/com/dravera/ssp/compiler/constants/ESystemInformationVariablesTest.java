package com.dravera.ssp.compiler.constants;

import static org.junit.Assert.assertSame;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class ESystemInformationVariablesTest {

  /** Name service nodes are named getName().toLowerCase() and found again by getName(), as the alignment does. */
  @Test
  public void nodeNameFindsItsVariableAgain() {
    Map<String, ESystemInformationVariables> byName = new HashMap<>();
    for (ESystemInformationVariables value : ESystemInformationVariables.values()) {
      byName.put(value.getName(), value);
    }
    String nodeName = ESystemInformationVariables.TASK_PROCESSING_TIME_MAXIMUM.getName().toLowerCase();

    assertSame(ESystemInformationVariables.TASK_PROCESSING_TIME_MAXIMUM, byName.get(nodeName));
  }
}
