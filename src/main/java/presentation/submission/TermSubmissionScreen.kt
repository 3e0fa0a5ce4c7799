/*
 * Builds a Compose screen for entering a vocabulary term. It collects VocabFormViewModel's state
 * flow, draws five text fields whose edits go back through the view model's setters, and picks the
 * area below the fields from the current UI state. A validated FormState shows a submit button.
 * Error opens a dismissable dialog that asks the view model to revalidate. SavedState opens a
 * dialog that cannot be dismissed from outside, and its OK calls finishClick, the same callback as
 * the back image.
 */
package presentation.submission

import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.photos.ColorIds
import app.photos.DrawableIds
import app.photos.FontIds
import app.photos.StringRes
import app.vocab.submit.VocabFormViewModel

@Composable
fun TermSubmissionScreen(viewModel: VocabFormViewModel, finishClick: () -> Unit) {
    // collectAsState turns the flow into Compose State, so reading state.value in the when below
    // makes this screen recompose on every emission.
    val state = viewModel.stateFlow.collectAsState()
    // Every child below builds on this same modifier, so each also gets fillMaxSize and
    // wrapContentSize. The dialogs take a plain Modifier: a full-size message would leave no
    // room for their OK button.
    val modifier = Modifier.fillMaxSize().wrapContentSize()
    Scaffold(
        modifier = modifier,
        containerColor = colorResource(id = ColorIds.background)
    ) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            // padding(it) applies the Scaffold's content padding. The ScrollState is remembered so
            // the scroll position, which starts at 0, survives recomposition.
            Column(modifier.padding(it).verticalScroll(state = remember { ScrollState(0) }, enabled = true)) {
                Spacer(Modifier.height(40.dp))
                // Tapping the back image calls finishClick directly without changing any view
                // model state.
                Image(
                    painter = painterResource(id = DrawableIds.back),
                    contentDescription = stringResource(id = StringRes.back),
                    modifier = modifier.padding(start = 16.dp).clickable { finishClick() },
                    alignment = Alignment.TopStart
                )
                Text(
                    text = stringResource(id = StringRes.title),
                    color = colorResource(id = ColorIds.text),
                    modifier = modifier.padding(start = 32.dp, end = 32.dp),
                    fontSize = 20.sp,
                    fontFamily = FontFamily(Font(FontIds.heading)),
                    textAlign = TextAlign.Center
                )
                // Arguments are positional and must match SubmissionBody's order. The values go
                // phrase, usage, type, contributor, description, while the callbacks go phrase,
                // type, usage, description, contributor. Reordering either group would route a
                // field's edits to the wrong setter.
                SubmissionBody(modifier,
                    viewModel.phrase.value,
                    viewModel.usage.value,
                    viewModel.type.value,
                    viewModel.contributor.value,
                    viewModel.description.value,
                    {viewModel.setPhrase(it)},
                    {viewModel.setType(it)},
                    {viewModel.setUsage(it)},
                    {viewModel.setDescription(it)},
                    {viewModel.setContributor(it)})
                Spacer(Modifier.height(40.dp))

                // IdleState and the else branch draw nothing, so the only content below the fields
                // is the conditional submit button or one of the two dialogs.
                when (state.value) {
                    VocabFormViewModel.UiState.IdleState -> {
                    }

                    is VocabFormViewModel.UiState.FormState -> {
                        // The explicit cast is needed because state.value is read through a
                        // property getter, and Kotlin cannot smart-cast that value from the
                        // enclosing is-check.
                        if ((state.value as VocabFormViewModel.UiState.FormState).isValidated) {
                            // The button exists only while isValidated is true; when it is false,
                            // the FormState branch shows nothing.
                            Button(
                                onClick = { viewModel.submit() },
                                modifier = modifier.padding(24.dp)
                            ) {
                                Text(text = stringResource(id = StringRes.submit))
                            }
                        }
                    }

                    is VocabFormViewModel.UiState.Error -> {
                        // Because dismissable is true, both the OK button and an outside tap or
                        // back press call revalidate instead of leaving the screen.
                        Dialog(
                            modifier = Modifier,
                            onDismiss = {viewModel.revalidate()},
                            title = stringResource(id = StringRes.error),
                            message = stringResource(id = StringRes.errorMessage),
                            dismissable = true
                        )
                    }

                    is VocabFormViewModel.UiState.SavedState -> {
                        // With dismissable false, outside taps and back presses do nothing, so
                        // only OK closes this dialog, and OK calls finishClick.
                        Dialog(
                            modifier = Modifier,
                            onDismiss = {finishClick()},
                            title = stringResource(id = StringRes.saved),
                            message = stringResource(id = StringRes.savedMessage),
                            dismissable = false
                        )
                    }

                    else -> {
                    }
                }
            }
        }
    }
}

