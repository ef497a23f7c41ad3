/*
 * Builds the login screen by observing the view model's login state and passing each state to
 * three composables that each decide what to show. A spinner is shown while loading. On success
 * the screen opens ProfilesActivity and finishes the hosting activity. The header and the form are
 * composed in every state. Each input field keeps its text and error in a remembered InputData
 * that it returns to InputFields. InputFields validates both fields on the button press or on the
 * keyboard's Done action, and only calls callLogin when neither field reports an error.
 */
package com.renvovia.voyo.compose.login

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.renvovia.voyo.LoginQuery
import com.renvovia.voyo.R
import com.renvovia.voyo.activities.LoginComposeActivity
import com.renvovia.voyo.activities.ProfilesActivity
import com.renvovia.voyo.compose.TextField
import com.renvovia.voyo.compose.dataclass.InputData
import com.renvovia.voyo.compose.theme.DarkBackground as darkBackground
import com.renvovia.voyo.compose.theme.GrayColor as grayColor
import com.renvovia.voyo.compose.theme.InputErrorColor as inputErrorColor
import com.renvovia.voyo.theme.MediumStyleText as mediumStyleText
import com.renvovia.voyo.theme.NormalStyleText as normalStyleText
import com.renvovia.voyo.utils.classes.UIStateIdle
import com.renvovia.voyo.utils.helpers.GlobalHelper
import com.renvovia.voyo.viewmodels.LoginViewModel
import com.renvovia.voyo.views.SettingsDetailsView
import compose.login.TextUnder

const val TAG = "InputLoginScreen"

@Composable
fun InputLoginScreen(loginViewModel: LoginViewModel) {
    // The Idle initial value gives the first composition a state before the LiveData has emitted
    // anything.
    val loginState by loginViewModel.loginState.observeAsState(UIStateIdle.Idle())

    // None of these calls is chosen by a when over the state; each one checks the state itself, so
    // the form stays composed even during Loading and Error.
    OnSuccessState(loginState)
    OnLoadState(loginState)
    ContentLayout(loginState, loginViewModel)
}

@Composable
fun OnLoadState(loginState: UIStateIdle<LoginQuery.Login>) {
    // Only Loading emits anything here; the full-size Box centres the white indicator.
    if (loginState is UIStateIdle.Loading) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                modifier = Modifier.padding(5.dp),
                color = Color.White
            )
        }
    }
}

@Composable
fun OnSuccessState(loginState: UIStateIdle<LoginQuery.Login>) {
    val myCtx = LocalContext.current
    // Runs once for each Success state, so recomposing with the same state does not start
    // ProfilesActivity again.
    if (loginState is UIStateIdle.Success) LaunchedEffect(loginState) {
        // The extra carries the simple class name of LoginComposeActivity, so ProfilesActivity can
        // tell where it was opened from.
        val i = Intent(myCtx, ProfilesActivity::class.java)
        i.putExtra(
            "activity_extra_previous",
            LoginComposeActivity::class.simpleName
        )
        myCtx.startActivity(i)
        // If no ComponentActivity is found in the context chain, finish is skipped and the login
        // activity stays on the back stack.
        val activity = myCtx.findActivity()
        activity?.finish()
    }
}

/**
 * The ComponentActivity check must come before the ContextWrapper check, because an activity is
 * itself a ContextWrapper and would otherwise be unwrapped past. Wrappers are peeled one
 * baseContext at a time, and a context that is neither type ends the search with null.
 */
fun Context.findActivity(): ComponentActivity? = when (this) {
    is ComponentActivity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}

@Composable
fun ContentLayout(loginState: UIStateIdle<LoginQuery.Login>, loginViewModel: LoginViewModel) {
    HeaderWithBack()
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        // The first reference is discarded; only the column is constrained, and it is centred in
        // the parent.
        val (_, column) = createRefs()
        // HeaderWithBack is emitted before this ConstraintLayout as a sibling, not inside it.
        Column(
            Modifier
                .padding(start = 24.dp, end = 24.dp)
                .constrainAs(column) { centerTo(parent) },
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // This lambda is invoked by InputFields only after both fields pass validation.
            InputFields(loginState) { userName, password ->
                loginViewModel.callLogin(userName, password)
            }
            HelpLinkTexts()
        }
    }
}

@Composable
fun HelpLinkTexts() {
    val myCtx = LocalContext.current
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(24.dp))
        // The support-mail text appears only in these two flavors, while TextUnder below is shown
        // in every flavor.
        if (GlobalHelper.isPlayFlavor() || GlobalHelper.isBaFlavor()) {
            val mailText = LocalContext.current.getString(R.string.login_help_mail_text)
            Text(
                text = mailText,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // The mailto string resource becomes the data of an ACTION_SENDTO intent,
                        // with the app name as the subject.
                        val uriText = myCtx.getString(R.string.mailto_support)
                        try {
                            val emailIntent = Intent(
                                Intent.ACTION_SENDTO).apply {
                                data = Uri.parse(uriText)
                                putExtra(
                                    Intent.EXTRA_SUBJECT,
                                    myCtx.getString(R.string.app_name)
                                )
                            }

                            // When no mail client is found the tap does nothing. Any exception
                            // thrown while building or starting the intent is printed rather than
                            // passed on.
                            val activeMail =
                                SettingsDetailsView.isMailClientPresent(myCtx)
                            if (activeMail) {
                                myCtx.startActivity(emailIntent)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    },
                color = grayColor,
                textAlign = TextAlign.Center,
                style = normalStyleText
            )
        }
        TextUnder()
    }
}

