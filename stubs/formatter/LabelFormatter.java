/*
 * Stand-in for the chart library's value-formatter interface (MPAndroidChart is not served here):
 * the app's chart model only names it as a type.
 */
package formatter;

public interface LabelFormatter {
}
