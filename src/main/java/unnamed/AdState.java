package unnamed;

/**
 * Four plain states; this type enforces no order or transitions.
 */
public enum AdState {
    Ready,
    NotReady,
    Done,
    Failed
}
