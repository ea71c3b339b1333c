package app.core

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlinx.coroutines.ThreadContextElement

/**
 * Marker returned when the context holds no thread-context elements.
 */
private val NO_THREAD_STATE = Symbol("ZERO")

/**
 * Starting from 0, the fold gives 0 for none, the element itself for one, or a count; for three
 * elements it goes 0, element, 2, 3.
 */
private val countAll = { countOrElement: Any?, element: Element ->
  when {
    element is ThreadContextElement<*> -> {
      val incremented = countOrElement as? Int ?: 1
      if (incremented == 0) {
        element // this ThreadContextElement will be the only one in the context
      } else {
        incremented + 1
      }
    }

    else -> { // otherwise, nothing
      countOrElement
    }
  }
}

private val findOne = { found: ThreadContextElement<*>?, element: Element ->
  if (found != null) {
    found
  } else {
    element as? ThreadContextElement<*>
  }
}

/**
 * Stores each element's previous value in diff in fold order, with i as the write cursor.
 */
private val collectAll = { state: ThreadState, element: Element ->
  if (element is ThreadContextElement<*>) {
    state.diff[state.i++] = element.updateThreadContext(state.context) // set to the new value
  }
  state // return this thread-context state accumulator
}

private val restoreAll = { state: ThreadState, element: Element ->
  if (element is ThreadContextElement<*>) {
    (element as ThreadContextElement<Any?>).restoreThreadContext(state.context, state.diff[state.i++])
  }
  state // return this thread-context state accumulator
}

fun CoroutineContext.restoreThreadContext(oldState: Any?) {
  if (oldState === NO_THREAD_STATE) return // very fast path when nothing to do
  // slow-path
  when (oldState) {
    is ThreadState -> { // multiple thread-bound elements
      // Resets the cursor so restoreAll reads diff in the same order collectAll wrote it.
      oldState.i = 0
      fold(oldState, restoreAll) // note that we use the same state that was captured for update
    }

    else -> { // a single context-bound element
      // Here oldState is the single element's saved value, so that element is found again by
      // folding.
      @Suppress("UNCHECKED_CAST") val element = fold(null, findOne) as ThreadContextElement<Any?>
      element.restoreThreadContext(this, oldState) // restore it
    }
  }
}

fun CoroutineContext.updateThreadContext(oldState: Any?): Any? {
  // A non-null oldState is reused as the precomputed count or element, skipping the fold.
  val countOrElement = oldState ?: fold(0, countAll)!! // pre-lookup count or single element
  return when {
    countOrElement == 0 -> NO_THREAD_STATE // very fast path when nothing to do
    countOrElement is Int -> fold(ThreadState(this, countOrElement), collectAll) // slow path -- collect
    else -> { // single ThreadContextElement slow path
      (countOrElement as ThreadContextElement<*>).updateThreadContext(this) // just update it
    }
  }
}
