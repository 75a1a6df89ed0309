/*
 * Checks ShellIt.runProcessAndWait with `sh`: the output lines are joined, the argument string is
 * split on "|@|", a non-zero exit throws, and heavy error output does not stall the wait.
 */
package com.dravera.pas.platform.online.logic.shellit;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ShellItTest {

  @Test
  public void outputLinesAreJoinedAndAFailedProcessThrows() {
    // The output "a b\n" then "c\n" becomes "a b\nc": lines are joined with "\n", there is no
    // trailing newline, and inner spaces are kept.
    assertEquals("a b\nc", ShellIt.runProcessAndWait(new String[] { "sh", "-c", "echo 'a b'; echo c" }));
    assertEquals("x", ShellIt.runProcessAndWait("sh|@|-c|@|echo x"));
    try {
      ShellIt.runProcessAndWait(new String[] { "sh", "-c", "exit 3" });
    }
    catch (RuntimeException e) {
      // The "java.lang.RuntimeException: " prefix shows that the thrown exception wraps another
      // RuntimeException as its cause.
      assertEquals("java.lang.RuntimeException: Process failed with exit code: 3", e.getMessage());
      return;
    }
    // Reached only when no exception was thrown.
    throw new AssertionError("no exception");
  }

  @Test(timeout = 10000)
  public void aChildThatFillsItsErrorStreamEnds() {
    // 100000 bytes go to stderr, far more than a pipe buffer usually holds. The child finishes and
    // "ok" is returned only if that stream is drained while waiting; the 10 s timeout catches a
    // hang.
    assertEquals("ok", ShellIt.runProcessAndWait(new String[] { "sh", "-c", "head -c 100000 /dev/zero | tr '\\0' e >&2; echo ok" }));
  }
}
