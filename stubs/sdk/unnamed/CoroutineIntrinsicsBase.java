// Stands in for the Kotlin standard library's package-private coroutine intrinsics base.
package unnamed;

public class CoroutineIntrinsicsBase {
}
