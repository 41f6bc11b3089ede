/*
 * Exposes Kotlin's COROUTINE_SUSPENDED marker, the value a suspend function returns to signal it
 * suspended instead of producing a result, as a static getter.
 */
package unnamed;

import kotlin.SinceKotlin;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import org.jetbrains.annotations.NotNull;

public class CoroutineIntrinsicsKt extends CoroutineIntrinsicsBase {
    @NotNull
    public static final Object getCOROUTINE_SUSPENDED() {
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    @SinceKotlin(version = "1.3")
    public static void COROUTINE_SUSPENDED$annotations() {
    }
}
