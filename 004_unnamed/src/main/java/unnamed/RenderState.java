package unnamed;

/**
 * Where a queued text goes (IntGrid.queueTextEntry puts one with each QueuedText).
 */
public class RenderState {
}
