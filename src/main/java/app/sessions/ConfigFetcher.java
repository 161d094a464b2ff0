package app.sessions;

import java.util.Map;

import q9.p_2;

import h9.e_2;

public interface ConfigFetcher {
  /**
   * Both handlers share type p_2, so only the parameter order tells success from failure.
   */
  Object fetch(
          Map eTagsCache,
          p_2 createConfigs,
          p_2 configFailure,
          e_2 cont);
}