@Composable
fun InputFields(
    loginState: UIStateIdle<LoginQuery.Login>,
    onLoginClick: (userName: String, password: String) -> Unit
) {
    // Both helpers emit their text field and return the same remembered InputData on every
    // recomposition. The email field therefore comes first, then the password field, then the
    // error text and the button.
    val myEmailInput = LabelAndPlaceHolder(
        text = stringResource(R.string.email_text),
        validateError = ::validateEmail
    )
    val myPasswordInput = PasswordLabelAndPlaceHolder(
        label = stringResource(R.string.pass),
        validateError = ::validatePassword
    )
    val context = LocalContext.current
    val clearFocus = LocalFocusManager.current
    // The server message is shown only in the Error state and only when it is non-null. The
    // transparent 17 dp divider is added in the Error state even when the message is null.
    if (loginState is UIStateIdle.Error) {
        loginState.message?.let {
            Text(
                text = it,
                modifier = Modifier.fillMaxWidth(),
                color = inputErrorColor,
                textAlign = TextAlign.Center,
                style = mediumStyleText
            )
        }
        Divider(modifier = Modifier.height(17.dp), color = Color.Transparent)
    }
    Spacer(modifier = Modifier.height(4.dp))
    FullWidthButton(
        text = LocalContext.current.getString(R.string.login_yourself),
        onClick = click@{
            // Both validators run before the check, so both fields show their errors at once
            // instead of stopping at the first failure.
            validateEmail(myEmailInput, context)
            validatePassword(myPasswordInput, context)
            if (myEmailInput.isError || myPasswordInput.isError) {
                return@click
            }
            // Clearing focus fires onFocusChanged on the focused field, which runs its validator
            // again on the text that was just checked.
            clearFocus.clearFocus()
            onLoginClick.invoke(myEmailInput.value.text, myPasswordInput.value.text)
        }
    )
    // The keyboard's Done action on the password field submits the form as well.
    if (myPasswordInput.isDoneClicked) {
        validateEmail(myEmailInput, context)
        validatePassword(myPasswordInput, context)
        if (!myEmailInput.isError && !myPasswordInput.isError) {
            clearFocus.clearFocus()
            onLoginClick(myEmailInput.value.text, myPasswordInput.value.text)
        }
        // The flag is reset after it is handled, so a later recomposition does not submit the same
        // Done press a second time.
        myPasswordInput.isDoneClicked = false
    }
}

@Composable
fun LabelAndPlaceHolder(
    text: String,
    validateError: (inputData: InputData, context: Context) -> Unit
): InputData {
    // This flag records that the field has been focused at least once. onFocusChanged also reports
    // the initial unfocused state, and without this flag that first report would show a "required"
    // error on an untouched field.
    var isInput2Focused by remember { mutableStateOf(false) }

    // The label uses normalStyleText while the field is focused and mediumStyleText otherwise.
    var labelTextStyle by remember { mutableStateOf(mediumStyleText) }
    val context = LocalContext.current

    // Kept with remember rather than rememberSaveable, so the typed text is not restored after the
    // activity is recreated.
    val myEmailInput = remember { InputData() }

    // Every edit stores the new value and clears any earlier error, so an error message only
    // reappears on the next blur or submit.
    TextField(
        value = myEmailInput.value,
        onValueChange = {
            myEmailInput.value = it
            myEmailInput.resetError()
        },
        modifier = Modifier
            .fillMaxWidth()
            .onFocusChanged { state ->
                if (state.isFocused) {
                    isInput2Focused = true
                    labelTextStyle = normalStyleText
                } else {
                    labelTextStyle = mediumStyleText
                    if (isInput2Focused) {
                        validateError(myEmailInput, context)
                    }
                }
            },
        textStyle = mediumStyleText,
        label = { Text(text, style = labelTextStyle) },
        isError = myEmailInput.isError,
        supportingText = {
            Text(text = myEmailInput.error)
        },
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
        singleLine = true,
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = Color.Transparent, unfocusedIndicatorColor = Color.White
        )
    )
    // The caller keeps this object to validate it and to read its text on submit.
    return myEmailInput
}

