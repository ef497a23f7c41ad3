/*
 * Shows a centred, clickable register text under a 16 dp gap, and opens CustomDialog from it. The
 * open flag is remembered state: a click sets it true, which recomposes this function with the
 * dialog, and the dialog receives the same state object.
 */
package compose.login

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.renvovia.voyo.R
import com.renvovia.voyo.compose.login.CustomDialog
import com.renvovia.voyo.compose.theme.GrayColor
import com.renvovia.voyo.theme.NormalStyleText

/**
 * The line under the login form: "register", which opens the registration dialog. The dialog
 * closes itself by setting the state back to false.
 */
@Composable
fun TextUnder() {
    val openDialogCustom = remember { mutableStateOf(false) }
    Spacer(modifier = Modifier.height(16.dp))
    Text(
        text = stringResource(R.string.register),
        modifier = Modifier
            .fillMaxWidth()
            .clickable { openDialogCustom.value = true },
        color = GrayColor,
        textAlign = TextAlign.Center,
        style = NormalStyleText
    )
    // Reading value here subscribes this composable to the flag, so each change adds or removes
    // the dialog.
    if (openDialogCustom.value) {
        CustomDialog(openDialogCustom = openDialogCustom)
    }
}
