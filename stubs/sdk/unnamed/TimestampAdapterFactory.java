// Stands in for Gson's SQL timestamp adapter factory.
package unnamed;

public class TimestampAdapterFactory {
}
