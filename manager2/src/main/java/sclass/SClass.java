/*
 * Declares an empty public class with no fields or methods.
 */
package sclass;

public class SClass {
}
