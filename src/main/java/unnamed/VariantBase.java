/*
 * Base for Completable-like sources, with two shared instances: one that completes immediately and
 * one that never signals.
 */
package unnamed;

import io.reactivex.CompletableObserver;
import io.reactivex.internal.disposables.EmptyDisposable;

public abstract class VariantBase extends BaseObservable {
   public VariantBase(int ignored) {
   }

   public static final class NeverVariant extends VariantBase {
      public static final VariantBase.NeverVariant INSTANCE = new VariantBase.NeverVariant();

      public NeverVariant() {
         super(0);
      }

      /** Never terminates. */
      @Override
      public final void subscribeActual(CompletableObserver observer) {
         // Only onSubscribe is called; with no terminal event, the observer waits indefinitely.
         observer.onSubscribe(EmptyDisposable.NEVER);
      }
   }

   public static final class CompletedVariant extends VariantBase {
      public static final VariantBase.CompletedVariant INSTANCE = new VariantBase.CompletedVariant();

      public CompletedVariant() {
         super(0);
      }

      /** Completes at once. */
      @Override
      public final void subscribeActual(CompletableObserver observer) {
         // Calls onSubscribe and then onComplete on the observer.
         EmptyDisposable.complete(observer);
      }
   }
}
