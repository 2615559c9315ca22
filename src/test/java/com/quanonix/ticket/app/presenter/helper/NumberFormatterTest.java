/*
 * Checks NumberFormatter's conversions of amount, point and rate strings, and its -1 fallback for
 * numbers it can't parse.
 */
package com.quanonix.ticket.app.presenter.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class NumberFormatterTest {
    private final NumberFormatter formatter = NumberFormatter.getInstance();

    @Test
    public void fenBecomeYuanWithoutTrailingZeros() {
        // 1250 reads as 12.5 and 1200 as 12, with trailing zeros dropped. Null gives null, but
        // non-numeric text gives an empty string.
        assertEquals("12.5", formatter.formatFenString("1250"));
        assertEquals("12", formatter.formatFenString("1200"));
        assertEquals("0.01", formatter.formatFenString("1"));
        assertNull(formatter.formatFenString(null));
        assertEquals("", formatter.formatFenString("abc"));
    }

    @Test
    public void pointsAndRatesAreDividedAndRounded() {
        // 25550 divided by 100 gives 255.5, and a zero divisor gives an empty string instead of an
        // error. Rate 85 divided by ten gives 8.5.
        assertEquals("255.5", formatter.divideAndFormat("25550", 100));
        assertEquals("", formatter.divideAndFormat("25550", 0));
        assertEquals("8.5", formatter.formatRateByTen("85"));
        assertEquals("", formatter.formatRateByTen(null));
    }

    @Test
    public void unreadableNumbersCountAsMinusOne() {
        assertEquals(-1, formatter.parseIntOrDefault("12a"));
        assertEquals(-1.0, formatter.parseDoubleOrDefault(""), 0.0);
        assertEquals(1250.0, formatter.parseDoubleOrDefault("1250"), 0.0);
    }
}
