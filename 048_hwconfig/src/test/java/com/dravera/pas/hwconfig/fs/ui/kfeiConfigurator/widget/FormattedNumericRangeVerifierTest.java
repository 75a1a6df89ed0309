/*
 * Checks, through a real SWT text field, that a verify listener bound to a double attribute ranged
 * 0 to 100 with 2 decimals lets a "0" typed after "1." stand and leaves the caret after it. The
 * test changes the default locale and opens a shell, and it restores both in the finally block.
 */
package com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.widget;

import static org.junit.Assert.assertEquals;

import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.observer.ObservableAttribute;
import com.dravera.pas.hwconfig.fs.ui.kfeiConfigurator.rules.Range;

import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.Test;

/**
 * Typing into a field with decimals: an edit that does not change the formatted value is applied
 * where it is typed.
 */
public class FormattedNumericRangeVerifierTest {

	@Test
	public void zeroTypedAfterTheDecimalPointGivesOnePointZero() {
		Locale locale = Locale.getDefault();
		// The expected texts use a point as the decimal separator, so the default locale is pinned
		// to English while the test runs.
		Locale.setDefault(Locale.ENGLISH);
		Shell shell = new Shell(Display.getDefault());
		try {
			ObservableAttribute<Double> attribute = ObservableAttribute.create(Double.class);
			attribute.addRule(Range.createRule(0.0, 100.0, 2));
			Text text = new Text(shell, SWT.SINGLE);
			text.addVerifyListener(new FormattedNumericRangeVerifier(attribute));
			text.setText("1.");
			// The caret is set at 2, the end of "1.", so the insert lands right after the point.
			text.setSelection(2);

			text.insert("0");

			assertEquals("1.0", text.getText());
			assertEquals(3, text.getCaretPosition());
		} finally {
			shell.dispose();
			Locale.setDefault(locale);
		}
	}
}
