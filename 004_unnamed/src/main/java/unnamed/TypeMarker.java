package unnamed;

/**
 * What ParamType, the client packet type, is taken as.
 */
public interface TypeMarker {
}
