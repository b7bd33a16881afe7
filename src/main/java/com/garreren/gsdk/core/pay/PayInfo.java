/*
 * Empty pay description; the tests only pass new PayInfo() to ShowInfoBeforPay.
 */
package com.garreren.gsdk.core.pay;

public class PayInfo {
}
