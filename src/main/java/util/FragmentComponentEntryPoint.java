/*
 * Holds one static helper that joins a text and a value into a String.
 */
package util;

/**
 * The string concatenation DataBinderMapperImpl builds its error messages with.
 */
public final class FragmentComponentEntryPoint {
    private FragmentComponentEntryPoint() {
    }

    /**
     * Java string concatenation applies, so a null value is appended as the text null.
     */
    public static String concat(String text, Object value) {
        return text + value;
    }
}
