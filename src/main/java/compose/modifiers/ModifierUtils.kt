package compose.modifiers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.NoInspectorInfo

fun Modifier.wrapComposed(
    inspectorInfo: InspectorInfo.() -> Unit = NoInspectorInfo,
    factory: @Composable Modifier.() -> Modifier
): Modifier {
    // The factory does not run here; materialize runs it later, inside composition.
    return this.then(ComposedModifier(inspectorInfo, factory))
}


/**
 * Materializes a modifier chain which may contain composed modifiers,
 * replacing each composed modifier with the modifier its factory produces.
 *
 * @param modifier the source [Modifier] chain which may contain composed modifiers
 */
fun Composer.materialize(modifier: Modifier): Modifier {
    // Chains with no composed element are returned as is, with no group opened.
    if (modifier.all { it !is ComposedModifier }) return modifier
    // A fixed key keeps this group in the same slot on every recomposition.
    startReplaceableGroup(1219399079)
    val result = modifier.foldIn<Modifier>(Modifier) { acc, element ->
        when (element) {
            is ComposedModifier -> {
                @Suppress("UNCHECKED_CAST")
                val factory = element.factory as Modifier.(Composer, Int) -> Modifier
                // The produced modifier is materialized again, since it may itself hold composed
                // elements.
                acc.then(materialize(factory(Modifier, this, 0)))
            }
            else -> acc.then(element)
        }
    }
    endReplaceableGroup()
    return result
}
