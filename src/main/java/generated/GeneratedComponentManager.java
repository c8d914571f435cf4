package generated;

/**
 * Something that holds a component: the application, an activity or a fragment.
 */
public interface GeneratedComponentManager extends dagger.hilt.internal.GeneratedComponentManager<Object> {
}
