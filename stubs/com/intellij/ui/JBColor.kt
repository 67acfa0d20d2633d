// Stand-in for the host IDE platform's JBColor, with only the members this project calls.
package com.intellij.ui

import java.awt.Color
import javax.swing.UIManager

/** A color named by a theme key: every read takes the look and feel's value, else [default]. */
class JBColor(val name: String?, private val default: Color) : Color(default.rgb, true) {
  override fun getRGB(): Int = (name?.let { UIManager.getColor(it) } ?: default).rgb
}
