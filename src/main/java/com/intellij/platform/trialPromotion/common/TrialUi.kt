package com.intellij.platform.trialPromotion.common

import java.awt.Color

/** Tints that derive the state colors a theme leaves out from the panel or button colors. */
object TrialUi {
  fun greener(color: Color): Color = tint(color, Color.GREEN)

  fun yellower(color: Color): Color = tint(color, Color.YELLOW)

  fun redder(color: Color): Color = tint(color, Color.RED)

  // Moves each channel 30% of the way toward the target, keeping the alpha.
  private fun tint(color: Color, target: Color): Color {
    // Integer math truncates, so mixing 100 toward 255 gives 100 + 465/10 = 146, and toward 0
    // gives 70.
    fun mix(from: Int, to: Int) = from + (to - from) * 3 / 10
    return Color(mix(color.red, target.red), mix(color.green, target.green), mix(color.blue, target.blue), color.alpha)
  }
}
