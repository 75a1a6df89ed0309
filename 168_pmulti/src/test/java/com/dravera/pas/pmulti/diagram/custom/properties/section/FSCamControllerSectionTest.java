/*
 * Runs two private validation methods of FSCamControllerSection by reflection, using real SWT
 * widgets on a shell. A proxy block answers getParameterPointValue from the _stored map. Each test
 * leaves one text field empty, types a new value into its partner, and expects the partner's
 * warning label to stay empty. The section's private text and label fields are filled by
 * reflection before the validation method is invoked. Without a display, each test is skipped
 * rather than failed.
 */
package com.dravera.pas.pmulti.diagram.custom.properties.section;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiLabel;
import com.dravera.pas.pmulti.diagram.custom.properties.widgets.MultiText;
import com.dravera.pas.pmulti.pmultiModel.AbstractBlock;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;

/**
 * A field of the cam controller left empty while another one is edited: the check of the edited
 * field takes the stored value of the empty one, as the TDC switch-off check does.
 */
public class FSCamControllerSectionTest {

	/**
	 * Stored parameter values by parameter name; the proxy block reads them as its point values.
	 */
	private final Map<String, String> _stored = new HashMap<String, String>();
	private Shell _shell;
	private FSCamControllerSection _section;

	@Before
	public void createSection() {
		try {
			// A Shell needs a display; on a headless machine the Assume below turns the failure
			// into a skipped test.
			_shell = new Shell(Display.getDefault());
		} catch (Throwable noDisplay) {
			Assume.assumeNoException("needs a display", noDisplay);
		}
		// Only getParameterPointValue gets an answer, looked up by its first argument; any other
		// call on the block proxy gets null.
		final AbstractBlock block = (AbstractBlock) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { AbstractBlock.class }, (p, m, a) -> "getParameterPointValue".equals(m.getName()) ? _stored.get(a[0]) : null);
		// getElement is overridden so the section works on the proxy block without a selection.
		_section = new FSCamControllerSection() {
			@Override
			public AbstractBlock getElement() {
				return block;
			}
		};
	}

	@After
	public void disposeShell() {
		if (_shell != null) {
			_shell.dispose();
		}
	}

	@Test
	public void emptyRunUpPointWhileMaximumOverrunTdcIsEdited() throws Exception {
		// Stored run-up point 1500 and stored max overrun TDC 50; the edited TDC field then holds
		// 60 while the run-up field is empty.
		_stored.put("RunUpPoint", "1500");
		_stored.put("MaximumOverrunTDC", "50");
		text("_runUpPoint", "");
		text("_maxOverrunTDC", "60");
		MultiLabel warning = label("_runUpPointWarningLabel");

		validate("validateRunupPoint");

		assertEquals("", warning.getText());
	}

	@Test
	public void emptyLowSpeedOverrunWhileTdcSwitchOffPointIsEdited() throws Exception {
		// Stored low speed overrun 500 and switch-off point 3000; the switch-off field is edited
		// to 3200 while the overrun field is empty.
		_stored.put("LowSpeedOverrun", "500");
		_stored.put("TDC_SwitchOffPoint", "3000");
		text("_lowSpeedOverrun", "");
		text("_tdcSwitchOffPoint", "3200");
		MultiLabel warning = label("_lowSpeedOverrunWarningLbl");

		validate("validateLowSpeedAndSwitchoffPt");

		assertEquals("", warning.getText());
	}

	/**
	 * Creates a single-line MultiText on the shared shell, sets its text and puts it into the
	 * named private field of the section.
	 */
	private void text(String name, String value) throws Exception {
		MultiText text = new MultiText(_shell, SWT.SINGLE);
		text.setText(value);
		set(name, text);
	}

	private MultiLabel label(String name) throws Exception {
		MultiLabel label = new MultiLabel(_shell);
		set(name, label);
		return label;
	}

	/**
	 * Looks the field up on FSCamControllerSection itself, so a field declared only in a
	 * superclass would throw NoSuchFieldException.
	 */
	private void set(String name, Object value) throws Exception {
		Field field = FSCamControllerSection.class.getDeclaredField(name);
		field.setAccessible(true);
		field.set(_section, value);
	}

	private void validate(String name) throws Exception {
		Method method = FSCamControllerSection.class.getDeclaredMethod(name);
		method.setAccessible(true);
		method.invoke(_section);
	}
}
