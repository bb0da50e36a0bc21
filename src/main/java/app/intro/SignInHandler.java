package app.intro;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import org.jetbrains.anko.AnkoContext;
import org.jetbrains.anko.AnkoContextImpl;

public final class SignInHandler extends Lambda implements Function1 {

   public final AnkoContext ui;


   /**
    * Any click ends the intro. ui's owner must be an IntroContract.IntroListener, or the cast throws.
    */
   @Override
   public Object invoke(Object param) {
      View view = (View) param;
      ((IntroContract.IntroListener) ((AnkoContextImpl) this.ui).owner).onFinished();
      return Unit.INSTANCE;
   }

   public SignInHandler(AnkoContext ui, IntroData data) {
      super(1);
      this.ui = ui;
   }
}
