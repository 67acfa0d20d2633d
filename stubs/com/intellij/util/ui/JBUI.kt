// Stand-in for the host IDE platform's JBUI, with only the members this project calls.
package com.intellij.util.ui

import com.intellij.ui.JBColor
import java.awt.Color

object JBUI {
  object CurrentTheme {
    object TrialWidget {
      open class State(private val state: String) {
        private fun color(key: String) = JBColor("TrialWidget.$state.$key", Color.GRAY)
        val FOREGROUND = color("foreground")
        val BACKGROUND = color("background")
        val BORDER_COLOR = color("borderColor")
        val HOVER_FOREGROUND = color("hoverForeground")
        val HOVER_BACKGROUND = color("hoverBackground")
        val HOVER_BORDER_COLOR = color("hoverBorderColor")
      }

      object Default : State("Default")
      object Active : State("Active")
      object Alert : State("Alert")
      object Expiring : State("Expiring")
    }

    object Banner {
      val WARNING_BACKGROUND = JBColor("Banner.warningBackground", Color(0xF5E6A3))
      val WARNING_BORDER_COLOR = JBColor("Banner.warningBorderColor", Color(0xE0A030))
      val ERROR_BACKGROUND = JBColor("Banner.errorBackground", Color(0xF0A8A8))
    }

    object ActionButton {
      fun hoverBackground(): Color = JBColor("ActionButton.hoverBackground", Color(0xDFDFDF))
    }
  }
}
