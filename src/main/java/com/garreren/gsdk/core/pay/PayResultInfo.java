/*
 * Result handed to an IPayHandler, carrying only a public, mutable Status.
 */
package com.garreren.gsdk.core.pay;

public class PayResultInfo {
    public EPayResultStatus Status;
}
