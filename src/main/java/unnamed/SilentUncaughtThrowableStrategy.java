package unnamed;

import com.bumptech.glide.load.engine.executor.GlideExecutor;

/**
 * A {@link GlideExecutor.UncaughtThrowableStrategy} that ignores uncaught throwables.
 */
public class SilentUncaughtThrowableStrategy implements GlideExecutor.UncaughtThrowableStrategy {

  /**
   * Drops every throwable without logging or rethrowing it.
   */
  @Override
  public void handle(Throwable t) {
  }

}
