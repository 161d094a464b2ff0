package app.sessions;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.time.Duration;

/**
 * Provides settings used by the Sessions SDK.
 */
public interface SettingsProvider {
  /**
   * The maximum amount of time a session can last until a new one is forcibly created.
   *
   * @return The maximum supported length of a session
   */
  Duration getRestartTimeout();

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
  Object awaitSettings(Continuation cont);

  abstract class Defaults {
    /**
     * Returns Unit.INSTANCE immediately and uses neither argument.
     */
    public static Object awaitSettings(SettingsProvider object, Continuation cont) {
      return Unit.INSTANCE;
    }
  }

}
