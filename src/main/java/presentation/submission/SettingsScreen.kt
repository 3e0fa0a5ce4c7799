/*
 * Shows a language setting screen driven by the view model's state flow, and sends the user's taps
 * back to that view model. SettingsScreen reads the current SettingsState and draws one of five
 * bodies: a spinner, the field with the current language, an error text, or the option list.
 * Tapping the language value calls showOptions. The option list calls hideOptions and
 * saveNewLanguage, and the back icon picks its callback from the same state. DropdownOptions and
 * SettingsField are stateless helpers that only draw what they receive and report taps through
 * their lambdas.
 */
package presentation.submission

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.photos.ColorIds
import app.photos.DrawableIds
import app.photos.StringRes
import app.vocab.submit.SettingsStore as SettingsViewModel
import app.vocab.submit.SettingsStore.SettingsOption
import app.vocab.submit.SettingsStore.SettingsState

/**
 * Settings screen for choosing a language.
 * Shows a loading indicator, the current selection, an error message or the list of options,
 * depending on the state of the view model.
 * 
 * @param viewModel The view model managing the settings state and operations
 * @param finishClick Callback for when the back icon is clicked while no options are shown
 * @param closeOptions Callback for when the back icon is clicked while the options are shown
 */
@Composable
public fun SettingsScreen(
    viewModel: SettingsViewModel,
    finishClick: () -> Unit,
    closeOptions: () -> Unit
) {
    // Each new value emitted by viewModel.state triggers a recomposition. Every branch below, and
    // the back icon's click handler, reads this one delegated value.
    val settingsState by viewModel.state.collectAsState()

    // The system bars padding sits on the outer Box, so the scaffold, its top bar included, is
    // laid out inside the area the status and navigation bars leave free.
    Box(modifier = Modifier.systemBarsPadding()) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(32.dp)
                ) {
                    Image(
                        painter = painterResource(DrawableIds.backIcon),
                        contentDescription = stringResource(StringRes.backDescription),
                        modifier = Modifier
                            .wrapContentSize()
                            .clickable {
                                // Going back first closes the options list, otherwise leaves the screen
                                when (settingsState) {
                                    is SettingsState.ShowingOptions -> closeOptions()
                                    else -> finishClick()
                                }
                            }
                    )

                    // While the options list is open, only the back icon stays in the top bar. Its
                    // tap then closes the list instead of leaving the screen.
                    if (settingsState !is SettingsState.ShowingOptions) {
                        Text(
                            text = stringResource(StringRes.settingsTitle),
                            modifier = Modifier.padding(horizontal = 64.dp),
                            color = colorResource(ColorIds.titleColor),
                            fontSize = 20.sp
                        )
                    }
                }
            },
            containerColor = colorResource(ColorIds.screenBackground)
        ) { paddingValues ->
            Spacer(
                modifier = Modifier
                    .height(24.dp)
                    .padding(paddingValues)
            )
            // Loading and Error are matched by equality, while the other states are matched with
            // is and carry data. Any state not listed here draws nothing below the spacer.
            when (settingsState) {
                // The box fills the scaffold body so that the centre alignment places the spinner
                // in the middle of the screen.
                SettingsState.Loading -> {
                    Box(
                        modifier = Modifier
                            .padding(paddingValues)
                            .fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        // The scaffold padding is applied both on the box and again on the
                        // indicator itself.
                        CircularProgressIndicator(
                            modifier = Modifier
                                .padding(paddingValues)
                                .wrapContentSize()
                        )
                    }
                }
                is SettingsState.Idle -> {
                    // Idle and Success render the same field. Tapping the value hands the current
                    // options to showOptions.
                    SettingsField(
                        modifier = Modifier.padding(16.dp),
                        value = (settingsState as SettingsState.Idle).language.name,
                        options = (settingsState as SettingsState.Idle).options,
                        onShowOptions = { options -> viewModel.showOptions(options) }
                    )
                }
                // Only a fixed message is shown. This screen offers no retry action, so leaving
                // the state depends on the view model.
                SettingsState.Error -> {
                    Text(
                        text = stringResource(StringRes.errorMessage),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(paddingValues),
                        color = Color.White,
                        textAlign = TextAlign.Center
                    )
                }
                is SettingsState.Success -> {
                    // The explicit casts are needed because settingsState is a delegated property,
                    // which Kotlin cannot smart cast after the is check.
                    SettingsField(
                        modifier = Modifier.padding(16.dp),
                        value = (settingsState as SettingsState.Success).language.name,
                        options = (settingsState as SettingsState.Success).options,
                        onShowOptions = { options -> viewModel.showOptions(options) }
                    )
                }
                is SettingsState.ShowingOptions -> {
                    // Dismissing goes to hideOptions. A selection passes the chosen option's code,
                    // not its displayed value, to saveNewLanguage.
                    DropdownOptions(
                        modifier = Modifier
                            .padding(32.dp)
                            .background(colorResource(ColorIds.optionsBackground)),
                        options = (settingsState as SettingsState.ShowingOptions).options,
                        onDismiss = viewModel::hideOptions,
                        onSelect = viewModel::saveNewLanguage
                    )
                }
                else -> {}
            }
        }
    }
}

