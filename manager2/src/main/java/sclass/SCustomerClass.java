package sclass;

/**
 * Caps how many customer entries can be stored.
 */
public class SCustomerClass {
	// max database entry ; customer information.
	public static final int MAX_CUSTOMER_ENTRY = 20;
}
