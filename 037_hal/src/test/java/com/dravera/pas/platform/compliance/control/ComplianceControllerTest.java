/*
 * Exercises ComplianceController, built with a null argument, through its rule and checklist APIs.
 * The first test changes one rule's attribute and then its state. It checks that each rule
 * listener hears both changes in priority order, and that the rules read as stale until a sign-off
 * detail is set. The second test checks that checklist property writes and clears reach a
 * checklist listener only while it is registered.
 */
package com.dravera.pas.platform.compliance.control;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dravera.pas.platform.compliance.control.dao.ComplianceRuleAttributesEnum;
import com.dravera.pas.platform.compliance.control.dao.SignOffDetail;
import com.dravera.pas.platform.compliance.model.CRuleState;
import com.dravera.pas.platform.compliance.model.CRuleType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class ComplianceControllerTest {

	/**
	 * Returns a rule listener that appends "name:ruleType" to the shared calls list on each change
	 * and reports the given priority, so one list records both who was called and in what order.
	 */
	private static IComplianceRuleChangeListener listener(List<String> calls, String name, int priority) {
		return new IComplianceRuleChangeListener() {
			@Override
			public void handleChange(ComplianceRuleChangeEvent event) {
				calls.add(name + ":" + event.getCRuleType());
			}

			@Override
			public int getPriority() {
				return priority;
			}
		};
	}

	@Test
	public void ruleChangeKeepsAttributesMarksRulesStaleAndTellsListenersByPriority() {
		// Before any change the test expects POU_MAX_LOCALS in state IGNORE, no charge applied,
		// and no listeners yet to record anything.
		ComplianceController controller = new ComplianceController(null);
		assertEquals(CRuleState.IGNORE, controller.getCRule(CRuleType.POU_MAX_LOCALS).getState());
		assertFalse(controller.hasChargeBeenApplied());
		List<String> calls = new ArrayList<>();
		controller.addRulesListener(listener(calls, "page", 2));
		controller.addRulesListener(listener(calls, "multi", 1));

		controller.setAttribute(CRuleType.POU_MAX_LOCALS, ComplianceRuleAttributesEnum.POU_MAX_LOCALS_ATTRIBUTE_KEY.name(), 7);
		controller.setState(CRuleType.POU_MAX_LOCALS, CRuleState.ERROR);

		assertEquals(7, controller.getCRule(CRuleType.POU_MAX_LOCALS).getAttributes()
				.get(ComplianceRuleAttributesEnum.POU_MAX_LOCALS_ATTRIBUTE_KEY.name()));
		assertEquals(CRuleState.ERROR, controller.getCRule(CRuleType.POU_MAX_LOCALS).getState());
		// Two listeners times two changes (attribute, then state) gives 4 entries; entry 2 opens
		// the second round, and its being "multi" (priority 1) ahead of "page" (priority 2) means
		// the lower priority number is told first.
		assertEquals(4, calls.size());
		assertEquals("multi:POU_MAX_LOCALS", calls.get(2));
		assertTrue(controller.getRulesStaleness());
		assertTrue(controller.hasChargeBeenApplied());

		// Setting a sign-off detail whose only attribute is the author clears the staleness raised
		// by the two changes above.
		controller.setRulesSignoffDetail(new SignOffDetail(Collections.singletonMap(SignOffDetail.SignoffAttribute.SIGNOFF_AUTHOR, "ann")));
		assertFalse(controller.getRulesStaleness());
		assertEquals("ann", controller.getRulesSignoffDetail().getAuthorName());
	}

	@Test
	public void checklistPropertyChangesReachListenersAndNullRemoves() {
		ComplianceController controller = new ComplianceController(null);
		List<String> keys = new ArrayList<>();
		IComplianceChecklistChangeListener listener = e -> keys.add(e.getChecklistKey());
		controller.addChecklistListener(listener);
		// No checklist sign-off has been set yet, so the detail exists but carries no author.
		assertNull(controller.getChecklistSignoffDetail().getAuthorName());

		controller.setChecklistProperty("ITEM_1", "YES");
		assertEquals("YES", controller.getChecklistProperty("ITEM_1").get());
		controller.setChecklistProperty("ITEM_1", null);
		assertFalse(controller.getChecklistProperty("ITEM_1").isPresent());
		controller.removeChecklistListener(listener);
		controller.setChecklistProperty("ITEM_2", "NO");

		// ITEM_1 set and ITEM_1 cleared give the 2 entries; the ITEM_2 write after removal adds
		// none.
		assertEquals(2, keys.size());
		// no cycle times stored and none in the project: not stale
		assertFalse(controller.getCycleTimesStaleness());
	}
}
