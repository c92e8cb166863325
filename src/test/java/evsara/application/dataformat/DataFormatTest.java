/*
 * Checks validateValue on date and number formats, with a helper that expects
 * TInvalidValueException for each value that must be refused.
 */
package evsara.application.dataformat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * Value validation for date and number fields.
 */
public class DataFormatTest {

	private static void invalid(TFormatObject format, String value) {
		try {
			format.validateValue(value);
			fail(value + " should be refused by " + format.getFormatString());
		} catch (TInvalidValueException expected) {
		}
	}

	@Test
	public void dates() throws Exception {
		TDateFormat format = new TDateFormat("MM/DD/YYYY");
		// 2024 is a leap year, so February 29 is accepted while February 30 below is not.
		format.validateValue("02/29/2024");
		invalid(format, "02/30/2024");
		invalid(format, "13/01/2024");
		// YYYY needs four digits, so "24" is refused.
		invalid(format, "02/03/24");
		// A format without a year refuses even a value that matches it.
		invalid(new TDateFormat("MM/DD"), "02/03");
		// Single-digit month and day get a leading zero: "2/3/2024" becomes "02/03/2024".
		assertEquals("02/03/2024", format.paddingZeros("2/3/2024"));
		// A null format string accepts any value.
		new TDateFormat(null).validateValue("anything");
	}

	@Test
	public void numbers() throws Exception {
		TNumberFormat format = new TNumberFormat("#.##");
		format.validateValue("12.5");
		// Exponent notation is accepted, while a comma as decimal separator is refused.
		format.validateValue("-3e2");
		invalid(format, "12,5");
		invalid(format, "abc");
	}
}
