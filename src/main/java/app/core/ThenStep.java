package app.core;

/**
 * Continuation that ignores its input and always returns the task built from the stored config.
 */
public final class ThenStep implements ResultContinuation {
  public final Config.ConfigItem config;

  public ThenStep(Config.ConfigItem config) {
    this.config = config;
  }

  @Override
  public mn0 then(Object input) {
    // Any input that is not a ResultSource throws ClassCastException here.
    ResultSource source = (ResultSource) input;
    int[] table = Config.switchTable;
    return ParcelUtils.toTask(config);
  }
}
