/*
 * Checks NotReviewedChecker.isReviewed on programs made through the model factory with a given
 * reviewer name, review date and last modification date.
 */
package com.dravera.pas.iec1131.gui.compliance;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.iec1131.model.ProgFactory;
import com.dravera.pas.iec1131.model.Program;

import java.util.Date;

import org.junit.Test;

/**
 * The code review rule: a POU counts as reviewed only with a reviewer and no change after the
 * review date.
 */
public class NotReviewedCheckerTest {

	private static Program program(String reviewer, Date reviewed, Date modified) {
		Program p = ProgFactory.eINSTANCE.createProgram();
		p.setReviewerName(reviewer);
		p.setReviewDate(reviewed);
		p.setLastModificationDate(modified);
		return p;
	}

	@Test
	public void reviewedWhenNotChangedSince() {
		// The dates are milliseconds: a review at 2000 after a modification at 1000 counts as
		// reviewed.
		assertTrue(NotReviewedChecker.isReviewed(program("Smith", new Date(2000), new Date(1000))));
	}

	@Test
	public void notReviewedWithoutReviewerOrAfterAChange() {
		assertFalse(NotReviewedChecker.isReviewed(program(null, new Date(2000), new Date(1000))));
		// A reviewer name of only spaces counts as no reviewer.
		assertFalse(NotReviewedChecker.isReviewed(program("  ", new Date(2000), new Date(1000))));
		assertFalse(NotReviewedChecker.isReviewed(program("Smith", null, new Date(1000))));
		// A modification at 2000 after a review at 1000 counts as not reviewed.
		assertFalse(NotReviewedChecker.isReviewed(program("Smith", new Date(1000), new Date(2000))));
	}
}