/**
 * Draws the options as a vertical scrolling list, with one centred entry per option. An option
 * marked as a header shows its value through the selected option format string, and tapping it
 * only dismisses the list. Any other option dismisses the list and then reports its code. The
 * caller's modifier is applied both to each entry's Column and to its Text, so its padding and
 * background take effect at both levels.
 */
@Composable
private fun DropdownOptions(
    modifier: Modifier,
    options: List<SettingsOption>,
    onDismiss: () -> Unit,
    onSelect: (String) -> Unit
) {
    // The remembered state keeps the scroll position across recompositions. When this composable
    // leaves the composition and comes back, a fresh state starts at the top.
    val listState = remember { LazyListState() }
    LazyColumn(
        state = listState,
        contentPadding = PaddingValues(4.dp)
    ) {
        // Entries are built by index from 0 until options.size. An empty list draws no entries,
        // but the list area is still composed.
        items(options.size) { index ->
            Column(
                modifier = modifier
                    .padding(4.dp)
                    .fillMaxWidth()
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                when {
                    // The header entry displays the current choice. It only closes the list and
                    // never triggers a save.
                    options[index].isHeader -> Text(
                        text = stringResource(StringRes.selectedOptionFormat, options[index].value),
                        modifier = modifier.fillMaxWidth().clickable { onDismiss() },
                        color = Color.White,
                        fontStyle = FontStyle.Italic,
                        textAlign = TextAlign.Center
                    )
                    else -> Text(
                        text = options[index].value,
                        modifier = modifier.fillMaxWidth().clickable {
                            // The list is closed first, through hideOptions in the screen, and the
                            // new code is saved afterwards, within the same click.
                            onDismiss()
                            onSelect(options[index].code)
                        },
                        color = Color.White,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}

/**
 * Draws a label and the current value side by side in a centred row. Tapping the value hands the
 * given options list to onShowOptions unchanged.
 */
@Composable
private fun SettingsField(
    modifier: Modifier,
    value: String,
    options: List<SettingsOption>,
    onShowOptions: (List<SettingsOption>) -> Unit
) {
    // The spacer reuses the caller's modifier, so the 16dp padding from the screen adds to this
    // 16dp height.
    Spacer(modifier = modifier.height(16.dp))
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(24.dp)
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        // The label and the value each take weight 0.5, so the row is split evenly between them.
        Text(
            text = stringResource(StringRes.settingsFieldLabel),
            modifier = modifier.weight(0.5f).wrapContentHeight().wrapContentWidth(),
            color = Color.White
        )
        // Only the value text is clickable. Tapping the label does nothing.
        Text(
            value,
            modifier = modifier.weight(0.5f).wrapContentHeight().wrapContentWidth().clickable { onShowOptions(options) },
            color = Color.White
        )
    }
}
