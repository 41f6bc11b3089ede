package unnamed;

public class KeyFlagPair
{

	public final String label;

	public final boolean enabled;

	public KeyFlagPair(String key, boolean enabled)
	{
		this.label = key;
		this.enabled = enabled;
	}

	/**
	 * Equality and hash use both fields and allow a null label, hashed as 0. The exact-class check
	 * means subclasses never compare equal.
	 */
	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (o == null || KeyFlagPair.class != o.getClass()) return false;

		KeyFlagPair mia = (KeyFlagPair) o;

		if (enabled != mia.enabled) return false;
		if (label != null ? !label.equals(mia.label) : mia.label != null) return false;

		return true;
	}

	@Override
	public int hashCode()
	{
		int result = label != null ? label.hashCode() : 0;
		result = 31 * result + (enabled ? 1 : 0);
		return result;
	}
}
