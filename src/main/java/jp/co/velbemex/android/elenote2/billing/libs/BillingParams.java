/*
 * Declares a public class with no fields, constructors or methods of its own.
 */
package jp.co.velbemex.android.elenote2.billing.libs;

public class BillingParams {
}
