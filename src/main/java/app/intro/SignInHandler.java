package app.intro;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class SignInHandler extends Lambda implements Function1 {

   public final s.a.a.f ui;


   /**
    * Any click ends the intro. ui's i must be an IntroContract.IntroListener, or the cast throws.
    */
   @Override
   public Object invoke(Object param) {
      View view = (View) param;
      ((IntroContract.IntroListener) ((s.a.a.g) this.ui).i).onFinished();
      return Unit.INSTANCE;
   }

   public SignInHandler(s.a.a.f fufu, IntroData data) {
      super(1);
      this.ui = fufu;
   }
}
