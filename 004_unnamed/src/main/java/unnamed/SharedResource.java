package unnamed;

/**
 * The type of ChatMessage.primaryResource and ChatMessage.secondaryResource, which no code reads or sets yet; it has no members of its own.
 */
public class SharedResource {
}
