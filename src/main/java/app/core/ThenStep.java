/*
 * Task continuation that completes at once with the ConfigItem given at construction, whatever its
 * input; an input that is not a ResultSource makes the cast throw ClassCastException.
 */
package app.core;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.tasks.Task;
public final class ThenStep implements SuccessContinuation {
  public final Config.ConfigItem config;

  public ThenStep(Config.ConfigItem config) {
    this.config = config;
  }

  @Override
  public Task then(Object input) {
    ResultSource source = (ResultSource) input;
    int[] table = Config.switchTable;
    return Tasks.forResult(config);
  }
}
