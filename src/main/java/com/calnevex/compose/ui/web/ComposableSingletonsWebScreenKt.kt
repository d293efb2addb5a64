/*
 * Holds ready-made composable lambdas for the web screen. Each of the first seven draws one icon
 * tinted with the theme's onSurfaceVariant colour, and the last opens WebScreen on a fixed
 * address. As vals of an object, each lambda is built once when the object initialises and is then
 * shared by every caller.
 */
package com.calnevex.compose.ui.web

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.calnevex.compose.R

object ComposableSingletonsWebScreenKt {

  /**
   * The RowScope receiver lets these lambdas fill any content slot that expects row-scoped
   * content.
   */
  val backIconLambda: @Composable (RowScope.() -> Unit) = {
    Icon(painter = painterResource(id = R.mipmap.ic_web_back), contentDescription = "Navigate Back",tint = MaterialTheme.colorScheme.onSurfaceVariant)
  }

  val forwardIconLambda: @Composable (RowScope.() -> Unit) = {
    Icon(painter = painterResource(id = R.mipmap.ic_web_forward), contentDescription = "Navigate Forward",tint = MaterialTheme.colorScheme.onSurfaceVariant)
  }


  val reloadIconLambda: @Composable (RowScope.() -> Unit) = {
    Icon(painter = painterResource(id = R.mipmap.ic_web_reload), contentDescription = "Reload",tint = MaterialTheme.colorScheme.onSurfaceVariant)
  }
  val moreIconLambda: @Composable (RowScope.() -> Unit) = {
    Icon(painter = painterResource(id = R.mipmap.ic_web_more), contentDescription = "More Options",tint = MaterialTheme.colorScheme.onSurfaceVariant)
  }
  /**
   * This icon and the two after it pass a null contentDescription, so accessibility services skip
   * them. The four above carry spoken labels.
   */
  val browseIconLambda: @Composable (RowScope.() -> Unit) = {
    Icon(painter = painterResource(id = R.mipmap.ic_web_browse),
      contentDescription = null,tint = MaterialTheme.colorScheme.onSurfaceVariant)
  }
  /**
   * Unlike the icons above, which come from mipmap, this one and the next load from drawable
   * resources.
   */
  val transferIconLambda: @Composable (RowScope.() -> Unit) = {
    Icon(painter = painterResource(id = R.drawable.ic_web_transfer),
      contentDescription = null,tint = MaterialTheme.colorScheme.onSurfaceVariant)
  }

  val customerServiceIconLambda: @Composable (RowScope.() -> Unit) = {
    Icon(painter = painterResource(id = R.drawable.ic_web_customer_service),
      contentDescription = null,tint = MaterialTheme.colorScheme.onSurfaceVariant)
  }

  /**
   * Shows WebScreen with a fixed address, for demo or preview use.
   */
  val webScreenDemoLambda: @Composable () -> Unit = {

    WebScreen("https://www.google.com/")
  }
}
