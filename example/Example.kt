// The library's one example: each KEY=#RRGGBB argument becomes a theme color, then every state's
// colors are printed.
import com.intellij.platform.trialPromotion.common.TrialWidgetColorState
import java.awt.Color
import javax.swing.UIManager

fun main(args: Array<String>) {
  for (arg in args) {
    // A missing "=" makes this destructuring throw, because split then returns a single element.
    val (key, value) = arg.split("=", limit = 2)
    // Color.decode takes "#RRGGBB" and throws NumberFormatException on malformed input.
    UIManager.put(key, Color.decode(value))
  }
  // The mask drops alpha, so 0xFF123456 prints as "#123456".
  fun hex(color: Color) = "#%06X".format(color.rgb and 0xFFFFFF)
  for (state in TrialWidgetColorState.entries) {
    println("${state.name}: foreground=${hex(state.foreground)} background=${hex(state.background)} " +
      "borderColor=${hex(state.borderColor)} hoverForeground=${hex(state.hoverForeground)} " +
      "hoverBackground=${hex(state.hoverBackground)} hoverBorderColor=${hex(state.hoverBorderColor)}")
  }
}
