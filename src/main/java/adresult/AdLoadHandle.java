/*
 * Declares AdLoadHandle, a public class with no fields or methods.
 */
package adresult;

public class AdLoadHandle {
}
