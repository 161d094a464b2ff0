/*
 * Immutable value holder for five optional session settings, any of which may be null. equals,
 * hashCode and toString cover all five fields, so two instances with the same values, nulls
 * included, compare equal and hash alike.
 */
package app.sessions;

import kotlin.jvm.internal.Intrinsics;

public final class SessionConfigs {
  private final Boolean sessionEnabled;

  private final Double samplingRate;

  private final Integer restartTimeout;

  private final Integer cacheDuration;

  private final Long cacheUpdatedTime;

  public SessionConfigs(
          Boolean sessionEnabled,
          Double samplingRate,
          Integer restartTimeout,
          Integer cacheDuration,
          Long cacheUpdatedTime) {
    super();
    this.sessionEnabled = sessionEnabled;
    this.samplingRate = samplingRate;
    this.restartTimeout = restartTimeout;
    this.cacheDuration = cacheDuration;
    this.cacheUpdatedTime = cacheUpdatedTime;
  }

  public final Integer getCacheDuration() {
    return this.cacheDuration;
  }

  public final Long getCacheUpdatedTime() {
    return this.cacheUpdatedTime;
  }

  public final Boolean getSessionEnabled() {
    return this.sessionEnabled;
  }

  public final Integer getRestartTimeout() {
    return this.restartTimeout;
  }

  public final Double getSamplingRate() {
    return this.samplingRate;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof SessionConfigs)) {
      return false;
    } else {
      SessionConfigs that = (SessionConfigs) other;
      // Intrinsics.areEqual is a null-safe equals, so two nulls match. The Double field follows
      // Double.equals, under which NaN equals NaN while 0.0 and -0.0 differ.
      if (!Intrinsics.areEqual(this.sessionEnabled, that.sessionEnabled)) {
        return false;
      } else if (!Intrinsics.areEqual(this.samplingRate, that.samplingRate)) {
        return false;
      } else if (!Intrinsics.areEqual(this.restartTimeout, that.restartTimeout)) {
        return false;
      } else if (!Intrinsics.areEqual(this.cacheDuration, that.cacheDuration)) {
        return false;
      } else {
        return Intrinsics.areEqual(this.cacheUpdatedTime, that.cacheUpdatedTime);
      }
    }
  }

  @Override
  public int hashCode() {
    Boolean enabled = this.sessionEnabled;
    // Starts at 0 so that a null cacheUpdatedTime adds nothing to the sum.
    int timeHash = 0;
    int enabledHash;
    if (enabled == null) {
      enabledHash = 0;
    } else {
      enabledHash = enabled.hashCode();
    }

    Double rate = this.samplingRate;
    int rateHash;
    if (rate == null) {
      rateHash = 0;
    } else {
      rateHash = rate.hashCode();
    }

    Integer intValue = this.restartTimeout;
    int timeoutHash;
    if (intValue == null) {
      timeoutHash = 0;
    } else {
      timeoutHash = intValue.hashCode();
    }

    // The Integer variable is reused to hold the cacheDuration hash, which boxes the int result;
    // it is unboxed again in the final sum.
    intValue = this.cacheDuration;
    if (intValue == null) {
      intValue = 0;
    } else {
      intValue = intValue.hashCode();
    }

    Long updatedTime = this.cacheUpdatedTime;
    if (updatedTime != null) {
      // Long.hashCode folds the value as (int)(v ^ (v >>> 32)).
      timeHash = updatedTime.hashCode();
    }

    // Multiply-by-31 fold in field order, where a null field contributes 0. Example:
    // sessionEnabled true (hash 1231) with the rest null gives 1231 × 31⁴ = 1,136,854,351.
    // Reordering the terms would change every hash.
    return 31 * (31 * (31 * (enabledHash * 31 + rateHash) + timeoutHash) + intValue) + timeHash;
  }

  @Override
  public String toString() {
    // The labels for rate and timeout read sessionSamplingRate and sessionRestartTimeout rather
    // than the field names.
    return "SessionConfigs(sessionEnabled=" +
            this.sessionEnabled +
            ", " +
            "sessionSamplingRate=" +
            this.samplingRate +
            ", " +
            "sessionRestartTimeout=" +
            this.restartTimeout +
            ", " +
            "cacheDuration=" +
            this.cacheDuration +
            ", cacheUpdatedTime=" +
            this.cacheUpdatedTime +
            ')';
  }
}
