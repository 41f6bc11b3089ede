// Stands in for Glide's package-private pooled item.
package unnamed;

public class PoolItem<T> {
}
