package unnamed;

/**
 * Pairs an int mask with an int value; nothing here ties them together.
 */
public interface MaskedValue {
	/**
	 * @return 遮罩
	 */
	int getMask();

	/**
	 * @return 值
	 */
	int getValue();
}