/**
 * Draws the fields in the order phrase, description, usage, type, contributor, which is not the
 * parameter order. Each field forwards its edits to the matching callback and holds no state of
 * its own.
 */
@Composable
fun SubmissionBody (modifier: Modifier,
                    phrase: String,
                    usage: String,
                    type: String,
                    contributor: String,
                    description: String,
                    enterPhrase: (String) -> Unit,
                    enterType: (String) -> Unit,
                    enterUsage: (String) -> Unit,
                    enterDescription: (String) -> Unit,
                    enterContributor: (String) -> Unit ) {
    SubmissionField(
        modifier,
        stringResource(
            id = StringRes.phrase
        ),
        phrase,
        {
            enterPhrase(it)
        },
    )

    SubmissionField(
        modifier,
        stringResource(
            id = StringRes.description
        ),
        description,
        {
            enterDescription(it)
        },
    )

    SubmissionField(
        modifier,
        stringResource(
            id = StringRes.usage
        ),
        usage,
        {
            enterUsage(it)
        },
    )

    SubmissionField(
        modifier,
        stringResource(
            id = StringRes.type
        ),
        type,
        {
            enterType(it)
        },
    )

    SubmissionField(
        modifier,
        stringResource(
            id = StringRes.contributor
        ),
        contributor,
        {
            enterContributor(it)
        },
    )

}

/**
 * Draws one controlled text field. It shows only the value passed in, and an edit appears only
 * after the caller stores it through enterText and recomposes with the new value. Input is capped
 * at three visible lines.
 */
@Composable
private fun SubmissionField(modifier: Modifier, label: String, value: String, enterText: (String) -> Unit) {
    Spacer(modifier.width(16.dp))
    TextField(
        value = value,
        onValueChange = {enterText.invoke(it)},
        label = { Text(text = label, modifier = modifier) },
        modifier = modifier.padding(start = 16.dp, end = 16.dp),
        maxLines = 3,
        colors = TextFieldDefaults.colors(
            focusedTextColor = colorResource(id = ColorIds.fieldText),
            focusedContainerColor = colorResource(id = ColorIds.fieldBackground),
            focusedLabelColor = colorResource(id = ColorIds.label),
            unfocusedLabelColor = colorResource(id = ColorIds.label)
        )
    )

}

/**
 * Centres the button in a row 48dp tall, then adds a 48dp-wide spacer after the row.
 */
@Composable
private fun OkButton(onClick: () -> Unit, text: String, modifier: Modifier) {
    Row(
        modifier = modifier
            .height(48.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Button(
            onClick = { onClick() },
            colors = ButtonDefaults.buttonColors()
        ) {
            Text(
                text = text
            )
        }
    }
    Spacer(Modifier.width(48.dp))
}

/**
 * Both dialogs on this screen use this one layout. The dismissable flag affects only outside taps
 * and back presses, never the OK button.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun Dialog(
    modifier: Modifier,
    onDismiss: () -> Unit,
    title: String,
    message: String,
    dismissable: Boolean
) {
    // Outside taps and back presses only close a dismissable dialog; the OK button always does.
    AlertDialog(
        onDismissRequest = { if (dismissable) onDismiss() }
    ) {
        // Padding comes before background in the modifier chain, so the 16dp margin stays outside
        // the coloured area.
        Column(modifier = Modifier.padding(16.dp).background(colorResource(id = ColorIds.dialogBackground))) {
            Text(
                text = title, modifier = modifier.padding(16.dp), fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                color = colorResource(id = ColorIds.text),
                textAlign = TextAlign.Center
            )
            Text(
                text = message, modifier = modifier.padding(16.dp),
                color = colorResource(id = ColorIds.text),
                textAlign = TextAlign.Center
            )
            // OK always calls onDismiss, whatever dismissable is, so a non-dismissable dialog can
            // still be closed this way.
            OkButton(
                onClick = { onDismiss() },
                text = stringResource(id = StringRes.ok),
                modifier = modifier
            )
        }
    }
}
