/*
 * Single-method callback taking a PayResultInfo; the tests supply lambdas or List::add.
 */
package com.garreren.gsdk.core.pay;

public interface IPayHandler {
    void Callback(PayResultInfo payResultInfo);
}
