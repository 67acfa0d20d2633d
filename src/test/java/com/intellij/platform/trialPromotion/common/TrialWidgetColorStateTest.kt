/*
 * Checks the colors that each TrialWidgetColorState entry reports against the live Swing look and
 * feel: values derived from the panel and banner colors, overrides under TrialWidget keys, and
 * fresh reads after a theme switch. UIManager is global, so restore removes every key written
 * through put and reinstates the captured Metal theme and look and feel.
 */
package com.intellij.platform.trialPromotion.common

import com.intellij.platform.trialPromotion.common.TrialWidgetColorState.*
import com.intellij.util.ui.JBUI.CurrentTheme.ActionButton
import com.intellij.util.ui.JBUI.CurrentTheme.Banner
import java.awt.Color
import javax.swing.UIManager
import javax.swing.plaf.metal.*
import kotlin.test.*

class TrialWidgetColorStateTest {
  // Captured before any test body runs, so restore can put them back.
  private val lookAndFeel = UIManager.getLookAndFeel()
  private val theme = MetalLookAndFeel.getCurrentTheme()
  private val keys = mutableListOf<String>()
  private val themed = Color(0x123456)
  // These are getters, so every access rereads the current look and feel, including after
  // useTheme.
  private val fg get() = UIManager.getColor("Panel.foreground")
  private val bg get() = UIManager.getColor("Panel.background")

  // Records the key so restore removes it.
  private fun put(key: String, value: Any?) {
    keys += key
    UIManager.put(key, value)
  }

  // The theme is set first because the new MetalLookAndFeel takes its defaults from the current
  // theme.
  private fun useTheme(metalTheme: MetalTheme) {
    MetalLookAndFeel.setCurrentTheme(metalTheme)
    UIManager.setLookAndFeel(MetalLookAndFeel())
  }

  @AfterTest
  fun restore() {
    // Putting null removes each override, so later reads fall back to the look-and-feel defaults.
    keys.forEach { UIManager.put(it, null) }
    useTheme(theme)
    UIManager.setLookAndFeel(lookAndFeel)
  }

  @Test
  fun restingColors() {
    assertEquals(listOf(fg, bg, fg), listOf(DEFAULT.foreground, DEFAULT.background, DEFAULT.borderColor))
    val active = ACTIVE_OR_AVAILABLE.foreground
    assertEquals(listOf(TrialUi.greener(fg), TrialUi.greener(bg), active),
      listOf(active, ACTIVE_OR_AVAILABLE.background, ACTIVE_OR_AVAILABLE.borderColor))
    // This checks the tint's direction without depending on exact channel values.
    assertTrue(active.green > maxOf(active.red, active.blue))
    val alert = ALERT.foreground
    assertEquals(listOf(TrialUi.yellower(fg), Banner.WARNING_BACKGROUND, Banner.WARNING_BORDER_COLOR),
      listOf(alert, ALERT.background, ALERT.borderColor))
    assertTrue(minOf(alert.red, alert.green) > alert.blue)
    val expiring = EXPIRING.foreground
    assertEquals(listOf(TrialUi.redder(fg), Banner.ERROR_BACKGROUND, Banner.ERROR_BACKGROUND),
      listOf(expiring, EXPIRING.background, EXPIRING.borderColor))
    assertTrue(expiring.red > maxOf(expiring.green, expiring.blue))
    put("TrialWidget.Active.background", themed)
    assertEquals(themed, ACTIVE_OR_AVAILABLE.background)
  }

  @Test
  fun hoverColors() {
    assertEquals(ActionButton.hoverBackground(), DEFAULT.hoverBackground)
    // With the banner background overridden, the expected hover colors are the current banner
    // values made brighter.
    put("Banner.warningBackground", themed)
    assertEquals(listOf(themed.brighter(), Banner.WARNING_BORDER_COLOR.brighter()),
      listOf(ALERT.hoverBackground, ALERT.hoverBorderColor))
    assertEquals(listOf(Banner.ERROR_BACKGROUND.brighter(), Banner.ERROR_BACKGROUND.brighter()),
      listOf(EXPIRING.hoverBackground, EXPIRING.hoverBorderColor))
    put("TrialWidget.Expiring.hoverBorderColor", themed)
    assertEquals(themed, EXPIRING.hoverBorderColor)
  }

  @Test
  fun lookAndFeelSwitchShowsOnNextRead() {
    useTheme(OceanTheme())
    val ocean = ACTIVE_OR_AVAILABLE.background
    useTheme(DefaultMetalTheme())
    assertNotEquals(ocean, ACTIVE_OR_AVAILABLE.background)
    assertEquals(TrialUi.greener(bg), ACTIVE_OR_AVAILABLE.background)
    put("TrialWidget.Alert.foreground", themed)
    assertEquals(themed, ALERT.foreground)
    // This bypasses put because the override is removed here and not left for restore.
    UIManager.put("TrialWidget.Alert.foreground", null)
    assertEquals(TrialUi.yellower(fg), ALERT.foreground)
  }

  @Test
  fun nonColorThemeValueFallsBack() {
    // UIManager.getColor returns null for a value that is not a Color, so the panel foreground is
    // expected.
    put("TrialWidget.Default.foreground", "red")
    assertEquals(fg, DEFAULT.foreground)
  }
}