@Composable
fun PasswordLabelAndPlaceHolder(
    label: String,
    validateError: (inputData: InputData, context: Context) -> Unit
): InputData {
    var isInput2Focused by remember { mutableStateOf(false) }

    var labelTextStyle by remember { mutableStateOf(mediumStyleText) }
    val context = LocalContext.current

    // rememberSaveable keeps the show/hide choice across activity recreation, although the
    // password text itself is only remembered.
    var passwordVisible by rememberSaveable { mutableStateOf(false) }
    val myPasswordInput = remember { InputData() }
    // Typing clears both the error text and the error flag. The Done action only sets
    // isDoneClicked, and InputFields reads that flag to validate and submit.
    TextField(
        value = myPasswordInput.value,
        onValueChange = {
            myPasswordInput.value = it
            myPasswordInput.error = ""
            myPasswordInput.isError = false
        },
        modifier = Modifier
            .fillMaxWidth()
            .onFocusChanged { state ->
                if (state.isFocused) {
                    labelTextStyle = normalStyleText
                    isInput2Focused = true
                } else {
                    labelTextStyle = mediumStyleText
                    if (isInput2Focused) {
                        validateError(myPasswordInput, context)
                    }
                }
            },
        textStyle = mediumStyleText,
        label = { Text(label, style = labelTextStyle) },
        isError = myPasswordInput.isError,
        visualTransformation = if (passwordVisible)
            VisualTransformation.None else PasswordVisualTransformation(),
        trailingIcon = {
            val image = if (passwordVisible)
                ImageVector.vectorResource(R.drawable.ic_eye)
            else ImageVector.vectorResource(R.drawable.ic_eye_slash)
            val description = if (passwordVisible) "Hide password" else "Show password"

            IconButton(onClick = { passwordVisible = !passwordVisible }) {
                // Both the icon and its content description follow passwordVisible: the eye icon
                // with "Hide password" when the text is visible, and the slashed eye with "Show
                // password" when it is masked.
                Image(imageVector = image, description)
            }
        },
        supportingText = {
            Text(text = myPasswordInput.error)
        },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Password,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(
            onDone = {
                myPasswordInput.isDoneClicked = true
            }
        ),
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = Color.Transparent, unfocusedIndicatorColor = Color.White
        )
    )
    return myPasswordInput
}

/**
 * resetError runs first so a stale message is cleared even when the text now passes. An empty
 * field gets field_required, a 1–2 character field gets invalid_email, and any text of three or
 * more characters, such as "abc", passes because only the length is checked.
 */
private fun validateEmail(inputData: InputData, context: Context) {
    inputData.resetError()
    if (inputData.value.text.isEmpty()) {
        inputData.setErrorText(context.getString(R.string.field_required))
    } else if (inputData.value.text.length < 3) {
        inputData.setErrorText(context.getString(R.string.invalid_email))
    }
}

/**
 * Same rule as validateEmail: an empty password gets field_required, one or two characters give
 * invalid_pass, and three or more characters pass.
 */
private fun validatePassword(inputData: InputData, context: Context) {
    inputData.resetError()
    if (inputData.value.text.isEmpty()) {
        inputData.setErrorText(context.getString(R.string.field_required))
    } else if (inputData.value.text.length < 3) {
        inputData.setErrorText(context.getString(R.string.invalid_pass))
    }
}

@Composable
fun HeaderWithBack() {
    val ctx = LocalContext.current
    // The status bar height in pixels falls back to 0f when no activity is found, and it is
    // converted to whole dp for the top padding so the 45 dp header starts below the status bar.
    val statusHeightInPx = ctx.findActivity()?.let { GlobalHelper.getStatusBarHeight(it) } ?: 0f
    val statusInDP = GlobalHelper.pixelsToDpInt(statusHeightInPx, LocalContext.current)
    ConstraintLayout(
        modifier = Modifier
            .padding(top = statusInDP.dp)
            .fillMaxWidth()
            .height(45.dp)
    ) {
        val (backIcon, titleText) = createRefs()
        // The !! throws if the composition provides no OnBackPressedDispatcherOwner.
        val backDispatcher = LocalOnBackPressedDispatcherOwner.current!!.onBackPressedDispatcher
        Image(
            painter = painterResource(R.drawable.ic_back_icon),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 12.dp)
                .height(70.dp)
                .constrainAs(backIcon) {
                    start.linkTo(parent.start)
                    centerVerticallyTo(parent)
                }
                .clickable {
                    // Tapping the icon goes through the same dispatcher as the system back button,
                    // so any registered back callbacks run first.
                    backDispatcher.onBackPressed()
                },
            contentScale = ContentScale.Fit
        )
        Text(
            text = LocalContext.current.resources.getString(R.string.login),
            modifier = Modifier.constrainAs(titleText) { centerTo(parent) },
            color = Color.White,
            fontSize = 17.sp,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.h2
        )
    }
}

/**
 * The preview renders only an empty card on the dark background, not the login screen.
 */
@Preview
@Composable
fun InputPreview() {
    Card(
        backgroundColor = darkBackground
    ) {
    }
}
