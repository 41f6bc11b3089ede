package unnamed;

/**
 * Has no members, only the implicit no-argument constructor.
 */
public class Placeholder {
}
