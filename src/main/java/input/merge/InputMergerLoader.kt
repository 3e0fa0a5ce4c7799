/*
 * Creates an InputMerger by reflection through the named class's no-argument constructor,
 * returning null and logging at debug level when any step throws an Exception.
 */
package input.merge

import androidx.work.InputMerger
import androidx.work.Logger

private val TAG = Logger.tagWithPrefix("InputMerger")

fun createInputMerger(className: String): InputMerger? {
    var merger:InputMerger? = null
    try {
        val clazz = Class.forName(className)
        val constructor = clazz.getDeclaredConstructor()
        merger = constructor.newInstance() as InputMerger
    } catch (exception: Exception) {
        Logger.get().debug(TAG, "Trouble instantiating $className", exception)
    }
    return merger
}
