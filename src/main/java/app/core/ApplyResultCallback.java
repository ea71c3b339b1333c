/*
 * A task-chain success step that ignores the incoming result and returns a completed task holding
 * the stored ConfigInput, after optionally caching a completed task for that input on the target
 * SessionCache.
 */
package app.core;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.tasks.Task;
import java.util.Map;

public final class ApplyResultCallback implements SuccessContinuation {
   public final SessionCache target;
   public final boolean shouldAssign;
   public final ConfigInput source;

   public ApplyResultCallback(SessionCache target, boolean shouldAssign, ConfigInput source) {
      this.target = target;
      this.shouldAssign = shouldAssign;
      this.source = source;
   }

   @Override
   public Task then(Object result) {
      Map instances = SessionCache.instances;
      SessionCache target = this.target;
      boolean shouldAssign = this.shouldAssign;
      ConfigInput source = this.source;
      // When shouldAssign is false, the target's current task is left as it was.
      if (shouldAssign) {
         // The cached task is replaced under the target's lock.
         synchronized(target) {
            target.currentTask = Tasks.forResult(source);
         }
      }

      return Tasks.forResult(source);
   }
}
