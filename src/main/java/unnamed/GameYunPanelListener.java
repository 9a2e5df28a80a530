/*
 * Handles the floating settings bar of the cloud game screen by changing the activity's fields
 * directly. Shutdown hides the countdown, cancels its timer and exits the game. The gamepad and
 * keyboard buttons toggle isResumed and isPaused, and after either click at most one of them is
 * true. Both buttons keep the control view's checked states in step and show the on-screen
 * keyboard only when keyboard JSON is present and the toggled flag is off.
 */
package unnamed;

import android.view.View;

import com.fenrelor.syb.client.home.gameyun.GameYunActivity;

public class GameYunPanelListener implements FloatingSettingBar.FloatingSettingListener {

   public final GameYunActivity activity;

   public GameYunPanelListener(GameYunActivity gameYunActivity) {
      this.activity = gameYunActivity;
   }
   @Override
   public void onShutdownClick() {
       this.activity.timeDownView.setVisibility(View.GONE);
       // The timer may be null, so the null check keeps shutdown from failing on a screen where no
       // timer was created.
       if (this.activity.countDownTimer != null) {
           this.activity.countDownTimer.cancel();
       }
       this.activity.exitGame();

   }

   @Override
   public void onGamepadClick() {
      this.activity.isResumed = !this.activity.isResumed;
      // Any gamepad toggle clears keyboard mode, so the two checked states never both show on.
      if (this.activity.isPaused) {
         this.activity.isPaused = false;
         this.activity.controlView.setPauseChecked(false);
      }
      this.activity.controlView.setResumeChecked(this.activity.isResumed);
      // Keyboard visibility changes only when a keyboard layout string exists. The keyboard is
      // hidden with gamepad mode on and shown with it off.
      if (!StringUtils2.isBlank(this.activity.keyboardJson)) {
         this.activity.controlView.setKeyboardVisible(!this.activity.isResumed);
      }
   }

   @Override
   public void onKeyboardClick() {
      this.activity.isPaused = !this.activity.isPaused;
      if (this.activity.isResumed) {
         this.activity.isResumed = false;
         this.activity.controlView.setResumeChecked(false);
      }
      this.activity.controlView.setPauseChecked(this.activity.isPaused);
      if (!StringUtils2.isBlank(this.activity.keyboardJson)) {
         this.activity.controlView.setKeyboardVisible(!this.activity.isPaused);
      }
   }
}
