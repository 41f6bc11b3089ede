package unnamed;

/**
 * Empty class with no members or behaviour of its own. Has no members, only the implicit
 * no-argument constructor.
 */
public class Placeholder
{
}
