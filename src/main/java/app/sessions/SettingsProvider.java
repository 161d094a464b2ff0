package app.sessions;

import c9.t_2;

import h9.e_2;

/**
 * Provides settings used by the Sessions SDK.
 */
public interface SettingsProvider {
  /**
   * The maximum amount of time a session can last until a new one is forcibly created.
   *
   * @return The maximum supported length of a session
   */
  ba.a_2 getRestartTimeout();

  /**
   * The sampling rate used to determine if the current install should log events.
   *
   * @return The rate of Sessions events that should be sent.
   */
  Double getSamplingRate();

  /**
   * Whether Sessions instrumentation should collect data.
   *
   * @return to determine if sessions should be sampled.
   */
  Boolean isSessionEnabled();

  /**
   * Providers with nothing to load delegate to Defaults.awaitSettings.
   */
  Object awaitSettings(e_2 cont);

  abstract class Defaults {
    /**
     * Returns t_2.a immediately and uses neither argument.
     */
    public static Object awaitSettings(SettingsProvider object, e_2 cont) {
      return t_2.a;
    }
  }

}
