/*
 * Maps each trial widget state to six colors: foreground, background, border and their hover
 * variants. Each getter picks a theme key for the state and passes it, with a fallback lambda, to
 * colorOrFallback. That helper keeps the theme color only when the current look and feel defines
 * its name. Fallbacks come from Panel defaults, the action button hover color, or banner warning
 * and error colors. The getters compute on every read, so a theme switch shows on the next access.
 */
package com.intellij.platform.trialPromotion.common

import com.intellij.ui.JBColor
import com.intellij.util.ui.JBUI
import java.awt.Color
import javax.swing.UIManager

/**
 * In every getter below, each constant reads from its own TrialWidget theme group: Default,
 * Active, Alert or Expiring, with ACTIVE_OR_AVAILABLE using Active.
 */
enum class TrialWidgetColorState {
  DEFAULT,
  ACTIVE_OR_AVAILABLE,
  ALERT,
  EXPIRING
  ;

  /**
   * A fallback lambda runs only when its theme key is missing, so the UIManager lookup of Panel
   * colors happens only in that case.
   */
  val foreground: Color
    get() = when (this) {
      DEFAULT -> colorOrFallback(JBUI.CurrentTheme.TrialWidget.Default.FOREGROUND) { UIManager.getColor("Panel.foreground") }
      ACTIVE_OR_AVAILABLE -> colorOrFallback(JBUI.CurrentTheme.TrialWidget.Active.FOREGROUND) { TrialUi.greener(UIManager.getColor("Panel.foreground")) }
      ALERT -> colorOrFallback(JBUI.CurrentTheme.TrialWidget.Alert.FOREGROUND) { TrialUi.yellower(UIManager.getColor("Panel.foreground")) }
      EXPIRING -> colorOrFallback(JBUI.CurrentTheme.TrialWidget.Expiring.FOREGROUND) { TrialUi.redder(UIManager.getColor("Panel.foreground")) }
    }

  val background: Color
    get() = when (this) {
      DEFAULT -> colorOrFallback(JBUI.CurrentTheme.TrialWidget.Default.BACKGROUND) { UIManager.getColor("Panel.background") }
      ACTIVE_OR_AVAILABLE -> colorOrFallback(JBUI.CurrentTheme.TrialWidget.Active.BACKGROUND) { TrialUi.greener(UIManager.getColor("Panel.background")) }
      // Alert and expiring backgrounds fall back to banner colors rather than to a tinted panel
      // background, unlike their foregrounds.
      ALERT -> colorOrFallback(JBUI.CurrentTheme.TrialWidget.Alert.BACKGROUND) { JBUI.CurrentTheme.Banner.WARNING_BACKGROUND }
      EXPIRING -> colorOrFallback(JBUI.CurrentTheme.TrialWidget.Expiring.BACKGROUND) { JBUI.CurrentTheme.Banner.ERROR_BACKGROUND }
    }

  val borderColor: Color
    get() = when (this) {
      DEFAULT -> colorOrFallback(JBUI.CurrentTheme.TrialWidget.Default.BORDER_COLOR) { UIManager.getColor("Panel.foreground") }
      ACTIVE_OR_AVAILABLE -> colorOrFallback(JBUI.CurrentTheme.TrialWidget.Active.BORDER_COLOR) { TrialUi.greener(UIManager.getColor("Panel.foreground")) }
      ALERT -> colorOrFallback(JBUI.CurrentTheme.TrialWidget.Alert.BORDER_COLOR) { JBUI.CurrentTheme.Banner.WARNING_BORDER_COLOR }
      EXPIRING -> colorOrFallback(JBUI.CurrentTheme.TrialWidget.Expiring.BORDER_COLOR) { JBUI.CurrentTheme.Banner.ERROR_BACKGROUND }
    }

  val hoverForeground: Color
    get() = when (this) {
      DEFAULT -> colorOrFallback(JBUI.CurrentTheme.TrialWidget.Default.HOVER_FOREGROUND) { UIManager.getColor("Panel.foreground") }
      ACTIVE_OR_AVAILABLE -> colorOrFallback(JBUI.CurrentTheme.TrialWidget.Active.HOVER_FOREGROUND) { TrialUi.greener(UIManager.getColor("Panel.foreground")) }
      ALERT -> colorOrFallback(JBUI.CurrentTheme.TrialWidget.Alert.HOVER_FOREGROUND) { TrialUi.yellower(UIManager.getColor("Panel.foreground")) }
      EXPIRING -> colorOrFallback(JBUI.CurrentTheme.TrialWidget.Expiring.HOVER_FOREGROUND) { TrialUi.redder(UIManager.getColor("Panel.foreground")) }
    }

  /**
   * For DEFAULT and ACTIVE_OR_AVAILABLE, hover backgrounds start from the action button hover
   * color instead of Panel.background.
   */
  val hoverBackground: Color
    get() = when (this) {
      DEFAULT -> colorOrFallback(JBUI.CurrentTheme.TrialWidget.Default.HOVER_BACKGROUND) { JBUI.CurrentTheme.ActionButton.hoverBackground() }
      ACTIVE_OR_AVAILABLE -> colorOrFallback(JBUI.CurrentTheme.TrialWidget.Active.HOVER_BACKGROUND) { TrialUi.greener(JBUI.CurrentTheme.ActionButton.hoverBackground()) }
      // The java.awt.Color brighter() call scales each channel up, so the banner color gives a
      // lighter hover shade.
      ALERT -> colorOrFallback(JBUI.CurrentTheme.TrialWidget.Alert.HOVER_BACKGROUND) { JBUI.CurrentTheme.Banner.WARNING_BACKGROUND.brighter() }
      EXPIRING -> colorOrFallback(JBUI.CurrentTheme.TrialWidget.Expiring.HOVER_BACKGROUND) { JBUI.CurrentTheme.Banner.ERROR_BACKGROUND.brighter() }
    }

  val hoverBorderColor: Color
    get() = when (this) {
      DEFAULT -> colorOrFallback(JBUI.CurrentTheme.TrialWidget.Default.HOVER_BORDER_COLOR) { UIManager.getColor("Panel.foreground") }
      ACTIVE_OR_AVAILABLE -> colorOrFallback(JBUI.CurrentTheme.TrialWidget.Active.HOVER_BORDER_COLOR) { TrialUi.greener(UIManager.getColor("Panel.foreground")) }
      ALERT -> colorOrFallback(JBUI.CurrentTheme.TrialWidget.Alert.HOVER_BORDER_COLOR) { JBUI.CurrentTheme.Banner.WARNING_BORDER_COLOR.brighter() }
      EXPIRING -> colorOrFallback(JBUI.CurrentTheme.TrialWidget.Expiring.HOVER_BORDER_COLOR) { JBUI.CurrentTheme.Banner.ERROR_BACKGROUND.brighter() }
    }

  // A named theme color that the current look and feel does not define is replaced by the fallback.
  private fun colorOrFallback(color: Color, fallbackColor: () -> Color): Color {
    // A plain Color has no name to look up, so it is returned unchecked and its fallback is never
    // used.
    val colorName = (color as? JBColor)?.name ?: return color

    // Only the key's presence is checked, and the result is the JBColor itself rather than the
    // UIManager value. For example, a JBColor whose name has no UIManager entry yields
    // fallbackColor().
    return if (UIManager.getColor(colorName) != null) color else fallbackColor()
  }
}
