/*
 * Forwards a label id to the current listener, if there is one; the listener is read under the
 * lock but called outside it.
 */
package app.core;

public class Notifier {
   public transient FlowListener listener;

   public void notifyEvent(int labelId) {
      ChangeListener listener;
      synchronized(this) {
         listener = this.listener;
         if (listener == null) {
            return;
         }
      }

      listener.notifyChange(this, labelId, null);
   }
}
