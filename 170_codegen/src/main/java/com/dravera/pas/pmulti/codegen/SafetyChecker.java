/*
 * Checks that two generated texts for the same code, one from the main printer and one from the
 * diverse printer, match token by token while whitespace is ignored. performSafetyCheck tokenizes
 * both texts with WhilespaceIgnoredTokenizer, compares the token counts first and then each pair
 * of tokens in order. Any difference is logged with both full texts and ends the build with a
 * SafetyCheckException. If there is no diverse text, the check is skipped.
 */
package com.dravera.pas.pmulti.codegen;

import com.dravera.pas.hal.builder.runtimemodel.logic.SafetyCheckException;
import com.dravera.pas.platform.core.PlatformCorePlugin;
import com.dravera.pas.platform.logic.internal.resources.ProjectManager;
import com.dravera.pas.pmulti.codegen.printers.diverse.WhilespaceIgnoredTokenizer;
import com.dravera.pas.pmulti.logic.internal.i18n.PASmultiLogicMessages;

import org.apache.log4j.Logger;

/**
 * This class checks for safety of the code generated after POUCodeConatianer is
 * populated
 *
 */
public class SafetyChecker {



	private static Logger logger = null;

	public static void performSafetyCheck(String mainSourceText,
			String diverseSourceText) throws SafetyCheckException {

		// Without a diverse text there is nothing to compare against, so the check passes
		// silently.
		if (diverseSourceText == null) {
			return;
		}
		WhilespaceIgnoredTokenizer diversePrinterTokens = new WhilespaceIgnoredTokenizer(
				diverseSourceText);
		WhilespaceIgnoredTokenizer mainPrinterTokens = new WhilespaceIgnoredTokenizer(
				mainSourceText);

		// Tokens are compared so that white space is ignored

		int numofTokens = mainPrinterTokens.getTokenCount();
		// Comparing counts first means the pairwise loop below can call nextToken on both
		// tokenizers the same number of times.
		int tokenCount = diversePrinterTokens.getTokenCount();
		if (numofTokens != tokenCount) {
			getLogger()
					.error("Multi Safety Loop Failed : different token count \n Diverse Printer>>>>>\n"
							+ diverseSourceText
							+ "\n<<<<\n Main Printer \n"
							+ mainSourceText);
			throw new SafetyCheckException(
					PASmultiLogicMessages.Build_SafetyFail,
					PASmultiLogicMessages.Build_SafetyFail_LogMessage);
		}

		// Stops at the first differing pair; the log then names both tokens next to the full
		// texts.
		while (numofTokens-- > 0) {

			String diverseText = diversePrinterTokens.nextToken();

			String mainText = mainPrinterTokens.nextToken();

			// Exact, case-sensitive comparison: tokens that differ only in case fail the check.
			if (mainText.compareTo(diverseText) == 0) {
				continue;
			}

			String errorText = "Multi Safety Loop Failed : \n Diverse Printer\n"
					+ diverseSourceText
					+ "\n Main Printer \n"
					+ mainSourceText
					+ "\nFailed Tokens Diverse text :"
					+ diverseText
					+ ": Failed text :" + mainText + ":";
			getLogger().error(errorText);
			throw new SafetyCheckException(
					PASmultiLogicMessages.Build_SafetyFail,
					PASmultiLogicMessages.Build_SafetyFail_LogMessage);

		}

	}

	/**
	 * Created on first use, then reused by later checks.
	 */
	private static Logger getLogger() {
		if (logger == null) {
			logger = PlatformCorePlugin.getLogger(ProjectManager.class);
		}
		return logger;
	}

}
