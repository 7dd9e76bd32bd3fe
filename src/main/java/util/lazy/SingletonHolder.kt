/*
 * Holds one lazily created instance with a thread-safe listener set.
 */
package util.lazy

import java.util.concurrent.CopyOnWriteArraySet

class SingletonHolder {

  val listeners = CopyOnWriteArraySet<Any>()

  companion object {

    val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
      SingletonHolder()
    }
  }
}
