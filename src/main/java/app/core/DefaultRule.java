/*
 * Rule continuation with no state, shared through the single INSTANCE.
 */
package app.core;

public final class DefaultRule implements RuleContinuation {
  public static final DefaultRule INSTANCE = new DefaultRule();
}
