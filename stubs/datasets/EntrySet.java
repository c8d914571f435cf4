/*
 * Stand-in for the chart library's data-set interface (MPAndroidChart is not served here): the
 * app's chart model only names it as a type.
 */
package datasets;

public interface EntrySet {
}
