package generated;

/**
 * Marks the app's components, so EntryPoints hands them out as their entry points.
 */
public interface GeneratedComponent extends dagger.hilt.internal.GeneratedComponent {
}
