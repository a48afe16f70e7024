/*
 * Captures the ten arguments of one button call in final fields set only by the constructor. Each
 * invoke then replays those same inputs through RaldetecButtonsKt.updateRaldetecButton, and only
 * the composer and flags vary from call to call.
 */
package raldetec.digital.theme.common;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import raldetec.digital.theme.styles.RaldetecButtonStyle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Re-invokes the button composable with the captured arguments.
public final class RaldetecButtonLambda implements Function2 {
   public final RaldetecButtonStyle buttonStyle;
   public final Modifier modifier;
   public final String text;
   public final Function1 onChange;
   public final boolean enabled;
   public final Function2 content;
   public final boolean fillWidth;
   public final Function0 onClick;
   /**
    * changed and defaultFlags are forwarded untouched. They are separate from the flags argument
    * that invoke receives.
    */
   public final int changed;
   public final int defaultFlags;

   public RaldetecButtonLambda(RaldetecButtonStyle buttonStyle, Modifier modifier, String text, Function1 onChange, boolean enabled, Function2 content, boolean fillWidth, Function0 onClick, int changed, int defaultFlags) {
      this.buttonStyle = buttonStyle;
      this.modifier = modifier;
      this.text = text;
      this.onChange = onChange;
      this.enabled = enabled;
      this.content = content;
      this.fillWidth = fillWidth;
      this.onClick = onClick;
      this.changed = changed;
      this.defaultFlags = defaultFlags;
   }

   @Override
   public final Object invoke(Object composer, Object flags) {
      // Both arguments arrive as Object because Function2 is used raw. The casts throw
      // ClassCastException for anything other than a Composer and an Integer.
      return RaldetecButtonsKt.updateRaldetecButton(
         this.buttonStyle, this.modifier, this.text, this.onChange, this.enabled, this.content, this.fillWidth, this.onClick, this.changed, this.defaultFlags, (Composer)composer, (Integer)flags
      );
   }
}
