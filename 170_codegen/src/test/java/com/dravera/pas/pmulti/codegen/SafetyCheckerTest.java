package com.dravera.pas.pmulti.codegen;

import static org.junit.Assert.fail;

import com.dravera.pas.hal.builder.runtimemodel.logic.SafetyCheckException;

import org.junit.Test;

/**
 * The safety loop of the multi code generation: the main and the diverse printer must give the
 * same code, token for token; white space does not count.
 */
public class SafetyCheckerTest {

	@Test
	public void sameTokensPassWhateverTheWhiteSpace() throws Exception {
		SafetyChecker.performSafetyCheck("LD a\nST b", "LD   a\r\n\tST b\n");
	}

	@Test
	public void differentTokenFailsTheBuild() {
		try {
			SafetyChecker.performSafetyCheck("LD a\nST b", "LD a\nST c");
			fail("a different token must fail the safety check");
		} catch (SafetyCheckException expected) {
			// the build stops here
		}
	}

	@Test
	public void missingTokenFailsTheBuild() {
		try {
			SafetyChecker.performSafetyCheck("LD a\nST b", "LD a");
			fail("a missing token must fail the safety check");
		} catch (SafetyCheckException expected) {
			// the build stops here
		}
	}
}
