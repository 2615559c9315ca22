/*
 * Lazily created singleton that parses numeric strings and formats prices. Amounts in fen are
 * shown as yuan, and ratings are shown divided by ten, trimmed to at most two decimals with
 * trailing zeros removed. Failures are swallowed and return -1 or "" instead of throwing.
 */
package com.quanonix.ticket.app.presenter.helper;

import com.quanonix.ticket.common.util.CommonUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class NumberFormatter {
    private static class SingletonHolder {
        private static NumberFormatter INSTANCE = new NumberFormatter();
    }
    public static NumberFormatter getInstance() {
        return SingletonHolder.INSTANCE;
    }
    private NumberFormatter() {}

    public int parseIntOrDefault(String count) {
        // -1 is also the result for a string that really is "-1", so callers cannot tell that
        // apart from a parse failure.
        int result  = -1;
        try {
            result = Integer.parseInt(count);
        } catch (Exception e) {
            //ignore
        }
        return result;
    }

    public double parseDoubleOrDefault(String price) {
        double result  = -1;
        // An empty string gives -1 without trying to parse.
        if (!CommonUtils.getInstance().isEmpty(price)) {
            try {
                result = Double.parseDouble(price);
            } catch (Exception e) {
                //ignore
            }
        }
        return result;
    }

    public String formatFenString(String fenPrice) {
        String result  = fenPrice;
        // An empty input is returned as it came, while a non-numeric input becomes "".
        if (!CommonUtils.getInstance().isEmpty(fenPrice)) {
            try {
                result = formatFenAsYuan(Double.parseDouble(fenPrice));
            } catch (Exception e) {
                result = "";
            }
        }
        return result;
    }

    public String formatFenAsYuan(double fenPrice) {
        String result = "";
        try {
            BigDecimal b1 = new BigDecimal(fenPrice);
            BigDecimal b2 = new BigDecimal("100");
            // Divides by 100 to four places, then rounds half-up to two: 1250 gives "12.5", 1999
            // gives "19.99", 100 gives "1".
            double r = b1.divide(b2,4, BigDecimal.ROUND_HALF_UP).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
            DecimalFormat priceFormat = new DecimalFormat("0.##");
            result = priceFormat.format(r);
        } catch (Exception e) {
            //ignore
        }
        return result;
    }

    public String formatRateByTen(String rate) {
        String result = "";
        try {
            // "85" gives "8.5". A null or non-numeric rate makes BigDecimal throw, and the result
            // stays "".
            BigDecimal b1 = new BigDecimal(rate);
            BigDecimal b2 = new BigDecimal("10");
            double rateInt = b1.divide(b2,4, BigDecimal.ROUND_HALF_UP).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
            DecimalFormat rateFormat = new DecimalFormat("0.##");
            result = rateFormat.format(rateInt);
        } catch (Exception e) {
            //ignore
        }
        return result;
    }

    /**
    * 使用 BigDecimal 除法并保留两位小数，DecimalFormat 将小数末尾的0去掉
    * NumberFormatter.getInstance().divideAndFormat("25500",100) --> 255
    * NumberFormatter.getInstance().divideAndFormat("25550",100) --> 255.5
    *
    * @param priceStr 价格代码
    * @param divisor  除数
    * @return  String format of price
    */
    public String divideAndFormat(String priceStr, int divisor) {
        String result = "";
        try  {
            BigDecimal bg1 = new BigDecimal(priceStr);
            BigDecimal bg2 = new BigDecimal(divisor);
            // Rounds half-up straight to two places. A zero divisor throws ArithmeticException,
            // which is caught, so the result is "".
            double priceValue = bg1.divide(bg2, 2, BigDecimal.ROUND_HALF_UP).doubleValue();
            DecimalFormat priceFormat = new DecimalFormat("0.##");
            result = priceFormat.format(priceValue);
        } catch (Exception e) {
            //ignore
        }
        return result;
    }
}
