/*
 * Results an IPayHandler can be handed; only Cancelled exists, and NoticeTest expects it after
 * Back.
 */
package com.garreren.gsdk.core.pay;

public enum EPayResultStatus {
    Cancelled
}
