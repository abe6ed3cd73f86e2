package unnamed;

public abstract class VariantBase extends BaseObservable {
   /**
    * The argument is ignored. Both subclasses pass 0.
    */
   public VariantBase(int ignored) {
   }

   public static final class AlternateVariant extends VariantBase {
      /**
       * Shared instance. The constructor is public, so other instances can still be created.
       */
      public static final VariantBase.AlternateVariant INSTANCE = new VariantBase.AlternateVariant();

      public AlternateVariant() {
         super(0);
      }
   }

   public static final class DefaultVariant extends VariantBase {
      public static final VariantBase.DefaultVariant INSTANCE = new VariantBase.DefaultVariant();

      public DefaultVariant() {
         super(0);
      }
   }
}
