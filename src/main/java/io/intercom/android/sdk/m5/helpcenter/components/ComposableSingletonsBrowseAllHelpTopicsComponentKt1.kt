package io.intercom.android.sdk.m5.helpcenter.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.intercom.android.sdk.R

// Content of the "browse all help topics" button: book icon followed by the label
internal val browseAllHelpTopicsButtonContent: @Composable RowScope.() -> Unit
        = {
    Icon(
        painter = painterResource(R.drawable.intercom_article_book_icon),
        contentDescription = null, // decorative
    )
    Spacer(modifier = Modifier.width(6.dp))

    Text(
        text = stringResource(R.string.intercom_browse_all_help_topics),
        style = MaterialTheme.typography.subtitle2.copy(color = MaterialTheme.colors.onBackground)
    )
}
