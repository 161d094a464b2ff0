package app.sessions;

import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface ConfigFetcher {
  /**
   * Both handlers share type Function2, so only the parameter order tells success from failure.
   */
  Object fetch(
          Map eTagsCache,
          Function2 createConfigs,
          Function2 configFailure,
          Continuation cont);
}
